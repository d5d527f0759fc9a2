package com.google.firebase.auth;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for a Firebase user (Firebase Authentication is not served): the stand-in never signs
 * a user in, so none of these is ever reached with a live user.
 */
public abstract class FirebaseUser {

    public abstract String getEmail();

    public abstract Task<GetTokenResult> getIdToken(boolean forceRefresh);

    public abstract Task<AuthResult> startActivityForReauthenticateWithProvider(Activity activity, FederatedAuthProvider provider);
}

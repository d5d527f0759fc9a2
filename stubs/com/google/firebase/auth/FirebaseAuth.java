package com.google.firebase.auth;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Firebase Authentication (not served): no user is signed in and provider sign-in
 * fails at once.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return null;
    }

    public Task<AuthResult> getPendingAuthResult() {
        return null;
    }

    public void signOut() {
    }

    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, FederatedAuthProvider provider) {
        return Task.forException(new IllegalStateException("Firebase sign-in with " + provider.getProviderId() + " is not available"));
    }
}

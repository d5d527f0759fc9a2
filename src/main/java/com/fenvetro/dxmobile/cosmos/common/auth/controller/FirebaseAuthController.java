/*
 * Runs a Firebase OAuth provider flow inside the given activity and hands the resulting AuthResult
 * to the caller's success listener. doFirebaseSignIn first looks for a pending result from an
 * earlier flow. Only when there is none does handleSignIn build a provider with a locale parameter
 * and choose between reauthenticating the current user and a fresh sign-in. In every path,
 * failures go only to logError, so the caller's listener hears about success alone. Session state
 * lives in the FirebaseAuth singleton; the controller keeps just the activity that hosts the flow.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.controller;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.OAuthProvider;

import app.resources.StringResourceIds;

public class FirebaseAuthController {

	/**
	 * Firebase provider id for Sign in with Apple, for use as the provider argument of
	 * doFirebaseSignIn.
	 */
	public static final String FIREBASE_APPLE_AUTH_PROVIDER = "apple.com";

	private final boolean LOG_ENABLED = false;

	private AppCompatActivity activity;

	public FirebaseAuthController(AppCompatActivity activity) {
		this.activity = activity;
	}

	private void doFirebaseLogIn(OAuthProvider.Builder provider, OnSuccessListener<AuthResult> successListeners) {
		// Precondition: a user must be signed in, and handleSignIn checks this before calling. The
		// flow then reauthenticates that user with the provider instead of creating a new session.
		Task<AuthResult> pendingResultTask = FirebaseAuth.getInstance().getCurrentUser().startActivityForReauthenticateWithProvider(activity, provider.build());
		pendingResultTask.addOnSuccessListener(authResult -> {
			log("activityLogIn:onSuccess:" + authResult.getUser());
			successListeners.onSuccess(authResult);
		});
		pendingResultTask.addOnFailureListener(exception -> logError("activityLogIn:onFailure", exception));
	}

	private void doFirebaseSignUp(OAuthProvider.Builder provider, OnSuccessListener<AuthResult> successListeners) {
		// No user is signed in on this path, so the provider flow signs in and creates the
		// Firebase session.
		Task<AuthResult> pendingResultTask = FirebaseAuth.getInstance().startActivityForSignInWithProvider(activity, provider.build());
		pendingResultTask.addOnSuccessListener(authResult -> {
			log("activitySignIn:onSuccess:" + authResult.getUser());
			successListeners.onSuccess(authResult);
		});
		pendingResultTask.addOnFailureListener(exception -> logError("activitySignIn:onFailure", exception));
	}

	private void handleSignIn(String provider, OnSuccessListener<AuthResult> successListeners) {
		OAuthProvider.Builder providerBuilder = OAuthProvider.newBuilder(provider);
		// The app's language string resource is sent to the provider as its locale custom
		// parameter.
		providerBuilder.addCustomParameter("locale", activity.getString(StringResourceIds.language));
		FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
		// A signed-in user leads to reauthentication, and no user leads to sign-in. After signOut,
		// the next call takes the sign-in branch.
		if (firebaseAuth.getCurrentUser() != null) {
			doFirebaseLogIn(providerBuilder, successListeners);
		} else {
			doFirebaseSignUp(providerBuilder, successListeners);
		}
	}

	/**
	 * getPendingAuthResult is non-null while an earlier provider flow is still open, for example
	 * after the activity was recreated. That result is passed to successListeners and no new flow
	 * starts.
	 */
	public void doFirebaseSignIn(String provider, OnSuccessListener<AuthResult> successListeners) {
		FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
		Task<AuthResult> pendingResultTask = firebaseAuth.getPendingAuthResult();
		// When a pending task exists, the provider argument is ignored. The result comes from
		// whichever provider started the earlier flow.
		if (pendingResultTask != null) {
			pendingResultTask.addOnSuccessListener(authResult -> {
				log("checkPending:onSuccess:" + authResult);
				successListeners.onSuccess(authResult);
			});
			pendingResultTask.addOnFailureListener(exception -> logError("checkPending:onFailure", exception));
		} else {
			handleSignIn(provider, successListeners);
		}
	}

	public void signOut() {
		FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
		// Clears the FirebaseAuth current user, so the next handleSignIn takes the sign-up path.
		firebaseAuth.signOut();
	}

	// Logging is disabled
	private void log(String msg) {
	}

	private void logError(String msg, Exception e) {
	}
}

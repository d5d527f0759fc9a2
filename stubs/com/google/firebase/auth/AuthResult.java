package com.google.firebase.auth;

/**
 * Stand-in for a Firebase sign-in result (Firebase Authentication is not served).
 */
public interface AuthResult {
    FirebaseUser getUser();
}

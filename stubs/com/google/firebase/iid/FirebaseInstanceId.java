package com.google.firebase.iid;

/**
 * Stand-in for Firebase instance ids (push can't run here): the app is never registered with
 * Firebase Cloud Messaging on this machine, so there is no token. Only the members the app calls.
 */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * Null, as the real one gives while no token has been issued.
     */
    public String getToken() {
        return null;
    }
}

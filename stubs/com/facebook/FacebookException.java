package com.facebook;

/**
 * Stand-in for the Facebook SDK's error (Facebook login can't run here).
 */
public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}

package com.facebook;

/**
 * Stand-in for the Facebook SDK's result callback.
 */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}

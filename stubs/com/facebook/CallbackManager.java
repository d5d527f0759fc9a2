package com.facebook;

import android.content.Intent;

/**
 * Stand-in for the Facebook SDK's activity-result router (Facebook login can't run here): no
 * result is ever Facebook's.
 */
public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}

package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase's old instance-id service (removed from Firebase, not served; push can't
 * run here): a service told by onTokenRefresh when a new token exists, which never happens on this
 * machine. Only the members the app calls.
 */
public class FirebaseInstanceIdService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onTokenRefresh() {
    }
}

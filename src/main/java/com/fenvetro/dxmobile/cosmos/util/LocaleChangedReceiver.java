/*
 * Asks ShortcutHelper to refresh the app's shortcuts when the system locale changes.
 */
package com.fenvetro.dxmobile.cosmos.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Listener for ACTION_LOCALE_CHANGED system broadcast
 */
public class LocaleChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // App shortcuts exist only from Android 7.1, so earlier versions and any other intent
        // action are ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
                && Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction())) {
            new ShortcutHelper(context).refreshShortcuts();
        }
    }

}

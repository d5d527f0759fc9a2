/*
 * Shows a splash layout and, one second after each resume, opens the main activity that the vendor
 * factory picks for a tablet or a phone. Pausing cancels the pending open, so an activity in the
 * background never launches it.
 */
package com.fenvetro.dxmarket.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;

import com.fenvetro.dxmarket.client.customization.VendorFactory;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmarket.library.R;

public class SplashscreenActivity extends Activity {
    private static final long DELAY = 1000L;
    private static final int OPEN_ACTIVITY = 1;

    protected boolean isActive;

    private boolean isHoneycomb;
    private boolean isLargeScreen;

    /**
     * Delays the open through messages so onPause can cancel it by its what code.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == OPEN_ACTIVITY) {
                openActivity();
            }
        }
    };

    protected Class<? extends Activity> getActivityClass() {
        VendorFactory vendorFactory = getApp().getVendorFactory();
        // The tablet activity is used only when both the Honeycomb check and the large-screen
        // check pass; otherwise the smartphone one is used.
        if (isHoneycomb && isLargeScreen) {
            return vendorFactory.getTabletActivity();
        } else {
            return vendorFactory.getSmartphoneActivity();
        }
    }

    protected DXMarketApplication getApp() {
        return (DXMarketApplication)getApplication();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splashscreen);
        isHoneycomb = Utils.isHoneycomb();
        isLargeScreen = Utils.isLargeScreen(getResources());
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.isActive = false;
        // Removing the pending message stops the next screen from opening after the splash has
        // left the foreground.
        mHandler.removeMessages(OPEN_ACTIVITY);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.isActive = true;
        sendOpenActivityMessage();
    }

    /**
     * Empty hook so subclasses can add extras to the launch intent.
     */
    protected void insertExtras(Intent intent) {
    }

    protected void openActivity() {
        Class<? extends Activity> activityClass = getActivityClass();
        // A null class from the vendor factory means nothing is started and the splash stays.
        if (activityClass != null) {
            Intent intent = new Intent(this, activityClass);
            insertExtras(intent);
            startActivity(intent);
        }
    }

    protected void sendOpenActivityMessage() {
        // Guarded by isActive so no open is scheduled unless onResume set it.
        if (isActive)
            mHandler.sendEmptyMessageDelayed(OPEN_ACTIVITY, DELAY);
    }

}

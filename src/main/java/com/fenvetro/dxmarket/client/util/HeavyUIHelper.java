/*
 * Wraps DXMarketApplication's heavy-UI start and stop for one fixed mask, deferring each stop
 * through a Handler message. startHeavyUI first removes any queued stop, so a start soon after a
 * stop keeps heavy UI on with no late stop firing.
 */
package com.fenvetro.dxmarket.client.util;

import android.os.Handler;
import android.os.Message;

import com.fenvetro.dxmarket.client.DXMarketApplication;

public class HeavyUIHelper {

    private static final int STOP_HEAVY_UI = 100;
    private final long mMask;

    private final int mDelay;
    /**
     * A Handler built without a Looper binds to the constructing thread's looper, so the helper
     * must be created on a thread that has one; the stop runs there.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == STOP_HEAVY_UI) {
                DXMarketApplication.stopHeavyUI(mMask);
            }
        }
    };

    public HeavyUIHelper(int delay, long mask) {
        mDelay = delay;
        mMask = mask;
    }

    public void startHeavyUI() {
        mHandler.removeMessages(STOP_HEAVY_UI);
        DXMarketApplication.startHeavyUI(mMask);
    }

    public void stopHeavyUI() {
        mHandler.sendEmptyMessageDelayed(STOP_HEAVY_UI, mDelay);
    }

    /**
     * Takes the delay per call instead of mDelay; each call queues another stop message, and
     * startHeavyUI removes them all.
     */
    public void stopHeavyUIWithDelay(long delayMillis) {
        mHandler.sendEmptyMessageDelayed(STOP_HEAVY_UI, delayMillis);
    }
}

/*
 * Runs a single grace-period countdown and fans its ticks out to listeners held by weak reference.
 * initCoundown starts the countdown only when none is running, and it clears earlier listeners, so
 * listeners must be added after it. Each tick passes the remaining milliseconds, and finishing
 * passes 0 and then drops every listener. stopCountDownTimer cancels silently, while
 * finishCountDownTimer cancels and runs the finish path at once.
 */
package com.fenvetro.dxmobile.cosmos.util;

import android.os.CountDownTimer;
import android.os.Handler;

import com.fenvetro.dxmobile.cosmos.CosmosApplication;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ua.gartevan.cosmos.old.features.connectors.helpers.UIConnectorActivity;

public class TimeHandler extends Handler {
    /**
     * Tick interval in milliseconds handed to CountDownTimer.
     */
    private static final long TIMER_DELAY = 30;
    private CountDownTimer countDownTimer;
    private long gracePeriodMs;
    private boolean countdownStarted = false;
    /**
     * Weak references let a listener be collected without unregistering; cleared entries are
     * removed during the tick and finish loops.
     */
    private List<WeakReference<CosmosApplication.TimeTickListener>> listeners = new ArrayList<>();


    private void startCountdownClock() {
        countdownStarted = true;
        countDownTimer = new CountDownTimer(gracePeriodMs, TIMER_DELAY) {
            @Override
            public void onFinish() {
                countdownStarted = false;
                for (Iterator<WeakReference<CosmosApplication.TimeTickListener>> iterator = listeners.iterator(); iterator.hasNext(); ) {
                    CosmosApplication.TimeTickListener listener = iterator.next().get();
                    if (listener != null) {
                        listener.onTimeTick(0);
                    } else {
                        iterator.remove();
                    }
                }
                // After the final 0 tick every listener is dropped, so each countdown needs its
                // listeners added again.
                listeners.clear();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                for (Iterator<WeakReference<CosmosApplication.TimeTickListener>> iterator = listeners.iterator(); iterator.hasNext(); ) {
                    CosmosApplication.TimeTickListener listener = iterator.next().get();
                    if (listener instanceof UIConnectorActivity) {

                    } else {

                    }
                    if (listener != null) {
                        listener.onTimeTick(millisUntilFinished);
                    } else {
                        iterator.remove();
                    }
                }
            }
        };
        countDownTimer.start();
    }

    public void removeListener(CosmosApplication.TimeTickListener listener) {
        // Removes only the first entry whose referent equals listener; listener must not be null
        // because equals is called on it.
        for (Iterator<WeakReference<CosmosApplication.TimeTickListener>> iterator = listeners.iterator(); iterator.hasNext(); ) {
            CosmosApplication.TimeTickListener currentListener = iterator.next().get();
            if (listener.equals(currentListener)) {
                iterator.remove();
                break;
            }
        }
    }

    /**
     * Cancelling resets countdownStarted, so a later initCoundown call can start a new countdown.
     */
    public void stopCountDownTimer() {
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
        countdownStarted = false;
    }

    public void addListener(CosmosApplication.TimeTickListener listener) {
        listeners.add(new WeakReference<>(listener));
    }

    public void initCoundown(long gracePeriodMs) {
        // A call while a countdown runs, or with a zero or negative period, is ignored and keeps
        // the current listeners.
        if (!countdownStarted && gracePeriodMs > 0) {
            this.gracePeriodMs = gracePeriodMs;
            listeners.clear();

            startCountdownClock();
        }
    }

    /**
     * Cancels the timer and calls onFinish directly.
     */
    public void finishCountDownTimer() {
        if(countDownTimer != null) {
            countDownTimer.cancel();
            // Calling onFinish directly delivers the 0 tick and clears listeners even though the
            // timer was cancelled; it does nothing if no countdown was ever started.
            countDownTimer.onFinish();
        }
    }
}

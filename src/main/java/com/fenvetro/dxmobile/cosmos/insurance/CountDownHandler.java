/*
 * Runs one restartable Android countdown and passes the remaining time to one listener.
 * startCountDown restarts the clock only when none is running or the requested duration moved by
 * more than the tolerance. Each restart replaces the timer, and callbacks from a replaced timer
 * are ignored. stopCountDownTimer cancels and clears the timer, so the next start always restarts.
 */
package com.fenvetro.dxmobile.cosmos.insurance;

import android.os.CountDownTimer;

import com.fenvetro.dxmobile.cosmos.CosmosApplication;

public class CountDownHandler {
    private static final long DEFAULT_DELAY = 1000L;
    private static final long DEFAULT_INACCURACY = 2000L;

    private long countDownTime;
    private long countDownDelay = DEFAULT_DELAY;
    private long inaccuracy = DEFAULT_INACCURACY;

    private CountDownTimer countDownTimer;
    private CosmosApplication.TimeTickListener listener;

    private void init(long timeInMs, long delay) {
        countDownDelay = delay;
        countDownTime = timeInMs;
        startCountdownClock();
    }

    private void startCountdownClock() {
        final CountDownTimer oldCountDownTimer = countDownTimer;
        countDownTimer = new CountDownTimer(countDownTime, countDownDelay) {
            public void onFinish() {
                // Comparing with the current field drops late callbacks from a timer that was
                // already replaced; the finish is reported as 0 ms left.
                if (countDownTimer == this && listener != null) {
                    listener.onTimeTick(0);
                }
            }

            public void onTick(long millisUntilFinished) {
                if (countDownTimer == this) {
                    listener.onTimeTick(millisUntilFinished);
                }
            }
        };
        // The old timer is cancelled only after the field points at the new one, so any of its
        // queued callbacks fail the identity check.
        if (oldCountDownTimer != null) {
            oldCountDownTimer.cancel();
        }
        countDownTimer.start();
    }

    public void setListener(CosmosApplication.TimeTickListener listener) {
        this.listener = listener;
    }

    public void startCountDown(long timeInMs) {
        startCountDown(timeInMs, DEFAULT_DELAY);
    }

    public void stopCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void startCountDown(long timeInMs, long delay) {
        // The comparison is against the duration of the last start, not the time left. After
        // starting with 60000, a call with 59000 differs by 1000 and is ignored, while 57000
        // differs by 3000 and restarts.
        if (countDownTimer == null || Math.abs(countDownTime - timeInMs) > inaccuracy) {
            init(timeInMs, delay);
        }
    }
}

package com.fenvetro.dxmarket.client.net;

/**
 * A task that tells the UI synchronizer whether it is heavy: heavy tasks wait for a UI permit
 * (no heavy UI operation running) before they are posted.
 */
public interface WeightedRunnable extends Runnable {

    boolean isHeavy();
}

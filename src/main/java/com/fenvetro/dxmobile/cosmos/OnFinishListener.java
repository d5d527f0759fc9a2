package com.fenvetro.dxmobile.cosmos;

/**
 * Told once when a piece of work has finished, whatever its outcome.
 */
public interface OnFinishListener {
    void onFinish();
}

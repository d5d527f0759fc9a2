package com.fenvetro.dxmarket.client.net;

/**
 * Told when a task run through the UI synchronizer fails.
 */
public interface SynchronizerErrorListener {

    void onError();
}

package com.fenvetro.dxmobile.cosmos.dataholders;

/**
 * Told once when the data of a data holder is up to date.
 */
public interface DataHolderReadyListener {
    void onReady();
}

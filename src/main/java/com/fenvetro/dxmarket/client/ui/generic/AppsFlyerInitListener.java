package com.fenvetro.dxmarket.client.ui.generic;

/**
 * Told when the AppsFlyer initialization (with its conversion data, when asked for) is finished.
 */
public interface AppsFlyerInitListener {

    void onInitFinished();
}

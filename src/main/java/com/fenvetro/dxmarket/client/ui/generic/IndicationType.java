package com.fenvetro.dxmarket.client.ui.generic;

/**
 * Kind of indication: the message it shows, whether a progress is shown with it, and its priority
 * among the indications shown at the same time (the highest one is displayed).
 */
public interface IndicationType {

    int getMessageId();

    int getPriority();

    boolean isShowProgress();
}

package com.fenvetro.dxmobile.cosmos.ui.campaigns;

/**
 * Told by the campaign popup what the user did with it.
 */
public interface InternalCampaignCallbacks {

    void onCloseButtonClick();

    void onClick();

    void onAutoHide();

    void onShow();
}

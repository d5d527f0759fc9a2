package com.fenvetro.dxmobile.cosmos.ui.campaigns.requests.types;

/**
 * Available interaction types for sending to campaigns API
 */
public enum ClientInteractionType {
    CLOSE_BUTTON,
    CLOSE_WINDOW,
    AUTO_CLOSE,
    CLICK_IMAGE
}

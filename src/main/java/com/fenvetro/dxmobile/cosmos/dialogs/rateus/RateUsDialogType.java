package com.fenvetro.dxmobile.cosmos.dialogs.rateus;

/**
 * Situations in which the rate us dialog may be shown
 */
public enum RateUsDialogType {
    /**
     * a user has closed a position manually
     */
    MANUAL_POSITION_CLOSE,
    /**
     * a user's position has been closed on take profit level
     */
    TAKE_PROFIT_POSITION_CLOSE,
    /**
     * a user has successfully logged in
     */
    AFTER_LOGIN
}

package com.fenvetro.dxmobile.cosmos;

/**
 * Tells campaign popups about the state of the screen that shows them.
 */
public interface ScreenStateListener {

    /**
     * True when the logged-in account is a real (not demo) account.
     */
    boolean isRealAccountType();

    /**
     * True when no dialog is showing on the screen.
     */
    boolean haveNoDialogs();
}

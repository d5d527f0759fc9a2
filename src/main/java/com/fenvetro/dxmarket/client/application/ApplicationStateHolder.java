/*
 * Holds the application state as one int, with a network part in the low four bits and an auth
 * part in the next four, and tells listeners about each change with the old and new values. Each
 * part is replaced through its own mask, so changing one keeps the other. The network part starts
 * disconnected, and the auth part starts logged in only if the login info is already filled.
 */
package com.fenvetro.dxmarket.client.application;

import com.fenvetro.mobtr.model.Listeners;

public abstract class ApplicationStateHolder {
    private int currentState;
    public static final int NET_DISCONNECTED = 1;
    public static final int NET_CONNECTED = 1 << 1;
    private static final int NET_MASK = 15; //00001111
    public static final int AUTH_LOGGED_OUT = 1 << 4;
    public static final int AUTH_LOGGED_IN = 1 << 5;
    private static final int AUTH_MASK = 240; //11110000

    private Listeners applicationStateListeners;
    private int lastSessionId;
    private final LoginInfo loginInfo;

    public ApplicationStateHolder(LoginInfo loginInfo) {
        this.currentState = NET_DISCONNECTED;
        this.loginInfo = loginInfo;
        if (loginInfo.isFilled()) {
            currentState = NET_DISCONNECTED | AUTH_LOGGED_IN;
        } else {
            currentState = NET_DISCONNECTED | AUTH_LOGGED_OUT;
        }
        applicationStateListeners = new Listeners();
    }

    /**
     * Fires only when the combined value changes, so setting the current state again sends no
     * transition.
     */
    private void changeTo(int newState) {
        if (currentState == newState) {
            return;
        }
        int oldState = currentState;
        currentState = newState;
        applicationStateListeners.fireEvent(new ApplicationStateTransition(oldState, newState));
    }

    public void addStateListener(ApplicationStateListener listener) {
        applicationStateListeners.add(new ApplicationStateListenerWrapper(listener));
    }

    public void changeAuthStateTo(int newAuthState) {
        changeTo((currentState & ~AUTH_MASK) | newAuthState);
    }

    public void changeNetStateTo(int newNetState) {
        // Example: state 33 (disconnected plus logged in) with NET_CONNECTED gives 33 & ~15 = 32,
        // then 32 | 2 = 34, logged in and connected.
        changeTo((currentState & ~NET_MASK) | newNetState);
    }

    public void clear() {
        // The listener set is replaced before going offline, so existing listeners get no
        // disconnect transition.
        applicationStateListeners = new Listeners();
        changeNetStateTo(NET_DISCONNECTED);
    }

    public int getCurrentAuthState() {
        return getAuthState(currentState);
    }

    public int getCurrentNetState() {
        return getNetState(currentState);
    }

    public int getLastSessionId() {
        return lastSessionId;
    }

    public LoginInfo getLoginInfo() {
        return loginInfo;
    }

    public static int getAuthState(int state) {
        return state & AUTH_MASK;
    }

    public static int getNetState(int state) {
        return state & NET_MASK;
    }

    public void removeStateListener(ApplicationStateListener listener) {
        applicationStateListeners.remove(new ApplicationStateListenerWrapper(listener));
    }

    public void setLastSessionId(int lastSessionId) {
        this.lastSessionId = lastSessionId;
    }
}

package com.fenvetro.dxmobile.cosmos.dialogs.interfaces;

/**
 * Told whether an event was handled successfully.
 */
public interface EventHandleListener<T> {

    void onHandle(boolean success, T event);
}

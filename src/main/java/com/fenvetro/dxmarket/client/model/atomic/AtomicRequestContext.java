package com.fenvetro.dxmarket.client.model.atomic;

import com.fenvetro.mobtr.model.LiveObjectRegistry;
import com.fenvetro.mobtr.model.Synchronizer;

/**
 * What an atomic request needs from the application: the registry its live object goes into,
 * the synchronizer that runs its callbacks on the UI thread, and whether the session is connected.
 */
public interface AtomicRequestContext {

    LiveObjectRegistry getRegistry();

    Synchronizer getSynchronizer();

    boolean isConnected();
}

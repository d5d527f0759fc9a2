package com.fenvetro.dxmarket.client.ui.generic.details;

/**
 * View controller that needs to know whether its fragment is being removed when it is stopped.
 */
public interface FragmentRemovingStateListener {

    void onSetRemoving(boolean removing);
}

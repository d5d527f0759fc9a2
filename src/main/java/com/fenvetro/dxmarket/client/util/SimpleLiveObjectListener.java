package com.fenvetro.dxmarket.client.util;

import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

/**
 * LiveObjectListener whose callbacks all do nothing, so a subclass overrides only those it needs
 * (usually dataChanged).
 */
public abstract class SimpleLiveObjectListener implements LiveObjectListener {

    @Override
    public void becomeInactive(LiveObject liveObject) {
    }

    @Override
    public void becomeNotUpToDate(LiveObject liveObject) {
    }

    @Override
    public void becomeUpToDate(LiveObject liveObject) {
    }

    @Override
    public void dataChanged(LiveObject liveObject) {
    }
}

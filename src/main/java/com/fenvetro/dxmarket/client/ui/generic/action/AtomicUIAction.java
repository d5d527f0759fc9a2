package com.fenvetro.dxmarket.client.ui.generic.action;

import android.content.Context;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.mobtr.model.LiveObjectListener;

/**
 * Atomic request (sent once, confirmed by the user when the server asks for it) started from the
 * UI.
 */
public abstract class AtomicUIAction extends AbstractAtomicRequestPerformer {

    public AtomicUIAction(Context context, UIEventPerformer performer, LiveObjectListener listener) {
        super(new AndroidActionData(context, performer), listener);
    }
}

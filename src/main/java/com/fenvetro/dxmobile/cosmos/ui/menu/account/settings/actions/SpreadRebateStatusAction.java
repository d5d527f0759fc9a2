/*
 * Android adapter for the model-level SpreadRebateStatusAction; it turns context and performer
 * into an AndroidActionData and forwards that, the listener and the enabled flag to the superclass
 * constructor without changes.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.actions;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class SpreadRebateStatusAction extends com.fenvetro.dxmobile.markets.model.SpreadRebateStatusAction {

    @SuppressWarnings("TypeMayBeWeakened")
    public SpreadRebateStatusAction(Context context, UIEventPerformer performer, LiveObjectListener listener, boolean enabled) {
        super(new AndroidActionData(context, performer), listener, enabled);
    }
}

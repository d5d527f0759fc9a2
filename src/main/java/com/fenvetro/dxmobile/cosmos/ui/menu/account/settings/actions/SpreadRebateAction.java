/*
 * Android adapter for the model-level SpreadRebateAction, whose constructor only builds an
 * AndroidActionData from context and performer and forwards it together with the listener.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.actions;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class SpreadRebateAction extends com.fenvetro.dxmobile.markets.model.SpreadRebateAction {

    public SpreadRebateAction(Context context, UIEventPerformer performer, LiveObjectListener listener) {
        super(new AndroidActionData(context, performer), listener);
    }
}

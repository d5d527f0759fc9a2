/*
 * Adapts the model-level LeverageAction to Android: the constructor packs context and performer
 * into an AndroidActionData and forwards it with the listener and the requested leverage value.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.actions;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class LeverageAction extends com.fenvetro.dxmobile.markets.model.LeverageAction {
    public LeverageAction(Context context, UIEventPerformer performer, LiveObjectListener listener, long leverage) {
        super(new AndroidActionData(context, performer), listener, leverage);
    }
}

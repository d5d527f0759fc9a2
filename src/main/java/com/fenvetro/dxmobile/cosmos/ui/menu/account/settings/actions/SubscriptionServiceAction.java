/*
 * Android adapter for the model-level SubscriptionServiceAction: the constructor wraps context and
 * performer in an AndroidActionData and passes it on with the listener and two ListTO values, a
 * delta and the full content, untouched.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.actions;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class SubscriptionServiceAction extends com.fenvetro.dxmobile.markets.model.SubscriptionServiceAction {

    @SuppressWarnings("TypeMayBeWeakened")
    public SubscriptionServiceAction(Context context, UIEventPerformer performer, LiveObjectListener listener, ListTO delta, ListTO fullContent) {
        super(new AndroidActionData(context, performer), listener, delta, fullContent);
    }
}

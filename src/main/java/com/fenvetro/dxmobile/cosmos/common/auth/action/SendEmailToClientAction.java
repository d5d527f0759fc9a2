/*
 * Adapts the markets SendEmailToClientAction to Android. The constructor wraps the Context and
 * UIEventPerformer in an AndroidActionData and passes that, the listener and the email to the
 * superclass unchanged.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.action;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class SendEmailToClientAction extends com.fenvetro.dxmobile.markets.model.SendEmailToClientAction {
    public SendEmailToClientAction(Context context, UIEventPerformer performer, LiveObjectListener listener, String email) {
        super(new AndroidActionData(context, performer), listener, email);
    }
}

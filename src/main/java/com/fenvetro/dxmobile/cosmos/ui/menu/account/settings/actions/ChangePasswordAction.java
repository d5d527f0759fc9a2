/*
 * Change-password action for Android screens; the constructor bundles context and performer into
 * an AndroidActionData and passes it, the listener and both passwords unchanged to the model-level
 * ChangePasswordAction.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.actions;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class ChangePasswordAction extends com.fenvetro.dxmobile.markets.model.ChangePasswordAction {

    public ChangePasswordAction(Context context, UIEventPerformer performer, LiveObjectListener listener, String oldPassword, String newPassword) {
        super(new AndroidActionData(context, performer), listener, oldPassword, newPassword);
    }
}

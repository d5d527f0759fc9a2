/*
 * Shows an error message when a login attempt fails with a non-empty error text. The visitor
 * overrides only the login callback, so successful logins and logout results display nothing.
 * Updates are cast to AuthActionWithResult, and any other type throws a ClassCastException.
 */
package com.fenvetro.dxmarket.client.ui.dashboard.drawer;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.authentication.AuthActionVisitorAdapter;
import com.fenvetro.dxmarket.api.authentication.AuthResultTO;
import com.fenvetro.dxmarket.api.authentication.CredentialsTO;
import com.fenvetro.dxmarket.client.application.auth.AuthActionWithResult;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;

public class DrawerViewHolder extends GenericViewHolder<AuthActionWithResult> {

    public DrawerViewHolder(Context context, View contentView,
                            UIEventListener actionListener)
    {
        super(context, contentView, actionListener);
    }

    @Override
    protected AuthActionWithResult getObjectFromUpdate(Object update) {
        return (AuthActionWithResult) update;
    }

    @Override
    public void setDataFromObject(AuthActionWithResult object) {
        object.visit(new AuthActionVisitorAdapter() {
            @Override
            public void processLoginWithResult(CredentialsTO credentials,
                                               AuthResultTO result)
            {
                // Both conditions must hold: a failed result with an empty error string shows no
                // message.
                if (!result.isSuccessful() && !result.getData().getError().isEmpty())
                    getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(result.getData().getError());
            }
        });
    }

}

/*
 * Reports failed logins on the tablet auth screen. Each update is cast to AuthActionWithResult and
 * visited. Only a login that came back unsuccessful with a non-empty error text leads to a
 * message, which the vendor factory's default message displayer shows.
 */
package com.fenvetro.dxmarket.client.uitablet.auth;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.authentication.AuthActionVisitorAdapter;
import com.fenvetro.dxmarket.api.authentication.AuthResultTO;
import com.fenvetro.dxmarket.api.authentication.CredentialsTO;
import com.fenvetro.dxmarket.client.application.auth.AuthActionWithResult;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;

public class TabletAuthViewHolder extends GenericViewHolder<AuthActionWithResult> {
    public TabletAuthViewHolder(Context context, View container, UIEventListener eventListener) {
        super(context, container, eventListener);
    }

    @Override
    protected AuthActionWithResult getObjectFromUpdate(Object data) {
        // An update of any other type fails here with a ClassCastException.
        return (AuthActionWithResult)data;
    }

    @Override
    public void setDataFromObject(AuthActionWithResult authActionWithResult) {
        authActionWithResult.visit(new AuthActionVisitorAdapter() {
            @Override
            public void processLoginWithResult(CredentialsTO credentials, AuthResultTO result) {
                // A failure with an empty error string stays silent, as does every successful
                // login.
                if (!result.isSuccessful() && !result.getData().getError().isEmpty()) {
                    getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(
                            result.getData().getError()
                    );
                }
            }
        });
    }
}

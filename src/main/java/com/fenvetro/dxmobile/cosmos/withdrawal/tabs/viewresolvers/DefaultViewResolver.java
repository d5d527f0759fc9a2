package com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers;

import android.widget.LinearLayout;

import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.WithdrawalMethodViewResolver;

/**
 * Used while no (or an unsupported) method type is chosen: it shows no rows and has nothing to
 * validate.
 */
public class DefaultViewResolver implements WithdrawalMethodViewResolver {

    @Override
    public void initMethodView(LinearLayout parentLayout, ViewResolveCallbacks callbacks) {
        parentLayout.removeAllViews();
        if (callbacks != null) {
            callbacks.onMethodViewReady();
        }
    }

    @Override
    public void restoreInput() {
    }

    @Override
    public void setDefaultInput() {
    }

    @Override
    public boolean validateInput() {
        return true;
    }
}

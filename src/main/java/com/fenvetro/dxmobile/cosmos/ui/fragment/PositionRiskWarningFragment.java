/*
 * The fragment gives the action bar title and creates a PositionRiskWarningViewController. That
 * controller only names the position_risk_warning layout and builds one
 * PositionRiskWarningViewHolder for its root view, passing itself as the third argument. All
 * behaviour beyond that comes from the holder and the DetailsViewController base.
 */
package com.fenvetro.dxmobile.cosmos.ui.fragment;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmobile.cosmos.order.editor.PositionRiskWarningViewHolder;

import app.resources.LayoutIds;
import app.resources.StringResourceIds;

/**
 * Risk warning shown before a pending order is issued: the user types the shown statement to
 * proceed, or cancels the order.
 */
public class PositionRiskWarningFragment extends ViewControllerFragment {

    @Override
    protected int getActionBarTitleId() {
        return StringResourceIds.position_risk_warning_title;
    }

    @Override
    protected ViewController newViewController() {
        return new PositionRiskWarningViewController(getActivity());
    }

    /**
     * Static, so the controller holds no reference to the enclosing fragment.
     */
    private static class PositionRiskWarningViewController extends DetailsViewController {

        PositionRiskWarningViewController(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutId() {
            return LayoutIds.position_risk_warning;
        }

        @Override
        protected GenericViewHolder[] newViewHolders(View rootView) {
            return new GenericViewHolder[]{
                    new PositionRiskWarningViewHolder(getContext(), rootView, this)
            };
        }
    }
}

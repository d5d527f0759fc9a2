/*
 * Shows the wire transfer screen under the wire_transfer_title string. The fragment creates a
 * DetailsViewController that inflates wire_transfer_layout and fills it with one
 * WireTransferViewHolder.
 */
package com.fenvetro.dxmobile.cosmos.ui.fragment;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmobile.cosmos.ui.deposit.wiretransfer.WireTransferViewHolder;

import app.resources.LayoutIds;
import app.resources.StringResourceIds;

public class CosmosWireTransferFragment extends ViewControllerFragment {
    @Override
    protected int getActionBarTitleId() {
        return StringResourceIds.wire_transfer_title;
    }

    @Override
    protected ViewController newViewController() {
        return new WireTransferViewController(getActivity());
    }

    /**
     * Differs from DetailsViewController only in the layout it inflates and the view holders it
     * builds.
     */
    private class WireTransferViewController extends DetailsViewController {
        public WireTransferViewController(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutId() {
            return LayoutIds.wire_transfer_layout;
        }

        @Override
        protected GenericViewHolder[] newViewHolders(View view) {
            // A single holder covers the whole inflated view and receives both that view and this
            // controller.
            return new GenericViewHolder[] {
                    new WireTransferViewHolder(getContext(), view, this)
            };
        }
    }
}

/*
 * A singleton that maps a numeric view id to a server-based order view holder. Ids 0 to 2 build
 * protected-order holders, 5 and 6 attach-order holders, and 7 the modify-position holder. Callers
 * must handle the null it returns for any other id.
 */
package com.fenvetro.dxmobile.cosmos.order.editor.serverbased;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.order.editor.GenericOrderViewHolder;
import com.fenvetro.dxmobile.cosmos.order.editor.OrderEditViewHolderProvider;

public class SBOrderEditViewHolderProvider implements OrderEditViewHolderProvider {
    /**
     * The constructor is private, so this shared instance is the only one.
     */
    public static final SBOrderEditViewHolderProvider INSTANCE = new SBOrderEditViewHolderProvider();

    private SBOrderEditViewHolderProvider() {
    }

    @Override
    public GenericOrderViewHolder<?> buildViewHolder(int viewId, Context context, View root,
                                                     UIEventListener eventListener) {
        // unsupported ids get no view holder
        switch (viewId) {
            case 0:
            case 1:
            case 2:
                return new SBCosmosProtectedOrderViewHolder<>(context, root, eventListener);

            case 5:
            case 6:
                return new SBCosmosAttachOrderViewHolder<>(context, root, eventListener);

            case 7:
                return new SBModifyPositionViewHolder<>(context, root, eventListener);

            // Ids 3 and 4, negatives and anything above 7 all fall through here.
            default:
                return null;
        }
    }
}

/*
 * Cosmos variant of the order preferences holder. For each order type it chooses the layout to
 * inflate and the view holder to build. View holders come from a server-based or client-based
 * provider, chosen by feature flag, with the superclass as fallback. Views are not rebuilt on
 * invalidate.
 */
package com.fenvetro.dxmobile.cosmos.order.editor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.order.editor.GenericOrderViewHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderPreferencesViewHolder;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.order.editor.serverbased.SBOrderEditViewHolderProvider;

import app.resources.LayoutIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class CosmosOrderPreferencesViewHolder extends OrderPreferencesViewHolder {

    public CosmosOrderPreferencesViewHolder(Context context, View rootElement, UIEventListener listener) {
        super(context, rootElement, listener);
    }

    protected OrderEditViewHolderProvider getOrderEditViewHolderProvider() {
        // The flag is read on every call, so a change takes effect at the next view holder build.
        return (DataHolderProvider.factory.getPropertiesDataHolder(getApp())).isFeatureEnabled("order.editor.new.enabled") ?
                SBOrderEditViewHolderProvider.INSTANCE : CBOrderEditViewHolderProvider.INSTANCE;
    }

    @Override
    protected View getViewByOrderCustom(int type, LayoutInflater inflater) {
        if (type == 7) {
            // Type 7 gets the position-modify panel. A null root means the inflated view gets no
            // parent layout params.
            return inflater.inflate( LayoutIds.modify_position_panel ,null);
        }
        // Every type other than 7 gets the stop order layout.
        return inflater.inflate(LayoutIds.stop_order_layout, null);
    }

    @Override
    protected GenericOrderViewHolder<?> getViewHolderByOrderCustom(int type, Context context, View v) {
        GenericOrderViewHolder viewHolder = getOrderEditViewHolderProvider().buildViewHolder(type, context, v, this);
        // A null from the provider means it builds no holder for this type, and the superclass
        // builds one instead.
        if (viewHolder == null) {
            viewHolder = super.getViewHolderByOrderCustom(type, context, v);
        }
        return viewHolder;
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication)super.getApp();
    }

    @Override
    protected boolean rebuildViewsOnInvalidate() {
        return false;
    }
}

/*
 * Shows the position history details screen. It inflates the history layout, paints its background
 * from a theme attribute and builds one filters view holder on the inflated view. Through
 * overrides it gives the DetailsViewController base its layout id, content view ids, indication
 * manager and the position history live object from the app registry.
 */
package com.fenvetro.dxmobile.cosmos.position.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.fenvetro.dxmarket.client.model.lo.PositionHistoryLO;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;
import com.fenvetro.mobtr.model.LiveObject;

import app.resources.Attr;
import app.resources.LayoutIds;
import app.resources.ViewIds;

public class PositionHistoryViewController extends DetailsViewController {
    /**
     * The history list is the only content view id, and getContentViewIds returns it.
     */
    private final int[] contentIds = new int[]{
            ViewIds.position_history_list,
    };

    private final IndicationManager indication;

    public PositionHistoryViewController(Context context) {
        super(context);
        // Built once for each controller and returned by getIndicationManager.
        indication = new DefaultIndicationManagerImpl(context, this);
    }

    @Override
    protected View createView() {
        // The parent is null, so the root's layout params are not tied to any container.
        final View view = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        view.setBackgroundResource(getBackgroundResource());
        // The view holders get the inflated view with its background already set, before the view
        // is returned.
        initViewHolders(view);
        return view;
    }

    @Override
    protected int getBackgroundResource() {
        return CosmosUtils.resolveDrawableIdFromAttr(getContext(), Attr.cosmos_content_background_color);
    }

    @Override
    protected int[] getContentViewIds() {
        return contentIds;
    }

    @Override
    protected IndicationManager getIndicationManager() {
        return indication;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.position_history_layout;
    }

    @Override
    protected LiveObject getLiveObject() {
        // Looked up from the app registry on each call.
        return PositionHistoryLO.getInstance(getApp().getRegistry());
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View view) {
        // A single holder, for the filters, gets the context, the inflated view and this
        // controller.
        return new GenericViewHolder[]{
                new PositionHistoryFiltersViewHolder(getContext(), view, this),
        };
    }
}

/*
 * Shows the general chart settings tab: one GeneralTabViewHolder bound to the chart_settings
 * layout, with this controller as its event performer.
 */
package com.fenvetro.dxmarket.client.ui.quote.details.chartsettings;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.library.R;

public class GeneralTabViewController extends DetailsViewController {

    public GeneralTabViewController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chart_settings;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View root) {
        return new GenericViewHolder[]{new GeneralTabViewHolder(getContext(), root, this)};
    }
}

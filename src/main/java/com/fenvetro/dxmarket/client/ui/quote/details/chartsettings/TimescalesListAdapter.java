/*
 * Supplies rows for a list of ChartParamsPair values, binding each row through a
 * TimescalesViewHolder and locating the header by R.id.timescales_header.
 */
package com.fenvetro.dxmarket.client.ui.quote.details.chartsettings;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsPair;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.library.R;

public class TimescalesListAdapter extends GenericListAdapter<ChartParamsPair> {

	public TimescalesListAdapter(Context context, int layoutResource, UIEventListener performer) {
		super(context, layoutResource, performer);
	}

	@Override
	protected int getHeaderViewId() {
		return R.id.timescales_header;
	}

	@Override
	protected GenericViewHolder<? extends ChartParamsPair> newViewHolder(Context context, View rowView, UIEventListener performer) {
		return new TimescalesViewHolder(context, rowView, performer);
	}
}

/*
 * A list view of ChartParamsPair entries that uses details_divider between rows,
 * chart_interval_item as the default row layout, and a TimescalesListAdapter as its adapter.
 */
package com.fenvetro.dxmarket.client.ui.quote.details.chartsettings;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsPair;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;
import com.fenvetro.dxmarket.library.R;

public class TimescalesListView extends GenericListView<ChartParamsPair> {

	public TimescalesListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected int getDividerResource() {
		return R.drawable.details_divider;
	}

	@Override
	public TimescalesListAdapter newAdapter(int layoutResource) {
		// The view passes itself as the performer, so events from rows reach this list.
		return new TimescalesListAdapter(getContext(), layoutResource, this);
	}

	@Override
	protected String getDefaultListItemLayoutName() {
		return "chart_interval_item";
	}

}

/*
 * Instrument search list with a fixed one-unit divider height and the category navigation divider
 * color.
 */
package com.fenvetro.dxmobile.cosmos.ui.quote.search;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvetro.dxmarket.client.ui.quote.search.InstrumentSearchListView;

import app.resources.ColorResources;

public class CosmosInstrumentSearchListView extends InstrumentSearchListView {

	public CosmosInstrumentSearchListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected float getRequiredDividerHeight() {
		return 1f;
	}

	@Override
	protected int getDividerResource() {
		return ColorResources.nav_categories_divider;
	}

}

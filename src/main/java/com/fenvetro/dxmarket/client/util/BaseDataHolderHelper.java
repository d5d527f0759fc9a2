/*
 * Gives out one shared data holder per holder class, created on first request and kept in the
 * application's saved-holder map. Each getter checks the map for its class, registers a new holder
 * built from the application if none is there, then reads it back by that class and casts it.
 * Repeated calls therefore return the instance already stored, so callers of the same getter share
 * its state. The read-back depends on addDataHolder storing each holder under its own class, and
 * the cast assumes the entry for a class is an instance of it.
 */
package com.fenvetro.dxmarket.client.util;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder;

public class BaseDataHolderHelper {

	public static ChartDataHolder getChartDataHolder(DXMarketApplication application) {
		if (!application.getSavedDataHolders().containsKey(ChartDataHolder.class)) {
			application.addDataHolder(new ChartDataHolder(application));
		}

		return (ChartDataHolder) application.getSavedDataHolders().get(ChartDataHolder.class);
	}

	public static OpenPositionSourceDataHolder getOpenPositionSourceDataHolder(DXMarketApplication application) {
		if (!application.getSavedDataHolders().containsKey(OpenPositionSourceDataHolder.class)) {
			application.addDataHolder(new OpenPositionSourceDataHolder(application));
		}

		return (OpenPositionSourceDataHolder) application.getSavedDataHolders().get(OpenPositionSourceDataHolder.class);
	}
	
	public static OrderEditorDataHolder getOrderEditorDataHolder(DXMarketApplication application) {
		if (!application.getSavedDataHolders().containsKey(OrderEditorDataHolder.class)) {
			application.addDataHolder(new OrderEditorDataHolder(application));
		}

		return (OrderEditorDataHolder) application.getSavedDataHolders().get(OrderEditorDataHolder.class);
	}
	
	public static QuotesDataHolder getQuotesDataHolder(DXMarketApplication application) {
		if (!application.getSavedDataHolders().containsKey(QuotesDataHolder.class)) {
			application.addDataHolder(new QuotesDataHolder(application));
		}

		return (QuotesDataHolder) application.getSavedDataHolders().get(QuotesDataHolder.class);
	}

}

/*
 * Builds the default lot-size label as "<label>: <lot name>", where the label is the size text for
 * amount-format instruments and the quantity text for all others. The application, cast to
 * CosmosApplication, and its localization service are kept in fields that subclasses use for their
 * own labels.
 */
package com.fenvetro.dxmobile.cosmos.order.editor;

import android.content.Context;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.localization.LocalizationService;
import com.fenvetro.dxmarket.client.model.order.base.AbstractOrder;
import com.fenvetro.dxmarket.client.ui.order.editor.LotSizeFormatter;
import com.fenvetro.dxmarket.client.util.DynamicStringResourceSupplier;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;

import app.resources.StringResourceIds;

public class TradingInstrumentLotSizeFormatter implements LotSizeFormatter {
	protected final LocalizationService localizations;
	protected CosmosApplication cosmosApplication;

	public TradingInstrumentLotSizeFormatter(final DXMarketApplication application) {
		// The cast requires the application to be a CosmosApplication; any other class throws
		// ClassCastException here.
		cosmosApplication = (CosmosApplication) application;
		localizations = cosmosApplication.getLocalizationService();
	}

	/**
	 * Returns "" for a lot size of "1", " (K)" for "1K", and the value in brackets otherwise, so
	 * "10" gives " (10)".
	 */
	private String createLotSizeString(AbstractOrder order) {
		String lotSize = order.getLotSize();
		if (lotSize.equals("1")) {
			return "";
		} else {
			return " (" + (lotSize.equals("1K") ? "K" : lotSize) + ")";
		}
	}

	@Override
	public CharSequence formatLotSize(final Context context, final InstrumentTO instrument, final AbstractOrder order) {
		int lotSizeTextId = CosmosUtils.isAmountFormat(instrument) ? StringResourceIds.lots_size_text : StringResourceIds.lots_quantity_text;
		// The lot name is resolved to display text through DynamicStringResourceSupplier, so the
		// order argument plays no part in this label.
		return String.format(
				"%s: %s",
				context.getResources().getString(lotSizeTextId),
				DynamicStringResourceSupplier.getLotNameString(context, instrument.getLotName()));
	}
}

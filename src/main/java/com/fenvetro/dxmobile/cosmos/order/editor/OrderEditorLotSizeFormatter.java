/*
 * Formats the lot-size label in the order editor. Spread-betting instruments get a localized
 * amount text built from the account currency and the instrument's pip size, and all other
 * instruments use the parent's label.
 */
package com.fenvetro.dxmobile.cosmos.order.editor;

import android.content.Context;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.order.base.AbstractOrder;
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;

import app.resources.StringResourceIds;

public class OrderEditorLotSizeFormatter extends TradingInstrumentLotSizeFormatter {
	public OrderEditorLotSizeFormatter(final DXMarketApplication application) {
		super(application);
	}

	private CharSequence formatSBInstrumentLotSize(InstrumentTO instrument) {
        String pipSize = CosmosUtils.getPipSize(instrument);
		// Fills the localized text for this key with the currency code and the pip size, and uses
		// the bundled string resource as the default text.
		return localizations.getFormattedTextWithDefaultForKey("order_amount_spread_betting",
				new String[] { cosmosApplication.getAccount().getCurrencyCode(), pipSize },
				cosmosApplication.getString(StringResourceIds.order_amount_spread_betting));

	}
	
	@Override
	public CharSequence formatLotSize(Context context, final InstrumentTO instrument, AbstractOrder order) {
		// The context and the order are used only on the parent's path.
		if (CosmosUtils.isSBInstrument(instrument)) {
			return formatSBInstrumentLotSize(instrument);
		}
		return super.formatLotSize(context, instrument, order);
	}
}

/*
 * UI action that loads the shared order editor holder with a protection order for an existing
 * position, then runs the finish callback. execute builds a model through OrderEditorModelHelper,
 * sets the PROTECT action and sets a title. The title is the side text, one space, then the
 * instrument name. execute always returns true.
 */
package com.fenvetro.dxmarket.client.ui.position.details.action;

import android.content.Context;
import android.text.TextUtils;

import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModelHelper;
import com.fenvetro.dxmarket.client.ui.generic.action.UIAction;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;
import com.fenvetro.dxmarket.library.R;

public class ProtectPositionAction implements UIAction {
	private final OrderEditorDataHolder holder;
	private final PositionTO position;
	private final Context context;
	private final int type;

	public ProtectPositionAction(Context context, OrderEditorDataHolder holder, PositionTO position, int type) {
		this.context = context;
		this.holder = holder;
		this.position = position;
		this.type = type;
	}

	@Override
	public boolean execute(Runnable finish) {
		// A new helper is built on each call, from the holder's order factory and a
		// vendor-specific error string provider.
		OrderEditorModelHelper helper = new OrderEditorModelHelper(holder.getOrderFactory(),
				getApp().getVendorFactory().newOrderErrorStringProvider(context));
		holder.setModel(helper.newModelForProtection(position, type));
		holder.setAction(OrderEditorDataHolder.OrderEditorAction.PROTECT);
		holder.setTitle(createTitle());
		// finish runs only after model, action and title are all set, so whatever it triggers sees
		// the finished editor state.
		finish.run();
		return true;
	}

	private String createTitle() {
		String quantity;
		// The side comes from the sign of the quantity. For example, quantity 3 picks the bought
		// or buy text, and 0 or -3 picks the sold or sell text. The new-design flag picks
		// localized keys or string resources.
		if (getApp().getResources().getBoolean(R.bool.isNewDesignEnabled)) {
			quantity = getApp().getLocalizationService().getTextForKey(position.getQuantity() > 0 ? "cosmos_bought" : "cosmos_sold");
		} else {
			quantity = context.getString(position.getQuantity() > 0 ? R.string.buy_capital : R.string.sell_capital);
		}

		// When the display name is null or empty the symbol is used instead.
		return quantity + " " + (TextUtils.isEmpty(position.getInstrument().getDisplayName()) ?
				position.getInstrument().getSymbol() : position.getInstrument().getDisplayName());
	}

	private DXMarketApplication getApp() {
		return (DXMarketApplication) context.getApplicationContext();
	}
}

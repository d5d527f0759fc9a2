/*
 * Binds one OrderTO to a list row: symbol, formatted price, buy/sell label with colour, size,
 * status, type, and the take-profit and stop-loss lines where the layout has them. The main price
 * is styled by the vendor's PriceTextHelper. Protection prices use a second helper built from the
 * fixed styles of the private enum. Views are looked up once in the constructor and refilled on
 * every setDataFromObject call, so one holder can show successive orders.
 */
package com.fenvetro.dxmarket.client.ui.order;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.quote.PriceTextHelper;
import com.fenvetro.dxmarket.client.util.OrderUtils;
import com.fenvetro.dxmarket.client.util.PositionUtils;
import com.fenvetro.dxmarket.library.R;

public class OrderItemViewHolder extends GenericViewHolder<OrderTO> {

	/**
	 * Returns one fixed text appearance per price part, whatever the precision, so protection
	 * prices get their own look apart from the main price.
	 */
	private enum OrderItemStyleProvider implements PriceTextHelper.StyleProvider {

		PRE {
			@Override
			public int resolveAppearance(int precition) {
				return R.style.AttachOrder_PrePips;
			}
		},

		PIPS {
			@Override
			public int resolveAppearance(int precition) {
				return R.style.AttachOrder_Pips;
			}
		},

		FRAC {
			@Override
			public int resolveAppearance(int precition) {
				return R.style.AttachOrder_FracPips;
			}
		};

	}

	private TextView orderBuyOrSell;

	private TextView instrumentPrice;

	private TextView instrumentSymbolText;

	private TextView orderSize;

	private TextView orderStatus;
	
	private TextView orderType;

	private final PriceTextHelper priceHelper;

	/**
	 * The take-profit and stop-loss views and the attach layout are null when the inflated layout
	 * lacks those ids, and setDataFromObject checks each one before use.
	 */
	private final LinearLayout attachLayout;

	private TextView takeProfit;

	private TextView stopLoss;

	private final PriceTextHelper protectionPriceHelper;

	public OrderItemViewHolder(Context context, View container, UIEventListener uiEventListener) {
		super(context, container, uiEventListener);
		instrumentSymbolText = (TextView) container.findViewById(R.id.orderSymbolText);
		instrumentPrice = getOrderPriceView(container);
		orderBuyOrSell = (TextView) container.findViewById(R.id.order_b_s);
		orderSize = (TextView) container.findViewById(R.id.order_size);
		orderStatus = (TextView) container.findViewById(R.id.orderStatus);
		orderType = (TextView) container.findViewById(R.id.orderType);
		priceHelper = getApp().getVendorFactory().newPriceTextHelper(context);
		attachLayout = (LinearLayout) container.findViewById(R.id.attached_layout);
		takeProfit = (TextView) container.findViewById(R.id.take_profit_text);
		stopLoss = (TextView) container.findViewById(R.id.stop_loss_text);
		protectionPriceHelper = new PriceTextHelper(context, OrderItemStyleProvider.PRE, OrderItemStyleProvider.PIPS,
				OrderItemStyleProvider.FRAC);
	}

	/**
	 * Layouts use either the orderPrice id or the orderPrice1 id. The second is tried only when
	 * the first is absent, and the method returns null if neither exists.
	 */
	private EditText getOrderPriceView(View container) {
		EditText orderPrice = (EditText) container.findViewById(R.id.orderPrice);
		if (orderPrice == null) {
			orderPrice = (EditText) container.findViewById(R.id.orderPrice1);
		}
		return orderPrice;
	}

	@Override
	public void setDataFromObject(OrderTO data) {
		String text = data.getInstrument().getSymbol();
		instrumentSymbolText.setText(text);
		priceHelper.updatePrice(instrumentPrice, data.getInstrument(), null, data.getPrice(),
				OrderUtils.getOrderPriceSuffix(data));
		int size = data.getSize();
		// Zero counts as a buy; only a negative size is shown as a sell in red. For example, size
		// -5 gives the red sell label, and formatSize still receives -5.
		if (size >= 0) {
			int buyColor = getContext().getResources().getColor(R.color.orders_type_green);
			orderBuyOrSell.setTextColor(buyColor);
			orderBuyOrSell.setText(R.string.buy_capital);
		} else {
			int buyColor = getContext().getResources().getColor(R.color.orders_type_red);
			orderBuyOrSell.setTextColor(buyColor);
			orderBuyOrSell.setText(R.string.sell_capital);
		}
		String output = data.formatSize(size);
		orderSize.setText(output);

		orderStatus.setText(getApp().getVendorFactory().getOrderViewHelper().getNameForStatus(getApp(), data.getStatus()));
		orderType.setText(OrderUtils.getNameForType(getApp(), data));
		if (takeProfit != null) {
			String suffix = getContext().getString(R.string.take_profit_short);
			// The take profit is formatted even when it is empty; the next line then hides the
			// view when it equals OrderTO.EMPTY.
			PositionUtils.formatOrder(data.getTakeProfit(), protectionPriceHelper, takeProfit, suffix);
			takeProfit.setVisibility(data.getTakeProfit().equals(OrderTO.EMPTY) ? View.GONE : View.VISIBLE);
		}
		if (stopLoss != null) {
			String suffix = getContext().getString(R.string.stop_loss_short);
			PositionUtils.formatOrder(data.getStopLoss(), protectionPriceHelper, stopLoss, suffix);
			stopLoss.setVisibility(data.getStopLoss().equals(OrderTO.EMPTY) ? View.GONE : View.VISIBLE);
		}
		if (attachLayout != null) {
			// OrderTO.EMPTY marks an absent stop loss, so the baseline child index switches
			// between 1 and 0 depending on whether a stop loss is set.
			attachLayout.setBaselineAlignedChildIndex(!data.getStopLoss().equals(OrderTO.EMPTY) ? 1 : 0);
		}
	}

}

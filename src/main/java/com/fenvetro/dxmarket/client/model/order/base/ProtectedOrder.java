/*
 * Keeps a priced order together with an attached take-profit limit order and stop-loss stop order,
 * and forwards side, quantity, strategy and (under the rule-based strategy) price changes to both
 * so they follow the parent. Validation parameters arrive through updateImpl, which applies the
 * server's default enabled state for each protection only until the user toggles it, copies
 * whether each toggle may change, and passes the nested parameters to the attached orders.
 * Insurance, GSL, expiration and spread-and-fee values are stored here for callers, and the margin
 * strings add the insurance cost to the absolute margin. Enabled-state changes from the server or
 * a previous order notify the editor listener, while user toggles re-run model validation instead.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.api.editor.template.PricedOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.validation.OrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.PricedOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.ProtectedOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.SizedOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.insurance.InstrumentInsuranceOfferTO;
import com.fenvetro.dxmarket.api.position.PositionInsuranceTO;
import com.fenvetro.dxmarket.client.model.order.OrderData;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.mobtr.api.LongDecimal;

public abstract class ProtectedOrder extends PriceOrder {

	/**
	 * Take profit order
	 */
	private AttachedLimitOrder takeProfitOrder;

	/**
	 * Stop loss order
	 */
	private AttachedStopOrder stopLossOrder;

	/**
	 * is Take profit order Enabled
	 */
	private boolean takeProfitEnabled;

	/**
	 * Take profit toggle is changeable flag
	 */
	private boolean takeProfitToggleChangeable;
	/**
	 * Stays true until the user changes take profit through setTakeProfitEnabled; while true,
	 * updateImpl overwrites takeProfitEnabled with the server default on every update.
	 */
	private boolean awaitTakeProfitState = true;

	/**
	 * is Stop loss order Enabled
	 */
	private boolean stopLossEnabled;

	/**
	 * Stop loss toggle is changeable flag
	 */
	private boolean stopLossToggleChangeable;
	/**
	 * Same rule as awaitTakeProfitState, applied to the stop loss: only setStopLossEnabled clears
	 * it, and updateImpl consults it.
	 */
	private boolean awaitStopLossState = true;

	/**
	 * Starts at 1 until setSpreadAndFee stores a value from a validation result.
	 */
	private long spreadAndFee = 1;

	private long gsl = 0;
	private boolean isGslEnabled;
	private long positionExpiration;

	private PositionInsuranceTO positionInsurance;
	private InstrumentInsuranceOfferTO insuranceOffer;
	private boolean insuranceEnabled;

	private boolean tieredMarginEnabled = false;
	private boolean othTakeProfitEnabled = true;
	private boolean othStopLossEnabled = true;

	/**
	 * Both attached orders are created up front against the same editor model, and this class
	 * never reassigns them.
	 */
	public ProtectedOrder(OrderEditorModel model, int posIntent) {
		super(model, posIntent);
		takeProfitOrder = new AttachedLimitOrder(model);
		stopLossOrder = new AttachedStopOrder(model);
	}

	/**
	 * Plain cast, so params of any other type fail with a ClassCastException.
	 */
	private ProtectedOrderValidationParamsTO extractProtectedParams(OrderValidationParamsTO params) {
		return ((ProtectedOrderValidationParamsTO) params);
	}

	@Override
	public void assignIntegrationStrategy(String strategy) {
		super.assignIntegrationStrategy(strategy);
		if (getStopLossOrder() != null) {
			getStopLossOrder().assignIntegrationStrategy(strategy);
		}
		if (getTakeProfitOrder() != null) {
			getTakeProfitOrder().assignIntegrationStrategy(strategy);
		}
	}

	@Override
	public void disableDependencies() {
		super.disableDependencies();
		getStopLossOrder().disableDependencies();
		getTakeProfitOrder().disableDependencies();
	}

	/**
	 * Price rules live in the order parameters nested inside the protected parameters, not at the
	 * top level.
	 */
	@Override
	protected PricedOrderValidationParamsTO extractPricedParams(OrderValidationParamsTO params) {
		return extractProtectedParams(params).getOrderParams();
	}

	/**
	 * Quantity rules are read from the same nested priced parameters, so the parent and price
	 * checks share one source.
	 */
	@Override
	protected SizedOrderValidationParamsTO extractSizedParamsForQuantity(OrderValidationParamsTO params) {
		return extractPricedParams(params);
	}

	/**
	 * Falls back to 1.0 when the raw rate is 0 or converts to 0.0, so getInsurancePriceOrderCcy
	 * never divides by zero.
	 */
	public double getConvertRate() {
		if (getModel().getConvertRate() != 0) {
			final double result = LongDecimal.toDouble(getModel().getConvertRate());
			if (result != 0.0) {
				return result;
			}
		}
		return 1.0;
	}

	public long getGsl() {
		return gsl;
	}

	public InstrumentInsuranceOfferTO getInsuranceOffer() {
		return insuranceOffer;
	}

	/**
	 * Parses the current quantity text and multiplies it by the cost per share, e.g. 0.5 per share
	 * with quantity "200" gives 100.0. A non-numeric quantity throws NumberFormatException, and a
	 * null offer throws NullPointerException, which is why the two wrappers below check the offer
	 * first.
	 */
	public double getInsurancePrice() {
		double quantity = Double.parseDouble(getQuantityString());

		return (LongDecimal.toDouble(insuranceOffer.getInsuranceCostPerShare()) * quantity);
	}

	public double getInsurancePriceAccCcy() {
		// Gives 0 unless an offer exists and insurance is switched on.
		return getInsuranceOffer() != null && isInsuranceEnabled() ? getInsurancePrice() : 0.0d;
	}

	private double getInsurancePriceOrderCcy() {
		// Same guard as above, then divides by the convert rate, e.g. 100.0 at rate 2.0 gives
		// 50.0; with no rate set the divisor is 1.0.
		return (getInsuranceOffer() != null && isInsuranceEnabled() ? getInsurancePrice() : 0.0d) / getConvertRate();
	}

	public double getMarginAccCcyDecimalValue() {
		return LongDecimal.toDouble(marginAccCcy.getDecimalValue());
	}

	@Override
	public String getMarginAccCcyString() {
		// Takes the absolute account-currency margin, adds the insurance cost, packs the sum back
		// into a long via getMarginWithInsurance and formats it with two decimals.
		return guardPriceWithZero(getMarginWithInsurance(LongDecimal.toDouble(LongDecimal.abs(marginAccCcy.getDecimalValue())), getInsurancePriceAccCcy()), 2);
	}

	private long getMarginWithInsurance(double originalMargin, double insurancePrice) {
		return LongDecimal.compose(originalMargin + insurancePrice, 0, 2);
	}

	@Override
	public String getMarginOrderCcyString() {
		// Mirrors getMarginAccCcyString, but adds the insurance cost already divided by the
		// convert rate.
		return guardPriceWithZero(getMarginWithInsurance(LongDecimal.toDouble(LongDecimal.abs(marginOrderCcy.getDecimalValue())), getInsurancePriceOrderCcy()), 2);
	}

	public long getPositionExpiration() {
		return positionExpiration;
	}

	public PositionInsuranceTO getPositionInsurance() {
		return positionInsurance;
	}

	@Override
	protected int getSimpleOrderViolatedBoundsMode() {
		return getModel().getOrderFactory().getSimpleOrderPriceViolatedBoundsMode();
	}

	public long getSpreadAndFee() {
		return spreadAndFee;
	}

	public AttachedStopOrder getStopLossOrder() {
		return stopLossOrder;
	}

	public AttachedLimitOrder getTakeProfitOrder() {
		return takeProfitOrder;
	}

	public boolean isGslEnabled() {
		return isGslEnabled;
	}

	public boolean isInsuranceEnabled() {
		return insuranceEnabled;
	}

	public boolean isOthStopLossEnabled() {
		return othStopLossEnabled;
	}

	public boolean isOthTakeProfitEnabled() {
		return othTakeProfitEnabled;
	}

	public boolean isStopLossEnabled() {
		return stopLossEnabled;
	}

	public boolean isStopLossToggleChangeable() {
		return stopLossToggleChangeable;
	}

	public boolean isTakeProfitEnabled() {
		return takeProfitEnabled;
	}

	public boolean isTakeProfitToggleChangeable() {
		return takeProfitToggleChangeable;
	}

	public boolean isTieredMarginEnabled() {
		return tieredMarginEnabled;
	}

	@Override
	protected void onBuyUpdated(boolean buy) {
		super.onBuyUpdated(buy);
		updateSideForProtectOrders(buy);
	}

	@Override
	protected void onPriceUpdated(boolean updateByAuthor) {
		super.onPriceUpdated(updateByAuthor);
		if ("RULE_BASED".equals(getIntegrationStrategy())) {
			final long priceValue = getPriceValue().getDecimalValue();
			takeProfitOrder.updateParentPrice(priceValue);
			stopLossOrder.updateParentPrice(priceValue);
		}
	}

	@Override
	protected void onQuantityChanged() {
		super.onQuantityChanged();
		setQuantityToProtectOrders();
	}

	@Override
	protected void refreshPrimaryValues() {
		super.refreshPrimaryValues();
		takeProfitOrder.refreshPrimaryValues();
		stopLossOrder.refreshPrimaryValues();
	}

	@Override
	public void retainPreviousOrderState(OrderData orderData) {
		super.retainPreviousOrderState(orderData);
		if (orderData instanceof ProtectedOrder) {
			ProtectedOrder bpo = (ProtectedOrder) orderData;
			awaitStopLossState = bpo.awaitStopLossState;
			awaitTakeProfitState = bpo.awaitTakeProfitState;

			if (bpo.takeProfitEnabled) {
				takeProfitOrder.retainPreviousOrderState(bpo.takeProfitOrder);
			}
			if (bpo.stopLossEnabled) {
				stopLossOrder.retainPreviousOrderState(bpo.stopLossOrder);
			}

			updateStopLossEnabled(bpo.stopLossEnabled);
			updateTakeProfitEnabled(bpo.takeProfitEnabled);
		}
	}

	protected abstract PricedOrderTemplateTO constructTemplateImpl();

	public void setGsl(long gsl) {
		this.gsl = gsl;
	}

	public void setInsuranceEnabled(boolean insuranceEnabled) {
		this.insuranceEnabled = insuranceEnabled;
	}

	public void setIsGslEnabled(boolean isGslEnabled) {
		this.isGslEnabled = isGslEnabled;
	}

	public void setOthStopLossEnabled(boolean othStopLossEnabled) {
		this.othStopLossEnabled = othStopLossEnabled;
	}

	public void setOthTakeProfitEnabled(boolean othTakeProfitEnabled) {
		this.othTakeProfitEnabled = othTakeProfitEnabled;
	}

	public void setPositionExpiration(long positionExpiration) {
		this.positionExpiration = positionExpiration;
	}

	/**
	 * Both attached orders always carry the parent's quantity string.
	 */
	protected void setQuantityToProtectOrders() {
		takeProfitOrder.setQuantity(getQuantityString());
		stopLossOrder.setQuantity(getQuantityString());
	}

	public void setSpreadAndFee(long spreadAndFee) {
		this.spreadAndFee = spreadAndFee;
	}

	/**
	 * User path: a real change clears the await flag, so later server defaults no longer override
	 * the choice, and then re-validates the model. Setting the same value does nothing and leaves
	 * the flag set. Unlike updateStopLossEnabled, this path does not notify the listener.
	 */
	public void setStopLossEnabled(boolean stopLossEnabled) {
		if (this.stopLossEnabled != stopLossEnabled) {
			awaitStopLossState = false;
			this.stopLossEnabled = stopLossEnabled;
			getModel().validate();
		}
	}

	public void setStopLossToggleChangeable(boolean stopLossToggleChangeable) {
		this.stopLossToggleChangeable = stopLossToggleChangeable;
	}

	/**
	 * Same user-path rules as setStopLossEnabled, applied to take profit.
	 */
	public void setTakeProfitEnabled(boolean takeProfitEnabled) {
		if (this.takeProfitEnabled != takeProfitEnabled) {
			awaitTakeProfitState = false;
			this.takeProfitEnabled = takeProfitEnabled;
			getModel().validate();
		}
	}

	public void setTakeProfitToggleChangeable(boolean takeProfitToggleChangeable) {
		this.takeProfitToggleChangeable = takeProfitToggleChangeable;
	}

	public void setTieredMarginEnabled(boolean tieredMarginEnabled) {
		this.tieredMarginEnabled = tieredMarginEnabled;
	}

	@Override
	protected void updateImpl(OrderValidationParamsTO params) {
		super.updateImpl(params);
		ProtectedOrderValidationParamsTO protectedParams = extractProtectedParams(params);

		if (awaitTakeProfitState) {
			updateTakeProfitEnabled(protectedParams.isDefaultTakeProfitEnabled());
		}
		if (awaitStopLossState) {
			updateStopLossEnabled(protectedParams.isDefaultStopLossEnabled());
		}
		takeProfitToggleChangeable = protectedParams.isTakeProfitToggleEnabled();
		stopLossToggleChangeable = protectedParams.isStopLossToggleEnabled();
		takeProfitOrder.updateImpl(protectedParams.getTakeProfitParams());
		stopLossOrder.updateImpl(protectedParams.getStopLossParams());
	}

	/**
	 * Both values are replaced, even with null, before the listener is told, so its handler reads
	 * the new data.
	 */
	protected void updateInsuranceOfferData(InstrumentInsuranceOfferTO insuranceOffer, PositionInsuranceTO positionInsurance) {
		this.insuranceOffer = insuranceOffer;
		this.positionInsurance = positionInsurance;
		getModel().getOrderEditorListener().insuranceDataChanged(this);
	}

	/**
	 * Protections close the position, so a buy parent gets sell-side take-profit and stop-loss
	 * orders, and a sell parent gets buy-side ones.
	 */
	protected void updateSideForProtectOrders(boolean isBuy) {
		takeProfitOrder.updateSide(!isBuy);
		stopLossOrder.updateSide(!isBuy);
	}

	/**
	 * Server or restore path: it leaves the await flag alone and does not re-validate, and it
	 * notifies the listener only when the value actually changes.
	 */
	protected void updateStopLossEnabled(boolean stopLossEnabled) {
		if (this.stopLossEnabled != stopLossEnabled) {
			this.stopLossEnabled = stopLossEnabled;
			getModel().getOrderEditorListener().stopLossStatusChanged(this);
		}
	}

	protected void updateTakeProfitEnabled(boolean takeProfitEnabled) {
		if (this.takeProfitEnabled != takeProfitEnabled) {
			this.takeProfitEnabled = takeProfitEnabled;
			getModel().getOrderEditorListener().takeProfitStatusChanged(this);
		}
	}

}

/*
 * A stop order with an optional trailing mode, in which the trail value replaces the entry price
 * as the primary editable value. In the constructor the trail value and the price are registered
 * as dependents of each other, and updateImpl loads their rule checkers from the server's
 * validation parameters. Switching trailing on turns off both protection legs and makes the price
 * and both protection toggles unchangeable. The default trailing mode from the parameters applies
 * only until the trail state is first set. In trailing mode, a price update shifts the trail value
 * rather than the price.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.api.editor.template.PricedOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.StopOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.validation.OrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.ProtectedOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.StopOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.order.validation.BinaryParameterRuleChecker;
import com.fenvetro.dxmarket.api.order.validation.ParameterRuleChecker;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.base.value.OrderEntryValue;
import com.fenvetro.mobtr.api.LongDecimal;

public class StopOrder extends ProtectedOrder {

	/**
	 * Together with the instrument precision these form the trail input pattern: up to eight
	 * integer digits and an optional fraction. Precision 5 gives ^[0-9]{0,8}(\.[0-9]{0,5})?$.
	 */
	public static final String TRAIL_REGEX_START = "^[0-9]{0,8}(\\.[0-9]{0,";
	public static final String TRAIL_REGEX_END = "})?$";

	private boolean trail;
	private boolean trailModeEditable;
	private final OrderEntryValue trailValue;

	/**
	 * True until the trail state is first set; while true, updateImpl applies the server's default
	 * trailing mode.
	 */
	private boolean awaitDefaultTrailEnabled = true;
	
	private final ParameterRuleChecker buyPriceSlaveRule = new BinaryParameterRuleChecker();
	private final ParameterRuleChecker sellPriceSlaveRule = new BinaryParameterRuleChecker();
	private final ParameterRuleChecker trailRule = new BinaryParameterRuleChecker();

	public StopOrder(OrderEditorModel model) {
		super(model, 2);
		int violatedBoundsMode = model.getOrderFactory().getViolatedBoundsMode();
		buyPriceSlaveRule.setViolatedBoundsMode(violatedBoundsMode);
		sellPriceSlaveRule.setViolatedBoundsMode(violatedBoundsMode);
		trailValue = new OrderEntryValue(trailRule, 0, new TrailValueListener(this), getParamsResolver());
		// The price depends on the trail value through the side-specific slave rules, and the
		// trail value depends on the price through trailRule.
		trailValue.addDependentValue(getPriceValue(), buyPriceSlaveRule, sellPriceSlaveRule);
	    getPriceValue().addDependentValue(trailValue, trailRule, trailRule);
	}

	private String composeTrailRegex() {
		return TRAIL_REGEX_START + getModel().getInstrumentPrecision() + TRAIL_REGEX_END;
	}

	/**
	 * The primary list holds either the trail value or the price, never both; forceReset resets
	 * the price only in price mode.
	 */
	private void doUpdatePrimaryValuesList(boolean forceReset) {
		clearPrimaryList();
		if (trail) {
			getPrimaryValuesList().add(trailValue);
		} else {
			getPrimaryValuesList().add(getPriceValue());
			if (forceReset) {
				getPriceValue().reset();
			}
		}
		refreshPrimaryValues();
	}

	private void doUpdateTrailState(boolean trail) {
		this.trail = trail;
		doUpdatePrimaryValuesList(false);
		awaitDefaultTrailEnabled = false;
		// not applicable together
		if (trail) {
			updateTakeProfitEnabled(false);
			updateStopLossEnabled(false);
		}
	}

	@Override
	protected void clearPrimaryList() {
		super.clearPrimaryList();
		// The trail value is removed as well, so switching modes leaves only the value for the
		// current mode.
		getPrimaryValuesList().remove(trailValue);
	}

	@Override
	protected PricedOrderTemplateTO constructTemplateImpl() {
		return new StopOrderTemplateTO();
	}
	
	long getDecimalTrailValue() {
		return trailValue.getDecimalValue();
	}

	public OrderEntryValue getTrailValue() {
		return trailValue;
	}

	public String getTrailValueError() {
		return trailValue.getError();
	}

	public String getTrailValueString() {
		return LongDecimal.toString(trailValue.getDecimalValue());
	}

	@Override
	public boolean isPriceChangeable() {
		return !trail && super.isPriceChangeable();
	}

	@Override
	public boolean isStopLossToggleChangeable() {
		return !trail && super.isStopLossToggleChangeable();
	}

	@Override
	public boolean isTakeProfitToggleChangeable() {
		return !trail && super.isTakeProfitToggleChangeable();
	}

	public boolean isTrail() {
		return trail;
	}

	public boolean isTrailModeEditable() {
		return trailModeEditable;
	}

	@Override
	protected void onBuyUpdated(boolean buy) {
		// Only the rule-based strategy reacts here; the server-based path updates these values
		// through SBOrderBridge.
		if ("RULE_BASED".equals(getIntegrationStrategy())) {
			doUpdatePrimaryValuesList(true);
			updateSideForProtectOrders(buy);
		}
	}

	@Override
	protected void onQuantityChanged() {
		if ("RULE_BASED".equals(getIntegrationStrategy())) {
			doUpdatePrimaryValuesList(false);
			setQuantityToProtectOrders();
		}
	}

	public void setTrail(boolean trail) {
		if (this.trail != trail) {
			doUpdateTrailState(trail);
			getModel().validate();
		}
	}

	public boolean setTrailValue(String val) {
		// Returns whether the input matched the pattern and was stored; the model is revalidated
		// only then.
		boolean set = trailValue.setNewValueFromInput(side(), val, composeTrailRegex());
		if (set) {
			getModel().validate();
		}
		return set;
	}

	@Override
	protected void updateImpl(OrderValidationParamsTO params) {
		StopOrderValidationParamsTO suitableParams = (StopOrderValidationParamsTO)((ProtectedOrderValidationParamsTO)params).getOrderParams();
		trailRule.setRule(suitableParams.getTrailingValueRule());
		buyPriceSlaveRule.setRule(suitableParams.getSlaveBuyPriceRuleOfTrailing());
		sellPriceSlaveRule.setRule(suitableParams.getSlaveSellPriceRuleOfTrailing());
		trailValue.setPrecision(getModel().getInstrumentPrecision());
		trailModeEditable = suitableParams.isTrailingModeSwitchable();
		// The default mode is applied once; doUpdateTrailState clears the flag, so later updates
		// keep the user's choice.
		if (awaitDefaultTrailEnabled) {
			doUpdateTrailState(suitableParams.isDefaultTrailingModeEnabled());
		}
		super.updateImpl(params);
	}

	@Override
	public void updateStateWithPrice(long price) {
		if (!trail) {
			super.updateStateWithPrice(price);
			return;
		}
		int instrumentPrecision = getModel().getInstrumentPrecision();
		// pricePercent is the gap between the order price and the new price, with the sign flipped
		// for buys. For a sell at 1.2000 with the price at 1.1950, a trail of 0.0020 becomes
		// 0.0070.
		double pricePercent = LongDecimal.toDouble(getPriceValue().getDecimalValue()) - LongDecimal.toDouble(price);
		if (isBuy()) {
			pricePercent *= -1;
		}
		double trailPercent = LongDecimal.toDouble(trailValue.getDecimalValue());
		long newTrailValue = LongDecimal.compose(trailPercent + pricePercent,instrumentPrecision, instrumentPrecision);
		String trailingValueStr = LongDecimal.toString(newTrailValue);
		// The pattern .* accepts any string, so the computed value is not limited by the
		// input-length pattern.
		trailValue.setNewValueFromInput(side(), trailingValueStr,".*");
	}
}

/*
 * Base for editor orders that carry a price and a buy/sell side, plus margin and
 * purchased-securities values in account and order currency. updateImpl copies the validation
 * rules and editability from the subclass's priced parameters, and also the default side while no
 * side has been chosen yet. Price and side edits update the price OrderEntryValue, checked against
 * a price pattern and the current rules, and then revalidate the model. Margin and
 * purchased-securities values are registered as dependents of the quantity value, and
 * disableDependencies removes those links.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.api.editor.validation.OrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.PricedOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.SizedOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.order.OrderOperationEnum;
import com.fenvetro.dxmarket.api.order.validation.BinaryParameterRuleChecker;
import com.fenvetro.dxmarket.api.order.validation.ParameterRuleChecker;
import com.fenvetro.dxmarket.client.model.order.OrderData;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.base.i18n.OrderErrorStringProvider;
import com.fenvetro.dxmarket.client.model.order.base.i18n.PriceBoundsParseResult;
import com.fenvetro.dxmarket.client.model.order.base.value.OrderEntryValue;
import com.fenvetro.dxmarket.client.model.order.base.value.PriceOrderEntryValue;
import com.fenvetro.mobtr.api.LongDecimal;

public abstract class PriceOrder extends AbstractOrder {
    public static final int MARGIN_PRECISION = 2;
    /**
     * The pattern is built as START + fraction digit count + END; with 2 digits it reads
     * ^[-+]?[0-9]{0,8}(\.[0-9]{0,2})?$, accepting "12.34", "-5" or "7." but rejecting "12.345" or
     * a nine-digit integer part.
     */
    public static final String PRICE_REGEX_START = "^[-+]?[0-9]{0,8}(\\.[0-9]{0,";
    public static final String PRICE_REGEX_END = "})?$";
    public static final String MARGIN_REGEX = PRICE_REGEX_START + MARGIN_PRECISION + PRICE_REGEX_END;

    /**
     * Each rule checker is handed to the entry value it validates, so setRule in updateImpl
     * reaches the values built in the constructor without rebuilding them.
     */
    private final ParameterRuleChecker buyPriceRule = new BinaryParameterRuleChecker();
    private final ParameterRuleChecker sellPriceRule = new BinaryParameterRuleChecker();
    private final ParameterRuleChecker requiredMarginRuleAccCcy = new BinaryParameterRuleChecker();
    private final ParameterRuleChecker requiredMarginRuleOrderCcy = new BinaryParameterRuleChecker();
    private final ParameterRuleChecker purchasedSecuritiesRuleAccCcy = new BinaryParameterRuleChecker();
    private final ParameterRuleChecker purchasedSecuritiesRuleOrderCcy = new BinaryParameterRuleChecker();

    private boolean buy;
    private boolean sideChangeable;
    /**
     * True until a side is set by setBuy, updateSide or retainPreviousOrderState; while true,
     * updateImpl applies the default side from the parameters.
     */
    private boolean awaitSide = true;

    private final OrderEntryValue purchasedSecuritiesAccCcy;
    private final OrderEntryValue purchasedSecuritiesOrderCcy;

    protected final OrderEntryValue marginAccCcy;
    protected final OrderEntryValue marginOrderCcy;

    private final OrderEntryValue price;

    protected void onPriceUpdated(boolean markPriceChanged) {
    }

    protected void clearPrimaryList() {
        this.getPrimaryValuesList().remove(price);
    }

    public PriceOrder(OrderEditorModel model, int orderType) {
        super(model, orderType);
        // Only the buy and sell price rules and the account-currency margin rule get a bounds mode
        // here; the price rules use the subclass's mode, the margin rule the order factory's.
        // getSimpleOrderViolatedBoundsMode runs during this constructor, before subclass fields
        // are initialized, so overrides must not depend on them.
        int accBasedViolatedBoundsMode = getModel().getOrderFactory().getViolatedBoundsMode();
        int priceBasedViolatedBoundsMode = getSimpleOrderViolatedBoundsMode();
        buyPriceRule.setViolatedBoundsMode(priceBasedViolatedBoundsMode);
        sellPriceRule.setViolatedBoundsMode(priceBasedViolatedBoundsMode);
        requiredMarginRuleAccCcy.setViolatedBoundsMode(accBasedViolatedBoundsMode);
        price = new PriceOrderEntryValue(buyPriceRule, sellPriceRule, new PriceValueListener(this), getParamsResolver());

        // Margin and purchased-securities values use the same rule for buy and sell and the fixed
        // MARGIN_PRECISION instead of the instrument precision.
        marginAccCcy = new OrderEntryValue(this.requiredMarginRuleAccCcy, this.requiredMarginRuleAccCcy, MARGIN_PRECISION, new MarginValueListener(this), getParamsResolver());
        marginOrderCcy = new OrderEntryValue(this.requiredMarginRuleOrderCcy, this.requiredMarginRuleOrderCcy, MARGIN_PRECISION, new MarginValueListener(this), getParamsResolver());
        purchasedSecuritiesAccCcy = new OrderEntryValue(purchasedSecuritiesRuleAccCcy, purchasedSecuritiesRuleAccCcy, MARGIN_PRECISION, new PurchasedSecuritiesValueListener(this), getParamsResolver());
        purchasedSecuritiesOrderCcy = new OrderEntryValue(purchasedSecuritiesRuleOrderCcy, purchasedSecuritiesRuleOrderCcy, MARGIN_PRECISION, new PurchasedSecuritiesValueListener(this), getParamsResolver());

        //price always present
        getPrimaryValuesList().add(price);

        // Margin
        getQuantityValue().addDependentValue(marginAccCcy, requiredMarginRuleAccCcy, requiredMarginRuleAccCcy);
        getQuantityValue().addDependentValue(marginOrderCcy, requiredMarginRuleOrderCcy, requiredMarginRuleOrderCcy);

        // Purch security
        getQuantityValue().addDependentValue(purchasedSecuritiesAccCcy, purchasedSecuritiesRuleAccCcy, purchasedSecuritiesRuleAccCcy);
        getQuantityValue().addDependentValue(purchasedSecuritiesOrderCcy, purchasedSecuritiesRuleOrderCcy, purchasedSecuritiesRuleOrderCcy);
    }

    protected abstract PricedOrderValidationParamsTO extractPricedParams(OrderValidationParamsTO params);
    protected abstract int getSimpleOrderViolatedBoundsMode();

    @Override
    public boolean isBuy() {
        return buy;
    }

    @Override
    public void disableDependencies() {
        // Clears both dependent lists of quantity and of price, so afterwards they carry no
        // dependents, including the margin and purchased-securities links added in the
        // constructor.
        getQuantityValue().getDependantValues().clear();
        getQuantityValue().getDependantRules().clear();
        getPrice().getDependantRules().clear();
        getPrice().getDependantValues().clear();
    }

    @Override
    protected void updateImpl(OrderValidationParamsTO params) {
        // Precision is refreshed from the model first so the price value matches the current
        // instrument before the new rules are set.
        this.price.setPrecision(getModel().getInstrumentPrecision());
        PricedOrderValidationParamsTO pricedParams = extractPricedParams(params);

        this.buyPriceRule.setRule(pricedParams.getBuyPriceRule());
        this.sellPriceRule.setRule(pricedParams.getSellPriceRule());
        this.requiredMarginRuleAccCcy.setRule(pricedParams.getRequiredMarginRule());
        this.requiredMarginRuleOrderCcy.setRule(pricedParams.getRequiredMarginRuleOrderCcy());
        this.purchasedSecuritiesRuleAccCcy.setRule(pricedParams.getPurchasedSecuritiesRule());
        this.purchasedSecuritiesRuleOrderCcy.setRule(pricedParams.getPurchasedSecuritiesRuleOrderCcy());
        this.price.setEditable(pricedParams.isPriceEditable());
        this.sideChangeable = pricedParams.isSideEditable();

        // Since updateSide clears awaitSide, the default side is applied at most once; later
        // updates keep whatever side is set.
        if(this.awaitSide) {
            boolean isBuy = pricedParams.getDefaultSide().equals(OrderOperationEnum.BUY);
            updateSide(isBuy);
        }
    }

    public void priceModified(boolean priceModified) {
        getPrice().setManuallyChanged(priceModified);
    }

    @Override
    public void retainPreviousOrderState(OrderData previousOrder) {
        super.retainPreviousOrderState(previousOrder);

        // Only a previous PriceOrder passes its side on; awaitSide is cleared so the next
        // updateImpl does not overwrite the copied side with the default.
        if(previousOrder instanceof PriceOrder) {
            awaitSide = false;
            PriceOrder prevPriceOrder = (PriceOrder)previousOrder;
            updateSide(prevPriceOrder.isBuy());
        }
    }

    protected String composePriceRegex() {
        return PRICE_REGEX_START + getModel().getInstrumentPrecision() + PRICE_REGEX_END;
    }

    public OrderEntryValue getPrice() {
        return price;
    }

    public String getPriceWarning() {
        return price.getWarning();
    }

    public String getPriceError() {
        return price.getError();
    }

    public String getPriceString() {
        return guardPriceWithZero(price.getDecimalValue(), getModel().getInstrumentPrecision());
    }

    protected String guardPriceWithZero(long value, int precision) {
        return LongDecimal.toString(guardLongPriceWithZero(value, precision));
    }

    protected long guardLongPriceWithZero(long value, int precision) {
        // NaN, infinite or negative values become zero at the given precision; zero and positive
        // values pass through, so a negative margin shows as zero.
        if(LongDecimal.isNaN(value) || LongDecimal.isInfinite(value) || LongDecimal.sign(value) < 0)
            value = LongDecimal.compose(0.0, precision, precision);
        return value;
    }

    public OrderEntryValue getMarginAccCcy() {
        return marginAccCcy;
    }

    public String getMarginAccCcyString() {
        return guardPriceWithZero(marginAccCcy.getDecimalValue(), MARGIN_PRECISION);
    }

    public OrderEntryValue getMarginOrderCcy() {
        return marginOrderCcy;
    }

    public String getMarginOrderCcyString() {
        return guardPriceWithZero(marginOrderCcy.getDecimalValue(), MARGIN_PRECISION);
    }

    public OrderEntryValue getPurchasedSecuritiesAccCcy() {
        return purchasedSecuritiesAccCcy;
    }

    public String getPurchasedSecuritiesAccCcyString() {
        return guardPriceWithZero(purchasedSecuritiesAccCcy.getDecimalValue(), MARGIN_PRECISION);
    }

    public String getMarginError() {
        return marginAccCcy.getError();
    }

    public OrderEntryValue getPurchasedSecuritiesOrderCcy() {
        return purchasedSecuritiesOrderCcy;
    }

    public String getPurchasedSecuritiesOrderCcyString() {
        return guardPriceWithZero(purchasedSecuritiesOrderCcy.getDecimalValue(), MARGIN_PRECISION);
    }

    public boolean setBuy(boolean buy) {
        // dirChanged is taken before doUpdateSide overwrites buy. Unlike updateSide, this path
        // resets and refreshes the price and validates even when the side is unchanged, and does
        // not call the listener's directionChanged.
        boolean dirChanged = this.buy != buy;
        doUpdateSide(buy);
        onBuyUpdated(buy);
        getModel().validate();
        return dirChanged;
    }

    public boolean setPrice(String value) {
        // clearPrimaryList can be overridden to drop more values, so price is added back
        // afterwards to keep it in the primary list.
        clearPrimaryList();
        getPrimaryValuesList().add(price);

        //calculate if new value is valid
        boolean accepted = price.setNewValueFromInput(side(), value, composePriceRegex());

        // A rejected input skips the update hook, the manual-change flag and validation, and
        // returns false.
        if(accepted) {
            onPriceUpdated(true);
            price.setManuallyChanged(true);
            getModel().validate();
            return true;
        } else {
            return false;
        }
    }

    public void updateStateWithPrice(long price) {
        // Goes through setPrice, so a programmatic price gets the same pattern check, update hook,
        // manual-change flag and validation as typed input.
        String text = LongDecimal.toString(price);
        setPrice(text);
    }

    public boolean isPriceChangeable() {
        return price.isEditable();
    }

    public boolean isSideChangeable() {
        return sideChangeable;
    }

    protected void onBuyUpdated(boolean buy) {
        clearPrimaryList();
        getPrimaryValuesList().add(price);

        // Each side change, including one to the same side through setBuy, resets the price value
        // and refreshes it.
        price.reset();
        price.refresh(side());
    }

    public void stepPrice(boolean increase) {
        stepPrice(increase, false);
    }

    public void stepPrice(boolean increase, boolean shift) {
        // Steps only editable prices. The current display string is fed back in first, so a NaN or
        // negative price becomes zero through guardPriceWithZero before step moves it in the
        // chosen direction.
        if(price.isEditable()) {
            clearPrimaryList();
            getPrimaryValuesList().add(price);

            price.setNewValueFromInput(side(), getPriceString(), composePriceRegex());
            price.step(side(), increase, composePriceRegex(), shift);
            price.setManuallyChanged(true);
            getModel().validate();
        }
    }

    public void setPriceMinIncrement(double minIncrement) {
        price.setMinIncrement(minIncrement);
    }

    @Override
    protected SizedOrderValidationParamsTO extractSizedParamsForQuantity(OrderValidationParamsTO params) {
        return extractPricedParams(params);
    }

    @Override
    protected void onQuantityChanged() {
        String integrationStrategy = getIntegrationStrategy();
        // Only the RULE_BASED integration strategy refreshes the price on a quantity change; any
        // other strategy, including null, leaves it alone.
        if ("RULE_BASED".equals(integrationStrategy)) {
            clearPrimaryList();
            getPrimaryValuesList().add(price);

            price.refresh(side());
        }
    }

    protected String priceError(boolean rightSlot, OrderErrorStringProvider strings) {
        return strings.priceError(rightSlot);
    }

    @Override
    public String buildErrorWithBounds(OrderEntryValue value, String strBounds) {
        // Price bounds are parsed with the instrument precision and pip size; the prefix comes
        // from priceError, chosen by whether the bound is relative, and the parsed text follows
        // after a space. Only the account-currency margin gets the fixed text; other values,
        // including the order-currency margin, use the parent's message.
        if(value == price) {
            OrderEditorModel model = getModel();
            OrderErrorStringProvider strings = model.getStringProvider();
            PriceBoundsParseResult priceBoundParseResult = model.getOrderFactory().getValueParser().parsePriceBound(strBounds, strings, model.getInstrumentPrecision(), model.getPipSize());
            return priceError(priceBoundParseResult.isRelative(), strings) + " " + priceBoundParseResult.getStrResult();
        } else
        if(value == marginAccCcy) {
            return "Required margin must be " + strBounds;
        } else {
            return super.buildErrorWithBounds(value, strBounds);
        }
    }

    /**
     * Stores the side and ends waiting for a default, without touching the price or notifying
     * anyone.
     */
    private void doUpdateSide(boolean buy) {
        this.awaitSide = false;
        this.buy = buy;
    }

    /**
     * Full side change: stores it, resets and refreshes the price, then notifies the editor
     * listener; the model is not validated here.
     */
    protected void updateSide(boolean buy) {
        doUpdateSide(buy);
        onBuyUpdated(buy);
        getModel().getOrderEditorListener().directionChanged(this);
    }

    protected OrderEntryValue getPriceValue() {
        return price;
    }
}

/*
 * Models an attached order whose price, offset and pl are three linked entry values, each bounding
 * the other two through buy and sell rule checkers chosen by side. Either the price or the offset
 * is the master, the single primary value the user drives, while the others are derived.
 * updateImpl loads every rule from the validation params and, on its first call only, applies the
 * default master. updateMasterOffset rebuilds the primary list and resets the non-master value.
 * With the "RULE_BASED" strategy, side and quantity changes re-apply the current master and
 * refresh it.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.api.editor.template.AttachOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.validation.AttachOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.OrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.PricedOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.SizedOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.order.OrderIssuePreferencesTO;
import com.fenvetro.dxmarket.api.order.attached.AttachedPreferencesTO;
import com.fenvetro.dxmarket.api.order.validation.BinaryParameterRuleChecker;
import com.fenvetro.dxmarket.api.order.validation.ParameterRuleChecker;
import com.fenvetro.dxmarket.api.order.validation.ParameterRuleTO;
import com.fenvetro.dxmarket.client.model.order.OrderData;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.base.i18n.OrderErrorStringProvider;
import com.fenvetro.dxmarket.client.model.order.base.value.OrderEntryValue;
import com.fenvetro.mobtr.api.LongDecimal;

public abstract class AttachedOrder extends PriceOrder {
    /**
     * Codes returned by getMasterValue, telling callers whether the price or the offset is the
     * master.
     */
    public static final int MASTER_PRICE = 1;
    public static final int MASTER_OFFSET = 2;

    private final OrderEntryValue offset;
    private final OrderEntryValue pl;
    /**
     * Stored as a decimal long; updated through updateParentPrice, which also refreshes the
     * primary values.
     */
    private long parentPrice;

    /**
     * True while the offset is the master value; false while the price is.
     */
    private boolean masterOffset;

    /**
     * Bounds the offset on its own; its rule is loaded from the price offset rule in updateImpl.
     */
    private final ParameterRuleChecker offsetRule = new BinaryParameterRuleChecker();

    /**
     * Each slaveXRuleOfY pair bounds value X when Y drives it, with one checker per side; none has
     * a rule until updateImpl runs.
     */
    private final ParameterRuleChecker slavePriceBuyRuleOfOffset = new BinaryParameterRuleChecker();
    private final ParameterRuleChecker slavePriceSellRuleOfOffset = new BinaryParameterRuleChecker();

    private final ParameterRuleChecker slaveBuyPriceRuleOfPl = new BinaryParameterRuleChecker();
    private final ParameterRuleChecker slaveSellPriceRuleOfPl = new BinaryParameterRuleChecker();

    private final ParameterRuleChecker slaveBuyPlRuleOfPrice = new BinaryParameterRuleChecker();
    private final ParameterRuleChecker slaveSellPlRuleOfPrice = new BinaryParameterRuleChecker();

    private final ParameterRuleChecker slavePlBuyRuleOfOffset = new BinaryParameterRuleChecker();
    private final ParameterRuleChecker slavePlSellRuleOfOffset = new BinaryParameterRuleChecker();

    private final ParameterRuleChecker slaveOffsetBuyRuleOfPl = new BinaryParameterRuleChecker();
    private final ParameterRuleChecker slaveOffsetSellRuleOfPl = new BinaryParameterRuleChecker();

    private final ParameterRuleChecker slaveOffsetBuyRuleOfPrice = new BinaryParameterRuleChecker();
    private final ParameterRuleChecker slaveOffsetSellRuleOfPrice = new BinaryParameterRuleChecker();

    /**
     * Passed to pl as both its buy and its sell checker, so pl is bounded the same way on either
     * side.
     */
    private final ParameterRuleChecker defaultPlRule = new BinaryParameterRuleChecker();
    /**
     * Read once from the factory; it sets how offsets are shown, parsed and put into error bounds.
     */
    private final boolean offsetAsPips;
    /**
     * Stays true until the first updateImpl, or a retained offset-master state, has settled which
     * value is master.
     */
    private boolean awaitDefaultMaster = true;

    public AttachedOrder(OrderEditorModel model, int type) {
        super(model, type);
        offsetAsPips = model.getOrderFactory().isShowOffsetAsPips();
        // Every checker gets the same mode, so bounds violations are handled alike across all
        // three values.
        int violatedBoundsMode = model.getOrderFactory().getViolatedBoundsMode();
        offsetRule.setViolatedBoundsMode(violatedBoundsMode);
        slavePriceBuyRuleOfOffset.setViolatedBoundsMode(violatedBoundsMode);
        slavePriceSellRuleOfOffset.setViolatedBoundsMode(violatedBoundsMode);
        slaveOffsetBuyRuleOfPrice.setViolatedBoundsMode(violatedBoundsMode);
        slaveOffsetSellRuleOfPrice.setViolatedBoundsMode(violatedBoundsMode);
        slaveBuyPriceRuleOfPl.setViolatedBoundsMode(violatedBoundsMode);
        slaveSellPriceRuleOfPl.setViolatedBoundsMode(violatedBoundsMode);
        slaveOffsetBuyRuleOfPl.setViolatedBoundsMode(violatedBoundsMode);
        slaveOffsetSellRuleOfPl.setViolatedBoundsMode(violatedBoundsMode);
        slavePlBuyRuleOfOffset.setViolatedBoundsMode(violatedBoundsMode);
        slavePlSellRuleOfOffset.setViolatedBoundsMode(violatedBoundsMode);
        slaveBuyPlRuleOfPrice.setViolatedBoundsMode(violatedBoundsMode);
        slaveSellPlRuleOfPrice.setViolatedBoundsMode(violatedBoundsMode);
        defaultPlRule.setViolatedBoundsMode(violatedBoundsMode);

        // Offset starts at precision 0; the instrument precision is set in updateImpl or
        // retainPreviousOrderState before it is used.
        offset = new OrderEntryValue(offsetRule, 0, new AttachOffsetValueListener(this), getParamsResolver());
        // Precision 2 matches the two-decimal pl regex and the formatting in getPlString and
        // getPlLong.
        pl = new OrderEntryValue(defaultPlRule, defaultPlRule, 2, new AttachPlValueListener(this), getParamsResolver());

        // Each of the three values is linked to both others, so an edit to any one can re-bound
        // the remaining two.
        pl.addDependentValue(offset, slaveOffsetBuyRuleOfPl, slaveOffsetSellRuleOfPl);
        pl.addDependentValue(getPriceValue(), slaveBuyPriceRuleOfPl, slaveSellPriceRuleOfPl);
        offset.addDependentValue(getPriceValue(), slavePriceBuyRuleOfOffset, slavePriceSellRuleOfOffset);
        offset.addDependentValue(pl, slavePlBuyRuleOfOffset, slavePlSellRuleOfOffset);
        getPriceValue().addDependentValue(offset, slaveOffsetBuyRuleOfPrice, slaveOffsetSellRuleOfPrice);
        getPriceValue().addDependentValue(pl, slaveBuyPlRuleOfPrice, slaveSellPlRuleOfPrice);
    }

    protected abstract String offsetError(OrderErrorStringProvider errorStringProvider);

    protected abstract AttachOrderTemplateTO constructEmptyTemplate();

    @Override
    protected PricedOrderValidationParamsTO extractPricedParams(OrderValidationParamsTO paramsTO) {
        // The cast throws ClassCastException if the params are not priced params.
        return (PricedOrderValidationParamsTO) paramsTO;
    }

    protected ParameterRuleTO extractBuyPriceRule(OrderIssuePreferencesTO preferencesTO) {
        return ((AttachedPreferencesTO) preferencesTO).getBuyPriceRule();
    }

    protected ParameterRuleTO extractSellPriceRule(OrderIssuePreferencesTO preferencesTO) {
        return ((AttachedPreferencesTO) preferencesTO).getSellPriceRule();
    }

    @Override
    protected SizedOrderValidationParamsTO extractSizedParamsForQuantity(OrderValidationParamsTO paramsTO) {
        // Priced params are returned as sized params, so quantity checks read the same priced
        // object.
        return extractPricedParams(paramsTO);
    }

    @Override
    protected void onPriceUpdated(boolean userInput) {
        // A price typed by the user makes the price the master; programmatic price updates leave
        // the master unchanged.
        if (userInput)
            updateMasterOffset(false);
    }

    @Override
    public void retainPreviousOrderState(OrderData previousOrder) {
        super.retainPreviousOrderState(previousOrder);
        // Only a previous order whose offset was the master passes its offset on; a price-master
        // order leaves the default choice to updateImpl.
        if (previousOrder instanceof AttachedOrder) {
            AttachedOrder attachedOrder = (AttachedOrder) previousOrder;
            if (attachedOrder.masterOffset) {
                awaitDefaultMaster = false;
                // Precision is set first so the copied offset string is parsed at the instrument
                // precision and revalidated for the current side.
                offset.setPrecision(getModel().getInstrumentPrecision());
                offset.setNewValueFromInput(side(), LongDecimal.toString(attachedOrder.offset.getDecimalValue()), composePriceRegex());
                // Clearing awaitDefaultMaster above keeps updateImpl from replacing this master
                // with the default.
                updateMasterOffset(true);
            }
        }
    }

    @Override
    protected void clearPrimaryList() {
        // Offset and pl are removed along with whatever the parent clears, so callers can add back
        // a single primary value.
        super.clearPrimaryList();
        getPrimaryValuesList().remove(offset);
        getPrimaryValuesList().remove(pl);
    }

    @Override
    protected void onBuyUpdated(boolean userInput) {
        // Outside the "RULE_BASED" strategy a side change does nothing here. Re-applying the
        // unchanged master rebuilds the list without notifying the listener.
        if ("RULE_BASED".equals(getIntegrationStrategy())) {
            updateMasterOffset(masterOffset);
            if (masterOffset)
                offset.refresh(side());
            else {
                // The price is reset before the refresh, so its value is recomputed for the new
                // side.
                getPriceValue().reset();
                getPriceValue().refresh(side());
            }
        }
    }

    @Override
    protected void onQuantityChanged() {
        if ("RULE_BASED".equals(getIntegrationStrategy())) {
            updateMasterOffset(masterOffset);
            if (masterOffset)
                offset.refresh(side());
            else {
                // Unlike a side change, a quantity change refreshes the price without resetting it
                // first.
                getPriceValue().refresh(side());
            }
        }
    }

    public String getPlError() {
        return pl.getError();
    }

    public String getOffsetErrorString() {
        return offset.getError();
    }

    public String getOffsetString() {
        long offsetValue = offset.getDecimalValue();
        // In pips the offset is scaled by ten to the pip size and shown with no decimals; with pip
        // size 4, an offset of 0.0015 gives 15.
        if (offsetAsPips) {
            return guardPriceWithZero(LongDecimal.compose(Math.pow(10.0, getModel().getPipSize()) * LongDecimal.toDouble(offsetValue), 0, 0), 0);
        } else
            return guardPriceWithZero(offsetValue, getModel().getInstrumentPrecision());
    }

    long getDecimalOffset() {
        return offset.getDecimalValue();
    }

    public String getPlString() {
        return guardPriceWithZero(pl.getDecimalValue(), 2);
    }

    long getDecimalPl() {
        return pl.getDecimalValue();
    }

    @Override
    public String getPriceString() {
        return guardPriceWithZero(getPriceValue().getDecimalValue(), getModel().getInstrumentPrecision());
    }

    public long getParentPrice() {
        return parentPrice;
    }

    long getDecimalParentPrice() {
        return parentPrice;
    }

    /**
     * Same value as getPlString, formatted at two decimals, but returned as a long.
     */
    public long getPlLong() {
        return guardLongPriceWithZero(pl.getDecimalValue(), 2);
    }

    public boolean setPl(String plStr) {
        // pl becomes the sole primary value, yet masterOffset keeps its value and the listener is
        // not told.
        clearPrimaryList();
        getPrimaryValuesList().add(pl);

        // Accepts an optional sign, up to eight integer digits and up to two decimals; the model
        // is revalidated only when the input is accepted.
        boolean valid = pl.setNewValueFromInput(side(), plStr, "^[-+]?[0-9]{0,8}(\\.[0-9]{0,2})?$");
        if (valid)
            getModel().validate();
        return valid;
    }

    void updateParentPrice(long parentPrice) {
        this.parentPrice = parentPrice;
        // Refreshing the primary values makes the derived values follow the new parent price.
        refreshPrimaryValues();
    }

    public void stepPl(boolean increment) {
        stepPl(increment, false);
    }

    public void stepPl(boolean increment, boolean fast) {
        clearPrimaryList();
        getPrimaryValuesList().add(pl);

        // The shown pl string is re-entered first, so the step starts from the displayed
        // two-decimal value; validation runs whatever the step does.
        pl.setNewValueFromInput(side(), getPlString(), "^[-+]?[0-9]{0,8}(\\.[0-9]{0,2})?$");
        pl.step(side(), increment, "^[-+]?[0-9]{0,8}(\\.[0-9]{0,2})?$", fast);
        getModel().validate();
    }

    public OrderEntryValue getOffset() {
        return offset;
    }

    public OrderEntryValue getPl() {
        return pl;
    }

    public boolean isMasterOffset() {
        return masterOffset;
    }

    public boolean setOffset(String offsetStr) {
        int precision = getModel().getInstrumentPrecision();
        if (offsetAsPips) {
            try {
                // The reverse of getOffsetString: with pip size 4, "15" becomes 0.0015 at
                // instrument precision. Text that does not parse as a number is passed on
                // unchanged and the price regex decides it.
                offsetStr = LongDecimal.toString(LongDecimal.compose(Double.parseDouble(offsetStr) * Math.pow(0.1, getModel().getPipSize()), precision, precision));
            } catch (NumberFormatException ignore) {
            }
        }
        // Switching to offset master before setting the value resets the price, so it is derived
        // again from the new offset.
        updateMasterOffset(true);
        boolean valid = offset.setNewValueFromInput(side(), offsetStr, composePriceRegex());
        if (valid)
            getModel().validate();
        return valid;
    }

    @Override
    public String buildErrorWithBounds(OrderEntryValue entryValue, String error) {
        OrderEditorModel model = getModel();
        OrderErrorStringProvider errorStringProvider = model.getStringProvider();
        // The values are compared by identity; offset bounds use zero decimals in pips mode and
        // the instrument precision otherwise, while pl bounds use two.
        if (entryValue == offset) {
            return offsetError(errorStringProvider) + " " + model.getOrderFactory().getValueParser().parseOffsetBound(error, errorStringProvider,
                    offsetAsPips ? 0 : model.getInstrumentPrecision(), model.getPipSize());
        } else if (entryValue == pl) {
            return errorStringProvider.plAmount() + " "
                    + model.getOrderFactory().getValueParser().parsePriceBound(error, errorStringProvider, 2, 0).getStrResult();
        }
        return super.buildErrorWithBounds(entryValue, error);
    }

    @Override
    protected int getSimpleOrderViolatedBoundsMode() {
        return getModel().getOrderFactory().getViolatedBoundsMode();
    }

    @Override
    public void disableDependencies() {
        super.disableDependencies();
        // On top of the parent's dependencies, pl and offset drop their rules and dependents, so
        // their edits no longer re-bound the other values.
        pl.getDependantRules().clear();
        pl.getDependantValues().clear();

        offset.getDependantRules().clear();
        offset.getDependantValues().clear();
    }

    @Override
    protected void updateImpl(OrderValidationParamsTO paramsTO) {
        offset.setPrecision(getModel().getInstrumentPrecision());
        AttachOrderValidationParamsTO attachParams = (AttachOrderValidationParamsTO) paramsTO;
        // All attached rules are loaded before super.updateImpl runs.
        offsetRule.setRule(attachParams.getPriceOffsetRule());
        slaveOffsetBuyRuleOfPrice.setRule(attachParams.getSlaveBuyOffsetRuleOfPrice());
        slaveOffsetSellRuleOfPrice.setRule(attachParams.getSlaveSellOffsetRuleOfPrice());
        slavePriceBuyRuleOfOffset.setRule(attachParams.getSlaveBuyPriceRuleOfOffset());
        slavePriceSellRuleOfOffset.setRule(attachParams.getSlaveSellPriceRuleOfOffset());

        slaveOffsetBuyRuleOfPl.setRule(attachParams.getSlaveBuyOffsetRuleOfPl());
        slaveOffsetSellRuleOfPl.setRule(attachParams.getSlaveSellOffsetRuleOfPl());
        slavePlBuyRuleOfOffset.setRule(attachParams.getSlaveBuyPlRuleOfOffset());
        slavePlSellRuleOfOffset.setRule(attachParams.getSlaveSellPlRuleOfOffset());
        slaveBuyPriceRuleOfPl.setRule(attachParams.getSlaveBuyPriceRuleOfPl());
        slaveSellPriceRuleOfPl.setRule(attachParams.getSlaveSellPriceRuleOfPl());
        slaveBuyPlRuleOfPrice.setRule(attachParams.getSlaveBuyPlRuleOfPrice());
        slaveSellPlRuleOfPrice.setRule(attachParams.getSlaveSellPlRuleOfPrice());
        defaultPlRule.setRule(attachParams.getPlRule());

        super.updateImpl(paramsTO);
        // The default master from the params is applied at most once; later updates keep whatever
        // master is current.
        if (awaitDefaultMaster) {
            updateMasterOffset(attachParams.isPriceOffsetMasterByDefault());
            awaitDefaultMaster = false;
        }
    }

    protected void updateMasterOffset(boolean offsetMaster) {
        // Worked case: with masterOffset false, updateMasterOffset(true) puts only offset in the
        // primary list, resets the price and notifies the listener once; a repeat call with true
        // rebuilds the list but does not notify.
        boolean offsetMasterChanged = offsetMaster != masterOffset;
        masterOffset = offsetMaster;
        clearPrimaryList();
        if (offsetMaster) {
            getPrimaryValuesList().add(offset);
            getPriceValue().reset();
        } else {
            getPrimaryValuesList().add(getPriceValue());
            offset.reset();
        }
        if (offsetMasterChanged) {
            getModel().getOrderEditorListener().masterValueUpdated(this);
        }
    }

    public int getMasterValue() {
        return masterOffset ? MASTER_OFFSET : MASTER_PRICE;
    }

    public boolean isAwaitDefaultMaster() {
        return awaitDefaultMaster;
    }
}

/*
 * Holds the state and behaviour shared by every order in the editor: a quantity value stored in
 * lots, the instrument's lot size and increment settings, and a backend connector chosen by
 * integration strategy. User input arrives in absolute units through setQuantity or stepQuantity,
 * is converted to lots, and then triggers model.validate(). Validation requests, server updates
 * and validate() all go through the current connector, which is rebuilt whenever the strategy
 * changes or server validation details arrive. Subclasses supply the update and size-extraction
 * logic and may override side(), isBuy() and onQuantityChanged().
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorRequest;
import com.fenvetro.dxmarket.api.editor.OrderValidationDetailsTO;
import com.fenvetro.dxmarket.api.editor.template.OrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.validation.OrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.SizedOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.order.validation.BinaryParameterRuleChecker;
import com.fenvetro.dxmarket.api.order.validation.ParameterRuleChecker;
import com.fenvetro.dxmarket.client.model.order.OrderData;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.ServerErrorResolver;
import com.fenvetro.dxmarket.client.model.order.base.i18n.OrderErrorStringProvider;
import com.fenvetro.dxmarket.client.model.order.base.value.ErrorBuilder;
import com.fenvetro.dxmarket.client.model.order.base.value.OrderEntryValue;
import com.fenvetro.dxmarket.client.model.order.base.value.OrderEntryValueParamsResolver;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.util.ArrayList;

public abstract class AbstractOrder implements OrderData, ErrorBuilder {
    /**
     * Whole multiples of 1000 print in short form, so 5000 gives "5K" and 2500 prints through
     * LongDecimal.toString; a zero lot size also passes the test and gives "0K".
     */
    private static String formatLotSize(long lotSize2) {
        double lotSizeValue = LongDecimal.toDouble(lotSize2);
        // whole thousands are shown in the short "K" form
        if ((long) LongDecimal.toDouble(lotSize2) % 1000 != 0) {
            return LongDecimal.toString(lotSize2);
        }
        return String.valueOf((long) Math.rint(lotSizeValue / 1000)) + "K";
    }
    /**
     * Values refreshed together by refreshPrimaryValues; the constructor adds quantity, and
     * subclasses reach the list through getPrimaryValuesList.
     */
    private final ArrayList primaryValuesList = new ArrayList();
    protected final ParameterRuleChecker qtyRuleChecker = new BinaryParameterRuleChecker();
    protected final OrderEntryValue quantity;

    private final OrderEntryValueParamsResolver paramsResolver;
    private final int minIncrementMode;

    private final OrderEditorModel model;
    private final int orderType;
    private long lotSize;
    private int amountPrecision;
    private double amountIncrement;
    private double minOrderIncrement;

    /**
     * The default resolver shows the server's message text unchanged until setServerErrorResolver
     * replaces it.
     */
    private ServerErrorResolver serverErrorResolver = new ServerErrorResolver() {
        @Override
        public String resolve(ErrorTO error) {
            return error.getMessage();
        }
    };

    private String integrationStrategy = "RULE_BASED";

    private OrderEditBackendConnector backendConnector;

    public AbstractOrder(OrderEditorModel model, int orderType) {
        this.orderType = orderType;
        this.model = model;
        this.minIncrementMode = model.getOrderFactory().getMinIncrementMode();
        // The resolver is built before quantity because the quantity value is constructed with it.
        this.paramsResolver = new DefaultOrderEntryParameterResolver(this);
        quantity = new OrderEntryValue(qtyRuleChecker,
                model.getOrderFactory().getQuantityPrecision(),
                new QuantityValueListener(this, model),
                paramsResolver);
        primaryValuesList.add(quantity);
        // The connector is created last, once quantity exists; it gets null error details here and
        // is initialised with init().
        assignIntegrationStrategy("RULE_BASED");
    }

    public void assignIntegrationStrategy(String strategy) {
        this.integrationStrategy = strategy;
        // Each call discards the previous connector, so validate and makeValidationRequest always
        // use the most recently assigned strategy.
        backendConnector = OrderEditBackendConnectorCreator.create(strategy, this, null);
        backendConnector.init();
    }

    @Override
    public String buildErrorWithBounds(OrderEntryValue value, String type) {
        // Only the quantity value has a bound message; any other value gets an empty string, and
        // the bound is parsed against the current lot size.
        if (value == quantity) {
            OrderErrorStringProvider stringProvider = model.getStringProvider();
            return stringProvider.quantityError() + " " + model.getOrderFactory().getValueParser()
                    .parseQuantityBound(type, stringProvider, lotSize);
        }
        return "";
    }

    @Override
    public String buildErrorWithMinIncrement(OrderEntryValue value, String type) {
        if (value == quantity) {
            return model.getStringProvider().quantityIncrementError() + " " +
                    model.getOrderFactory().getValueParser().parseIncrement(type, lotSize);
        }
        return "";
    }

    public int getAmountPrecision() {
        return amountPrecision;
    }

    long getDecimalLotSize() {
        return lotSize;
    }

    protected long getDecimalQuantity() {
        long value = quantity.getDecimalValue();
        // In mode 1 the stored value counts increments, so 3 with an amount increment of 0.5
        // becomes 1.5, rounded to amountPrecision; other modes return the raw value.
        if (minIncrementMode == 1) {
            double doubleValue = LongDecimal.toDouble(value) * amountIncrement;
            value = LongDecimal.compose(doubleValue,
                    amountPrecision, amountPrecision);
        }
        return value;
    }

    public String getIntegrationStrategy() {
        return integrationStrategy;
    }

    public String getLotSize() {
        return formatLotSize(lotSize);
    }

    public double getMinOrderIncrement() {
        return minOrderIncrement;
    }

    public OrderEditorModel getModel() {
        return model;
    }

    public String getMultipliedLotSize() {
        // The lot size is scaled by the increment and rounded to a whole number before formatting,
        // so a lot of 1000 with an increment of 5 shows "5K".
        return formatLotSize(LongDecimal.compose(LongDecimal.toDouble(lotSize) * amountIncrement,
                0, 0));
    }

    public double getNextQuantityValue(boolean increase) {
        return getNextQuantityValue(increase, false);
    }

    @Override
    public int getOrderType() {
        return orderType;
    }

    protected OrderEntryValueParamsResolver getParamsResolver() {
        return paramsResolver;
    }

    protected ArrayList getPrimaryValuesList() {
        return primaryValuesList;
    }

    public String getQuantityError() {
        return quantity.getError();
    }

    public String getQuantityString() {
        // Quantity is kept in lots, so the displayed amount multiplies it back by the lot size;
        // 2.5 lots of 1000 gives 2500 at amountPrecision.
        double value =  LongDecimal.toDouble(lotSize) * LongDecimal.toDouble(quantity.getDecimalValue());
        return LongDecimal.toString(LongDecimal.compose(value, amountPrecision, amountPrecision));
    }

    protected OrderEntryValue getQuantityValue() {
        return quantity;
    }

    public ServerErrorResolver getServerErrorResolver() {
        return serverErrorResolver;
    }

    @Override
    public boolean isBuy() {
        return true;
    }

    public boolean isQuantityEditable() {
        return quantity.isEditable();
    }

    @Override
    public void makeValidationRequest(OrderEditorRequest request) {
        backendConnector.prepareRequest(request);
    }

    public void quantityModified(boolean wasManualInput) {
        getQuantityValue().setManuallyChanged(wasManualInput);
    }

    protected void refreshPrimaryValues() {
        for (int i = 0; i < primaryValuesList.size(); i++) {
            ((OrderEntryValue) primaryValuesList.get(i)).refresh(side());
        }
    }

    @Override
    public void retainPreviousOrderState(OrderData order) {
        // State is copied only from another AbstractOrder; any other OrderData is ignored.
        if(order instanceof AbstractOrder) {
            AbstractOrder o = (AbstractOrder) order;
            // Instrument data is applied before the quantity so that setQuantity divides the
            // absolute amount by the copied lot size.
            updateInstrumentData(o.lotSize, o.amountIncrement,
                    o.amountPrecision, o.getMinOrderIncrement());
            setQuantity(o.getQuantityString());
        }
    }

    protected void setAmountPrecision(int amountPrecision) {
        this.amountPrecision = amountPrecision;
    }

    protected void setLotSize(long lotSize) {
        this.lotSize = lotSize;
    }

    public void setMinOrderIncrement(double minOrderIncrement) {
        this.minOrderIncrement = minOrderIncrement;
    }

    /**
     * Input is an absolute amount, first parsed with the quantity regex, then divided by the lot
     * size and rounded to the quantity precision, so "2500" with a lot of 1000 is stored as 2.5.
     * The method returns true, runs the hook, marks the value manual and validates only when both
     * parses report a change.
     */
    public boolean setQuantity(String newValue) {
        boolean changed = quantity.setNewValueFromInput(side(), newValue,
                model.getOrderFactory().getQuantityRegex());
        if (changed) {
            double decimalQuantity = LongDecimal.toDouble(quantity.getDecimalValue());
            double lotSize = LongDecimal.toDouble(this.lotSize);
            double value = decimalQuantity / lotSize;
            int quantityPrecision = model.getOrderFactory().getQuantityPrecision();
            long newValueLotSizeless = LongDecimal.compose(value,
                    quantityPrecision,
                    quantityPrecision);
            String newValueString = LongDecimal.toString(newValueLotSizeless);
            changed = quantity.setNewValueFromInput(side(), newValueString, model.getOrderFactory().getQuantityRegex());
            if (changed) {
                onQuantityChanged();
                quantity.setManuallyChanged(true);
                model.validate();
            }
        }
        return changed;
    }

    public void setServerErrorResolver(ServerErrorResolver serverErrorResolver) {
        this.serverErrorResolver = serverErrorResolver;
    }

    protected int side() {
        // Buy maps to side 0 and sell to side 1; that index is passed to every quantity operation.
        return isBuy() ? 0 : 1;
    }

    public void stepQuantity(boolean increase) {
        stepQuantity(increase, false);
    }

    @Override
    public OrderTemplateTO toTemplate(boolean withValues) {
        return RBOrderBridge.INSTANCE.toTemplate(this, withValues);
    }

    @Override
    public void updateWith(OrderValidationDetailsTO errorDetails) {
        // Server validation details rebuild the connector under the current strategy; this path
        // calls update() rather than init().
        backendConnector = OrderEditBackendConnectorCreator.create(integrationStrategy, this, errorDetails);
        backendConnector.update();
    }

    @Override
    public final boolean validate() {
        return backendConnector.validate();
    }

    protected abstract void updateImpl(OrderValidationParamsTO errorDetails);

    protected abstract SizedOrderValidationParamsTO extractSizedParamsForQuantity(OrderValidationParamsTO errorDetails);

    public double getNextQuantityValue(boolean increase, boolean forStepper) {
        return quantity.getNextQuantityValue(side(), increase, forStepper);
    }

    protected void onQuantityChanged() {}

    public void stepQuantity(boolean increase, boolean forStepper) {
        // A non-editable quantity ignores stepping entirely, with no validation.
        if (isQuantityEditable()) {
            quantity.step(side(), increase, model.getOrderFactory().getQuantityRegex(),
                    forStepper);
            quantity.setManuallyChanged(true);
            model.validate();
        }
    }

    protected void updateInstrumentData(long lotSize, double amountIncrement, int amountPrecision, double minOrderIncrement) {
        // Only a change in lot size, increment or precision triggers the update; a new
        // minOrderIncrement alone is not applied.
        if (this.lotSize != lotSize ||
                this.amountIncrement != amountIncrement ||
                this.amountPrecision != amountPrecision) {

            this.lotSize = lotSize;
            this.amountIncrement = amountIncrement;
            this.amountPrecision = amountPrecision;

            // In mode 2 the amount increment becomes the quantity's step size.
            if (minIncrementMode == 2) {
                quantity.setMinIncrement(amountIncrement);
            }
            setMinOrderIncrement(minOrderIncrement);
            quantity.setMinOrderIncrement(getMinOrderIncrement());
            // Listeners hear about the change after the quantity has received the new minimum
            // order increment.
            model.getOrderEditorListener().quantityParamsChanged(this);
        }
    }
}

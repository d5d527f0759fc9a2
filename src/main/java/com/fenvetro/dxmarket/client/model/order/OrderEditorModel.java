/*
 * Keeps the client-side state of one order editor and keeps it in step with a server live object.
 * setLiveObject subscribes this model, updateValidationRequest sends the current OrderData as a
 * request, and dataChanged routes each response to onValidationResponse or onErrorResponse. After
 * each request is sent, the next validation response fills the editor parameters through the
 * OrderDataFactory and fires the listener's firstUpdate. The instrument, precision, pip size,
 * rate, position and insurance caches always reflect the latest validation response.
 * changeOrderType must run first to create OrderData; until then no request is sent and responses
 * are ignored.
 */
package com.fenvetro.dxmarket.client.model.order;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorContextTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorParametersTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorRequest;
import com.fenvetro.dxmarket.api.editor.OrderEditorResponse;
import com.fenvetro.dxmarket.api.editor.OrderEditorResponseVisitor;
import com.fenvetro.dxmarket.api.editor.OrderIssueDetailsTO;
import com.fenvetro.dxmarket.api.editor.OrderValidationDetailsTO;
import com.fenvetro.dxmarket.api.insurance.InstrumentInsuranceOfferTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.model.instrument.InstrumentUtils;
import com.fenvetro.dxmarket.client.model.lo.OrderEditorLO;
import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder;
import com.fenvetro.dxmarket.client.model.order.base.i18n.OrderErrorStringProvider;
import com.fenvetro.dxmarket.client.model.order.base.listeners.EmptyOrderEditorListener;
import com.fenvetro.dxmarket.client.model.order.base.listeners.OrderEditorListener;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.TransferObject;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

/**
 * Implements both the live object listener and the response visitor, so it receives server updates
 * and handles their contents itself.
 */
public class OrderEditorModel implements LiveObjectListener, OrderEditorResponseVisitor {

    /**
     * Shared no-op listener used whenever none is set, so calls on orderEditorListener never need
     * a null check.
     */
    private final static OrderEditorListener EMPTY_LISTENER = new EmptyOrderEditorListener();

    // order state to update
    private OrderData orderData;

    // null if no connection to server specified
    private OrderEditorLO liveObject;

    // editor context (required to make new order, replacement or attaching)
    private final OrderEditorContextTO context;

    // true while waiting for the first validation response that loads the defaults
    private boolean awaitDefaults = true;

    // editor parameters that can be changed
    private OrderEditorParametersTO parameters = OrderEditorParametersTO.EMPTY;

    /**
     * Never null, because setOrderEditorListener replaces null with EMPTY_LISTENER.
     */
    private OrderEditorListener orderEditorListener = EMPTY_LISTENER;

    private final OrderDataFactory orderFactory;

    private final OrderErrorStringProvider stringProvider;

    // from the last response
    private InstrumentTO instrument = InstrumentTO.EMPTY;
    /**
     * Taken from the last quote: the precision of its bid price, and the pip count of its
     * instrument.
     */
    private int instrumentPrecision;
    private int pipSize;
    private long convertRate;
    private PositionTO position;
    private InstrumentInsuranceOfferTO insuranceOffer;
    private OrderTO order;

    /**
     * Entry limit starts checked and entry stop unchecked; these flags are only read by
     * isOTHEntryLimitOrStopChecked here.
     */
    private boolean entryLimitChecked = true;
    private boolean entryStopChecked = false;

    /**
     * Written only by validate; isOrderDataValid also requires an up-to-date live object.
     */
    private boolean orderDataValid;
    /**
     * Written only by updateRequiredMargin.
     */
    private double requiredMargin;

    public OrderEditorModel(OrderDataFactory orderFactory, OrderEditorContextTO context,
            OrderErrorStringProvider stringProvider) {
        // All three collaborators are final and required; a null argument fails at construction
        // time.
        if (orderFactory == null) {
            throw new IllegalStateException("Order factory can't be null");
        }
        this.orderFactory = orderFactory;
        if (context == null) {
            throw new IllegalStateException("Context can't be null");
        }
        this.context = context;
        if (stringProvider == null) {
            throw new IllegalStateException("String provider can't be null");
        }
        this.stringProvider = stringProvider;
    }

    /**
     * Used by setParameters to reject null parameters.
     */
    private static void checkIfNull(TransferObject to) {
        if (to == null) {
            throw new NullPointerException("null TransferObjects are not allowed");
        }
    }

    /**
     * The listener is notified on every call, even when the value has not changed.
     */
    private void updateValidityState(boolean valid) {
        orderDataValid = valid;
        orderEditorListener.validityStateChanged(this);
    }

    /**
     * Response parts are checked in a fixed priority: validation details, then issue details, then
     * error. The first non-EMPTY part wins, so a response carrying both validation details and an
     * error is handled as validation only. A response with all three EMPTY throws.
     */
    private void visitWith(OrderEditorResponse editorResponse, OrderEditorResponseVisitor visitor) {
        // visit with corresponding visitor
        if (!editorResponse.getValidationDetails().equals(OrderValidationDetailsTO.EMPTY))
            onValidationResponse(editorResponse.getValidationDetails());
        else if (!editorResponse.getIssueDetails().equals(OrderIssueDetailsTO.EMPTY))
            onIssueResponse(editorResponse.getIssueDetails());
        else if (!editorResponse.getError().equals(ErrorTO.EMPTY)) {
            onErrorResponse(editorResponse.getError());
        } else {
            throw new IllegalStateException("Response is empty");
        }
    }

    /**
     * Reselecting the current type returns false and sends nothing. Otherwise the factory builds
     * new OrderData from the previous data, which is null on the first call, and a validation
     * request follows.
     */
    public boolean changeOrderType(int type) {
        if (orderData != null && orderData.getOrderType() == type) {
            return false;
        }
        orderData = orderFactory.newOrderFromType(this, type, orderData);
        updateValidationRequest();
        return true;
    }

    @Override
    public void becomeInactive(LiveObject lo) {
        // do nothing
    }

    @Override
    public void becomeNotUpToDate(LiveObject lo) {
        // do nothing
    }

    @Override
    public void becomeUpToDate(LiveObject lo) {
        // do nothing
    }

    @Override
    public void dataChanged(LiveObject lo) {
        // Responses are skipped until changeOrderType has created orderData, because
        // onValidationResponse writes into it.
        if (orderData != null) {
            visitWith((OrderEditorResponse) lo.getCurrent(), this);
        }
    }

    public OrderEditorContextTO getContext() {
        return context;
    }

    public long getConvertRate() {
        return convertRate;
    }

    public InstrumentTO getInstrument() {
        return instrument;
    }

    public int getInstrumentPrecision() {
        return instrumentPrecision;
    }

    public InstrumentInsuranceOfferTO getInsuranceOffer() {
        return insuranceOffer;
    }

    public OrderEditorLO getLiveObject() {
        return liveObject;
    }

    public OrderTO getOrder() {
        return order;
    }

    public OrderData getOrderData() {
        return orderData;
    }

    public OrderEditorListener getOrderEditorListener() {
        return orderEditorListener;
    }

    public OrderDataFactory getOrderFactory() {
        return orderFactory;
    }

    public OrderEditorParametersTO getParameters() {
        return parameters;
    }

    public int getPipSize() {
        return pipSize;
    }

    public PositionTO getPosition() {
        return position;
    }

    public double getRequiredMargin() {
        return requiredMargin;
    }

    public OrderErrorStringProvider getStringProvider() {
        return stringProvider;
    }

    /**
     * True when the instrument is tradable for the current side, or when an existing order or
     * position is being edited. Requires orderData to be set, since isBuy is read first.
     */
    public boolean isAvailableForNewPositions() {
        return InstrumentUtils.isInstrumentIsTradable(instrument, orderData.isBuy()) ||
                !isNew();
    }

    public boolean isEntryLimitChecked() {
        return entryLimitChecked;
    }

    public boolean isEntryStopChecked() {
        return entryStopChecked;
    }

    /**
     * Null and EMPTY both count as absent for order and position, so a fresh model is new.
     */
    public boolean isNew() {
        return !isPositionModify() && !isOrderModify();
    }

    /**
     * True only when the instrument is out of trading hours and at least one of the entry limit or
     * entry stop flags is set.
     */
    public boolean isOTHEntryLimitOrStopChecked() {
        return InstrumentUtils.isOutOfTradingHours(getInstrument()) &&
                (isEntryLimitChecked() || isEntryStopChecked());
    }

    /**
     * A passing local check still reads as invalid while the live object is missing or not up to
     * date.
     */
    public boolean isOrderDataValid() {
        return liveObject != null && liveObject.isUpToDate() && orderDataValid;
    }

    public boolean isOrderModify() {
        return order != null && !OrderTO.EMPTY.equals(order);
    }

    public boolean isPositionModify() {
        return position != null && !PositionTO.EMPTY.equals(position);
    }

    @Override
    public void onErrorResponse(ErrorTO errorTO) {
        getOrderEditorListener().onGlobalValidationError(errorTO);
    }

    @Override
    public void onIssueResponse(OrderIssueDetailsTO issueDetailsTO) {
        // do nothing
    }

    @Override
    public void onValidationResponse(OrderValidationDetailsTO validationDetailsTO) {
        // Load defaults and start validation
        if (awaitDefaults) {
            // editor parameters are not filled initially, first validation response should set parameters properly
            OrderEditorParametersTO newParameters = (OrderEditorParametersTO) parameters.change();
            // Defaults go into a mutable copy obtained from change(), then replace the stored
            // parameters; no new request is sent for them here.
            orderFactory.updateOrderEditorParams(newParameters, validationDetailsTO);
            parameters = newParameters;
        }
        // update local cache
        insuranceOffer = validationDetailsTO.getInsuranceOffer();
        position = validationDetailsTO.getPosition();
        QuoteTO quote = validationDetailsTO.getQuote();
        instrumentPrecision = LongDecimal.getPrecision(quote.getBid());
        pipSize = quote.getInstrument().getPipCount();
        convertRate = validationDetailsTO.getConvertRate();
        instrument = quote.getInstrument();
        orderData.updateWith(validationDetailsTO);
        // firstUpdate fires once per awaiting cycle; clearing the flag makes later responses only
        // refresh caches and OrderData.
        if (awaitDefaults) {
            // deliver defaults to observers' algorithm of prices, stops and quantities calc
            getOrderEditorListener().firstUpdate(this);
            awaitDefaults = false;
        }
    }

    public void setEntryLimitChecked(boolean entryLimitChecked) {
        this.entryLimitChecked = entryLimitChecked;
    }

    public void setEntryStopChecked(boolean entryStopChecked) {
        this.entryStopChecked = entryStopChecked;
    }

    /**
     * When switching, the old live object is unsubscribed first. A read-only clone of the
     * parameters is then made and a request is sent through updateValidationRequest while
     * liveObject still points to the old object. Only after that does the new object get the
     * listener and its own request. Passing null just detaches.
     */
    public void setLiveObject(OrderEditorLO lo) {
        if (liveObject != null) {
            liveObject.removeLiveObjectListener(this);
            parameters = (OrderEditorParametersTO) parameters.clone();
            parameters.setSymbol(""); // trigger full update
            parameters.setReadOnly();
            updateValidationRequest();
        }
        liveObject = lo;
        if (lo != null) {
            lo.addLiveObjectListener(this);
            updateValidationRequest();
        }
    }

    public void setOrder(OrderTO order) {
        this.order = order;
    }

    public void setOrderEditorListener(OrderEditorListener orderEditorListener) {
        this.orderEditorListener = orderEditorListener;
        if (this.orderEditorListener == null) {
            this.orderEditorListener = EMPTY_LISTENER;
        }
    }

    /**
     * Equal parameters are ignored. New ones are stored and marked read-only. A request is sent
     * only once defaults have arrived; while still awaiting, they are only stored and become the
     * base that the next validation response fills.
     */
    public void setParameters(OrderEditorParametersTO parameters) {
        checkIfNull(parameters);

        if (parameters.equals(this.parameters)) {
            return;
        }
        this.parameters = parameters;
        parameters.setReadOnly();
        if (!awaitDefaults) {
            updateValidationRequest();
            awaitDefaults = false;
        }
    }

    public void setPosition(PositionTO position) {
        this.position = position;
    }

    /**
     * Sum of margin and insurance price, both in account currency, e.g. 120.5 + 4.5 gives 125.0.
     */
    public void updateRequiredMargin(ProtectedOrder protectedOrder) {
        requiredMargin = protectedOrder.getMarginAccCcyDecimalValue() + protectedOrder.getInsurancePriceAccCcy();
    }

    public void updateValidationRequest() {
        final OrderEditorLO lo = liveObject;
        // Without a live object or an order type nothing is sent and awaitDefaults stays unchanged.
        if (lo == null || orderData == null) {
            return;
        }
        // Set before sending, so the reply to this request reloads defaults and fires firstUpdate
        // again.
        awaitDefaults = true;
        OrderEditorRequest request = lo.newOrderEditorRequest();
        // The dummy alternates only when the live object is up to date: a previous "a" becomes
        // "b", anything else becomes "a". This keeps the request from equalling the last one.
        if (liveObject.isUpToDate()) {
            // do trick to bypass lo restrictions to change param values
            // do force to overcome required update when symbol is changed and then the previous is set
            request.setForceRequestDummy("a".equals(request.getForceRequestDummy()) ? "b" : "a");
        }
        // OrderData fills the request before it is submitted; the order of these two calls
        // matters.
        orderData.makeValidationRequest(request);
        liveObject.requestChange(request);
    }

    /**
     * Reports invalid when no order type has been chosen yet.
     */
    public void validate() {
        updateValidityState(orderData != null && orderData.validate());
    }
}

package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.api.editor.template.AttachOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.StopAttachOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.validation.OrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.StopAttachOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.order.StopTypeEnum;
import com.fenvetro.dxmarket.api.order.attached.AttachedPreferencesTO;
import com.fenvetro.dxmarket.api.order.attached.StopLossPreferencesTO;
import com.fenvetro.dxmarket.client.model.order.OrderData;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.base.i18n.OrderErrorStringProvider;

public class AttachedStopOrder extends AttachedOrder {
    /**
     * Starts as BID and is replaced by the default stop type on the first updateImpl, unless set
     * earlier.
     */
    private StopTypeEnum stopType;
    private boolean trail;
    private boolean trailModeEditable;
    private boolean stopTypeEditable;
    /**
     * Both flags stop updateImpl from overwriting values that the user or a previous order
     * supplied.
     */
    private boolean awaitDefaultStopType;
    private boolean awaitDefaultTrail;

    public AttachedStopOrder(OrderEditorModel model) {
        // Type code 6, the code BaseOrderFactory uses to create this class.
        super(model, 6);
        awaitDefaultStopType = true;
        awaitDefaultTrail = true;
        stopType = StopTypeEnum.BID;
    }

    public StopTypeEnum getStopType() {
        return stopType;
    }

    public void setStopType(StopTypeEnum stopType) {
        this.stopType = stopType;
        // An explicit choice keeps the server default from replacing it later.
        awaitDefaultStopType = false;
    }

    public boolean isTrail() {
        return trail;
    }

    public boolean isTrailModeEditable() {
        return trailModeEditable;
    }

    public boolean isStopTypeEditable() {
        return stopTypeEditable;
    }

    protected AttachedPreferencesTO constructEmptyPrefs() {
        return new StopLossPreferencesTO();
    }

    @Override
    protected String priceError(boolean buy, OrderErrorStringProvider errorStringProvider) {
        // In a protection context the protection message is used; otherwise the attached stop-loss
        // message.
        return getModel().getContext().isProtection() ? errorStringProvider.protectStopLossPriceError(buy) : errorStringProvider.attachStopLossPriceError(buy);
    }

    @Override
    protected String offsetError(OrderErrorStringProvider errorStringProvider) {
        return getModel().getContext().isProtection() ? errorStringProvider.protectStopLossOffsetError() : errorStringProvider.attachStopLossOffsetError();
    }

    @Override
    public void retainPreviousOrderState(OrderData previousOrder) {
        super.retainPreviousOrderState(previousOrder);
        if (previousOrder instanceof AttachedStopOrder) {
            AttachedStopOrder stopOrder = (AttachedStopOrder) previousOrder;
            // Copying through setStopType also clears awaitDefaultStopType, so the copied type
            // survives updateImpl.
            setStopType(stopOrder.getStopType());
            // Only a trailing previous order is copied; a non-trailing one leaves the trail
            // default to updateImpl.
            if (stopOrder.isTrail()) {
                awaitDefaultTrail = false;
                setTrail(true);
            }
        }
    }

    @Override
    protected void updateImpl(OrderValidationParamsTO paramsTO) {
        // The parent runs first, so the offset or price master is already settled before the stop
        // fields are read.
        super.updateImpl(paramsTO);
        StopAttachOrderValidationParamsTO attachOrderParams = (StopAttachOrderValidationParamsTO) paramsTO;
        stopTypeEditable = attachOrderParams.isStopTypeEditable();
        if (awaitDefaultStopType)
            stopType = attachOrderParams.getDefaultStopType();
        trailModeEditable = attachOrderParams.isTrailingFlagEditable();
        if (awaitDefaultTrail) {
            updateTrail(attachOrderParams.isTrailingByDefault());
            awaitDefaultTrail = false;
        }
    }

    /**
     * Notifies the listener only when the flag actually changes, and leaves the master as it is.
     */
    private void updateTrail(boolean trail) {
        if (this.trail != trail) {
            this.trail = trail;
            getModel().getOrderEditorListener().attachTrailModeChanged(this);
        }
    }

    /**
     * Any call, with true or false, makes the offset the master; unlike updateTrail it does not
     * notify the trail listener.
     */
    public void setTrail(boolean trail) {
        this.trail = trail;
        updateMasterOffset(true);
    }

    @Override
    protected AttachOrderTemplateTO constructEmptyTemplate() {
        return new StopAttachOrderTemplateTO();
    }

    @Override
    public boolean isPriceChangeable() {
        // A trailing stop is never price-changeable, whatever the parent allows.
        return !trail && super.isPriceChangeable();
    }
}

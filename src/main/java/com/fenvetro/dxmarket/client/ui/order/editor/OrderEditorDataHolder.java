package com.fenvetro.dxmarket.client.ui.order.editor;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.ActionDataHolder;
import com.fenvetro.dxmarket.client.model.lo.AccountLO;
import com.fenvetro.dxmarket.client.model.order.OrderDataFactory;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;

/**
 * State of the order editor: the model being edited, what is done with it (the action), the
 * title, and the values preset from outside (quantity, stop loss, take profit) that the editor
 * applies once.
 */
public class OrderEditorDataHolder extends ActionDataHolder {

    /**
     * What the editor does with its order.
     */
    public enum OrderEditorAction {
        CREATE, EDIT, PROTECT, ATTACH
    }

    public static final String MODEL_PROPERTY = "order_editor_model";

    /**
     * Flags of the preset values still to be applied by the editor (see isRequireSetDeepLinkingParam).
     */
    private static final int STOP_LOSS_PARAM = 1;
    private static final int TAKE_PROFIT_PARAM = 2;
    private static final int QUANTITY_PARAM = 4;

    private OrderDataFactory orderFactory;
    private OrderEditorModel model;
    private OrderEditorAction action;
    private String title;
    private Boolean buy;
    private String quantity;
    private String originalQuantity;
    private boolean stopLossEnabled;
    private boolean takeProfitEnabled;
    private boolean submitted;
    private boolean firstLaunchOrderScreen;
    private boolean makeOrderAfterRiskWarning;
    private int deepLinkingFlags;

    public OrderEditorDataHolder(DXMarketApplication app) {
        super(app);
    }

    public void clearDeepLinkingFlags() {
        deepLinkingFlags = 0;
    }

    public OrderEditorAction getAction() {
        return action;
    }

    public OrderEditorModel getModel() {
        return model;
    }

    public OrderDataFactory getOrderFactory() {
        if (orderFactory == null) {
            orderFactory = getApp().getVendorFactory().newOrderFactory();
        }
        return orderFactory;
    }

    public String getOriginalQuantity() {
        return originalQuantity;
    }

    public String getQuantity() {
        return quantity;
    }

    /**
     * The account the edited order belongs to.
     */
    public AccountTO getSelectedAccount() {
        return AccountLO.getInstance(getApp().getRegistry()).getAccountTO(model.getParameters().getAccountId());
    }

    public void setSelectedAccount(AccountTO account) {
        model.getParameters().setAccountId(account.getId());
    }

    public String getTitle() {
        return title;
    }

    /**
     * @return null until a side is set
     */
    public Boolean isBuy() {
        return buy;
    }

    public boolean isFirstLaunchOrderScreen() {
        return firstLaunchOrderScreen;
    }

    public boolean isMakeOrderAfterRiskWarning() {
        return makeOrderAfterRiskWarning;
    }

    /**
     * @param param 1 - stop loss, 2 - take profit, 4 - quantity
     * @return true if the value was set from outside and the editor has not applied it yet
     */
    public boolean isRequireSetDeepLinkingParam(int param) {
        return (deepLinkingFlags & param) != 0;
    }

    public boolean isStopLossEnabled() {
        return stopLossEnabled;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public boolean isTakeProfitEnabled() {
        return takeProfitEnabled;
    }

    public void setAction(OrderEditorAction action) {
        this.action = action;
    }

    public void setFirstLaunchOrderScreen(boolean firstLaunchOrderScreen) {
        this.firstLaunchOrderScreen = firstLaunchOrderScreen;
    }

    public void setIsBuy(Boolean buy) {
        this.buy = buy;
    }

    public void setMakeOrderAfterRiskWarning(boolean makeOrderAfterRiskWarning) {
        this.makeOrderAfterRiskWarning = makeOrderAfterRiskWarning;
    }

    public void setModel(OrderEditorModel model) {
        this.model = model;
        dataChanged(MODEL_PROPERTY);
    }

    public void setOriginalQuantity(String originalQuantity) {
        this.originalQuantity = originalQuantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
        deepLinkingFlags |= QUANTITY_PARAM;
    }

    public void setStopLossEnabled(boolean stopLossEnabled) {
        this.stopLossEnabled = stopLossEnabled;
        deepLinkingFlags |= STOP_LOSS_PARAM;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }

    public void setTakeProfitEnabled(boolean takeProfitEnabled) {
        this.takeProfitEnabled = takeProfitEnabled;
        deepLinkingFlags |= TAKE_PROFIT_PARAM;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    // Kotlin callers use these flags as properties (holder.submitted = ...), which needs get-getters.

    public boolean getFirstLaunchOrderScreen() {
        return firstLaunchOrderScreen;
    }

    public boolean getStopLossEnabled() {
        return stopLossEnabled;
    }

    public boolean getSubmitted() {
        return submitted;
    }

    public boolean getTakeProfitEnabled() {
        return takeProfitEnabled;
    }
}

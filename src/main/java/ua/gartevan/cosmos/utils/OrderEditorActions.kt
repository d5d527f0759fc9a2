/*
 * Prepares the shared order editor to edit an order, protect a position or issue a new order. Each
 * function fetches the app's single OrderEditorDataHolder, builds a fresh model with
 * OrderEditorModelHelper, and sets the action and a localized title. It then copies the holder's
 * model into app.orderEditorModel. Because the holder is shared, each call overwrites what an
 * earlier call left in it.
 */
package ua.gartevan.cosmos.utils

import com.fenvetro.dxmarket.api.order.OrderTO
import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmarket.client.model.order.OrderEditorModelHelper
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils

fun editOrder(app: CosmosApplication, orderTO: OrderTO) {
    app.vendorFactory.analyticsManager.trackEditOrder()
    val dataHolder: OrderEditorDataHolder =
        DataHolderProvider.Factory.getOrderEditorDataHolder(app)
    dataHolder.model = OrderEditorModelHelper(
        dataHolder.orderFactory,
        app.vendorFactory.newOrderErrorStringProvider(app)
    )
        .newModelForOrderEdit(orderTO)
    // The direction comes from the sign of size: 5 gives buy, while -5 or 0 gives sell.
    val isBuy = orderTO.size > 0
    dataHolder.setIsBuy(isBuy)
    dataHolder.action = OrderEditorDataHolder.OrderEditorAction.EDIT
    dataHolder.title = BaseUtils.createTitle(
        app.localizationService,
        if (isBuy) "cosmos_buy" else "cosmos_sell",
        CosmosUtils.getInstrumentDisplayName(orderTO.instrument)
    )
    // Assigned last, so the app points at the model built above.
    app.orderEditorModel = dataHolder.model
}

fun protectPosition(app: CosmosApplication, position: PositionTO) {
    app.vendorFactory.analyticsManager.trackModifyPosition()
    val dataHolder = DataHolderProvider.Factory.getOrderEditorDataHolder(app)
    dataHolder.model = OrderEditorModelHelper(
        dataHolder.orderFactory,
        app.vendorFactory.newOrderErrorStringProvider(app)
    )
        .newModelForProtection(position, 1 or 2 or 4)
    dataHolder.action = OrderEditorDataHolder.OrderEditorAction.PROTECT
    dataHolder.title = BaseUtils.createTitle(
        app.localizationService,
        if (position.quantity > 0L) "cosmos_bought" else "cosmos_sold",
        CosmosUtils.getInstrumentDisplayName(position.instrument)
    )
    app.orderEditorModel = dataHolder.model
}

fun createOrder(
    app: MarketsApplication,
    instrumentSymbol: String,
    isBuy: Boolean,
    quantity: String? = null,
    offset: Int? = null,
    stopLossEnabled: Boolean = false,
    takeProfitEnabled: Boolean = false
) {
    val dataHolder: OrderEditorDataHolder =
        DataHolderProvider.Factory.getOrderEditorDataHolder(app)
    // Only createOrder resets these two flags before building its model.
    dataHolder.isFirstLaunchOrderScreen = true
    dataHolder.isSubmitted = false
    dataHolder.model = OrderEditorModelHelper(
        dataHolder.orderFactory,
        app.vendorFactory.newOrderErrorStringProvider(app)
    )
        .newModelForOrderIssue(instrumentSymbol, isBuy, offset ?: 0)
    dataHolder.setIsBuy(isBuy)
    // With no quantity given, the holder keeps whatever quantity it already had.
    if (quantity != null) {
        dataHolder.quantity = quantity
    }
    dataHolder.isTakeProfitEnabled = takeProfitEnabled
    dataHolder.isStopLossEnabled = stopLossEnabled
    dataHolder.action = OrderEditorDataHolder.OrderEditorAction.CREATE
    dataHolder.title = BaseUtils.createTitle(
        app.localizationService,
        if (isBuy) "cosmos_buy" else "cosmos_sell",
        instrumentSymbol
    )
    app.orderEditorModel = dataHolder.model
}

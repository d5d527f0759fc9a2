/*
 * Turns the repository's order stream into grid rows. Orders are grouped by instrument display
 * name, and each group gets an aggregation row with its buy and sell volume sums and its margin.
 * When the instrument is marked visible, a header and one row per order follow. The mapped flow
 * runs on Dispatchers.Default, keeps the latest order list under a lock, and hands the rows to
 * setBets. Toggling an instrument regroups that cached list. Order rows resolve back to their
 * OrderTO through transportObjects, which cancelOrder and openOrderDetails read by position.
 */
package ua.gartevan.cosmos.ui.bet.orders

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.fenvetro.dxmarket.api.ErrorTO
import com.fenvetro.dxmarket.api.order.OrderIssueResponseTO
import com.fenvetro.dxmarket.api.order.OrderTO
import com.fenvetro.dxmarket.api.order.OrderTypeEnum
import com.fenvetro.dxmarket.client.model.lo.OrderIssueLO
import com.fenvetro.dxmarket.client.ui.generic.DialogButtonClickListener
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.order.action.CancelOrderAction
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.fenvetro.mobtr.api.LongDecimal
import com.fenvetro.mobtr.model.LiveObject

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import ua.gartevan.cosmos.repository.OrdersSource
import ua.gartevan.cosmos.ui.bet.BetListViewModel
import ua.gartevan.cosmos.ui.bet.adapter.BetItem
import ua.gartevan.cosmos.utils.FlowLiveDataWrapper
import ua.gartevan.cosmos.utils.editOrder

open class OrdersListViewModel(
    ordersRepository: OrdersSource,
    app: CosmosApplication
) : BetListViewModel(app) {
    /**
     * The map step runs on a background dispatcher, so the cached list is replaced under the same
     * lock that setInstrumentVisible uses to read it.
     */
    private val items: FlowLiveDataWrapper<List<BetItem>> = FlowLiveDataWrapper(
        ordersRepository.getOrders()
            .map { orderTOList ->
                synchronized(orders) {
                    orders.clear()
                    orders.addAll(orderTOList)
                }
                groupOrders(orderTOList)
            }
            .flowOn(Dispatchers.Default),
        viewModelScope
    ) {
        // Every regrouped list from the flow is pushed straight into the bet list.
        setBets(it)
        false
    }
    private val orders = mutableListOf<OrderTO>()

    override fun setInstrumentVisible(instrumentDisplayName: String, visible: Boolean) {
        super.setInstrumentVisible(instrumentDisplayName, visible)
        // Copying under the lock lets grouping run without holding it. It also keeps a concurrent
        // flow update from changing the list mid-iteration.
        val snapshot = synchronized(orders) { orders.toList() }
        setBets(groupOrders(snapshot))
    }

    override val betsWrapper: FlowLiveDataWrapper<List<BetItem>>
        get() = items

    override val betType
        get() = BetItem.GridType.ORDERS_GRID

    fun cancelOrder(position: Int, uiPerformer: FifoUIEventPerformer, context: Context) {
        // Stays true until the cancel result arrives or the dialog's negative button is pressed.
        // The positive button alone does not clear it.
        hasPendingUpdate = true
        val orderTO = getTransportObject(position) as OrderTO
        // The row id is captured instead of the position, because the list can be regrouped before
        // the callbacks run. The position is looked up again from this id later.
        val id = bets[position].id
        val cancelAction = CancelOrderAction(
            context, uiPerformer,
            object : SimpleLiveObjectListener() {
                override fun dataChanged(liveObject: LiveObject) {
                    val response = (liveObject as? OrderIssueLO)?.current as? OrderIssueResponseTO
                    // Any error other than ErrorTO.EMPTY re-expands the row, so the order stays
                    // visible after a failed cancel.
                    if (response != null && response.error != ErrorTO.EMPTY) {
                        expandBets(id)
                    }
                    hasPendingUpdate = false
                }
            }, app.account, orderTO
        )
        cancelAction.execute()
        // The dialog is read only after execute. If there is no dialog, no button listener is
        // attached.
        cancelAction.confirmationDialog?.setDialogButtonClickListener(object : DialogButtonClickListener {
            override fun onNegativeButtonClick() {
                requestRefresh()
                hasPendingUpdate = false
            }

            override fun onPositiveButtonClick() {
                // Returns -1 if the row vanished in a regroup, and the check below skips
                // collapsing in that case.
                val currentPosition = bets.indexOfFirst { it.id == id }
                if (currentPosition >= 0) {
                    collapseBets(currentPosition)
                }
            }
        })
    }

    protected open fun groupOrders(orderTOList: List<OrderTO>): List<BetItem> {
        // A sorted map orders the instrument groups alphabetically by display name.
        val groupedOrders = sortedMapOf<String, MutableList<OrderTO>>()
        for (orderTO in orderTOList) {
            val displayName = CosmosUtils.getInstrumentDisplayName(orderTO.instrument)
            val orders = groupedOrders[displayName].orEmpty().toMutableList().apply { add(orderTO) }
            groupedOrders[displayName] = orders
        }

        val bets = mutableListOf<BetItem>()
        for (instrumentId in groupedOrders.keys) {
            //generate instrument row with sums of positions
            val assetName = instrumentId
            val ordersPerInstrument = groupedOrders[instrumentId]
            val instrumentChildBets = mutableListOf<BetItem>()
            var buySum = 0.0
            var sellSum = 0.0

            //add position rows
            var margin = 0.0
            if (ordersPerInstrument != null) {
                for ((pos, order) in ordersPerInstrument.withIndex()) {
                    // A negative size marks a sell. For example, a size that converts to -2 with a
                    // lotSize of 1000 gives a volume of 2000, which is added to sellSum.
                    val isSell = order.size < 0
                    val orderSize = abs(LongDecimal.toDouble(order.size.toLong()))
                    val volume = orderSize * LongDecimal.toDouble(order.instrument.lotSize)
                    if (isSell) {
                        sellSum += volume
                    } else {
                        buySum += volume
                    }
                    // Margin per order is requiredMargin multiplied by convertRate, and it is
                    // summed per instrument for the aggregation row.
                    val orderMargin = LongDecimal.toDouble(order.requiredMargin) * LongDecimal.toDouble(order.convertRate)
                    margin += orderMargin
                    val sellBuy: String = app.localizationService.getTextForKey(if (isSell) "cosmos_sell" else "cosmos_buy")
                    val stopLossTo = order.stopLoss
                    val takeProfitTo = order.takeProfit
                    val labels = createStopLossTakeProfitLabels(stopLossTo, takeProfitTo)
                    var stopLimitLabel = ""
                    val type = order.type
                    when (type) {
                        OrderTypeEnum.STOP -> {
                            stopLimitLabel = app.localizationService.getTextForKey("stop")
                        }
                        OrderTypeEnum.LIMIT -> {
                            stopLimitLabel = app.localizationService.getTextForKey("limit")
                        }
                        else -> {
                        }
                    }
                    // pos is the order's index within its instrument group, not within the whole
                    // list.
                    val positionItem = createItemRow(
                        order.instrument, sellBuy,
                        volume,
                        order.sizePrecision,
                        order.price,
                        isSell,
                        LongDecimal.compose(orderMargin, 2, 2),
                        labels.first + "\n" + labels.second,
                        null,
                        pos,
                        "$stopLimitLabel\n"
                    )
                    // Keyed by row id so that getTransportObject can return this order for a
                    // clicked position.
                    transportObjects[positionItem.id] = order
                    instrumentChildBets.add(positionItem)
                }
            }
            bets.add(
                createAggregationRow(
                    assetName,
                    buySum,
                    sellSum,
                    margin,
                    "net_amount",
                    "req_margin"
                )
            )
            // The order rows are built in every case but added only when the instrument is marked
            // visible. A missing entry counts as collapsed.
            if (visibility[assetName] == true) {
                bets.add(BetItem.Header(assetName, Triple("order","type", "order_protection")))
                bets.addAll(instrumentChildBets)
            }
        }
        return bets
    }

    fun openOrderDetails(position: Int) {
        // The cast assumes the position points at an order row, not an aggregation or header row.
        editOrder(app, getTransportObject(position) as OrderTO)
    }
}

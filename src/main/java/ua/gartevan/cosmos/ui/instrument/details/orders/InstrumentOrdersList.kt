/*
 * Restricts the inherited orders list to one instrument by filtering each incoming order list on
 * instrument symbol before the parent groups it into rows.
 */
package ua.gartevan.cosmos.ui.instrument.details.orders

import com.fenvetro.dxmarket.api.order.OrderTO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.gartevan.cosmos.repository.OrdersSource
import ua.gartevan.cosmos.ui.bet.adapter.BetItem
import ua.gartevan.cosmos.ui.bet.orders.OrdersListViewModel

class InstrumentOrdersList(
    ordersRepository: OrdersSource,
    app: CosmosApplication,
    private val instrumentSymbol: String
) : OrdersListViewModel(ordersRepository, app) {
    override fun groupOrders(orderTOList: List<OrderTO>): List<BetItem> {
        // Case-sensitive exact match; with no matches the parent gets an empty list.
        return super.groupOrders(orderTOList.filter { it.instrument.symbol == instrumentSymbol })
    }
}

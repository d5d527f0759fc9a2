/*
 * Exposes the order list as a flow by returning the ClientRepository's observeOrders stream, with
 * no extra processing.
 */
package ua.gartevan.cosmos.repository

import com.fenvetro.dxmarket.api.order.OrderTO
import kotlinx.coroutines.flow.Flow
import ua.gartevan.cosmos.data.api.ClientRepository

class OrdersRepository(
    private val transportApi: ClientRepository,
) : OrdersSource {

    override fun getOrders(): Flow<List<OrderTO>> = transportApi.observeOrders()
}

/*
 * Declares a single flow-based source of the current order list.
 */
package ua.gartevan.cosmos.repository

import com.fenvetro.dxmarket.api.order.OrderTO
import kotlinx.coroutines.flow.Flow

interface OrdersSource {
    fun getOrders(): Flow<List<OrderTO>>
}

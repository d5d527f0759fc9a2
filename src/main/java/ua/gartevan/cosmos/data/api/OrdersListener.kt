/*
 * Extracts the first order list from each orders response and sends it to a producer channel as a
 * list of orders.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.api.order.OrderTO
import com.fenvetro.dxmarket.api.order.OrdersResponseTO
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.model.LiveObject
import kotlinx.coroutines.channels.ProducerScope

class OrdersListener(
    private val channel: ProducerScope<List<OrderTO>>
) : SimpleLiveObjectListener() {
    /**
     * When the value is not an orders response, the orders list is empty, or its first element is
     * not a ListTO, nothing is sent; each element is still cast hard.
     */
    override fun dataChanged(liveObject: LiveObject) {
        (liveObject.current as? OrdersResponseTO)
            ?.orders
            ?.firstOrNull()
            .let { it as? ListTO<OrderTO> }
            ?.let { channel.offer(it.map { ordersTO -> ordersTO as OrderTO }) }
    }
}

/*
 * Pairs a flow collector with one DepositAmountsResponse, so emitResponse sends that response
 * downstream from inside a coroutine.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmobile.markets.api.deposit.DepositAmountsResponse
import kotlinx.coroutines.flow.FlowCollector

private class DepositAmountsEmitLambda(
    private val collector: FlowCollector<DepositAmountsResponse>,
    private val response: DepositAmountsResponse
) {
    /**
     * Since emit is suspending, this must be called from a coroutine.
     */
    suspend fun emitResponse() {
        collector.emit(response)
    }
}

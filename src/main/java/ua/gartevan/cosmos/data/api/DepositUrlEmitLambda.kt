/*
 * Pairs a flow collector with one DepositUrlResponseTO, so emitResponse sends that response
 * downstream from a coroutine.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlResponseTO
import kotlinx.coroutines.flow.FlowCollector

/**
 * Must be used from a coroutine, because emit suspends.
 */
private class DepositUrlEmitLambda(
    private val collector: FlowCollector<DepositUrlResponseTO>,
    private val response: DepositUrlResponseTO
) {
    suspend fun emitResponse() {
        collector.emit(response)
    }
}

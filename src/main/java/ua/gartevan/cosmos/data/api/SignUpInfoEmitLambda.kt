package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmobile.markets.api.sm.SignUpInfoResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Pairs a flow collector with one SignUpInfoResponse, so emitResponse sends it downstream from a
 * coroutine.
 */
private class SignUpInfoEmitLambda(
    private val collector: FlowCollector<SignUpInfoResponse>,
    private val response: SignUpInfoResponse
) {
    suspend fun emitResponse() {
        collector.emit(response)
    }
}

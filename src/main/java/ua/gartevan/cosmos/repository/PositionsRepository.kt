/*
 * Implements PositionsSource by returning the ClientRepository's observePositions flow directly,
 * without filtering or mapping the emitted position lists.
 */
package ua.gartevan.cosmos.repository

import com.fenvetro.dxmarket.api.position.PositionTO
import kotlinx.coroutines.flow.Flow
import ua.gartevan.cosmos.data.api.ClientRepository

class PositionsRepository(
    private val transportApi: ClientRepository,
) : PositionsSource {

    override fun getPositions(): Flow<List<PositionTO>> = transportApi.observePositions()
}

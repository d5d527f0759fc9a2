/*
 * Declares a single flow-based source of position lists for consumers.
 */
package ua.gartevan.cosmos.repository

import com.fenvetro.dxmarket.api.position.PositionTO
import kotlinx.coroutines.flow.Flow

interface PositionsSource {
    fun getPositions(): Flow<List<PositionTO>>
}

/*
 * Limits the inherited positions list to one instrument: positions whose instrument symbol differs
 * are dropped before the parent builds rows from them.
 */
package ua.gartevan.cosmos.ui.instrument.details.positions

import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.gartevan.cosmos.repository.PositionsSource
import ua.gartevan.cosmos.ui.bet.adapter.BetItem
import ua.gartevan.cosmos.ui.bet.positions.PositionsListViewModel

class InstrumentPositionsList(
    positionsRepository: PositionsSource,
    app: CosmosApplication,
    private val instrumentSymbol: String
) : PositionsListViewModel(positionsRepository, app) {
    override fun buildRows(positionTOList: List<PositionTO>): List<BetItem> {
        // Equality on the symbol string only; an empty filtered list still goes to the parent.
        return super.buildRows(positionTOList.filter { it.instrument.symbol == instrumentSymbol })
    }
}

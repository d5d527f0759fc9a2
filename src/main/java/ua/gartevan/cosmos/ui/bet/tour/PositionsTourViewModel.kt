/*
 * Feeds the base bet-list view model fixed sample data: one aggregation row, one header row and
 * one position row for the same instrument, emitted once as a flow. FlowLiveDataWrapper collects
 * the flow in viewModelScope and passes the list to setBets. The wrapper is exposed as
 * betsWrapper.
 */
package ua.gartevan.cosmos.ui.bet.tour

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.library.R
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import ua.gartevan.cosmos.ui.bet.BetListViewModel
import ua.gartevan.cosmos.ui.bet.adapter.BetItem
import ua.gartevan.cosmos.utils.FlowLiveDataWrapper

class PositionsTourViewModel(app: CosmosApplication) : BetListViewModel(app) {
    override val betType: BetItem.GridType = BetItem.GridType.TAKE_TOUR_GRID

    /**
     * Because properties initialize in declaration order, buildPositionItems runs during
     * construction and reads app and isGrossNetPnLEnabled at that moment.
     */
    private val positionsLiveData = FlowLiveDataWrapper(buildPositionItems(), viewModelScope) { positions ->
        setBets(positions)
        false
    }

    override val betsWrapper = positionsLiveData

    private fun buildPositionItems(): Flow<List<BetItem>> {
        // The localized buy text prefixes both the aggregation amount and the position
        // description, so the sample follows the app language.
        val betType = app.localizationService.getTextForKey("cosmos_buy")
        val aggItem = BetItem.Aggregation(
            instrumentDisplayName = "EUR/USD",
            labelKeys = Triple("net_amount", "total_pl", null),
            values = Triple(
                "$betType 200",
                "$2,345.00",
                null
            )
        )

        val headerItem = BetItem.Header(
            instrumentDisplayName = "EUR/USD",
            labelKeys = Triple(
                "position",
                when {
                    isGrossNetPnLEnabled -> "gross_pl"
                    else -> "net_pl"
                },
                "order_protection"
            )
        )

        val description = "$betType 10,000 @ 1.18045"
        val langS_L = app.localizationService.getTextForKey("s_l")
        val langT_P = app.localizationService.getTextForKey("t_p")
        val pnlAmount = "$32.23"
        // Stop loss and take profit are joined by a newline into the item's third value, so they
        // appear on two lines.
        val stopLoss = "$langS_L 1.17050"
        val takeProfit = "$langT_P 1.18873"

        val itemModels = BetItem.Item(
            instrumentDisplayName = "EUR/USD",
            amount = "0",
            isSell = false,
            values = Triple(
                description,
                pnlAmount,
                "$stopLoss\n$takeProfit"
            ),
            secondValueTextColor = ContextCompat.getColor(app, R.color.quote_item_view_holder_green),
            index = 0
        )

        return flowOf(listOf(aggItem, headerItem, itemModels))
    }
}

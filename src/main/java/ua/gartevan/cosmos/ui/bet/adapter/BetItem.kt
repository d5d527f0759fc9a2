/*
 * Models the bet list rows as a closed set of kinds, each supplying an id for diffing and the
 * layout resource used as its view type.
 */
package ua.gartevan.cosmos.ui.bet.adapter

import androidx.annotation.ColorInt
import app.R

sealed class BetItem(val id: Int, val viewType: Int) {
    data class Header(
        val instrumentDisplayName: String,
        val labelKeys: Triple<String, String, String?>
    ) : BetItem(instrumentDisplayName.hashCode(), R.layout.bet_list_item_header)

    data class Aggregation(
        val instrumentDisplayName: String,
        val labelKeys: Triple<String, String, String?>,
        val values: Triple<String, String, String?>,
    ) : BetItem(arrayOf(instrumentDisplayName, labelKeys).contentHashCode(), R.layout.bet_list_item_aggregation)

    data class Item(
        val instrumentDisplayName: String,
        val amount: String,
        val isSell: Boolean,
        val values: Triple<String, String, String>,
        @ColorInt val secondValueTextColor: Int?,
        val index: Int
    ) : BetItem(arrayOf(instrumentDisplayName, amount, isSell, index).contentHashCode(), R.layout.bet_list_item)

    enum class GridType {POSITIONS_GRID, ORDERS_GRID, ALERTS_GRID, TAKE_TOUR_GRID}
}

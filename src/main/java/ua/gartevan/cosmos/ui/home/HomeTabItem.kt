/*
 * Describes one home tab: its instrument type, its title, and optional instrument symbols and
 * category path.
 */
package ua.gartevan.cosmos.ui.home

import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum

data class HomeTabItem(
    val type: TradingInstrumentsTypeEnum,
    val title: String,
    val instrumentSymbols: List<String> = emptyList(),
    val categoryPath: String = ""
)

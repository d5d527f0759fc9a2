/*
 * Holds an instrument's preformatted name, change, rates and change icon for display.
 */
package ua.gartevan.cosmos.ui.instrument.details.chart

data class ChartSimpleInstrumentInfo(
    val instrumentName: String,
    val change: String,
    val sellRate: String,
    val buyRate: String,
    val changeIconRes: Int
)

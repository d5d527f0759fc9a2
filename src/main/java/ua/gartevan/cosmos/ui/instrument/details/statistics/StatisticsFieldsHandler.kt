/*
 * Holds display-ready statistics for an instrument: preformatted text values, color ints for net
 * and percent change, sell and buy rates as floats, and visibility flags.
 */
package ua.gartevan.cosmos.ui.instrument.details.statistics

/**
 * Only tradingHoursTitleField can be reassigned and only tradingHoursValueField may be null;
 * isDataLoaded is false unless passed.
 */
data class StatisticsFields(
    val leverageValueField: String,
    var tradingHoursTitleField: String,
    val tradingHoursValueField: String?,
    val tradingStatusValueField: String,
    val availableHoursValueField: String,
    val openQuotesValueField: String,
    val highQuotesValueField: String,
    val lowQuotesValueField: String,
    val closeQuotesValueField: String,
    val netChangeValueField: String,
    val netChangeValueColor: Int,
    val percentChangeValueField: String,
    val percentChangeValueColor: Int,
    val dailyChangeValueField: String,
    val dailyChangeBidValue: Int,
    val sellRateValue: Float,
    val buyRateValue: Float,
    val isBlendContentVisible: Boolean,
    val isTradersTrendVisible: Boolean,
    val isDataLoaded: Boolean = false
)

/*
 * Turns each incoming quote into display-ready statistics for one instrument and publishes them
 * through LiveData, along with basket contents and simple UI signals. The screen feeds quotes into
 * onQuoteUpdated, which derives the day range, formats prices, margin, trading hours and status
 * text, and posts one StatisticsFields object. The trigger methods only post one-shot events for
 * the view to react to. Text comes from the application's localization service and string
 * resources, and basket data from the shared basket data holder. All posting uses setValue, so
 * every method that posts must run on the main thread.
 */
package ua.gartevan.cosmos.ui.instrument.details.statistics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.InstrumentTradingStatusEnum
import com.fenvetro.dxmarket.api.QuoteTO
import com.fenvetro.dxmarket.api.order.BasketInfoTO
import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZoneTO
import com.fenvetro.dxmarket.client.model.chart.TimeZoneUtil
import com.fenvetro.dxmarket.client.model.instrument.InstrumentUtils
import com.fenvetro.dxmarket.client.util.PositionUtils
import com.fenvetro.dxmarket.client.util.Utils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.platform.timezones.TimeZoneHelper
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.api.LongDecimal

import app.resources.StringResourceIds

import ua.gartevan.cosmos.core.event.Event
import ua.gartevan.cosmos.utils.DataHolderProvider
import ua.gartevan.cosmos.utils.getStringUsDecimal

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import kotlin.math.ceil

/**
 * Needs the application for localization, string resources, feature properties and the basket data
 * holder; apart from that it keeps no state besides the five LiveData fields below.
 */
class StatisticsViewModel(private val app: CosmosApplication) : ViewModel() {

    /**
     * These are read-only views of the private MutableLiveData fields below. They use custom
     * getters and have no backing field, so referring to fields declared later is fine.
     */
    val quoteInfo: LiveData<StatisticsFields>
        get() = _quoteInfo

    val basketItems: LiveData<ListTO<*>>
        get() = _basketItems

    val updateEvent: LiveData<Event<Unit>>
        get() = _updateEvent
    val closeEvent: LiveData<Event<Unit>>
        get() = _closeEvent
    val tradingHoursEvent: LiveData<Event<Unit>>
        get() = _tradingHoursEvent

    private val _quoteInfo = MutableLiveData<StatisticsFields>()
    private val _basketItems = MutableLiveData<ListTO<*>>()
    private val _tradingHoursEvent = MutableLiveData<Event<Unit>>()
    private val _updateEvent = MutableLiveData<Event<Unit>>()
    private val _closeEvent = MutableLiveData<Event<Unit>>()

    /**
     * Each trigger posts a new Event instance, so two calls in a row still give observers two
     * separate emissions.
     */
    fun triggerUpdate() {
        _updateEvent.value = Event(Unit)
    }

    fun triggerClose() {
        _closeEvent.value = Event(Unit)
    }

    fun triggerTradingHours() {
        _tradingHoursEvent.value = Event(Unit)
    }

    /**
     * Open and close prices, rates and trading hours are read from quote.instrument; only bid, the
     * daily extremes and the changes come from the quote itself.
     */
    fun onQuoteUpdated(quote: QuoteTO) {
        var dayLow = quote.dailyLow; var dayHigh = quote.dailyHigh
        // The bid is truncated to Int here and is used only for the position-in-range percentage
        // below.
        val bid = quote.bid . toInt()
        // Widen the daily range so that it always includes the current bid
        if (quote.bid <= quote.dailyLow) dayLow = quote.bid
        else if (quote.bid >= quote.dailyHigh) dayHigh = quote.bid

        val dataHolder = DataHolderProvider.getBasketInstrumentsDataHolder(app)

        // Basket items are posted only for instruments the holder marks visible; otherwise the
        // previous list stays in _basketItems.
        if (dataHolder.isVisibleForInstrument(quote.instrument.symbol)) {
            // The cast requires that a visible symbol has a BasketInfoTO entry in
            // basketInstrumentsMap.
            val basket = DataHolderProvider.getBasketInstrumentsDataHolder(app)
                    .basketInstrumentsMap[quote.instrument.symbol] as BasketInfoTO
            val items = basket.basketInfoItemsList
            _basketItems.value = items
        }

        // Arguments are positional, so their order must match the StatisticsFields constructor.
        // The percentage is the bid over the widened high, truncated: bid 950 and dayHigh 1000
        // give 100*950/1000 = 95. Rates are flagged only for non-basket instruments with a nonzero
        // buy or sell rate.
        val info = StatisticsFields(
            formatMarginRatio(quote.instrument.marginRate),
            app.localizationService.getTextForKey("statistics_trading_hours"),
            tradingHoursRange(TimeZoneHelper.offsetTime(app, quote.instrument.openTimestamp),
                TimeZoneHelper.offsetTime(app, quote.instrument.closeTimestamp), TimeZoneHelper.getUserTimeZone(app)),
            tradingStatusText(quote.instrument),
            yesNoText(quote.instrument.isAvailableOutOfTradingHours),
            Utils.formatDecimalValue(quote.instrument.openPrice.toLong()),
            Utils.formatDecimalValue(dayHigh.toLong()),
            Utils.formatDecimalValue(dayLow.toLong()),
            Utils.formatDecimalValue(quote.instrument.closePrice.toLong()),
            Utils.formatDecimalValue(quote.netChange.toLong()),
            PositionUtils.getFplColor(app, quote.netChange.toLong()),
            Utils.formatDecimalValue(quote.percentChange.toLong(), "%"),
            PositionUtils.getFplColor(app, quote.percentChange.toLong()),
            "${Utils.formatDecimalValue(dayLow.toLong())} - ${Utils.formatDecimalValue(dayHigh.toLong())}",
            if (dayHigh != 0) (100L * bid / dayHigh).toInt() else 0,
            sellPriceValue(quote.instrument).toFloat(),
            buyPriceValue(quote.instrument).toFloat(),
            DataHolderProvider.getBasketInstrumentsDataHolder(app).isVisibleForInstrument(quote.instrument.symbol),
            hasRates(quote.instrument) && !DataHolderProvider.getBasketInstrumentsDataHolder(app)
                .isVisibleForInstrument(quote.instrument.symbol),
            true)

        // This is set after construction but before posting, so when the feature is on, observers
        // never see the object without this title.
        if (app.properties.isFeatureEnabled("trading.hours.enhancement.enabled")) {
            info.tradingHoursTitleField = tradingHoursText(quote.instrument.isTradingHours)
        }
        _quoteInfo.value = info
    }

    /**
     * The localized label goes before the value here, while bullishTrendText passes them the other
     * way round; each order must match its string resource's placeholders.
     */
    fun bearishTrendText(bearishTrend: Float): String {
        val format = app.localizationService.getTextForKey("statistics_bearish_trend")
        return app.getStringUsDecimal(StringResourceIds.statistics_bearish_trend_value, format, bearishTrend)
    }

    fun bullishTrendText(bullishTrend: Float): String {
        val format = app.localizationService.getTextForKey("statistics_bullish_trend")
        return app.getStringUsDecimal(StringResourceIds.statistics_bullish_trend_value, bullishTrend, format)
    }

    private fun yesNoText(value: Boolean): String {
        return if (value) app.localizationService.getTextForKey("yes")
        else app.localizationService.getTextForKey("no")
    }

    private fun formatMarginRatio(marginRatio: Long): String {
        return "1:${ceil(1 / LongDecimal.toDouble(marginRatio)).toInt()}"
    }

    private fun buyPriceValue(instrument: InstrumentTO): Double {
        return LongDecimal.toDouble(instrument.buyRate)
    }

    private fun sellPriceValue(instrument: InstrumentTO): Double {
        return LongDecimal.toDouble(instrument.sellRate)
    }

    private fun tradingHoursText(isCurrent: Boolean): String {
        return if (isCurrent) app.localizationService.getTextForKey("statistics_current_trading_hours")
        else app.localizationService.getTextForKey("statistics_next_trading_hours")
    }

    /**
     * Formats in GMT so the device's zone does not shift the output. The caller passes timestamps
     * from TimeZoneHelper.offsetTime, and the user's zone only supplies the offset label shown
     * after the range.
     */
    private fun tradingHoursRange(startTs: Long, endTs: Long, timeZone: TimeZoneTO): String {
        val format = app.getString(StringResourceIds.instrument_trading_hours_date_pattern)
        val formatter = SimpleDateFormat(format, Locale.getDefault())
        formatter.timeZone = TimeZone.getTimeZone(TimeZoneUtil.GMT)
        return app.getString(StringResourceIds.instrument_trading_hours_pattern,
                formatter.format(startTs), formatter.format(endTs),
                TimeZoneHelper.buildDisplayOffset(timeZone))
    }

    /**
     * Branch order matters. Being out of trading hours with any status but CLOSED wins, even when
     * isTradingOpened is false, and a false isTradingOpened wins over every status. CLOSE_ONLY,
     * BUY_ONLY and SELL_ONLY all show the opened text, and any other status falls to unknown.
     */
    private fun tradingStatusText(instrument: InstrumentTO): String {
        return if (InstrumentUtils.isOutOfTradingHours(instrument)
                && instrument.tradingStatus != InstrumentTradingStatusEnum.CLOSED) {
            app.localizationService.getTextForKey("instrument_info_trading_status_open_for_pending_orders")
        } else if (!instrument.isTradingOpened) {
            app.localizationService.getTextForKey("instrument_info_trading.trading_is_closed")
        } else if (instrument.tradingStatus == InstrumentTradingStatusEnum.OPENED) {
            app.localizationService.getTextForKey("instrument_info_trading_status_opened")
        } else if (instrument.tradingStatus == InstrumentTradingStatusEnum.CLOSED) {
            app.localizationService.getTextForKey("instrument_info_trading_status_closed")
        } else if (instrument.tradingStatus == InstrumentTradingStatusEnum.CLOSE_ONLY) {
            app.localizationService.getTextForKey("instrument_info_trading_status_opened")
        } else if (instrument.tradingStatus == InstrumentTradingStatusEnum.BUY_ONLY) {
            app.localizationService.getTextForKey("instrument_info_trading_status_opened")
        } else if (instrument.tradingStatus == InstrumentTradingStatusEnum.SELL_ONLY) {
            app.localizationService.getTextForKey("instrument_info_trading_status_opened")
        } else {
            app.localizationService.getTextForKey("instrument_info_trading_status_unknown")
        }
    }

    /**
     * This is true when either rate is nonzero, so an instrument with only one side quoted still
     * counts as having rates.
     */
    private fun hasRates(instrument: InstrumentTO): Boolean {
        return instrument.buyRate != 0L || instrument.sellRate != 0L
    }

}

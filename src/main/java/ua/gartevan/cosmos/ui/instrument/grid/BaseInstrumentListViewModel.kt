/*
 * Converts trading instrument quotes into display rows for the instrument grid. Subclasses provide
 * itemsFlow, which is exposed unchanged as items. They build each emitted list by calling
 * toGridItems, which maps every TradingInstrumentItemTO to an InstrumentItem. Each row carries
 * formatted bid and ask prices, percent and net change text, tradability flags and price-direction
 * flags. A per-instance map from symbol to a random id gives a symbol the same id in every call
 * for as long as this view model lives. loading starts as true.
 */
package ua.gartevan.cosmos.ui.instrument.grid

import androidx.collection.ArrayMap
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.client.model.instrument.InstrumentUtils
import com.fenvetro.dxmarket.client.ui.quote.PriceTextHelper
import com.fenvetro.dxmarket.client.util.Utils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.fenvetro.mobtr.api.LongDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.random.Random
import ua.gartevan.cosmos.ui.instrument.grid.adapter.InstrumentItem
import ua.gartevan.cosmos.utils.FlowLiveDataWrapper

abstract class BaseInstrumentListViewModel(app: CosmosApplication) : ViewModel() {

    val loading: ObservableBoolean = ObservableBoolean(true)

    private val priceTextHelper = PriceTextHelper(app)
    /**
     * Formats with at least and at most two fraction digits, so 0.5 becomes "0.50" and -3 becomes
     * "-3.00".
     */
    private val decimalFormat: DecimalFormat = DecimalFormat("0.00")
    /**
     * Entries are only ever added, never removed, so every symbol seen stays mapped for the
     * lifetime of the view model.
     */
    private val idsBySymbol: ArrayMap<String, Long> = ArrayMap()
    protected abstract val itemsFlow: FlowLiveDataWrapper<List<InstrumentItem>>

    init {
        decimalFormat.roundingMode = RoundingMode.HALF_UP
        decimalFormat.maximumFractionDigits = 2
        // Symbols start from the root locale; the decimal separator is forced as well.
        val otherSymbols = DecimalFormatSymbols(Locale.ROOT)
        // A '.' separator is required because the formatted percent is later parsed back with
        // toFloat, which would not accept a comma.
        otherSymbols.decimalSeparator = '.'
        decimalFormat.decimalFormatSymbols = otherSymbols
    }

    /**
     * Widens the raw integer price to a long and lets PriceTextHelper format it for the
     * instrument, passing null for the two other arguments.
     */
    private fun formatPrice(instrumentTO: InstrumentTO, price: Int): String =
        priceTextHelper.getPriceString(instrumentTO, null, price.toLong(), null).toString()

    val items: LiveData<List<InstrumentItem>>
        get() = itemsFlow

    protected fun toGridItems(instrumentList: List<TradingInstrumentItemTO>): List<InstrumentItem> {
        return instrumentList.map {
            val quoteTO = it.quote
            val instrumentTO = quoteTO.instrument
            // Each symbol keeps the random id it was given the first time it was seen
            var id: Long? = idsBySymbol.getOrDefault(instrumentTO.symbol, INVALID_ID)
            if (id == INVALID_ID) {
                id = Random.nextLong()
                idsBySymbol[instrumentTO.symbol] = id
            }
            val formattedNetChange: String
            val percentChangeLongDecimal = LongDecimal(quoteTO.percentChange.toLong())
            // A NaN or infinite percent change is shown as "0.00".
            var formattedPercentChange = if (percentChangeLongDecimal.floatValue().isNaN() || percentChangeLongDecimal.floatValue().isInfinite()) {
                "0.00"
            } else {
                decimalFormat.format(percentChangeLongDecimal.floatValue())
            }
            val percentChange = LongDecimal(quoteTO.percentChange.toLong())
            // The net change text falls back to "0.00" when the percent change is NaN or infinite,
            // not when the net change is, so both halves of the combined label fall back together.
            if (percentChange.floatValue().isNaN() || percentChange.floatValue().isInfinite()) {
                formattedNetChange = "0.00"
            } else {
                formattedNetChange = Utils.formatDecimalValue(quoteTO.netChange.toLong())
            }
            InstrumentItem(
                id!!,
                CosmosUtils.getInstrumentDisplayName(instrumentTO),
                formatPrice(instrumentTO, quoteTO.bid),
                formatPrice(instrumentTO, quoteTO.ask),
                formattedPercentChange.toFloat(),
                "$formattedPercentChange%",
                instrumentTO.pipCount,
                "$formattedNetChange / $formattedPercentChange%",
                InstrumentUtils.isInstrumentIsTradable(instrumentTO, false),
                InstrumentUtils.isInstrumentIsTradable(instrumentTO, true),
                quoteTO.bidDirection == DIRECTION_UP,
                quoteTO.askDirection == DIRECTION_UP,
                instrumentTO.symbol
            )
        }
    }

    companion object {
        /**
         * Returned when a symbol has no stored id yet, as the marker of a missing entry.
         */
        private const val INVALID_ID = -1L
        private const val DIRECTION_UP = 1
    }
}

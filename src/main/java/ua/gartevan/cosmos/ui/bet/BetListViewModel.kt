/*
 * Base view model for bet list screens: subclasses supply the bet type and the LiveData wrapper,
 * build rows with the protected row factories and publish them through setBets, which also hides
 * the progress indicator. Per-instrument visibility is read from user preferences on an IO
 * coroutine at construction. It is written back as JSON on every change, both under a lock on the
 * map. Collapsing moves rows out of the working list into hiddenGroups, keyed by the clicked row's
 * id. Expanding appends them back and fires a refresh event, and setBets ignores incoming lists
 * while any collapsed id is still among them.
 */
package ua.gartevan.cosmos.ui.bet

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.order.OrderTO
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.fenvetro.mobtr.api.DiffableObject
import com.fenvetro.mobtr.api.LongDecimal
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ua.gartevan.cosmos.core.event.Event
import ua.gartevan.cosmos.ui.bet.adapter.BetItem
import ua.gartevan.cosmos.utils.FlowLiveDataWrapper
import kotlin.math.abs

abstract class BetListViewModel(protected val app: CosmosApplication) : ViewModel() {

    private val grossNetPnLEnabled = app.properties.isGrossNetPnLEnabled(app)

    /**
     * Starts visible and is cleared on the first setBets call.
     */
    private val progressVisible = ObservableBoolean(true)
    private val hasBets = ObservableBoolean(false)

    private val refreshEvent = MutableLiveData<ua.gartevan.cosmos.core.event.Event<Unit>>()

    protected val bets: MutableList<BetItem> = ArrayList()
    /**
     * Keyed by BetItem id; getTransportObject resolves a list position to an entry here.
     */
    protected val transportObjects: MutableMap<Int, DiffableObject> = LinkedHashMap()

    private val instrumentVisibility: HashMap<String, Boolean> = HashMap()
    private val preferences = app.userSharedPreferences

    init {
        viewModelScope.launch(Dispatchers.IO) {
            loadVisibility()
        }
    }

    // Keeps at least two fraction digits in the formatted price
    private fun formatLongDecimal(longDecimal: Long): String {
        val asString = LongDecimal.toString(longDecimal)
        val asDouble = asString.toDoubleOrNull()

        return if (asDouble != null) {
            // The fraction length sets the digit count: "1.5" has one digit, so two are used;
            // "1.2345" keeps four; "3" has no fraction and gets two. Strings that do not parse as
            // a double are returned unchanged.
            val digits = asString.split(".").getOrNull(1)?.let {
                if (it.length == 1) 2 else it.length
            } ?: 2
            ValueFormatUtils.formatDouble(asDouble, digits)
        } else asString
    }

    private fun loadVisibility() {
        // The map is stored as JSON under the name of betType, so each grid type keeps its own
        // settings.
        val string = preferences.getString(betType.name, null)
        if (string != null) {
            val type = StateMapTypeToken().type as java.lang.reflect.Type
            val map = Gson().fromJson<HashMap<String, Boolean>>(string, type)
            synchronized(instrumentVisibility) {
                for ((name, visible) in map) {
                    // Entries already set through setInstrumentVisible before loading finished
                    // take precedence over stored values.
                    if (name !in instrumentVisibility) instrumentVisibility[name] = visible
                }
            }
        }
    }

    fun getInstrumentVisibility(): Map<String, Boolean> {
        // Returns the backing map itself, so callers see later changes.
        return instrumentVisibility
    }

    open fun setInstrumentVisible(instrumentDisplayName: String, visible: Boolean) {
        synchronized(instrumentVisibility) {
            instrumentVisibility[instrumentDisplayName] = visible
            // The whole map is re-serialized on each change; apply writes to storage
            // asynchronously.
            preferences.edit()
                .putString(betType.name, Gson().toJson(instrumentVisibility))
                .apply()
        }
    }

    /**
     * The JVM getter is named getProgressVisible so callers outside Kotlin see the usual accessor
     * name.
     */
    @get:JvmName("getProgressVisible")
    val progressVisible2
        get() = progressVisible

    val hasBetsObservable
        get() = hasBets

    private var pendingUpdate = false
    protected var hasPendingUpdate: Boolean
        get() = pendingUpdate
        set(value) { pendingUpdate = value }
    protected val visibility
        get() = instrumentVisibility

    /**
     * Rows removed by collapseBets, keyed by the id of the row that was collapsed.
     */
    private val hiddenGroups = LinkedHashMap<Int, List<BetItem>>()

    fun getBetsLiveData(): LiveData<List<BetItem>> = betsWrapper
    protected abstract val betsWrapper: FlowLiveDataWrapper<List<BetItem>>

    protected val isGrossNetPnLEnabled: Boolean
        get() = grossNetPnLEnabled

    protected fun createAggregationRow(
        instrumentDisplayName: String,
        amountFrom: Double,
        amountTo: Double,
        lossLongDecimal: Double,
        firstLabelKey: String,
        secondLabelKey: String,
        texFirst: String? = null,
        textSecond: String? = null
    ): BetItem.Aggregation {
        // The shown amount is the absolute difference, e.g. amountFrom 10 and amountTo 4 give "6".
        val firstText = ValueFormatUtils.formatDouble(
            abs(amountFrom - amountTo), 0, ','
        )
        // The loss is turned back into a LongDecimal and shown with two fraction digits.
        val loss = ValueFormatUtils.formatCurrency(
            LongDecimal.compose(lossLongDecimal), app.account.currencyFormatPattern, 2, ','
        )
        // With 10 and 4 the buy label plus a space is prefixed; equal amounts get no direction
        // text.
        val labelDirection = when {
            amountFrom > amountTo -> "${app.localizationService.getTextForKey("cosmos_buy")} "
            amountFrom < amountTo -> "${app.localizationService.getTextForKey("cosmos_sell")} "
            else -> ""
        }
        return BetItem.Aggregation(
            instrumentDisplayName,
            Triple(firstLabelKey, secondLabelKey, texFirst),
            Triple("$labelDirection$firstText", loss, textSecond)
        )
    }

    protected fun createItemRow(
        instrument: InstrumentTO,
        soldBought: String,
        amountFrom: Double,
        decimalDigits: Int,
        tradePrice: Long,
        isSell: Boolean,
        totalLossCents: Long,
        thirdValue: String,
        secondValueColor: Int? = null,
        id: Int,
        secondValuePrefix: String = ""
    ): BetItem.Item {
        // The count appears both as the item's own field and in the first column, "<soldBought>
        // <count>" with "@ <price>" on a second line.
        val count = ValueFormatUtils.formatDouble(
            amountFrom, decimalDigits, ','
        )
        val instrumentDisplayName = CosmosUtils.getInstrumentDisplayName(instrument)
        return BetItem.Item(
            instrumentDisplayName, count, isSell, Triple(
                "$soldBought $count\n@ ${formatLongDecimal(tradePrice)}",
                secondValuePrefix + ValueFormatUtils.formatCurrency(
                    totalLossCents, app.account.currencyFormatPattern, ','
                ),
                thirdValue
            ),
            secondValueColor, id
        )
    }

    fun getRefreshEvent(): LiveData<Event<Unit>> = refreshEvent

    protected fun setBets(bets: List<BetItem>) {
        progressVisible2.set(false)
        // Skip the update while any of the incoming bets is still collapsed
        if (hiddenGroups.any { it.key in bets.map { item -> item.id } }) return
        // Reached only when no incoming id is collapsed, so all stored collapsed groups are
        // discarded.
        hiddenGroups.clear()
        hasBets.set(bets.isNotEmpty())
        this.bets.clear()
        this.bets.addAll(bets)
        // setBets posts the value, while collapseBets and expandBets set it directly.
        betsWrapper.postValue(bets)
    }

    protected fun createStopLossTakeProfitLabels(stopLossTO: OrderTO, takeProfitTO: OrderTO): Pair<String, String> {
        val sl = if (stopLossTO != OrderTO.EMPTY)
            "${app.localizationService.getTextForKey("s_l")} ${formatLongDecimal(stopLossTO.price)}"
        else ""
        val tp = if (takeProfitTO != OrderTO.EMPTY)
            "${app.localizationService.getTextForKey("t_p")} ${formatLongDecimal(takeProfitTO.price)}"
        else ""
        return sl to tp
    }

    protected fun collapseBets(position: Int) {
        // position must be at least 1, since the row above is always read.
        val betAboveHeader = bets[position - 1]
        val betBelow = bets.getOrNull(position + 1)

        val list = mutableListOf<BetItem>()
        // When the row sits directly under a header and is followed by an aggregation or the list
        // end, three rows are hidden together: for position 5 that is indices 3, 4 and 5.
        if (betAboveHeader is BetItem.Header && (betBelow == null || betBelow is BetItem.Aggregation)) {
            for (index in (position - 2)..position) {
                list.add(bets[index])
            }
        } else {
            list.add(bets[position])
        }
        hiddenGroups[bets[position].id] = list
        bets.removeAll(list)
        betsWrapper.setValue(bets.toList())
        hasBets.set(bets.isNotEmpty())
    }

    fun requestRefresh() {
        refreshEvent.postValue(Event(Unit))
    }

    protected fun expandBets(id: Int) {
        // The id is a hiddenGroups key, not a list index; an unknown id does nothing.
        val bets = hiddenGroups.remove(id)
        bets?.let {
            // Restored rows are appended at the end of the list, not at their former positions.
            this.bets.addAll(it)
            betsWrapper.setValue(this.bets.toList())
            hasBets.set(this.bets.isNotEmpty())
            requestRefresh()
        }
    }

    protected fun <T> getTransportObject(position: Int): T {
        val item = bets[position]
        // A position whose id has no transport object throws NullPointerException.
        return transportObjects[item.id] as? T
            ?: throw NullPointerException("Transport object not found")
    }

    /**
     * Also used as the preferences key for instrument visibility.
     */
    protected abstract val betType: BetItem.GridType
}

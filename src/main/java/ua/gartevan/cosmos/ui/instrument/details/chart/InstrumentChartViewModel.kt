/*
 * Drives the price chart for one instrument. It builds chart parameters from the vendor factory,
 * connects them to a multi-quote chart requester and a chart data source, and exposes observable
 * flags and formatted quote info for the layout. As the ChartParamsListener, it reacts mainly to
 * data-state changes by switching the no-data and loading indicators. updateSymbolDetails feeds
 * new details into the chart source, sets the data state and reformats the header values. Period
 * and candle-type changes are applied to chartParams and announced to observers as a one-shot
 * Event.
 */
package ua.gartevan.cosmos.ui.instrument.details.chart

import android.os.Handler

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum
import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.quote.SymbolDetailsParamsTO
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO
import com.fenvetro.dxmarket.client.model.chart.ChartDataSource
import com.fenvetro.dxmarket.client.model.chart.data.ChartParams
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsListener
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsPair
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsStringProvider
import com.fenvetro.dxmarket.client.model.chart.data.ChartSettingsUtils
import com.fenvetro.dxmarket.client.model.chart.impl.LiveObjectMultiChartSource
import com.fenvetro.dxmarket.client.model.chart.impl.portfolio.DefaultPortfolioFilter
import com.fenvetro.dxmarket.client.model.chart.impl.portfolio.SymbolPortfolioDataSource
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioDataSource
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer
import com.fenvetro.dxmarket.client.ui.quote.details.chart.BaseChartViewModel
import com.fenvetro.dxmarket.client.util.Utils
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.fenvetro.mobtr.api.Decimal

import app.resources.DrawableIds

import ua.gartevan.cosmos.core.event.Event
import ua.gartevan.cosmos.repository.BaseDataRepository
import ua.gartevan.cosmos.repository.QuoteDetailsSource
import ua.gartevan.cosmos.old.features.connectors.helpers.UIConnectorActivity

class InstrumentChartViewModel(
    app: CosmosApplication,
    baseDataRepository: BaseDataRepository,
    multiQuoteRepository: QuoteDetailsSource,
    instrumentSymbol: String,
    symbolParams: SymbolDetailsParamsTO,
    period: ChartAggregationPeriodEnum? = null
) : ViewModel(), ChartParamsListener {

    /**
     * Kept private and exposed only through the ChartDataSource interface, so only this class can
     * push symbol details into it.
     */
    private val _chartSource = LiveObjectMultiChartSource()
    val chartSource: ChartDataSource get() = _chartSource
    private val _portfolioSource = SymbolPortfolioDataSource(DefaultPortfolioFilter())
        .also { it.symbol = instrumentSymbol }
    val portfolioSource: PortfolioDataSource get() = _portfolioSource

    private val _events = MutableLiveData<Event<Unit>>()
    val events: LiveData<Event<Unit>> get() = _events

    val paramsStringProvider: ChartParamsStringProvider = with(app.vendorFactory) {
        newChartParamsStringProvider(app)
    }
    val chartParams: ChartParams = with(app.vendorFactory) {
        // Registers this ViewModel as the listener, which routes the chart's data-state changes to
        // dataStateChanged below.
        newChartParams(app, this@InstrumentChartViewModel)
    }
    /**
     * Combines the parameters and the data source into the chart model that the view binds to.
     */
    val chartViewModel: BaseChartViewModel = BaseChartViewModel(
        chartParams,
        _chartSource,
        FifoUIEventPerformer()
    )

    val noDataVisible = ObservableBoolean(true)
    val loadingVisible = ObservableBoolean(false)
    /**
     * The no-argument Handler posts to the looper of the thread that constructs this ViewModel.
     */
    private val handler = Handler()
    private val hideNoDataRunnable = Runnable {
        noDataVisible.set(false)
        loadingVisible.set(true)
    }

    private val preferences = app.defaultSharedPreferences

    val instrumentInfo = ObservableField<ChartSimpleInstrumentInfo>()

    init {
        val instrument = InstrumentTO()
        instrument.symbol = instrumentSymbol
        chartParams.instrument = instrument

        val defaultFavorites = with(app.vendorFactory) {
            getDefaultFavorites(app)
        }
        // The default period and range come from the first default favorite. An empty collection
        // throws NoSuchElementException, and a non-ChartParamsPair element throws
        // ClassCastException.
        val firstPair = defaultFavorites.iterator().next() as ChartParamsPair
        chartParams.setPeriodAndRange(firstPair.candlePeriod, firstPair.chartRange)
        val chartRequester = UIConnectorActivity.MultiQuoteChartRequester(
            multiQuoteRepository.getMultiQuoteDetails(),
            symbolParams
        )
        chartParams.setChartRequester(chartRequester)

        // This runs after the default period is set, so an explicit period from the caller
        // overrides it.
        if (period != null) {
            chartParams.period = period
        }

        _portfolioSource.symbol = instrumentSymbol
        // Chart times follow the user's time zone as given by the user info at construction.
        _chartSource.timeZoneHolder.updateCustomTimeZone(baseDataRepository.getUserInfo().userTimeZone)
    }

    fun shouldShowChartTip(): Boolean {
        // The flag is read before it is set to true, so this returns true at most once while the
        // preferences persist, and only if tips are enabled in chartParams.
        val showTip = preferences.getBoolean("chart_tip", false)
        preferences.edit().putBoolean("chart_tip", true).apply()
        return chartParams.isShowTips && !showTip
    }

    fun setPeriod(period: ChartAggregationPeriodEnum) {
        chartParams.period = period
        // setPeriod uses value and therefore needs the main thread, while setCandleType uses
        // postValue and can be called from any thread.
        _events.value = Event(Unit)
    }

    //<editor-fold desc="ChartParamsListener">
    override fun dataStateChanged() {
        // Any pending hide is cancelled first, so at most one delayed switch is ever queued.
        handler.removeCallbacks(hideNoDataRunnable)
        // With data state 3 the no-data view shows at once. After 4000 ms with no other state
        // change, it is swapped for the loading indicator. For example, state 3 at t=0 shows
        // no-data, and at t=4000 ms no-data is false and loading is true.
        if (chartParams.dataState == 3) {
            handler.postDelayed(hideNoDataRunnable, 4000)
            noDataVisible.set(true)
        } else {
            // For any other state, the no-data flag follows DATA_LOADING and the loading indicator
            // is hidden.
            noDataVisible.set(chartParams.dataState == ChartParams.DATA_LOADING)
            loadingVisible.set(false)
        }
    }

    override fun candleTypeChanged() {
    }

    override fun chartConfigurationChanged() {
    }

    override fun fullscreenChanged() {
    }
    //</editor-fold>

    fun getPeriods(): List<ChartAggregationPeriodEnum> {
        val periods = ChartSettingsUtils.getPeriods()
        // Every element is cast, so a period list with any other type throws ClassCastException.
        return periods.map { it as ChartAggregationPeriodEnum }.toList()
    }

    fun setCandleType(candleType: Int) {
        chartParams.candleType = candleType
        _events.postValue(Event(Unit))
    }

    override fun indicatorsChanged() {
    }

    override fun showIndicatorsChanged() {
    }

    override fun showLegendChanged() {
    }

    override fun showPortfolioChanged() {
    }

    override fun compactModeChanged() {
    }

    override fun showTipsChanged() {
    }

    override fun zoomToFitChanged() {
    }

    override fun beforeRequestChange() {
    }

    /**
     * Set to true on any profile change. No code in this class clears it.
     */
    var profileDirty: Boolean = false

    override fun profileChanged() {
        profileDirty = true
    }

    companion object;

    fun updateSymbolDetails(symbolDetailsTO: SymbolDetailsResultTO) {
        _chartSource.setSymbolDetailsResult(symbolDetailsTO)
        val chartTO = symbolDetailsTO.chart
        // No chart points (dataLength 0 or less) gives state 3. Otherwise the data is marked up to
        // date.
        chartParams.dataState =
            if (chartTO.dataLength <= 0) 3 else ChartParams.DATA_UP_TO_DATE
        _events.postValue(Event(Unit))
        val quote = symbolDetailsTO.quote
        // The precision is pipCount + 1 decimal places, or 2 when pipCount is 0. For example,
        // pipCount 4 formats a bid as 1.23456.
        val precision = if (quote.instrument.pipCount == 0) 2 else quote.instrument.pipCount + 1
        // A zero change counts as non-negative and gets the up icon.
        val changeIconRes = if (Decimal.sign(quote.percentChange) < 0) DrawableIds.ic_triange_down else DrawableIds.ic_triange_up
        val instrumentDisplayName = CosmosUtils.getInstrumentDisplayName(quote.instrument)
        // Percent change, bid and ask are converted to long before formatting. Bid is shown as the
        // sell rate and ask as the buy rate.
        val change = Utils.formatDecimalValue(quote.percentChange.toLong(), "%")
        val sellRate = ValueFormatUtils.formatLongAsDouble(quote.bid.toLong(), precision)
        val buyRate = ValueFormatUtils.formatLongAsDouble(quote.ask.toLong(), precision)
        instrumentInfo.set(ChartSimpleInstrumentInfo(instrumentDisplayName, change, sellRate, buyRate, changeIconRes))
    }


}

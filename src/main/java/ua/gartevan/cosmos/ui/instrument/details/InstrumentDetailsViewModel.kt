/*
 * Backs the instrument details screen. It sends a symbol-details request tagged with a random id,
 * exposes the streamed results as LiveData, and tracks full-screen and favorite state. Favorite
 * state is seeded by the favorites manager's sync callback, flipped locally by toggleFavorite and
 * written through to the instruments repository. The sync listener is registered in init and
 * removed in onCleared.
 */
package ua.gartevan.cosmos.ui.instrument.details

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum
import com.fenvetro.dxmarket.api.quote.SymbolDetailsParamsTO
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO
import com.fenvetro.dxmarket.client.util.FavoritesManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication

import ua.gartevan.cosmos.repository.QuoteDetailsSource
import ua.gartevan.cosmos.repository.TradingInstrumentsRepository
import ua.gartevan.cosmos.utils.FlowLiveDataWrapper

import kotlin.random.Random

class InstrumentDetailsViewModel(
    val instrumentSymbol: String,
    val period: ChartAggregationPeriodEnum? = null,
    multiQuoteRepository: QuoteDetailsSource,
    private val app: CosmosApplication,
    private val instrumentRepository: TradingInstrumentsRepository
) : ViewModel() {

    /**
     * A new random id is drawn for each ViewModel instance, so two screens for the same symbol
     * send different ids.
     */
    private val requestId: String = Random.nextInt().toString()
    val symbolParams = SymbolDetailsParamsTO().apply {
        id = requestId
    }

    /**
     * Property initializers run in order, so symbolParams already carries requestId when the
     * request source is built here.
     */
    val symbolDetails: LiveData<SymbolDetailsResultTO> =
        FlowLiveDataWrapper(multiQuoteRepository.getSymbolDetails(symbolParams), viewModelScope)

    val fullScreen = androidx.databinding.ObservableBoolean(false)

    private var favorite: Boolean = false
    private val _favoriteState = MutableLiveData<Boolean>()
    val favoriteState: LiveData<Boolean> = _favoriteState

    /**
     * Only a finished sync refreshes the flag. Until then favorite stays false, so an early
     * toggleFavorite adds the instrument.
     */
    private val favoriteListener = object : FavoritesManager.OnSyncStateChangeListener {
        override fun onSyncStateChanged(done: Boolean) {
            if (done) {
                favorite = instrumentRepository.containsInstrument(instrumentSymbol)
                _favoriteState.value = favorite
            }
        }
    }

    init {
        app.globalFavoritesManager.setSyncStateChangeListener(favoriteListener)
        instrumentRepository.setInstruments(null)
    }

    fun setFullScreenMode(mode: Int) {
        when (mode) {
            1 -> fullScreen.set(false)
            // Mode 1 leaves full screen, and mode 2 enters it and logs an analytics event. Any
            // other value changes nothing.
            2 -> with(app.vendorFactory) {
                fullScreen.set(true)
                analyticsManager.trackFullScreenChart()
            }
        }
    }

    fun toggleFavorite() {
        // The flag is published before the repository is updated. Because this uses
        // LiveData.value, it must be called on the main thread.
        favorite = !favorite
        _favoriteState.value = favorite
        if (favorite) instrumentRepository.addInstrument(instrumentSymbol)
        else instrumentRepository.removeInstrument(instrumentSymbol)
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the listener so the manager held by the application no longer calls into this
        // cleared ViewModel.
        app.globalFavoritesManager.setSyncStateChangeListener(null)
    }
}

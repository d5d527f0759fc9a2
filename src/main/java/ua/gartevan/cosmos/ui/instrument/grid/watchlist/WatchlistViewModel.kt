/*
 * Keeps an in-memory copy of the watchlist that the repository flow fills, lets the list screen
 * remove and reorder entries, and writes the symbol order back to the repository. Repository
 * emissions are dropped while a drag is active. Each emission reschedules a delayed runnable that
 * publishes whether the list has data and clears the loading flag. Drag states pass through a
 * one-slot channel, and an idle state saves the order once no further idle state arrives for two
 * seconds.
 */
package ua.gartevan.cosmos.ui.instrument.grid.watchlist

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ua.gartevan.cosmos.repository.TradingInstrumentsRepository
import ua.gartevan.cosmos.ui.instrument.grid.BaseInstrumentListViewModel
import ua.gartevan.cosmos.ui.instrument.grid.adapter.InstrumentItem
import ua.gartevan.cosmos.utils.FlowLiveDataWrapper

class WatchlistViewModel(
    private val instrumentRepository: TradingInstrumentsRepository,
    private val app: CosmosApplication
) : BaseInstrumentListViewModel(app) {

    companion object {
        private const val NOTIFY_DEBOUNCE_DURATION_MS = 700L
        private const val SAVE_DEBOUNCE_DURATION_SECONDS = 2L
    }

    /**
     * doOnCollect replaces watchlistItems with each emitted list, so local edits are overwritten
     * by the next repository emission that passes the drag filter.
     */
    override val itemsFlow = FlowLiveDataWrapper(
        // Updates from the repository are ignored while the user drags an item
        flow = instrumentRepository.getAllInstrumentsFlow()
            .filter { !dragging }
            .map { toGridItems(it) }
            .flowOn(Dispatchers.Default),
        scope = viewModelScope,
        doOnCollect = { emittedItems ->
            watchlistItems.clear()
            watchlistItems.addAll(emittedItems)

            handler.removeCallbacks(updateRunnable)
            handler.postDelayed(updateRunnable, NOTIFY_DEBOUNCE_DURATION_MS)

            true
        }
    )

    private var dragging = false
    private val hasDataFlag = MutableLiveData(false)
    private val watchlistItems = mutableListOf<InstrumentItem>()
    private val dragChannel = Channel<Int>(capacity = 1)
    private val handler = Handler()

    init {
        // Saves the new order once dragging has been idle for a while
        viewModelScope.launch {
            dragChannel
                .receiveAsFlow()
                .onEach {
                    // Any state other than drag, including idle, lets repository updates through
                    // again, and every state change marks favorites as not synchronized.
                    dragging = it == ItemTouchHelper.ACTION_STATE_DRAG
                    app.globalFavoritesManager.markAsNotSynchronized()
                }
                .filter { it == ItemTouchHelper.ACTION_STATE_IDLE }
                .debounce(TimeUnit.SECONDS.toMillis(SAVE_DEBOUNCE_DURATION_SECONDS))
                .collect {
                    instrumentRepository.setInstruments(watchlistItems.map { it.symbol })
                }
        }
    }

    /**
     * doOnCollect removes any pending copy before posting, so emissions less than 700 ms apart
     * lead to one run.
     */
    private val updateRunnable = Runnable {
        hasDataFlag.value = watchlistItems.isNotEmpty()
        loading.set(false)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels a pending publish so that it does not run after the view model is cleared.
        handler.removeCallbacks(updateRunnable)
    }

    fun hasData(): LiveData<Boolean> = hasDataFlag

    /**
     * Updates the list, the posted items and the empty flag right away, then persists the
     * remaining symbols directly, without the save debounce.
     */
    fun removeItem(item: InstrumentItem) {
        app.globalFavoritesManager.markAsNotSynchronized()
        watchlistItems.remove(item)
        itemsFlow.postValue(watchlistItems.toList())
        if (watchlistItems.isEmpty()) {
            hasDataFlag.value = false
        }
        instrumentRepository.setInstruments(watchlistItems.map { it.symbol })
    }

    /**
     * Moves the item at from to index to by adjacent swaps, shifting the items in between by one.
     * For example, from 1 to 3 turns a,b,c,d into a,c,b,d and then a,c,d,b. Equal indexes change
     * nothing but still post a copy. The order is only saved later, through the idle drag state.
     */
    fun moveItem(from: Int, to: Int) {
        if (from < to) {
            for (i in from until to) {
                Collections.swap(watchlistItems, i, i + 1)
            }
        } else if (from >= to + 1) {
            for (i in from downTo to + 1) {
                Collections.swap(watchlistItems, i, i - 1)
            }
        }
        itemsFlow.postValue(watchlistItems.toList())
    }

    fun updateDragState(state: Int) {
        // The send runs in a coroutine because the channel holds one value, so a send waits until
        // the collector has taken the previous state.
        viewModelScope.launch {
            dragChannel.send(state)
        }
    }
}

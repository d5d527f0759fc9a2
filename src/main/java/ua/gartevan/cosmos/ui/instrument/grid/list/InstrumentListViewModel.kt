/*
 * Turns the repository's instrument stream for one type and symbol set into grid items and exposes
 * them through a FlowLiveDataWrapper tied to viewModelScope. Each emitted list passes through
 * InstrumentsFlow, which converts it with toGridItems, and flowOn moves that work and the upstream
 * onto Dispatchers.Default. filterCategoryPath and filterCategoryEnabled are only held here for
 * the fragment's menu.
 */
package ua.gartevan.cosmos.ui.instrument.grid.list

import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import ua.gartevan.cosmos.repository.TradingInstrumentsRepository
import ua.gartevan.cosmos.ui.instrument.grid.BaseInstrumentListViewModel
import ua.gartevan.cosmos.ui.instrument.grid.adapter.InstrumentItem
import ua.gartevan.cosmos.utils.FlowLiveDataWrapper

internal class InstrumentListViewModel(
        instrumentRepository: TradingInstrumentsRepository,
        app: CosmosApplication,
        type: TradingInstrumentsTypeEnum,
        instrumentSymbols: Array<String>,
        val filterCategoryPath: String,
        val filterCategoryEnabled: Boolean
) : BaseInstrumentListViewModel(app) {

    /**
     * flowOn applies to the whole InstrumentsFlow, so both repository collection and the
     * toGridItems mapping run on Default, off the main thread.
     */
    override val itemsFlow: FlowLiveDataWrapper<List<InstrumentItem>> = FlowLiveDataWrapper(
            InstrumentsFlow(instrumentRepository.getInstrumentsFlow(type, instrumentSymbols))
                    .flowOn(Dispatchers.Default),
            viewModelScope) {
        // The view shows as loading until the wrapper delivers items.
        loading.set(false)
        true
    }

    // Maps the repository's instruments to grid items
    @OptIn(InternalCoroutinesApi::class)
    private inner class InstrumentsFlow(private val source: Flow<List<TradingInstrumentItemTO>>) : Flow<List<InstrumentItem>> {
        /**
         * Converts each upstream list whole and forwards it at once, with no filtering, merging or
         * buffering.
         */
        private inner class InstrumentsFlowCollector(private val downstream: FlowCollector<List<InstrumentItem>>) : FlowCollector<List<TradingInstrumentItemTO>> {
            override suspend fun emit(value: List<TradingInstrumentItemTO>) {
                downstream.emit(toGridItems(value))
            }
        }

        /**
         * Each collect starts a fresh collection of the repository flow, so the mapping stays cold
         * like its source.
         */
        override suspend fun collect(collector: FlowCollector<List<InstrumentItem>>) {
            source.collect(InstrumentsFlowCollector(collector))
        }
    }
}

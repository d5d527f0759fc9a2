/*
 * Declares the contract for a set of instrument symbols and for instrument streams.
 */
package ua.gartevan.cosmos.repository

import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import kotlinx.coroutines.flow.Flow

interface TradingInstrumentsRepository {

    fun removeInstrument(symbol: String)

    fun addInstrument(symbol: String)

    /**
     * Accepts null as well as a list.
     */
    fun setInstruments(symbols: List<String>?)

    fun containsInstrument(symbol: String): Boolean

    /**
     * Filters the stream by instrument type and by the given value keys.
     */
    fun getInstrumentsFlow(
        instrumentsTypeEnum: TradingInstrumentsTypeEnum,
        valuesTypeKeys: Array<String>
    ): Flow<List<TradingInstrumentItemTO>>

    fun getAllInstrumentsFlow(): Flow<List<TradingInstrumentItemTO>>

}

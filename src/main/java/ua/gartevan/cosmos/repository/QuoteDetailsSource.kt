/*
 * Declares quote-details access that mixes a direct getter for multi-quote details with a flow of
 * symbol details built from request parameters.
 */
package ua.gartevan.cosmos.repository

import com.fenvetro.dxmarket.api.quote.SymbolDetailsParamsTO
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO
import com.fenvetro.dxmarket.client.model.lo.MultiQuoteDetailsLO
import kotlinx.coroutines.flow.Flow

/** Abstraction over quote-details data access. */
interface QuoteDetailsSource {
    fun getMultiQuoteDetails(): MultiQuoteDetailsLO
    fun getSymbolDetails(symbolParams: SymbolDetailsParamsTO): Flow<SymbolDetailsResultTO>
}

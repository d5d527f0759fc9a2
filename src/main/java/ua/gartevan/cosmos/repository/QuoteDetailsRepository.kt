/*
 * Implements QuoteDetailsSource from two places. Multi-quote details come synchronously from the
 * application registry, while details for one symbol arrive as a flow from the ClientRepository.
 */
package ua.gartevan.cosmos.repository

import com.fenvetro.dxmarket.api.quote.SymbolDetailsParamsTO
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO
import com.fenvetro.dxmarket.client.model.lo.MultiQuoteDetailsLO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import kotlinx.coroutines.flow.Flow
import ua.gartevan.cosmos.data.api.ClientRepository

class QuoteDetailsRepository(
    private val transportApi: ClientRepository,
    private val app: CosmosApplication,
) : QuoteDetailsSource {

    /**
     * Obtained on every call through MultiQuoteDetailsLO.getInstance with the application
     * registry.
     */
    override fun getMultiQuoteDetails(): MultiQuoteDetailsLO =
        MultiQuoteDetailsLO.getInstance(app.registry)

    override fun getSymbolDetails(symbolParams: SymbolDetailsParamsTO): Flow<SymbolDetailsResultTO> =
        transportApi.observeSymbolDetails(symbolParams)
}

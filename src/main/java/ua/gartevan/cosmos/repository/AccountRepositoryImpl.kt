/*
 * Implements AccountRepository by delegating each call straight to ClientRepository, with no
 * caching, mapping or thread switching.
 */
package ua.gartevan.cosmos.repository

import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmobile.markets.api.trading.professional.AccountClassificationResponse
import kotlinx.coroutines.flow.Flow
import ua.gartevan.cosmos.data.api.ClientRepository

class AccountRepositoryImpl(
    private val api: ClientRepository
) : AccountRepository {


    override fun getAccount(): AccountTO? {
        return api.getAccount()
    }

    /**
     * Returns the client's flow as is, so collection and threading follow that flow.
     */
    override fun getAccountFlow(): Flow<AccountTO> =
        api.observeAccount()

    /**
     * Suspends on the client call itself without changing dispatcher.
     */
    override suspend fun getAccountClassification(): AccountClassificationResponse =
        api.fetchAccountClassification()
}

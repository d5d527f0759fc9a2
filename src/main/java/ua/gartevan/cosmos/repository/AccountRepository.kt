/*
 * Gives account access as a one-time read, as a stream, and as a suspending classification fetch.
 */
package ua.gartevan.cosmos.repository

import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmobile.markets.api.trading.professional.AccountClassificationResponse
import kotlinx.coroutines.flow.Flow

interface AccountRepository {

    /**
     * May return null, while the flow only emits non-null accounts.
     */
    fun getAccount(): AccountTO?

    fun getAccountFlow(): Flow<AccountTO>

    suspend fun getAccountClassification(): AccountClassificationResponse

}

/*
 * Covers user info, the account model, bonuses and an update signal; some members are blocking or
 * fire-and-forget calls, and others suspend or stream.
 */
package ua.gartevan.cosmos.repository

import com.fenvetro.dxmarket.client.model.lo.AccountLO
import com.fenvetro.dxmobile.cosmos.api.response.BonusesProgressResponse
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import kotlinx.coroutines.flow.Flow

interface BaseDataRepository {

    fun getUserInfo(): UserInfoResponse

    fun requestStateMachineUpdate()

    fun sendPushNotificationData()

    fun getAccount(): AccountLO

    suspend fun fetchUserData(): UserInfoResponse

    suspend fun fetchBonusesProgress(): BonusesProgressResponse

    /**
     * Emits Unit as a bare signal and carries no payload.
     */
    fun getUpdatesFlow(): Flow<Unit>

}

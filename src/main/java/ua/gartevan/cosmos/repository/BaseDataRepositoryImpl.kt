/*
 * Implements BaseDataRepository as a thin layer over ClientRepository, passing each call through
 * unchanged. Only fetchUserData moves work onto the IO dispatcher; the other suspending call runs
 * on whatever dispatcher the caller uses.
 */
package ua.gartevan.cosmos.repository

import com.fenvetro.dxmarket.client.model.lo.AccountLO
import com.fenvetro.dxmobile.cosmos.api.response.BonusesProgressResponse
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import ua.gartevan.cosmos.data.api.ClientRepository

class BaseDataRepositoryImpl(
    private val transportApiService: ClientRepository
) : BaseDataRepository {

    override fun getUserInfo() = transportApiService.getUserInfo()

    override fun requestStateMachineUpdate() {
        transportApiService.requestStateMachineUpdate()
    }

    override fun sendPushNotificationData() {
        transportApiService.sendPushNotificationData()
    }

    override fun getAccount(): AccountLO = transportApiService.getAccountModel()

    /**
     * The client call runs on Dispatchers.IO so a blocking fetch does not hold the caller's
     * thread.
     */
    override suspend fun fetchUserData(): UserInfoResponse = withContext(Dispatchers.IO) {
        transportApiService.fetchUserInfo()
    }

    /**
     * No withContext here, so this relies on the client call being safe on the caller's
     * dispatcher.
     */
    override suspend fun fetchBonusesProgress(): BonusesProgressResponse =
        transportApiService.fetchBonusesProgress()

    /**
     * Passes the client's update stream through unchanged.
     */
    override fun getUpdatesFlow(): Flow<Unit> =
        transportApiService.observeUpdates()
}

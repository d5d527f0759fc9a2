/*
 * Implements UserRepository by delegating every member one-to-one to ClientRepository. None of the
 * calls is cached, mapped or moved to another dispatcher here. The Unit-returning triggers give
 * nothing back directly, so any data they produce has to come from the client's flows or internal
 * state. The flow getters hand back the client's streams unchanged.
 */
package ua.gartevan.cosmos.repository

import com.fenvetro.dxmobile.markets.api.deposit.DepositAmountsResponse
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlResponseTO
import com.fenvetro.dxmobile.markets.api.sm.SignUpInfoResponse
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import kotlinx.coroutines.flow.Flow
import ua.gartevan.cosmos.data.api.ClientRepository

class UserRepositoryImpl(private val transportApiService: ClientRepository) : UserRepository {

    /**
     * Suspends for as long as the client's localization fetch takes, and runs on the caller's
     * dispatcher.
     */
    override suspend fun fetchLocalizations() {
        transportApiService.fetchLocalizations()
    }

    override fun requestStateMachineUpdate() {
        transportApiService.requestStateMachineUpdate()
    }

    override fun sendPushNotificationData() {
        transportApiService.sendPushNotificationData()
    }

    override fun getUserInfoFlow(): Flow<UserInfoResponse> =
        transportApiService.observeUserInfo()

    override fun getSignUpInfoFlow(): Flow<SignUpInfoResponse> =
        transportApiService.observeSignUpInfo()

    override fun getDepositUrlFlow(): Flow<DepositUrlResponseTO> =
        transportApiService.observeDepositUrl()

    /**
     * Non-suspending, so the client call runs synchronously on the calling thread.
     */
    override fun fetchTimeZones() {
        transportApiService.fetchTimeZones()
    }

    override fun getDepositAmountsFlow(): Flow<DepositAmountsResponse> =
        transportApiService.observeDepositAmounts()

    /**
     * Non-suspending like fetchTimeZones, so the client call also runs on the calling thread.
     */
    override fun fetchBasketInstruments() {
        transportApiService.fetchBasketInstruments()
    }
}

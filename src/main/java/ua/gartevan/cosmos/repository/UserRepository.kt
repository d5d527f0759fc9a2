/*
 * Declares the user-related operations the UI needs: localization loading, state-machine and push
 * triggers, and streams of sign-up, deposit and user data.
 */
package ua.gartevan.cosmos.repository

import com.fenvetro.dxmobile.markets.api.deposit.DepositAmountsResponse
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlResponseTO
import com.fenvetro.dxmobile.markets.api.sm.SignUpInfoResponse
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import kotlinx.coroutines.flow.Flow

/**
 * fetchLocalizations is the only suspending member; the others return at once or return flows.
 */
interface UserRepository {
    suspend fun fetchLocalizations()

    /**
     * Returns Unit, so any result can only reach callers through the flows below.
     */
    fun requestStateMachineUpdate()

    fun sendPushNotificationData()

    fun getUserInfoFlow(): Flow<UserInfoResponse>

    fun getSignUpInfoFlow(): Flow<SignUpInfoResponse>

    fun getDepositUrlFlow(): Flow<DepositUrlResponseTO>

    /**
     * Returns nothing, so time zone data is not handed back from this call.
     */
    fun fetchTimeZones()

    fun getDepositAmountsFlow(): Flow<DepositAmountsResponse>

    /**
     * Returns nothing, the same as fetchTimeZones.
     */
    fun fetchBasketInstruments()

}

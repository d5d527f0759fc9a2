/*
 * Implements UserInfoSource by returning ClientRepository's user info flow unchanged.
 */
package ua.gartevan.cosmos.repository

import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import kotlinx.coroutines.flow.Flow
import ua.gartevan.cosmos.data.api.ClientRepository

class UserInfoSourceImpl(
    private val transportApiService: ClientRepository
) : UserInfoSource {

    /**
     * Each call returns the client's flow directly, so sharing and replay follow the client.
     */
    override fun getUserInfoFlow(): Flow<UserInfoResponse> {
        return transportApiService.observeUserInfo()
    }


}

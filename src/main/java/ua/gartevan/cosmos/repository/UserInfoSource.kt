/*
 * Declares a source that streams user info updates.
 */
package ua.gartevan.cosmos.repository

import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import kotlinx.coroutines.flow.Flow

interface UserInfoSource {

    fun getUserInfoFlow(): Flow<UserInfoResponse>

}

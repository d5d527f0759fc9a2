/*
 * Handles one user-info change through the inherited listener logic, then unregisters itself from
 * that live object so later changes are ignored.
 */
package ua.gartevan.cosmos.old.features.connectors

import com.fenvetro.dxmarket.client.util.MultiLiveObjectListener
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.fenvetro.mobtr.model.LiveObject

class OneShotUserInfoListener(private val userInfo: UserInfoLO) : MultiLiveObjectListener() {

    override fun dataChangedImpl(liveObject: LiveObject?) {
        super.dataChangedImpl(liveObject)
        userInfo.removeLiveObjectListener(this)
    }
}

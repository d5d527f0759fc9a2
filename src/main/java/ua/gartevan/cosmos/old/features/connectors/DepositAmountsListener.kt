/*
 * Copies deposit amount options and limits from a deposit-amounts response into the shared data
 * holder when the live object changes. It marks the holder up to date after the four values are
 * written.
 */
package ua.gartevan.cosmos.old.features.connectors

import com.fenvetro.dxmarket.client.util.MultiLiveObjectListener
import com.fenvetro.dxmobile.cosmos.ui.deposit.amounts.DepositAmountsDataHolder
import com.fenvetro.dxmobile.markets.api.deposit.DepositAmountsResponse
import com.fenvetro.mobtr.model.LiveObject

class DepositAmountsListener(private val holder: DepositAmountsDataHolder) : MultiLiveObjectListener() {

    override fun dataChangedImpl(liveObject: LiveObject) {
        (liveObject.current as DepositAmountsResponse).let { response ->
            if (response.error.isEmpty()) {
                holder.depositAmounts = response.atmOptions
                holder.defaultAmount = response.defaultAmount
                holder.minAmount = response.minAmount
                holder.maxAmount = response.maxAmount
                holder.setUpToDate(true)
            }
        }
    }
}

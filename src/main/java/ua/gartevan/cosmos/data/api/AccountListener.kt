/*
 * Forwards the first account of each accounts response from a live object into a coroutine
 * producer channel.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmarket.api.account.AccountsResponseTO
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.mobtr.model.LiveObject
import kotlinx.coroutines.channels.ProducerScope

class AccountListener(
    private val channel: ProducerScope<AccountTO>
) : SimpleLiveObjectListener() {
    override fun dataChanged(liveObject: LiveObject) {
        // The current value is cast to an accounts response, and first() throws if its account
        // list is empty.
        val accountTO = (liveObject.current as AccountsResponseTO).let { accountsTO ->
            accountsTO.accounts.first()
        } as AccountTO
        // offer does not suspend, so this call does not queue a value the channel cannot accept at
        // once.
        channel.offer(accountTO)
    }
}

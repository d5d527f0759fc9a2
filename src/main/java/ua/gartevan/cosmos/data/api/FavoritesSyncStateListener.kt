/*
 * Reacts to favorites sync-state changes: a sync runs the supplied callback, and a loss of sync
 * detaches the favorites listener from the trading live object.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.util.FavoritesManager
import com.fenvetro.dxmobile.cosmos.model.lo.TradingLO

internal class FavoritesSyncStateListener(
    private val onSynced: () -> Unit,
    private val lo: TradingLO,
    private val listener: FavoriteInstrumentsListener
) : FavoritesManager.OnSyncStateChangeListener {
    override fun onSyncStateChanged(synced: Boolean) {
        if (synced) {
            onSynced()
        } else {
            lo.removeLiveObjectListener(listener)
        }
    }
}

/*
 * Stops favorites streaming by clearing the manager's sync-state listener and then detaching the
 * favorites listener from the trading live object.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.util.FavoritesManager
import com.fenvetro.dxmobile.cosmos.model.lo.TradingLO

internal class UnsubscribeFavoritesAction(
    private val manager: FavoritesManager,
    private val lo: TradingLO,
    private val listener: FavoriteInstrumentsListener
) : () -> Unit {
    override fun invoke() {
        unsubscribeFavorites()
    }

    private fun unsubscribeFavorites() {
        // Passing null clears the sync-state listener, so later sync changes no longer reach it.
        manager.setSyncStateChangeListener(null)
        lo.removeLiveObjectListener(listener)
    }
}

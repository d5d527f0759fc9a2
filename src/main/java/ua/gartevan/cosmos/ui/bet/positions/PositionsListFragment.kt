/*
 * Displays open positions as a BetListFragment list, using the positions placeholder layout and
 * forwarding each row's close and edit actions to PositionsListViewModel together with the host
 * callbacks.
 */
package ua.gartevan.cosmos.ui.bet.positions

import android.os.Bundle
import app.resources.LayoutIds
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.gartevan.cosmos.old.features.connectors.ConnectorTarget
import ua.gartevan.cosmos.ui.bet.BetListFragment
import ua.gartevan.cosmos.utils.nonNullContext

open class PositionsListFragment : BetListFragment() {

    override val viewModel: PositionsListViewModel by viewModel()

    override val listPlaceholderLayoutId: Int
        get() = LayoutIds.positions_list_placeholder

    override fun onClose(position: Int) {
        callbacks?.eventListener?.let {
            // Without callbacks or an event listener the tap does nothing; otherwise a fresh FIFO
            // performer wraps that listener for this one close.
            viewModel.closePosition(position, FifoUIEventPerformer().apply { addListener(it) }, nonNullContext())
        }
    }

    override fun onEdit(position: Int) {
        viewModel.showPositionDetails(position)
        val args = Bundle()
        args.putString("default_fragment_key", ConnectorTarget.ORDER_EDITOR.name)
        callbacks?.restoreState(args)
        listAdapter.notifyItemChanged(position)
    }
}

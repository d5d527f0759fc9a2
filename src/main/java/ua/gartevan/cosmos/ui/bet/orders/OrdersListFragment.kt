/*
 * Orders version of the bet list, where swipe actions go to OrdersListViewModel. Close cancels the
 * order, reporting through a FIFO UI event performer that is wired to the host's event listener.
 * Edit opens the order details and asks the host to restore state with the order editor as the
 * default fragment.
 */
package ua.gartevan.cosmos.ui.bet.orders

import android.os.Bundle

import app.resources.LayoutIds

import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer

import org.koin.androidx.viewmodel.ext.android.getViewModel

import ua.gartevan.cosmos.old.features.connectors.ConnectorTarget
import ua.gartevan.cosmos.ui.bet.BetListFragment
import ua.gartevan.cosmos.utils.nonNullContext

open class OrdersListFragment : BetListFragment() {

    override val viewModel: OrdersListViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(OrdersListViewModel::class, null, null)
    }

    override fun onClose(index: Int) {
        // Nothing is cancelled when callbacks or its event listener is null.
        callbacks?.eventListener?.let {
            FifoUIEventPerformer().apply {
                addListener(it)
                viewModel.cancelOrder(index, this, this@OrdersListFragment.nonNullContext())
            }
        }
    }

    override fun onEdit(index: Int) {
        viewModel.openOrderDetails(index)
        val stateBundle = Bundle().apply {
            putString("default_fragment_key", ConnectorTarget.ORDER_EDITOR.name)
        }
        callbacks?.restoreState(stateBundle)
        // Rebinds the swiped row after the host switches to the editor.
        listAdapter.notifyItemChanged(index)
    }

    override val listPlaceholderLayoutId: Int
        get() = LayoutIds.orders_list_placeholder
}

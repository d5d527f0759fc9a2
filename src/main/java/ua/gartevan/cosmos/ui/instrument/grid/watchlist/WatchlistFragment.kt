/*
 * Runs the watchlist screen, building its adapter with a removal callback that goes to the view
 * model. The reorder menu action toggles drag mode in both the fragment and the adapter. An
 * ItemTouchHelper allows long-press drags up and down only while that mode is on. It sends moves
 * and drag states to the view model and has the adapter highlight and reset the dragged row. The
 * helper is created and attached in onViewCreated and dropped in onDestroyView. Pausing switches
 * drag mode off, and the reorder item's visibility follows hasData.
 */
package ua.gartevan.cosmos.ui.instrument.grid.watchlist

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.resources.LayoutIds
import app.resources.MenuResources
import app.resources.ViewIds
import app.databinding.WatchlistBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ua.gartevan.cosmos.ui.custom.expandabletoolbar.ExpandableToolbar
import ua.gartevan.cosmos.ui.instrument.grid.BaseInstrumentListFragment
import ua.gartevan.cosmos.ui.instrument.grid.adapter.InstrumentAdapter
import ua.gartevan.cosmos.ui.instrument.grid.adapter.InstrumentItem
import ua.gartevan.cosmos.utils.nonNullContext

class WatchlistFragment : BaseInstrumentListFragment<WatchlistBinding>(),
    InstrumentAdapter.InstrumentItemClickListener {

    /**
     * Created on first use without synchronization, which assumes access from one thread only.
     */
    override val viewModel: WatchlistViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(WatchlistViewModel::class)
    }
    /**
     * Stable ids are set before the adapter reaches the list, because RecyclerView rejects that
     * change once observers are registered.
     */
    override val listAdapter: WatchlistAdapter by lazy {
        WatchlistAdapter(
            nonNullContext(),
            this,
            removeInstrumentHandler = this::onItemRemoved
        ).apply { setHasStableIds(true) }
    }

    override val layoutId: Int
        get() = LayoutIds.fragment_watchlist

    /**
     * The fragment's copy of the mode, read by the touch helper and pushed to the adapter on every
     * change.
     */
    private var isDragAvailable = false
    private var itemTouchHelper: ItemTouchHelper? = null
    private var menuItem: MenuItem? = null

    /**
     * Runs from onPause, so the screen always comes back in normal mode.
     */
    private fun resetDragState() {
        isDragAvailable = false
        listAdapter.isDragAvailable = isDragAvailable
    }

    private fun onItemRemoved(item: InstrumentItem) {
        viewModel.removeItem(item)
    }

    private fun initItemTouchHelper() {
        val callback = object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN,
            0
        ) {

            // Checked on each long press, so toggling the mode takes effect without rebuilding the
            // helper.
            override fun isLongPressDragEnabled() =
                isDragAvailable

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?,
                                           actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                // The view model hears every action state, including idle when a drag ends.
                viewModel.updateDragState(actionState)
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG)
                    listAdapter.highlightItem(viewHolder)
            }

            override fun clearView(recyclerView: RecyclerView,
                                   viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                listAdapter.resetItemBackground(viewHolder)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Positions are read at move time, and returning true tells the helper the move
                // was accepted.
                viewModel.moveItem(viewHolder.adapterPosition, target.adapterPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        }

        itemTouchHelper = ItemTouchHelper(callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is not invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MenuResources.watchlist_menu, menu)
        // Kept so the hasData observer can show or hide the item later.
        menuItem = menu.findItem(ViewIds.action_reorder)
        // Takes the current value of hasData; if there is no value yet, the item stays hidden.
        menuItem?.isVisible = viewModel.hasData().value ?: false
        super.onCreateOptionsMenu(menu, inflater)
    }


    override fun onDestroyView() {
        // A new helper is built for each new view in onViewCreated.
        itemTouchHelper = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when {
        item.itemId == ViewIds.action_reorder -> {
            // Pressing twice from normal mode enters drag mode and then leaves it.
            isDragAvailable = !isDragAvailable
            listAdapter.isDragAvailable = isDragAvailable
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        resetDragState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the attach call below, which is skipped while the helper is null.
        initItemTouchHelper()

        val recyclerView: RecyclerView = binding.watchlist
        setupList(recyclerView)

        binding.setViewModel(viewModel)

        itemTouchHelper?.attachToRecyclerView(binding.watchlist)

        viewModel.hasData().observe(viewLifecycleOwner) {hasData ->
            val host = parentFragment as? ExpandableToolbar.ToolbarProvider
            // While the parent's toolbar is expanded, the menu item stays as it is
            host?.getExpandableToolbarView()?.let {
                if (it.isExpanded) return@observe
            }
            // If this runs before the menu exists, menuItem is null and onCreateOptionsMenu reads
            // hasData itself.
            menuItem?.isVisible = hasData
        }
    }
}

package ua.gartevan.cosmos.ui.bet

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import app.databinding.BetListBaseBinding
import app.resources.LayoutIds
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ua.gartevan.cosmos.core.BaseBindingFragment
import ua.gartevan.cosmos.core.event.EventObserver
import ua.gartevan.cosmos.ui.bet.adapter.BetAdapter
import ua.gartevan.cosmos.ui.bet.decoration.BetListDividerDecoration
import ua.gartevan.cosmos.ui.bet.proxy.BetProxyViewModel
import ua.gartevan.cosmos.ui.bet.swipe.BetSwipeCallback
import ua.gartevan.cosmos.utils.nonNullContext

/**
 * A list of bets (positions or orders) grouped by instrument. A row swipes to close or to edit;
 * an instrument group expands and collapses on tap, and its state is kept by the view model.
 */
abstract class BetListFragment : BaseBindingFragment<BetListBaseBinding>(), BetSwipeCallback.SwipeActionListener {

    override val layoutId: Int
        get() = LayoutIds.fragment_bet_list

    protected abstract val viewModel: BetListViewModel

    /**
     * The layout shown in the empty state; 0 for none.
     */
    protected abstract val listPlaceholderLayoutId: Int

    open val listAdapter: BetAdapter = BetAdapter()

    private val tourViewModel: BetProxyViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setBetViewModel(viewModel)
        binding.betList.adapter = listAdapter
        binding.betList.addItemDecoration(BetListDividerDecoration(nonNullContext()))
        ItemTouchHelper(BetSwipeCallback(nonNullContext(), this)).attachToRecyclerView(binding.betList)
        if (listPlaceholderLayoutId != 0) {
            layoutInflater.inflate(listPlaceholderLayoutId, binding.emptyState, true)
        }
        binding.takeTourButton.setOnClickListener { tourViewModel.startTour() }

        listAdapter.expandListener = { instrumentDisplayName, expanded ->
            viewModel.setInstrumentVisible(instrumentDisplayName, expanded)
        }
        viewModel.getBetsLiveData().observe(viewLifecycleOwner, Observer {
            listAdapter.submitItems(it, viewModel.getInstrumentVisibility())
        })
        // A cancelled swipe leaves the row moved; the refresh redraws the list in place.
        viewModel.getRefreshEvent().observe(viewLifecycleOwner, EventObserver {
            listAdapter.notifyDataSetChanged()
        })
    }
}

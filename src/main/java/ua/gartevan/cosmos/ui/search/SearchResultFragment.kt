/*
 * Shows search results in a list with a themed divider, fed from the view model's results and
 * reacting to item and favourite taps. Data is reloaded on every resume; an item tap navigates to
 * instrument details, and a favourite tap goes to the view model's toggleFavorite.
 */
package ua.gartevan.cosmos.ui.search

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import app.cosmos.mobile.R
import app.databinding.SearchResultBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.gartevan.cosmos.core.BaseBindingFragment
import ua.gartevan.cosmos.ui.search.item.SearchItem
import ua.gartevan.cosmos.ui.search.item.SearchAdapter
import ua.gartevan.cosmos.utils.resolveDrawableFromAttr

class SearchResultFragment : BaseBindingFragment<SearchResultBinding>(), SearchAdapter.SearchItemClickListener {

    override val layoutId: Int
        get() = R.layout.fragment_search_result_list

    private val viewModel: SearchViewModel by viewModel()
    /**
     * Created once per fragment instance, so the same adapter is reused if the view is recreated.
     */
    private val searchListAdapter: SearchAdapter by lazy { SearchAdapter(this) }

    override fun onResume() {
        super.onResume()
        viewModel.loadInitialData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
        binding.setViewModel(viewModel)
    }

    private fun setupAdapter() {
        binding.searchResultList.apply {
            adapter = searchListAdapter
            val ta = context.resolveDrawableFromAttr(R.attr.cosmos_instrument_list_divider)
            val instrumentDivider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                // The attribute may resolve to null, in which case the divider keeps its default
                // drawable.
                ta?.also { drawable -> setDrawable(drawable) }
            }
            addItemDecoration(instrumentDivider)
        }

        // Bound to viewLifecycleOwner, so the observer is removed with the view, and each new list
        // is handed to the adapter.
        viewModel.results.observe(viewLifecycleOwner, Observer<List<SearchItem>>(searchListAdapter::submitList))
    }

    override fun onItemClick(instrumentName: String, instrumentSymbol: String) {
        // No period is given, so the factory's default of null is used.
        val action = SearchFragmentDirections.actionSearchFragmentToInstrumentDetailsFragment(instrumentName, instrumentSymbol)
        findNavController().navigate(action)
    }

    override fun onFavouriteClick(instrumentSymbol: String) {
        viewModel.toggleFavorite(instrumentSymbol)
    }
}

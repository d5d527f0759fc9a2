/*
 * Shows the trading instruments of one type, optionally limited to given symbols, in a list driven
 * by InstrumentListViewModel. newInstance packs the type, symbols, category path and filter flag
 * into the arguments bundle, and the lazily created view model reads them back as Koin parameters,
 * so the arguments must exist before viewModel is first touched. When filtering is enabled, the
 * options menu gets a filter item that opens the category filter screen with the current path.
 * onViewCreated connects the adapter to the list and binds the view model to the layout.
 */
package ua.gartevan.cosmos.ui.instrument.grid.list

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import cosmos.app.res.R
import app.databinding.InstrumentGridBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ua.gartevan.cosmos.ui.instrument.grid.BaseInstrumentListFragment
import ua.gartevan.cosmos.ui.instrument.grid.adapter.InstrumentAdapter
import ua.gartevan.cosmos.utils.nonNullContext

internal class InstrumentListFragment : BaseInstrumentListFragment<InstrumentGridBinding>(),
        InstrumentAdapter.InstrumentItemClickListener {

    companion object {
        private const val TYPE_PAYLOAD = "type_payload"
        private const val INSTRUMENT_SYMBOLS_PAYLOAD = "instrument_symbols_payload"
        private const val FILTER_CATEGORY_PATH_PAYLOAD = "filter_category_path"
        private const val FILTER_CATEGORY_ENABLED_PAYLOAD = "filter_category_enabled"

        /**
         * Defaults give an empty symbol list, an empty path and filtering off; the caller must use
         * this factory, or the viewModel getter throws for missing arguments.
         */
        fun newInstance(type: TradingInstrumentsTypeEnum,
                        instrumentSymbols: List<String> = listOf(),
                        categoryPath: String = "",
                        filterCategoryEnabled: Boolean = false
        ): Fragment =
                InstrumentListFragment().apply {
                    arguments = Bundle().apply {
                        // The type is stored as its ordinal() number and rebuilt by valueOf in the
                        // viewModel getter, so both sides must stay paired.
                        putInt(TYPE_PAYLOAD, type.ordinal())
                        putStringArray(INSTRUMENT_SYMBOLS_PAYLOAD, instrumentSymbols.toTypedArray())
                        putString(FILTER_CATEGORY_PATH_PAYLOAD, categoryPath)
                        putBoolean(FILTER_CATEGORY_ENABLED_PAYLOAD, filterCategoryEnabled)
                    }
                }
    }

    override val layoutId = R.layout.fragment_instrument_list

    /**
     * NONE skips locking, so first access is expected from one thread, here the main-thread
     * lifecycle callbacks.
     */
    override val viewModel: InstrumentListViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<InstrumentListViewModel> {
            val args = arguments ?: throw NullPointerException("Arguments cannot be null")
            // Order matches the view model's constructor after the repository and app: type,
            // symbols, path, enabled flag.
            parametersOf(
                    TradingInstrumentsTypeEnum.valueOf(args.getInt(TYPE_PAYLOAD, -1)),
                    args.getStringArray(INSTRUMENT_SYMBOLS_PAYLOAD),
                    args.getString(FILTER_CATEGORY_PATH_PAYLOAD, ""),
                    args.getBoolean(FILTER_CATEGORY_ENABLED_PAYLOAD, false)
            )
        }
    }

    /**
     * The fragment itself is the click listener; stable ids let the list keep item views matched
     * across updates.
     */
    override val listAdapter by lazy {
        InstrumentAdapter(nonNullContext(), this).apply { setHasStableIds(true) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        with(viewModel) {
            // Reading viewModel here creates it if this runs before onViewCreated.
            if (filterCategoryEnabled) {
                inflater.inflate(R.menu.category_filter_menu, menu)
                menu.findItem(R.id.action_filter_categories)
            } else {
                // clear removes every item already in the menu, not just ones this fragment added.
                menu.clear()
            }
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_filter_categories -> {
            // The nav host is looked up through the activity; a null activity skips navigation.
            activity?.findNavController(R.id.cosmos_nav_host_fragment)?.run {
                navigate(
                        R.id.action_category_tabs_fragment_to_categories_filter_fragment,
                        bundleOf(FILTER_CATEGORY_PATH_PAYLOAD to viewModel.filterCategoryPath))
            }

            // Returns true even when navigation was skipped, so the event counts as handled.
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is set up before the view model is bound to the layout.
        setupList(binding.instrumentList)
        binding.setGrid(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

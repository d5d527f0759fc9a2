/*
 * Shows the tabs of one category, where each tab is an InstrumentListFragment page in a ViewPager2
 * that cannot be swiped. The view model is built from the "category_path" argument. Both its full
 * and its filtered tab lists rebuild the pages through buildTabs. The page callback remembers the
 * selected tab's category path, so the same tab is selected again after a rebuild. A result from
 * the categories filter screen turns filtering on or off in the view model.
 */
package ua.gartevan.cosmos.ui.categories.tabs

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.resources.LayoutIds
import app.databinding.CategoriesTabsBinding
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ua.gartevan.cosmos.core.BaseBindingFragment
import ua.gartevan.cosmos.tabs.TabPagerAdapter
import ua.gartevan.cosmos.tabs.SimpleTabItem
import ua.gartevan.cosmos.ui.instrument.grid.list.InstrumentListFragment

class CategoryTabsFragment : BaseBindingFragment<CategoriesTabsBinding>() {

    override val layoutId: Int
        get() = LayoutIds.fragment_category_tabs

    // The view model is created for the category path passed in the arguments
    private val viewModel: CategoryTabsViewModel by viewModel {
        // Creating the view model throws if the fragment has no arguments. getString yields null
        // when "category_path" is absent.
        val args = arguments ?: throw NullPointerException("Arguments cannot be null")
        parametersOf(args.getString("category_path"))
    }

    private lateinit var tabsAdapter: TabPagerAdapter

    /**
     * Stores the category path rather than the index, so the choice survives rebuilds that change
     * the order or number of tabs.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewModel.lastSelectedCategory = tabsAdapter.getTabItem(position).categoryPath
        }
    }

    /**
     * Unregisters before super while the binding is still usable, so the callback does not outlive
     * the view.
     */
    override fun onDestroyView() {
        // Unregister the page change callback
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActionBar()

        setupAdapter()

        // A missing flag counts as false. The listener is tied to this fragment's lifecycle.
        parentFragmentManager.setFragmentResultListener(
            "categories_filter_request_key",
            this
        ) { _, bundle ->
            val shouldUpdate = bundle.getBoolean("should_update_categories", false)
            viewModel.setFilterEnabled(shouldUpdate)
        }

        // Register the page change callback
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }


    private fun setupActionBar() {
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbarInclude.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbarInclude.toolbarTitle.text = viewModel.categoryTitle
    }

    private fun setupAdapter() {
        tabsAdapter = TabPagerAdapter(this)
        binding.setViewModel(viewModel)
        binding.viewPager.apply {
            adapter = tabsAdapter
            // Swiping is disabled, so pages change only by tapping tabs.
            isUserInputEnabled = false
        }
        // Both lists feed the same builder, so whichever emits last decides the pages shown.
        viewModel.tabItems.observe(viewLifecycleOwner, Observer(::buildTabs))

        viewModel.filteredTabItems.observe(viewLifecycleOwner, Observer(::buildTabs))

        // Each tab's title is taken from the adapter at its position.
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.setText(
                tabsAdapter.getTabTitle(
                    position
                )
            )
        }.attach()
    }

    private fun buildTabs(tabItems: List<CategoryTabItem>) {
        val items = tabItems.map { tabItem ->
            SimpleTabItem(
                InstrumentListFragment.newInstance(
                    TradingInstrumentsTypeEnum.CUSTOM,
                    tabItem.instrumentSymbols,
                    tabItem.categoryPath,
                    tabItem.filterEnabled
                ), tabItem.title, tabItem.categoryPath
            )
        }

        // For example, 3 tabs are fixed in width and 4 or more scroll.
        binding.tabs.tabMode = when {
            items.size <= 3 -> TabLayout.MODE_FIXED
            else -> TabLayout.MODE_SCROLLABLE
        }
        // A single tab hides the tab strip and shows only its page.
        binding.tabs.visibility = if (items.size == 1) View.GONE else View.VISIBLE
        tabsAdapter.setItems(items)
        updateTabPosition()
    }

    private fun updateTabPosition() {
        // Goes back to the remembered category after the items have been replaced. Passing false
        // jumps without animating.
        val index = tabsAdapter.indexOfTabKey(viewModel.lastSelectedCategory)
        binding.viewPager.setCurrentItem(index, false)
    }
}

/*
 * Shows the home screen as a tab pager whose pages come from the view model's tab list. Each time
 * that list arrives, buildTabs creates one fragment per tab: a watchlist for FAVORITES, an
 * instrument list for any other type. It then hands them to the adapter and reopens the page saved
 * in BottomNavPreferences. Only after that restore is the page-change callback registered, and
 * from then on it saves every newly selected page. The adapter must exist before tabs are
 * observed, and the callback is removed when the view is destroyed.
 */
package ua.gartevan.cosmos.ui.home

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.cosmos.mobile.R
import app.databinding.HomeBinding
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import com.fenvetro.dxmobile.cosmos.ui.bonus.PendingBonusRequestEvent
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.gartevan.cosmos.core.BaseBindingFragment
import ua.gartevan.cosmos.banner.BannerController
import ua.gartevan.cosmos.ui.custom.expandabletoolbar.ExpandableToolbar
import ua.gartevan.cosmos.tabs.SimpleTabItem
import ua.gartevan.cosmos.tabs.TabPagerAdapter
import ua.gartevan.cosmos.ui.instrument.grid.list.InstrumentListFragment
import ua.gartevan.cosmos.ui.instrument.grid.watchlist.WatchlistFragment
import ua.gartevan.cosmos.pendingbonus.PendingBonusController
import ua.gartevan.cosmos.utils.BottomNavPreferences
import ua.gartevan.cosmos.utils.TabType
import ua.gartevan.cosmos.utils.nonNullContext

class HomeFragment : BaseBindingFragment<HomeBinding>(), ExpandableToolbar.ToolbarProvider {
    
    override val layoutId = R.layout.fragment_home
    private val viewModel: HomeViewModel by viewModel()
    /**
     * Saves the pager's current item under TabType.HOME on each page selection, so the next
     * buildTabs can reopen the same page.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            BottomNavPreferences.saveDestination(
                nonNullContext(),
                TabType.HOME,
                binding.viewPager.currentItem
            )
        }
    }
    /**
     * Assigned in onViewCreated before the tabs LiveData is observed, because buildTabs and the
     * mediator's title lookup both need it.
     */
    private lateinit var tabAdapter: TabPagerAdapter

    override fun getExpandableToolbarView(): ExpandableToolbar = binding.expandableToolbar

    override fun onDestroyView() {
        // Stops saving page changes once the view is torn down; buildTabs registers the callback
        // again on the next view.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Asks for pending bonuses on every start without forcing a request; if callbacks or its
        // listener is null, no event is sent.
        callbacks?.eventListener?.onEvent(PendingBonusRequestEvent(this).setForceRequestBonuses(false))
    }

    private fun buildTabs(tabItems: List<HomeTabItem>) {
        val pagerItems = tabItems.map { tabItem ->
            val fragment: Fragment = when (tabItem.type) {
                TradingInstrumentsTypeEnum.FAVORITES -> WatchlistFragment()
                else -> InstrumentListFragment.newInstance(tabItem.type, tabItem.instrumentSymbols)
            }
            SimpleTabItem(fragment, tabItem.title, tabItem.categoryPath)
        }
        
        // With 3 or fewer tabs they share the width (for example 3 tabs, fixed); with 4 or more
        // the strip scrolls.
        binding.tabs.tabMode = if (pagerItems.size <= 3) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
        tabAdapter.setItems(pagerItems)

        val root = binding.root
        // When the root has not been laid out yet or a layout is pending, restoring the saved page
        // waits for the next layout pass of the root.
        if (!ViewCompat.isLaidOut(root) || root.isLayoutRequested) {
            root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // One-shot listener: it removes itself so the restore runs only on the first
                    // layout after these items were set.
                    root.removeOnLayoutChangeListener(this)
                    val savedDestination = BottomNavPreferences.getSavedDestination(nonNullContext(), TabType.HOME)
                    binding.viewPager.setCurrentItem(savedDestination, false)
                    // Unregistering first keeps at most one copy registered across repeated
                    // buildTabs calls, and registering after setCurrentItem keeps the first
                    // restore from being written back as a new selection.
                    binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
                    binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
                }
            })
        } else {
            val savedDestination = BottomNavPreferences.getSavedDestination(nonNullContext(), TabType.HOME)
            binding.viewPager.setCurrentItem(savedDestination, false)
            binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
            binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setHomeModel(viewModel)
        
        tabAdapter = TabPagerAdapter(this)
        binding.viewPager.adapter = tabAdapter
        // Swiping is disabled, so pages change only through the tab strip or setCurrentItem.
        binding.viewPager.isUserInputEnabled = false
        
        // Every emission of the tab list rebuilds all pages and restores the saved page again.
        viewModel.tabs.observe(viewLifecycleOwner, this::buildTabs)
        
        // Tab titles are read from the adapter by position, so they follow whatever items
        // buildTabs last set.
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.text = tabAdapter.getTabTitle(position)
        }.attach()
        
        // Both controllers get the same banner container and pending-bonus progress container.
        BannerController(this, binding.bannerContainer, binding.bannerPendingBonusProgressContainer)
        PendingBonusController(this, binding.bannerContainer, binding.bannerPendingBonusProgressContainer)
    }
}

/*
 * Hosts a tabbed pager, by default a positions list and an orders list, inside a shared layout
 * that also holds banner containers. When the view is created it builds the adapter, links the tab
 * strip to the pager, and restores the last selected tab stored in BottomNavPreferences. The
 * restore happens at once if the root is already laid out, and otherwise after its next layout
 * pass. The page callback that saves each new selection is registered only after that restore, and
 * onDestroyView unregisters it. Subclasses can override the tabs, the banner setup and whether
 * restoring happens.
 */
package ua.gartevan.cosmos.ui.bet

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import app.resources.LayoutIds
import app.databinding.TabsBaseBinding
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.bonus.PendingBonusRequestEvent
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.inject
import ua.gartevan.cosmos.core.BaseBindingFragment
import ua.gartevan.cosmos.banner.BannerController
import ua.gartevan.cosmos.ui.bet.orders.OrdersListFragment
import ua.gartevan.cosmos.ui.bet.positions.PositionsListFragment
import ua.gartevan.cosmos.tabs.TabPagerAdapter
import ua.gartevan.cosmos.tabs.SimpleTabItem
import ua.gartevan.cosmos.pendingbonus.PendingBonusController
import ua.gartevan.cosmos.utils.BottomNavPreferences
import ua.gartevan.cosmos.utils.TabType
import ua.gartevan.cosmos.utils.nonNullContext

open class BetFragment : BaseBindingFragment<TabsBaseBinding>() {

    override val layoutId: Int = LayoutIds.fragment_bet

    private lateinit var tabAdapter: TabPagerAdapter

    protected val app: CosmosApplication by inject()

    /**
     * When false, the saved tab is neither restored nor updated, because the saving callback is
     * registered only inside the restore branches.
     */
    protected open val shouldRestoreTab = true

    override fun onDestroyView() {
        binding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Each start asks the host's listener to request pending bonuses, with forcing turned off.
        callbacks?.eventListener?.onEvent(PendingBonusRequestEvent(this).setForceRequestBonuses(false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabAdapter = TabPagerAdapter(this, buildTabs())

        with(binding.viewPager) {
            // Swipes are ignored, so pages change only through tab taps or setCurrentItem.
            isUserInputEnabled = false
            adapter = tabAdapter
        }
        // Titles are looked up by position, so with the default tabs position 1 shows the orders
        // title.
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.text = tabAdapter.getTabTitle(position)
        }.attach()

        // The saved tab is restored once the root view has been laid out
        if (ViewCompat.isLaidOut(binding.root) && !binding.root.isLayoutRequested) {
            if (shouldRestoreTab) {
                // Passing false for smooth scrolling jumps straight to the saved index, and
                // registering the callback afterwards keeps this jump from being written back.
                binding.viewPager.setCurrentItem(
                        BottomNavPreferences.getSavedDestination(nonNullContext(), TabType.BET),
                        false
                )
                binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback)
            }
        } else {
            // The root is not laid out yet, so the same restore waits for its next layout.
            binding.root.addOnLayoutChangeListener(object  : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                ) {
                    // The listener removes itself first, so later layouts do not reset the tab the
                    // user has chosen.
                    view.removeOnLayoutChangeListener(this)
                    if (shouldRestoreTab) {
                        binding.viewPager.setCurrentItem(
                                BottomNavPreferences.getSavedDestination(this@BetFragment.nonNullContext(), TabType.BET),
                                false
                        )
                        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback)
                    }
                }
            })
        }
        initBannerView()
        initBonusesBannerView()
    }

    /**
     * The list order sets the tab positions, and that order is what the saved index refers to.
     */
    protected open fun buildTabs(): List<SimpleTabItem> =  listOf(
            SimpleTabItem(
                    PositionsListFragment(),
                    app.localizationService.getTextForKey("positions")
            ),
            SimpleTabItem(
                    OrdersListFragment(),
                    app.localizationService.getTextForKey("orders")
            )
    )

    protected open fun initBannerView() {
        // The controller gets the fragment and both containers, and the instance is not stored
        // here.
        BannerController(this, binding.bannerContainer, binding.bannerPendingBonusProgressContainer)
    }

    protected open fun initBonusesBannerView() {
        PendingBonusController(this, binding.bannerContainer, binding.bannerPendingBonusProgressContainer)
    }

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Saves the pager's current item under the BET tab type, and onViewCreated reads it
            // back the next time the view is created.
            BottomNavPreferences.saveDestination(
                    this@BetFragment.nonNullContext(),
                    TabType.BET,
                    binding.viewPager.currentItem
            )
        }
    }

    companion object
}

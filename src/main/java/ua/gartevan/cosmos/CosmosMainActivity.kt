package ua.gartevan.cosmos

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import app.databinding.MainNavigationBinding
import app.resources.LayoutIds
import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener
import com.fenvetro.dxmobile.cosmos.common.auth.controller.SocialAuthController
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ua.gartevan.cosmos.base.CosmosListenerHost
import ua.gartevan.cosmos.base.CosmosTransportActivity
import ua.gartevan.cosmos.data.api.ClientRepository
import ua.gartevan.cosmos.deeeplinks.CosmosDeeplinksViewModel
import ua.gartevan.cosmos.events.ActivityEventListener
import ua.gartevan.cosmos.ui.bet.proxy.BetProxyViewModel
import ua.gartevan.cosmos.ui.login.authorized.AuthorizedUserViewModel
import ua.gartevan.cosmos.utils.BottomNavPreferences
import ua.gartevan.cosmos.utils.DataHolderProvider

/**
 * The main screen of the new design: a navigation host with a bottom bar (markets, positions,
 * news, account). Login data, deep links and the results of the screens opened in
 * CosmosDefaultFeaturesActivity (request code 12288) are wired in MainActivityObserver and
 * ActivityResultHandler.
 */
class CosmosMainActivity : CosmosTransportActivity(), CosmosListenerHost {

    private lateinit var binding: MainNavigationBinding

    private val session: ClientRepository by inject()

    /**
     * The screen's events go through the Cosmos event processor, which the view models and banners
     * reach as well.
     */
    private val activityEventListener: ActivityEventListener by lazy { ActivityEventListener(this) }

    private val userViewModel: AuthorizedUserViewModel by viewModel { parametersOf(activityEventListener, dialogsController) }

    private val mainViewModel: CosmosDeeplinksViewModel by viewModel()

    private val tourViewModel: BetProxyViewModel by viewModel()

    private val resultHandler = ActivityResultHandler(this)

    private var socialAuthController: SocialAuthController? = null

    override fun getActivityLayoutId(): Int = LayoutIds.activity_cosmos_main

    override fun doSetContent() {
        binding = DataBindingUtil.setContentView(this, activityLayoutId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigation host is put into the layout's container once; a recreated activity gets
        // it back from the fragment manager.
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.navigation.cosmos_main_navigation)
            supportFragmentManager.beginTransaction()
                .replace(R.id.cosmos_nav_host_fragment, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
        }
        // The bar's items are the navigation destinations. A tab replaces the one shown above the
        // start screen instead of piling up, and the tab picked last is shown again.
        binding.bottomNav.setOnNavigationItemSelectedListener { item ->
            BottomNavPreferences.saveBottomNavigation(this, item.itemId)
            navController().navigate(item.itemId, null, NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setPopUpTo(R.id.home_fragment, false)
                .build())
            true
        }
        binding.bottomNav.selectedItemId = BottomNavPreferences.getSavedBottomNavigation(this, R.id.home_fragment)
        initCosmosEventListener()
        if (SocialAuthController.isSocialSignInEnabled(this)) {
            socialAuthController = SocialAuthController(this, app)
            socialAuthController?.initSmartLockSignOutApiClient()
        }
        MainActivityObserver(this).subscribe()
        // The refreshed user info starts the login setup in the user view model.
        UserInfoLO.getInstance(app.registry).requestStateMachineUpdate()
    }

    /**
     * Back goes up the navigation stack first; on a tab's first screen it asks to leave the app.
     */
    override fun onBackPressed() {
        if (!navController().popBackStack()) {
            activityHelper.confirmExit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        resultHandler.onActivityResult(requestCode, resultCode, data)
    }

    fun userViewModel(): AuthorizedUserViewModel = userViewModel

    fun mainViewModel(): CosmosDeeplinksViewModel = mainViewModel

    fun navController(): NavController = findNavController(R.id.cosmos_nav_host_fragment)

    fun session(): ClientRepository = session

    fun transport(): TransportServiceManager? = activityHelper.transportManager

    fun getBannerDependency(): ActivityEventListener = activityEventListener

    /**
     * The tour of the positions screen, asked for from the account menu: the positions tab opens
     * and the tour starts on it.
     */
    fun showWelcomeMessage() {
        binding.bottomNav.selectedItemId = R.id.positions_fragment
        tourViewModel.startTour()
    }

    override val eventListener: UIEventListener
        get() = activityEventListener

    override fun onEvent(event: com.fenvetro.dxmarket.client.ui.generic.event.UIEvent?): Boolean {
        return activityEventListener.onEvent(event) || super.onEvent(event)
    }

    /**
     * A deep link kept while the fragments were rebuilt is handled again.
     */
    override fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null && !savedInstanceState.isEmpty) {
            mainViewModel.handleDeepLink(savedInstanceState)
        }
    }

    /**
     * The new design has no side menu.
     */
    override fun getSlidingMenu(): SlidingMenu {
        TODO("not implemented")
    }

    override fun closeMenu() {}

    /**
     * The cached holders are cleared after the logout action starts, and the event listeners last.
     */
    override fun logout() {
        if (SocialAuthController.isSocialSignInEnabled(this)) {
            socialAuthController?.disableAutoSignIn()
        }
        val authManager = activityHelper.transportManager?.authManager ?: app.vendorFactory.authManager
        app.vendorFactory.newLogoutAction(null, authManager).execute()
        DataHolderProvider.getCosmosBannerDataHolder(app).clear()
        DataHolderProvider.getDocumentsDataHolder(app).clear()
        DataHolderProvider.getDepositBonusDataHolder(app).clear()
        DataHolderProvider.getPropertiesDataHolder(app).clear()
        UserInfoLO.getInstance(app.registry).requestStateMachineUpdate()
        DataHolderProvider.getLoginInfoDataHolder(app).clearTradingAccountId()
        BottomNavPreferences.clearSavedNavigation(this)
        app.clearEventListeners()
    }
}

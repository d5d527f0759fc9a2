/*
 * Connects the main activity's view models to its UI. subscribe registers observers, with the
 * activity as lifecycle owner, for user info, bonus completion, customer id and navigation
 * actions. User info drives deep-link handling and then login, and each navigation Action maps to
 * a nav-controller move, a fragment, an event or an activity call. Nothing is registered when the
 * activity is null, and each call to subscribe adds another set of observers.
 */
package ua.gartevan.cosmos

import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.fenvetro.dxmobile.cosmos.util.SwitchServerDataHolder
import ua.gartevan.cosmos.action.Action
import ua.gartevan.cosmos.core.event.EventObserver
import ua.gartevan.cosmos.login.LoginHandler
import ua.gartevan.cosmos.utils.BottomNavPreferences
import ua.gartevan.cosmos.utils.TabType

class MainActivityObserver(private val activity: CosmosMainActivity?) {

    fun subscribe() {
        activity?.run {
            userViewModel().userInfoLiveData.observe(this, EventObserver { userInfoResponse ->
                if (!mainViewModel().linkHandled && CosmosUtils.isDeepLinkApplicable(intent.extras, userInfoResponse, app)) {
                    mainViewModel().handleDeepLink(intent.extras)
                }
                if (!mainViewModel().linkHandled) {
                    LoginHandler(app, this).handleLogin(userInfoResponse)
                }
            })

            userViewModel().bonusDoneLiveData.observe(this, EventObserver {
                session().fetchTimeZones()
            })

            userViewModel().customerIdLiveData.observe(this, EventObserver { customerId ->
                fetchInternalCampaigns(customerId)
            })

            mainViewModel().navigationLiveData.observe(this, EventObserver { action ->
                when (action) {
                    is Action.StateMachineAction -> {
                        performStateMachineAction(action.action)
                    }
                    is Action.DefaultFeatureAction -> {
                        if (action.isMyAccount) {
                            // My-account actions go to the menu destination of the nav host; other
                            // actions open a fragment from the action's bundle.
                            findNavController(R.id.cosmos_nav_host_fragment).navigate(R.id.menu_fragment, action.bundle)
                        } else {
                            openFragment(action.bundle)
                        }
                    }
                    is Action.CosmosUiEvent -> onEvent(action.event)
                    is Action.NavigationPosition -> {
                        // The destination and position are saved for every tab, but only HOME and
                        // BET trigger navigation here.
                        BottomNavPreferences.saveDestination(app, action.destination, action.position)
                        when(action.destination) {
                            TabType.HOME -> navController().navigate(R.id.home_fragment)
                            TabType.BET -> navController().navigate(R.id.positions_fragment)
                            else -> {}
                        }
                    }
                    is Action.NavigationDestination -> findNavController(R.id.cosmos_nav_host_fragment).navigate(action.destination, action.extras)
                    is Action.StartSwitchingServer -> {
                        // The switch starts with the action's demo flag, and the progress
                        // indicator is shown after the switch has begun.
                        startSwitchingServer(SwitchServerDataHolder(action.isDemoAccount))
                        showProgress()
                    }
                    is Action.BundleBackup -> bundleBackup = action.extras
                    is Action.InstrumentCategory -> navController().navigate(R.id.search_fragment, bundleOf("deepLinkCategory" to action.category))
                    is Action.IdleAction -> goToElectiveProfessionalQuestionnairePage()
                }
            })
        }
    }
}

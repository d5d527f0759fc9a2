/*
 * Chooses one of two campaign resolver generations by a feature flag. It wires the chosen resolver
 * to a shared fetch listener and to the helper, then fetches unless the helper says to skip. When
 * the resolver reports messages, the listener handles the result at once for top priority, or else
 * defers it until the current dialog closes. The flag is read again on every call, so
 * startCampaigns must run first. Until then, or if the flag changes, the resolver for the active
 * branch is null and the query methods return false.
 */
package ua.gartevan.cosmos.campaign

import androidx.lifecycle.ViewModel
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.dialogs.DialogManager
import com.fenvetro.dxmobile.cosmos.ui.campaigns.InternalCampaignsResolver
import com.fenvetro.dxmobile.cosmos.ui.campaigns.InternalCampaignsViewController
import com.fenvetro.dxmobile.cosmos.ui.campaignsv2.InternalCampaignsResolverV2
import com.fenvetro.dxmobile.cosmos.ui.listeners.OnFetchListener
import ua.gartevan.cosmos.login.DialogsController
import ua.gartevan.cosmos.utils.DataHolderProvider

class InternalCampaignsViewModel(
    private val app: CosmosApplication,
    dialogs: DialogsController?,
    private val helper: CampaignHelper
) : ViewModel() {
    /**
     * startCampaigns sets only one of these two, chosen by the flag; both stay null before it
     * runs.
     */
    private var resolverV2: InternalCampaignsResolverV2? = null
    private var resolver: InternalCampaignsResolver? = null

    private val fetchListener = object : OnFetchListener {
        override fun onFetch() {
            if (DataHolderProvider.factory.getPropertiesDataHolder(app).isFeatureEnabled("internal_campaign.message.enabled")) {
                // Only a priority of exactly 10 on the newer resolver is handled immediately; any
                // other value, or a null resolver, goes to the deferred path.
                if (resolverV2?.getCampaignPriority() == 10) {
                    resolverV2?.handleFetchResult()
                } else {
                    // If dialogs or its dialogManager is null, no action is queued and this fetch
                    // result is not handled here; the action returns true only when
                    // handleFetchResult returned true.
                    dialogs?.dialogManager?.performActionAfterDialogClose(object : DialogManager.Action {
                        override fun execute(): Boolean {
                            return resolverV2?.handleFetchResult() == true
                        }
                    })
                }
            } else {
                // if priority to show is highest - show unconditionally, otherwise check if dialog is shown
                if (resolver?.getCampaignPriority() == InternalCampaignsViewController.HIGH_CAMPAIGN_PRIORITY) {
                    // Same split as the flagged branch, but the older resolver is compared against
                    // the controller's HIGH_CAMPAIGN_PRIORITY constant instead of 10.
                    resolver?.handleFetchResult()
                } else {
                    dialogs?.dialogManager?.performActionAfterDialogClose(object : DialogManager.Action {
                        override fun execute(): Boolean {
                            return resolver?.handleFetchResult() == true
                        }
                    })
                }
            }
        }
    }

    fun startCampaigns(customerId: String) {
        if (DataHolderProvider.factory.getPropertiesDataHolder(app).isFeatureEnabled("internal_campaign.message.enabled")) {
            resolverV2 = helper.createResolverV2()
            resolverV2?.setMessagesChangedListener(fetchListener)
            resolverV2?.setScreenStateListener(helper)
            resolverV2?.initViewModel()
            if (!helper.shouldSkipFetch()) {
                resolverV2?.getAllowedCampaignMessages()
            }
        } else {
            resolver = helper.createResolver()
            resolver?.setMessagesChangedListener(fetchListener)
            resolver?.setScreenStateListener(helper)
            // Only the older resolver receives the customer ID; the flagged branch does not use
            // customerId at all.
            resolver?.setCustomerId(customerId)
            if (!helper.shouldSkipFetch()) {
                resolver?.fetchCampaigns()
            }
        }
    }

    /**
     * Yields false when the resolver for the current flag branch was never created.
     */
    fun isBannerShowing(): Boolean {
        return if (DataHolderProvider.factory.getPropertiesDataHolder(app).isFeatureEnabled("internal_campaign.message.enabled")) {
            resolverV2 != null && resolverV2?.isBannerShowing() == true
        } else {
            resolver != null && resolver?.isBannerShowing() == true
        }
    }

    /**
     * Lets callers trigger handling directly; returns false when the active resolver is null or
     * its handleFetchResult does not return true.
     */
    fun handleInternalCampaigns(): Boolean {
        return if (DataHolderProvider.factory.getPropertiesDataHolder(app).isFeatureEnabled("internal_campaign.message.enabled")) {
            resolverV2?.handleFetchResult() == true
        } else {
            resolver?.handleFetchResult() == true
        }
    }
}

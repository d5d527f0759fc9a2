/*
 * Call order matters. initViewModel must run before getAllowedCampaignMessages, because the fetch
 * goes through the nullable viewModel and is skipped while it is null. Each list the view model's
 * LiveData delivers replaces campaigns. handleFetchResult then looks only at the first entry,
 * which has the highest priority because the view model sorts by priority, descending.
 * getAllowedCampaignMessages also stores the customer id that later interaction reports send. The
 * optional screen state listener decides whether a campaign may be shown over the current screen.
 */
package com.fenvetro.dxmobile.cosmos.ui.campaignsv2

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.resources.BoolResources
import app.resources.LayoutIds
import app.resources.StringResourceIds
import app.resources.ViewIds
import com.bumptech.glide.Glide
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ScreenStateListener
import com.fenvetro.dxmobile.cosmos.common.event.OpenInAppBrowserEvent
import com.fenvetro.dxmobile.cosmos.link.CosmosDeepLinkingModel
import com.fenvetro.dxmobile.cosmos.ui.campaigns.requests.InteractionCampaignRequestBuilder
import com.fenvetro.dxmobile.cosmos.ui.campaigns.requests.types.ClientInteractionType
import com.fenvetro.dxmobile.cosmos.ui.campaignsv2.model.CampaignDataModel
import com.fenvetro.dxmobile.cosmos.ui.listeners.OnFetchListener
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.squareup.okhttp.Callback
import com.squareup.okhttp.OkHttpClient
import com.squareup.okhttp.Request
import com.squareup.okhttp.Response
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ua.gartevan.cosmos.old.features.connectors.deeplink.DeepLinkRouter
import java.io.IOException

/**
 * Campaign messages of the new design. The allowed messages are fetched through
 * InternalCampaignsDataViewModel; the one with the highest priority is shown in a dialog, and what
 * the user does with it is reported to the campaigns service and to analytics.
 */
class InternalCampaignsResolverV2(
    private val activity: AppCompatActivity,
    private val deepLinkRouter: DeepLinkRouter
) {
    private val app = activity.application as CosmosApplication
    /**
     * Main-thread handler for the auto-hide delay, so the timed dismiss runs on the UI thread.
     */
    private val uiHandler = Handler(Looper.getMainLooper())
    private var viewModel: InternalCampaignsDataViewModel? = null
    /**
     * Starts empty, so getCampaignPriority returns -1 and handleFetchResult returns false until
     * the first list arrives.
     */
    private var campaigns: List<CampaignDataModel> = emptyList()
    private var messagesChangedListener: OnFetchListener? = null
    private var screenStateListener: ScreenStateListener? = null
    private var customerId = ""
    /**
     * The last dialog shown; isBannerShowing reads it so a second campaign does not open over the
     * first.
     */
    private var dialog: Dialog? = null

    fun setMessagesChangedListener(listener: OnFetchListener) {
        messagesChangedListener = listener
    }

    fun setScreenStateListener(listener: ScreenStateListener) {
        screenStateListener = listener
    }

    /**
     * Each list that arrives replaces the previous one, and a non-empty list is reported to the
     * messages-changed listener.
     */
    fun initViewModel() {
        val model = activity.getViewModel<InternalCampaignsDataViewModel>()
        // The activity is the lifecycle owner, so delivery stops once it is destroyed. LiveData
        // hands the last list to a new observer, so a list fetched before the activity was
        // recreated is picked up again.
        model.campaigns.observe(activity) { list ->
            campaigns = list
            if (list.isNotEmpty()) {
                messagesChangedListener?.onFetch()
            }
        }
        viewModel = model
    }

    fun getAllowedCampaignMessages() {
        // Read from UserInfoLO on each fetch and kept for the interaction reports sent later.
        customerId = UserInfoLO.getInstance(app.registry).userInfo.customerId
        // Nothing is fetched when initViewModel has not run, because viewModel is still null.
        viewModel?.fetchAllowedCampaignMessages(customerId, CosmosUtils.getFirstLoginAndReset(app),
            app.isDebugBuild, app.resources.getBoolean(BoolResources.isTablet))
    }

    /**
     * -1 stands for no campaign. Otherwise it is the first entry's priority, e.g. a list with
     * priorities 10 and 3 gives 10.
     */
    fun getCampaignPriority(): Int = campaigns.firstOrNull()?.priority ?: -1

    fun isBannerShowing(): Boolean = dialog?.isShowing == true

    /**
     * Shows the first campaign, unless one is showing already or the screen does not allow it.
     * Returns whether it was shown.
     */
    fun handleFetchResult(): Boolean {
        val campaign = campaigns.firstOrNull() ?: return false
        // Only the first campaign is considered: if it is not allowed, nothing is shown, even when
        // a later one would be.
        if (isBannerShowing() || !isDisplayingAllowed(campaign)) {
            return false
        }
        val content = LayoutInflater.from(activity).inflate(LayoutIds.login_messages_layout, null)
        val webView = content.findViewById<WebView>(ViewIds.message_webview)!!
        val imageView = content.findViewById<ImageView>(ViewIds.message_image_view)!!
        // Any content type other than HTML_PAGE is treated as an image and loaded into the
        // ImageView with Glide.
        if (CAMPAIGN_TYPE_HTML == campaign.campaignContentType) {
            imageView.visibility = View.GONE
            webView.settings.javaScriptEnabled = true
            webView.loadUrl(campaign.contentUrl ?: "")
        } else {
            webView.visibility = View.GONE
            Glide.with(activity).load(campaign.imageUrl).into(imageView)
        }
        val shown = Dialog(activity)
        shown.setContentView(content)
        // Not cancelable, so back presses and outside taps do not close it. Only the clicker, the
        // close button or the auto-hide timer dismiss it, and each of these reports what happened.
        shown.setCancelable(false)
        content.findViewById<View>(ViewIds.message_clicker)!!.setOnClickListener {
            shown.dismiss()
            onClick(campaign)
        }
        val closeButton = content.findViewById<View>(ViewIds.dynamic_banner_close_button)!!
        // Without a close button, the user can close the dialog only by clicking it, unless a
        // positive duration also arms the timer.
        closeButton.visibility = if (campaign.closeButton) View.VISIBLE else View.GONE
        closeButton.setOnClickListener {
            shown.dismiss()
            interaction(campaign, ClientInteractionType.CLOSE_BUTTON, StringResourceIds.action_close_message)
        }
        // duration goes to postDelayed in milliseconds, so 5000 hides the dialog after five
        // seconds; zero or a negative value turns auto-hide off.
        if (campaign.duration > 0) {
            uiHandler.postDelayed({
                // Skips the dismiss and the AUTO_CLOSE report when the user already closed the
                // dialog before the delay ran out.
                if (shown.isShowing) {
                    shown.dismiss()
                    interaction(campaign, ClientInteractionType.AUTO_CLOSE, StringResourceIds.action_autoclose)
                }
            }, campaign.duration.toLong())
        }
        // Stored before show so isBannerShowing already sees the new dialog; the display is
        // tracked once for each dialog shown.
        dialog = shown
        shown.show()
        track(campaign, StringResourceIds.action_display)
        return true
    }

    /**
     * Account switch actions make sense only towards the other account type; unknown actions are
     * not shown. A high priority campaign may cover other dialogs.
     */
    private fun isDisplayingAllowed(campaign: CampaignDataModel): Boolean {
        // With no screen state listener the account counts as real, so SWITCH_ACCOUNT_TYPE_DEMO is
        // allowed and SWITCH_ACCOUNT_TYPE_LIVE is not.
        val realAccount = screenStateListener?.isRealAccountType ?: true
        val actionAllowed = when (campaign.action) {
            "SWITCH_ACCOUNT_TYPE_DEMO" -> realAccount
            "SWITCH_ACCOUNT_TYPE_LIVE" -> !realAccount
            "EXTERNAL", "INTERNAL" -> true
            else -> false
        }
        // haveNoDialogs() != false is true both when the listener reports no dialogs and when
        // there is no listener. With dialogs open, priority 10 still shows and priority 9 does
        // not.
        return actionAllowed && (screenStateListener?.haveNoDialogs() != false || campaign.priority == HIGH_CAMPAIGN_PRIORITY)
    }

    private fun onClick(campaign: CampaignDataModel) {
        // The activity must implement UIEventListener, or this cast throws ClassCastException.
        val listener = activity as UIEventListener
        val url = campaign.actionUrl ?: ""
        when (campaign.action) {
            "EXTERNAL" -> listener.onEvent(OpenInAppBrowserEvent(this, url))
            "INTERNAL" -> {
                // Before routing, the login-required flag is removed from the deep link extras,
                // and the bundle is wrapped under deep_link_bundle for DeepLinkRouter.
                val bundle = CosmosDeepLinkingModel(activity, Uri.parse(url)).createIntentExtras()
                bundle.remove(activity.getString(StringResourceIds.deep_link_login_reqired))
                val wrapper = Bundle()
                wrapper.putBundle("deep_link_bundle", bundle)
                deepLinkRouter.checkDeepLinkBundle(wrapper)
            }
            "SWITCH_ACCOUNT_TYPE_DEMO" -> listener.onEvent(SwitchAccountRequestedEvent(this, SwitchAccountRequestedEvent.ForceSwitchAction.DEMO))
            "SWITCH_ACCOUNT_TYPE_LIVE" -> listener.onEvent(SwitchAccountRequestedEvent(this, SwitchAccountRequestedEvent.ForceSwitchAction.REAL))
        }
        // Every click is reported as CLICK_IMAGE, whatever the action or content type.
        interaction(campaign, ClientInteractionType.CLICK_IMAGE, StringResourceIds.action_click_message)
    }

    /**
     * Tracks the analytics event first, then sends the interaction report asynchronously without
     * checking the outcome.
     */
    private fun interaction(campaign: CampaignDataModel, type: ClientInteractionType, action: Int) {
        track(campaign, action)
        val request = InteractionCampaignRequestBuilder(activity)
            .addCustomerId(customerId)
            .addCampaignId(campaign.id)
            .addIsDebug(app.isDebugBuild)
            .addIsTablet(app.resources.getBoolean(BoolResources.isTablet))
            .addInteractionType(type)
            .makeRequest()
        // Failures are ignored; a response's body is closed at once to release the connection.
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(request: Request?, e: IOException?) {
            }

            override fun onResponse(response: Response?) {
                response?.body()?.close()
            }
        })
    }

    /**
     * The campaign id is formatted into the login_message_campaign_id string, which is passed as
     * the last argument.
     */
    private fun track(campaign: CampaignDataModel, action: Int) {
        app.vendorFactory.analyticsManager.trackEventsHubEvent(StringResourceIds.retention_category,
            StringResourceIds.targetLoginMessage_subCategory, action,
            activity.getString(StringResourceIds.login_message_campaign_id, campaign.id))
    }

    private companion object {
        const val CAMPAIGN_TYPE_HTML = "HTML_PAGE"
        /**
         * Only campaigns with exactly this priority may show over other dialogs; a value of 11
         * does not get this exception.
         */
        const val HIGH_CAMPAIGN_PRIORITY = 10
    }
}

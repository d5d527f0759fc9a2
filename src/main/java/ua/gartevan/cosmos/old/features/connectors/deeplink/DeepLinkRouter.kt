/*
 * Takes a deep link bundle, works out its link type and decides whether to act now or keep the
 * bundle for later. Analytics run straight away if the events hub is initialised. Otherwise they
 * wait for handshake data, which first initialises the hub. If the link's platform needs a switch,
 * the bundle goes to the host and the switcher starts the change. A link that needs login is
 * stored with its flag removed. Any other link goes to DeepLinkActions.
 */
package ua.gartevan.cosmos.old.features.connectors.deeplink

import android.os.Bundle
import android.text.TextUtils

import com.fenvetro.dxmarket.api.HandshakeResponseTO
import com.fenvetro.dxmarket.client.model.lo.HandshakeLO
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.DeepLinkHandler
import com.fenvetro.dxmobile.cosmos.common.link.DeepLinkingModel
import com.fenvetro.dxmobile.cosmos.link.CosmosDeepLinkingModel
import com.fenvetro.dxmobile.cosmos.util.CosmosEventsHub
import com.fenvetro.dxmobile.cosmos.util.CosmosPlatformSwitcher
import com.fenvetro.dxmobile.cosmos.util.SwitchServerDataHolder
import com.fenvetro.mobtr.model.LiveObject

import app.resources.StringResourceIds

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class DeepLinkRouter(
    val app: CosmosApplication,
    private val deepLinkActions: DeepLinkActions,
    val listener: DeepLinkHost
) : DeepLinkHandler {

    /**
     * Set to true for any bundle with a recognised link type, even one that is only stored; this
     * class never resets it.
     */
    var isDeepLinkHandled = false

    private val platformSwitcher: CosmosPlatformSwitcher = object : CosmosPlatformSwitcher() {
        // On a platform change, the My Trading stack returns to its root if a stack manager
        // exists, a server switch starts for the chosen demo or real mode, and progress is shown.
        override fun updatePlatform(demo: Boolean) {
            listener.stackManager?.showRoot()
            listener.startSwitchingServer(SwitchServerDataHolder(demo))
            listener.showProgress()
        }
    }

    override fun checkDeepLinkBundle(bundle: Bundle?) {
        // A null bundle, or one with no link type, returns without setting isDeepLinkHandled or
        // tracking anything.
        if (bundle == null) return

        val linkType = CosmosDeepLinkingModel.getLinkTypeFromExtras(bundle)
        if (linkType != null) {
            isDeepLinkHandled = true
            val deepLinkParams = DeepLinkingModel.getDeepLinkParams(bundle)
            val cosmosEventsHub = CosmosEventsHub.getInstance()

            if (cosmosEventsHub.isInitialized) {
                trackDeepLink(deepLinkParams)
            } else {
                val handshakeLO = HandshakeLO.getInstance(app.registry)
                // The listener removes itself after its first dataChanged, so the hub is
                // initialised and this link tracked once per bundle.
                handshakeLO.addLiveObjectListener(object : SimpleLiveObjectListener() {
                    override fun dataChanged(liveObject: LiveObject) {
                        val handshakeResponseTO = liveObject.current as HandshakeResponseTO
                        app.initEventsHub(handshakeResponseTO)
                        trackDeepLink(deepLinkParams)
                        handshakeLO.removeLiveObjectListener(this)
                    }
                })
            }

            val platform = deepLinkParams.getString(
                app.applicationContext.getString(
                    StringResourceIds.deep_link_data_platform
                )
            )
            val lastLoginDemo = app.loginInfo.isLastLoginDemo
            // When the platform has to change, the whole bundle is kept by the host before the
            // switch, and no link action runs in this call.
            if (platformSwitcher.isNeedToSwitch(platform, lastLoginDemo)) {
                listener.setBundleBackup(bundle)
                platformSwitcher.trySwitch(platform, lastLoginDemo)
            } else {
                // The login-required flag defaults to false when missing, so links without it run
                // at once.
                if (deepLinkParams.getBoolean(
                        app.applicationContext.getString(
                            StringResourceIds.deep_link_login_reqired
                        ),
                        false
                    )
                ) {
                    // Drop the login-required flag before keeping the bundle for later
                    bundle.getBundle("deep_link_bundle")?.apply {
                        remove(app.applicationContext.getString(StringResourceIds.deep_link_login_reqired))
                    }
                    // The bundle is only stored here, and no action runs for a login-required link
                    // in this call.
                    listener.setBundleBackup(bundle)
                } else {
                    deepLinkActions.executeLinkAction(linkType, deepLinkParams)
                }
            }
        }
    }

    fun trackDeepLink(deepLinkParams: Bundle) {
        // A missing "shortcut_source" yields the default -1, which skips the shortcut event; for
        // example, a value of 2 is sent to analytics as 2.
        val shortcutSource = deepLinkParams.getInt(
            "shortcut_source",
            -1
        )

        if (shortcutSource != -1) {
            app.vendorFactory?.analyticsManager?.trackEventsHubEvent(
                StringResourceIds.onBoardFlow_category,
                StringResourceIds.shortcut_subCategory,
                shortcutSource
            )
        }

        var freeTextValue = deepLinkParams.getString(
            "deep_link_data_original_copy"
        )

        try {
            // The free text is URL-encoded as UTF-8 before tracking, so "a b" becomes "a+b"; if
            // encoding throws, the stack trace is printed and the text stays unencoded.
            if (freeTextValue != null) freeTextValue = URLEncoder.encode(freeTextValue, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        // A null or empty value sends no notification event; otherwise the text is formatted into
        // the custom_deeplink_value resource string.
        if (!TextUtils.isEmpty(freeTextValue)) {
            app.vendorFactory?.analyticsManager?.trackEventsHubEvent(
                StringResourceIds.onBoardFlow_category, StringResourceIds.notification_subCategory,
                StringResourceIds.action_clk_notification,
                app.applicationContext.getString(StringResourceIds.custom_deeplink_value, freeTextValue)
            )
        }
    }
}

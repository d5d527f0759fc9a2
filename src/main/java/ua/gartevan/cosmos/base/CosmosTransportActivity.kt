package ua.gartevan.cosmos.base

import android.content.Intent
import android.os.Bundle
import com.fenvetro.dxmarket.api.authentication.AuthResultTO
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener
import com.fenvetro.dxmobile.cosmos.util.CosmosActions
import org.koin.android.ext.android.inject
import ua.gartevan.cosmos.old.features.connectors.CosmosDefaultFeaturesActivity
import ua.gartevan.cosmos.old.features.connectors.deeplink.DeepLinkRouter
import ua.gartevan.cosmos.old.features.connectors.helpers.ConnectorActivityHelper
import ua.gartevan.cosmos.old.features.connectors.helpers.UIConnectorActivity
import ua.gartevan.cosmos.repository.BaseDataRepository

/**
 * Base of the screens of the new design. It keeps the connection, dialogs, deep links and account
 * switching of the Cosmos screens and opens the features of the fragment-stack design in
 * CosmosDefaultFeaturesActivity, whose results come back with request code
 * CosmosActions.REQUEST_PERFORM_ACTION.
 */
abstract class CosmosTransportActivity : UIConnectorActivity() {

    val baseDataRepository: BaseDataRepository by inject()

    /**
     * Where this screen's own UI events go.
     */
    val eventDispatcher: UIEventListener?
        get() = this

    fun getDeepLinkRouter(): DeepLinkRouter = deepLinksController

    /**
     * A login result known before the transport connects is handled as if it had just arrived.
     */
    fun applyAuthResult(authResult: AuthResultTO) {
        (activityHelper as? ConnectorActivityHelper)?.handleAuthResult(authResult)
    }

    /**
     * The bundle names the feature under "default_fragment_key", with its arguments.
     */
    fun openFragment(bundle: Bundle) {
        startActivityForResult(Intent(this, CosmosDefaultFeaturesActivity::class.java).putExtras(bundle), CosmosActions.REQUEST_PERFORM_ACTION)
    }
}

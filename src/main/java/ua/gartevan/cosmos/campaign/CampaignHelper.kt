/*
 * Supplies resolvers of either campaign generation, receives their screen-state callbacks, and
 * decides whether the initial fetch is skipped.
 */
package ua.gartevan.cosmos.campaign

import com.fenvetro.dxmobile.cosmos.ScreenStateListener
import com.fenvetro.dxmobile.cosmos.ui.campaigns.InternalCampaignsResolver
import com.fenvetro.dxmobile.cosmos.ui.campaignsv2.InternalCampaignsResolverV2

interface CampaignHelper: ScreenStateListener {
    fun createResolverV2(): InternalCampaignsResolverV2

    fun createResolver(): InternalCampaignsResolver

    fun shouldSkipFetch(): Boolean
}

/*
 * Holds one campaign's display settings as read-only properties that start at null, zero or false
 * unless set by other means; isEmpty looks only at the id.
 */
package com.fenvetro.dxmobile.cosmos.ui.campaignsv2.model

import com.fenvetro.dxmarket.client.util.TextUtils

class CampaignDataModel {
    val id: String? = null

    val closeButton = false

    val imageUrl: String? = null

    val actionUrl: String? = null

    val contentUrl: String? = null

    val duration = 0

    val width = 0

    val height = 0

    val widthPercentage = 0

    val heightPercentage = 0

    val action: String? = null

    val opacity = 0

    val displayCount = 0

    val delayedDisplayTime = 0

    val openTicketId: String? = null

    val closeButtonDelay = 0

    val campaignContentType: String? = null

    val displayInterval = 0

    val priority = 0

    val firstLogin = false

    val firstLoginDisplay = false

    val campaignStartDate: Long = 0

    val marginHeight = 0

    /**
     * The result comes only from id via TextUtils.isEmpty, so no other property can make a
     * campaign count as empty.
     */
    val isEmpty: Boolean
        get() = TextUtils.isEmpty(id)
}

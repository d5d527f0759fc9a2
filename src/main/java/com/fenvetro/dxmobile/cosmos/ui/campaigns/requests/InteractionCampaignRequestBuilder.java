/*
 * Builds the request that reports a user interaction with one campaign, appending
 * _display/interact to the shared campaigns path and sending the interaction type and campaign id
 * as query parameters.
 */
package com.fenvetro.dxmobile.cosmos.ui.campaigns.requests;

import android.content.Context;

import com.fenvetro.dxmobile.cosmos.ui.campaigns.requests.types.ClientInteractionType;

import com.squareup.okhttp.HttpUrl;

public class InteractionCampaignRequestBuilder extends BaseCampaignsRequestBuilder<InteractionCampaignRequestBuilder> {

    private ClientInteractionType interactionType;
    private String campaignId;

    public InteractionCampaignRequestBuilder(Context context) {
        super(context);
    }

    public InteractionCampaignRequestBuilder addInteractionType(ClientInteractionType interactionType) {
        this.interactionType = interactionType;
        return this;
    }

    public InteractionCampaignRequestBuilder addCampaignId(String campaignId) {
        this.campaignId = campaignId;
        return this;
    }

    @Override
    protected void fillQueryParameters(HttpUrl.Builder builder) {
        // The enum constant name is sent unchanged, e.g. CLICK_IMAGE. Because name() is called on
        // the stored value, addInteractionType has to be called before makeRequest.
        builder.addQueryParameter("clientInteractionType", interactionType.name());
        builder.addQueryParameter("campaignId", campaignId);
    }

    @Override
    protected void fillPathSegments(HttpUrl.Builder builder) {
        builder.addPathSegment("_display");
        builder.addPathSegment("interact");
    }

}

package com.fenvetro.dxmobile.cosmos.ui.campaigns.requests;

import android.content.Context;

import com.fenvetro.dxmobile.cosmos.ui.campaigns.requests.types.ClientInteractionType;

import g.h.a.r;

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
    protected void fillQueryParameters(r.b builder) {
        builder.b("clientInteractionType", interactionType.name());
        builder.b("campaignId", campaignId);
    }

    @Override
    protected void fillPathSegments(r.b builder) {
        builder.a("_display");
        builder.a("interact");
    }

}

package com.fenvetro.dxmobile.cosmos.ui.campaigns.requests;

import android.content.Context;

import g.h.a.r;

/**
 * Utility class for building campaigns fetching request
 */
public class FetchCampaignsRequestBuilder extends BaseCampaignsRequestBuilder<FetchCampaignsRequestBuilder> {


    private boolean firstLogin;

    public FetchCampaignsRequestBuilder(Context context) {
        super(context);
    }

    @Override
    protected void fillQueryParameters(r.b builder) {
        builder.b("firstLogin", String.valueOf(firstLogin));
    }

    public FetchCampaignsRequestBuilder addFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
        return this;
    }

    @Override
    protected void fillPathSegments(r.b builder) {
        builder.a("_display");
        builder.a("all");
    }
}

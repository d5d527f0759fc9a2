/*
 * Builds the request that fetches all campaigns for display by appending _display/all to the
 * shared campaigns path and sending a firstLogin query flag.
 */
package com.fenvetro.dxmobile.cosmos.ui.campaigns.requests;

import android.content.Context;

import com.squareup.okhttp.HttpUrl;

/**
 * Utility class for building campaigns fetching request
 */
public class FetchCampaignsRequestBuilder extends BaseCampaignsRequestBuilder<FetchCampaignsRequestBuilder> {


    private boolean firstLogin;

    public FetchCampaignsRequestBuilder(Context context) {
        super(context);
    }

    @Override
    protected void fillQueryParameters(HttpUrl.Builder builder) {
        builder.addQueryParameter("firstLogin", String.valueOf(firstLogin));
    }

    /**
     * If this is never called the field stays false, and the request carries firstLogin=false.
     */
    public FetchCampaignsRequestBuilder addFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
        return this;
    }

    @Override
    protected void fillPathSegments(HttpUrl.Builder builder) {
        builder.addPathSegment("_display");
        builder.addPathSegment("all");
    }
}

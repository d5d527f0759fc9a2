/*
 * Assembles an OkHttp request to the campaigns API from fluent settings. The add* methods store
 * the debug flag, customer id and device kind, then makeRequest builds the URL from string
 * resources, the fixed icampaigns/api/campaigns path and shared query parameters. Subclasses
 * append their own path segments and query parameters through the two abstract hooks, which
 * makeRequest calls after the shared ones, so subclass segments always follow the fixed path. The
 * customer id feeds both the customer query parameter and the Authorization header.
 */
package com.fenvetro.dxmobile.cosmos.ui.campaigns.requests;

import android.content.Context;

import com.fenvetro.dxmarket.client.util.Utils;

import app.resources.StringResourceIds;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.Request;

import java.util.Calendar;
import java.util.Locale;

/**
 * Base class for campaigns API requests
 * Contains quality assurance mode, platform to be served and user id
 */
public abstract class BaseCampaignsRequestBuilder<T extends BaseCampaignsRequestBuilder> {

    private final Context context;
    public static final String ANDROID_MOBILE_PARAM = "ANDROID_MOBILE";
    public static final String ANDROID_TABLET_PARAM = "ANDROID_TABLET";
    /**
     * Switches resolveHost and resolveScheme from the production string resources to the QA ones.
     */
    protected boolean isDebug;
    protected String customerId;
    protected boolean isTablet;

    public BaseCampaignsRequestBuilder(Context context) {
        this.context = context;
    }

    private static int getDayOfYear() {
        return Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Returns this cast to the subclass type T so calls chain without losing subclass methods,
     * e.g. new FetchCampaignsRequestBuilder(ctx).addCustomerId(id).addFirstLogin(true).
     */
    public T addCustomerId(String customerId) {
        this.customerId = customerId;
        return (T) this;
    }

    public T addIsDebug(boolean isDebug) {
        this.isDebug = isDebug;
        return (T) this;
    }

    public T addIsTablet(boolean isTablet) {
        this.isTablet = isTablet;
        return (T) this;
    }

    protected String resolveHost() {
        return isDebug ? context.getString(StringResourceIds.internal_campaigns_qa_host) : context.getString(StringResourceIds.internal_campaigns_prod_host);
    }

    protected String resolveScheme() {
        return isDebug ? context.getString(StringResourceIds.internal_campaigns_qa_scheme) : context.getString(StringResourceIds.internal_campaigns_prod_scheme);
    }

    public Request makeRequest() {
        HttpUrl.Builder builder = new HttpUrl.Builder();
        builder.scheme(resolveScheme());
        builder.host(resolveHost());
        builder.addPathSegment("icampaigns");
        builder.addPathSegment("api");
        builder.addPathSegment("campaigns");
        builder.addQueryParameter("customer", customerId);
        // The language is read from the device's default locale each time a request is built, e.g.
        // "en" for an English locale.
        builder.addQueryParameter("lang", Locale.getDefault().getLanguage());
        builder.addQueryParameter("device", isTablet ? ANDROID_TABLET_PARAM : ANDROID_MOBILE_PARAM);
        builder.addQueryParameter("appVersion", "20.46");

        // HttpUrl.Builder keeps path segments and query parameters in separate lists, so running
        // the path hook before the query hook does not change where either lands in the URL.
        fillPathSegments(builder);
        fillQueryParameters(builder);

        final HttpUrl uri = builder.build();

        final Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(uri);
        requestBuilder.header("Content-Type", "application/json");
        // The Authorization value is Utils.md5 of the customer id, so addCustomerId should be
        // called before makeRequest.
        requestBuilder.header("Authorization", Utils.md5(customerId));
        return requestBuilder.build();
    }

    protected abstract void fillQueryParameters(HttpUrl.Builder builder);

    protected abstract void fillPathSegments(HttpUrl.Builder builder);

}

package com.fenvetro.dxmobile.cosmos.ui.campaigns.requests;

import android.content.Context;

import com.fenvetro.dxmarket.client.util.Utils;

import app.resources.StringResourceIds;
import g.h.a.r;
import g.h.a.w;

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
    protected boolean isDebug;
    protected String customerId;
    protected boolean isTablet;

    public BaseCampaignsRequestBuilder(Context context) {
        this.context = context;
    }

    private static int getDayOfYear() {
        return Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    }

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

    public w makeRequest() {
        r.b builder = new r.b();
        builder.w(resolveScheme());
        builder.k(resolveHost());
        builder.a("icampaigns");
        builder.a("api");
        builder.a("campaigns");
        builder.b("customer", customerId);
        builder.b("lang", Locale.getDefault().getLanguage());
        builder.b("device", isTablet ? ANDROID_TABLET_PARAM : ANDROID_MOBILE_PARAM);
        builder.b("appVersion", "20.46");

        fillPathSegments(builder);
        fillQueryParameters(builder);

        final r uri = builder.c();

        final w.b requestBuilder = new w.b();
        requestBuilder.k(uri);
        requestBuilder.f("Content-Type", "application/json");
        requestBuilder.f("Authorization", Utils.md5(customerId));
        return requestBuilder.g();
    }

    protected abstract void fillQueryParameters(r.b builder);

    protected abstract void fillPathSegments(r.b builder);

}

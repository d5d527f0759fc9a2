/*
 * Sends tracking events as background HTTP GET requests. init stores the application and base URL,
 * and can also store a session id. sendEvent then appends the common parameters to the event's
 * query: device id, customer id when set, session id, a cache buster, platform, brand, OS release
 * and tp id, plus the platform id, account type and app source that each subclass supplies. A
 * request is built only once an application is set, and only if a session id is set or the event
 * is forced.
 */
package com.fenvetro.dxmarket.client.event;

import android.os.Build;

import com.appsflyer.AppsFlyerProperties;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmarket.library.R;

import java.net.HttpURLConnection;
import java.net.URL;

public abstract class EventsHub {

    /**
     * Static holder shared by subclasses; nothing in this class assigns it.
     */
    protected static EventsHub instance;

    public final static String APPSFLYER_APP_USER_ID = "AppUserId";
    private final String deviceId = "deviceId=%s&";
    private String cId = null;
    private final String cb = "cb=%d&";
    private final String tpId = "tpId=%s&";
    private final String platformType = "platformType=COSMOS&";
    protected final String tradingAccountType = "tradingAccountType=%s&";
    protected final String platformId = "platformId=%s&";
    private final String brandName = "brandName=%s&";
    protected final String appSource = "appSource=%s&";
    protected final String deviceSDK = "deviceSDK=%s&";
    private final String sessionId = "sessionId=%d&";

    protected DXMarketApplication app = null;
    private String url = null;
    private int sessionIdValue = 0;
    private String tpIdValue = "";

    private String getBrandName() {
        return String.format(brandName, app.getApplicationContext().getString(R.string.crmbo_brand_name));
    }

    private String getCacheBuster() {
        // Random whole number in [0, 10^10); for example Math.random() = 0.12345 gives
        // cb=1234500000, which makes repeated URLs differ.
        return String.format(cb, (long)Math.floor(Math.random() * 10000000000l));
    }

    private String getDeviceId() {
        return String.format(deviceId, AppsFlyerProperties.getInstance().getString(APPSFLYER_APP_USER_ID));
    }

    private String getDeviceSDK() {
        return String.format(deviceSDK, Build.VERSION.RELEASE);
    }

    private String getSessionId() {
        return String.format(sessionId, sessionIdValue);
    }

    private String getTpId() {
        return String.format(tpId, tpIdValue);
    }

    protected abstract String getPlatformId();
    protected abstract String getTradingAccountType();
    protected abstract String getAppSource();

    /**
     * With cId unset this yields "cId=null&"; sendEvent calls it only when cId is non-empty.
     */
    public String getCId() { return String.format("cId=%s&", cId); }

    public void init(DXMarketApplication app, String url) {
        this.app = app;
        this.url = url;
    }

    public final boolean isInitialized() {
        // A session id of 0 counts as not initialized, so the two-argument init alone never makes
        // this true.
        return this.app != null && this.url != null && this.sessionIdValue != 0;
    }

    public void sendEvent(Event data) {
        if (this.app == null)
            return;

        // A forced event still goes out before a session exists, carrying sessionId=0.
        if (!data.isForceSend() && this.sessionIdValue == 0)
            return;

        // The parameters are appended straight into the Event's own buffer, so that Event grows
        // with each send.
        final StringBuilder event = data.getEvent();
        event.append(getDeviceId());
        if (!TextUtils.isEmpty(this.cId))
            event.append(getCId());
        event.append(getSessionId())
                .append(getCacheBuster())
                .append(platformType)
                .append(getPlatformId())
                .append(getTradingAccountType())
                .append(getBrandName())
                .append(getAppSource())
                .append(getDeviceSDK())
                .append(getTpId());

        final String requestURL = url + event.toString();

        // The request runs on a new thread so the caller does not block, and any failure is only
        // printed.
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(requestURL).openConnection();

                connection.setRequestMethod("GET");
                connection.setDoOutput(false);
                connection.connect();

                // Reading the response code makes the request complete; the body is never read.
                connection.getResponseCode();
            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }).start();
    }

    public void setCustomerId(String customerId) {
        this.cId = customerId;
    }

    public void setTpId(String tpIdValue) {
        this.tpIdValue = tpIdValue;
    }

    /**
     * Takes effect only while not initialized, so once a non-zero session id is stored, later
     * calls change nothing. The two-argument init always overwrites app and url.
     */
    public void init(DXMarketApplication app, String url, int sessionId) {
        if (!isInitialized()) {
            this.app = app;
            this.url = url;
            this.sessionIdValue = sessionId;
        }
    }

}

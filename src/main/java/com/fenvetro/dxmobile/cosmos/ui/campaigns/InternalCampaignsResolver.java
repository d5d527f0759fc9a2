/*
 * Fetches a list of campaigns for a customer from a remote host, keeps the top-ranked one, and
 * drives a popup banner for it. Interactions with the banner are reported back to the host and to
 * analytics. The constructor reads build, login and password settings and registers this object as
 * the popup's callbacks. setCustomerId and setMessagesChangedListener are expected before
 * fetchCampaigns, which requests, parses and sorts the list in the background, waits the first
 * campaign's delay, then notifies the listener so the owner can call handleFetchResult.
 * campaignList is shared state: it is written on the network callback thread and read by the
 * UI-side methods, which all use element 0.
 */
package com.fenvetro.dxmobile.cosmos.ui.campaigns;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.DeepLinkHandler;
import com.fenvetro.dxmobile.cosmos.ScreenStateListener;
import com.fenvetro.dxmobile.cosmos.common.event.OpenInAppBrowserEvent;
import com.fenvetro.dxmobile.cosmos.link.CosmosDeepLinkingModel;
import com.fenvetro.dxmobile.cosmos.ui.campaigns.model.CampaignActionModel;
import com.fenvetro.dxmobile.cosmos.ui.campaigns.model.CampaignDataModel;
import com.fenvetro.dxmobile.cosmos.ui.campaigns.requests.FetchCampaignsRequestBuilder;
import com.fenvetro.dxmobile.cosmos.ui.campaigns.requests.InteractionCampaignRequestBuilder;
import com.fenvetro.dxmobile.cosmos.ui.campaigns.requests.types.ClientInteractionType;
import com.fenvetro.dxmobile.cosmos.ui.generic.CosmosAnalyticsManager;
import com.fenvetro.dxmobile.cosmos.ui.listeners.OnFetchListener;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent;
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import app.resources.BoolResources;
import app.resources.StringResourceIds;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import ua.gartevan.cosmos.base.CosmosTransportActivity;
import ua.gartevan.cosmos.old.features.connectors.deeplink.DeepLinkRouter;
import ua.gartevan.cosmos.utils.DataHolderProvider;

public class InternalCampaignsResolver implements InternalCampaignCallbacks {

    /**
     * Only this HTTP status leads to parsing; any other status just closes the body.
     */
    public static final int STATUS_OK = 200;
    /**
     * Separates the four parts joined before hashing in getMD5Token.
     */
    public static final String TOKEN_DELIMITER = "/";

    private final Context context;
    private final InternalCampaignsViewController popupViewController; 
    private UIEventListener uiEventListener;
    private DeepLinkHandler deepLinkBundleHandler;
    /**
     * Called from the network callback thread with no null check, so it must be set before a
     * non-empty fetch result can arrive.
     */
    private OnFetchListener internalCampaignsFetchListener;

    private String customerId;
    private boolean debugBuild;
    private boolean firstLogin;
    /**
     * Gates both fetchCampaigns and handleFetchResult; when false, neither does anything.
     */
    private boolean hostProvided;
    private String hashedPassword;

    /**
     * Replaced by each parsed 200 response and sorted so that element 0 is the campaign every
     * later method acts on.
     */
    private List<CampaignDataModel> campaignList;

    private CosmosAnalyticsManager eventManager;

    /**
     * The cast of the activity to UIEventListener must succeed; any ClassCastException inside the
     * block is rethrown with a message naming the context.
     */
    public InternalCampaignsResolver(AppCompatActivity context, DeepLinkRouter deepLinkHandler) {
        try {
            this.context = context;
            popupViewController = new InternalCampaignsViewController(context);
            uiEventListener = (UIEventListener)context;
            this.deepLinkBundleHandler = deepLinkHandler;
            debugBuild = getApp().isDebugBuild();
            eventManager = getApp().getVendorFactory().getAnalyticsManager();
            firstLogin = CosmosUtils.getFirstLoginAndReset(getApp());
            hashedPassword = getApp().getSecureSharedPreferences().getString("hashed_password", "");
            // Routes popup events to onCloseButtonClick, onClick, onAutoHide and onShow below.
            popupViewController.setPopupCallbacks(this);
            // Runs after debugBuild is set because the chosen host depends on it.
            checkHost(debugBuild);
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement UIEventListener");
        }
    }

    /**
     * Picks the QA host string for debug builds and the production one otherwise; the host counts
     * as provided only when that string resource is non-empty.
     */
    private void checkHost(boolean debugBuild) {

        if (debugBuild) {
            hostProvided = !TextUtils.isEmpty(context.getString(StringResourceIds.internal_campaigns_qa_host));
        } else {
            hostProvided = !TextUtils.isEmpty(context.getString(StringResourceIds.internal_campaigns_prod_host));
        }

    }

    private CosmosApplication getApp() {
        return (CosmosApplication)context.getApplicationContext();
    }

    /**
     * The new thread only builds and enqueues the request; OkHttp then runs the callback on its
     * own dispatcher thread. customerId is read when the thread runs, so it should be set before
     * this call.
     */
    public void fetchCampaigns () {
        if(hostProvided) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    OkHttpClient client = new OkHttpClient();
                    FetchCampaignsRequestBuilder requestBuilder = new FetchCampaignsRequestBuilder(context);
                    requestBuilder.addCustomerId(customerId)
                            .addFirstLogin(firstLogin)
                            .addIsTablet(isTablet());
                    requestBuilder.addIsDebug(debugBuild);

                    client.newCall(requestBuilder.makeRequest()).enqueue(new Callback() {
                        @Override
                        public void onResponse(Response response) throws IOException {
                            if (response.code() == STATUS_OK) {
                                // TypeToken keeps the generic element type so Gson builds
                                // CampaignDataModel instances rather than maps.
                                Type campaignListType = new TypeToken<List<CampaignDataModel>>() {}.getType();
                                String jsonData = response.body().string();
                                try {
                                    // If the body parses to null or an empty array, the listener
                                    // is not notified. If parsing throws, the assignment never
                                    // happens and the earlier list stays.
                                    campaignList = new Gson().fromJson(jsonData, campaignListType);
                                    if(campaignList != null && !campaignList.isEmpty()) {
                                        // After sorting, element 0 is the campaign that is
                                        // rendered, hashed and reported.
                                        Collections.sort(campaignList, new CampaignDataModelComparator());
                                        try {
                                            // Blocks this callback thread for the top campaign's
                                            // delay in milliseconds before notifying; for example,
                                            // a delay of 3000 waits three seconds.
                                            Thread.sleep(campaignList.get(0).getDelayedDisplayTime());
                                        } catch (InterruptedException e) {
                                            String message = "Delayed display interrupted :: " + e.getMessage();
                                        }
                                        // Runs on the network callback thread, not the main
                                        // thread.
                                        internalCampaignsFetchListener.onFetch();
                                    }
                                } catch (JsonParseException e) {
                                    String message = "Parsing exception :: " + e.getMessage();
                                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
                                }
                            } else {
                                // Closing the body releases the connection; campaignList is left
                                // unchanged.
                                response.body().close();
                            }
                        }

                        @Override
                        public void onFailure(Request call, IOException e) {
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Returns the top campaign's priority, or -1 when the list is null or empty.
     */
    public int getCampaignPriority(){
        return campaignList != null && !campaignList.isEmpty() ? campaignList.get(0).getPriority() : -1;
    }

    /**
     * Returns whatever renderBanner reports for the top campaign, or false when no host is
     * configured or nothing has been fetched.
     */
    public boolean handleFetchResult() {

        if(hostProvided && campaignList != null && !campaignList.isEmpty()) {
           return popupViewController.renderBanner(campaignList.get(0), customerId, getMD5Token());
        }
        return false;
    }

    public boolean isBannerShowing() {
        return popupViewController.isBannerShowing();
    }

    /**
     * Joins customerId, campaign id, hashedPassword and open ticket id with "/" and hashes the
     * result; for example, parts c1, 42, h and 7 give "c1/42/h/7". The list must be non-empty.
     */
    private String getMD5Token() {
        return Utils.md5(new StringBuilder(customerId)
                .append(TOKEN_DELIMITER)
                .append(campaignList.get(0).getId())
                .append(TOKEN_DELIMITER)
                .append(hashedPassword)
                .append(TOKEN_DELIMITER)
                .append(campaignList.get(0).getOpenTicketId())
                .toString(), true);
    }

    /**
     * Reports CLOSE_BUTTON to the host first. The analytics event is skipped when no analytics
     * manager was provided.
     */
    @Override
    public void onCloseButtonClick() {
        sendInteractionRequest(ClientInteractionType.CLOSE_BUTTON);

        if (eventManager != null) {
            eventManager.trackEventsHubEvent(StringResourceIds.retention_category,
                    StringResourceIds.targetLoginMessage_subCategory,
                    StringResourceIds.action_close_message,getParams());
        }
    }

    /**
     * Closes the popup and runs the campaign's action before reporting CLICK_IMAGE to the host and
     * to analytics.
     */
    @Override
    public void onClick() {
        performAction(new CampaignActionModel(campaignList.get(0).getAction(), campaignList.get(0).getActionUrl()));
        sendInteractionRequest(ClientInteractionType.CLICK_IMAGE);

        if (eventManager != null) {
            eventManager.trackEventsHubEvent(StringResourceIds.retention_category,
                    StringResourceIds.targetLoginMessage_subCategory,
                    StringResourceIds.action_click_message,getParams());
        }
    }

    /**
     * Reports AUTO_CLOSE to the host, then tracks the auto-close analytics event.
     */
    @Override
    public void onAutoHide() {
        sendInteractionRequest(ClientInteractionType.AUTO_CLOSE);

        if (eventManager != null) {
            eventManager.trackEventsHubEvent(StringResourceIds.retention_category,
                    StringResourceIds.targetLoginMessage_subCategory,
                    StringResourceIds.action_autoclose,getParams());
        }
    }

    /**
     * Display only produces an analytics event; no interaction request is sent to the host.
     */
    @Override
    public void onShow() {
        if (eventManager != null) {
            eventManager.trackEventsHubEvent(StringResourceIds.retention_category,
                    StringResourceIds.targetLoginMessage_subCategory,
                    StringResourceIds.action_display,getParams());
        }
    }

    /**
     * Builds a single-element array holding a formatted string resource that contains the top
     * campaign's id.
     */
    private String[] getParams() {
        return new String[] {context.getString(StringResourceIds.login_message_campaign_id, campaignList.get(0).getId())};
    }

    /**
     * Reads campaignList.get(0) when the thread runs, so the list must still hold a campaign at
     * that moment. The response code is read but not acted on; the body is always closed.
     */
    private void sendInteractionRequest(final ClientInteractionType interactionType) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient();
                InteractionCampaignRequestBuilder requestBuilder = new InteractionCampaignRequestBuilder(context);
                requestBuilder.addCustomerId(customerId)
                        .addCampaignId(campaignList.get(0).getId())
                        .addIsDebug(debugBuild)
                        .addIsTablet(isTablet())
                        .addInteractionType(interactionType);

                client.newCall(requestBuilder.makeRequest()).enqueue(new Callback() {
                    @Override
                    public void onResponse(Response response) throws IOException {
                        int code = response.code();
                        response.body().close();
                    }

                    @Override
                    public void onFailure(Request call, IOException e) {
                    }
                });

            }
        }).start();
    }

    /**
     * Closes the popup before dispatching so that any screen opened by the action is not covered
     * by the banner.
     */
    private void performAction(CampaignActionModel actionModel) {

        popupViewController.close();
        parseAction(actionModel);

    }

    /**
     * Handles four action types; any other type, including null, does nothing because the
     * constants are compared on the left.
     */
    private void parseAction(CampaignActionModel actionModel) {

        String type = actionModel.getType();
        String url = actionModel.getUrl();

        if("EXTERNAL".equals(type)) {
            uiEventListener.onEvent(new OpenInAppBrowserEvent(this, actionModel.getUrl()));
        } else if("INTERNAL".equals(type)) {
            // An INTERNAL url is treated as a deep link and turned into intent extras.
            Uri uri = Uri.parse(url);
            CosmosDeepLinkingModel model = new CosmosDeepLinkingModel(context, uri);
            Bundle bundle = model.createIntentExtras();
            // Drops the login-required key so the routed extras do not carry that flag.
            bundle.remove(context.getString(StringResourceIds.deep_link_login_reqired));

            Bundle bundleWrapper = new Bundle();
            // Both routing paths receive the extras nested under the "deep_link_bundle" key.
            bundleWrapper.putBundle("deep_link_bundle", bundle);
            boolean isNewDesignEnabled = DataHolderProvider.factory.getPropertiesDataHolder(getApp())
                    .isNewDesignEnabled();
            // This branch casts the context to CosmosTransportActivity, so the activity must be
            // that type when the new design is on; otherwise the handler passed to the constructor
            // is used.
            if (isNewDesignEnabled) {
                ((CosmosTransportActivity) context).getDeepLinkRouter().trackDeepLink(bundleWrapper);
            } else {
                deepLinkBundleHandler.checkDeepLinkBundle(bundleWrapper);
            }
        } else if("SWITCH_ACCOUNT_TYPE_DEMO".equals(type)) {
            // DEMO and LIVE action types map to the DEMO and REAL switch actions respectively.
            uiEventListener.onEvent(new SwitchAccountRequestedEvent(this,
                    SwitchAccountRequestedEvent.ForceSwitchAction.DEMO));
        } else if("SWITCH_ACCOUNT_TYPE_LIVE".equals(type)) {
            uiEventListener.onEvent(new SwitchAccountRequestedEvent(this,
                    SwitchAccountRequestedEvent.ForceSwitchAction.REAL));
        }

    }

    /**
     * Read from a boolean resource and sent with both the fetch and the interaction requests.
     */
    protected boolean isTablet() {
        return context.getResources().getBoolean(BoolResources.isTablet);
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Sets the listener that fetchCampaigns calls once a non-empty list has been parsed and its
     * delay has passed.
     */
    public void setMessagesChangedListener(OnFetchListener messagesChangedListener) {
        this.internalCampaignsFetchListener = messagesChangedListener;
    }

    /**
     * Passed straight through to the popup view controller.
     */
    public void setScreenStateListener(ScreenStateListener listener) {
        popupViewController.setScreenStateListener(listener);
    }
}

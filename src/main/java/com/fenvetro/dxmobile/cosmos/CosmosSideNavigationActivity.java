/*
 * Runs the signed-in main screen inside a sliding side menu and reacts to user info published by
 * the registry-scoped UserInfoLO. onCreate installs the stack manager, builds the menu through
 * SlidingActivityHelper, starts the navigation controller, registers a chart request and
 * subscribes to user info. The first accepted user info fetches localizations and then runs the
 * one-time post-login sequence. Later updates only refresh popups, favorites and feeds. UI events
 * go to a UiEventConnector before the superclass. onActivityResult turns state-machine result
 * codes into deposit, account-switch, quiz, sign-up and logout flows.
 */
package com.fenvetro.dxmobile.cosmos;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentManager;

import app.resources.DimenRes;
import app.resources.LayoutIds;
import app.resources.StringResourceIds;
import app.resources.ViewIds;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.authentication.PushAppTO;
import com.fenvetro.dxmarket.api.order.BasketInstrumentsResponseTO;
import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZonesResponse;
import com.fenvetro.dxmarket.api.quote.SymbolDetailsParamsTO;
import com.fenvetro.dxmarket.client.application.auth.AuthManager;
import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.misc.KeyboardGlobalLayoutListener;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder;
import com.fenvetro.dxmarket.client.ui.quote.event.OpenQuotesDetailsEvent;
import com.fenvetro.dxmarket.client.util.ChangeStateListener;
import com.fenvetro.dxmarket.client.util.MultiLiveObjectListener;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.actions.BasketInstrumentsAction;
import com.fenvetro.dxmobile.cosmos.common.account.PropertiesDataHolder;
import com.fenvetro.dxmobile.cosmos.common.auth.controller.SocialAuthController;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuizEvent;
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent;
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils;
import com.fenvetro.dxmobile.cosmos.dataholders.SwitchAccountDataHolder;
import com.fenvetro.dxmobile.cosmos.dialogs.rateus.RateUsDialogType;
import com.fenvetro.dxmobile.cosmos.events.FetchCommentariesFeedEvent;
import com.fenvetro.dxmobile.cosmos.events.FetchCompanyLocalizationsEvent;
import com.fenvetro.dxmobile.cosmos.events.FetchDepositAmountsEvent;
import com.fenvetro.dxmobile.cosmos.events.FetchDepositBonusesEvent;
import com.fenvetro.dxmobile.cosmos.events.FetchNewsFeedEvent;
import com.fenvetro.dxmobile.cosmos.events.RateUsEvent;
import com.fenvetro.dxmobile.cosmos.platform.timezones.actions.GetTimeZonesAction;
import com.fenvetro.dxmobile.cosmos.ui.bonus.PendingBonusRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.DepositUrlRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.CosmosAnalyticsManager;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowInfoPopupEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.TradingIsClosePopupDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.quote.CosmosQuickQuotesFragment;
import com.fenvetro.dxmobile.cosmos.ui.quote.search.CosmosInstrumentSearchViewController;
import com.fenvetro.dxmobile.cosmos.ui.signup.congratulations.SignUpCongratulationsFragment;
import com.fenvetro.dxmobile.cosmos.ui.signup.congratulations.SignUpLeverageFragment;
import com.fenvetro.dxmobile.cosmos.ui.signup.congratulations.SignUpRiskCautionAcceptFragment;
import com.fenvetro.dxmobile.cosmos.ui.signup.congratulations.SignUpSMSVerificationFragment;
import com.fenvetro.dxmobile.cosmos.ui.sm.StateMachineActionPerformer;
import com.fenvetro.dxmobile.cosmos.util.AccountUtils;
import com.fenvetro.dxmobile.cosmos.util.CosmosActions;
import com.fenvetro.dxmobile.cosmos.util.CosmosEventsHub;
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;
import com.fenvetro.dxmobile.cosmos.util.ShortcutHelper;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.dxmobile.markets.model.push.actions.UpdatePushNotificationDataAction;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingActivityHelper;

import ua.gartevan.cosmos.login.LoginHandler;
import ua.gartevan.cosmos.old.features.connectors.UiEventConnector;
import ua.gartevan.cosmos.old.features.connectors.helpers.MyTradingStackManager;
import ua.gartevan.cosmos.old.features.connectors.helpers.UIConnectorActivity;
import ua.gartevan.cosmos.utils.DataHolderProvider;

public class CosmosSideNavigationActivity extends UIConnectorActivity implements FragmentManager.OnBackStackChangedListener, ChangeStateListener {
    /**
     * Extra key under which the asset picker returns the chosen symbol; onActivityResult reads it.
     */
    public static final String BUNDLE_RESULT_SYMBOL = "SYMBOL";
    /**
     * Used with RESULT_SELECTED_ASSET: the returned symbol is opened only when both the request
     * code and the result code match.
     */
    public static final int REQUEST_SELECTED_ASSET = 4096;
    public static final int RESULT_SELECTED_ASSET = 4097;
    /**
     * Owns the SlidingMenu. It is created in initSideMenu, and the setContentView,
     * setBehindContentView and getSlidingMenu overrides all delegate to it, so none of them may
     * run before initSideMenu.
     */
    private SlidingActivityHelper mHelper;
    /**
     * Created in onCreate, started on navigation_list_holder and stopped in onDestroy; it is told
     * when the menu closes if it implements SlidingMenu.OnClosedListener.
     */
    private ViewController mNavigationController;
    public static final int COMPLIANCE_SUSPENDED_STATUS = 5;
    /**
     * Set only when social sign-in is enabled; logout checks the same condition before using it.
     */
    private SocialAuthController socialAuthController;
    /**
     * Stays true until the first up-to-date user info is accepted; it chooses between the full
     * post-login sequence and the lighter refresh.
     */
    private boolean firstUserInfoFetch = true;
    /**
     * Gets every UI event before the superclass; see onEvent.
     */
    private final UiEventConnector eventProcessor = new UiEventConnector(this);
    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly, so a
     * listener with no other strong reference could be collected and stop firing.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener;
    /**
     * Kept so onDestroy can remove the same instance from the view tree observer.
     */
    private KeyboardGlobalLayoutListener keyboardGlobalLayoutListener;

    @Override
    protected int getActivityLayoutId() {
        // No layout id is given here; initSideMenu sets the content itself, and doSetContent is
        // left empty.
        return 0;
    }

    private void subscribeSharedPreferences() {
        preferenceChangeListener = (sharedPreferences, key) -> {
            // Only a change to the push token key triggers a re-send; writes to other keys are
            // ignored.
            if (key.equals("firebase_instance_token_key")) {
                sendFirebaseTokenToServer();
            }
        };
        getApp().getDefaultSharedPreferences().registerOnSharedPreferenceChangeListener(preferenceChangeListener);
    }

    private void initCrashlyticsData() {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // Reads the user info already cached in the live object; this runs from onLoginDataReady,
        // after an up-to-date response has arrived.
        UserInfoResponse userInfoResponse = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();
        // Ties crash reports to the account code, the customer id and the server kind.
        crashlytics.setUserId(getApp().getAccount().getAccountCode());
        crashlytics.setCustomKey("customer_id", userInfoResponse.getCustomerId());
        crashlytics.setCustomKey("prod_server", getApp().isProdServer());
    }

    private void sendFirebaseTokenToServer() {
        PushAppTO pushAppTO = getApp().getPushNotificationData();
        // Nothing is sent while the push app id is empty; a later change of the token preference
        // calls this method again.
        if (!TextUtils.isEmpty(pushAppTO.getPushAppId())) {
            // The result is ignored: the listener does nothing with the response.
            new UpdatePushNotificationDataAction(
                    new AndroidActionData(getContext(), new FifoUIEventPerformer()),
                    new SimpleLiveObjectListener() {

                        @Override
                        public void dataChanged(LiveObject object) {
                            //do nothing
                        }
                    }
            ).setPushNotificationData(pushAppTO).execute();
        }
    }

    /**
     * Attached in onCreate and onResume, detached in onPause.
     */
    private LiveObjectListener userInfoLiveObjectListener = new SimpleLiveObjectListener() {
        @Override
        public void dataChanged(LiveObject object) {
            // Intermediate states are skipped; only up-to-date user info is acted on.
            if (object.isUpToDate()) {
                UserInfoResponse userInfoResponse = (UserInfoResponse) object.getCurrent();
                // User info with no customer id is ignored, unless the app runs standalone.
                if (!TextUtils.isEmpty(userInfoResponse.getCustomerId()) || getApp().isStandaloneApp()) {
                    // The user's time zone is applied on every accepted update, before the
                    // first-or-later branch.
                    DataHolderProvider.factory.getTimeZonesDataHolder(getApp())
                            .updateCurrentTimeZone(userInfoResponse.getUserTimeZone());

                    // On the first accepted update the login sequence waits for the localization
                    // fetch to finish. The flag is cleared at once, so updates arriving before
                    // that callback take the onUserInfoUpdated path instead.
                    if (firstUserInfoFetch) {
                        fetchLocalizations(() -> onLoginDataReady(userInfoResponse));
                        firstUserInfoFetch = false;
                    } else {
                        onUserInfoUpdated(userInfoResponse);
                    }
                }
            }
        }
    };

    /**
     * Lighter refresh for updates after the first: the info popup check, favorites and both feeds.
     */
    private void onUserInfoUpdated(UserInfoResponse userInfoResponse) {
        onEvent(new ShowInfoPopupEvent(this));
        requestUpdateFavorites();
        fetchFeedData();
    }

    /**
     * Runs once per activity instance, as the localization callback. Identity data (server name,
     * events hub customer id, Crashlytics) is set up first, then the after-login analytics event,
     * then the shortcut, bonus and deposit-amount fetches, then deep-link or dialog handling, then
     * the remaining fetches.
     */
    private void onLoginDataReady(UserInfoResponse userInfoResponse) {
        getApp().getServerDataHolder().setLastLoggedInServerName();
        UserInfoLO userInfoLO = UserInfoLO.getInstance(getApp().getRegistry());

        // The customer id goes onto the events hub before the after-login event is tracked below.
        CosmosEventsHub.getInstance().setCustomerId(userInfoResponse.getCustomerId());
        initCrashlyticsData();
        sendEventosAfterLoginEvent();
        initShortcuts();
        onEvent(new FetchDepositBonusesEvent(this));
        onEvent(new FetchDepositAmountsEvent(this));

        // The launch intent's deep link is checked here only if onPostCreate has not already
        // handled it and CosmosUtils finds it applicable to this user.
        if (!getDeepLinksController().isDeepLinkHandled() && CosmosUtils.isDeepLinkApplicable(getIntent().getExtras(), userInfoLO.getUserInfo(), getApp())) {
            getDeepLinksController().checkDeepLinkBundle(getIntent().getExtras());
        }

        // The tab-restoring login dialogs run only when no deep link was handled, so a deep-link
        // destination is not replaced by the last selected tab.
        if (!getDeepLinksController().isDeepLinkHandled()) {
            analyzeAfterLoginDialogs(userInfoResponse);
        }
        fetchInternalCampaigns(userInfoResponse.getCustomerId());
        fetchBasketInstruments();
        fetchFeedData();
        fetchTimeZones();
        checkAfterLoginRateUs();
        sendFirebaseTokenToServer();
        requestUpdateFavorites();

        // The pending bonus request is raised last, after all other post-login work has been
        // started.
        onEvent(new PendingBonusRequestEvent(this));
    }

    private void requestUpdateFavorites() {
        DataHolderProvider.factory.getFavoritesDataHolder(getApp()).requestUpdateFavorites(this);
    }

    @TargetApi(Build.VERSION_CODES.N_MR1)
    private void initShortcuts() {
        // App shortcuts need API level 25 (N_MR1). On older devices the runtime check skips them;
        // the annotation only marks the method for lint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutHelper shortcutHelper = new ShortcutHelper(this);
            shortcutHelper.restoreDynamicShortcuts();
        }
    }

    private void checkAfterLoginRateUs() {
        onEvent(new RateUsEvent(this, RateUsDialogType.AFTER_LOGIN));
    }

    private void fetchFeedData() {
        onEvent(new FetchCommentariesFeedEvent(this));
        onEvent(new FetchNewsFeedEvent(this));
    }

    /**
     * The listener is handed into the event and called when the localization fetch finishes; the
     * login sequence is chained on it.
     */
    private void fetchLocalizations(OnFinishListener onFinishListener) {
        onEvent(new FetchCompanyLocalizationsEvent(this, onFinishListener));
    }

    private void fetchBasketInstruments() {
        // Uses the application context and passes null as the second argument; each response
        // replaces the basket list in the shared data holder.
        new BasketInstrumentsAction(getApplicationContext(), null, new SimpleLiveObjectListener() {
            @Override
            public void dataChanged(LiveObject object) {
                BasketInstrumentsResponseTO basketInstrumentsResponseTO = (BasketInstrumentsResponseTO) object.getCurrent();

                DataHolderProvider.factory.getBasketInstrumentsDataHolder(getApp())
                        .setBasketInstruments(basketInstrumentsResponseTO.getBaskets());
            }
        }).execute();
    }

    private void fetchTimeZones() {
        // Loads the full list of time zones; the user's own zone is set separately from user info
        // in the live-object listener.
        new GetTimeZonesAction(
                this,
                new MultiLiveObjectListener() {
                    @Override
                    protected void dataChangedImpl(LiveObject object) {
                        TimeZonesResponse timeZonesResponse = (TimeZonesResponse) object.getCurrent();
                        DataHolderProvider.factory.getTimeZonesDataHolder(getApp()).updateTimeZones(timeZonesResponse.getTimeZones());
                    }
                }).execute();
    }

    private void analyzeAfterLoginDialogs(UserInfoResponse userInfoResponse) {
        LoginHandler loginHandler = new LoginHandler(getApp(), this);
        // The last tab is restored only when LoginHandler.handleLogin returns true. With no saved
        // tab the stored value defaults to 0.
        if (loginHandler.handleLogin(userInfoResponse)) {
            SharedPreferences prefs = getApp().getDefaultSharedPreferences();
            int selectedTabId = prefs.getInt("PREF_KEY_LATEST_SELECTED_TAB", 0);
            this.openLastSelectedTab(selectedTabId);
        }
    }

    private void sendEventosAfterLoginEvent() {
        SharedPreferences preferences = getApp().getDefaultSharedPreferences();

        // True only when the secure preference holds a non-empty email login value.
        boolean isFirstOpenRegisteredByEmail = !TextUtils.isEmpty(getApp().getSecureSharedPreferences()
                .getString("first_open_email_login", ""));
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(getApplicationContext());
        boolean notificationEnabled = notificationManagerCompat.areNotificationsEnabled();
        String authMethod = preferences.getString(".authMethod",
                getApp().getString(StringResourceIds.auth_type_undefined));
        // Elapsed milliseconds since the saved auth start. For example, a start saved 1500 ms ago
        // gives 1500. If no start is saved, the default is the current time, so the result is
        // about 0.
        long authTime = System.currentTimeMillis() - preferences.getLong(".authStartTime", System.currentTimeMillis());

        // The same four formatted strings go both to the events-hub event and to the performance
        // trace below.
        String[] eventParams = new String[]{
                getString(StringResourceIds.open_app_first_open_email, isFirstOpenRegisteredByEmail),
                getString(StringResourceIds.open_app_notifications_status, notificationEnabled),
                getString(StringResourceIds.auth_type, authMethod),
                getString(StringResourceIds.auth_time, authTime)
        };
        getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(StringResourceIds.onBoardFlow_category,
                StringResourceIds.login_subCategory, StringResourceIds.action_after_login, eventParams);
        getApp().getVendorFactory().getAnalyticsManager().tracePerformance(
                getApplicationContext().getString(StringResourceIds.login_subCategory), false, eventParams);
    }

    /**
     * Builds the sliding menu. mHelper must exist before setBehindContentView and setContentView
     * run, because both overrides delegate to it. The main layout is set last, after the behind
     * view and its width.
     */
    protected void initSideMenu() {
        mHelper = new SlidingActivityHelper(this);
        mHelper.onCreate(null);

        // While the menu is open, the helper is registered as a full-screen chart blocker; the
        // close listener removes it again.
        getSlidingMenu().setOnOpenedListener(() -> {
            getApp().getVendorFactory().getAnalyticsManager().trackNavigationOpened();
            DataHolderProvider.factory.getFullscreenChartDataHolder(getApp()).addFullScreenBlocker(mHelper);
            invalidateMenu();
        });

        getSlidingMenu().setOnClosedListener(() -> {
            // The navigation controller is told about the close only if it implements the close
            // listener.
            if (mNavigationController instanceof SlidingMenu.OnClosedListener) {
                ((SlidingMenu.OnClosedListener) mNavigationController).onClosed();
            }
            DataHolderProvider.factory.getFullscreenChartDataHolder(getApp()).removeFullScreenBlocker(mHelper);
        });

        // Hides the keyboard when the menu starts closing, using the menu view as its target.
        getSlidingMenu().setOnCloseListener(() -> getApp().hideKeyboard(getSlidingMenu().getMenu()));

        setBehindContentView(LayoutIds.side_menu);
        getSlidingMenu().setBehindWidthRes(DimenRes.side_menu_width);

        // Goes through the overridden setContentView, which also registers this view with the
        // helper as the above content.
        setContentView(LayoutIds.sidenav_main);
    }

    @Override
    public void openInstrumentSearch() {
        getStackManager().put(new CosmosQuickQuotesFragment());
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent, so the root's layout params are not applied; the next overload
        // supplies MATCH_PARENT for both dimensions.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        // The activity gets the view first, then the helper registers the same view and params as
        // the content above the menu.
        super.setContentView(view, layoutParams);
        mHelper.registerAboveContentView(view, layoutParams);
    }

    public void setBehindContentView(int id) {
        setBehindContentView(getLayoutInflater().inflate(id, null));
    }

    public void setBehindContentView(View view) {
        setBehindContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setBehindContentView(View view, ViewGroup.LayoutParams layoutParams) {
        // The behind view goes only to the helper, not into the activity's own hierarchy.
        mHelper.setBehindContentView(view, layoutParams);
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // The connector gets first chance; the superclass sees only events the connector did not
        // process.
        return event.processBy(eventProcessor) || super.onEvent(event);
    }

    @Override
    public SlidingMenu getSlidingMenu() {
        return mHelper.getSlidingMenu();
    }

    public void toggle() {
        mHelper.toggle();
    }

    public void showContent() {
        mHelper.showContent();
    }

    public void showMenu() {
        mHelper.showMenu();
    }

    public void showSecondaryMenu() {
        mHelper.showSecondaryMenu();
    }

    @Override
    public void closeMenu() {
        // Closing the menu means showing the content again.
        mHelper.showContent();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The helper gets the key first; the superclass runs only when the helper does not consume
        // it.
        return (mHelper.onKeyUp(keyCode, event)) || super.onKeyUp(keyCode, event);
    }

    @Override
    public View findViewById(int id) {
        // Searches the activity hierarchy first and falls back to the helper's views when nothing
        // is found.
        View v = super.findViewById(id);
        if (v != null) {
            return v;
        }

        return mHelper.findViewById(id);
    }

    @Override
    public CosmosApplication getApp() {
        // Assumes the application class is CosmosApplication; any other class makes this cast
        // throw.
        return (CosmosApplication) getApplicationContext();
    }

    public Context getContext() {
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The account code is set as the events hub tpId on every start.
        CosmosEventsHub.getInstance().setTpId(getApp().getAccount().getAccountCode());
    }

    @Override
    protected void doSetContent() {
        // do nothing
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installed before super.onCreate. The anonymous subclass only delegates
        // newDefaultFragment to the base class.
        setCosmosStackManager(new MyTradingStackManager(this) {
            @Override
            protected GenericFragment newDefaultFragment() {
                return super.newDefaultFragment();
            }
        });
        super.onCreate(savedInstanceState);

        getApp().getVendorFactory().getAnalyticsManager().getFirebaseAnalyticsBuilder().setActivity(this);
        subscribeSharedPreferences();
        // The controller and its state listener are set up before initSideMenu, but the controller
        // is started only after it, once navigation_list_holder can be found.
        mNavigationController = new CosmosInstrumentSearchViewController(this);
        mNavigationController.getPerformer().addListener(this);
        initSideMenu();
        mNavigationController.start((ViewGroup) findViewById(ViewIds.navigation_list_holder));
        // Watches the menu's layout passes; onDestroy removes this same instance.
        keyboardGlobalLayoutListener = new KeyboardGlobalLayoutListener(this, getSlidingMenu());
        getSlidingMenu().getViewTreeObserver().addOnGlobalLayoutListener(keyboardGlobalLayoutListener);
        // onBackStackChanged keeps the action bar and the sliding permission in step with the
        // fragment stack.
        getSupportFragmentManager().addOnBackStackChangedListener(this);

        // The toolbar is looked up after initSideMenu has set the main layout.
        Toolbar myToolbar = (Toolbar) findViewById(ViewIds.my_toolbar);
        setSupportActionBar(myToolbar);
        setupActionBar();
        getActionBarHelper().setDisplayUseLogoEnabled(false);

        // Registers a chart request under the chart holder's id on the multi-quote live object.
        // The holder's requester wraps the same live object and params, and onDestroy removes the
        // params by that id.
        SymbolDetailsParamsTO detailsParamsTO = new SymbolDetailsParamsTO();
        ChartDataHolder chartDataHolder = DataHolderProvider.factory.getChartDataHolder(getApp());
        detailsParamsTO.setId(chartDataHolder.getChartDataId());
        chartDataHolder.getParams().setChartRequester(new UIConnectorActivity.MultiQuoteChartRequester(getMultiQuoteLO(), detailsParamsTO));
        getMultiQuoteLO().addParams(detailsParamsTO);

        UserInfoLO userInfoLO = UserInfoLO.getInstance(getApp().getRegistry());
        // Subscribes before requesting the update, so the listener receives the result.
        userInfoLO.addLiveObjectListener(userInfoLiveObjectListener);
        userInfoLO.requestStateMachineUpdate();
        initCosmosEventListener();
        // Synchronises the demo info popup flags when the activity is created.
        DataHolderProvider.factory.getDemoInfoPopupDataHolder(getApp()).ensureShowPopupFlagsIsSync();

        // The same check guards the use of socialAuthController in logout.
        if (SocialAuthController.isSocialSignInEnabled(this)) {
            socialAuthController = new SocialAuthController(this, getApp());
            socialAuthController.initSmartLockSignOutApiClient();
        }
    }

    @Override
    protected void onDestroy() {
        ViewTreeObserver viewTreeObserver = getSlidingMenu().getViewTreeObserver();
        // The observer may be null here, in which case the listener is not removed.
        if (viewTreeObserver != null) {
            viewTreeObserver.removeGlobalOnLayoutListener(keyboardGlobalLayoutListener);
        }
        DataHolderProvider.factory.getDemoInfoPopupDataHolder(getApp()).stopSendingRequests();
        // Resets the shown flag so a new activity instance can show the trading-closed popup
        // again.
        getDataHolder(TradingIsClosePopupDataHolder.class).setDialogWasShown(false);
        getDialogsController().dismissAll();
        // Removing the back stack listener, stopping the navigation controller and removing the
        // chart params all happen after the superclass teardown.
        super.onDestroy();
        getSupportFragmentManager().removeOnBackStackChangedListener(this);
        mNavigationController.stop((ViewGroup) findViewById(ViewIds.navigation_list_holder));
        getMultiQuoteLO().removeParams(DataHolderProvider.factory.getChartDataHolder(getApp()).getChartDataId());
        getApp().clearSavedDataHolders();
        getApp().getVendorFactory().getAnalyticsManager().stopAllTraces();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. The returned symbol is wrapped in a new InstrumentTO and opened
        // as quote details, after the menu is closed.
        if (requestCode == REQUEST_SELECTED_ASSET && resultCode == RESULT_SELECTED_ASSET) {
            getActionBarHelper().setDisplayUseLogoEnabled(false);//shows page title
            closeMenu();

            String itemName = data.getStringExtra(BUNDLE_RESULT_SYMBOL);
            InstrumentTO instrumentTO = new InstrumentTO();
            instrumentTO.setSymbol(itemName);
            onEvent(new OpenQuotesDetailsEvent(this, instrumentTO));
        } else if (requestCode == CosmosActions.REQUEST_PERFORM_SM_ACTION && resultCode == CosmosActions.RESULT_PERFORM_SM_ACTION) {
            StateMachineActionPerformer stateMachineActionPerformer = getApp().getStateMachineActionPerformer();
            if (stateMachineActionPerformer != null) {
                stateMachineActionPerformer.doAction(this);
                getApp().setStateMachineActionPerformer(null);
                UserInfoLO.getInstance(getApp().getRegistry()).requestStateMachineUpdate();
            }
        } else if (requestCode == CosmosActions.REQUEST_PERFORM_SM_ACTION) {
            if (resultCode == CosmosActions.RESULT_SHOW_DEPOSIT_FORBIDDEN_DIALOG) {
                showDepositForbiddenDialog(true);
            } else if (resultCode == CosmosActions.RESULT_REDIRECT_TO_UPLOAD_DOCUMENTS) {
                UserInfoLO.getInstance(getApp().getRegistry()).requestStateMachineUpdate();
                getApp().setStateMachineActionPerformer(null);
                openUploadDocuments();
            } else if (resultCode == CosmosActions.RESULT_REDIRECT_TO_FTD) {
                UserInfoResponse userInfo = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();
                // True only when the user is not on the first deposit and the bonus map is not
                // empty; for example, isFirstDeposit false with one bonus entry gives true.
                boolean hasBonus = !userInfo.isFirstDeposit() && !BonusUtils.isBonusMapEmpty(userInfo);
                onEvent(new DepositRequestedEvent(this, hasBonus));
            } else if (resultCode == CosmosActions.RESULT_REDIRECT_TO_PRACTISE) {
                onEvent(new SwitchAccountRequestedEvent(this));
            } else if (resultCode == CosmosActions.RESULT_FULL_REG_NOT_FINISHED) {
                // Chosen from bonus eligibility; the display, switch and back events of this
                // dialog all use this subcategory.
                int subCategoryId = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo().isEligableForBonus()
                        ? StringResourceIds.promoteDemoPopup_subCategory
                        : StringResourceIds.promoteDemoPopupNonElig_subCategory;
                // The message text is formatted with the demo amount from the demo info popup
                // holder.
                String title = getString(StringResourceIds.reg_not_finished_popup_title),
                        description = getString(StringResourceIds.reg_not_finished_message,
                                DataHolderProvider.factory.getDemoInfoPopupDataHolder(getApp()).getAmount()),
                        positiveButtonText = getString(StringResourceIds.reg_not_finished_go_to_demo_btn),
                        negativeButtonText = getString(StringResourceIds.cancel);

                CosmosAnalyticsManager analyticsManager = getApp().getVendorFactory().getAnalyticsManager();

                DialogInterface.OnClickListener positiveOnClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        analyticsManager.trackEventsHubEvent(StringResourceIds.onBoardFlow_category, subCategoryId,
                                StringResourceIds.action_clk_switch_to_demo, null);
                        onEvent(new SwitchAccountRequestedEvent(this, SwitchAccountRequestedEvent.ForceSwitchAction.DEMO));
                        dialog.dismiss();
                    }
                };
                DialogInterface.OnClickListener negativeOnClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        analyticsManager.trackEventsHubEvent(StringResourceIds.onBoardFlow_category, subCategoryId,
                                StringResourceIds.action_clk_back, null);
                        dialog.dismiss();
                    }
                };
                // The display event is tracked before the dialog is shown; the positive, negative
                // and cancel paths each track their own action.
                analyticsManager.trackEventsHubEvent(StringResourceIds.onBoardFlow_category, subCategoryId,
                        StringResourceIds.action_display, null);
                getApp().getVendorFactory()
                        .newDefaultMessageDisplayer(this)
                        .showMessage(title, description, positiveButtonText, negativeButtonText, positiveOnClickListener, negativeOnClickListener, null, true)
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                analyticsManager.trackEventsHubEvent(StringResourceIds.onBoardFlow_category, subCategoryId,
                                        StringResourceIds.action_clk_back, null);
                            }
                        });
            } else if (resultCode == CosmosActions.RESULT_GO_TO_NEXT_QUIZ) {
                onEvent(new OpenQuizEvent(this));
            } else if (resultCode == CosmosActions.RESULT_REDIRECT_TO_SIGN_UP_CONGRATULATION) {
                handleRedirectToCongratulation();
            } else if (resultCode == CosmosActions.RESULT_SWITCH_TO_ANOTHER_ACCOUNT) {
                handleRedirectToAnotherAccount();
            } else if (resultCode == CosmosActions.RESULT_LOGOUT) {
                logout();
            } else if (resultCode == CosmosActions.RESULT_REDIRECT_TO_DEPOSIT_SIGN_UP) {
                onEvent(
                        new DepositUrlRequestEvent(this)
                                .setOpenAmount(DataHolderProvider.factory.getDepositSignUpDataHolder(getApp()).getRequestedDepositAmount())
                                .setTradingAccountId(DataHolderProvider.factory.getLoginInfoDataHolder(getApp()).getTradingAccountId())
                );
            }
        }
    }

    /**
     * Picks the next sign-up screen. When an account switch is required, it shows the risk caution
     * or else the congratulations screen. Otherwise the order is leverage, then SMS verification,
     * then risk caution, then congratulations. For example, with leverage off and SMS on, SMS
     * verification opens.
     */
    private void handleRedirectToCongratulation() {
        SwitchAccountDataHolder switchAccountDataHolder = getApp().getSharedDataHolder(SwitchAccountDataHolder.class);
        if (switchAccountDataHolder.isSwitchAccountRequired()) {
            if (AccountUtils.isMediumScoreCautionEnabled(getApp())) {
                open(new SignUpRiskCautionAcceptFragment());
            } else {
                open(new SignUpCongratulationsFragment());
            }
        } else {
            PropertiesDataHolder propertiesDataHolder = DataHolderProvider.factory.getPropertiesDataHolder(getApp());
            if (propertiesDataHolder.isFeatureEnabled("full_registration.leverage.enabled")) {
                open(new SignUpLeverageFragment());
            } else if (propertiesDataHolder.isFeatureEnabled("sms.verification.enabled")) {
                open(new SignUpSMSVerificationFragment());
            } else if (AccountUtils.isMediumScoreCautionEnabled(getApp())) {
                open(new SignUpRiskCautionAcceptFragment());
            } else {
                open(new SignUpCongratulationsFragment());
            }
        }
    }

    private void handleRedirectToAnotherAccount() {
        SwitchAccountDataHolder switchAccountDataHolder = getApp().getSharedDataHolder(SwitchAccountDataHolder.class);
        if (switchAccountDataHolder.isSwitchAccountRequired()) {
            // The server-requested trading account id is stored on the login info before the
            // forced real-account switch event is raised.
            getApp().getLoginInfo().setTradingAccountId(switchAccountDataHolder.getTradingAccountIdRequestedByServer());
            onEvent(new SwitchAccountRequestedEvent(this, SwitchAccountRequestedEvent.ForceSwitchAction.REAL, true));
        } else {
            // With no switch required, this falls back to the congratulation routing.
            handleRedirectToCongratulation();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // User info updates are not handled while paused; onResume attaches the listener again.
        UserInfoLO.getInstance(getApp().getRegistry()).removeLiveObjectListener(userInfoLiveObjectListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserInfoLO.getInstance(getApp().getRegistry()).addLiveObjectListener(userInfoLiveObjectListener);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The helper's post-create step runs after the activity's own and receives the same saved
        // state.
        mHelper.onPostCreate(savedInstanceState);

        UserInfoLO userInfoLO = UserInfoLO.getInstance(getApp().getRegistry());
        // The deep link is checked here only if user info already holds a customer id, or the app
        // is standalone; otherwise onLoginDataReady checks it later.
        if (!TextUtils.isEmpty(userInfoLO.getUserInfo().getCustomerId()) || getApp().isStandaloneApp()) {
            getDeepLinksController().checkDeepLinkBundle(getIntent().getExtras());
        }
    }

    private void openLastSelectedTab(int currentTabId) {
        // Does nothing when the stack has no current fragment. Tabs 1 and 3 are restored as saved;
        // any other id, such as 2, selects tab 0.
        if (getStackManager().currentFragment() != null) {
            switch (currentTabId) {
                case 1:
                    requestMyTradingFragmentTabClick(1);
                    break;
                case 3:
                    requestMyTradingFragmentTabClick(3);
                    break;
                default:
                    requestMyTradingFragmentTabClick(0);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The menu state is saved with the activity state and restored through the helper in
        // onPostCreate.
        mHelper.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button closes an open menu and is then still passed to the superclass.
        if (getSlidingMenu().isMenuShowing() && android.R.id.home == item.getItemId()) {
            getSlidingMenu().toggle();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackStackChanged() {
        setupActionBar();
        // Swiping the menu open is allowed only while the root fragment is shown.
        getSlidingMenu().setSlidingEnabled(getStackManager().isRootFragment());
    }

    @Override
    public void onStateChanged(String newState) {
        // Passes state changes reported by the navigation performer on to the current fragment, if
        // one exists.
        GenericFragment fragment = getStackManager().currentFragment();
        if (fragment != null) {
            fragment.onStateChanged(newState);
        }
    }

    @Override
    public void logout() {
        // Auto sign-in is disabled before the logout action starts.
        if (SocialAuthController.isSocialSignInEnabled(this)) {
            socialAuthController.disableAutoSignIn();
        }
        // Prefers the transport's auth manager and falls back to the vendor factory's when the
        // transport has none.
        AuthManager authManager = getActivityHelper().getTransportManager().getAuthManager();
        if (authManager == null) {
            authManager = getApp().getVendorFactory().getAuthManager();
        }

        // Starts the logout action, then clears the cached banners, documents, bonuses and
        // properties, requests a state-machine refresh, clears the trading account id and removes
        // the app's event listeners.
        getApp().getVendorFactory().newLogoutAction(null, authManager).execute();
        DataHolderProvider.factory.getCosmosBannerDataHolder(getApp()).clear();
        DataHolderProvider.factory.getDocumentsDataHolder(getApp()).clear();
        DataHolderProvider.factory.getDepositBonusDataHolder(getApp()).clear();
        DataHolderProvider.factory.getPropertiesDataHolder(getApp()).clear();
        UserInfoLO.getInstance(getApp().getRegistry()).requestStateMachineUpdate();
        DataHolderProvider.factory.getLoginInfoDataHolder(getApp()).clearTradingAccountId();
        getApp().clearEventListeners();
    }
}

/*
 * Hosts the screens shown before login and picks which one opens first. On create it locks the
 * orientation, builds a fragment stack rooted at the login fragment, and sends a user with no
 * stored login to onboarding or short registration. Deep-link extras from the launching or a new
 * intent are kept in deepLinkProxyBundle, where the helper reads them after login, and may switch
 * between demo and live. While resumed it listens to the handshake and persists the
 * mandatory-update flag and link, showing a dialog that cannot be cancelled when an update is
 * required. On start it fetches localizations and properties once the network is connected.
 */
package com.fenvetro.dxmobile.cosmos;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import app.resources.BoolResources;
import app.resources.LayoutIds;
import app.resources.StringResourceIds;
import app.resources.ViewIds;

import com.fenvetro.dxmarket.api.HandshakeResponseTO;
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;
import com.fenvetro.dxmarket.client.application.ApplicationStateListener;
import com.fenvetro.dxmarket.client.localization.LocalizationDataHolder;
import com.fenvetro.dxmarket.client.model.lo.HandshakeLO;
import com.fenvetro.dxmarket.client.ui.generic.DefaultFragmentStackManager;
import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.common.account.PropertiesDataHolder;
import com.fenvetro.dxmobile.cosmos.common.auth.controller.SocialAuthController;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenShortRegistrationEvent;
import com.fenvetro.dxmobile.cosmos.common.link.DeepLinkingModel;
import com.fenvetro.dxmobile.cosmos.link.CosmosDeepLinkingModel;
import com.fenvetro.dxmobile.cosmos.rest.localizations.actions.GetLocalizationsAction;
import com.fenvetro.dxmobile.cosmos.ui.auth.CosmosPlatformDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosLoginFragment;
import com.fenvetro.dxmobile.cosmos.ui.showcase.ShowcaseUtils;
import com.fenvetro.dxmobile.cosmos.ui.showcase.signup.event.OpenSignUpShowcaseEvent;
import com.fenvetro.dxmobile.cosmos.util.CosmosPlatformSwitcher;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import ua.gartevan.cosmos.utils.DataHolderProvider;

public class CosmosLoginActivity extends AbstractActionBarActivity<CosmosLoginActivityHelper>
        implements FragmentManager.OnBackStackChangedListener, ApplicationStateListener {

    /**
     * Non-null only between creation in showMandatoryUpdateDialog and closeMandatoryUpdateDialog,
     * so repeated handshakes or resumes never stack a second dialog.
     */
    private AlertDialog mandatoryUpdateDialog;

    /**
     * Holds extras only when they carry a recognized deep-link type; the helper passes them into
     * the post-login intent through getDeepLinkBundle.
     */
    private Bundle deepLinkProxyBundle = null;

    private SocialAuthController socialAuthController;

    private DefaultFragmentStackManager mStackManager;

    /**
     * trySwitch gets the platform named by the deep link plus the current demo flag;
     * updatePlatform stores the chosen mode as the last login mode and then refreshes the platform
     * data holder.
     */
    private CosmosPlatformSwitcher platformSwitcher = new CosmosPlatformSwitcher() {
        @Override
        protected void updatePlatform(boolean demo) {
            CosmosLoginActivity.this.getApp().getLoginInfo().setLastLoginDemo(demo);
            CosmosLoginActivity.this.getActivityHelper().getDataHolder(CosmosPlatformDataHolder.class, null).updatePlatform();
        }
    };

    /**
     * Writes with commit, so the flag and link are on disk before the dialog appears; onResume and
     * the update button read them back from preferences after this listener is removed.
     */
    private final LiveObjectListener handshakeListener = new SimpleLiveObjectListener() {
        @Override
        public void dataChanged(LiveObject liveObject) {
            HandshakeResponseTO handshakeResponseTO = (HandshakeResponseTO) liveObject.getCurrent();
            SharedPreferences.Editor editor = getApp().getDefaultSharedPreferences().edit();
            editor.putBoolean("PREF_KEY_SHOULD_BE_MANDATORY_UPDATED", handshakeResponseTO.isShouldBeMandatoryUpdated());
            editor.putString("PREF_KEY_MANDATORY_UPDATE_LINK", handshakeResponseTO.getMandatoryUpdateLink());
            editor.commit();
            // A later handshake reporting false dismisses a dialog that an earlier one opened.
            if (handshakeResponseTO.isShouldBeMandatoryUpdated()) {
                showMandatoryUpdateDialog();
            } else {
                closeMandatoryUpdateDialog();
            }
        }
    };

    @Override
    protected int getActivityLayoutId() {
        return LayoutIds.preview_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Landscape only on tablets with the old design
        PropertiesDataHolder propertiesDataHolder = DataHolderProvider.factory.getPropertiesDataHolder(getApp());
        // Portrait unless the device is a tablet and the new design is off; for example a tablet
        // on the old design gets landscape, while any phone, or a tablet on the new design, gets
        // portrait.
        if (propertiesDataHolder.isNewDesignEnabled() || !getResources().getBoolean(BoolResources.isTablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);


        // Created before super.onCreate, so the manager already exists if the base creation path
        // asks getStackManager for it.
        mStackManager = new DefaultFragmentStackManager(this) {
            @Override
            protected GenericFragment newDefaultFragment() {
                return new CosmosLoginFragment();
            }

            @Override
            public void put(GenericFragment fragment) {
                // Hides the keyboard of the focused view before the fragment changes, so it does
                // not stay open over the next screen; showRoot below does the same.
                View view = CosmosLoginActivity.this.getCurrentFocus();
                if (view != null) {
                    CosmosLoginActivity.this.getApp().hideKeyboard(view);
                }
                super.put(fragment);
            }

            @Override
            public void showRoot() {
                View view = CosmosLoginActivity.this.getCurrentFocus();
                if (view != null) {
                    CosmosLoginActivity.this.getApp().hideKeyboard(view);
                }
                super.showRoot();
            }

        };
        super.onCreate(savedInstanceState);
        getApp().getVendorFactory().getAnalyticsManager().getFirebaseAnalyticsBuilder().setActivity(this);
        Toolbar myToolbar = (Toolbar) findViewById(ViewIds.my_toolbar);
        setSupportActionBar(myToolbar);
        getActionBarHelper().disableActionBarShowHideAnimation();
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        // Read once and reused by both branches below.
        boolean isFirstApplicationRun = checkApplicationFirstLaunch();
        if (!getApp().isStandaloneApp()) {
            // Only users with no stored last_login are redirected, and only outside standalone
            // apps. A repeat run goes to short registration. A first run goes to the sign-up
            // showcase if onboarding is required, otherwise to short registration. The smart-lock
            // flag is true only on the showcase path.
            if (!isFirstApplicationRun && TextUtils.isEmpty(getApp().getSecureSharedPreferences().getString("last_login", ""))) {
                getApp().getUserSharedPreferences().edit().putBoolean("request_smart_lock_credentials_after_onboarding", false).apply();
                onEvent(new OpenShortRegistrationEvent(this));
            } else if (isFirstApplicationRun && TextUtils.isEmpty(getApp().getSecureSharedPreferences().getString("last_login", ""))) {
                if (ShowcaseUtils.isOnBoardingRequired(getApp())) {
                    getApp().getUserSharedPreferences().edit().putBoolean("request_smart_lock_credentials_after_onboarding", true).apply();
                    onEvent(new OpenSignUpShowcaseEvent(this));
                } else {
                    getApp().getUserSharedPreferences().edit().putBoolean("request_smart_lock_credentials_after_onboarding", false).apply();
                    onEvent(new OpenShortRegistrationEvent(this));
                }
            }
        }
        deepLinkProxyBundle = null;
        // getExtras may be null; checkDeepLinkIntent then keeps deepLinkProxyBundle null unless a
        // link type is found.
        checkDeepLinkIntent(getIntent().getExtras());

        // Providers and Smart Lock are set up under the same condition that onActivityResult
        // checks before forwarding results.
        if (SocialAuthController.isSocialSignInEnabled(this)) {
            getSocialAuthController().initSocialSignInProviders();
            getSocialAuthController().initSmartLockPasswords();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the net-state listener that onStart registers when offline.
        getApp().getState().removeStateListener(this);
    }

    public SocialAuthController getSocialAuthController() {
        // Built on first call, so the controller exists only once social sign-in or a result needs
        // it.
        if (socialAuthController == null) {
            socialAuthController = new SocialAuthController(this, getApp());
        }
        return socialAuthController;
    }


    @Override
    protected void open(GenericFragment mFragment) {
        super.open(mFragment);
    }

    @Override
    protected AbstractActionBarActivity.StackManager getStackManager() {
        return mStackManager;
    }

    private boolean checkApplicationFirstLaunch() {
        return getApp().getFirstLaunchAndSetFalse();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (SocialAuthController.isSocialSignInEnabled(this))
            getSocialAuthController().onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getActionBarHelper().hide();
        setTitle("");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A deep link arriving at the running activity replaces the stored bundle; extras without
        // a link type leave the previous bundle in place.
        checkDeepLinkIntent(intent.getExtras());
    }

    private void checkDeepLinkIntent(Bundle data) {
        if (CosmosDeepLinkingModel.getLinkTypeFromExtras(data) != null) {
            deepLinkProxyBundle = data;
            String platform = DeepLinkingModel.getDeepLinkParams(data)
                    .getString(getString(StringResourceIds.deep_link_data_platform));
            platformSwitcher.trySwitch(platform, getApp().getLoginInfo().isLastLoginDemo());
        }
    }

    @Override
    public void onBackStackChanged() {
        // The up arrow shows only above the root fragment, and the custom view only on the root.
        getActionBarHelper().setDisplayHomeAsUpEnabled(!getStackManager().isRootFragment());
        getActionBarHelper().setCustomViewEnabled(getStackManager().isRootFragment());
    }


    private void closeMandatoryUpdateDialog() {
        if (mandatoryUpdateDialog != null) {
            mandatoryUpdateDialog.dismiss();
            mandatoryUpdateDialog = null;
        }
    }

    private void showMandatoryUpdateDialog() {
        if (mandatoryUpdateDialog == null) {
            // The builder gets a null click listener, and the real one is attached after show(),
            // because getButton returns a button only once the dialog is shown. Replacing the
            // listener this way keeps the dialog open after a tap.
            mandatoryUpdateDialog = new MaterialAlertDialogBuilder(this)
                    .setMessage(getString(StringResourceIds.mandatory_update_message))
                    .setPositiveButton(StringResourceIds.mandatory_update_link_text, null)
                    .setCancelable(false).create();

            mandatoryUpdateDialog.show();

            mandatoryUpdateDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The link is read at tap time, so it is whatever the latest handshake stored;
                    // before any handshake it is an empty string.
                    intent.setData(Uri.parse(
                            getApp().getDefaultSharedPreferences().getString("PREF_KEY_MANDATORY_UPDATE_LINK", "")));
                    startActivity(intent);
                    getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(
                            StringResourceIds.onBoardFlow_category,
                            StringResourceIds.forceUpdate_subCategory,
                            StringResourceIds.action_clk_forceUpdate);
                }
            });
        }

    }

    @Override
    protected CosmosLoginActivityHelper newActivityHelper() {
        return new CosmosLoginActivityHelper(this);
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) getApplicationContext();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and removed in onPause. If the live object is already up to date with a
        // non-zero request version, the listener is fed at once so a result that arrived while
        // paused is applied.
        LiveObject handshakeLO = HandshakeLO.getInstance(getApp().getRegistry());
        handshakeLO.addLiveObjectListener(handshakeListener);
        if (handshakeLO.isUpToDate() && handshakeLO.getCurrent().getChangeRequest().getRequestVersion() != 0) {
            handshakeListener.dataChanged(handshakeLO);
        }
        // Shows the dialog from the stored flag even before a fresh handshake, so a pending
        // mandatory update still blocks the screen.
        if (getApp().getDefaultSharedPreferences().getBoolean("PREF_KEY_SHOULD_BE_MANDATORY_UPDATED", false)) {
            showMandatoryUpdateDialog();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        HandshakeLO.getInstance(getApp().getRegistry()).removeLiveObjectListener(handshakeListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (getApp().getState().getCurrentNetState() == ApplicationStateHolder.NET_CONNECTED) {
            fetchLocalizations();
            fetchProperties();
        } else {
            // Stays registered until onDestroy, so every later change to connected runs both
            // fetches again; each fetch checks its own guard first.
            getApp().getState().addStateListener(this);
        }

    }

    private void fetchProperties() {
        final PropertiesDataHolder holder = DataHolderProvider.factory.getPropertiesDataHolder(getApp());
        // Acts only while properties are uninitialized. When they become ready, the new-design
        // flag is copied to secure preferences.
        if (!holder.isInitialized()) {
            holder.addPropertiesReadyListener(
                    () -> getApp().getSecureSharedPreferences().edit().putBoolean(
                            "new.design.enabled", holder.isNewDesignEnabled()).apply());
        }
    }

    public Bundle getDeepLinkBundle() {
        return deepLinkProxyBundle;
    }

    @Override
    public void stateChanged(int oldState, int newState) {
        // getNetState extracts the network part of the combined state, so only a switch to
        // connected triggers fetching.
        if (ApplicationStateHolder.getNetState(newState) == ApplicationStateHolder.NET_CONNECTED) {
            fetchLocalizations();
            fetchProperties();
        }
    }

    private void fetchLocalizations() {
        // Fetches only when no localizations are loaded; after parsing, the localization data
        // holder is told to refresh.
        if (getApp().getLocalizationService().isEmpty()) {
            GetLocalizationsAction getLocalizationsAction = new GetLocalizationsAction(getApp());
            getLocalizationsAction.withParseFinishListener(
                    () -> getActivityHelper().getDataHolder(LocalizationDataHolder.class, null).updateLocalization()
            ).execute();
        }
    }
}

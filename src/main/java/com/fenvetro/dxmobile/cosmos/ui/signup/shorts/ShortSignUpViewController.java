/*
 * Runs the short registration screen. On start it loads currencies and then companies behind a
 * progress dialog. When the device is offline, it waits for a network state change before loading.
 * On finish it sends a copy of the holder's sign-up TO. On success it records analytics, sets a
 * preference flag, closes the fragment and calls requestLogin(). Errors become dialogs. Social
 * sign-in stores the credentials and then follows the same close-and-login path. Next and previous
 * step events do nothing because the form has one page. The state listener added while offline is
 * removed in onStop.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.shorts;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;
import com.fenvetro.dxmarket.client.application.ApplicationStateListener;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.IndicationViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.util.DynamicStringResourceSupplier;
import com.fenvetro.dxmarket.client.util.MultiLiveObjectListener;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.actions.GetCompaniesAction;
import com.fenvetro.dxmobile.cosmos.common.auth.action.MarketsSignUpAction;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenRestorePasswordEvent;
import com.fenvetro.dxmobile.cosmos.common.creditcard.action.GetCurrenciesAction;
import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressDialog;
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosShortRegistrationFragment;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpViewController;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SocialSignUpFinishEvent;
import com.fenvetro.dxmobile.cosmos.ui.signup.shorts.company.CompanyViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.shorts.currency.CurrencyViewHolder;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpActionResponseTO;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO;
import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpStepEnum;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;

import app.resources.LayoutIds;
import app.resources.StringResourceIds;

import java.util.List;

public class ShortSignUpViewController extends SignUpViewController implements ApplicationStateListener {

    public ShortSignUpViewController(Context context) {
        super(context);
    }

    @Override
    protected SignUpDataHolder getDataHolder() {
        // The holder is resolved by class, so this controller always works with the
        // ShortSignUpDataHolder instance.
        return getDataHolder(ShortSignUpDataHolder.class);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.short_registration;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View rootView) {
        // All three holders are bound to the same rootView. The brand's data provider supplies the
        // main form holder, and the company and currency holders sit beside it.
        return new GenericViewHolder[]{
                getApp().getBrandSignUpDataProvider().getShortSignUpViewHolder(getContext(), rootView, this),
                new CompanyViewHolder(getContext(), rootView, this),
                new CurrencyViewHolder(getContext(), rootView, this)
        };
    }

    @Override
    protected void onStart() {
        super.onStart();
        // When connected, loading starts at once. Otherwise the controller listens for state
        // changes, and stateChanged starts loading when the net state becomes NET_CONNECTED.
        if (getApp().getState().getCurrentNetState() == ApplicationStateHolder.NET_CONNECTED) {
            fetch();
        } else {
            getApp().getState().addStateListener(this);
        }
    }

    @Override
    protected void processSignUpNextStepEvent() {
    }

    @Override
    protected void processSignUpPreviousStepEvent() {
    }

    private void fetch() {
        // The dialog is built once and reused, so a later fetch, for example after reconnecting,
        // only shows it again.
        if (progress == null) {
            progress = new CosmosProgressDialog(getContext());
            progress.setMessage(getContext().getString(StringResourceIds.please_wait));
            progress.setCanceledOnTouchOutside(false);
        }
        progress.show();

        // The requests are chained. Companies are requested only from inside the currencies
        // callback, and the dialog is dismissed from inside the companies callback.
        fetchCurrencies(new SimpleLiveObjectListener() {
            @Override
            public void dataChanged(LiveObject liveObject) {
                fetchCompanies(new SimpleLiveObjectListener() {
                    @Override
                    public void dataChanged(LiveObject liveObject) {
                        // The null check guards the dismiss call.
                        if (progress != null) progress.dismiss();
                    }
                });
            }
        });
    }

    private void fetchCompanies(SimpleLiveObjectListener listener) {
        // The MultiLiveObjectListener sends the result both to this controller and to the caller's
        // callback.
        new GetCompaniesAction(getContext(), getPerformer(), new MultiLiveObjectListener()
                .addListener(this).addListener(listener)).execute();
    }

    private void fetchCurrencies(SimpleLiveObjectListener listener) {
        // This uses the same two-listener fan-out as fetchCompanies.
        new GetCurrenciesAction(getContext(), getPerformer(), new MultiLiveObjectListener()
                .addListener(this).addListener(listener)).execute();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The state listener is removed here so that a stopped screen does not start a fetch when
        // the network returns.
        getApp().getState().removeStateListener(this);
    }

    /**
     * Page registration. Send data to the server.
     */
    @Override
    protected void processSignUpFinishEvent() {
        final ShortSignUpDataHolder dataHolder = getDataHolder(ShortSignUpDataHolder.class);
        MarketsSignUpTO signUpTO = dataHolder.getSignUpTO();
        // The step is reset to UNKNOWN on the holder's TO before it is copied for the request.
        signUpTO.setSignUpStep(MarketsSignUpStepEnum.UNKNOWN);
        new MarketsSignUpAction(getContext(), getPerformer(),
                new IndicationViewController.SimpleIndicationActionListener() {
                    @Override
                    public void dataChanged(LiveObject liveObject) {
                        MarketsSignUpActionResponseTO response = (MarketsSignUpActionResponseTO) liveObject.getCurrent();
                        // An empty error object in the response marks success.
                        if (response.getError().isEmpty()) {
                            UserInfoResponse userInfoResponse = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();

                            logFirebaseLoginEvent(getContext().getString(StringResourceIds.auth_type_regular));
                            getApp().getVendorFactory().getAnalyticsManager()
                                    .trackShortRegistrationSuccess(userInfoResponse, response.getLeadId());
                            // A flag is written to the default shared preferences to record that
                            // login follows a short registration.
                            getApp().getDefaultSharedPreferences().edit()
                                    .putBoolean(".login_after_short_registration", true)
                                    .apply();
                            //закрыть фрагмент
                            getPerformer().fireEvent(new CloseFragmentEvent(ShortSignUpViewController.this, true));
                            traceRegistrationFinished(getContext().getString(
                                    StringResourceIds.auth_type,
                                    getContext().getString(StringResourceIds.auth_type_regular))
                            );
                            // This fires SUCCESS_SOCIAL_SIGN_UP if social credentials were stored
                            // earlier, and SUCCESS_SIGN_UP otherwise while the mode is SHORT.
                            dataHolder.requestLogin();
                        } else {
                            // The error is cloned because handleErrors may set its parameter, and
                            // the clone leaves the response's own error object untouched.
                            handleErrors(response, (ErrorTO) response.getError().clone());
                        }
                    }
                },

                (MarketsSignUpTO) signUpTO.clone()).execute();
    }

    @Override
    protected void processSocialSignInEvent(SocialSignUpFinishEvent event) {
        ShortSignUpDataHolder dataHolder = getDataHolder(ShortSignUpDataHolder.class);
        dataHolder.setSocialCredentials(event.getSocialCredentials());

        // The fragment is closed and login is requested before analytics run. Login tracking
        // happens only when CosmosShortRegistrationFragment is the first visible fragment, but the
        // performance trace is always recorded.
        getPerformer().fireEvent(new CloseFragmentEvent(this, true));
        dataHolder.requestLogin();
        if (getVisibleFragment() instanceof CosmosShortRegistrationFragment) {
            String authMethod = resolveAuthMethod(event.getSocialCredentials().getSocialNetworkType());
            logFirebaseLoginEvent(authMethod);
            getApp().getVendorFactory().getAnalyticsManager().trackShortRegistrationSuccess(
                    UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo(), authMethod);
        }

        traceRegistrationFinished(getContext().getString(
                StringResourceIds.auth_type,
                resolveAuthMethod(event.getSocialCredentials().getSocialNetworkType()))
        );
    }

    @Override
    public void stateChanged(int oldState, int newState) {
        // getNetState takes the network part out of the combined new state.
        if (ApplicationStateHolder.getNetState(newState) == ApplicationStateHolder.NET_CONNECTED) {
            fetch();
        }
    }

    private void handleErrors(MarketsSignUpActionResponseTO response, ErrorTO error) {
        // Password rule details are shown only for an incorrect-password error that has details.
        // The same code with an empty details list falls through to the generic dialog.
        if (error.getErrorCode().equals("error_incorrect_password") && !response.getPasswordValidationDetails().isEmpty()) {
            notifyIncorrectPassword(response.getPasswordValidationDetails());
        } else if (error.getErrorCode().equals("error_username_already_exists")) {
            accountAlreadyExistsPopup();
        } else {
            // The brand name is the default message parameter. For error_invalid_country it is
            // replaced by the support email, after the ineligible-country event and trace have
            // been logged.
            error.setParameter(getApp().getLinksProvider().getBrandName());
            if (error.getErrorCode().equals("error_invalid_country")) {
                getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(
                        StringResourceIds.onBoardFlow_category,
                        StringResourceIds.leadForm_subCategory,
                        StringResourceIds.action_display_ineligible_country,
                        null
                );
                traceRegistrationFinished(getContext().getString(StringResourceIds.action_display_ineligible_country));
                error.setParameter(getApp().getLinksProvider().getSupportEmail());
            }
            getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).getDialogBuilder()
                    .setTitle(StringResourceIds.error_dialog_header)
                    .setMessage(DynamicStringResourceSupplier.getErrorString(getApp(), error))
                    .setDefaultPositiveButton()
                    .build().show();
        }
    }

    private void notifyIncorrectPassword(ListTO errors) {
        // Each error's text is joined with a newline between entries and none after the last. For
        // example, two errors A and B give "A\nB".
        String errorMessage = "";
        for (int i = 0; i < errors.size(); i++) {
            errorMessage += DynamicStringResourceSupplier.getErrorString(getApp(), (ErrorTO) errors.get(i));
            if (i + 1 < errors.size()) {
                errorMessage += "\n";
            }
        }
        getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).getDialogBuilder()
                .setTitle(StringResourceIds.password_error_message_title)
                .setMessage(errorMessage)
                .setDefaultPositiveButton()
                .build().show();
    }

    public Fragment getVisibleFragment() {
        // The context must be an AppCompatActivity, otherwise the cast throws.
        FragmentManager fragmentManager =
                ((AppCompatActivity) getContext()).getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        // This returns the first non-null visible fragment in the manager's list order, or null
        // when none is visible.
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isVisible())
                    return fragment;
            }
        }
        return null;
    }

    /**
     * The params are passed straight to tracePerformance under the lead form sub-category name,
     * with false.
     */
    private void traceRegistrationFinished(String... params) {
        getApp().getVendorFactory().getAnalyticsManager().tracePerformance(
                getContext().getString(StringResourceIds.leadForm_subCategory), false, params
        );
    }

    private void accountAlreadyExistsPopup() {
        getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).getDialogBuilder()
                .setTitle(StringResourceIds.error_dialog_header)
                .setMessage(StringResourceIds.account_already_exists_popup_msg)
                .setPositiveButtonMessage(StringResourceIds.forgot_password_txt)
                .setPositiveButtonClickHandler((dialog, which) -> {
                    getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(
                            StringResourceIds.onBoardFlow_category,
                            StringResourceIds.login_subCategory,
                            StringResourceIds.action_clk_forget_password,
                            null
                    );
                    getPerformer().fireEvent(new OpenRestorePasswordEvent(this));
                })
                .setNegativeButtonMessage(StringResourceIds.cancel).build().show();
    }

    private String resolveAuthMethod(SocialNetworkTypeEnum type) {
        // Calling equals on the constant means a null type falls through to auth_type_undefined
        // instead of throwing.
        if (SocialNetworkTypeEnum.FACEBOOK.equals(type)) {
            return getApp().getString(StringResourceIds.auth_type_facebook);
        } else if (SocialNetworkTypeEnum.GOOGLE.equals(type)) {
            return getApp().getString(StringResourceIds.auth_type_google);
        } else if (SocialNetworkTypeEnum.APPLE.equals(type)) {
            return getApp().getString(StringResourceIds.auth_type_apple);
        } else {
            return getApp().getString(StringResourceIds.auth_type_undefined);
        }
    }

    private void logFirebaseLoginEvent(String authMethod) {
        // This logs a "sign_up" event with the auth method string as its "method" parameter.
        getApp().getVendorFactory().getAnalyticsManager().getFirebaseAnalyticsBuilder()
                .withName("sign_up")
                .withParam("method", authMethod)
                .logEvent();
    }
}

/*
 * Drives a multi-step full sign-up wizard. Each forward step sends a clone of the sign-up transfer
 * object to the server through MarketsSignUpAction. The reply's score level, partner company and
 * country decide whether localizations and properties are reloaded before the user info live
 * object is refreshed and the wizard advances. The final submission goes through
 * processSignUpFinishEvent, which branches on LOW, MEDIUM and HIGH scores into popups, a
 * risk-warning signature request, a forced account switch, a logout or practice redirect, or the
 * congratulation screen. onStart loads sign-up info, allowed countries and TIN validation rules,
 * and every method reads and writes wizard state through the shared data holder returned by
 * getDataHolder.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.full;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.account.settings.LeverageResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationTypes;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.controller.IndicationViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.misc.DialogBuilder;
import com.fenvetro.dxmarket.client.ui.misc.MessageDisplayer;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.actions.CosmosClientSignatureAction;
import com.fenvetro.dxmobile.cosmos.common.account.PropertiesDataHolder;
import com.fenvetro.dxmobile.cosmos.common.auth.action.MarketsSignUpAction;
import com.fenvetro.dxmobile.cosmos.common.auth.action.MarketsSignUpInfoAction;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsCloseScreenEvent;
import com.fenvetro.dxmobile.cosmos.common.util.Countries;
import com.fenvetro.dxmobile.cosmos.common.util.freeform.FMTinCodeValidators;
import com.fenvetro.dxmobile.cosmos.dataholders.SwitchAccountDataHolder;
import com.fenvetro.dxmobile.cosmos.freeform.action.FreeFormAction;
import com.fenvetro.dxmobile.cosmos.rest.localizations.actions.GetLocalizationsAction;
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosFullSignUpFragment;
import com.fenvetro.dxmobile.cosmos.ui.generic.CosmosAnalyticsManager;
import com.fenvetro.dxmobile.cosmos.ui.leverage.LeverageUtils;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.actions.LeverageAction;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpCompanyChangeManager;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpFooterViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpUtils;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpViewController;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SignUpFinishEvent;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SocialSignUpFinishEvent;
import com.fenvetro.dxmobile.cosmos.ui.signup.listeners.SignUpDataSendListener;
import com.fenvetro.dxmobile.cosmos.util.CosmosActions;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpActionResponseTO;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO;
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse;
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum;
import com.fenvetro.dxmobile.markets.api.sm.SignUpInfoResponse;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.model.LiveObject;

import app.resources.StringResourceIds;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ua.gartevan.cosmos.utils.DataHolderProvider;


/**
 * Passes itself as the SignUpDataSendListener to the company change manager built in onStart.
 * processSignUpNextStepEvent then either calls sendDataToGateway directly or hands the step clone
 * to that manager.
 */
public class FullSignUpViewController extends SignUpViewController implements SignUpDataSendListener {
    /**
     * Assigned in onStart. processSignUpNextStepEvent dereferences it, so next-step events must
     * not arrive before onStart has run.
     */
    private SignUpCompanyChangeManager companyChangeManager;
    public FullSignUpViewController(Context ctx) {
        super(ctx);
    }

    /**
     * Run by continueRegistration once its work for the step is done; every caller in this class
     * uses it to hide the DEFAULT_P2 indication.
     */
    private interface ExecutionCallbacks {
        void onFinish();
    }

    /**
     * Either ends the wizard early or refreshes user info and moves one step forward. Properties
     * are reinitialized on step 0. If the next step is the final confirmation screen and the score
     * is LOW, SignUpFinishEvent is raised at once instead of advancing. Example: at step 2, with
     * the final confirmation at position 3 and a LOW score, the finish event fires and the user
     * never sees step 3.
     */
    private void continueRegistration(MarketsSignUpActionResponseTO response, ExecutionCallbacks executionCallbacks) {
        if (getDataHolder().getSignUpStep() == 0) {
            getDataHolder().getProperties().initProperties();
        }
        // Compares the step the wizard would move to (current plus one) with the position of the
        // final confirmation item in the screen list.
        if (getDataHolder().getSignUpStep() + 1 == getDataHolder().getScreenItemPosition(SignUpDataHolder.SIGN_UP_FINAL_CONFIRMATION_TITLE)
                && response.getScoreLevel().equals(MarketsScoreLevelEnum.LOW)) {
            onEvent(new SignUpFinishEvent(this));
            executionCallbacks.onFinish();
        } else {
            // The one-shot listener is registered before the update request, so the reply that
            // triggers dataChanged cannot be missed.
            UserInfoLO.getInstance(getApp().getRegistry()).addLiveObjectListener(new SimpleLiveObjectListener() {
                @Override
                public void dataChanged(LiveObject lo) {
                    // Removes itself first so that later user info updates do not advance the
                    // wizard a second time.
                    UserInfoLO.getInstance(getApp().getRegistry()).removeLiveObjectListener(this);
                    getDataHolder().updatePageContent();
                    executionCallbacks.onFinish();
                    // The page content is refreshed and the callback runs before the step index
                    // changes, so the next page is built from the fresh user info.
                    getDataHolder().goToNextSignUpStep();
                }
            });
            UserInfoLO.getInstance(getApp().getRegistry()).requestStateMachineUpdate();
        }
    }

    /**
     * Sets the finished flag on the holder's transfer object before raising the event.
     * processSignUpFinishEvent reads this flag to tell the final submission from the earlier one
     * that only produced a score.
     */
    private void finishSignUp() {
        getDataHolder().getSignUpTO().setRegistrationFinished(true);
        onEvent(new SignUpFinishEvent(this));
    }

    private boolean firstStep() {
        return getDataHolder().getSignUpStep() == 0;
    }

    /**
     * Writes the trading account id and switch flag into the shared SwitchAccountDataHolder before
     * the close event fires. Whatever handles RESULT_SWITCH_TO_ANOTHER_ACCOUNT can then read them.
     */
    private void forceSwitchUserToAnotherAccount(MarketsSignUpActionResponseTO response) {
        // update data for switch account
        SwitchAccountDataHolder loginRequestDataHolder = getApp().getSharedDataHolder(SwitchAccountDataHolder.class);
        loginRequestDataHolder.setTradingAccountIdRequestedByServer(response.getTradingAccountId());
        loginRequestDataHolder.setSwitchTradingAccountRequestedByServer(response.isSwitchTradingAccount());

        getPerformer().fireEvent(new CloseFragmentEvent(FullSignUpViewController.this, CosmosFullSignUpFragment.class.getName(), true, CosmosActions.RESULT_SWITCH_TO_ANOTHER_ACCOUNT));
    }

    /**
     * Looks up a string resource whose name is the lowercased partner name. Example: "ABC" looks
     * up "abc". getIdentifier returns 0 when no such resource exists, and getString(0) throws
     * Resources.NotFoundException, which is caught so the raw name is returned. An empty name
     * returns "" without any lookup, and the name must not be null.
     */
    private String getCompanyDisplayName(String partnerCompanyName) {
        if (partnerCompanyName.isEmpty()) {
            return "";
        }
        String packageName = getContext().getPackageName();
        int resId = getContext().getResources().getIdentifier(partnerCompanyName.toLowerCase(), "string", packageName);
        try {
            partnerCompanyName = getContext().getString(resId);
        } catch (Resources.NotFoundException e) {
            // nothing to do
        }
        return partnerCompanyName;
    }

    /**
     * Same data hand-off as forceSwitchUserToAnotherAccount, but closes the fragment with the
     * congratulation redirect result instead.
     */
    private void goToCongratulationScreen(MarketsSignUpActionResponseTO response) {
        // update data for switch account
        SwitchAccountDataHolder loginRequestDataHolder = getApp().getSharedDataHolder(SwitchAccountDataHolder.class);
        loginRequestDataHolder.setTradingAccountIdRequestedByServer(response.getTradingAccountId());
        loginRequestDataHolder.setSwitchTradingAccountRequestedByServer(response.isSwitchTradingAccount());

        getPerformer().fireEvent(new CloseFragmentEvent(FullSignUpViewController.this, CosmosFullSignUpFragment.class.getName(), true, CosmosActions.RESULT_REDIRECT_TO_SIGN_UP_CONGRATULATION));
    }

    /**
     * Paired with showIndication on the DEFAULT_P2 type, which is separate from the default
     * indication used in onStart and showRiskPopup.
     */
    private void hideIndication() {
        getIndicationManager().hideIndication(DefaultIndicationTypes.DEFAULT_P2);
    }

    /**
     * True only at step 5, with the feature flag on and a stored score of MEDIUM. The score is the
     * one sendDataToGateway saved from the last step reply. onBackPressed then swallows the back
     * press.
     */
    private boolean isBackDisabledForMidScoreOnLastStep() {
        return getDataHolder().getSignUpStep() == 5 &&
                getApp().getProperties().isFeatureEnabled("full_registration.medium_score.hide_final_back.enabled") &&
                getDataHolder().getScoreLevel().equals(MarketsScoreLevelEnum.MEDIUM);
    }

    /**
     * All three conditions must hold. TextUtils.isEmpty is true for both null and "", so a missing
     * account id never forces a switch.
     */
    private boolean isForceSwitchToAnotherAccountRequired(MarketsSignUpActionResponseTO response) {
        return response.isSwitchTradingAccount()
                && !TextUtils.isEmpty(response.getTradingAccountId())
                && response.getScoreLevel() == MarketsScoreLevelEnum.HIGH;
    }

    /**
     * Runs the given runnable only after the localization response has been parsed, so callers see
     * the new texts. A null runnable just reloads the localizations.
     */
    private void requestSBLocalizations(Runnable runnable) {
        new GetLocalizationsAction(getApp())
                .withParseFinishListener(() -> {
                    if (runnable != null) {
                        runnable.run();
                    }
                })
                .execute();
    }

    /**
     * Sends a client signature request carrying the risk-warning statement text held in the data
     * holder.
     */
    private void sendRiskWarningClientSignatureRequest() {
        new CosmosClientSignatureAction(getContext(), getPerformer(), null, getDataHolder().getRiskWarningTypeStatementText()).execute();
    }

    private void showIndication() {
        getIndicationManager().showIndication(DefaultIndicationTypes.DEFAULT_P2);
    }

    /**
     * Proceeding marks the risk as accepted and finishes sign-up. Going back only dismisses the
     * dialog. If MessageDisplayer forbids display, nothing is shown and the wizard stays where it
     * is.
     */
    private void showLowScorePopup() {
        DialogInterface.OnClickListener goBackHandler = (dialogInterface, i) -> dialogInterface.dismiss();
        DialogInterface.OnClickListener proceedHandler = (dialogInterface, i) -> {
            getDataHolder().getRegistrationModel().setRiskAccepted(true);
            finishSignUp();
        };

        if (MessageDisplayer.isDisplayAllowed(getContext())) {
            DialogBuilder dialogBuilder = getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).getDialogBuilder()
                    .setMessage(StringResourceIds.low_scored_user_registration_s_popup);

            // The go-back button is added only while the hide flag is off. With the flag on,
            // proceeding is the single way out of this non-cancelable dialog.
            if (!getApp().getProperties().isFeatureEnabled("full_registration.low_score.hide_final_back.enabled")) {
                dialogBuilder
                        .setPositiveButtonMessage(StringResourceIds.experience_score_go_back_btn)
                        .setPositiveButtonClickHandler(goBackHandler);
            }
            // Outside touches and the back key are both disabled, so the dialog can only close
            // through one of its buttons.
            dialogBuilder.setNegativeButtonMessage(StringResourceIds.experience_score_proceed_btn)
                    .setNegativeButtonClickHandler(proceedHandler)
                    .setHideTouchOutside(false)
                    .setCancelable(false)
                    .build()
                    .show();

        }
    }

    /**
     * Same proceed handling as showLowScorePopup, but the message is localized HTML text and no
     * go-back button is offered.
     */
    private void showRejectLowScorePopup() {
        DialogInterface.OnClickListener proceedHandler = (dialogInterface, i) -> {
            getDataHolder().getRegistrationModel().setRiskAccepted(true);
            finishSignUp();
        };

        if (MessageDisplayer.isDisplayAllowed(getContext())) {
            String message = getApp().getLocalizationService().getTextForKey("spanish_regulation_reject_text");
            DialogBuilder dialogBuilder = getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).getDialogBuilder()
                    .setMessage(Utils.fromHtml(message));
            dialogBuilder.setNegativeButtonMessage(StringResourceIds.experience_score_proceed_btn)
                    .setNegativeButtonClickHandler(proceedHandler)
                    .setHideTouchOutside(false)
                    .setCancelable(false)
                    .build()
                    .show();
        }
    }

    /**
     * Shows the default indication while leverage data loads, then hides it and shows the
     * medium-score risk dialog from the response callback.
     */
    private void showRiskPopup() {
        showDefaultIndication();
        new LeverageAction(getContext(), null, new SimpleLiveObjectListener() {
            @Override
            public void dataChanged(LiveObject liveObject) {
                hideDefaultIndication();

                final CosmosAnalyticsManager analyticsManager = getApp().getVendorFactory().getAnalyticsManager();

                // Confirming tracks a proceed event, records risk acceptance and finishes sign-up.
                // The next finish submission then skips the MEDIUM branch because risk is
                // accepted.
                DialogInterface.OnClickListener positiveBtnHandler = (dialogInterface, i) -> {
                    analyticsManager.trackEventsHubEvent(StringResourceIds.onBoardFlow_category,
                            StringResourceIds.riskWarning_subCategory,
                            StringResourceIds.action_clk_proceed,
                            null);
                    getDataHolder().getRegistrationModel().setRiskAccepted(true);
                    finishSignUp();
                };
                DialogInterface.OnClickListener negativeBtnHandler = (dialogInterface, i) -> {
                    analyticsManager.trackEventsHubEvent(StringResourceIds.onBoardFlow_category,
                            StringResourceIds.riskWarning_subCategory,
                            StringResourceIds.action_clk_back,
                            null);
                    dialogInterface.dismiss();
                };
                // The display event is tracked each time the leverage response arrives, before the
                // dialog is built.
                analyticsManager.trackEventsHubEvent(StringResourceIds.onBoardFlow_category,
                        StringResourceIds.riskWarning_subCategory,
                        StringResourceIds.action_display,
                        null);

                LeverageResponseTO leverageResponse = (LeverageResponseTO) liveObject.getCurrent();
                LeverageUtils.getMaxLeverageValue(leverageResponse.getLeverageList());
                String riskWarningMessage = getApp().getLocalizationService().getTextForKey("sign_up_medium_score_risk");
                // With the hide-back flag on, the dialog has only a confirm button and cannot be
                // cancelled. Otherwise a cancel and confirm dialog is shown, and cancel just
                // dismisses it.
                if (getApp().getProperties().isFeatureEnabled("full_registration.medium_score.hide_final_back.enabled"))
                    getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).getDialogBuilder()
                            .setTitle(getContext().getString(StringResourceIds.risk_notification))
                            .setMessage(Utils.fromHtml(riskWarningMessage))
                            .setPositiveButtonMessage(getContext().getString(StringResourceIds.confirm))
                            .setPositiveButtonClickHandler(positiveBtnHandler)
                            .setCancelable(false)
                            .build().show();
                else {
                    getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(getContext().getString(StringResourceIds.risk_notification), Utils.fromHtml(riskWarningMessage),
                            getContext().getString(StringResourceIds.cancel), getContext().getString(StringResourceIds.confirm),
                            negativeBtnHandler, positiveBtnHandler, null, false);
                }
            }
        }, 0L).execute();
    }

    /**
     * Shows the company-changed popup unless the change was already confirmed. The new name is
     * then stored in both the holder and the transfer object, so later requests carry it.
     */
    private void updatePartnerCompany(MarketsSignUpActionResponseTO response) {
        if (!getDataHolder().isCompanyChangeConfirmed())
            getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(Utils.fromHtml(getApp().getLocalizationService().getCompanyChangedPopupText(getCompanyDisplayName(response.getPartnerCompanyName()))));
        getDataHolder().setPartnerCompanyName(response.getPartnerCompanyName());
        getDataHolder().getSignUpTO().setPartnerCompanyName(response.getPartnerCompanyName());
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View parent) {
        // One next-button instance is shared by the pager holder and the footer holder, so both
        // act on the same button state.
        final FullSignUpNextBtn nextBtn = new FullSignUpNextBtn(getApp(), getDataHolder());
        return new GenericViewHolder[]{
                getApp().getBrandSignUpDataProvider().getFullSignUpViewPagerHolder(getContext(), parent, this, nextBtn),
                new SignUpFooterViewHolder(getContext(), parent, this, nextBtn)
        };
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press, so the user stays on the final step.
        if(isBackDisabledForMidScoreOnLastStep()) {
            return true;
        }

        // Clears the confirmation so the company-changed popup can show again when the user moves
        // forward.
        getDataHolder().setCompanyChangeConfirmed(false);

        CosmosAnalyticsManager analyticsManager = getApp().getVendorFactory().getAnalyticsManager();

        // Step numbers in analytics are 1-based. Example: at step 0 the close action is tracked,
        // and at step 2 the previous-step action is tracked with 3.
        String action = getDataHolder().getSignUpStep() == 0 ? getApp().getString(StringResourceIds.action_clk_close) :
                getApp().getString(StringResourceIds.action_registration_step_previous, getDataHolder().getSignUpStep() + 1);
        analyticsManager.trackEventsHubEvent(getApp().getString(StringResourceIds.onBoardFlow_category),
                getApp().getString(StringResourceIds.registrationWizard_subCategory),
                action,
                null);

        // When the base class does not handle the back press, the fragment closes with the
        // not-finished result. Either way the press is reported as consumed.
        if(!super.onBackPressed()) {
            getPerformer().fireEvent(new CloseFragmentEvent(FullSignUpViewController.this, CosmosFullSignUpFragment.class.getName(), true, CosmosActions.RESULT_FULL_REG_NOT_FINISHED));
        }
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Built with this controller as its data-send listener. It must exist before the first
        // next-step event.
        companyChangeManager = getApp().getBrandSignUpDataProvider().getSignUpCompanyChangeManager(getApp(), getContext(), getDataHolder(), this);

        // Hidden again inside the nested user info listener once the first page content is ready.
        getIndicationManager().showDefaultIndication();
        // Starts the wizard performance trace. The nested listener stops it with the step-display
        // action.
        getApp().getVendorFactory().getAnalyticsManager().tracePerformance(getApp().getString(StringResourceIds.registrationWizard_subCategory), true, null);

        new MarketsSignUpInfoAction(getContext(), null, new SimpleLiveObjectListener() {
            @Override
            public void dataChanged(LiveObject liveObject) {
                SignUpInfoResponse signUpInfoResponse = (SignUpInfoResponse) liveObject.getCurrent();
                // Updates the allowed country list before the transfer object is stored, so
                // country pickers built afterwards see the server's list.
                Countries.updateAllowedCountriesList(getContext(), signUpInfoResponse.getMarketsSignUpTO().getAllowedCountries());
                // Stores the result of change() on the server's sign-up object as the holder's
                // working transfer object.
                getDataHolder().setSignUpTO((MarketsSignUpTO) signUpInfoResponse.getMarketsSignUpTO().change());
                UserInfoLO.getInstance(getApp().getRegistry()).addLiveObjectListener(new SimpleLiveObjectListener() {
                    @Override
                    public void dataChanged(LiveObject liveObject) {
                        // A one-shot listener, like the one in continueRegistration, so later user
                        // info updates do not rerun this setup.
                        UserInfoLO.getInstance(getApp().getRegistry()).removeLiveObjectListener(this);
                        getDataHolder().updatePageContent();
                        // Checked first because the indication may already have been hidden
                        // elsewhere.
                        if (getIndicationManager().isIndicationShown()) {
                            getIndicationManager().hideDefaultIndication();
                        }
                        String action = getApp().getString(StringResourceIds.action_registration_step_display, getDataHolder().getSignUpStep() + 1);
                        getApp().getVendorFactory().getAnalyticsManager().
                                tracePerformance(getApp().getString(StringResourceIds.registrationWizard_subCategory), false, action);
                    }
                });
                UserInfoLO.getInstance(getApp().getRegistry()).requestStateMachineUpdate();
            }
        }).execute();

        // Loads TIN validation rules. Each top-level JSON key is mapped to optString's text of its
        // value, with insertion order kept by LinkedHashMap. If the body fails to parse, the stack
        // trace is printed and the validators are left unchanged.
        new FreeFormAction(new AndroidActionData(getContext(), getPerformer()), new SimpleLiveObjectListener() {
            @Override
            public void dataChanged(LiveObject liveObject) {
                FreeFormResponse response = (FreeFormResponse) liveObject.getCurrent();
                // Compared by reference against the shared EMPTY instance. Any other error object
                // skips the update.
                if (response.getErrorTO() == ErrorTO.EMPTY) {
                    Map<String, String> data = new LinkedHashMap<>();
                    try {
                        JSONObject jsonObject = new JSONObject(response.getBody());
                        Iterator<String> iterator = jsonObject.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            data.put(key, jsonObject.optString(key));
                        }
                        FMTinCodeValidators.updateTinValidators(data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).
                setRequestPath("{fxclient.url}/fxclient5/controllers/registration/tin/validations").
                execute();
    }

    @Override
    protected void processSignUpFinishEvent() {
        // Ignores the event while the progress dialog is showing, which prevents duplicate final
        // submissions.
        if (progress != null && progress.isShowing()) return;
        // This is the holder's live transfer object, not a copy. Its registration-finished flag is
        // read later in the callback, while the request itself receives a real clone built from
        // it.
        MarketsSignUpTO clone = getDataHolder().getSignUpTO();
        showIndication();
        // The step is set on the live object before the clone is taken, so the request carries the
        // current step.
        clone.setSignUpStep(SignUpUtils.getStep(getDataHolder()));
        new MarketsSignUpAction(getContext(), getPerformer(), new IndicationViewController.SimpleIndicationActionListener() {
            @Override
            public void dataChanged(LiveObject liveObject) {
                final MarketsSignUpActionResponseTO response = (MarketsSignUpActionResponseTO) liveObject.getCurrent();
                FullSignUpViewController.this.hideIndication();
                PropertiesDataHolder properties = getApp().getProperties();
                if (response.getError().isEmpty()) {
                    // LOW score: a second submission after finishSignUp closes the fragment, and a
                    // first submission shows a popup whose proceed button calls finishSignUp.
                    if (response.getScoreLevel().equals(MarketsScoreLevelEnum.LOW)) {
                        if (clone.isRegistrationFinished()) {
                            // A forced switch takes precedence over both the logout and the
                            // practice redirect.
                            if(isForceSwitchToAnotherAccountRequired(response)) {
                                forceSwitchUserToAnotherAccount(response);
                            } else if (properties.isFeatureEnabled("spanish_regulation.reject.low_score.enabled")) {
                                getPerformer().fireEvent(new CloseFragmentEvent(this, CosmosFullSignUpFragment.class.getName(), false, CosmosActions.RESULT_LOGOUT));
                            } else {
                                getPerformer().fireEvent(new CloseFragmentEvent(this, CosmosFullSignUpFragment.class.getName(), false, CosmosActions.RESULT_REDIRECT_TO_PRACTISE));
                            }
                        } else {
                            if (properties.isFeatureEnabled("spanish_regulation.reject.low_score.enabled")) {
                                showRejectLowScorePopup();
                            } else {
                                showLowScorePopup();
                            }
                        }
                    } else if ((response.getScoreLevel().equals(MarketsScoreLevelEnum.MEDIUM)) && !getDataHolder().getRegistrationModel().isRiskAccepted()) {
                        // When statement text is present, or the holder reports the statement as
                        // empty, risk is accepted without a popup. The signature request is then
                        // sent before finishing.
                        if (!getDataHolder().getRiskWarningTypeStatementText().isEmpty() || getDataHolder().isRiskWarningTypeStatementEmpty()) {
                            getDataHolder().getRegistrationModel().setRiskAccepted(true);
                            sendRiskWarningClientSignatureRequest();
                            finishSignUp();
                        } else if (properties.isFeatureEnabled("full-registration.risk-warning.new.enabled")) {
                            getDataHolder().getRegistrationModel().setRiskAccepted(true);
                            finishSignUp();
                        } else {
                            showRiskPopup();
                        }
                    } else if (response.getScoreLevel().equals(MarketsScoreLevelEnum.HIGH)
                            && !clone.isRegistrationFinished()) {
                        // The signature is sent when the risk-warning flag is on, unless the
                        // confirmation-edit flag is also on and the statement text is empty.
                        if ((properties.isFeatureEnabled("full_registration.risk_warning.enabled")) &&
                                (!(properties.isFeatureEnabled("full_registration.risk_warning.confirmation_edit.enabled")
                                        && getDataHolder().getRiskWarningTypeStatementText().isEmpty()))) {
                            sendRiskWarningClientSignatureRequest();
                        }
                        finishSignUp();
                    } else {

                        // Reached for a finished HIGH submission, an accepted MEDIUM submission,
                        // or any other score. Logs the step event and success, then routes to the
                        // account switch or the congratulation screen.
                        CosmosAnalyticsManager analyticsManager = getApp().getVendorFactory().getAnalyticsManager();
                        analyticsManager.getFirebaseAnalyticsBuilder()
                                .withName(getContext().getString(StringResourceIds.event_step, getDataHolder().getSignUpStep() + 1))
                                .withParam("item_name", getDataHolder().getScreenItem(getDataHolder().getSignUpStep()).getGAStepNameId())
                                .logEvent();
                        analyticsManager.trackFullRegistrationSuccess();

                        if (isForceSwitchToAnotherAccountRequired(response)) {
                            forceSwitchUserToAnotherAccount(response);
                        } else {
                            goToCongratulationScreen(response);
                        }
                    }

                    // After any successful branch, every view holder receives the current user
                    // info.
                    UserInfoResponse userInfoResponse = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();
                    for (GenericViewHolder holder : getViewHolders()) {
                        holder.setDataFromObject(userInfoResponse);
                    }
                } else {
                    // On a server error the message is shown and the wizard restarts from its
                    // first step.
                    getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(response.getError());
                    getDataHolder().goToFirstSignUpStep();
                }
            }
        }, (MarketsSignUpTO) clone.clone()).execute();
    }

    @Override
    protected void processSignUpNextStepEvent() {
        // Works on a clone, so edits the user makes while the request is running do not change
        // what is sent.
        final MarketsSignUpTO clone = (MarketsSignUpTO) getDataHolder().getSignUpTO().clone();
        clone.setSignUpStep(SignUpUtils.getStep(getDataHolder()));
        getApp().getVendorFactory().getAnalyticsManager().tracePerformance(getApp().getString(StringResourceIds.registrationWizard_subCategory), true, null);
        // The request goes straight to the gateway only when the company is neither preselected
        // nor changeable. Otherwise the company change manager takes the clone.
        if(!companyChangeManager.isCustomerPreSelectCompany() && !companyChangeManager.isCompanyChangedEnabled())
            sendDataToGateway(clone);
        else
            companyChangeManager.sendCountryToGateway(clone);
    }

    @Override
    protected void processSignUpPreviousStepEvent() {
        // When the holder cannot step back any further, the whole screen is closed.
        if (!getDataHolder().goToPreviousSignUpStep()) {
            getPerformer().fireEvent(new MarketsCloseScreenEvent(this));
        }
    }



    @Override
    public void sendDataToGateway(final MarketsSignUpTO clone) {
        new MarketsSignUpAction(getContext(), getPerformer(),
                new IndicationViewController.SimpleIndicationActionListener() {
                    @Override
                    public void dataChanged(LiveObject liveObject) {
                        final MarketsSignUpActionResponseTO response = (MarketsSignUpActionResponseTO) liveObject.getCurrent();
                        CosmosAnalyticsManager analyticsManager = getApp().getVendorFactory().getAnalyticsManager();
                        // The step event is logged before the error check, so failed submissions
                        // are counted too.
                        analyticsManager.getFirebaseAnalyticsBuilder()
                                .withName(getContext().getString(StringResourceIds.event_step, getDataHolder().getSignUpStep() + 1))
                                .withParam("item_name", getDataHolder().getScreenItem(getDataHolder().getSignUpStep()).getGAStepNameId())
                                .logEvent();
                        if (ErrorTO.EMPTY.equals(response.getError())) {
                            getDataHolder().setScoreLevel(response.getScoreLevel());
                            // True only when the reply names a company that differs from the
                            // stored one. Example: stored "A" with reply "B" gives true, while a
                            // reply of "" gives false.
                            boolean companyChanged = !TextUtils.isEmpty(response.getPartnerCompanyName()) && !getDataHolder().getPartnerCompanyName().equals(response.getPartnerCompanyName());
                            getDataHolder().setCompanyChanged(companyChanged);
                            // Every path below ends in continueRegistration, whose callback hides
                            // this indication again.
                            FullSignUpViewController.this.showIndication();
                            // Short-circuits: when the company changed, the country wrapper is not
                            // updated here. Localizations are reloaded if either the company
                            // changed or updateValue returns true for the new country.
                            if (companyChanged || getDataHolder().getCountryValueWrapper().updateValue(clone.getCountry())) {
                                requestSBLocalizations(() -> {
                                    if (companyChanged) {
                                        updatePartnerCompany(response);
                                        // On the first step, properties are reinitialized and the
                                        // wizard only continues once the ready listener fires.
                                        if (firstStep()) {
                                            getDataHolder().getProperties().initProperties();
                                            getDataHolder().getProperties().addPropertiesReadyListener(() -> continueRegistration(response, () -> FullSignUpViewController.this.hideIndication()));

                                        } else {
                                            continueRegistration(response, () -> FullSignUpViewController.this.hideIndication());
                                        }
                                    } else {
                                        continueRegistration(response, () -> FullSignUpViewController.this.hideIndication());
                                    }
                                });
                            } else {
                                continueRegistration(response, () -> FullSignUpViewController.this.hideIndication());
                            }
                        } else {
                            // On a server error the current step is shown again without advancing,
                            // and the performance trace is closed with an error label.
                            getDataHolder().goToCurrentSignUpStep();
                            Log.e("badData", "Error on server side");
                            analyticsManager.tracePerformance(getApp().getString(StringResourceIds.registrationWizard_subCategory), false, "Error on server side");
                        }
                    }
                }, clone).execute();
    }

    @Override
    protected FullSignUpDataHolder getDataHolder() {
        // Fetched from the provider on every call, so every method shares one wizard state object.
        return DataHolderProvider.INSTANCE.getFullSignUpDataHolder2(getApp());
    }

    @Override
    protected void processSocialSignInEvent(SocialSignUpFinishEvent event) {

    }
}

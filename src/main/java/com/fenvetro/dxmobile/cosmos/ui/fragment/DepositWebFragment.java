/*
 * Runs the deposit web page in a web fragment and turns what the payment flow reports into
 * dialogs, analytics and the next screen. Deposit outcome events go first through the processor,
 * which shows the error, alternative-payment success or card success dialog. A card success shows
 * an indication, waits 5000 ms, refreshes the card list and recomputes unapprovedCards, then shows
 * the card dialog after the next user info change. The three dialog handlers are created in
 * onCreate, and the processor calls them, so that must happen first. Their buttons pick a
 * documents upload, quiz, card verification or close step from getActualVerificationAction and
 * unapprovedCards, while onResume installs URL interceptors chosen by the loaded host.
 */
package com.fenvetro.dxmobile.cosmos.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.WindowManager;

import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardStatusEnum;
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardTO;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationTypes;
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.DepositSuccessfulEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.HideIndicationEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.ShowIndicationEvent;
import com.fenvetro.dxmarket.client.ui.web.DefaultWebFragment;
import com.fenvetro.dxmarket.client.ui.web.interceptors.WebUrlInterceptor;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.CreditCardRequestEvent;
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.OpenCreditCardVerificationEvent;
import com.fenvetro.dxmobile.cosmos.common.docs.event.OpenUploadDocumentEvent;
import com.fenvetro.dxmobile.cosmos.dialogs.DepositApmSuccessDialogHandler;
import com.fenvetro.dxmobile.cosmos.dialogs.DepositCCardSuccessDialogHandler;
import com.fenvetro.dxmobile.cosmos.dialogs.DepositErrorDialogHandler;
import com.fenvetro.dxmobile.cosmos.dialogs.DialogManager;
import com.fenvetro.dxmobile.cosmos.dialogs.enums.DialogType;
import com.fenvetro.dxmobile.cosmos.dialogs.interfaces.DialogClickListener;
import com.fenvetro.dxmobile.cosmos.events.ExternalUriEvent;
import com.fenvetro.dxmobile.cosmos.events.UpdateUserInfoRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.creditcards.CosmosCreditCardVerificationViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.ApmDepositSuccessEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.CreditCardDepositSuccessEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.DepositErrorEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.DepositUrlRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.interseptors.common.ErrorInterceptor;
import com.fenvetro.dxmobile.cosmos.ui.deposit.interseptors.common.PDFUrlInterceptor;
import com.fenvetro.dxmobile.cosmos.ui.deposit.interseptors.common.SuccessInterceptor;
import com.fenvetro.dxmobile.cosmos.ui.deposit.interseptors.safecharge.SafeChargeDeclinedInterceptor;
import com.fenvetro.dxmobile.cosmos.ui.deposit.interseptors.safecharge.SafeChargeErrorInterceptor;
import com.fenvetro.dxmobile.cosmos.ui.deposit.interseptors.safecharge.SafeChargeSuccessInterceptor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowQuizPopupEvent;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserCreditCardsLO;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.util.ArrayList;

import app.resources.LayoutIds;
import app.resources.StringResourceIds;

import java.util.Arrays;
import java.util.List;

public class DepositWebFragment extends DefaultWebFragment {

    /**
     * These substrings are matched against the host of each observed URL in onResume to choose
     * which interceptor set to install.
     */
    private static final String HOST_FRAGMENT_SAFECHARGE = "safecharge";
    private static final String HOST_FRAGMENT_SOLIDPAY = "solidpay";
    private static final String HOST_FRAGMENT_PRAXIS = "praxis";

    /**
     * Holds the non-APPROVED cards from the last card list update. The success dialog shows their
     * count, and its positive button reads them. volatile covers only the field reference, since
     * the list itself is cleared and refilled in place.
     */
    volatile List<CreditCardTO> unapprovedCards = new ArrayList();

    /**
     * Created and registered in onCreate. The processor calls show() on these handlers, so they
     * must be set before any deposit outcome event arrives.
     */
    DepositCCardSuccessDialogHandler cCardSuccessDialogHandler;
    DepositApmSuccessDialogHandler apmSuccessDialogHandler;
    DepositErrorDialogHandler errorDialogHandler;

    /**
     * Holds the web client that last received the URL observer. onResume compares it with
     * webClient, so a replaced client gets a new observer.
     */
    private Object urlObservedClient;

    /**
     * onEvent tries this processor first, and a true return keeps the event from reaching
     * super.onEvent.
     */
    private CosmosUIEventProcessor processor = new DefaultCosmosEventProcessor() {

        @Override
        public boolean process(DepositErrorEvent event) {
            // Records the rejection, then shows the error dialog whose buttons are wired in
            // onCreate.
            getApp().getVendorFactory().getAnalyticsManager().trackDepositRejected();
            errorDialogHandler.show();
            return true;
        }

        @Override
        public boolean process(ApmDepositSuccessEvent event) {
            UserInfoResponse userInfo = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();
            getApp().getVendorFactory().getAnalyticsManager().
                    trackDepositSuccess(userInfo, webView.getUrl());

            // The flag is true only when no documents or quiz step is pending. A banner action of
            // QUIZ, for example, gives false.
            apmSuccessDialogHandler.show(getActualVerificationAction() == null);
            return true;
        }

        @Override
        public boolean process(CreditCardDepositSuccessEvent event) {
            // Stop if an indication is already shown
            if (getIndicationManager().isIndicationShown())
                return  true;
            UserInfoResponse userInfo = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();
            // Unlike the alternative-payment path, this takes the URL from the event, not from the
            // web view.
            String url = event.getUrl().toString();
            getApp().getVendorFactory().getAnalyticsManager().
                    trackDepositSuccess(userInfo, url);

            //show indication and block its hiding in webClient
            DepositWebFragment.this.onEvent(new ShowIndicationEvent(webView, DefaultIndicationTypes.DEFAULT));
            webClient.blockHideIndication();

            // After 5000 ms this refreshes the state machine and asks for the card list. It
            // returns early if getApp() yields null when the delay ends.
            new Handler().postDelayed(() -> {
                if(getApp() == null) return;
                UserInfoLO userInfoLO = UserInfoLO.getInstance(getApp().getRegistry());
                userInfoLO.requestStateMachineUpdate();

                // The listener is called when the card list live object changes, and casts it to
                // UserCreditCardsLO.
                DepositWebFragment.this.onEvent(new CreditCardRequestEvent(this, 0, new SimpleLiveObjectListener() {
                    @Override
                    public void dataChanged(LiveObject liveObject) {
                        ListTO creditCards = ((UserCreditCardsLO) liveObject).getCreditCards().getCreditCards();

                        // The list is recomputed before the dialog is shown, so the count passed
                        // below matches the fresh card list.
                        updateUnapprovedCards(creditCards);

                        final UserInfoLO instance = UserInfoLO.getInstance(getApp().getRegistry());

                        // This listener runs once: it removes itself on the first user info
                        // change, so later updates don't show the dialog again.
                        SimpleLiveObjectListener instanceListener = new SimpleLiveObjectListener() {
                            @Override
                            public void dataChanged(LiveObject liveObject) {
                                liveObject.removeLiveObjectListener(this);

                                DepositWebFragment.this.onEvent(new HideIndicationEvent(webView, DefaultIndicationTypes.DEFAULT));
                                // The dialog gets the no-pending-verification flag and the number
                                // of unapproved cards, for example 2 when two cards are not
                                // APPROVED.
                                cCardSuccessDialogHandler.show(getActualVerificationAction() == null, unapprovedCards.size());

                                // This request is made after the listener has removed itself, so
                                // its result doesn't re-enter the listener.
                                instance.requestStateMachineUpdate();
                            }
                        };
                        // The listener is registered before the request below, so the change
                        // notification from that request is caught.
                        instance.addLiveObjectListener(instanceListener);

                        //updating user to trigger listener
                        instance.requestStateMachineUpdate();
                    }
                }));
            }, 5000);
            return true;
        }

        @Override
        public boolean process(ExternalUriEvent event) {
            // The event's URI is handed to whatever activity handles ACTION_VIEW for it.
            Intent i = new Intent(Intent.ACTION_VIEW, event.getUri());
            startActivity(i);
            return true;
        }

    };

    /**
     * Only UPLOAD_DOCUMENTS and QUIZ come back; every other banner action gives null, which
     * callers read as no verification step pending. It dereferences user info, state machine and
     * banner action without null checks, so all three must exist.
     */
    final StateMachineActionEnum getActualVerificationAction() {
        UserInfoLO userInfoLO = UserInfoLO.getInstance(getApp().getRegistry());
        UserInfoResponse userInfo = userInfoLO.getUserInfo();
        StateMachineActionEnum actualAction = userInfo.getStateMachine().getBannerAction().getAction();
        if(actualAction == StateMachineActionEnum.UPLOAD_DOCUMENTS || actualAction == StateMachineActionEnum.QUIZ)
            return actualAction;
        else
            return null;
    }

    @Override
    protected CosmosApplication getApp() {
        // Narrows the base application type so Cosmos-specific accessors such as getProperties are
        // available.
        return (CosmosApplication) super.getApp();
    }

    /**
     * Clearing first replaces the whole interceptor set, so moving between hosts drops the
     * previous set instead of stacking it.
     */
    private void setupInterceptors(List<WebUrlInterceptor> interceptors) {
        webClient.clearInterceptors();
        for(WebUrlInterceptor i : interceptors)
            webClient.addInterceptor(i);
    }

    /**
     * Replaces the contents of unapprovedCards with every card whose status is anything other
     * than APPROVED.
     */
    @SuppressWarnings("unchecked")
    final void updateUnapprovedCards(ListTO creditCards) {
       // The cast is unchecked, so each element must be a CreditCardTO. For example, three cards
       // of which one is APPROVED leave two entries, and a card approved since the last update
       // drops out.
       unapprovedCards.clear();
       for(CreditCardTO card : (Iterable<CreditCardTO>) creditCards)
           if (card.getStatus() != CreditCardStatusEnum.APPROVED)
               unapprovedCards.add(card);
    }

    @Override
    public boolean isShowCustomView() {
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the card list and state machine refreshes early, so the data is ready when the
        // dialogs and verification checks need it.
        getApp().getVendorFactory().getAnalyticsManager().trackDeposit();
        UserCreditCardsLO.getInstance(getApp().getRegistry()).requestUserCreditCardsUpdate();
        UserInfoLO.getInstance(getApp().getRegistry()).requestStateMachineUpdate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window contents out of screenshots and off non-secure displays
        // while the deposit page is shown.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        cCardSuccessDialogHandler = new DepositCCardSuccessDialogHandler(getContext());
        // Each handler is registered with the app-wide DialogManager before it gets its click
        // listener below.
        DialogManager.instance(getApp()).registerDialogHandler(cCardSuccessDialogHandler);

        apmSuccessDialogHandler = new DepositApmSuccessDialogHandler(getContext());
        DialogManager.instance(getApp()).registerDialogHandler(apmSuccessDialogHandler);

        errorDialogHandler = new DepositErrorDialogHandler(getContext());
        DialogManager.instance(getApp()).registerDialogHandler(errorDialogHandler);

        // On the positive button, the card success dialog refreshes user info and signals a
        // successful deposit before choosing the follow-up screen.
        cCardSuccessDialogHandler.setDialogListener(new DialogClickListener() {
            @Override
            public void onPositiveButtonClicked(DialogInterface dialog, DialogType dialogType) {
                onEvent(new UpdateUserInfoRequestEvent(this));
                onEvent(new DepositSuccessfulEvent(this));

                boolean fastModeEnabled = getApp().getProperties().isFeatureEnabled("credit_card_verification.fast_mode.enabled");

                // With fast mode on and exactly one unapproved card, verification of that card
                // opens by its id. This fires before verifyClient, so it happens even when a
                // documents or quiz step then takes over.
                if(fastModeEnabled && unapprovedCards.size() == 1)
                    DepositWebFragment.this.onEvent(new CreditCardRequestEvent(CosmosCreditCardVerificationViewHolder.class, unapprovedCards.get(0).getCreditCardId()));

                // When verifyClient opens a documents or quiz step, the card verification screen
                // below is skipped.
                if(!verifyClient()) {
                    return;
                }

                // && binds tighter than ||. The screen opens with fast mode on and two or more
                // cards, or with fast mode off and at least one. Fast mode on with one card is
                // handled above instead.
                if(fastModeEnabled && unapprovedCards.size() > 1 || !fastModeEnabled && !unapprovedCards.isEmpty())
                    DepositWebFragment.this.onEvent(new OpenCreditCardVerificationEvent(this));
            }

            @Override
            public void onNegativeButtonClicked(DialogInterface dialog, DialogType dialogType) {
                // The card dialog's negative button closes with true, whereas the
                // alternative-payment and error dialogs pass false.
                DepositWebFragment.this.onEvent(new CloseFragmentEvent(this, true));
            }
        });

        apmSuccessDialogHandler.setDialogListener(new DialogClickListener() {
            @Override
            public void onPositiveButtonClicked(DialogInterface dialog, DialogType dialogType) {
                // Alternative-payment success has no card step, and the result of verifyClient is
                // ignored.
                onEvent(new DepositSuccessfulEvent(this));
                verifyClient();
            }

            @Override
            public void onNegativeButtonClicked(DialogInterface dialog, DialogType dialogType) {
                DepositWebFragment.this.onEvent(new CloseFragmentEvent(this, false));
            }
        });

        errorDialogHandler.setDialogListener(new DialogClickListener() {
            @Override
            public void onPositiveButtonClicked(DialogInterface dialog, DialogType dialogType) {
                // Retry closes this fragment and then requests a new deposit URL.
                DepositWebFragment.this.onEvent(new CloseFragmentEvent(DepositWebFragment.this, true));
                DepositWebFragment.this.onEvent(new DepositUrlRequestEvent(this));
            }

            @Override
            public void onNegativeButtonClicked(DialogInterface dialog, DialogType dialogType) {
                DepositWebFragment.this.onEvent(new CloseFragmentEvent(this, false));
            }
        });
    }

    /**
     * Opens the pending verification step. It returns false after opening document upload or the
     * quiz, and true when neither is pending.
     */
    private boolean verifyClient() {
        StateMachineActionEnum actualVerificationAction = getActualVerificationAction();
        if(actualVerificationAction == StateMachineActionEnum.UPLOAD_DOCUMENTS) {
            DepositWebFragment.this.onEvent(new OpenUploadDocumentEvent(this));
            return false;
        }
        else if(actualVerificationAction == StateMachineActionEnum.QUIZ){
            onEvent(new ShowQuizPopupEvent(this, ShowQuizPopupEvent.PopupType.AFTER_DEPOSIT, null));
            return false;
        }
        return true;
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // super.onEvent sees the event only when the processor returns false.
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button is tracked as a back press, and the item still goes to super so normal
        // navigation runs.
        if (item.getItemId() == android.R.id.home) {
            getApp().getVendorFactory().getAnalyticsManager().trackDepositScreenBackBtn();
            getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(
                    StringResourceIds.onBoardFlow_category,
                    StringResourceIds.cashierDialog_subCategory,
                    StringResourceIds.action_clk_back);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view must be focusable and focused to receive the key events that the back listener
        // below relies on.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    getApp().getVendorFactory().getAnalyticsManager().trackDepositScreenBackBtn();
                    getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(
                            StringResourceIds.onBoardFlow_category,
                            StringResourceIds.cashierDialog_subCategory,
                            StringResourceIds.action_clk_back);
                }
            }
            // Returning false leaves the back key unconsumed, so default back handling still runs.
            // Checking only ACTION_UP counts each press once.
            return false;
        });

        // The URL observer is added only once per web client.
        if (urlObservedClient == webClient) return;
        urlObservedClient = webClient;

        // One PDF interceptor is shared by both sets for every URL this client reports.
        final PDFUrlInterceptor pdfUrlInterceptor = new PDFUrlInterceptor(this);
        // A host matching none of the constants leaves the current interceptors as they are. A
        // host matching both checks ends with the second set.
        webClient.addUrlObserver(url -> {
            // setup safecharge interceptors
            if (url.getHost().contains(HOST_FRAGMENT_SAFECHARGE)) {
                setupInterceptors(Arrays.asList(
                        new SafeChargeDeclinedInterceptor(this),
                        new SafeChargeErrorInterceptor(this),
                        new SafeChargeSuccessInterceptor(this),
                        pdfUrlInterceptor));
            }

            // setup solidpay and praxis interceptors
            if (url.getHost().contains(HOST_FRAGMENT_SOLIDPAY) ||
                    url.getHost().contains(HOST_FRAGMENT_PRAXIS)) {
                setupInterceptors(Arrays.asList(
                        new SuccessInterceptor(this),
                        new ErrorInterceptor(this),
                        pdfUrlInterceptor));
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The display event is tracked on every start, and the action bar's custom view is set
        // again each time.
        getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(
                StringResourceIds.onBoardFlow_category,
                StringResourceIds.cashierDialog_subCategory,
                StringResourceIds.action_display);
        ((AbstractActionBarActivity) getActivity()).getActionBarHelper().setCustomView(LayoutIds.ab_secured_by_ssl_view);
    }
}

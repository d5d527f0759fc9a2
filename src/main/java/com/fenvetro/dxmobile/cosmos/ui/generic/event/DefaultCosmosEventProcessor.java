/*
 * Events reach these methods by double dispatch. Each event's processBy checks that the processor
 * is a CosmosUIEventProcessor and calls process(this), and Java overload resolution on the event's
 * static type picks the matching method here. Every overload in this class returns
 * processDefault(event) from DefaultMarketsUIEventProcessor, and that value becomes the result of
 * the event's processBy. The special offers controller shows the pattern: an anonymous subclass
 * overrides process(DepositUrlRequestEvent) and inherits the rest.
 */
package com.fenvetro.dxmobile.cosmos.ui.generic.event;

import com.fenvetro.dxmobile.cosmos.alerts.events.OpenAlertEditorEvent;
import com.fenvetro.dxmobile.cosmos.alerts.events.QuestionMarkDialogEvent;
import com.fenvetro.dxmobile.cosmos.alerts.events.RequestQuotesEvent;
import com.fenvetro.dxmobile.cosmos.alerts.events.SubmitAlertEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuestionnaireEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuizEvent;
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.OpenSmsVerificationEvent;
import com.fenvetro.dxmobile.cosmos.common.event.DefaultMarketsUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.events.AlertIndicatorClickEvent;
import com.fenvetro.dxmobile.cosmos.events.BonusOffersRequestEvent;
import com.fenvetro.dxmobile.cosmos.events.ExternalUriEvent;
import com.fenvetro.dxmobile.cosmos.events.FetchCommentariesFeedEvent;
import com.fenvetro.dxmobile.cosmos.events.FetchDepositAmountsEvent;
import com.fenvetro.dxmobile.cosmos.events.FetchDepositBonusesEvent;
import com.fenvetro.dxmobile.cosmos.events.FetchNewsFeedEvent;
import com.fenvetro.dxmobile.cosmos.events.HideProgressEvent;
import com.fenvetro.dxmobile.cosmos.events.ListItemSelectedEvent;
import com.fenvetro.dxmobile.cosmos.events.OpenContactUsEvent;
import com.fenvetro.dxmobile.cosmos.events.OpenFragmentEvent;
import com.fenvetro.dxmobile.cosmos.events.OpenHomeScreenEvent;
import com.fenvetro.dxmobile.cosmos.events.OpenUrlEvent;
import com.fenvetro.dxmobile.cosmos.events.RateUsEvent;
import com.fenvetro.dxmobile.cosmos.events.RequestInstrumentAlertsEvent;
import com.fenvetro.dxmobile.cosmos.events.ShowProgressEvent;
import com.fenvetro.dxmobile.cosmos.events.UpdateUserInfoRequestEvent;
import com.fenvetro.dxmobile.cosmos.platform.settings.events.GetPlatformSettingsEvent;
import com.fenvetro.dxmobile.cosmos.platform.settings.ui.UpdateUserSettingEvent;
import com.fenvetro.dxmobile.cosmos.ui.auth.ChangeServerEvent;
import com.fenvetro.dxmobile.cosmos.ui.auth.CosmosSuccessfulLoginEvent;
import com.fenvetro.dxmobile.cosmos.ui.bonus.OpenPendingBonusEvent;
import com.fenvetro.dxmobile.cosmos.ui.bonus.PendingBonusRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.categories.list.CategoriesListView;
import com.fenvetro.dxmobile.cosmos.ui.creditcards.event.CosmosCreditCardVerificationDepositEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.ApmDepositSuccessEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.CreditCardDepositSuccessEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.DepositErrorEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.DepositUrlRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.FirstDepositBonusEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.OpenFirstDepositCysecEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.RequestDepositOpenAmountEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.SpecialOffersEvent;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.AccountClassificationRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.ChangePasswordRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.LeverageRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.SpreadRebateRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.SubscriptionServiceRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.SubscriptionsSettingsRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.event.AccountsFundsTransferEvent;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.event.FetchManageAccountsDataEvent;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.event.ManageAccountsCreateAccountEvent;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.event.ManageAccountsDepositEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.TradingInstrumentsListView;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BannerClickedEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BannerDemoScreenClickedEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BannerVerifyCreditCardClickedEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BonusQuestionClickedEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.CheckVerifyAccountEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.DemoToRealSuggestionEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.MultipleQuizzesPopupEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.OpenAccountScreenEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.OpenPositionRiskWarningEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowChartPromptEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowInfoPopupEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowMCPopupEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowNoDepositPopupEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowPreRegistrationPopupEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowQuizPopupEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowcaseFinishedEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowcaseStartedEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent;
import com.fenvetro.dxmobile.cosmos.ui.quiz.event.QuizFinishEvent;
import com.fenvetro.dxmobile.cosmos.ui.quiz.event.QuizNextStepEvent;
import com.fenvetro.dxmobile.cosmos.ui.quiz.event.QuizPreviousStepEvent;
import com.fenvetro.dxmobile.cosmos.ui.quiz.event.QuizStatusChangedEvent;
import com.fenvetro.dxmobile.cosmos.ui.showcase.signup.event.OpenSignUpShowcaseEvent;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.OpenPdfDocumentEvent;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SignUpFinishEvent;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SignUpNextPressedEvent;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SignUpNextStepEvent;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SignUpPreviousStepEvent;
import com.fenvetro.dxmobile.cosmos.ui.sms.event.SendPhoneVerificationEvent;
import com.fenvetro.dxmobile.cosmos.ui.sms.event.UpdateActivityTitleEvent;
import com.fenvetro.dxmobile.cosmos.ui.sms.event.ValidateBonusCodeEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.AddMethodActionEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.BrowseWithdrawalDocumentEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.CancelWithdrawalRequestEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.GetWithdrawalHistoryEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.GetWithdrawalInfoEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.OpenMakeWithdrawalEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.OpenManageWithdrawalEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.OpenWithdrawalHistoryEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.RevokeMethodActionEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.SubmitWithdrawalRequestEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.WithdrawalDocumentUploadedEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.WithdrawalInfoRequestEvent;

/**
 * Base implementation of every CosmosUIEventProcessor overload: each forwards to processDefault,
 * so subclasses override only the event types they handle.
 */
public class DefaultCosmosEventProcessor extends DefaultMarketsUIEventProcessor implements CosmosUIEventProcessor {

    /**
     * An event type added to CosmosUIEventProcessor needs an overload here too, or this concrete
     * class no longer compiles.
     */
    @Override
    public boolean process(OpenAlertEditorEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(QuestionMarkDialogEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(RequestQuotesEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(SubmitAlertEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(AlertIndicatorClickEvent event) {
        return processDefault(event);
    }

    /**
     * Because each method only returns processDefault's value, a subclass that handles an event
     * and still wants the default can call super.process(event).
     */
    @Override
    public boolean process(BonusOffersRequestEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(ExternalUriEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(FetchCommentariesFeedEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(FetchDepositAmountsEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(FetchDepositBonusesEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(FetchNewsFeedEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(HideProgressEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(ListItemSelectedEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(OpenContactUsEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(OpenFragmentEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(OpenHomeScreenEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(OpenUrlEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(RateUsEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(RequestInstrumentAlertsEvent event) {
        return processDefault(event);
    }

    /**
     * Forwards the event as it is; what processDefault does with it and returns is decided in
     * DefaultMarketsUIEventProcessor.
     */
    @Override
    public boolean process(ShowProgressEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(UpdateUserInfoRequestEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(GetPlatformSettingsEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(UpdateUserSettingEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(ChangeServerEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(CosmosSuccessfulLoginEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(OpenPendingBonusEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(PendingBonusRequestEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(CosmosCreditCardVerificationDepositEvent event) {
        return processDefault(event);
    }

    /**
     * SuccessInterceptor sends this for a success URL whose query lacks payment_method=cc_card,
     * including a URL with no query at all.
     */
    @Override
    public boolean process(ApmDepositSuccessEvent event) {
        return processDefault(event);
    }

    /**
     * SuccessInterceptor sends this when the success URL's query contains payment_method=cc_card.
     */
    @Override
    public boolean process(CreditCardDepositSuccessEvent event) {
        return processDefault(event);
    }

    /**
     * Reached from DepositErrorEvent.processBy, which runs after ErrorInterceptor matches the
     * /deposit/error path.
     */
    @Override
    public boolean process(DepositErrorEvent event) {
        return processDefault(event);
    }

    /**
     * The special offers controller overrides this to start CosmosDepositUrlAction; in this base
     * class it falls back to processDefault.
     */
    @Override
    public boolean process(DepositUrlRequestEvent event) {
        return processDefault(event);
    }

    /**
     * FirstDepositBonusEvent.processBy calls this after its instanceof check on the processor.
     */
    @Override
    public boolean process(FirstDepositBonusEvent event) {
        return processDefault(event);
    }

    /**
     * Reached from OpenFirstDepositCysecEvent.processBy; the cast there makes the compiler choose
     * this overload.
     */
    @Override
    public boolean process(OpenFirstDepositCysecEvent event) {
        return processDefault(event);
    }

    /**
     * Called by RequestDepositOpenAmountEvent.processBy; the event carries no amount itself.
     */
    @Override
    public boolean process(RequestDepositOpenAmountEvent event) {
        return processDefault(event);
    }

    /**
     * SpecialOffersEvent.processBy lands here unless a subclass overrides this method.
     */
    @Override
    public boolean process(SpecialOffersEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(AccountClassificationRequestEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(ChangePasswordRequestEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(LeverageRequestEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(SpreadRebateRequestEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(SubscriptionServiceRequestEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(SubscriptionsSettingsRequestEvent event) {
        return processDefault(event);
    }

    /**
     * A false result lets a controller that tries its processor first, as the special offers one
     * does, pass the event on to its superclass.
     */
    @Override
    public boolean process(AccountsFundsTransferEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(FetchManageAccountsDataEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(ManageAccountsCreateAccountEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(ManageAccountsDepositEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(BannerClickedEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(BannerDemoScreenClickedEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(BannerVerifyCreditCardClickedEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(BonusQuestionClickedEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(CheckVerifyAccountEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(DemoToRealSuggestionEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(MultipleQuizzesPopupEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(OpenAccountScreenEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(OpenPositionRiskWarningEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(ShowChartPromptEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(ShowInfoPopupEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(ShowMCPopupEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(ShowNoDepositPopupEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(ShowPreRegistrationPopupEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(ShowQuizPopupEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(ShowcaseFinishedEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(ShowcaseStartedEvent event) {
        return processDefault(event);
    }

    /**
     * InternalCampaignsResolverV2 sends this with DEMO or REAL for the account switch actions of a
     * campaign.
     */
    @Override
    public boolean process(SwitchAccountRequestedEvent event) {
        return processDefault(event);
    }

    /**
     * An override here affects only events whose processBy calls process with this exact type,
     * since overloads are chosen at compile time.
     */
    @Override
    public boolean process(QuizFinishEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(QuizNextStepEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(QuizPreviousStepEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(QuizStatusChangedEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(OpenSignUpShowcaseEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(OpenPdfDocumentEvent event) {
        return processDefault(event);
    }

    /**
     * Like the rest, this overload keeps the default result unchanged, so it neither consumes nor
     * blocks the event by itself.
     */
    @Override
    public boolean process(SignUpFinishEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(SignUpNextPressedEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(SignUpNextStepEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(SignUpPreviousStepEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(SendPhoneVerificationEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(UpdateActivityTitleEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(ValidateBonusCodeEvent event) {
        return processDefault(event);
    }

    /**
     * Overriding one of these without calling processDefault drops whatever default handling the
     * superclass gives that event.
     */
    @Override
    public boolean process(AddMethodActionEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(BrowseWithdrawalDocumentEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(CancelWithdrawalRequestEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(GetWithdrawalHistoryEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(GetWithdrawalInfoEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(OpenMakeWithdrawalEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(OpenManageWithdrawalEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(OpenWithdrawalHistoryEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(RevokeMethodActionEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(SubmitWithdrawalRequestEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(WithdrawalDocumentUploadedEvent event) {
        return processDefault(event);
    }

    @Override
    public boolean process(WithdrawalInfoRequestEvent event) {
        return processDefault(event);
    }

    /**
     * The parameter is a nested event type of CategoriesListView; overload resolution tells it
     * apart by that nested type.
     */
    @Override
    public boolean process(CategoriesListView.CategoryListClickedEvent event) {
        return processDefault(event);
    }

    /**
     * Same as above for the nested event type of TradingInstrumentsListView.
     */
    @Override
    public boolean process(TradingInstrumentsListView.MyTradingListClickedEvent event) {
        return processDefault(event);
    }
}

/*
 * Declares a boolean-returning process overload for each event type imported from the alerts,
 * auth, credit-card, shared events, platform settings, deposit, account settings, account
 * management, trading list, quiz, sign-up, sms and withdrawal packages, on top of what
 * MarketsUIEventProcessor already declares. A caller passes an event to process, and Java picks
 * the overload at compile time from the argument's declared type. The event therefore has to be
 * held as that event type, or a subtype of it, to reach its method. The interface holds no state,
 * does not relate one method to another and fixes no order of calls, so all behaviour lives in the
 * implementing classes.
 */
package com.fenvetro.dxmobile.cosmos.ui.generic.event;

import com.fenvetro.dxmobile.cosmos.alerts.events.OpenAlertEditorEvent;
import com.fenvetro.dxmobile.cosmos.alerts.events.QuestionMarkDialogEvent;
import com.fenvetro.dxmobile.cosmos.alerts.events.RequestQuotesEvent;
import com.fenvetro.dxmobile.cosmos.alerts.events.SubmitAlertEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuestionnaireEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuizEvent;
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.OpenSmsVerificationEvent;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;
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
 * Every method here is implicitly public and abstract. A concrete implementing class must give a
 * body to each of them, and to any abstract method inherited from MarketsUIEventProcessor. Adding
 * one more overload breaks every existing implementer unless the new method is given a default
 * body.
 */
public interface CosmosUIEventProcessor extends MarketsUIEventProcessor {

    /**
     * The alert-package overloads come first and sit together. Like every method below, each takes
     * a single event and returns a boolean whose meaning this interface does not state, so a
     * caller has to rely on the implementation it holds.
     */
    boolean process(OpenAlertEditorEvent event);
    boolean process(QuestionMarkDialogEvent event);
    boolean process(RequestQuotesEvent event);
    boolean process(SubmitAlertEvent event);

    @Override
    boolean process(OpenQuestionnaireEvent event);

    /**
     * The same compile-time check applies here. The return type must stay boolean to match the
     * inherited declaration.
     */
    @Override
    boolean process(OpenQuizEvent event);

    @Override
    boolean process(OpenSmsVerificationEvent event);

    /**
     * Every method shares the name process, so the compiler has to choose among them. An argument
     * whose class is a subtype of two unrelated parameter types listed here, or an uncast null,
     * makes the call ambiguous and needs a cast to a specific event type.
     */
    boolean process(AlertIndicatorClickEvent event);

    boolean process(BonusOffersRequestEvent event);

    boolean process(ExternalUriEvent event);

    boolean process(FetchCommentariesFeedEvent event);

    boolean process(FetchDepositAmountsEvent event);

    boolean process(FetchDepositBonusesEvent event);

    boolean process(FetchNewsFeedEvent event);

    boolean process(HideProgressEvent event);

    boolean process(ListItemSelectedEvent event);

    boolean process(OpenContactUsEvent event);

    boolean process(OpenFragmentEvent event);

    boolean process(OpenHomeScreenEvent event);

    boolean process(OpenUrlEvent event);

    boolean process(RateUsEvent event);

    boolean process(RequestInstrumentAlertsEvent event);

    /**
     * Showing and hiding progress are separate, unrelated overloads. Nothing in this interface
     * pairs them or requires a hide after a show; any such pairing is up to callers and
     * implementations.
     */
    boolean process(ShowProgressEvent event);

    boolean process(UpdateUserInfoRequestEvent event);

    /**
     * These two settings events come from different packages, yet both are resolved here only by
     * their type. Moving an event class to another package changes the import, not which overload
     * runs.
     */
    boolean process(GetPlatformSettingsEvent event);

    boolean process(UpdateUserSettingEvent event);

    /**
     * These overloads take events from the ui.auth package, and each is still resolved only by its
     * parameter type.
     */
    boolean process(ChangeServerEvent event);

    boolean process(CosmosSuccessfulLoginEvent event);

    boolean process(OpenPendingBonusEvent event);

    boolean process(PendingBonusRequestEvent event);

    /**
     * The parameter is a member type nested in CategoriesListView, so it is named through its
     * outer class. Implementations and callers must import or qualify it the same way for the
     * signature to match.
     */
    boolean process(CategoriesListView.CategoryListClickedEvent event);

    boolean process(CosmosCreditCardVerificationDepositEvent event);

    /**
     * The deposit-package events each get their own overload. A new kind of deposit event
     * therefore needs both a new event class and a matching method here before any caller can pass
     * it to process.
     */
    boolean process(ApmDepositSuccessEvent event);

    boolean process(CreditCardDepositSuccessEvent event);

    boolean process(DepositErrorEvent event);

    boolean process(DepositUrlRequestEvent event);

    boolean process(FirstDepositBonusEvent event);

    boolean process(OpenFirstDepositCysecEvent event);

    boolean process(RequestDepositOpenAmountEvent event);

    boolean process(SpecialOffersEvent event);

    /**
     * These overloads cover the account settings events. Each implementing class must handle each
     * one, even if only by returning a fixed boolean.
     */
    boolean process(AccountClassificationRequestEvent event);

    boolean process(ChangePasswordRequestEvent event);

    boolean process(LeverageRequestEvent event);

    boolean process(SpreadRebateRequestEvent event);

    boolean process(SubscriptionServiceRequestEvent event);

    boolean process(SubscriptionsSettingsRequestEvent event);

    /**
     * These overloads cover the manage-accounts events, one method per event class and no shared
     * base parameter.
     */
    boolean process(AccountsFundsTransferEvent event);

    boolean process(FetchManageAccountsDataEvent event);

    boolean process(ManageAccountsCreateAccountEvent event);

    boolean process(ManageAccountsDepositEvent event);

    /**
     * Like the categories click above, this parameter is a nested member type, here of
     * TradingInstrumentsListView, and has to be referenced through that outer class.
     */
    boolean process(TradingInstrumentsListView.MyTradingListClickedEvent event);

    /**
     * A long run of overloads for the mytrading event package starts here. Each one is
     * independent, and the interface does not require any of them to be called before another.
     */
    boolean process(BannerClickedEvent event);

    boolean process(BannerDemoScreenClickedEvent event);

    boolean process(BannerVerifyCreditCardClickedEvent event);

    boolean process(BonusQuestionClickedEvent event);

    boolean process(CheckVerifyAccountEvent event);

    boolean process(DemoToRealSuggestionEvent event);

    boolean process(MultipleQuizzesPopupEvent event);

    boolean process(OpenAccountScreenEvent event);

    boolean process(OpenPositionRiskWarningEvent event);

    boolean process(ShowChartPromptEvent event);

    boolean process(ShowInfoPopupEvent event);

    boolean process(ShowMCPopupEvent event);

    boolean process(ShowNoDepositPopupEvent event);

    boolean process(ShowPreRegistrationPopupEvent event);

    boolean process(ShowQuizPopupEvent event);

    boolean process(ShowcaseFinishedEvent event);

    boolean process(ShowcaseStartedEvent event);

    boolean process(SwitchAccountRequestedEvent event);

    /**
     * The quiz step events have their own overloads. Any stepping state, such as which step is
     * current, would have to be kept by the implementation, because the interface holds none.
     */
    boolean process(QuizFinishEvent event);

    boolean process(QuizNextStepEvent event);

    boolean process(QuizPreviousStepEvent event);

    boolean process(QuizStatusChangedEvent event);

    /**
     * This showcase event lives in a different package from the sign-up events that follow. It
     * resolves only by its type, so its package has no effect on dispatch.
     */
    boolean process(OpenSignUpShowcaseEvent event);

    boolean process(OpenPdfDocumentEvent event);

    boolean process(SignUpFinishEvent event);

    boolean process(SignUpNextPressedEvent event);

    boolean process(SignUpNextStepEvent event);

    boolean process(SignUpPreviousStepEvent event);

    /**
     * These overloads cover the sms-package events, and each is resolved by its own parameter type
     * like all the others.
     */
    boolean process(SendPhoneVerificationEvent event);

    boolean process(UpdateActivityTitleEvent event);

    boolean process(ValidateBonusCodeEvent event);

    /**
     * The withdrawal-package overloads run from here to the end of the interface, one method for
     * each imported withdrawal event.
     */
    boolean process(AddMethodActionEvent event);

    boolean process(BrowseWithdrawalDocumentEvent event);

    boolean process(CancelWithdrawalRequestEvent event);

    boolean process(GetWithdrawalHistoryEvent event);

    boolean process(GetWithdrawalInfoEvent event);

    boolean process(OpenMakeWithdrawalEvent event);

    boolean process(OpenManageWithdrawalEvent event);

    boolean process(OpenWithdrawalHistoryEvent event);

    boolean process(RevokeMethodActionEvent event);

    boolean process(SubmitWithdrawalRequestEvent event);

    boolean process(WithdrawalDocumentUploadedEvent event);

    /**
     * Because process is overloaded so many times, a method reference such as processor::process
     * compiles only where the target functional interface's parameter type selects exactly one of
     * these overloads.
     */
    boolean process(WithdrawalInfoRequestEvent event);
}

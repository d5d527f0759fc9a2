/*
 * Gives a default implementation of the CosmosUIEventProcessor interface in which every process
 * overload, one for each event type imported above, returns false by calling the shared private
 * helper notConsumed. The event argument is never read and no state is kept, so an instance can be
 * called any number of times, in any order, from any thread, with the same result. The class is
 * open and its overrides are not marked final, so a subclass can override just the overloads it
 * handles and return its own result there, while inheriting false for all the rest. Kotlin picks
 * which overload runs at compile time, from the static type of the argument.
 */
package ua.gartevan.cosmos.events

import com.fenvetro.dxmarket.client.ui.account.AccountsPage
import com.fenvetro.dxmarket.client.ui.account.event.OpenAccountListEvent
import com.fenvetro.dxmarket.client.ui.dashboard.drawer.event.LoginRequestedEvent
import com.fenvetro.dxmarket.client.ui.dashboard.drawer.event.LogoutRequestedEvent
import com.fenvetro.dxmarket.client.ui.dashboard.drawer.event.ServerChangeRequestedEvent
import com.fenvetro.dxmarket.client.ui.generic.activity.event.RegisterBackPressListenerEvent
import com.fenvetro.dxmarket.client.ui.generic.activity.event.UnregisterBackPressListenerEvent
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent
import com.fenvetro.dxmarket.client.ui.generic.event.DepositSuccessfulEvent
import com.fenvetro.dxmarket.client.ui.generic.event.PositionsTakeTourEvent
import com.fenvetro.dxmarket.client.ui.generic.event.common.ActionBarHideEvent
import com.fenvetro.dxmarket.client.ui.generic.event.common.ActionBarShowEvent
import com.fenvetro.dxmarket.client.ui.generic.event.common.ContextMenuRegistrationRequestEvent
import com.fenvetro.dxmarket.client.ui.generic.event.common.CustomActionBarViewRequest
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderRequest
import com.fenvetro.dxmarket.client.ui.generic.event.common.HideIndicationEvent
import com.fenvetro.dxmarket.client.ui.generic.event.common.InvalidateEvent
import com.fenvetro.dxmarket.client.ui.generic.event.common.InvalidateOptionsMenuEvent
import com.fenvetro.dxmarket.client.ui.generic.event.common.OpenURLEvent
import com.fenvetro.dxmarket.client.ui.generic.event.common.ShowIndicationEvent
import com.fenvetro.dxmarket.client.ui.generic.navigation.event.NavigationListClickedEvent
import com.fenvetro.dxmarket.client.ui.news.NewsListView
import com.fenvetro.dxmarket.client.ui.order.OrdersPage
import com.fenvetro.dxmarket.client.ui.order.StartTradeEvent
import com.fenvetro.dxmarket.client.ui.order.editor.event.IssueOrderEvent
import com.fenvetro.dxmarket.client.ui.order.editor.event.OrderEditorFinishEvent
import com.fenvetro.dxmarket.client.ui.order.editor.event.OrderEditorValidationErrorEvent
import com.fenvetro.dxmarket.client.ui.order.editor.event.TradeCompleteEvent
import com.fenvetro.dxmarket.client.ui.order.event.AttachOrderEvent
import com.fenvetro.dxmarket.client.ui.order.event.CancelOrderEvent
import com.fenvetro.dxmarket.client.ui.order.event.EditOrderEvent
import com.fenvetro.dxmarket.client.ui.position.PositionListView
import com.fenvetro.dxmarket.client.ui.position.details.event.PositionCloseRequestedEvent
import com.fenvetro.dxmarket.client.ui.position.details.event.PositionProtectEvent
import com.fenvetro.dxmarket.client.ui.quote.QuotesPage
import com.fenvetro.dxmarket.client.ui.quote.details.event.ChartViewDataSourceRequestEvent
import com.fenvetro.dxmarket.client.ui.quote.details.event.ConfirmChartOrderEditEvent
import com.fenvetro.dxmarket.client.ui.quote.details.event.OpenSetupDialogEvent
import com.fenvetro.dxmarket.client.ui.quote.event.ApplyInstrumentListChangesEvent
import com.fenvetro.dxmarket.client.ui.quote.event.OpenPositionDetailsEvent
import com.fenvetro.dxmarket.client.ui.quote.event.OpenQuotesDetailsEvent
import com.fenvetro.dxmarket.client.ui.quote.event.OpenQuotesEvent
import com.fenvetro.dxmarket.client.ui.quote.event.RemoveInstrumentEvent
import com.fenvetro.dxmarket.client.ui.quote.event.StartEditInstrumentsEvent
import com.fenvetro.dxmarket.client.ui.quote.event.StartManageInstrumentsEvent
import com.fenvetro.dxmarket.client.ui.quote.indicator.IndicatorsListView
import com.fenvetro.dxmarket.client.ui.quote.indicator.event.RemoveIndicatorEvent
import com.fenvetro.dxmarket.client.ui.quote.minichart.MiniChartPage
import com.fenvetro.dxmarket.client.ui.quote.search.event.ExpandAlreadyInListEvent
import com.fenvetro.dxmarket.client.ui.quote.search.event.InstrumentListClickedEvent
import com.fenvetro.dxmarket.client.ui.quote.search.event.TextInputChangedEvent
import com.fenvetro.dxmarket.client.uitablet.generic.event.CloseFullscreenWidgetEvent
import com.fenvetro.dxmarket.client.uitablet.generic.event.InvalidateWidgetActionBar
import com.fenvetro.dxmarket.client.uitablet.generic.event.ShowFullscreenWidgetEvent
import com.fenvetro.dxmarket.client.uitablet.generic.event.StateSaveRequest
import com.fenvetro.dxmarket.client.uitablet.layout.event.TabletEditModeListenEvent
import com.fenvetro.dxmarket.client.uitablet.positions.PositionTabletListView
import com.fenvetro.dxmobile.cosmos.alerts.events.OpenAlertEditorEvent
import com.fenvetro.dxmobile.cosmos.alerts.events.QuestionMarkDialogEvent
import com.fenvetro.dxmobile.cosmos.alerts.events.RequestQuotesEvent
import com.fenvetro.dxmobile.cosmos.alerts.events.SubmitAlertEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.AppleSigninEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.FacebookSigninEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.GoogleSigninEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsCloseScreenEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsSignUpFinishEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsSignUpNextPressedEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsSignUpNextStepEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsSignUpPreviousStepEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsValidateEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenFullRegistrationEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenLeverageSettingsEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenPartialRegistrationEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuestionnaireEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuizEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenRestorePasswordEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenShortRegistrationEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.SendRecoveryEmailToClientEvent
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.CreditCardRequestEvent
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.OpenCreditCardVerificationEvent
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.OpenSampleCreditCardEvent
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.OpenSmsVerificationEvent
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent
import com.fenvetro.dxmobile.cosmos.common.deposit.OpenWireTransferEvent
import com.fenvetro.dxmobile.cosmos.common.docs.event.ChooseDocumentEvent
import com.fenvetro.dxmobile.cosmos.common.docs.event.OpenAccActivationPendingTooltipEvent
import com.fenvetro.dxmobile.cosmos.common.docs.event.OpenProofDocumentSampleEvent
import com.fenvetro.dxmobile.cosmos.common.docs.event.OpenUploadDocumentEvent
import com.fenvetro.dxmobile.cosmos.common.docs.event.PreviewResultEvent
import com.fenvetro.dxmobile.cosmos.common.docs.event.RetakeFileEvent
import com.fenvetro.dxmobile.cosmos.common.docs.event.UploadDocumentEvent
import com.fenvetro.dxmobile.cosmos.common.event.OpenInAppBrowserEvent
import com.fenvetro.dxmobile.cosmos.common.withdrawal.event.DepositForWithdrawalRequestedEvent
import com.fenvetro.dxmobile.cosmos.common.withdrawal.event.OpenWithdrawalScreenEvent
import com.fenvetro.dxmobile.cosmos.common.withdrawal.event.WithdrawalRequestedEvent
import com.fenvetro.dxmobile.cosmos.events.AlertIndicatorClickEvent
import com.fenvetro.dxmobile.cosmos.events.BonusOffersRequestEvent
import com.fenvetro.dxmobile.cosmos.events.CheckLiveChatGroupEvent
import com.fenvetro.dxmobile.cosmos.events.ExternalUriEvent
import com.fenvetro.dxmobile.cosmos.events.FetchCommentariesFeedEvent
import com.fenvetro.dxmobile.cosmos.events.FetchCompanyLocalizationsEvent
import com.fenvetro.dxmobile.cosmos.events.FetchDepositAmountsEvent
import com.fenvetro.dxmobile.cosmos.events.FetchDepositBonusesEvent
import com.fenvetro.dxmobile.cosmos.events.FetchNewsFeedEvent
import com.fenvetro.dxmobile.cosmos.events.HideProgressEvent
import com.fenvetro.dxmobile.cosmos.events.ListItemSelectedEvent
import com.fenvetro.dxmobile.cosmos.events.LoadScreenDataEvent
import com.fenvetro.dxmobile.cosmos.events.OpenContactUsEvent
import com.fenvetro.dxmobile.cosmos.events.OpenFragmentEvent
import com.fenvetro.dxmobile.cosmos.events.OpenHomeScreenEvent
import com.fenvetro.dxmobile.cosmos.events.OpenUrlEvent
import com.fenvetro.dxmobile.cosmos.events.RateUsEvent
import com.fenvetro.dxmobile.cosmos.events.RequestInstrumentAlertsEvent
import com.fenvetro.dxmobile.cosmos.events.ShowProgressEvent
import com.fenvetro.dxmobile.cosmos.events.UpdateUserInfoRequestEvent
import com.fenvetro.dxmobile.cosmos.platform.settings.events.GetPlatformSettingsEvent
import com.fenvetro.dxmobile.cosmos.platform.settings.ui.UpdateUserSettingEvent
import com.fenvetro.dxmobile.cosmos.ui.auth.ChangeServerEvent
import com.fenvetro.dxmobile.cosmos.ui.auth.CosmosSuccessfulLoginEvent
import com.fenvetro.dxmobile.cosmos.ui.bonus.OpenPendingBonusEvent
import com.fenvetro.dxmobile.cosmos.ui.bonus.PendingBonusRequestEvent
import com.fenvetro.dxmobile.cosmos.ui.categories.list.CategoriesListView
import com.fenvetro.dxmobile.cosmos.ui.creditcards.event.CosmosCreditCardVerificationDepositEvent
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.ApmDepositSuccessEvent
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.CreditCardDepositSuccessEvent
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.DepositErrorEvent
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.DepositUrlRequestEvent
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.FirstDepositBonusEvent
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.OpenCustomAmountFragmentEvent
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.OpenFirstDepositCysecEvent
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.RequestDepositOpenAmountEvent
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.SpecialOffersEvent
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional.OpenElectiveProfessionalDescEvent
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional.OpenElectiveProfessionalLastPageEvent
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.AccountClassificationRequestEvent
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.ChangePasswordRequestEvent
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.LeverageRequestEvent
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.SpreadRebateRequestEvent
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.SubscriptionServiceRequestEvent
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.SubscriptionsSettingsRequestEvent
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.event.AccountsFundsTransferEvent
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.event.FetchManageAccountsDataEvent
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.event.ManageAccountsCreateAccountEvent
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.event.ManageAccountsDepositEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.TradingInstrumentsListView
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BannerClickedEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BannerDemoScreenClickedEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BannerVerifyCreditCardClickedEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BonusQuestionClickedEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.CheckVerifyAccountEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.DemoToRealSuggestionEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.MultipleQuizzesPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.OpenAccountScreenEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.OpenPositionRiskWarningEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowChartPromptEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowInfoPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowMCPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowNoDepositPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowPreRegistrationPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowQuizPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowcaseFinishedEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowcaseStartedEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.events.QuestionnaireNextStepEvent
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.events.QuestionnairePreviousStepEvent
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.events.QuestionnaireRequestEvent
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.events.QuestionnaireSubmitEvent
import com.fenvetro.dxmobile.cosmos.ui.quiz.event.QuizFinishEvent
import com.fenvetro.dxmobile.cosmos.ui.quiz.event.QuizNextStepEvent
import com.fenvetro.dxmobile.cosmos.ui.quiz.event.QuizPreviousStepEvent
import com.fenvetro.dxmobile.cosmos.ui.quiz.event.QuizStatusChangedEvent
import com.fenvetro.dxmobile.cosmos.ui.showcase.signup.event.OpenSignUpShowcaseEvent
import com.fenvetro.dxmobile.cosmos.ui.signup.event.OpenPdfDocumentEvent
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SignUpFinishEvent
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SignUpNextPressedEvent
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SignUpNextStepEvent
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SignUpPreviousStepEvent
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SocialSignUpFinishEvent
import com.fenvetro.dxmobile.cosmos.ui.sms.event.SendPhoneVerificationEvent
import com.fenvetro.dxmobile.cosmos.ui.sms.event.UpdateActivityTitleEvent
import com.fenvetro.dxmobile.cosmos.ui.sms.event.ValidateBonusCodeEvent
import com.fenvetro.dxmobile.cosmos.verificationcenter.event.SendScheduleEvent
import com.fenvetro.dxmobile.cosmos.withdrawal.events.AddMethodActionEvent
import com.fenvetro.dxmobile.cosmos.withdrawal.events.BrowseWithdrawalDocumentEvent
import com.fenvetro.dxmobile.cosmos.withdrawal.events.CancelWithdrawalRequestEvent
import com.fenvetro.dxmobile.cosmos.withdrawal.events.GetWithdrawalHistoryEvent
import com.fenvetro.dxmobile.cosmos.withdrawal.events.GetWithdrawalInfoEvent
import com.fenvetro.dxmobile.cosmos.withdrawal.events.OpenMakeWithdrawalEvent
import com.fenvetro.dxmobile.cosmos.withdrawal.events.OpenManageWithdrawalEvent
import com.fenvetro.dxmobile.cosmos.withdrawal.events.OpenWithdrawalHistoryEvent
import com.fenvetro.dxmobile.cosmos.withdrawal.events.RevokeMethodActionEvent
import com.fenvetro.dxmobile.cosmos.withdrawal.events.SubmitWithdrawalRequestEvent
import com.fenvetro.dxmobile.cosmos.withdrawal.events.WithdrawalDocumentUploadedEvent
import com.fenvetro.dxmobile.cosmos.withdrawal.events.WithdrawalInfoRequestEvent

/**
 * Processor that leaves every event unconsumed, so it passes on to the next processor.
 */
open class NoOpEventProcessor : CosmosUIEventProcessor {

    /**
     * Each override has an expression body, so its return type is inferred from notConsumed(), a
     * Boolean. The interface's declared return type for this overload must accept that, or the
     * override will not compile. The parameter is non-null and never used. Kotlin callers cannot
     * pass null, and a Java caller that passes null gets an exception before the body runs.
     */
    override fun process(event: OpenAlertEditorEvent) = notConsumed()

    /**
     * A subclass that overrides one of these alert overloads can call super.process(event) to get
     * the default result. That call always returns false, because the body here ignores the event.
     */
    override fun process(event: QuestionMarkDialogEvent) = notConsumed()

    /**
     * The class is not abstract, so each abstract process overload in CosmosUIEventProcessor must
     * have a concrete override in this class or a default body in the interface. Adding an event
     * type to the interface without a default therefore means adding a matching one-line override
     * here, or this class stops compiling.
     */
    override fun process(event: SubmitAlertEvent) = notConsumed()

    /**
     * The overloads for HideProgressEvent and ShowProgressEvent are declared far apart in this
     * class. A subclass that overrides only one of them still inherits false for the other.
     */
    override fun process(event: HideProgressEvent) = notConsumed()

    /**
     * The overload is chosen from the argument's declared type at the call site, not its runtime
     * class. If a caller holds an event under a broader type, none of these overloads is selected
     * for it. If the argument's type is a subtype of two of these event types, Kotlin uses the
     * most specific overload or reports an ambiguity at compile time.
     */
    override fun process(event: OpenHomeScreenEvent) = notConsumed()

    override fun process(event: OpenFragmentEvent) = notConsumed()

    override fun process(event: ListItemSelectedEvent) = notConsumed()

    /**
     * CosmosSuccessfulLoginEvent and ChangeServerEvent come from the ui.auth package.
     * LoginRequestedEvent, LogoutRequestedEvent and ServerChangeRequestedEvent, near the end of
     * the class, are separate types from the dashboard drawer package. Overriding one group does
     * not affect the other.
     */
    override fun process(event: CosmosSuccessfulLoginEvent) = notConsumed()

    override fun process(event: GetPlatformSettingsEvent) = notConsumed()

    override fun process(event: UpdateUserSettingEvent) = notConsumed()

    /**
     * The fetch overloads, here and FetchCompanyLocalizationsEvent further down, return false at
     * once and start no work. A processor built on this class loads nothing unless a subclass
     * overrides the matching overload.
     */
    override fun process(event: FetchCommentariesFeedEvent) = notConsumed()

    override fun process(event: FetchNewsFeedEvent) = notConsumed()

    override fun process(event: FetchDepositAmountsEvent) = notConsumed()

    override fun process(event: FetchDepositBonusesEvent) = notConsumed()

    /**
     * CreditCardDepositSuccessEvent, ApmDepositSuccessEvent and DepositErrorEvent are three
     * distinct types. DepositSuccessfulEvent, declared near the end, is a fourth type from another
     * package. Each needs its own override.
     */
    override fun process(event: CreditCardDepositSuccessEvent) = notConsumed()

    override fun process(event: ApmDepositSuccessEvent) = notConsumed()

    override fun process(event: DepositErrorEvent) = notConsumed()

    /**
     * ExternalUriEvent, OpenUrlEvent, OpenInAppBrowserEvent and OpenURLEvent are separate types
     * from different packages. OpenUrlEvent and OpenURLEvent differ only in letter case.
     * Overriding one of these overloads leaves the others returning false.
     */
    override fun process(event: ExternalUriEvent) = notConsumed()

    override fun process(event: ChangeServerEvent) = notConsumed()

    override fun process(event: RateUsEvent) = notConsumed()

    /**
     * OpenWithdrawalScreenEvent and WithdrawalRequestedEvent come from the common.withdrawal.event
     * package. The overloads that follow take types from the withdrawal.events package instead.
     * Check the import when overriding, because the simple names do not show which package a type
     * belongs to.
     */
    override fun process(event: OpenWithdrawalScreenEvent) = notConsumed()

    override fun process(event: BrowseWithdrawalDocumentEvent) = notConsumed()

    override fun process(event: CancelWithdrawalRequestEvent) = notConsumed()

    override fun process(event: AddMethodActionEvent) = notConsumed()

    override fun process(event: RevokeMethodActionEvent) = notConsumed()

    /**
     * GetWithdrawalHistoryEvent and OpenWithdrawalHistoryEvent, further down, are different types.
     * A subclass overriding this overload still gets false for the other.
     */
    override fun process(event: GetWithdrawalHistoryEvent) = notConsumed()

    override fun process(event: GetWithdrawalInfoEvent) = notConsumed()

    override fun process(event: SubmitWithdrawalRequestEvent) = notConsumed()

    override fun process(event: WithdrawalInfoRequestEvent) = notConsumed()

    /**
     * ShowcaseStartedEvent and ShowcaseFinishedEvent have independent overloads. A subclass that
     * tracks state between them must override both itself, because this class keeps no state.
     */
    override fun process(event: ShowcaseStartedEvent) = notConsumed()

    override fun process(event: ShowcaseFinishedEvent) = notConsumed()

    override fun process(event: OpenAccountScreenEvent) = notConsumed()

    override fun process(event: WithdrawalRequestedEvent) = notConsumed()

    override fun process(event: OpenSignUpShowcaseEvent) = notConsumed()

    override fun process(event: OpenPdfDocumentEvent) = notConsumed()

    override fun process(event: ShowMCPopupEvent) = notConsumed()

    override fun process(event: ShowInfoPopupEvent) = notConsumed()

    /**
     * OpenSmsVerificationEvent comes from the common.creditcard.event package.
     * SendPhoneVerificationEvent, ValidateBonusCodeEvent and UpdateActivityTitleEvent come from
     * the ui.sms.event package, so these neighbouring overloads do not share a package.
     */
    override fun process(event: OpenSmsVerificationEvent) = notConsumed()

    override fun process(event: SendPhoneVerificationEvent) = notConsumed()

    override fun process(event: ValidateBonusCodeEvent) = notConsumed()

    override fun process(event: UpdateActivityTitleEvent) = notConsumed()

    override fun process(event: BannerVerifyCreditCardClickedEvent) = notConsumed()

    override fun process(event: CosmosCreditCardVerificationDepositEvent) = notConsumed()

    override fun process(event: BannerDemoScreenClickedEvent) = notConsumed()

    /**
     * The parameter type is a class nested in CategoriesListView, so the overload must name it
     * through the outer class. An event with the same simple name nested in another class would be
     * a different type.
     */
    override fun process(event: CategoriesListView.CategoryListClickedEvent) = notConsumed()

    /**
     * The type is nested in TradingInstrumentsListView, like the one above. Other nested
     * list-click types, nested in AccountsPage, OrdersPage, PositionTabletListView,
     * PositionListView, MiniChartPage, NewsListView, QuotesPage and IndicatorsListView, each have
     * their own overload below.
     */
    override fun process(event: TradingInstrumentsListView.MyTradingListClickedEvent) = notConsumed()

    override fun process(event: FirstDepositBonusEvent) = notConsumed()

    override fun process(event: BannerClickedEvent) = notConsumed()

    override fun process(event: SpecialOffersEvent) = notConsumed()

    override fun process(event: OpenFirstDepositCysecEvent) = notConsumed()

    override fun process(event: ShowQuizPopupEvent) = notConsumed()

    /**
     * QuestionnaireRequestEvent comes from the ui.questionnaire.events package, and
     * OpenQuestionnaireEvent from the common.auth.event package. Both must be overridden to cover
     * both types.
     */
    override fun process(event: QuestionnaireRequestEvent) = notConsumed()

    override fun process(event: OpenQuestionnaireEvent) = notConsumed()

    override fun process(event: ChangePasswordRequestEvent) = notConsumed()

    override fun process(event: LeverageRequestEvent) = notConsumed()

    override fun process(event: SpreadRebateRequestEvent) = notConsumed()

    /**
     * SignUpNextPressedEvent, SignUpNextStepEvent and SignUpPreviousStepEvent come from the
     * ui.signup.event package. The Markets-prefixed overloads further down take separate types
     * from the common.auth.event package, so overriding one set leaves the other returning false.
     */
    override fun process(event: SignUpNextPressedEvent) = notConsumed()

    override fun process(event: SignUpFinishEvent) = notConsumed()

    override fun process(event: ShowPreRegistrationPopupEvent) = notConsumed()

    override fun process(event: DemoToRealSuggestionEvent) = notConsumed()

    override fun process(event: BonusQuestionClickedEvent) = notConsumed()

    override fun process(event: SwitchAccountRequestedEvent) = notConsumed()

    override fun process(event: ShowNoDepositPopupEvent) = notConsumed()

    override fun process(event: ShowChartPromptEvent) = notConsumed()

    /**
     * QuestionnaireSubmitEvent sits apart from QuestionnaireNextStepEvent and
     * QuestionnairePreviousStepEvent in this list. Declaration order has no effect on which
     * overload runs.
     */
    override fun process(event: QuestionnaireSubmitEvent) = notConsumed()

    override fun process(event: CheckVerifyAccountEvent) = notConsumed()

    override fun process(event: MultipleQuizzesPopupEvent) = notConsumed()

    override fun process(event: QuestionnaireNextStepEvent) = notConsumed()

    override fun process(event: QuestionnairePreviousStepEvent) = notConsumed()

    override fun process(event: SignUpNextStepEvent) = notConsumed()

    override fun process(event: SignUpPreviousStepEvent) = notConsumed()

    /**
     * OpenQuizEvent comes from the common.auth.event package. The quiz step, status and finish
     * events come from the ui.quiz.event package.
     */
    override fun process(event: OpenQuizEvent) = notConsumed()

    override fun process(event: QuizNextStepEvent) = notConsumed()

    override fun process(event: QuizPreviousStepEvent) = notConsumed()

    override fun process(event: QuizStatusChangedEvent) = notConsumed()

    override fun process(event: AccountClassificationRequestEvent) = notConsumed()

    override fun process(event: AlertIndicatorClickEvent) = notConsumed()

    override fun process(event: QuizFinishEvent) = notConsumed()

    override fun process(event: SubscriptionServiceRequestEvent) = notConsumed()

    override fun process(event: OpenPositionRiskWarningEvent) = notConsumed()

    /**
     * OpenUrlEvent here is from the cosmos.events package. OpenURLEvent further down is a
     * different type.
     */
    override fun process(event: OpenUrlEvent) = notConsumed()

    override fun process(event: PendingBonusRequestEvent) = notConsumed()


    /**
     * OpenPendingBonusEvent and PendingBonusRequestEvent come from the ui.bonus package, and
     * BonusOffersRequestEvent from cosmos.events. The three overloads are independent.
     */
    override fun process(event: OpenPendingBonusEvent) = notConsumed()

    override fun process(event: BonusOffersRequestEvent) = notConsumed()

    override fun process(event: OpenContactUsEvent) = notConsumed()

    /**
     * OpenMakeWithdrawalEvent, OpenWithdrawalHistoryEvent and OpenManageWithdrawalEvent all come
     * from the withdrawal.events package, but each has its own overload.
     */
    override fun process(event: OpenMakeWithdrawalEvent) = notConsumed()

    override fun process(event: OpenWithdrawalHistoryEvent) = notConsumed()

    override fun process(event: OpenManageWithdrawalEvent) = notConsumed()

    override fun process(event: WithdrawalDocumentUploadedEvent) = notConsumed()

    override fun process(event: UpdateUserInfoRequestEvent) = notConsumed()

    /**
     * The manage.accounts overloads here and FetchManageAccountsDataEvent just below share a
     * package. Each still returns false until a subclass overrides it.
     */
    override fun process(event: AccountsFundsTransferEvent) = notConsumed()

    override fun process(event: ManageAccountsCreateAccountEvent) = notConsumed()

    override fun process(event: ManageAccountsDepositEvent) = notConsumed()

    override fun process(event: SubscriptionsSettingsRequestEvent) = notConsumed()

    override fun process(event: FetchManageAccountsDataEvent) = notConsumed()

    override fun process(event: ShowProgressEvent) = notConsumed()

    /**
     * MarketsValidateEvent and the Markets sign-up events are distinct types from the SignUp
     * events above. A subclass that handles both flows overrides both sets.
     */
    override fun process(event: MarketsValidateEvent) = notConsumed()

    override fun process(event: MarketsSignUpFinishEvent) = notConsumed()

    override fun process(event: MarketsCloseScreenEvent) = notConsumed()

    override fun process(event: MarketsSignUpNextStepEvent) = notConsumed()

    override fun process(event: MarketsSignUpPreviousStepEvent) = notConsumed()

    /**
     * ChooseDocumentEvent, PreviewResultEvent, UploadDocumentEvent, RetakeFileEvent and
     * OpenUploadDocumentEvent come from the common.docs.event package.
     * WithdrawalDocumentUploadedEvent, above, and BrowseWithdrawalDocumentEvent, earlier, are
     * withdrawal types and are not covered by these overloads.
     */
    override fun process(event: ChooseDocumentEvent) = notConsumed()

    override fun process(event: PreviewResultEvent) = notConsumed()

    override fun process(event: UploadDocumentEvent) = notConsumed()

    override fun process(event: RetakeFileEvent) = notConsumed()

    override fun process(event: OpenUploadDocumentEvent) = notConsumed()

    override fun process(event: DepositForWithdrawalRequestedEvent) = notConsumed()

    /**
     * OpenRestorePasswordEvent and SendRecoveryEmailToClientEvent come from the common.auth.event
     * package. ChangePasswordRequestEvent, earlier, is a separate account-settings type.
     */
    override fun process(event: OpenRestorePasswordEvent) = notConsumed()

    override fun process(event: SendRecoveryEmailToClientEvent) = notConsumed()

    override fun process(event: MarketsSignUpNextPressedEvent) = notConsumed()

    /**
     * OpenPartialRegistrationEvent, OpenShortRegistrationEvent and OpenFullRegistrationEvent are
     * three separate types with three overloads. None falls back to another when it is not
     * overridden; each simply returns false.
     */
    override fun process(event: OpenPartialRegistrationEvent) = notConsumed()

    override fun process(event: OpenShortRegistrationEvent) = notConsumed()

    override fun process(event: OpenFullRegistrationEvent) = notConsumed()

    override fun process(event: DepositRequestedEvent) = notConsumed()

    /**
     * CreditCardRequestEvent, OpenCreditCardVerificationEvent and OpenSampleCreditCardEvent come
     * from the common.creditcard.event package. CosmosCreditCardVerificationDepositEvent, earlier,
     * comes from another package.
     */
    override fun process(event: CreditCardRequestEvent) = notConsumed()

    override fun process(event: OpenCreditCardVerificationEvent) = notConsumed()

    override fun process(event: OpenSampleCreditCardEvent) = notConsumed()

    override fun process(event: OpenWireTransferEvent) = notConsumed()

    override fun process(event: OpenProofDocumentSampleEvent) = notConsumed()

    override fun process(event: OpenLeverageSettingsEvent) = notConsumed()

    override fun process(event: OpenInAppBrowserEvent) = notConsumed()

    /**
     * GoogleSigninEvent, FacebookSigninEvent and AppleSigninEvent each have an overload, and so
     * does SocialSignUpFinishEvent, which is declared below them. A subclass covering all sign-in
     * types overrides all four.
     */
    override fun process(event: GoogleSigninEvent) = notConsumed()

    override fun process(event: FacebookSigninEvent) = notConsumed()

    override fun process(event: AppleSigninEvent) = notConsumed()

    override fun process(event: SocialSignUpFinishEvent) = notConsumed()

    override fun process(event: OpenAccActivationPendingTooltipEvent) = notConsumed()

    override fun process(event: OpenElectiveProfessionalDescEvent) = notConsumed()

    override fun process(event: OpenElectiveProfessionalLastPageEvent) = notConsumed()

    /**
     * RequestQuotesEvent comes from the alerts.events package, and RequestInstrumentAlertsEvent
     * from cosmos.events, despite being declared next to each other.
     */
    override fun process(event: RequestQuotesEvent) = notConsumed()

    override fun process(event: RequestInstrumentAlertsEvent) = notConsumed()

    override fun process(event: SendScheduleEvent) = notConsumed()

    override fun process(event: OpenCustomAmountFragmentEvent) = notConsumed()

    override fun process(event: RequestDepositOpenAmountEvent) = notConsumed()

    override fun process(event: DepositUrlRequestEvent) = notConsumed()

    override fun process(event: FetchCompanyLocalizationsEvent) = notConsumed()

    override fun process(event: LoadScreenDataEvent) = notConsumed()

    /**
     * From here through the ContextMenuRegistrationRequestEvent overload, the parameter types come
     * from the client.ui and client.uitablet packages rather than the cosmos packages above. They
     * follow the same rule and return false.
     */
    override fun process(event: PositionsTakeTourEvent) = notConsumed()

    override fun process(event: DepositSuccessfulEvent) = notConsumed()

    override fun process(event: CustomActionBarViewRequest) = notConsumed()

    /**
     * OpenURLEvent comes from the client.ui.generic.event.common package. It is not
     * ExternalUriEvent, OpenUrlEvent or OpenInAppBrowserEvent, so overriding any of those has no
     * effect on this overload.
     */
    override fun process(event: OpenURLEvent) = notConsumed()

    override fun process(event: OpenPositionDetailsEvent) = notConsumed()

    override fun process(event: AttachOrderEvent) = notConsumed()

    /**
     * UnregisterBackPressListenerEvent and RegisterBackPressListenerEvent, declared further down,
     * are separate overloads. A subclass that keeps a listener list has to override both, because
     * this class stores nothing.
     */
    override fun process(event: UnregisterBackPressListenerEvent) = notConsumed()

    override fun process(event: NavigationListClickedEvent) = notConsumed()

    override fun process(event: OrderEditorFinishEvent) = notConsumed()

    override fun process(event: OrderEditorValidationErrorEvent) = notConsumed()

    /**
     * IndicatorListItemClickedEvent is nested in IndicatorsListView. RemoveIndicatorEvent, on the
     * next overload, is a top-level type from the indicator.event package.
     */
    override fun process(event: IndicatorsListView.IndicatorListItemClickedEvent) = notConsumed()

    override fun process(event: RemoveIndicatorEvent) = notConsumed()

    override fun process(event: OpenAccountListEvent) = notConsumed()

    override fun process(event: ConfirmChartOrderEditEvent) = notConsumed()

    override fun process(event: OpenSetupDialogEvent) = notConsumed()

    /**
     * TabletEditModeListenEvent comes from the uitablet.layout.event package. The overloads for
     * CloseFullscreenWidgetEvent, ShowFullscreenWidgetEvent, StateSaveRequest and
     * InvalidateWidgetActionBar take types from the uitablet.generic.event package.
     */
    override fun process(event: TabletEditModeListenEvent) = notConsumed()

    override fun process(event: ChartViewDataSourceRequestEvent) = notConsumed()

    override fun process(event: RegisterBackPressListenerEvent) = notConsumed()

    /**
     * ActionBarShowEvent and ActionBarHideEvent are independent overloads. Overriding one leaves
     * the other returning false.
     */
    override fun process(event: ActionBarShowEvent) = notConsumed()

    override fun process(event: ActionBarHideEvent) = notConsumed()

    override fun process(event: ExpandAlreadyInListEvent) = notConsumed()

    override fun process(event: InstrumentListClickedEvent) = notConsumed()

    override fun process(event: CloseFullscreenWidgetEvent) = notConsumed()

    override fun process(event: ShowFullscreenWidgetEvent) = notConsumed()

    override fun process(event: StateSaveRequest) = notConsumed()

    override fun process(event: DataHolderChangedEvent) = notConsumed()

    /**
     * The parameter is named bar here, and request in the next overload, instead of event. The
     * name matters only to callers that pass the argument by name, and which name they must use
     * depends on whether the receiver's static type is this class or the interface.
     */
    override fun process(bar: InvalidateWidgetActionBar) = notConsumed()

    override fun process(request: DataHolderRequest) = notConsumed()

    /**
     * HideIndicationEvent and ShowIndicationEvent are separate types from HideProgressEvent and
     * ShowProgressEvent, which come from the cosmos.events package.
     */
    override fun process(event: HideIndicationEvent) = notConsumed()

    override fun process(event: ShowIndicationEvent) = notConsumed()

    override fun process(event: EditOrderEvent) = notConsumed()

    override fun process(event: PositionProtectEvent) = notConsumed()

    override fun process(event: ApplyInstrumentListChangesEvent) = notConsumed()

    override fun process(event: TextInputChangedEvent) = notConsumed()

    /**
     * AccountListClickedEvent is nested in AccountsPage. The next two overloads take types nested
     * in PositionTabletListView and OrdersPage, and PositionListViewClickedEvent further down is
     * nested in PositionListView. These similarly named types are all distinct.
     */
    override fun process(event: AccountsPage.AccountListClickedEvent) = notConsumed()

    override fun process(event: PositionTabletListView.PositionListClickedEvent) = notConsumed()

    override fun process(event: OrdersPage.OrderListClickedEvent) = notConsumed()

    /**
     * InvalidateOptionsMenuEvent, InvalidateEvent, further down, and InvalidateWidgetActionBar,
     * above, are three unrelated parameter types. Each has its own overload.
     */
    override fun process(event: InvalidateOptionsMenuEvent) = notConsumed()

    override fun process(event: OpenQuotesDetailsEvent) = notConsumed()

    /**
     * IssueOrderEvent, TradeCompleteEvent, CancelOrderEvent and EditOrderEvent come from different
     * order packages. StartTradeEvent, further down, comes from the order package itself.
     */
    override fun process(event: IssueOrderEvent) = notConsumed()

    override fun process(event: RemoveInstrumentEvent) = notConsumed()

    override fun process(event: TradeCompleteEvent) = notConsumed()

    override fun process(event: OpenQuotesEvent) = notConsumed()

    override fun process(event: CancelOrderEvent) = notConsumed()

    override fun process(event: StartEditInstrumentsEvent) = notConsumed()

    override fun process(event: PositionListView.PositionListViewClickedEvent) = notConsumed()

    override fun process(event: StartManageInstrumentsEvent) = notConsumed()

    /**
     * MiniChartQuotesListClickedEvent is nested in MiniChartPage, and QuotesListClickedEvent,
     * further down, is nested in QuotesPage. They share no overload.
     */
    override fun process(event: MiniChartPage.MiniChartQuotesListClickedEvent) = notConsumed()

    override fun process(event: NewsListView.NewsListViewClickedEvent) = notConsumed()

    override fun process(event: PositionCloseRequestedEvent) = notConsumed()

    /**
     * CloseFragmentEvent is not CloseFullscreenWidgetEvent or MarketsCloseScreenEvent. Each
     * close-related type must be overridden on its own.
     */
    override fun process(event: CloseFragmentEvent) = notConsumed()

    override fun process(event: InvalidateEvent) = notConsumed()

    override fun process(event: StartTradeEvent) = notConsumed()

    override fun process(event: QuotesPage.QuotesListClickedEvent) = notConsumed()

    override fun process(event: ServerChangeRequestedEvent) = notConsumed()

    override fun process(event: LogoutRequestedEvent) = notConsumed()

    override fun process(event: LoginRequestedEvent) = notConsumed()

    /**
     * ContextMenuRegistrationRequestEvent is the last overload here whose type comes from the
     * client.ui packages.
     */
    override fun process(event: ContextMenuRegistrationRequestEvent) = notConsumed()

    /**
     * CheckLiveChatGroupEvent comes from the cosmos.events package even though it sits after the
     * client.ui overloads. Like every overload in this class, it returns false.
     */
    override fun process(event: CheckLiveChatGroupEvent) = notConsumed()

    /**
     * Every override in this class returns this call's value, so changing this single expression
     * changes the default for all of them at once. Returning true would report every event as
     * consumed. The helper is private, so subclasses cannot call it and must write their own
     * Boolean result in the overloads they override.
     */
    private fun notConsumed() = false
}

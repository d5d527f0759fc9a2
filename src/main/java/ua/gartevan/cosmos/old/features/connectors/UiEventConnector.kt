/*
 * Turns UI events raised by the app's screens into work on the hosting activity: opening fragments
 * or stack entries, showing dialogs, starting state-machine actions, firing network actions and
 * logging analytics. Each overridden process method handles one event type, and most of them
 * return true. Several handlers post a new event back through activity.onEvent, so one user action
 * can pass through a chain of handlers: a demo-banner click can lead to a switch-to-real popup and
 * then a forced account switch, and a deposit request can go out for a URL and come back into the
 * deposit handler carrying it. The class keeps no state of its own. Handlers read the current user
 * info from UserInfoLO in the application registry, pass screen input through data holders from
 * DataHolderProvider.factory, and share the activity's progress dialog. Where a handler puts
 * something in a data holder, it does so before opening the screen or posting the event that reads
 * it.
 */
package ua.gartevan.cosmos.old.features.connectors

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Patterns

import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder
import com.fenvetro.dxmarket.client.application.ApplicationStateListener
import com.fenvetro.dxmarket.client.model.lo.AccountLO
import com.fenvetro.dxmarket.client.ui.dashboard.drawer.event.LogoutRequestedEvent
import com.fenvetro.dxmarket.client.ui.generic.GenericFragment
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent
import com.fenvetro.dxmarket.client.ui.generic.event.DepositSuccessfulEvent
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent
import com.fenvetro.dxmarket.client.ui.generic.navigation.event.NavigationListClickedEvent
import com.fenvetro.dxmarket.client.ui.order.StartTradeEvent
import com.fenvetro.dxmarket.client.ui.quote.event.OpenQuotesDetailsEvent
import com.fenvetro.dxmarket.client.ui.web.DefaultWebFragment
import com.fenvetro.dxmarket.client.util.MultiLiveObjectListener
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmarket.client.util.Utils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.CosmosDynamicRegistrationActivity
import com.fenvetro.dxmobile.cosmos.actions.DepositAmountsAction
import com.fenvetro.dxmobile.cosmos.alerts.AlertEditorFragment
import com.fenvetro.dxmobile.cosmos.alerts.InstrumentAlertsFragment
import com.fenvetro.dxmobile.cosmos.alerts.dataholders.AlertDataHolder
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum
import com.fenvetro.dxmobile.cosmos.api.response.BonusesProgressResponse
import com.fenvetro.dxmobile.cosmos.common.account.PropertiesDataHolder
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenFullRegistrationEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenLeverageSettingsEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenPartialRegistrationEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuestionnaireEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuizEvent
import com.fenvetro.dxmobile.cosmos.common.creditcard.CreditCardVerificationSampleFragment
import com.fenvetro.dxmobile.cosmos.common.creditcard.action.CreditCardVerificationAction
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.CreditCardRequestEvent
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.OpenCreditCardVerificationEvent
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.OpenSampleCreditCardEvent
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.OpenSmsVerificationEvent
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent
import com.fenvetro.dxmobile.cosmos.common.deposit.OpenWireTransferEvent
import com.fenvetro.dxmobile.cosmos.common.docs.AccountActivationPendingTooltipFragment
import com.fenvetro.dxmobile.cosmos.common.docs.ChooseDocumentFragment
import com.fenvetro.dxmobile.cosmos.common.docs.DocumentPreviewFragment
import com.fenvetro.dxmobile.cosmos.common.docs.DocumentsProofSampleFragment
import com.fenvetro.dxmobile.cosmos.common.docs.event.ChooseDocumentEvent
import com.fenvetro.dxmobile.cosmos.common.docs.event.OpenAccActivationPendingTooltipEvent
import com.fenvetro.dxmobile.cosmos.common.docs.event.OpenProofDocumentSampleEvent
import com.fenvetro.dxmobile.cosmos.common.docs.event.OpenUploadDocumentEvent
import com.fenvetro.dxmobile.cosmos.common.docs.event.PreviewResultEvent
import com.fenvetro.dxmobile.cosmos.common.entity.BonusType
import com.fenvetro.dxmobile.cosmos.common.event.OpenInAppBrowserEvent
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils
import com.fenvetro.dxmobile.cosmos.common.withdrawal.WithdrawalDataHolder
import com.fenvetro.dxmobile.cosmos.common.withdrawal.WithdrawalFragment
import com.fenvetro.dxmobile.cosmos.common.withdrawal.event.DepositForWithdrawalRequestedEvent
import com.fenvetro.dxmobile.cosmos.common.withdrawal.event.OpenWithdrawalScreenEvent
import com.fenvetro.dxmobile.cosmos.dialogs.enums.DialogType
import com.fenvetro.dxmobile.cosmos.events.AlertIndicatorClickEvent
import com.fenvetro.dxmobile.cosmos.events.BonusOffersRequestEvent
import com.fenvetro.dxmobile.cosmos.events.CheckLiveChatGroupEvent
import com.fenvetro.dxmobile.cosmos.events.FetchCommentariesFeedEvent
import com.fenvetro.dxmobile.cosmos.events.FetchCompanyLocalizationsEvent
import com.fenvetro.dxmobile.cosmos.events.FetchDepositAmountsEvent
import com.fenvetro.dxmobile.cosmos.events.FetchDepositBonusesEvent
import com.fenvetro.dxmobile.cosmos.events.FetchNewsFeedEvent
import com.fenvetro.dxmobile.cosmos.events.OpenContactUsEvent
import com.fenvetro.dxmobile.cosmos.events.OpenFragmentEvent
import com.fenvetro.dxmobile.cosmos.events.OpenHomeScreenEvent
import com.fenvetro.dxmobile.cosmos.events.OpenUrlEvent
import com.fenvetro.dxmobile.cosmos.events.RateUsEvent
import com.fenvetro.dxmobile.cosmos.events.UpdateUserInfoRequestEvent
import com.fenvetro.dxmobile.cosmos.platform.settings.actions.UpdatePlatformSettingsAction
import com.fenvetro.dxmobile.cosmos.platform.settings.events.GetPlatformSettingsEvent
import com.fenvetro.dxmobile.cosmos.platform.settings.ui.UpdateUserSettingEvent
import com.fenvetro.dxmobile.cosmos.rest.localizations.actions.GetLocalizationsAction
import com.fenvetro.dxmobile.cosmos.ui.bonus.OpenPendingBonusEvent
import com.fenvetro.dxmobile.cosmos.ui.bonus.PendingBonusRequestEvent
import com.fenvetro.dxmobile.cosmos.ui.bonus.PendingBonusesRequestAction
import com.fenvetro.dxmobile.cosmos.ui.creditcards.CosmosCreditCardVerificationFragment
import com.fenvetro.dxmobile.cosmos.ui.creditcards.event.CosmosCreditCardVerificationDepositEvent
import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressDialog
import com.fenvetro.dxmobile.cosmos.ui.deposit.CosmosDepositUrlAction
import com.fenvetro.dxmobile.cosmos.ui.deposit.amounts.DepositAmountsDataHolder
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.DepositUrlRequestEvent
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.FirstDepositBonusEvent
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.OpenCustomAmountFragmentEvent
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.OpenFirstDepositCysecEvent
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.SpecialOffersEvent
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosDepositAmountsFragment
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosFirstDepositCySecFragment
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosFirstDepositFragment
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosFullSignUpFragment
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosPartialSignUpFragment
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosPendingBonusFragment
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosSmsVerificationFragment
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosWireTransferFragment
import com.fenvetro.dxmobile.cosmos.ui.fragment.PositionRiskWarningFragment
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor
import com.fenvetro.dxmobile.cosmos.ui.menu.MenuFragment
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.LeverageSettingsFragment
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional.ElectiveProfessionalDescFragment
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional.ElectiveProfessionalLastPageFragment
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional.OpenElectiveProfessionalDescEvent
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional.OpenElectiveProfessionalLastPageEvent
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.event.FetchManageAccountsDataEvent
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.event.ManageAccountsDepositEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BannerClickedEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BannerDemoScreenClickedEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BannerVerifyCreditCardClickedEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.CheckVerifyAccountEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.DemoToRealSuggestionEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.MultipleQuizzesPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.OpenAccountScreenEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.OpenPositionRiskWarningEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowInfoPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowMCPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowNoDepositPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowPreRegistrationPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowQuizPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowcaseFinishedEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowcaseStartedEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.QuestionnaireFragment
import com.fenvetro.dxmobile.cosmos.ui.showcase.ShowcaseViewHolder
import com.fenvetro.dxmobile.cosmos.ui.signup.event.OpenPdfDocumentEvent
import com.fenvetro.dxmobile.cosmos.ui.sm.StateMachineActionContext
import com.fenvetro.dxmobile.cosmos.util.AccountUtils
import com.fenvetro.dxmobile.cosmos.util.CosmosActions
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.fenvetro.dxmobile.cosmos.util.SwitchServerDataHolder
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.ManageWithdrawalDataHolder
import com.fenvetro.dxmobile.cosmos.withdrawal.events.OpenMakeWithdrawalEvent
import com.fenvetro.dxmobile.cosmos.withdrawal.events.OpenManageWithdrawalEvent
import com.fenvetro.dxmobile.cosmos.withdrawal.events.OpenWithdrawalHistoryEvent
import com.fenvetro.dxmobile.markets.api.deposit.DepositBonusRequestTypeEnum
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlResponseTO
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireTypeEnum
import com.fenvetro.dxmobile.markets.api.quiz.QuizStatusEnum
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.fenvetro.dxmobile.markets.model.actions.livechat.LiveChatAction
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.api.LongDecimal
import com.fenvetro.mobtr.api.UpdateResponse
import com.fenvetro.mobtr.model.LiveObject

import app.resources.R

import ua.gartevan.cosmos.utils.DataHolderProvider

import ua.gartevan.cosmos.old.features.connectors.helpers.MyTradingStackManager
import ua.gartevan.cosmos.old.features.connectors.helpers.UIConnectorActivity

/**
 * The activity is the only thing this connector holds; every handler reaches screens, dialogs, the
 * fragment stack and the application through it, and it is open so a subclass may supply its own.
 */
open class UiEventConnector(open val activity: UIConnectorActivity) :
    DefaultCosmosEventProcessor() {

  /**
   * Evaluated on every access by casting the activity's application; if that application is not a
   * CosmosApplication the cast throws ClassCastException, and so does every handler that touches
   * app2.
   */
  val app2: CosmosApplication
    get() = activity.application as CosmosApplication

  /**
   * The clicked item decides what happens through its visitBy, given a fresh navigation visitor
   * from the activity; this handler always reports the event as handled.
   */
  public override fun process(event: NavigationListClickedEvent): Boolean {
    event.itemClicked.visitBy(activity.newNavigationVisitor())
    return true
  }

  /** An instrument chosen in the side menu's search opens its quote details with the menu closed, as a category row does. */
  public override fun process(event: OpenQuotesDetailsEvent): Boolean {
    // Only the menu is closed here, and false is returned, unlike the true most handlers in this
    // class give; the quote details screen itself is not opened by this method.
    activity.closeMenu()
    return false
  }

  /**
   * The event, which may be null, is not read; logout is left entirely to the activity.
   */
  public override fun process(event: LogoutRequestedEvent?): Boolean {
    activity.logout()
    return true
  }

  public override fun process(event: OpenAccountScreenEvent?): Boolean {
    // MenuFragment is registered with the activity helper before it is put on the stack under
    // MyTradingStackManager.MY_ACCOUNT; if stackManager is null, the safe call skips the whole
    // step.
    activity.stackManager?.put(activity.activityHelper?.listenTo(MenuFragment()) , MyTradingStackManager.MY_ACCOUNT)
    return true
  }

  public override fun process(event: OpenPdfDocumentEvent): Boolean {
    val fragment = DefaultWebFragment()
    // Arguments are attached before open, so the web fragment has the title resource and URL when
    // it is created.
    fragment.arguments = DefaultWebFragment.prepareArguments(event.titleId, event.url)
    activity.open(fragment)
    return true
  }

  public override fun process(event: OpenFullRegistrationEvent): Boolean {
    // Precedence is the dynamic.registration.enabled feature first, then isAutoCreate, then
    // isIntermediate; only when all are off is the sign-up fragment opened. For example, with the
    // feature off and both flags true, the full registration process starts and the intermediate
    // activity does not.
    if (DataHolderProvider.factory.getPropertiesDataHolder(app2).isFeatureEnabled("dynamic.registration.enabled")) {
      // Started for a result with REQUEST_PERFORM_SM_ACTION, so the outcome arrives in the
      // activity's result handling under that request code rather than in this method.
      activity.startActivityForResult(
        Intent(activity, CosmosDynamicRegistrationActivity::class.java),
        CosmosActions.REQUEST_PERFORM_SM_ACTION
      )
    } else if (event.isAutoCreate) {
      activity.startFullRegistrationProcess()
    } else if (event.isIntermediate) {
      activity.startStateMachineIntermediateActivity()
    } else {
      activity.open(CosmosFullSignUpFragment())
    }
    return true
  }

  public override fun process(event: StartTradeEvent): Boolean {
    // A trade whose source is a state-machine action context is only tracked, and the handler
    // returns false instead of true.
    if (event.source is StateMachineActionContext) {
      //Если Trading открылся из обработки маркетинговой акции, то ничего не делаем
      app2.vendorFactory.analyticsManager.trackStartTrade()
      return false
    }
    // The trade action comes from the current user info, so whichever state machine was last
    // loaded decides the path.
    val to = UserInfoLO.getInstance(app2.registry).userInfo
    val action = to.stateMachine.tradeAction
    // An UNDEFINED action with an empty intermediate list means there is nothing to run, so a
    // dialog is shown instead. Any other combination, including UNDEFINED with intermediate
    // actions, is performed with a StartTradeActionContext built from this event.
    if (StateMachineActionEnum.UNDEFINED == action.getAction() && action.intermediateActions.size == 0) {
      activity.dialogsController?.stateTHandler?.show()
    } else {
      activity.performStateMachineAction(action, StartTradeActionContext(event))
    }
    return true
  }

  public override fun process(event: SwitchAccountRequestedEvent): Boolean {
    // A demo user (isCurrentReal false) whose medium-score caution was rejected cannot switch; the
    // event is consumed with no navigation, analytics or dialog.
    val isCurrentReal = activity.isRealAccount
    if (!isCurrentReal && AccountUtils.isMediumScoreCautionRejected(app2)) {
      return true
    }
    // Anything pushed over the root is dropped back to the root before switching; a null stack
    // manager turns both the check and the call into no-ops.
    if (activity.stackManager?.isRootFragment != true) {
      activity.stackManager?.showRoot()
    }

    // True when the current account is real, meaning the switch goes to demo. It decides the
    // analytics flag, which account id is filled in below and which confirmation message is shown.
    val switchToDemo = activity.isRealAccount
    app2.vendorFactory.analyticsManager.trackSwitchAccount(switchToDemo)
    val loginInfo = app2.loginInfo
    // Only an empty trading account id is replaced, with the demo or real platform account id from
    // AccountLO matching the switch direction; an id already present is kept.
    if (TextUtils.isEmpty(loginInfo.tradingAccountId)) {
      val curLoginInfo = app2.loginInfo
      val accounts = AccountLO.getInstance(app2.registry).accounts
      curLoginInfo.tradingAccountId = if (switchToDemo)
        accounts.demoTradingPlatformAccountId
      else
        accounts.realTradingPlatformAccountId
    }
    // A forced target comes from the event, not from switchToDemo: ForceSwitchAction.DEMO passes
    // true to SwitchServerDataHolder and any other non-NONE value passes false, together with the
    // event's force-connect flag.
    if (event.forceSwitchAction != SwitchAccountRequestedEvent.ForceSwitchAction.NONE) {
      // Need to switch account without user's confirmation
      activity.switchAccount(SwitchServerDataHolder(event.forceSwitchAction === SwitchAccountRequestedEvent.ForceSwitchAction.DEMO, event.isForceConnectRequired))
      // When a progress dialog exists, it is shown as a full-screen blocker, and dismissing it
      // clears isSwitchingAccounts; without a progress dialog that flag is not reset here.
      if (activity.progress != null) {
        DataHolderProvider.factory.getFullscreenChartDataHolder(app2).
          showAndRegisterAsBlocker(activity.progress) {
          activity.isSwitchingAccounts = false
        }
      }
    } else {
      // User's confirmation is needed to switch account
      val accountType = AccountTypeEnum.REAL_ACCOUNT
      // accountType is fixed to REAL_ACCOUNT, so the low-score check always concerns the real
      // account whatever the switch direction. In this branch the handler returns whatever the
      // low-score dialog or the switch dialog returns, rather than the final true.
      return if (activity.isLowScoredAccount(accountType)) {
        activity.showLowScoredDialog()
      } else {
        // Example: from a real account switchToDemo is true and switch_to_demo_message is used;
        // from demo the message is switch_to_real_message.
        activity.showSwitchAccountDialog(
          switchToDemo,
          R.string.confirm,
          if (switchToDemo) R.string.switch_to_demo_message else R.string.switch_to_real_message,
          R.string.yes,
          object :  DialogInterface.OnClickListener {
            // Forwards the click to the dialogs controller's listener as a negative-button click
            // with DialogType.DEFAULT; if the controller or its listener is null, the click does
            // nothing.
            override fun onClick(dialog: DialogInterface?, which: Int) {
              val listener = activity.dialogsController?.dialogClickListener
              if (listener != null) {
                listener.onNegativeButtonClicked(dialog, DialogType.DEFAULT)
              }
            }

          }
        )
      }
    }
    return true
  }

  public override fun process(event: OpenUploadDocumentEvent?): Boolean {
    // The verification-center display is logged before the upload screen opens and the menu
    // closes.
    app2.vendorFactory.analyticsManager.trackEventsHubEvent(
      R.string.onBoardFlow_category, R.string.verificationCenter_subCategory,
      R.string.action_vc_display, null
    )
    activity.openUploadDocuments()
    activity.closeMenu()
    return true
  }

  public override fun process(event: DepositSuccessfulEvent?): Boolean {
    // A successful deposit closes the current fragment by posting a CloseFragmentEvent back
    // through the activity instead of closing it directly.
    activity.onEvent(CloseFragmentEvent(activity, false))
    return true
  }

  public override fun process(event: OpenPartialRegistrationEvent?): Boolean {
    // Partial registration is tracked with 0 before its sign-up fragment opens.
    app2.vendorFactory.analyticsManager.trackPartialRegistration(0)
    activity.open(CosmosPartialSignUpFragment())
    return true
  }

  public override fun process(event: BannerDemoScreenClickedEvent): Boolean {

    // Each branch below fills popupTitle, message and popupButton, plus the event to run after
    // switching to real; the popup only appears when all three texts are non-empty.
    val action = event.action
    val account = app2.account
    val user =
      UserInfoLO.getInstance(app2.registry).userInfo
    val bonusMapTO = user.bonusMap
    val bonusConfigurationTOList = bonusMapTO.bonusConfiguration
    // This local shadows the parameter. From here on, event means the follow-up that is stored on
    // the application for after the switch, and it stays null in branches that set none.
    var event: AbstractUIEvent? = null
    var message: CharSequence? = null
    var popupTitle: String? = null
    var popupButton: String? = null
    // Full registration from demo: the analytics subcategory depends on whether
    // FULL_REGISTRATION_BONUS is active, while the message is always the bonus body and the
    // follow-up is the LOGIN pre-registration popup.
    if (action.getAction() == StateMachineActionEnum.DEMO_FULL_REGISTRATION) {
      popupTitle = activity.getString(R.string.switch_to_real_full_reg_popup_title)
      popupButton = activity.getString(R.string.switch_to_real_full_reg_popup_button)
      event = ShowPreRegistrationPopupEvent(activity, ShowPreRegistrationPopupEvent.PopupType.LOGIN)
      if (BonusUtils.isBonusActive(bonusConfigurationTOList, BonusType.FULL_REGISTRATION_BONUS)) {
        app2.getVendorFactory().getAnalyticsManager().trackEventsHubEvent(
          R.string.onBoardFlow_category,
          R.string.demoCompleteRegBanner_subCategory,
          R.string.action_clk_banner,
          null
        )
      } else {
        app2.getVendorFactory().getAnalyticsManager().trackEventsHubEvent(
          R.string.onBoardFlow_category,
          R.string.demoCompleteRegBannerNonElig_subCategory,
          R.string.action_clk_banner,
          null
        )
      }
      message =
        activity.getString(R.string.switch_to_real_full_reg_popup_bonus_body)
    } else if (action.getAction() == StateMachineActionEnum.DEMO_DEPOSIT || action.getAction() == StateMachineActionEnum.DEMO_DEPOSIT_BONUS) {
      // DEMO_DEPOSIT logs demoDepositBanner and DEMO_DEPOSIT_BONUS logs the non-eligible
      // subcategory. The follow-up asks for the first-deposit table exactly when the user's bonus
      // map is not empty, and the same test picks the plain or bonus message body.
      app2.getVendorFactory().getAnalyticsManager().trackEventsHubEvent(
        R.string.onBoardFlow_category,
        if (action.getAction() == StateMachineActionEnum.DEMO_DEPOSIT) R.string.demoDepositBanner_subCategory else R.string.demoDepositBannerNonElig_subCategory,
        R.string.action_clk_banner,
        null
      )
      popupTitle = activity.getString(R.string.switch_to_real_deposit_popup_title)
      popupButton = activity.getString(R.string.switch_to_real_deposit_popup_button)
      val isBonusMapEmpty = BonusUtils.isBonusMapEmpty(user)
      event = DepositRequestedEvent(activity, !isBonusMapEmpty)
      message = if (isBonusMapEmpty) activity.getString(R.string.switch_to_real_deposit_popup_body) else activity.getString(
        R.string.switch_to_real_deposit_popup_bonus_body
      )
    } else if (action.getAction() == StateMachineActionEnum.DEMO_VERIFY_ACCOUNT || action.getAction() == StateMachineActionEnum.DEMO_CREDIT_CARD_VERIFY
      || action.getAction() == StateMachineActionEnum.DEMO_VERIFY_ACCOUNT_BONUS
    ) {
      // Covers all three verify actions. The bonus message needs both VERIFIED_ID_BONUS and
      // VERIFIED_RESIDENCE_BONUS active; if either is inactive, the plain body is shown and the
      // analytics subcategory depends on which action came in.
      popupTitle = activity.getString(R.string.switch_to_real_verify_account_popup_title)
      popupButton = activity.getString(R.string.switch_to_real_verify_account_popup_button)
      if (BonusUtils.isBonusActive(
          bonusConfigurationTOList,
          BonusType.VERIFIED_ID_BONUS
        ) && BonusUtils.isBonusActive(
          bonusConfigurationTOList,
          BonusType.VERIFIED_RESIDENCE_BONUS
        )
      ) {
        app2.getVendorFactory().getAnalyticsManager().trackEventsHubEvent(
          R.string.onBoardFlow_category,
          R.string.demoVerifyAccountBanner_subCategory,
          R.string.action_clk_banner,
          null
        )

        // Each bonus amount is passed through cashConverter and the two are combined with +; the
        // result's string form is parsed back into a LongDecimal so the account can format it in
        // its currency.
        val bonusSum =
          CosmosUtils.cashConverter(
            BonusUtils.getBonusAmount(
              bonusConfigurationTOList,
              BonusType.VERIFIED_ID_BONUS
            )
          ) +
              CosmosUtils.cashConverter(
                BonusUtils.getBonusAmount(
                  bonusConfigurationTOList,
                  BonusType.VERIFIED_RESIDENCE_BONUS
                )
              )
        message = activity.getString(
          R.string.switch_to_real_verify_account_popup_bonus_body,
          account.formatCurrency(LongDecimal.parse(bonusSum.toString()))
        )
      } else {
        app2.getVendorFactory().getAnalyticsManager().trackEventsHubEvent(
          R.string.onBoardFlow_category,
          if (action.getAction() == StateMachineActionEnum.DEMO_VERIFY_ACCOUNT) R.string.demoVerifyAccountBannerNonElig_subCategory else R.string.demoVerifyCreditCardBanner_subCategory,
          R.string.action_clk_banner,
          null
        )
        message =
          activity.getString(R.string.switch_to_real_verify_account_popup_body)
      }
      // Only DEMO_CREDIT_CARD_VERIFY leads to credit card verification after the switch; the two
      // other verify actions lead to document upload.
      event =
        if (action.getAction() == StateMachineActionEnum.DEMO_CREDIT_CARD_VERIFY) OpenCreditCardVerificationEvent(
          activity
        ) else OpenUploadDocumentEvent(
          activity
        )
    } else if (action.getAction() == StateMachineActionEnum.DEMO_QUIZ_FAILED) {
      // No follow-up event is set for a failed demo quiz, so null is stored as the post-switch
      // event. The message joins the localized HTML first part, a blank line and a second line
      // that names the full-registration bonus amount only when that bonus is active.
      popupTitle = activity.getString(R.string.quiz_popup_login_retake_quiz_title)
      val fullRegBonusActive = BonusUtils.isBonusActive(
        bonusConfigurationTOList,
        BonusType.FULL_REGISTRATION_BONUS
      )
      val fullRegBonusSum = if (fullRegBonusActive) account
        .formatCurrency(
          BonusUtils.getBonusAmount(
            bonusConfigurationTOList,
            BonusType.FULL_REGISTRATION_BONUS
          )
        ) else ""
      // The demo amount shown in the second line, in both variants, comes from the demo info popup
      // data holder.
      val amount =
        DataHolderProvider.factory.getDemoInfoPopupDataHolder(app2).getAmount()
      val secondLine = if (fullRegBonusActive) {
        activity.getString(
          R.string.quiz_incomplete_message_second,
          fullRegBonusSum,
          amount
        )
      } else activity.getString(
        R.string.quiz_incomplete_message_second_no_bonus,
        amount
      )
      message = TextUtils.concat(
        Utils.fromHtml(app2.localizationService.quizIncompleteMessageFirst),
        "\n\n",
        secondLine
      )
      popupButton = activity.getString(R.string.switch_to_real)
    } else if (action.getAction() == StateMachineActionEnum.DEMO_QUIZ) {
      popupTitle = activity.getString(R.string.quiz_popup_after_login_title)
      message =
        activity.getString(R.string.quiz_popup_after_login_message)
      popupButton = activity.getString(R.string.quiz_popup_after_login_btn)
      event = OpenQuizEvent(activity)
    } else if (action.getAction() == StateMachineActionEnum.DEMO_SMS_VERIFICATION) {
      // The phone verification message includes the formatted SMS_VERIFICATION_BONUS amount only
      // when that bonus is active; the button reuses the verify-account text.
      popupTitle =
        activity.getString(R.string.switch_to_real_verify_your_phone_popup_title)

      message =
        if (!BonusUtils.isBonusActive(
            bonusConfigurationTOList,
            BonusType.SMS_VERIFICATION_BONUS
          )
        ) {
          activity.getString(R.string.switch_to_real_verify_your_phone_popup_body)
        } else {
          activity.getString(
            R.string.switch_to_real_verify_your_phone_popup_bonus_body,
            account.formatCurrency(
              BonusUtils
                .getBonusAmount(bonusConfigurationTOList, BonusType.SMS_VERIFICATION_BONUS)
            )
          )
        }
      popupButton = activity.getString(R.string.switch_to_real_verify_account_popup_button)
      event =
        OpenSmsVerificationEvent(activity)
    } else if (action.getAction() == StateMachineActionEnum.DEMO_DOCUMENTS_EXPIRED) {
      // The document and multi-quiz actions post their own event right away and leave the popup
      // texts null, so no switch popup follows for them.
      activity.onEvent(CheckVerifyAccountEvent(activity, CheckVerifyAccountEvent.CheckType.DOCUMENTS_EXPIRED))
    } else if (action.getAction() == StateMachineActionEnum.DEMO_DOCUMENTS_GOING_TO_EXPIRE) {
      activity.onEvent(CheckVerifyAccountEvent(activity, CheckVerifyAccountEvent.CheckType.DEMO_DOCUMENTS_GOING_TO_EXPIRE))
    } else if (action.getAction() == StateMachineActionEnum.DEMO_MULTIQUIZ_ELIGIBLE_QUIZ) {
      activity.onEvent(
        OpenQuestionnaireEvent(
          activity,
          QuestionnaireTypeEnum.MULTIPLE_QUIZZES,
          true
        )
      )
    }
    // An action that matched no branch also leaves the texts null, so the handler ends without a
    // popup.
    if (!TextUtils.isEmpty(popupTitle) && !TextUtils.isEmpty(message) && !TextUtils.isEmpty(
        popupButton
      )
    ) {
      // The follow-up is stored on the application before the popup shows. The positive button
      // only posts a forced switch to REAL; this handler does not post the stored event itself.
      app2.setPostSwitchAccountEvent(event)
      app2.vendorFactory.newDefaultMessageDisplayer(
        activity
      ).showMessage(
        popupTitle, message, popupButton,
        activity.getString(R.string.cancel),
        DialogInterface.OnClickListener { dialog, which ->
          activity.onEvent(
            SwitchAccountRequestedEvent(
              activity, SwitchAccountRequestedEvent.ForceSwitchAction.REAL
            )
          )
        },
        null, null, true
      )
    }
    return true
  }

  public override fun process(event: BannerClickedEvent): Boolean {
    val user =
      UserInfoLO.getInstance(app2.registry).userInfo

    val action = event.action
    // A full-registration banner always opens the BANNER_CLICK pre-registration popup; only the
    // analytics subcategory differs, for users in bonus-restricted countries.
    if (action.getAction() == StateMachineActionEnum.FULL_REGISTRATION) {
      if (user.isInBonusRestrictedCountries) {
        app2.getVendorFactory().getAnalyticsManager().trackEventsHubEvent(
          R.string.onBoardFlow_category,
          R.string.bannerCompleteRegistrationNonElig_subCategory,
          R.string.action_clk_banner,
          null
        )
      } else {
        app2.getVendorFactory().getAnalyticsManager().trackEventsHubEvent(
          R.string.onBoardFlow_category,
          R.string.bannerCompleteRegistration_subCategory,
          R.string.action_clk_banner,
          null
        )
      }
      activity.onEvent(
        ShowPreRegistrationPopupEvent(
          activity,
          ShowPreRegistrationPopupEvent.PopupType.BANNER_CLICK
        )
      )
    } else {
      var action1 = event.action
      // A DEPOSIT_BONUS banner on a demo account is re-posted as a demo banner click, so
      // BannerDemoScreenClickedEvent decides the popup; on a real account it falls through to the
      // state-machine action.
      if (action1.getAction() == StateMachineActionEnum.DEPOSIT_BONUS) {
        val credentials = app2.loginInfo.currentCredentials
        if (credentials.accountType == AccountTypeEnum.DEMO_ACCOUNT) {
          activity.onEvent(BannerDemoScreenClickedEvent(activity, event.action))
          return true
        }
      }
      action1 = event.action
      // A QUIZ banner does nothing once the user's quiz status is FAILED.
      if (action1.getAction() == StateMachineActionEnum.QUIZ) {
        if (user.quizStatus == QuizStatusEnum.FAILED) return true
      }
      action1 = event.action
      // All remaining actions, including DEPOSIT_BONUS on a real account, run with a
      // DepositRequestBonusContext built from the user info read at the top.
      activity.performStateMachineAction(action1, DepositRequestBonusContext(user))
    }
    return true
  }

  public override fun process(event: CosmosCreditCardVerificationDepositEvent?): Boolean {
    // The event and its action must be non-null; if either is null, this line throws
    // NullPointerException.
    val action = event?.action!!
    activity.performStateMachineAction(action, object : StateMachineActionContext() {
      // The deposit event is built only when the state machine asks for it, reading user info at
      // that moment. It requests the first-deposit table when the bonus map is not empty.
      override fun prepareDepositEvent(): UIEvent {
        val userInfo = UserInfoLO.getInstance(app2.registry).userInfo
        return DepositRequestedEvent(this, !BonusUtils.isBonusMapEmpty(userInfo))
      }
    })
    return true
  }

  public override fun process(event: ManageAccountsDepositEvent): Boolean {
    // The chosen platform account id is stored first; the deposit handler later reads it when it
    // builds a DepositUrlRequestEvent, and then clears it.
    DataHolderProvider.factory.getDepositAmountsDataHolder(app2)
      .tradingAccountId = event.platformAccountId
    val user = UserInfoLO.getInstance(app2.registry).userInfo
    // Only the first DEPOSIT entry among the menu actions is used. menuActions must be non-null,
    // and every element visited must be a StateMachineActionTO; otherwise the !! or the cast
    // throws.
    val i = user.stateMachine.menuActions!!.iterator()
    while (i.hasNext()) {
      val action = i.next() as StateMachineActionTO
      if (action.getAction() == StateMachineActionEnum.DEPOSIT) {
        // When isFirstDeposit is false, the deposit event's bonus-map test is made for the chosen
        // platform account, using the user info captured when this event arrived; otherwise the
        // action runs with no context.
        if (!user.isFirstDeposit) {
          activity.performStateMachineAction(action, object : StateMachineActionContext() {
            override fun prepareDepositEvent(): UIEvent {
              return DepositRequestedEvent(
                this,
                !BonusUtils.isBonusMapEmpty(
                  app2, user, event.platformAccountId
                )
              )
            }
          })
        } else {
          activity.performStateMachineAction(action)
        }
        return true
      }
    }
    // Reached only when no DEPOSIT action is in the menu, and the user is then shown the
    // deposit-forbidden dialog.
    activity.showDepositForbiddenDialog()
    return true
  }

  public override fun process(event: BannerVerifyCreditCardClickedEvent?): Boolean {
    // The documents holder's documentId is reset before the verification fragment is pushed under
    // the cosmos_credit_card_verification_fragment tag.
    DataHolderProvider.factory.getDocumentsDataHolder(app2)
      .documentId = ""
    activity.stackManager?.put(
      activity.activityHelper?.listenTo(CosmosCreditCardVerificationFragment()),
      "cosmos_credit_card_verification_fragment"
    )
    return true
  }

  override fun process(event: OpenCreditCardVerificationEvent?): Boolean {
    activity.openCreditCardVerification()
    return true
  }

  override fun process(event: OpenWithdrawalScreenEvent): Boolean {
    // The withdrawal method is stored in the shared holder before the fragment opens, so it is in
    // place when the fragment is created.
    activity.getDataHolder(WithdrawalDataHolder::class.java).setMethod(event.method)
    activity.open(WithdrawalFragment())
    return true
  }

  override fun process(event: ShowInfoPopupEvent?): Boolean {
    val user = UserInfoLO.getInstance(app2.registry).userInfo
    // Popups are tried in a fixed order, and at most one is triggered. The MT4 popup comes first,
    // when the user flag is set and PREF_KEY_SHOW_MT4_POPUP_ is true or missing. Otherwise, unless
    // a showcase is registered as a full-screen blocker, the order is partial registration, then
    // the low-score switch, then bonus approval, then the deep link.
    if (user.isShowMT4Popup && activity.getLocalSharedPreferences(app2)
        .getBoolean("PREF_KEY_SHOW_MT4_POPUP_", true)
    ) {
      activity.showMT4Popup()
    } else if (!DataHolderProvider.factory.getFullscreenChartDataHolder(app2)
        .hasFullScreenBlocker(ShowcaseViewHolder::class.java)
    ) {
      if (user.isPartialRegistrationRequired) {
        activity.checkPartialRegistration()
        return true
      }
      if (activity.isLowScoredAccount(AccountTypeEnum.REAL_ACCOUNT)) {
        // The one-argument switch request is handled by the switch handler, whose own checks and
        // dialogs decide what the user sees.
        activity.onEvent(SwitchAccountRequestedEvent(activity))
        return true
      }
      // A non-empty bonus approval list shows the approval popup and skips the deep-link check;
      // with a null dialogs controller, nothing is shown in that case.
      if (!user.bonusMap.bonusApprovalList.isEmpty()) {
        if (activity.dialogsController != null) {
          activity.dialogsController!!.bonusHandler?.showBonusApprovePopup(
            user, activity.dialogsController?.dialogClickListener
          )
        }
      } else {
        activity.checkDeepLink()
      }
    }
    return true
  }

  override fun process(event: DepositForWithdrawalRequestedEvent?): Boolean {
    val user = UserInfoLO.getInstance(app2.registry).userInfo
    // Same search as the manage-accounts deposit, except that no platform account id is stored and
    // the context is a DepositRequestBonusCheckContext.
    val i = user.stateMachine.menuActions!!.iterator()
    while (i.hasNext()) {
      val action = i.next() as StateMachineActionTO
      if (action.getAction() == StateMachineActionEnum.DEPOSIT) {
        if (!user.isFirstDeposit) {
          activity.performStateMachineAction(action, DepositRequestBonusCheckContext(user))
        } else {
          activity.performStateMachineAction(action)
        }
        return true
      }
    }
    activity.showDepositForbiddenDialog()
    return true
  }

  override fun process(event: DepositUrlRequestEvent?): Boolean {
    // One progress dialog is shared through activity.progress. It is created, non-cancelable, only
    // if none exists, and the dismiss listener below resets the field so the next request builds a
    // new one.
    if (activity.progress == null) {
      activity.progress = CosmosProgressDialog(activity)
      activity.progress?.setMessage(activity.getString(R.string.please_wait))
      activity.progress?.setCancelable(false)
    }

    val dialogDismissListener = object : DialogInterface.OnDismissListener {
      override fun onDismiss(di: DialogInterface?) {
        activity.progress = null
      }
    }

    // With a null event, the action gets no amount or account id, and isBonusApproval is false.
    val cosmosDepositUrlAction = CosmosDepositUrlAction(
      activity, FifoUIEventPerformer(), event?.openAmount, event?.isBonusApproval ?: false,
      event?.tradingAccountId,
      object : SimpleLiveObjectListener() {
        // While the deposit URL request is pending, the progress dialog is shown as a full-screen
        // blocker; it is dismissed when the live object goes inactive.
        override fun becomeNotUpToDate(liveObject: LiveObject?) {
          DataHolderProvider.factory.getFullscreenChartDataHolder(app2)
            .showAndRegisterAsBlocker(activity.progress, dialogDismissListener)
        }

        override fun becomeInactive(liveObject: LiveObject?) {
          activity.dismissProgress()
        }

        override fun dataChanged(liveObject: LiveObject?) {
          // The current value must be a DepositUrlResponseTO. A non-empty URL goes back through
          // DepositRequestedEvent, where it skips the screen-selection steps.
          val current: UpdateResponse? = liveObject?.current
          val depositUrlResponseTO = current as DepositUrlResponseTO
          // An empty URL posts nothing further.
          if (!TextUtils.isEmpty(depositUrlResponseTO.depositUrl)) {
            activity.onEvent(DepositRequestedEvent(activity, depositUrlResponseTO.depositUrl))
          }
        }
      }
    )

    // Runs the action once the network state becomes ready
    val listener = object : ApplicationStateListener {
      override fun stateChanged(oldState: Int, newState: Int) {
        // Runs the action on the first change into NET_CONNECTED and then unregisters, so a later
        // reconnect does not repeat the request.
        if (ApplicationStateHolder.getNetState(newState) == ApplicationStateHolder.NET_CONNECTED) {
          cosmosDepositUrlAction.execute()
          app2.state.removeStateListener(this)
        }
      }
    }

    // When already connected the action runs now; otherwise it waits for the listener above.
    if (app2.state.currentNetState == ApplicationStateHolder.NET_CONNECTED) {
      cosmosDepositUrlAction.execute()
    } else {
      app2.state.addStateListener(listener)
    }

    return true
  }

  override fun process(event: DepositRequestedEvent): Boolean {
    // Checks run in order and the first match wins. Example: no URL, no amount,
    // showFirstDepositTable false, an empty bonus list, deposits enabled and the amounts screen
    // available open the deposit amounts fragment at the third check.
    if (TextUtils.isEmpty(event.getUrl()) && (event.isShowFirstDepositTable ||
          !DataHolderProvider.factory.getDepositBonusDataHolder(app2).depositBonusesList.isEmpty())
    ) {
      // This first check comes before the deposit-enabled test; the first-deposit handler repeats
      // that test itself.
      activity.onEvent(FirstDepositBonusEvent(activity))
      return true
    }
    val userInfo = UserInfoLO.getInstance(app2.registry).userInfo
    // A URL returned by the deposit URL request re-enters here and still needs deposits to be
    // enabled.
    if (!userInfo.isDepositEnabled) {
      activity.showDepositForbiddenDialog()
      return true
    }

    val isDepositAmountsAvailable = DataHolderProvider.factory
      .getDepositAmountsDataHolder(app2).depositAmountsScreenAvailable()

    if (TextUtils.isEmpty(event.getUrl()) && TextUtils.isEmpty(event.getAmount())
      && isDepositAmountsAvailable
    ) {
      activity.open(CosmosDepositAmountsFragment())
      return true
    }

    // When isFirstDeposit is false and the leverage feature is on, a request with no URL goes to
    // the CySec first-deposit screen even if it carries an amount.
    if (!userInfo.isFirstDeposit && app2.properties
        .isFeatureEnabled("full_registration.deposit_leverage.enabled")
      && TextUtils.isEmpty(event.getUrl())
    ) {
      activity.onEvent(OpenFirstDepositCysecEvent(activity))
      return true
    }

    if (TextUtils.isEmpty(event.getUrl()) && TextUtils.isEmpty(event.getAmount())
      && isDepositAmountsAvailable &&
      !app2.properties.isFeatureEnabled("deposit.other.specify.amount.dialog.enabled")) {
      activity.onEvent(OpenCustomAmountFragmentEvent(activity))
      return true
    }

    if (TextUtils.isEmpty(event.getUrl()) && TextUtils.isEmpty(event.getAmount()) &&
      !app2.properties.isFeatureEnabled("deposit.other.specify.amount.dialog.enabled")) {
      // The account id is read from the amounts holder while the request is built and only then
      // cleared. The request keeps an id set by a manage-accounts deposit, and later requests
      // start without it.
      val depositUrlRequestEvent = DepositUrlRequestEvent(activity).setTradingAccountId(
        DataHolderProvider.factory.getDepositAmountsDataHolder(app2).tradingAccountId)
      activity.onEvent(depositUrlRequestEvent)
      DataHolderProvider.factory.getDepositAmountsDataHolder(app2).clearTradingAccountId()
      return true
    }

    val curLoginInfo = app2.loginInfo

    // The remaining cases, such as a URL from the deposit URL request or an amount with the
    // specify-amount dialog feature on, open the deposit page directly on a real account. On demo
    // the switch dialog is shown and its result is returned.
    if (curLoginInfo.currentCredentials.accountType ==
      AccountTypeEnum.REAL_ACCOUNT
    ) {
      activity.openDepositPage(event.getUrl(), event.getAmount())
    } else {
      return activity.showSwitchAccountDialog(
        false, R.string.deposit, R.string.deposit_demo_dialog_message,
        R.string.switch_to_real,
        object : DialogInterface.OnClickListener {
          // Returns to the root fragment before forwarding a negative-button click with
          // DialogType.DEFAULT to the controller's listener.
          override fun onClick(dialog: DialogInterface?, which: Int) {
            activity.stackManager?.showRoot()
            val listener = activity.dialogsController?.dialogClickListener
            if (listener != null) {
              listener.onNegativeButtonClicked(dialog, DialogType.DEFAULT)
            }
          }
        })
    }
    return true
  }


  override fun process(event: OpenCustomAmountFragmentEvent): Boolean {
    // Opens the deposit page with the event's URL and amount, without any of the checks
    // DepositRequestedEvent makes.
    activity.openDepositPage(event.getUrl(), event.getAmount())
    return true
  }

  override fun process(event: OpenWireTransferEvent?): Boolean {
    activity.open(CosmosWireTransferFragment())
    return true
  }

  override fun process(event: FirstDepositBonusEvent?): Boolean {
    val userInfo = UserInfoLO.getInstance(app2.registry).userInfo
    // When deposits are disabled, the forbidden dialog replaces the first-deposit screen, even
    // when this event came from the deposit handler's first check.
    if (!userInfo.isDepositEnabled) {
      activity.showDepositForbiddenDialog()
      return true
    }
    activity.open(CosmosFirstDepositFragment())
    return true
  }

  override fun process(event: SpecialOffersEvent?): Boolean {
    val userInfo = UserInfoLO.getInstance(app2.registry).userInfo
    // Uses the same deposit-enabled gate as the first-deposit screen.
    if (!userInfo.isDepositEnabled) {
      activity.showDepositForbiddenDialog()
      return true
    }
    activity.openSpecialOffers()
    return true
  }

  override fun process(event: OpenFirstDepositCysecEvent?): Boolean {
    activity.stackManager?.put(
      activity.activityHelper?.listenTo(CosmosFirstDepositCySecFragment())
    )
    return true
  }

  override fun process(event: OpenSmsVerificationEvent?): Boolean {
    activity.stackManager?.put(
      activity.activityHelper?.listenTo(CosmosSmsVerificationFragment())
    )
    return true
  }

  override fun process(event: ChooseDocumentEvent): Boolean {
    // The event tag is stored as parentFragment in the documents holder before the chooser is
    // pushed.
    DataHolderProvider.factory.getDocumentsDataHolder(app2).parentFragment =
      event.tag
    activity.stackManager?.put(
      activity.activityHelper?.listenTo(ChooseDocumentFragment())
    )
    return true
  }

  override fun process(event: PreviewResultEvent?): Boolean {
    activity.stackManager?.put(
      activity.activityHelper?.listenTo(DocumentPreviewFragment())
    )
    return true
  }

  override fun process(event: OpenSampleCreditCardEvent): Boolean {
    val fragment = CreditCardVerificationSampleFragment()
    // The event's tag goes into the sample fragment's arguments before the fragment is registered
    // and pushed.
    fragment.arguments = CreditCardVerificationSampleFragment.prepareArguments(event.tag)
    activity.stackManager?.put(
      activity.activityHelper?.listenTo(fragment)
    )
    return true
  }

  override fun process(event: OpenProofDocumentSampleEvent?): Boolean {
    activity.stackManager?.put(
      activity.activityHelper?.listenTo(DocumentsProofSampleFragment())
    )
    return true
  }

  override fun process(event: OpenAccActivationPendingTooltipEvent?): Boolean {
    activity.stackManager?.put(
      activity.activityHelper?.listenTo(AccountActivationPendingTooltipFragment())
    )
    return true
  }

  override fun process(event: OpenPendingBonusEvent?): Boolean {
    activity.open(CosmosPendingBonusFragment())
    return true
  }

  override fun process(event: ShowMCPopupEvent?): Boolean {
    // True only when the handler exists and showMCPopup(0) returns true; with no handler the
    // result is false.
    return activity.eventDialogHandler != null &&
        activity.eventDialogHandler?.showMCPopup(0) == true
  }

  override fun process(event: ShowcaseFinishedEvent?): Boolean {
    activity.checkDeepLink()
    return true
  }

  override fun process(event: CheckVerifyAccountEvent): Boolean {
    // Returns the popup's result, or false when the dialogs controller or its verification handler
    // is missing.
    return activity.dialogsController?.verifyAccountHandler?.showVerificationPopup(event.type) ?: false
  }

  override fun process(event: ShowPreRegistrationPopupEvent): Boolean {
    // The pre-registration popup is never shown in the standalone app, but the event still counts
    // as handled.
    if (!app2.isStandaloneApp) {
      val handler =
        activity.dialogsController?.registrationHandler
      handler?.showPreRegistrationPopup(
        event.type, event.getPositiveClickListener()
      )
    }
    return true
  }

  override fun process(event: ShowNoDepositPopupEvent): Boolean {
    val depositHandler = activity.dialogsController?.depositHandler
    depositHandler?.showNoDepositPopup(event.type)
    return true
  }

  override fun process(event: DemoToRealSuggestionEvent): Boolean {
    // The limit is 86,400,000 ms, that is 24 × 60 × 60 × 1000. The comparison is strict, so at
    // exactly one day after the last show the popup is still skipped. A missing stored time reads
    // as 0, so the first request always shows.
    val now = System.currentTimeMillis()
    val preferences = app2.userSharedPreferences
    val lastShowedTime = preferences.getLong("demo_to_real_popup_time", 0)
    // Shown at most once a day
    if (now - lastShowedTime > 86400000L) {
      // The time is saved before the popup appears, so cancelling it still starts a new day-long
      // wait.
      preferences.edit()
        .putLong("demo_to_real_popup_time", now)
        .apply()
      app2.vendorFactory.analyticsManager.trackEventsHubEvent(
        R.string.onBoardFlow_category,
        if (event.eventReason == DemoToRealSuggestionEvent.EventReason.CLOSED_POSITION_POSITIVE_PL)
          R.string.demoCloseWinningPosition_subCategory
        else R.string.demoReadyToTrade_subCategory, R.string.action_display, null
      )
      // Title and message come from the event reason's text ids. Both buttons log analytics under
      // the same subcategory as the display, and only the positive one posts a forced switch to
      // REAL.
      app2.vendorFactory.newDefaultMessageDisplayer(activity).showMessage(
        activity.getString(event.eventReason.titleTextId),
        activity.getString(event.eventReason.messageTextId),
        activity.getString(R.string.switch_to_real),
        activity.getString(R.string.cancel),
        object : DialogInterface.OnClickListener {
          override fun onClick(dialog: DialogInterface, which: Int) {
            app2.vendorFactory.analyticsManager.trackEventsHubEvent(
              R.string.onBoardFlow_category,
              if (event.eventReason == DemoToRealSuggestionEvent.EventReason.CLOSED_POSITION_POSITIVE_PL)
                R.string.demoCloseWinningPosition_subCategory
              else R.string.demoReadyToTrade_subCategory,
              R.string.action_clk_switch_real,
              null
            )
            activity.onEvent(SwitchAccountRequestedEvent(
              activity, SwitchAccountRequestedEvent.ForceSwitchAction.REAL))
          }
        },
        object : DialogInterface.OnClickListener {
          override fun onClick(dialog: DialogInterface?, which: Int) {
            app2.vendorFactory.analyticsManager.trackEventsHubEvent(
              R.string.onBoardFlow_category,
              if (event.eventReason == DemoToRealSuggestionEvent.EventReason.CLOSED_POSITION_POSITIVE_PL)
                R.string.demoCloseWinningPosition_subCategory
              else R.string.demoReadyToTrade_subCategory, R.string.action_clk_cancel, null
            )
          }
        }, null, false)
    }
    return true
  }

  override fun process(event: OpenQuizEvent?): Boolean {
    // Builds a QUIZ action in place, with QUIZ as its only intermediate action, instead of taking
    // one from the user's state machine.
    val stateMachineActionTO = StateMachineActionTO()
    stateMachineActionTO.setAction(StateMachineActionEnum.QUIZ)
    val intermediateActions = ListTO<Any?>()
    intermediateActions.add(StateMachineActionEnum.QUIZ)
    stateMachineActionTO.setIntermediateActions(intermediateActions)
    activity.performStateMachineAction(stateMachineActionTO)
    return true
  }

  override fun process(event: ShowQuizPopupEvent): Boolean {
    val handler = activity.dialogsController?.quizHandler
    // The event's listeners pass straight to the quiz handler; a missing controller or handler
    // drops the event but still returns true.
    handler?.showQuizPopup(
      event.type, event.confirmBtnListener, event.cancelBtnListener)
    return true
  }

  override fun process(event: CreditCardRequestEvent): Boolean {
    // The event's own listener is used when present; otherwise a default one asks UserInfoLO for a
    // state-machine update whenever the verification data changes.
    CreditCardVerificationAction(
      activity,
      FifoUIEventPerformer(),
      event.objectListener ?:
      object : SimpleLiveObjectListener() {
        override fun dataChanged(liveObject: LiveObject) {
          UserInfoLO.getInstance(app2.registry).requestStateMachineUpdate()
        }
      }, event.creditCardId
    ).execute()
    return true
  }

  override fun process(event: OpenInAppBrowserEvent): Boolean {
    val fragment = DefaultWebFragment()
    fragment.arguments = DefaultWebFragment.prepareArguments(
      R.string.empty_string, event.url)
    activity.open(fragment)
    // After the browser fragment opens with an empty title resource, the base processor's handling
    // also runs, and its result is returned.
    return super.process(event)
  }

  override fun process(event: OpenLeverageSettingsEvent?): Boolean {
    val user = UserInfoLO.getInstance(app2.registry).userInfo
    // The leverage screen opens only after full registration; otherwise nothing happens, yet the
    // event is reported handled.
    if (user.isFullRegistrationCompleted) {
      activity.open(LeverageSettingsFragment())
    }
    return true
  }

  override fun process(event: OpenPositionRiskWarningEvent?): Boolean {
    activity.open(PositionRiskWarningFragment())
    return true
  }

  override fun process(event: OpenUrlEvent): Boolean {
    val url = event.link
    // An empty link, or one that fails Patterns.WEB_URL, starts nothing and makes the handler
    // return false.
    var canProcess = !TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches()
    if (canProcess) {
      val intent = Intent(Intent.ACTION_VIEW)
      // A link gets an explicit application/pdf type only when it ends in lowercase .pdf and some
      // app can handle PDFs; every other link is opened by URI alone.
      if (url.endsWith(".pdf") && Utils.hasPdfHandlerApp(activity)) {
        val uri: Uri = Uri.parse(url)
        intent.setDataAndType(uri, "application/pdf")
      } else {
        intent.data = Uri.parse(url)
      }
      activity.startActivity(intent)
    }
    return canProcess
  }

  override fun process(event: OpenManageWithdrawalEvent): Boolean {
    // The default tab is stored before the screen opens.
    activity.getDataHolder(ManageWithdrawalDataHolder::class.java).setDefaultTab(event.defaultTab)
    activity.openManageWithdrawalMethodsScreen()
    return true
  }

  override fun process(event: OpenMakeWithdrawalEvent?): Boolean {
    activity.openMakeWithdrawalMethodsScreen()
    return true
  }

  override fun process(event: OpenWithdrawalHistoryEvent?): Boolean {
    activity.openWithdrawalHistoryScreen()
    return true
  }

  override fun process(event: OpenContactUsEvent?): Boolean {
    activity.openContactUs()
    return true
  }

  override fun process(event: UpdateUserInfoRequestEvent?): Boolean {
    val userInfoLO = UserInfoLO.getInstance(app2.registry)
    // The wrapper listener is registered before the update is requested, so it is already
    // listening when the update comes back; a null event adds a null inner listener.
    userInfoLO.addLiveObjectListener(OneShotUserInfoListener(userInfoLO).addListener(event?.listener))
    userInfoLO.requestStateMachineUpdate()
    return true
  }

  override fun process(event: BonusOffersRequestEvent?): Boolean {
    // The listener removes itself on the first data change, so each request hands one response to
    // the activity. The current value must be a DepositUrlResponseTO, and a null live object makes
    // the cast throw.
    CosmosDepositUrlAction(
      activity, FifoUIEventPerformer(), DepositBonusRequestTypeEnum.DEPOSIT_BONUS,
      object : SimpleLiveObjectListener() {
        override fun dataChanged(liveObject: LiveObject?) {
          liveObject?.removeLiveObjectListener(this)
          activity.handleDepositBonus(liveObject?.current as DepositUrlResponseTO)
        }
      }
    ).execute()
    return true
  }

  override fun process(event: RateUsEvent): Boolean {
    val dialogsController = activity.dialogsController
    // success is false when there is no controller or rate-us handler; either way the event's
    // listener is told the outcome, and the handler returns true.
    val handler = if (dialogsController != null) dialogsController.rateUsHandler else null
    val success = if (handler != null) handler.showRateUsDialog(event.rateUsDialogType) else false
    event.getListener().onHandle(success, event)
    return true
  }

  // Elective professional

  override fun process(event: OpenElectiveProfessionalDescEvent?): Boolean {
    activity.open(ElectiveProfessionalDescFragment())
    return true
  }

  override fun process(event: OpenQuestionnaireEvent): Boolean {
    val dataHolder =
      DataHolderProvider.factory.getQuestionnaireDataHolder(app2)
    // Type and previous-button state are set on the shared holder before any screen opens, even
    // when the multiple-quizzes case ends up opening nothing.
    dataHolder.setType(event.type)
    dataHolder.changePrevBtnState(event.isPrevStepBtnEnabled())
    // For multiple quizzes, opening waits until the properties are ready. The questionnaire opens
    // only if multiple.quiz.enabled is on, the demo account counts as low-scored and the banner
    // action is DEMO_MULTIQUIZ_ELIGIBLE_QUIZ at that moment. The handler returns before this check
    // runs.
    if (event.getType() ===
      QuestionnaireTypeEnum.MULTIPLE_QUIZZES
    ) {
      val propertiesDataHolder =
        DataHolderProvider.factory.getPropertiesDataHolder(app2)
      propertiesDataHolder.addPropertiesReadyListener(
        object : PropertiesDataHolder.PropertiesReadyListener {
          override fun onReady() {
            if (propertiesDataHolder.isFeatureEnabled("multiple.quiz.enabled")) {
              val userInfo = UserInfoLO.getInstance(app2.registry).userInfo
              if (activity.isLowScoredAccount(AccountTypeEnum.DEMO_ACCOUNT)) {
                val action = userInfo.getStateMachine().getBannerAction()
                if (action.getAction() == StateMachineActionEnum.DEMO_MULTIQUIZ_ELIGIBLE_QUIZ) {
                  activity.open(QuestionnaireFragment())
                }
              }
            }
          }
        })
    } else {
      activity.open(QuestionnaireFragment())
    }
    return true
  }

  override fun process(event: OpenElectiveProfessionalLastPageEvent?): Boolean {
    activity.open(ElectiveProfessionalLastPageFragment())
    return true
  }

  override fun process(event: ShowcaseStartedEvent?): Boolean {
    // Consumes the start of a showcase without doing anything.
    return true
  }

  override fun process(event: AlertIndicatorClickEvent): Boolean {
    val instrument: InstrumentTO = event.instrument
    // Both branches open their fragment by posting an OpenFragmentEvent through the activity
    // instead of calling open directly.
    if (instrument.isAlertsConfigured) {
      val fragment = InstrumentAlertsFragment()
      val openFragmentEvent = OpenFragmentEvent(activity).setFragment(fragment)
      activity.onEvent(openFragmentEvent)
    } else {
      // The alert holder is cleared before the symbol is set, so the editor starts with only this
      // instrument.
      activity.getDataHolder(AlertDataHolder::class.java).clear()
      activity.getDataHolder(AlertDataHolder::class.java).setSymbol(instrument.symbol)
      val fragment = AlertEditorFragment()
      val openFragmentEvent = OpenFragmentEvent(activity).setFragment(fragment)
      activity.onEvent(openFragmentEvent)
    }
    return true
  }

  override fun process(event: OpenHomeScreenEvent?): Boolean {
    val manager = activity.stackManager
    if (manager != null) {
      // A null stack manager makes this a no-op.
      manager.showFragment("default")
    }
    return true
  }

  override fun process(event: OpenFragmentEvent): Boolean {
    // When the event asks to close the menu, the home screen is requested first and the fragment
    // is opened after it.
    if (event.closeMenu()) {
      activity.onEvent(OpenHomeScreenEvent(activity))
    }

    val fragment: GenericFragment = event.fragment
    activity.open(fragment)
    return true
  }

  override fun process(event: FetchCompanyLocalizationsEvent): Boolean {
    GetLocalizationsAction(app2).withParseFinishListener(event.getListener()).execute()
    return true
  }

  override fun process(event: FetchCommentariesFeedEvent): Boolean {
    activity.fetchCommentaryList(event.getPeriod())
    return true
  }

  override fun process(event: FetchNewsFeedEvent): Boolean {
    activity.fetchNewsList(event.getPeriod())
    return true
  }

  override fun process(event: MultipleQuizzesPopupEvent?): Boolean {
    val handler =
      activity.dialogsController?.multipleQuizHandler
    handler?.showMultipleQuizDialog(event)
    return true
  }

  override fun process(event: GetPlatformSettingsEvent): Boolean {
    val settingsNames = event.settingNames
    activity.fetchPlatformSettings(event.liveObjectListener, settingsNames)
    return true
  }

  override fun process(event: UpdateUserSettingEvent): Boolean {
    UpdatePlatformSettingsAction(
      activity,
      object : MultiLiveObjectListener() {
        // Any setting change refreshes the state machine, and the event's own listener is added to
        // the same multi-listener, so it is notified too.
        override fun dataChangedImpl(lo: LiveObject) {
          UserInfoLO.getInstance(app2.registry).requestStateMachineUpdate()
        }
      }.addListener(event.liveObjectListener)
    )
      .addSettingUpdate(event.key, event.value)
      .execute()
    return true
  }

  override fun process(event: FetchDepositAmountsEvent): Boolean {
    val userInfoResponse = UserInfoLO.getInstance(app2.registry).userInfo
    // When deposits are disabled, nothing is fetched and the holder is left as it is. Otherwise
    // the amounts holder is marked not up to date right after the request starts, and the listener
    // wraps the holder along with the event's listener.
    if (userInfoResponse.isDepositEnabled) {
      val depositAmountsDataHolder =
        DataHolderProvider.factory.getDepositAmountsDataHolder(app2)
      DepositAmountsAction(
        app2.applicationContext,
        null,
        DepositAmountsListener(depositAmountsDataHolder).addListener(event.listener)
      )
        .execute()
      depositAmountsDataHolder.setUpToDate(false)
    }
    return true
  }

  override fun process(event: FetchDepositBonusesEvent): Boolean {
    val listener = event.listener
    activity.fetchDepositBonus(listener)
    return true
  }

  override fun process(event: FetchManageAccountsDataEvent): Boolean {
    val multiLOListener = event.listener
    activity.fetchManageAccountsData(multiLOListener)
    return true
  }

  override fun process(event: PendingBonusRequestEvent): Boolean {
    // Without a forced request, only the pending-bonus banner's visibility is rechecked from data
    // already held.
    if (!event.isForceRequestBonuses) {
      DataHolderProvider.factory.getCosmosBannerDataHolder(app2).checkPendingBonusBannerVisibility()
      return true
    }
    val userInfo = UserInfoLO.getInstance(app2.registry).userInfo
    // A forced request is sent only when the bonus configuration is non-empty; a null
    // configuration throws at the !!.
    if (userInfo.getBonusConfiguration()!!.size() != 0) {
      PendingBonusesRequestAction(
        AndroidActionData(activity, FifoUIEventPerformer()),
        object : SimpleLiveObjectListener() {

          override fun dataChanged(liveObject: LiveObject?) {
            // The listener removes itself and resets the live object's session before storing the
            // response in the banner holder, so each request stores one response.
            liveObject?.removeLiveObjectListener(this)
            liveObject?.resetSession()
            val response = liveObject?.current as BonusesProgressResponse
            DataHolderProvider.factory.getCosmosBannerDataHolder(app2).pendingBonusResponse = response
          }
        })
        .execute()
    }

    return true
  }

  override fun process(event: CheckLiveChatGroupEvent): Boolean {
    // Runs the live chat check for the event's group id, reporting to the event's listener.
    LiveChatAction(
      AndroidActionData(
        activity, FifoUIEventPerformer()
      ), event.listener
    )
      .withGroupId(event.groupId)
      .execute()
    return true
  }

}

/*
 * Turns UI events raised on the hosting activity into concrete actions. Each `process` overload
 * handles one event type. It opens a screen by putting a `ConnectorTarget` name under
 * "default_fragment_key" and calling `openFragment`, shows a popup through a `dialogsController`
 * handler, starts an intent, or dispatches a follow-up event through `activity.eventDispatcher`.
 * Handlers chain into each other. A demo banner click leads to a "switch to real" dialog that
 * fires a forced `SwitchAccountRequestedEvent`. A deposit request can go out as
 * `DepositUrlRequestEvent` and come back as `DepositRequestedEvent` carrying a URL. Shared state
 * lives on the activity and app (progress dialog, `isSwitchingAccounts`, `loginInfo`) and in
 * holders obtained from `DataHolderProvider`.
 */
package ua.gartevan.cosmos.events

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.fenvetro.dxmarket.client.application.ApplicationStateHolder
import com.fenvetro.dxmarket.client.application.ApplicationStateListener
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderRequest
import com.fenvetro.dxmarket.client.ui.generic.event.common.OpenURLEvent
import com.fenvetro.dxmarket.client.ui.order.editor.event.OrderEditorFinishEvent
import com.fenvetro.dxmarket.client.ui.quote.details.FullscreenChartDataHolder
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmarket.client.util.Utils
import com.fenvetro.dxmobile.cosmos.CosmosDynamicRegistrationActivity
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum
import com.fenvetro.dxmobile.cosmos.common.account.PropertiesDataHolder
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenFullRegistrationEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuestionnaireEvent
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuizEvent
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.OpenCreditCardVerificationEvent
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.OpenSmsVerificationEvent
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent
import com.fenvetro.dxmobile.cosmos.common.docs.event.OpenUploadDocumentEvent
import com.fenvetro.dxmobile.cosmos.common.entity.BonusType
import com.fenvetro.dxmobile.cosmos.common.event.OpenInAppBrowserEvent
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils
import com.fenvetro.dxmobile.cosmos.dialogs.enums.DialogType
import com.fenvetro.dxmobile.cosmos.events.OpenUrlEvent
import com.fenvetro.dxmobile.cosmos.events.RateUsEvent
import com.fenvetro.dxmobile.cosmos.ui.bonus.PendingBonusRequestEvent
import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressDialog
import com.fenvetro.dxmobile.cosmos.ui.deposit.CosmosDepositUrlAction
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.DepositUrlRequestEvent
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.FirstDepositBonusEvent
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.OpenCustomAmountFragmentEvent
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.OpenFirstDepositCysecEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BannerClickedEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BannerDemoScreenClickedEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BannerVerifyCreditCardClickedEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.CheckVerifyAccountEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.MultipleQuizzesPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowMCPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowNoDepositPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowPreRegistrationPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowQuizPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowcaseFinishedEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent
import com.fenvetro.dxmobile.cosmos.ui.sm.StateMachineActionContext
import com.fenvetro.dxmobile.cosmos.util.AccountUtils
import com.fenvetro.dxmobile.cosmos.util.CosmosActions
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.fenvetro.dxmobile.cosmos.util.SwitchServerDataHolder
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlResponseTO
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireTypeEnum
import com.fenvetro.dxmobile.markets.api.quiz.QuizStatusEnum
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.api.LongDecimal
import com.fenvetro.mobtr.model.LiveObject

import app.resources.StringResourceIds

import kotlinx.coroutines.launch

import ua.gartevan.cosmos.base.CosmosTransportActivity
import ua.gartevan.cosmos.old.features.connectors.ConnectorTarget
import ua.gartevan.cosmos.utils.DataHolderProvider

/**
 * Bound to one activity and reads all state from it and its app. It overrides only the events it
 * handles and inherits the rest from `NoOpEventProcessor`. Most overloads return true
 * unconditionally; the exceptions return a dialog result or false for null or unsupported input.
 */
class CosmosEventProcessor(val activity: CosmosTransportActivity) : NoOpEventProcessor() {
    override fun process(event: SwitchAccountRequestedEvent): Boolean {
        // A demo user whose medium-score caution was rejected may not switch. The event is
        // reported as handled, but nothing happens.
        if (!activity.isRealAccount && AccountUtils.isMediumScoreCautionRejected(activity.app)) {
            return true
        }
        var success = true
        // `!= true` also counts a null `stackManager` as "not at root", so `showRoot` runs in that
        // case too.
        if (activity.stackManager?.isRootFragment != true) {
            activity.showRoot()
        }

        val realAccount = activity.isRealAccount
        // `realAccount` is read before any switch, so analytics records the account type being
        // left.
        activity.app.vendorFactory.analyticsManager.trackSwitchAccount(realAccount)

        // The trading account id is filled only when it is empty, and it is set to the opposite
        // side. For example, while on a real account the demo platform account id is stored.
        if (TextUtils.isEmpty(activity.app.loginInfo.tradingAccountId)) {
            activity.app.loginInfo.tradingAccountId = if (realAccount)
                activity.baseDataRepository.getAccount().accounts?.demoTradingPlatformAccountId
            else
                activity.baseDataRepository.getAccount().accounts?.realTradingPlatformAccountId
        }

        // Any forced action (DEMO or REAL) switches at once without a confirmation dialog. The
        // first `SwitchServerDataHolder` argument is true only for DEMO; the second mirrors
        // `isForceConnectRequired`.
        if (event?.forceSwitchAction != SwitchAccountRequestedEvent.ForceSwitchAction.NONE) {
            activity.switchAccount(SwitchServerDataHolder(
                event?.forceSwitchAction == SwitchAccountRequestedEvent.ForceSwitchAction.DEMO,
                event != null &&
                        event.isForceConnectRequired))

            // If a progress dialog exists, it is shown as a blocker through the fullscreen chart
            // holder. Its dismissal clears `isSwitchingAccounts`.
            if (activity.progress != null) {
                DataHolderProvider.getFullscreenChartDataHolder(activity.app)
                    .showAndRegisterAsBlocker(activity.progress, DialogInterface.OnDismissListener {
                        activity.isSwitchingAccounts = false
                    })
            }

        } else {
            // Without a forced action, a low-scored real account gets the low-score dialog instead
            // of the confirmation. Whichever dialog is shown, its boolean result becomes this
            // method's return value.
            if (activity.isLowScoredAccount(AccountTypeEnum.REAL_ACCOUNT)) {
                success = activity.showLowScoredDialog()
            } else {
                // The message points to the other side: a real user is asked to switch to demo and
                // a demo user to real. The supplied listener reports the click as a DEFAULT
                // negative click to the controller's `dialogClickListener`. If the controller or
                // that listener is null, the click goes no further.
                success = activity.showSwitchAccountDialog(realAccount,
                    StringResourceIds.confirm,
                    if (realAccount) StringResourceIds.switch_to_demo_message else StringResourceIds.switch_to_real_message,
                    StringResourceIds.yes,
                    DialogInterface.OnClickListener { dialog, _ ->
                        val dialogsController = activity.dialogsController
                        if (dialogsController != null) {
                            val listener = dialogsController.dialogClickListener
                            if (listener != null) {
                                listener.onNegativeButtonClicked(dialog, DialogType.DEFAULT)
                            }
                        }
                    })
            }
        }
        return success
    }

    /**
     * The event's contents are not read. It only selects the SMS verification screen.
     */
    override fun process(event: OpenSmsVerificationEvent): Boolean {
        val bundle = Bundle()
        bundle.putString("default_fragment_key", ConnectorTarget.SIGN_UP_SMS_VERIFICATION.name)
        activity.openFragment(bundle)
        return true
    }

    override fun process(event: BannerClickedEvent): Boolean {
        // A FULL_REGISTRATION banner only logs analytics and shows the pre-registration popup with
        // BANNER_CLICK type. The subcategory depends on whether the user is in a bonus-restricted
        // country.
        val action = event?.action?.action
        if (action == StateMachineActionEnum.FULL_REGISTRATION) {
            if (activity.baseDataRepository.getUserInfo().isInBonusRestrictedCountries) {
                activity.app.vendorFactory.analyticsManager.trackEventsHubEvent(
                        StringResourceIds.onBoardFlow_category,
                        StringResourceIds.bannerCompleteRegistrationNonElig_subCategory,
                        StringResourceIds.action_clk_banner, null as String?
                )
            } else {
                activity.app.vendorFactory.analyticsManager.trackEventsHubEvent(
                        StringResourceIds.onBoardFlow_category,
                        StringResourceIds.bannerCompleteRegistration_subCategory,
                        StringResourceIds.action_clk_banner, null as String?
                )
            }
            val eventToOpenRegistrationPopup: UIEvent =
                    ShowPreRegistrationPopupEvent(activity, ShowPreRegistrationPopupEvent.PopupType.BANNER_CLICK)
            activity.eventDispatcher?.onEvent(eventToOpenRegistrationPopup)
        } else {
            val demoAction = event?.action?.action
            // DEPOSIT_BONUS on a demo account is handed to the demo banner handler and returns
            // early. On a real account it falls through to the state machine path below.
            if (demoAction == StateMachineActionEnum.DEPOSIT_BONUS) {
                val isDemo = activity.app.loginInfo.currentCredentials.accountType == AccountTypeEnum.DEMO_ACCOUNT
                if (isDemo) {
                    val eventToOpenDemoPopup: UIEvent =
                            BannerDemoScreenClickedEvent(activity, event?.action)
                    activity.eventDispatcher?.onEvent(eventToOpenDemoPopup)
                    return true
                }
            }
            val quizAction = event?.action?.action
            val userInfo = activity.baseDataRepository.getUserInfo()
            // A QUIZ banner after a failed quiz is ignored. Every other action, including
            // DEPOSIT_BONUS on a real account, is run through the state machine.
            val isQuizWereFailed = quizAction == StateMachineActionEnum.QUIZ &&
                    userInfo.quizStatus == QuizStatusEnum.FAILED
            if (!isQuizWereFailed) {
                val action1 = event?.action
                // `!!` requires a non-null action here. The context builds the deposit event with
                // its bonus flag set to true exactly when the user's bonus map is not empty.
                activity.performStateMachineAction(action1!!, object : StateMachineActionContext() {
                    override fun prepareDepositEvent(): UIEvent {
                        return DepositRequestedEvent(activity, !BonusUtils.isBonusMapEmpty(activity.baseDataRepository.getUserInfo()))
                    }
                })
            }
        }
        return true
    }

    override fun process(event: FirstDepositBonusEvent): Boolean {
        // The first-deposit screen opens only when deposits are enabled for the user; otherwise
        // the forbidden dialog is shown.
        if (activity.baseDataRepository.getUserInfo().isDepositEnabled) {
            val bundle = Bundle()
            bundle.putString("default_fragment_key", ConnectorTarget.FIRST_DEPOSIT.name)
            activity.openFragment(bundle)
        } else {
            activity.showDepositForbiddenDialog()
        }
        return true
    }


    override fun process(event: ShowcaseFinishedEvent): Boolean {
        // Finishing the showcase is the point where a pending deep link is checked.
        activity.checkDeepLink()
        return true
    }

    override fun process(event: BannerVerifyCreditCardClickedEvent): Boolean {
        // Resets the document id on the documents holder before opening card verification, exactly
        // as the `OpenCreditCardVerificationEvent` handler does.
        val docHolder = DataHolderProvider.getDocumentsDataHolder(activity.app)
        docHolder.setDocumentId("")
        val bundle = Bundle()
        bundle.putString("default_fragment_key", ConnectorTarget.CREDIT_CARD_VERIFICATION.name)
        activity.openFragment(bundle)
        return true
    }

    override fun process(event: ShowMCPopupEvent): Boolean {
        // Returns true only when the event dialog handler exists and `showMCPopup` reports true.
        return activity.eventDialogHandler?.showMCPopup(0L) == true
    }

    override fun process(event: BannerDemoScreenClickedEvent): Boolean {
        val action = event?.action
        val account = activity.app.account
        val userInfo = activity.baseDataRepository.getUserInfo()
        // Every branch below either assigns all four values or returns. The documents-expired,
        // going-to-expire and multi-quiz branches assign nulls and dispatch their event at once,
        // so the dialog block at the end is skipped for them.
        val eventToStartAfterSwitchingAccount: AbstractUIEvent?
        val dialogTitle: String?
        var dialogMsg: CharSequence?
        val dialogPositiveButton: String?
        val bonusConfig = userInfo.bonusMap?.bonusConfiguration

        // After the switch, the follow-up is the LOGIN pre-registration popup. The body is always
        // the bonus text; only the analytics subcategory depends on whether the full-registration
        // bonus is active.
        if (action != null && action.action == StateMachineActionEnum.DEMO_FULL_REGISTRATION) {
            dialogTitle = activity.getString(StringResourceIds.switch_to_real_full_reg_popup_title)
            dialogPositiveButton = activity.getString(StringResourceIds.switch_to_real_full_reg_popup_button)
            eventToStartAfterSwitchingAccount = ShowPreRegistrationPopupEvent(activity, ShowPreRegistrationPopupEvent.PopupType.LOGIN)

            if (BonusUtils.isBonusActive(bonusConfig, BonusType.FULL_REGISTRATION_BONUS)) {
                activity.app.vendorFactory.analyticsManager.trackEventsHubEvent(
                        StringResourceIds.onBoardFlow_category,
                        StringResourceIds.demoCompleteRegBanner_subCategory,
                        StringResourceIds.action_clk_banner, null as String?
                )
            } else {
                activity.app.vendorFactory.analyticsManager.trackEventsHubEvent(
                        StringResourceIds.onBoardFlow_category,
                        StringResourceIds.demoCompleteRegBannerNonElig_subCategory,
                        StringResourceIds.action_clk_banner, null as String?
                )
            }
            dialogMsg = activity.getString(StringResourceIds.switch_to_real_full_reg_popup_bonus_body)
        } else if (action != null &&
            (action.action == StateMachineActionEnum.DEMO_DEPOSIT ||
                action.action == StateMachineActionEnum.DEMO_DEPOSIT_BONUS)) {
            dialogTitle = activity.getString(StringResourceIds.switch_to_real_deposit_popup_title)
            dialogPositiveButton = activity.getString(StringResourceIds.switch_to_real_deposit_popup_button)
            // Both the message wording and the follow-up deposit event's bonus flag follow whether
            // the bonus map is empty.
            dialogMsg = if (BonusUtils.isBonusMapEmpty(userInfo))
                activity.getString(StringResourceIds.switch_to_real_deposit_popup_body) else
                activity.getString(StringResourceIds.switch_to_real_deposit_popup_bonus_body)
            eventToStartAfterSwitchingAccount = DepositRequestedEvent(activity, !BonusUtils.isBonusMapEmpty(userInfo))

            // DEMO_DEPOSIT is logged under demoDepositBanner and DEMO_DEPOSIT_BONUS under
            // demoDepositBannerNonElig.
            activity.app.vendorFactory.analyticsManager.trackEventsHubEvent(
                StringResourceIds.onBoardFlow_category,
                (if (action.action == StateMachineActionEnum.DEMO_DEPOSIT)
                    StringResourceIds.demoDepositBanner_subCategory else StringResourceIds.demoDepositBannerNonElig_subCategory),
                StringResourceIds.action_clk_banner, null as String?
            )
        } else if (action != null && (action.action == StateMachineActionEnum.DEMO_VERIFY_ACCOUNT ||
                action.action == StateMachineActionEnum.DEMO_CREDIT_CARD_VERIFY ||
                action.action == StateMachineActionEnum.DEMO_VERIFY_ACCOUNT_BONUS)) {
            dialogTitle = activity.getString(StringResourceIds.switch_to_real_verify_account_popup_title)
            dialogPositiveButton = activity.getString(StringResourceIds.switch_to_real_verify_account_popup_button)
            // The bonus wording needs both the ID and residence bonuses to be active. The shown
            // amount is the sum of both converted amounts, turned into text, parsed as
            // `LongDecimal` and formatted in account currency. For example, converted amounts 10
            // and 15 show as the formatted value of 25.
            if (BonusUtils.isBonusActive(bonusConfig, BonusType.VERIFIED_ID_BONUS) &&
                BonusUtils.isBonusActive(bonusConfig, BonusType.VERIFIED_RESIDENCE_BONUS)) {
                activity.app.vendorFactory.analyticsManager.trackEventsHubEvent(
                    StringResourceIds.onBoardFlow_category,
                    StringResourceIds.demoVerifyAccountBanner_subCategory,
                    StringResourceIds.action_clk_banner, null as String?
                )
                dialogMsg = activity.getString(StringResourceIds.switch_to_real_verify_account_popup_bonus_body, account.formatCurrency(
                    LongDecimal.parse((CosmosUtils.cashConverter(BonusUtils.getBonusAmount(bonusConfig, BonusType.VERIFIED_ID_BONUS)) +
                        CosmosUtils.cashConverter(BonusUtils.getBonusAmount(bonusConfig, BonusType.VERIFIED_RESIDENCE_BONUS))).toString()
                    )))
            } else {
                // DEMO_VERIFY_ACCOUNT logs the NonElig verify-account subcategory. The other two
                // actions log the credit card subcategory.
                activity.app.vendorFactory.analyticsManager.trackEventsHubEvent(
                    StringResourceIds.onBoardFlow_category,
                    (if (action.action == StateMachineActionEnum.DEMO_VERIFY_ACCOUNT) StringResourceIds.demoVerifyAccountBannerNonElig_subCategory else StringResourceIds.demoVerifyCreditCardBanner_subCategory),
                    StringResourceIds.action_clk_banner, null as String?
                )
                dialogMsg = activity.getString(StringResourceIds.switch_to_real_verify_account_popup_body)
            }
            // Only DEMO_CREDIT_CARD_VERIFY leads to card verification after the switch; both
            // verify-account actions lead to document upload.
            eventToStartAfterSwitchingAccount = if (action.action == StateMachineActionEnum.DEMO_CREDIT_CARD_VERIFY)
                    OpenCreditCardVerificationEvent(activity) else OpenUploadDocumentEvent(activity)

        } else if (action != null && action.action == StateMachineActionEnum.DEMO_SMS_VERIFICATION) {
            dialogTitle = activity.getString(StringResourceIds.switch_to_real_verify_your_phone_popup_title)
            // The SMS bonus body, with the formatted bonus amount, is used only when the SMS
            // verification bonus is active. The button reuses the verify-account label.
            dialogMsg = if (!BonusUtils.isBonusActive(bonusConfig, BonusType.SMS_VERIFICATION_BONUS))
                    activity.getString(StringResourceIds.switch_to_real_verify_your_phone_popup_body) else
                    activity.getString(StringResourceIds.switch_to_real_verify_your_phone_popup_bonus_body, account.formatCurrency(
                            BonusUtils.getBonusAmount(bonusConfig, BonusType.SMS_VERIFICATION_BONUS)
                    ))
            dialogPositiveButton = activity.getString(StringResourceIds.switch_to_real_verify_account_popup_button)
            eventToStartAfterSwitchingAccount = OpenSmsVerificationEvent(activity)
        } else if (action != null && action.action == StateMachineActionEnum.DEMO_QUIZ) {
            dialogTitle = activity.getString(StringResourceIds.quiz_popup_after_login_title)
            dialogMsg = activity.getString(StringResourceIds.quiz_popup_after_login_message)
            dialogPositiveButton = activity.getString(StringResourceIds.quiz_popup_after_login_btn)
            eventToStartAfterSwitchingAccount = OpenQuizEvent(activity)
        } else if (action != null && action.action == StateMachineActionEnum.DEMO_QUIZ_FAILED) {
            dialogTitle = activity.getString(StringResourceIds.quiz_popup_login_retake_quiz_title)
            dialogPositiveButton = activity.getString(StringResourceIds.switch_to_real)
            // No follow-up event is stored for a failed quiz, so the dialog only switches the
            // account.
            eventToStartAfterSwitchingAccount = null
            // The second part of the message always includes the demo info popup amount. The
            // full-registration bonus amount is added only when that bonus is active.
            if (BonusUtils.isBonusActive(bonusConfig, BonusType.FULL_REGISTRATION_BONUS)) {
                dialogMsg = activity.getString(StringResourceIds.quiz_incomplete_message_second,
                    account.formatCurrency(BonusUtils.getBonusAmount(bonusConfig, BonusType.FULL_REGISTRATION_BONUS)),
                    DataHolderProvider.getDemoInfoPopupDataHolder(activity.app).amount)
            } else {
                dialogMsg = activity.getString(StringResourceIds.quiz_incomplete_message_second_no_bonus,
                    DataHolderProvider.getDemoInfoPopupDataHolder(activity.app).amount)
            }
            // The final message is the localized first part rendered from HTML, a blank line, then
            // the second part built above.
            dialogMsg = TextUtils.concat(Utils.fromHtml(activity.app.localizationService.quizIncompleteMessageFirst),
                "\n\n", dialogMsg)
        } else if (action != null && action.action == StateMachineActionEnum.DEMO_DOCUMENTS_EXPIRED) {
            // The dialog texts stay null, so no switch dialog appears. The verification check is
            // dispatched right away on the current account.
            dialogTitle = null
            dialogMsg = null
            dialogPositiveButton = null
            eventToStartAfterSwitchingAccount = null
            activity.eventDispatcher?.onEvent(CheckVerifyAccountEvent(activity, CheckVerifyAccountEvent.CheckType.DOCUMENTS_EXPIRED))
        } else if (action != null && action.action == StateMachineActionEnum.DEMO_DOCUMENTS_GOING_TO_EXPIRE) {
            dialogTitle = null
            dialogMsg = null
            dialogPositiveButton = null
            eventToStartAfterSwitchingAccount = null
            activity.eventDispatcher?.onEvent(CheckVerifyAccountEvent(activity, CheckVerifyAccountEvent.CheckType.DEMO_DOCUMENTS_GOING_TO_EXPIRE))
        } else if (action != null && action.action == StateMachineActionEnum.DEMO_MULTIQUIZ_ELIGIBLE_QUIZ) {
            // The questionnaire is opened directly as MULTIPLE_QUIZZES with its previous-step
            // button enabled.
            dialogTitle = null
            dialogMsg = null
            dialogPositiveButton = null
            activity.eventDispatcher?.onEvent(OpenQuestionnaireEvent(activity, QuestionnaireTypeEnum.MULTIPLE_QUIZZES, true))
            eventToStartAfterSwitchingAccount = null
        } else {
            // Null actions and any other action are acknowledged without doing anything.
            return true
        }

        // The dialog needs a non-empty title, message and button. The follow-up event is stored on
        // the app before the dialog is shown. The positive button fires a REAL-forced switch,
        // which takes the immediate path in the `SwitchAccountRequestedEvent` handler.
        if (!TextUtils.isEmpty(dialogTitle) && !TextUtils.isEmpty(dialogMsg) && !TextUtils.isEmpty(dialogPositiveButton)) {
            activity.app.setPostSwitchAccountEvent(eventToStartAfterSwitchingAccount)
            activity.app.vendorFactory.newDefaultMessageDisplayer(activity).showMessage(dialogTitle, dialogMsg, dialogPositiveButton,
                activity.getString(StringResourceIds.cancel), DialogInterface.OnClickListener { _, _ ->
                    activity.eventDispatcher?.onEvent(SwitchAccountRequestedEvent(activity, SwitchAccountRequestedEvent.ForceSwitchAction.REAL))
                },
                null, null, true)
        }

        return true
    }

    override fun process(event: OpenFirstDepositCysecEvent): Boolean {
        val bundle = Bundle()
        bundle.putString("default_fragment_key", ConnectorTarget.FIRST_DEPOSIT_CYSEC.name)
        activity.openFragment(bundle)
        return true
    }

    override fun process(event: CheckVerifyAccountEvent): Boolean {
        // True only when the verify-account handler exists and reports that the popup was shown.
        return activity.dialogsController?.verifyAccountHandler != null &&
                activity.dialogsController?.verifyAccountHandler
                        ?.showVerificationPopup(event?.type) == true
    }

    override fun process(event: ShowPreRegistrationPopupEvent): Boolean {
        // In a standalone app no popup is shown, but the event still counts as handled.
        if (!activity.app.isStandaloneApp && activity.dialogsController?.registrationHandler != null) {
            activity.dialogsController?.registrationHandler?.showPreRegistrationPopup(event?.type,
                    event?.positiveClickListener)
        }
        return true
    }

    override fun process(event: ShowNoDepositPopupEvent): Boolean {
        if (activity.dialogsController?.depositHandler != null) {
            activity.dialogsController?.depositHandler?.showNoDepositPopup(event?.type)
        }
        return true
    }

    override fun process(event: PendingBonusRequestEvent): Boolean {
        // A null event or one without the force flag only re-evaluates pending-bonus banner
        // visibility from data already held.
        if (event == null || !event.isForceRequestBonuses) {
            DataHolderProvider.getCosmosBannerDataHolder(activity.app).checkPendingBonusBannerVisibility()
            return true
        }

        // Request fresh bonuses from server before updating pending bonus and banner
        if (!activity.baseDataRepository.getUserInfo().bonusConfiguration.keySet().isEmpty()) {
            activity.lifecycleScope.launch {
                val cosmosBannerDataHolder =
                        DataHolderProvider.getCosmosBannerDataHolder(activity.app)
                cosmosBannerDataHolder.setPendingBonusResponse(activity.baseDataRepository.fetchBonusesProgress())
            }
        }
        return true
    }


    override fun process(event: DepositUrlRequestEvent): Boolean {
        // The progress dialog is created lazily as non-cancelable and reused while the activity
        // still holds it.
        if (activity.progress == null) {
            activity.progress = CosmosProgressDialog(activity)
            activity.progress?.setMessage(activity.getString(StringResourceIds.please_wait))
            activity.progress?.setCancelable(false)
        }
        // Dismissal drops the activity's reference, so the next request builds a fresh dialog.
        val dismissListener = DialogInterface.OnDismissListener {
            activity.progress = null
        }


        // The request carries the optional amount, bonus-approval flag and trading account id. Its
        // listener drives the progress UI: "not up to date" shows the dialog as a blocker, and
        // "inactive" dismisses it.
        val action = CosmosDepositUrlAction(
            activity,
            FifoUIEventPerformer(), event?.openAmount, event != null && event.isBonusApproval, event?.tradingAccountId,
            object : SimpleLiveObjectListener() {
                override fun becomeInactive(liveObject: LiveObject?) {
                    activity.dismissProgress()
                }

                override fun becomeNotUpToDate(liveObject: LiveObject?) {
                    DataHolderProvider.getFullscreenChartDataHolder(activity.app).showAndRegisterAsBlocker(activity.progress, dismissListener)
                }

                override fun dataChanged(liveObject: LiveObject?) {
                    // A non-empty returned URL goes back through DepositRequestedEvent. With deposit
                    // enabled, that handler skips every screen branch. It opens the deposit page on
                    // a real account, or the switch dialog on demo.
                    val response = liveObject?.current as DepositUrlResponseTO
                    // With an empty URL nothing is dispatched; the progress dialog is left to
                    // `becomeInactive`.
                    if (!TextUtils.isEmpty(response.depositUrl)) {
                        activity.eventDispatcher?.onEvent(DepositRequestedEvent(activity, response.depositUrl))
                    }
                }
            })

        // Runs the request on the first transition to a connected net state, then unregisters
        // itself so it runs only once.
        val stateListener = object : ApplicationStateListener {
            override fun stateChanged(oldState: Int, newState: Int) {
                if (ApplicationStateHolder.getNetState(newState) == ApplicationStateHolder.NET_CONNECTED) {
                    action.execute()
                    activity.app.state.removeStateListener(this)
                }
            }
        }

        // When already connected, the request runs at once. Otherwise it waits for connectivity,
        // and the lifecycle observer removes the waiting listener on ON_DESTROY.
        if (activity.app.state.currentNetState == ApplicationStateHolder.NET_CONNECTED) {
            action.execute()
        } else {
            activity.app.state.addStateListener(stateListener)
            activity.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, lifecycleEvent: Lifecycle.Event) {
                    if (lifecycleEvent == Lifecycle.Event.ON_DESTROY) {
                        activity.app.state.removeStateListener(stateListener)
                    }
                }
            })
        }

        return true
    }

    override fun process(event: OpenQuizEvent): Boolean {
        // Builds a QUIZ state machine action whose only intermediate action is QUIZ, then runs it
        // through the activity.
        val action = StateMachineActionTO()
        action.action = StateMachineActionEnum.QUIZ
        val intermediate = ListTO<StateMachineActionEnum>()
        intermediate.add(StateMachineActionEnum.QUIZ)
        action.intermediateActions = intermediate
        activity.performStateMachineAction(action)
        return true
    }

    override fun process(event: ShowQuizPopupEvent): Boolean {
        if (activity.dialogsController?.quizHandler != null) {
            activity.dialogsController?.quizHandler?.showQuizPopup(event?.type,
                    event?.confirmBtnListener, event?.cancelBtnListener)
        }
        return true
    }

    override fun process(event: OpenUrlEvent): Boolean {
        // Hands the link to whatever app handles ACTION_VIEW for that URI.
        val sendUrlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(event?.link))
        activity.startActivity(sendUrlIntent)
        return true
    }

    override fun process(event: RateUsEvent): Boolean {
        val dialogsController = activity.dialogsController
        val rateUsHandler = dialogsController?.rateUsHandler

        // `shown` is false when the controller or handler is missing. The event's listener, if
        // any, gets the outcome, but the method returns true either way.
        val shown = dialogsController != null && rateUsHandler != null && rateUsHandler.showRateUsDialog(event?.rateUsDialogType)
        if (event != null && event.listener != null) {
            event.listener.onHandle(shown, event)
        }
        return true
    }

    override fun process(event: OpenQuestionnaireEvent): Boolean {
        // The type and previous-button state are stored before any screen opens. A null event
        // stores a null type and disables the button.
        val qdh = DataHolderProvider.getQuestionnaireDataHolder(activity.app)
        qdh.setType(event?.type)
        qdh.changePrevBtnState(event != null && event.isPrevStepBtnEnabled)
        // For MULTIPLE_QUIZZES, opening waits until properties are ready. The questionnaire opens
        // only when "multiple.quiz.enabled" is on, the account is low-scored for demo, and the
        // banner action is DEMO_MULTIQUIZ_ELIGIBLE_QUIZ; otherwise nothing opens. All other types
        // open immediately.
        if (event != null && event.type == QuestionnaireTypeEnum.MULTIPLE_QUIZZES) {
            val propertiesDataHolder = DataHolderProvider.getPropertiesDataHolder(activity.app)
            propertiesDataHolder.addPropertiesReadyListener(object : PropertiesDataHolder.PropertiesReadyListener {
                override fun onReady() {
                    if (propertiesDataHolder.isFeatureEnabled("multiple.quiz.enabled")) {
                        if (activity.isLowScoredAccount(AccountTypeEnum.DEMO_ACCOUNT)) {
                            val stateMachine = activity.baseDataRepository.getUserInfo().stateMachine
                            val newAction = stateMachine.bannerAction
                            if (newAction.action == StateMachineActionEnum.DEMO_MULTIQUIZ_ELIGIBLE_QUIZ) {
                                Bundle().putString("default_fragment_key", ConnectorTarget.DEPOSIT_AMOUNTS.name)

                                activity.openFragment(bundleOf(
                                    "default_fragment_key" to ConnectorTarget.QUESTIONNAIRE.name))
                            }
                        }
                    }
                }
            })
        } else {
            activity.openFragment(bundleOf(
                "default_fragment_key" to ConnectorTarget.QUESTIONNAIRE.name))
        }
        return true
    }

    override fun process(event: MultipleQuizzesPopupEvent): Boolean {
        if (activity.dialogsController?.multipleQuizHandler != null) {
            activity.dialogsController?.multipleQuizHandler?.showMultipleQuizDialog(event)
        }
        return true
    }

    override fun process(event: OpenFullRegistrationEvent): Boolean {
        // When the dynamic registration flag is on, it overrides the event's flags. The
        // registration activity is started for a result with `REQUEST_PERFORM_SM_ACTION`.
        if (DataHolderProvider.getPropertiesDataHolder(activity.app).isFeatureEnabled(
            "dynamic.registration.enabled")) {
            val intent = Intent(activity, CosmosDynamicRegistrationActivity::class.java)
            activity.startActivityForResult(
                intent,
                CosmosActions.REQUEST_PERFORM_SM_ACTION
            )
            return true
        }
        // `isAutoCreate` is checked before `isIntermediate`, so it wins when both are set. With
        // neither flag set, the full registration screen opens.
        if (event != null && event.isAutoCreate) {
            activity.startFullRegistrationProcess()
        } else if (event != null && event.isIntermediate) {
            activity.startStateMachineIntermediateActivity()
        } else {
            val bundle = Bundle()
            bundle.putString("default_fragment_key", ConnectorTarget.FULL_REGISTRATION.name)
            activity.openFragment(bundle)
            return true
        }
        return true
    }

    override fun process(event: OpenUploadDocumentEvent): Boolean {
        // Every open of the upload screen is logged as a verification center display.
        activity.app.vendorFactory.analyticsManager.trackEventsHubEvent(
                StringResourceIds.onBoardFlow_category,
                StringResourceIds.verificationCenter_subCategory,
                StringResourceIds.action_vc_display, null as String?
        )

        val bundle = Bundle()
        bundle.putString("default_fragment_key", ConnectorTarget.UPLOAD_DOCUMENT.name)
        activity.openFragment(bundle)
        return true
    }

    override fun process(event: DepositRequestedEvent): Boolean {
        // This check comes before the deposit-enabled check: no URL plus either the first-deposit
        // table flag or a non-empty bonus list goes to `FirstDepositBonusEvent`. That handler then
        // checks whether deposits are enabled.
        if (TextUtils.isEmpty(event?.url) &&
            ((event != null && event.isShowFirstDepositTable) || (!DataHolderProvider.getDepositBonusDataHolder(activity.app).depositBonusesList.isEmpty()))) {
            activity.eventDispatcher?.onEvent(FirstDepositBonusEvent(activity))
        } else if (!activity.baseDataRepository.getUserInfo().isDepositEnabled) {
            activity.showDepositForbiddenDialog()
        } else {
            // Read once and reused by both the amounts-screen branch and the custom-amount branch.
            val canOpenDepositAmounts = DataHolderProvider.getDepositAmountsDataHolder(activity.app).depositAmountsScreenAvailable()
            if (TextUtils.isEmpty(event?.url) && TextUtils.isEmpty(event?.amount) && canOpenDepositAmounts) {
                val bundle = Bundle()
                bundle.putString("default_fragment_key", ConnectorTarget.DEPOSIT_AMOUNTS.name)
                activity.openFragment(bundle)
            } else if (!activity.baseDataRepository.getUserInfo().isFirstDeposit &&
                    DataHolderProvider.getPropertiesDataHolder(activity.app).isFeatureEnabled(
                        "full_registration.deposit_leverage.enabled") &&
                    TextUtils.isEmpty(event?.url)) {
                activity.eventDispatcher?.onEvent(OpenFirstDepositCysecEvent(activity))
            } else if (TextUtils.isEmpty(event?.url) && TextUtils.isEmpty(event?.amount) && !canOpenDepositAmounts &&
                    DataHolderProvider.getPropertiesDataHolder(activity.app).isFeatureEnabled(
                        "deposit.other.specify.amount.dialog.enabled")) {
                activity.eventDispatcher?.onEvent(OpenCustomAmountFragmentEvent(activity))
            } else if (TextUtils.isEmpty(event?.url) && TextUtils.isEmpty(event?.amount) && !DataHolderProvider.getPropertiesDataHolder(activity.app).isFeatureEnabled(
                    "deposit.other.specify.amount.dialog.enabled")) {
                // The holder's trading account id is copied into the request before it is cleared,
                // so it is used for this one request only.
                activity.eventDispatcher?.onEvent(DepositUrlRequestEvent(activity).
                        setTradingAccountId(DataHolderProvider.getDepositAmountsDataHolder(activity.app).tradingAccountId))
                DataHolderProvider.getDepositAmountsDataHolder(activity.app).clearTradingAccountId()
            } else if (activity.app.loginInfo.currentCredentials.accountType == AccountTypeEnum.REAL_ACCOUNT) {
                activity.openDepositPage(event?.url, event?.amount)
            } else {
                // Returns the dialog result. Its listener first returns to the root screen, then
                // reports a DEFAULT negative click to the controller's listener if one exists.
                return activity.showSwitchAccountDialog(false,
                    StringResourceIds.deposit,
                    StringResourceIds.deposit_demo_dialog_message,
                    StringResourceIds.switch_to_real,
                    DialogInterface.OnClickListener { dialog, _ ->
                        activity.showRoot()
                        val dialogsController = activity.dialogsController
                        if (dialogsController != null) {
                            val listener = dialogsController.dialogClickListener
                            if (listener != null) {
                                listener.onNegativeButtonClicked(dialog, DialogType.DEFAULT)
                            }
                        }
                    })
            }
        }
        return true
    }

    override fun process(event: OpenCreditCardVerificationEvent): Boolean {
        val docHolder = DataHolderProvider.getDocumentsDataHolder(activity.app)
        docHolder.setDocumentId("")
        val bundle = Bundle()
        bundle.putString("default_fragment_key", ConnectorTarget.CREDIT_CARD_VERIFICATION.name)
        activity.openFragment(bundle)
        return true
    }

    override fun process(event: OpenInAppBrowserEvent): Boolean {
        val bundle = Bundle()
        bundle.putString("default_fragment_key", ConnectorTarget.OPEN_IN_BROWSER.name)
        bundle.putString("browser_url", event?.url)
        activity.openFragment(bundle)
        return true
    }

    override fun process(event: OpenCustomAmountFragmentEvent): Boolean {
        activity.openDepositPage(event?.url, event?.amount)
        return true
    }

    /**
     * Supplies only the fullscreen chart holder. A null request or any other holder class returns
     * false.
     */
    override fun process(request: DataHolderRequest): Boolean {
        if (request == null) {
            return false
        }

        if (request.holderClass == FullscreenChartDataHolder::class.java) {
            request.setHolder(DataHolderProvider.getFullscreenChartDataHolder(activity.app))

            return true
        }

        return false
    }

    override fun process(event: OrderEditorFinishEvent): Boolean {
        if (event == null) {
            return false
        }
        // The editor model is cleared only when the holder is not waiting; while it is waiting,
        // the model is kept.
        val oedh = DataHolderProvider.getOrderEditorDataHolder(activity.app)
        val waiting: Boolean = oedh.isWaiting()
        if (!waiting && oedh.model != null) {
            oedh.model = null
        }
        return true
    }

    override fun process(event: OpenURLEvent): Boolean {
        // Same as the `OpenUrlEvent` handler but reads the event's `url` field.
        val sendUrlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(event?.url))
        activity.startActivity(sendUrlIntent)
        return true
    }

}

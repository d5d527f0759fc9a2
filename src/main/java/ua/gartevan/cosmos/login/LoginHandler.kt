/*
 * Decides, once per login, which popup or screen to show after sign-in, by posting events to the
 * LoginListener or calling handlers on its DialogsController. handleLogin first checks a one-shot
 * intent flag and a short-registration preference. It then walks an ordered chain of checks on the
 * user info, and the first matching check decides the outcome. After the chain it waits for app
 * properties, refreshes the state machine, and may force a switch to demo or show a risk warning.
 * isLowScoreRealAccount and checkDocumentsExpiring are helpers called from that chain.
 */
package ua.gartevan.cosmos.login

import android.content.DialogInterface

import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.CosmosSideNavigationActivity
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum
import com.fenvetro.dxmobile.cosmos.common.account.PropertiesDataHolder
import com.fenvetro.dxmobile.cosmos.common.docs.DocumentStatusAction
import com.fenvetro.dxmobile.cosmos.dialogs.ComplianceDialogHandler
import com.fenvetro.dxmobile.cosmos.dialogs.DialogManager
import com.fenvetro.dxmobile.cosmos.events.OpenFragmentEvent
import com.fenvetro.dxmobile.cosmos.ui.auth.password.ForceChangePasswordFragment
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.CheckVerifyAccountEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.MultipleQuizzesPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowNoDepositPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowPreRegistrationPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowQuizPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowcaseFinishedEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent
import com.fenvetro.dxmobile.cosmos.util.AccountUtils
import com.fenvetro.dxmobile.markets.api.compliance.ComplianceSuspendedGroundEnum
import com.fenvetro.dxmobile.markets.api.documents.DocumentStatusResponseTO
import com.fenvetro.dxmobile.markets.api.documents.DocumentTO
import com.fenvetro.dxmobile.markets.api.quiz.QuizStatusEnum
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.fenvetro.mobtr.model.LiveObject
import ua.gartevan.cosmos.utils.DataHolderProvider

import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class LoginHandler(val application: CosmosApplication, val listener: LoginListener) {
    /**
     * Reads the live user info and the current session's credentials. Returns false for any
     * non-real account; for a real account, true only when full registration is done and the score
     * level is LOW.
     */
    private fun isLowScoreRealAccount(): Boolean {
        val userInfoLO = UserInfoLO.getInstance(application.getRegistry())
        val userInfo = userInfoLO.userInfo
        val lastSession = application.loginInfo
        val credentials = lastSession.currentCredentials
        val accountType = credentials.accountType
        return if (accountType !== AccountTypeEnum.REAL_ACCOUNT) {
            false
        } else {
            userInfo.isFullRegistrationCompleted && userInfo.scoreLevel === MarketsScoreLevelEnum.LOW
        }
    }


    private fun checkDocumentsExpiring() {
        // Fetches document status asynchronously; the result is handled in dataChanged, after
        // handleLogin has already returned.
        DocumentStatusAction(application.applicationContext, null,
                object : SimpleLiveObjectListener() {
                    override fun dataChanged(lo: LiveObject) {
                        val docStatusItem = lo.current as DocumentStatusResponseTO
                        var i = 0
                        val size = docStatusItem.documentsList.size
                        while (i < size) {
                            val document = docStatusItem.documentsList[i] as DocumentTO?
                            var now = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
                            // A null document yields 0, which the test below treats as expiring.
                            var docExpirationTime = if (document != null) document.expirationDate else 0L

                            // Start of the warning window, 14 days before expiry. Example: a
                            // document expiring on day 100 gives day 86; if now is day 90, now is
                            // after it, so the event fires.
                            val expirationDateTime = docExpirationTime - TimeUnit.DAYS.toMillis(1L) * 14
                            // Compares epoch millis, so the GMT zone of the calendar does not
                            // change the result. A zero expiration time never takes the continue
                            // branch, so it also fires the event.
                            if (docExpirationTime != 0L && !now.time.after(Date(expirationDateTime))) {// not expiring, check another doc
                                i++
                                continue
                            }

                            // document is expiring
                            listener.onEvent(CheckVerifyAccountEvent(this, CheckVerifyAccountEvent.CheckType.DOCUMENTS_GOING_TO_EXPIRE))
                            // Only the first expiring document raises an event; the rest are not
                            // checked.
                            break
                        }
                    }
                }
        ).execute()
    }

    /**
     * Returns false when the login flag is absent or on the short-registration path, and true
     * otherwise, including when all popups are skipped.
     */
    fun handleLogin(userInfo: UserInfoResponse): Boolean {
        val preferences = application.getDefaultSharedPreferences()
        if (!listener.getIntent().getBooleanExtra("logged_in", false)) {
            return false
        }

        // Removing the flag means a later call with the same intent returns false at once, so the
        // popups are not repeated.
        listener.getIntent().removeExtra("logged_in")

        if (preferences.getBoolean(".login_after_short_registration", false)) {
            listener.onEvent(ShowPreRegistrationPopupEvent(this, ShowPreRegistrationPopupEvent.PopupType.SHORT_REGISTRATION_LOGIN))
            val dialogManager = listener.dialogsController?.dialogManager
            // Internal campaigns are deferred until the pre-registration dialog closes; if the
            // controller or its manager is null, they are never scheduled.
            dialogManager?.performActionAfterDialogClose(object : DialogManager.Action {
                override fun execute(): Boolean {
                    return listener.handleInternalCampaigns()
                }
            })
            listener.onEvent(ShowcaseFinishedEvent(this))
            // Clears the preference so this branch runs for one login only.
            preferences.edit().putBoolean(".login_after_short_registration", false).apply()
            return false
        } else {

            // A standalone app gets no popups and no properties listener.
            if (application.isStandaloneApp) {
                return true
            }

            val currentDialog = listener.dialogsController?.registrationHandler?.currentDialog
            // If a registration dialog already exists, the whole chain and the properties listener
            // are skipped.
            if (currentDialog == null) {
                val bannerAction = userInfo.stateMachine.bannerAction
                val action = bannerAction.action

                // The do-while(false) acts as a labeled block: each break@showPopups stops further
                // checks, so at most one of the first four outcomes happens, and their order sets
                // their priority.
                showPopups@ do {

                    if (userInfo.isForcePasswordChange) {
                        val forcePasswordChangeEvent = OpenFragmentEvent(this)
                        forcePasswordChangeEvent.setFragment(ForceChangePasswordFragment())
                        listener.onEvent(forcePasswordChangeEvent)
                        break@showPopups
                    }

                    if (!userInfo.isFullRegistrationCompleted) {
                        listener.onEvent(ShowPreRegistrationPopupEvent(this, ShowPreRegistrationPopupEvent.PopupType.LOGIN))
                        break@showPopups
                    }

                    if (isLowScoreRealAccount()) {
                        val switchAccountEvent = SwitchAccountRequestedEvent(this)
                        listener.onEvent(switchAccountEvent)
                        break@showPopups
                    }

                    // The no-deposit popup applies only to real accounts; for other account types
                    // the chain continues to the quiz checks.
                    if (!userInfo.isFirstDeposit) {
                        val lastSession = application.getLoginInfo()
                        val credentials = lastSession.currentCredentials
                        val accountType = credentials.accountType
                        if (accountType === AccountTypeEnum.REAL_ACCOUNT) {
                            listener.onEvent(ShowNoDepositPopupEvent(this, ShowNoDepositPopupEvent.PopupType.LOGIN))
                            break@showPopups
                        }
                    }

                    // One else-if chain from here on: quiz status wins over any banner action, and
                    // the compliance check runs only when none of the banner actions above
                    // matched.
                    if (userInfo.quizStatus === QuizStatusEnum.INCOMPLETE) {
                        listener.onEvent(ShowQuizPopupEvent(this, ShowQuizPopupEvent.PopupType.PLATFORM_ACTIONS, null))
                    } else if (userInfo.quizStatus === QuizStatusEnum.FAILED) {
                        listener.onEvent(ShowQuizPopupEvent(this, ShowQuizPopupEvent.PopupType.LOGIN_RETAKE_QUIZ, object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface, which: Int) {
                                // Inside this anonymous listener, this is the click listener, so
                                // the click listener rather than LoginHandler is the event source.
                                listener.onEvent(SwitchAccountRequestedEvent(this))
                            }
                        }))
                    } else if (action === StateMachineActionEnum.UPLOAD_DOCUMENTS) {
                        listener.onEvent(CheckVerifyAccountEvent(this, CheckVerifyAccountEvent.CheckType.LOGIN))
                    } else if (action === StateMachineActionEnum.CREDIT_CARD_VERIFY) {
                        listener.onEvent(CheckVerifyAccountEvent(this, CheckVerifyAccountEvent.CheckType.CREDIT_CARD_VERIFY))
                    } else if (action === StateMachineActionEnum.DOCUMENTS_EXPIRED) {
                        listener.onEvent(CheckVerifyAccountEvent(this, CheckVerifyAccountEvent.CheckType.DOCUMENTS_EXPIRED))
                    } else if (action === StateMachineActionEnum.DOCUMENTS_GOING_TO_EXPIRE) {
                        checkDocumentsExpiring()
                    } else if (userInfo.complianceStage == CosmosSideNavigationActivity.COMPLIANCE_SUSPENDED_STATUS) {

                        // Expired documentation and inactivity share one popup type; every other
                        // suspension ground gets the other type.
                        if (userInfo.complianceSuspendedGroundEnum === ComplianceSuspendedGroundEnum.EXPIRED_DOCUMENTATION ||
                                userInfo.complianceSuspendedGroundEnum === ComplianceSuspendedGroundEnum.INACTIVITY) {
                            listener.dialogsController?.complianceHandler?.showComplianceSuspendedPopup(ComplianceDialogHandler.PopupType.COMPLIANCE_SUSPENDED)
                        } else {
                            listener.dialogsController?.complianceHandler?.showComplianceSuspendedPopup(ComplianceDialogHandler.PopupType.COMPLIANCE_SUSPENDED_NOT_EXPIRED_AND_NOT_INACTIVITY)

                        }
                    } else if (action === StateMachineActionEnum.DEMO_MULTIQUIZ_ELIGIBLE_QUIZ) {
                        listener.onEvent(MultipleQuizzesPopupEvent(this, MultipleQuizzesPopupEvent.MultiQuizPopupType.COMPLETE_REGISTRATION))
                    }

                } while (false)

                // Registered after whichever outcome the chain produced, so it runs even when a
                // popup was already shown.
                DataHolderProvider.factory.getPropertiesDataHolder(application)
                        .addPropertiesReadyListener(object : PropertiesDataHolder.PropertiesReadyListener {
                            override fun onReady() {
                                // Requests a fresh state machine once properties are ready.
                                UserInfoLO.getInstance(application.getRegistry()).requestStateMachineUpdate()
                                if (AccountUtils.isMediumScoreCautionRejected(application)) {
                                    // this@LoginHandler names the handler as source, since plain
                                    // this would be the properties listener object.
                                    val switchAccountEvent = SwitchAccountRequestedEvent(this@LoginHandler, SwitchAccountRequestedEvent.ForceSwitchAction.DEMO, true)
                                    listener.onEvent(switchAccountEvent)
                                } else if (DataHolderProvider.factory.getPropertiesDataHolder(application)
                                                .isFeatureEnabled("full_registration.risk_warning.enabled")) {
                                    // The risk warning needs the feature flag on and no forced
                                    // demo switch, and then only for completed registrations that
                                    // still require a signature.
                                    if (userInfo.isFullRegistrationCompleted && userInfo.isSignatureRequired) {
                                        listener.dialogsController?.complianceHandler?.showRiskWarningPopup(listener.dialogsController?.dialogClickListener)
                                    }
                                }
                            }
                        })
            }
        }
        return true
    }
}

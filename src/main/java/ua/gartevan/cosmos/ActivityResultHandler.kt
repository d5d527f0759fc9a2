/*
 * Routes results returned to the main activity to the matching follow-up: opening a registration
 * step, switching account, refreshing data, showing a dialog or running a stored state-machine
 * action. onActivityResult is the entry point, and its result code picks the branch, some of which
 * go through handleAccountSwitch and showRegistrationNextStep. The activity is nullable, and every
 * method does nothing when it is null. Follow-ups are started by posting events to the activity,
 * calling it directly or opening a fragment whose bundle names a ConnectorTarget.
 */
package ua.gartevan.cosmos

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuizEvent
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent
import com.fenvetro.dxmobile.cosmos.common.docs.event.OpenUploadDocumentEvent
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils
import com.fenvetro.dxmobile.cosmos.dataholders.SwitchAccountDataHolder
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.MultipleQuizzesPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.MultipleQuizzesPopupEvent.MultiQuizPopupType.QUIZ_COMPLETED
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent.ForceSwitchAction
import com.fenvetro.dxmobile.cosmos.util.AccountUtils
import com.fenvetro.dxmobile.cosmos.util.CosmosActions
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum
import ua.gartevan.cosmos.old.features.connectors.ConnectorTarget
import ua.gartevan.cosmos.utils.DataHolderProvider

class ActivityResultHandler(private val activity: CosmosMainActivity?) {

    companion object {
    }

    /**
     * Runs for RESULT_SWITCH_TO_ANOTHER_ACCOUNT. When the shared switch data holder says a switch
     * is required, the login info gets the server-requested trading account id before the forced
     * REAL switch event is posted. Otherwise registration moves on to its next step.
     */
    private fun handleAccountSwitch() {
        activity?.let {
            val dataHolder = it.app.getSharedDataHolder(SwitchAccountDataHolder::class.java)
            if (dataHolder.isSwitchAccountRequired) {
                val loginInfo = it.app.loginInfo
                loginInfo.tradingAccountId = dataHolder.tradingAccountIdRequestedByServer

                it.onEvent(
                    SwitchAccountRequestedEvent(
                        it,
                        ForceSwitchAction.REAL, true
                    )
                )
            } else {
                showRegistrationNextStep()
            }
        }
    }

    /**
     * If a switch is required, only the medium-score caution setting matters: the caution screen
     * opens when it is enabled, congratulations otherwise. Otherwise the checks run as leverage,
     * SMS verification, medium-score caution, congratulations, and the first enabled one wins. For
     * example, with leverage off and SMS on, SMS verification opens even when caution is enabled.
     */
    private fun showRegistrationNextStep() {
        activity?.let {
            val dataHolder = it.app.getSharedDataHolder(SwitchAccountDataHolder::class.java)
            if (dataHolder.isSwitchAccountRequired) {
                if (AccountUtils.isMediumScoreCautionEnabled(it.app)) {
                    val b = Bundle()
                    // Each branch names its screen by the ConnectorTarget enum name stored under
                    // default_fragment_key.
                    b.putString("default_fragment_key", ConnectorTarget.SIGN_UP_RISK_CAUTION_ACCEPT.name)
                    it.openFragment(b)
                } else {
                    val b = Bundle()
                    b.putString("default_fragment_key", ConnectorTarget.SIGN_UP_CONGRATULATIONS.name)
                    it.openFragment(b)
                }
            } else {
                // When called from handleAccountSwitch, the flag was just read as false there, so
                // this is the branch expected on that path.
                val propertiesDataHolder = DataHolderProvider.getPropertiesDataHolder(it.app)
                if (propertiesDataHolder.isFeatureEnabled("full_registration.leverage.enabled")) {
                    val b = Bundle()
                    b.putString("default_fragment_key", ConnectorTarget.SIGN_UP_LEVERAGE.name)
                    it.openFragment(b)
                } else if (propertiesDataHolder.isFeatureEnabled("sms.verification.enabled")) {
                    val b = Bundle()
                    b.putString("default_fragment_key", ConnectorTarget.SIGN_UP_SMS_VERIFICATION.name)
                    it.openFragment(b)
                } else if (AccountUtils.isMediumScoreCautionEnabled(it.app)) {
                    val b = Bundle()
                    b.putString("default_fragment_key", ConnectorTarget.SIGN_UP_RISK_CAUTION_ACCEPT.name)
                    it.openFragment(b)
                } else {
                    val b = Bundle()
                    b.putString("default_fragment_key", ConnectorTarget.SIGN_UP_CONGRATULATIONS.name)
                    it.openFragment(b)
                }
            }
        }
    }

    /**
     * Only REQUEST_PERFORM_ACTION is handled. Any other request code, and any unlisted result
     * code, only produces an info log.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        activity?.let {
            when (requestCode) {
                CosmosActions.REQUEST_PERFORM_ACTION -> {
                    when (resultCode) {
                        // Goes straight to step selection, without the account id update that
                        // handleAccountSwitch makes.
                        CosmosActions.RESULT_REDIRECT_TO_SIGN_UP_CONGRATULATION -> showRegistrationNextStep()
                        CosmosActions.RESULT_SWITCH_TO_ANOTHER_ACCOUNT -> handleAccountSwitch()
                        // Posts a switch event with no forced action, unlike the REAL and DEMO
                        // switches elsewhere here.
                        CosmosActions.RESULT_REDIRECT_TO_PRACTISE -> it.onEvent(SwitchAccountRequestedEvent(it))
                        CosmosActions.REQUEST_POSITIONS_TAKE_TOUR -> it.showWelcomeMessage()
                        // Reloads the basket instruments and restores default server data.
                        CosmosActions.RESULT_UPDATE_STATES -> {
                            it.session().fetchBasketInstruments()
                            // When transport() is null, only the basket reload takes place.
                            it.transport()?.updateServerDataWithDefault()
                        }
                        // The basket is reloaded and the stored state-machine performer cleared
                        // before document upload opens.
                        CosmosActions.RESULT_REDIRECT_TO_UPLOAD_DOCUMENTS -> {
                            it.session().fetchBasketInstruments()
                            it.app.stateMachineActionPerformer = null
                            activity.onEvent(OpenUploadDocumentEvent(it))
                        }
                        CosmosActions.RESULT_REDIRECT_TO_FTD -> {
                            val loginInfo = it.session().getUserInfo()
                            // True only for a repeat deposit with a non-empty bonus map. With
                            // isFirstDeposit false and bonus entries present it is true; a first
                            // deposit gives false whatever the map holds.
                            val isBonusAvailable = !loginInfo.isFirstDeposit && !BonusUtils.isBonusMapEmpty(loginInfo)
                            it.onEvent(
                                DepositRequestedEvent(
                                    it,
                                    isBonusAvailable
                                )
                            )
                        }
                        CosmosActions.RESULT_SHOW_DEPOSIT_FORBIDDEN_DIALOG -> it.showDepositForbiddenDialog(true)

                        // Offers the demo account when full registration is unfinished. The
                        // display and each click are tracked under the onboarding category with
                        // one subcategory.
                        CosmosActions.RESULT_FULL_REG_NOT_FINISHED -> {
                            val loginInfo = it.session().getUserInfo()
                            // Bonus-eligible users get the promote-demo subcategory, others its
                            // non-eligible variant.
                            val subCategory = if (loginInfo.isEligableForBonus) R.string.promoteDemoPopup_subCategory else R.string.promoteDemoPopupNonElig_subCategory
                            val analyticsManager = it.app.vendorFactory.analyticsManager
                            // The display event is sent before the dialog is built or shown.
                            analyticsManager.trackEventsHubEvent(
                                R.string.onBoardFlow_category, subCategory, R.string.action_display, null
                            )

                            val messageDisplayer = it.app.vendorFactory.newDefaultMessageDisplayer(it)
                            val builder = messageDisplayer.dialogBuilder
                            builder.setTitle(R.string.reg_not_finished_popup_title)
                            // The message is filled with the amount from the demo info data
                            // holder.
                            builder.setMessage(it.getString(R.string.reg_not_finished_message, DataHolderProvider.getDemoInfoPopupDataHolder(it.app).amount))
                            builder.setPositiveButtonMessage(R.string.reg_not_finished_go_to_demo_btn)
                            // Tracks the click, then requests a forced switch to the DEMO account
                            // before closing.
                            builder.setPositiveButtonClickHandler { dialog, _ ->
                                analyticsManager.trackEventsHubEvent(
                                    R.string.onBoardFlow_category, subCategory, R.string.action_clk_switch_to_demo, null
                                )
                                it.onEvent(SwitchAccountRequestedEvent(builder, ForceSwitchAction.DEMO))
                                dialog.dismiss()
                            }
                            builder.setNegativeButtonMessage(R.string.cancel)
                            builder.setNegativeButtonClickHandler { dialog, _ ->
                                analyticsManager.trackEventsHubEvent(
                                    R.string.onBoardFlow_category, subCategory, R.string.action_clk_back, null
                                )
                                dialog.dismiss() }
                            val notFinishedDialog = builder.build()
                            // Closing by cancel logs the same back action as the cancel button.
                            notFinishedDialog.setOnCancelListener {
                                analyticsManager.trackEventsHubEvent(
                                    R.string.onBoardFlow_category, subCategory, R.string.action_clk_back, null
                                )
                            }
                            notFinishedDialog.show()
                        }

                        CosmosActions.RESULT_GO_TO_NEXT_QUIZ -> it.onEvent(OpenQuizEvent(it))
                        CosmosActions.RESULT_LOGOUT -> it.logout()
                        CosmosActions.RESULT_MULTIPLE_QUIZ_POPUP -> {
                            it.session().fetchBasketInstruments()
                            // Without result data, the score level is null and eligibility is
                            // false. With data, a missing score-level extra is read as 0 before
                            // conversion.
                            val scoreLevel = data?.let { intent -> MarketsScoreLevelEnum.valueOf(intent.getIntExtra(MultipleQuizzesPopupEvent.SCORE_LEVEL, 0)) } ?: null
                            val multipleQuizzesEligible = data?.getBooleanExtra(MultipleQuizzesPopupEvent.MULTIPLE_QUIZZES_ELIGIBLE, false) ?: false

                            it.onEvent(MultipleQuizzesPopupEvent(it, QUIZ_COMPLETED, scoreLevel, multipleQuizzesEligible)
                            )
                        }
                        // Both perform result codes share this branch.
                        CosmosActions.RESULT_PERFORM_SM_ACTION, CosmosActions.RESULT_PERFORM_ACTION -> {
                            val stateMachineActionPerformer = it.app.stateMachineActionPerformer
                            // The stored action runs only when a performer is present. It is then
                            // cleared and the basket instruments reloaded, so a repeated result does
                            // not run it again.
                            if (stateMachineActionPerformer.performer != null) {
                                it.app.stateMachineActionPerformer.doAction(it)
                                it.app.stateMachineActionPerformer = null
                                it.session().fetchBasketInstruments()
                            }
                        }
                        else -> {
                            Log.i("ActionsHandler", "Undefined code result: $resultCode")
                        }
                    }
                }
                else -> Log.i("ActionsHandler", "Undefined code request: $requestCode")
            }
        }
    }
}

/*
 * Turns a recognised deep link type into one UI action, mostly by calling DeepLinkListener.
 * Depending on the branch, it posts an event, asks for an account menu item by its key string,
 * selects a My Trading tab by index, or runs a state machine action. Many branches act only when
 * the last login was not demo and the app is not standalone. Branches that need a feature flag put
 * their work in a PropertiesReadyListener callback, so the check happens there and not during the
 * call. Link types with no branch reach the empty else and do nothing.
 */
package ua.gartevan.cosmos.old.features.connectors.deeplink

import android.os.Bundle

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.account.PropertiesDataHolder
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuestionnaireEvent
import com.fenvetro.dxmobile.cosmos.link.CosmosDeepLinkingModel.LinkType
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.SpreadRebateFragment
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.OpenAccountScreenEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent
import com.fenvetro.dxmobile.cosmos.withdrawal.events.OpenMakeWithdrawalEvent
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireTypeEnum
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO

import app.resources.StringResourceIds
import ua.gartevan.cosmos.utils.DataHolderProvider

/**
 * Holds the application for login, account and properties state, and the listener that carries out
 * each navigation request; it keeps no state of its own.
 */
class DeepLinkActions(val app: CosmosApplication, val listener: DeepLinkListener) {

    /**
     * The caller passes the parsed type and the link parameters; only TRADE, INSTRUMENT_DETAILS
     * and INSTRUMENT_CATEGORY read deepLinkParams, and the other branches ignore it.
     */
    fun executeLinkAction(linkType: LinkType, deepLinkParams: Bundle) {
        when (linkType) {
            LinkType.SWITCH_TO_DEMO_LOW_SCORED -> {
                listener.onEvent(SwitchAccountRequestedEvent(this))
            }

            LinkType.MULTIPLE_QUIZZES -> {
                val openQuizEvent = OpenQuestionnaireEvent(
                    this,
                    QuestionnaireTypeEnum.MULTIPLE_QUIZZES,
                    true
                )
                // If the user is already on demo, the quiz opens at once. Otherwise the quiz event
                // is stored on app.postSwitchAccountEvent and only a forced switch to demo is
                // requested, so this path does not post the quiz.
                if (app.loginInfo.isLastLoginDemo) {
                    listener.onEvent(openQuizEvent)
                } else {
                    app.postSwitchAccountEvent = openQuizEvent
                    listener.onEvent(
                        SwitchAccountRequestedEvent(
                            this,
                            SwitchAccountRequestedEvent.ForceSwitchAction.DEMO
                        )
                    )
                }
            }

            LinkType.FULL_REGISTRATION -> {
                // Acts only for a non-demo login, an incomplete full registration and a
                // non-standalone app, and goes through checkActionAvailableAndExecute instead of
                // opening a screen directly.
                if (!app.loginInfo.isLastLoginDemo) {
                    val userInfo = UserInfoLO.getInstance(app.registry).userInfo
                    if (!userInfo.isFullRegistrationCompleted && !app.isStandaloneApp) {
                        val action = StateMachineActionEnum.FULL_REGISTRATION
                        listener.checkActionAvailableAndExecute(action)
                    }
                }
            }

            LinkType.PRO_APP_FORM -> {
                app.properties.addPropertiesReadyListener(object : PropertiesDataHolder.PropertiesReadyListener {
                    override fun onReady() {
                        // User info is read inside the callback, so it reflects the state when the
                        // callback runs and not when the link arrived.
                        val userInfo = UserInfoLO.getInstance(app.registry).userInfo
                        if (userInfo.isElectiveProfessionalEnabled
                            && app.properties.isFeatureEnabled("account-settings.account_classification.enabled")
                        ) {
                            listener.goToElectiveProfessionalQuestionnairePage()
                        }
                    }
                })
            }

            LinkType.DEPOSIT -> {
                // Unlike the other gated branches, DEPOSIT requires a standalone app; with a
                // non-standalone app or a demo login nothing happens.
                if ((!app.loginInfo.isLastLoginDemo) && app.isStandaloneApp) {
                    listener.requestAccountMenuItemClick(".deposit")
                }
            }

            LinkType.WITHDRAWAL -> {
                if ((!app.loginInfo.isLastLoginDemo) && !app.isStandaloneApp) {
                    app.properties.addPropertiesReadyListener(object : PropertiesDataHolder.PropertiesReadyListener {
                        override fun onReady() {
                            // The feature flag picks the route: enabled posts
                            // OpenMakeWithdrawalEvent, disabled opens the ".withdrawal_withdraw"
                            // menu item.
                            if (app.properties.isFeatureEnabled("automatic.withdrawal.enabled")) {
                                listener.onEvent(OpenMakeWithdrawalEvent(this))
                            } else {
                                listener.requestAccountMenuItemClick(".withdrawal_withdraw")
                            }
                        }
                    })
                }
            }

            LinkType.UPLOAD_DOCUMENTS -> {
                if ((!app.loginInfo.isLastLoginDemo) && !app.isStandaloneApp) {
                    listener.requestAccountMenuItemClick(".upload_documents")
                }
            }

            LinkType.PENDING_BONUS -> {
                if ((!app.loginInfo.isLastLoginDemo) && !app.isStandaloneApp) {
                    listener.requestAccountMenuItemClick(".bonuses")
                }
            }

            LinkType.TRADE -> {
                // The parameter bundle is passed through unchanged; reading the instrument from it
                // is up to the listener.
                listener.tradeRequestedInstrument(deepLinkParams)
            }

            LinkType.INSTRUMENT_DETAILS -> {
                listener.showInstrumentDetails(deepLinkParams)
            }

            LinkType.FAVORITES -> {
                // Tabs are chosen by plain index (FAVORITES 3, POPULAR 0, OPEN_POSITIONS 1), and
                // the listener decides what each index shows.
                listener.requestMyTradingFragmentTabClick(3)
            }

            LinkType.POPULAR -> {
                listener.requestMyTradingFragmentTabClick(0)
            }

            LinkType.SMS_VERIFICATION -> {
                // SMS verification has no demo or standalone gate and relies on
                // checkActionAvailableAndExecute to decide whether it can run.
                val action = StateMachineActionEnum.SMS_VERIFICATION
                listener.checkActionAvailableAndExecute(action)
            }

            LinkType.CC_VERIFY -> {
                if ((!app.loginInfo.isLastLoginDemo) && !app.isStandaloneApp) {
                    listener.requestAccountMenuItemClick(".verify_credit_card")
                }
            }

            LinkType.OPEN_POSITIONS -> {
                listener.requestMyTradingFragmentTabClick(1)
            }

            LinkType.INSTRUMENT_CATEGORY -> {
                // The category is read from the parameters under a key taken from a string
                // resource; if the key is absent, getString yields null and that value is passed
                // on as is.
                DataHolderProvider.getCategoriesNavigationStateDataHolder(app)
                    .requestOpenCategoryScreen(
                        deepLinkParams.getString(
                            app.applicationContext.getString(
                                StringResourceIds.deep_link_data_category
                            )
                        )
                    )
            }

            LinkType.ORDERS -> {
                // ORDERS and POSITION_HISTORY have no login or standalone gate.
                listener.requestAccountMenuItemClick(".orders")
            }

            LinkType.POSITION_HISTORY -> {
                listener.requestAccountMenuItemClick(".position_history")
            }

            LinkType.FAQ -> {
                val navItemsDataHolder = DataHolderProvider.getNavigationItemsDataHolder(app)
                // The support group is expanded first, but only when collapsed, so an already
                // expanded group is not switched back before ".faq" is requested.
                if (!navItemsDataHolder.isExpandItem(".support")) {
                    navItemsDataHolder.switchExpandItem(".support")
                }
                listener.requestAccountMenuItemClick(".faq")
            }

            LinkType.LEVERAGE_SETTINGS -> {
                if ((!app.loginInfo.isLastLoginDemo) && !app.isStandaloneApp) {
                    listener.requestAccountMenuItemClick(".leverage")
                }
            }

            LinkType.ACCOUNT_CLASSIFICATION -> {
                if ((!app.loginInfo.isLastLoginDemo) && !app.isStandaloneApp) {
                    val navItemsDataHolder = DataHolderProvider.getNavigationItemsDataHolder(app)
                    // Same expand-if-collapsed step for the account settings group before its
                    // child item is requested.
                    if (!navItemsDataHolder.isExpandItem(".account_settings")) {
                        navItemsDataHolder.switchExpandItem(".account_settings")
                    }
                    listener.requestAccountMenuItemClick(".account_classification")
                }
            }

            LinkType.MY_ACCOUNT -> {
                if ((!app.loginInfo.isLastLoginDemo) && !app.isStandaloneApp) {
                    listener.onEvent(OpenAccountScreenEvent(this))
                }
            }

            LinkType.ACCOUNT_LEVEL_SETTINGS -> {
                if ((!app.loginInfo.isLastLoginDemo) && !app.isStandaloneApp) {
                    listener.requestAccountMenuItemClick(".account_level")
                }
            }

            LinkType.SPREAD_REBATE -> {
                // Opens SpreadRebateFragment only when the feature flag and the account's own
                // spread rebate setting are both on; there is no demo or standalone gate.
                val properties = app.properties
                properties.addPropertiesReadyListener(object : PropertiesDataHolder.PropertiesReadyListener {
                    override fun onReady() {
                        if (properties.isFeatureEnabled("account-settings.spread-rebate.enabled")) {
                            val account = app.account
                            if (account.isSpreadRebateEnabled) {
                                listener.open(SpreadRebateFragment())
                            }
                        }
                    }
                })
            }

            else -> {
            }
        }
    }
}

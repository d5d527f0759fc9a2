/*
 * Turns each account snapshot into localized toolbar rows, an equity tooltip and a
 * progress-indicator visibility flag, all exposed to the UI. On construction it handles the
 * repository's current account, if there is one, and then collects the account flow. Every account
 * goes through handleData, which builds the rows on a background dispatcher via
 * buildAccountInfoList and addItem, then publishes them. The counters lastStarted and lastShown
 * keep a slow, older build from replacing a newer one. trackPromptDialog is a separate entry point
 * that forwards an id to the analytics manager.
 */
package ua.gartevan.cosmos.ui.custom.expandabletoolbar

import android.annotation.SuppressLint
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.StringResourceIds
import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmarket.client.localization.LocalizationService
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum
import com.fenvetro.dxmobile.markets.api.sm.BonusStateEnum
import com.fenvetro.dxmobile.markets.api.sm.PendingBonusTO
import com.fenvetro.mobtr.api.LongDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.gartevan.cosmos.repository.AccountRepository
import ua.gartevan.cosmos.repository.BaseDataRepository
import ua.gartevan.cosmos.ui.custom.expandabletoolbar.accountinfo.AccountInfoItem
import ua.gartevan.cosmos.utils.DataHolderProvider
import kotlin.math.roundToInt

class ExpandableToolbarViewModel(
    val app: CosmosApplication,
    private val accountRepository: AccountRepository,
    private val baseDataRepository: BaseDataRepository
) : ViewModel() {

    /**
     * Holds no value until the first build is shown, so observers of getInfoLiveData receive
     * nothing before then.
     */
    private val infoList = MutableLiveData<List<AccountInfoItem>>()

    fun getInfoLiveData(): LiveData<List<AccountInfoItem>> {
        return infoList
    }

    /**
     * Both fields change only when a build is shown, so the tooltip stays empty and the progress
     * indicator stays visible until the first account has been processed.
     */
    val tooltipText = ObservableField("")
    val progressVisibility = ObservableInt(View.VISIBLE)
    /**
     * Sequence numbers for handleData: for example, builds 1 and 2 start, 2 finishes first and
     * sets lastShown to 2, then 1 finishes and is dropped because 1 < 2.
     */
    private var lastStarted = 0
    private var lastShown = 0

    init {
        // When no account is cached yet, nothing is built until the flow emits.
        accountRepository.getAccount()?.let { handleData(it) }
        viewModelScope.launch {
            accountRepository.getAccountFlow().collect {
                handleData(it)
            }
        }
    }

    /**
     * labelKey serves both as the item's key and as the lookup key for its label; formatParams
     * fill placeholders in the hint text and default to none.
     */
    private fun MutableList<AccountInfoItem>.addItem(
        localization: LocalizationService,
        labelKey: String,
        value: String,
        hintKey: String,
        analyticsId: Int,
        formatParams: List<String> = emptyList()
    ) {
        val description = localization.getTextForKey(labelKey)
        val hint = localization.getFormattedTextForKey(hintKey, formatParams.toTypedArray())
        this += AccountInfoItem(labelKey, description, value, hint, analyticsId)
    }

    /**
     * Formats an amount with the account's own currency pattern, passing ',' as the character
     * argument.
     */
    private fun formatCurrency2(value: Long, account: AccountTO): String =
        ValueFormatUtils.formatCurrency(value, account.currencyFormatPattern, ',')

    // Infinite or NaN values are shown as an em dash.
    private fun formatPercent(value: Long): String =
        if (!LongDecimal.isInfinite(value) && !LongDecimal.isNaN(value)) {
            // roundToInt rounds to the nearest whole number, so 49.6 becomes "50%".
            LongDecimal.toDouble(value).roundToInt().toString() + "%"
        } else {
            String(charArrayOf('\u2014'))
        }

    private fun handleData(account: AccountTO) {
        // Launched on viewModelScope so the LiveData and observable fields are set on the main
        // thread; only the list building hops to Dispatchers.Default. Each emission starts its own
        // coroutine; a build that finishes after a newer one was shown is dropped.
        val seq = ++lastStarted
        viewModelScope.launch {
            val list = buildAccountInfoList(account)
            if (seq < lastShown) return@launch
            lastShown = seq
            infoList.value = list
            tooltipText.set(formatCurrency2(account.equity, account))
            progressVisibility.set(View.GONE)
        }
    }

    /**
     * Always runs on Dispatchers.Default, whoever calls it, and fetches user data and bonus
     * progress again on each call. Rows are added in display order: seven are always present, and
     * pending deposit, bonuses, spread rebate and withdrawal are added only when their conditions
     * hold.
     */
    @SuppressLint("DefaultLocale")
    suspend fun buildAccountInfoList(account: AccountTO): List<AccountInfoItem> = withContext(
        Dispatchers.Default) {
        val localization = app.localizationService
        val list = mutableListOf<AccountInfoItem>()
        val user = baseDataRepository.fetchUserData()
        val progress = baseDataRepository.fetchBonusesProgress()
        val credentials = app.loginInfo.currentCredentials
        // A demo account skips all four conditional rows and gets exactly seven.
        val demo = credentials.accountType == AccountTypeEnum.DEMO_ACCOUNT

        list.addItem(localization, "account_balance",
            formatCurrency2(account.cash, account),
            "account_info_balance_hint", StringResourceIds.cosmos_screen_info_balance)

        list.addItem(localization, "account_equity",
            formatCurrency2(account.equity, account),
            "account_info_equity_hint", StringResourceIds.cosmos_screen_info_equity)

        // The net P/L setting switches only the label and hint keys; the value shown is always
        // account.fpl.
        val netPnl = app.properties.isGrossNetPnLEnabled(app)
        val plLabel = if (netPnl) "account_net_pl" else "account_open_pl"
        val plHint = if (netPnl) "net_pnl_tooltip_text" else "account_info_pl_hint"
        list.addItem(localization, plLabel,
            formatCurrency2(account.fpl, account),
            plHint, StringResourceIds.cosmos_screen_info_pl)

        list.addItem(localization, "account_free_margin",
            formatCurrency2(account.freeMargin, account),
            "account_info_free_margin_hint", StringResourceIds.cosmos_screen_info_free_margin)

        val pendingDeposits = LongDecimal.toDouble(user.pendingDeposits)
        // A NaN or zero pending-deposit amount hides the row.
        if (!demo && !pendingDeposits.isNaN() && pendingDeposits != 0.0) {
            list.addItem(localization, "account_pending_deposit",
                formatCurrency2(user.pendingDeposits, account),
                "account_pending_deposit_hint", StringResourceIds.cosmos_screen_info_pending_deposit)
        }

        // The in-progress bonus only decides whether the row appears; the value shown is the
        // account's pendingBonusesTotal, not that bonus's amount.
        val bonus = progress.bonuses?.firstOrNull { (it as PendingBonusTO).state == BonusStateEnum.IN_PROGRESS }
        if (!demo && bonus != null) {
            list.addItem(localization, "account_bonuses",
                formatCurrency2(account.pendingBonusesTotal, account),
                "account_info_bonuses_hint", StringResourceIds.cosmos_screen_bonuses)
        }

        val spreadEnabled = DataHolderProvider.getPropertiesDataHolder(app)
            .isFeatureEnabled("funds-management.spread-rebate.enabled")
        // Requires the feature flag, the account's rebate being enabled and not expired, and a
        // non-demo account.
        if (!demo && spreadEnabled && account.isSpreadRebateEnabled && !account.isSpreadRebateExpired) {
            list.addItem(localization, "account_spread_rebate",
                formatCurrency2(account.spreadRebateValue, account),
                "account_info_spread_rebate_hint", StringResourceIds.cosmos_screen_spread_rebate)
        }

        list.addItem(localization, "account_used_margin",
            formatCurrency2(account.margin, account),
            "account_info_margin_hint", StringResourceIds.cosmos_screen_info_margin)

        // The hint receives two percentages, the margin alert level and the liquidation level,
        // each formatted by formatPercent.
        list.addItem(localization, "account_margin_level",
            ValueFormatUtils.formatLongAsDouble(account.marginLevel, 2, ',') + "%",
            "account_info_margin_lvl_hint",
            StringResourceIds.cosmos_screen_info_margin_lvl,
            listOf(
                formatPercent(account.marginAlertLevel2Value),
                formatPercent(account.liquidationLevelValue)
            )
        )

        if (!demo) {
            list.addItem(localization, "account_withdrawal",
                formatCurrency2(account.availableForWithdrawal, account),
                "funds_management_available_help", StringResourceIds.cosmos_screen_available_for_withdraw)
        }

        list.addItem(localization, "account_maintenance_margin",
            formatCurrency2(account.maintenanceMargin, account),
            "account_info_maintenance_margin_hint", StringResourceIds.cosmos_screen_info_m_margin)

        list
    }


    fun trackPromptDialog(trackId: Int) {
        val vendorFactory = app.vendorFactory
        val analyticsManager = vendorFactory.analyticsManager
        analyticsManager.trackAccountPromptDialog(trackId)
    }
}

/*
 * Shows a checkable list of first-deposit bonus choices and turns a pressed row into a deposit URL
 * request. getBonusList builds the rows from the bonus map for the trading account's currency. It
 * normalises the server rows and appends an own-amount row and a no-bonus row, unless the
 * deposit-bonus data holder already holds a list, in which case that list is used. Pressing a row
 * logs an analytics event, then either requests the deposit page at once for the no-bonus row or
 * shows a confirm dialog first. The dialog buttons call goToDepositPage, which reads the current
 * selection again and sets the amount, approval and account id on the DepositUrlRequestEvent
 * according to the row type.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spanned;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.list.data.SimpleListDataContainer;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmarket.client.util.ValueFormatUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils;
import com.fenvetro.dxmobile.cosmos.ui.deposit.amounts.DepositAmountsDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.DepositUrlRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils;
import com.fenvetro.dxmobile.markets.api.sm.BonusMapTO;
import com.fenvetro.dxmobile.markets.api.sm.FirstDepositBonusTO;
import com.fenvetro.dxmobile.markets.api.sm.FirstDepositTypeEnum;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.LongDecimal;

import app.resources.StringResourceIds;
import app.resources.ViewIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class FirstDepositViewHolder extends GenericViewHolder<BonusMapTO> {

    /**
     * Both goToDepositPage and showBonusMessage act on this list's current selection, read through
     * getSelectedBonus() when they are called rather than passed in as an argument.
     */
    private final FirstDepositListView bonusList;

    public FirstDepositViewHolder(Context context, View view, UIEventListener eventListener) {
        super(context, view, eventListener);
        bonusList = (FirstDepositListView) view.findViewById(ViewIds.first_deposit_item_list);
        bonusList.setOnItemPressedListener(position -> {
            // The analytics parameters are the accept-term string formatted with true and the
            // client-offer string with the 1-based row number, so pressing row 0 reports offer 1.
            String[] categoryParams = new String[]{getApp().getString(StringResourceIds.first_deposit_bonus_accept_term, true),
                    getApp().getString(StringResourceIds.first_deposit_bonus_client_offer, position + 1)};
            sendHubEvent(StringResourceIds.depositBonusOld_subCategory, StringResourceIds.action_clk_deposit_now, categoryParams);
            // This casts without a type check, unlike goToDepositPage. The no-bonus row skips the
            // dialog and goes straight to the deposit page with approval false, while every other
            // row, own amount included, gets a confirm dialog first.
            if (((FirstDepositBonusTO) bonusList.getSelectedBonus()).getFirstDepositType().equals(FirstDepositTypeEnum.NO_BONUS)) {
                goToDepositPage(false);
            } else {
                showBonusMessage();
            }
        });
        // Rows are filled here and again in setDataFromObject, each time from a fresh
        // getBonusList() call.
        bonusList.getAdapter().setListDataContainer(new SimpleListDataContainer<FirstDepositBonusTO>(getBonusList()));
        bonusList.getPerformer().addListener(this);
        // Row 0 starts checked, so a selection exists before the user picks one.
        bonusList.setItemChecked(0, true);
    }

    private ListTO getBonusList() {
        BonusMapTO bonusMapTO = getBonusMapTO();
        ListTO list = new ListTO();
        // Entries that are not FirstDepositBonusTO are skipped.
        for (Object bonus : BonusUtils.getFirstDepositBonusList(bonusMapTO)) {
            if (bonus instanceof FirstDepositBonusTO) {
                // The type is changed on the clone() result, not on the entry from the bonus map,
                // so UNDEFINED stays reserved for the own-amount row appended below. isFixedRow
                // and goToDepositPage treat UNDEFINED as own amount.
                FirstDepositBonusTO firstBonus = (FirstDepositBonusTO) ((FirstDepositBonusTO) bonus).clone();
                if (FirstDepositTypeEnum.UNDEFINED.equals(firstBonus.getFirstDepositType())) {
                    firstBonus.setFirstDepositType(FirstDepositTypeEnum.NORMAL);
                }
                list.add(firstBonus);
            }
        }
        // The two fixed rows always end the built list: own amount (UNDEFINED), then no bonus
        // (NO_BONUS). With two server bonuses the list is [bonus, bonus, own, none].
        FirstDepositBonusTO ownAmountBonus = new FirstDepositBonusTO();
        ownAmountBonus.setFirstDepositType(FirstDepositTypeEnum.UNDEFINED);
        list.add(ownAmountBonus);
        FirstDepositBonusTO noBonus = new FirstDepositBonusTO();
        noBonus.setFirstDepositType(FirstDepositTypeEnum.NO_BONUS);
        list.add(noBonus);
        // A non-empty list in the deposit-bonus data holder replaces the built list entirely,
        // fixed rows included. The built list is returned only when that list is empty.
        return DataHolderProvider.factory.getDepositBonusDataHolder(getApp()).getDepositBonusesList().isEmpty() ?  list :
                DataHolderProvider.factory.getDepositBonusDataHolder(getApp()).getDepositBonusesList();
    }

    private BonusMapTO getBonusMapTO() {
        UserInfoLO userInfoLO = UserInfoLO.getInstance(getApp().getRegistry());
        UserInfoResponse userInfo = userInfoLO.getUserInfo();
        // The bonus configuration is keyed by the currency of the trading account stored in the
        // deposit-amounts data holder. With no entry for that currency, the user's general bonus
        // map is used.
        BonusMapTO bonusMapTO = (BonusMapTO) userInfo.getBonusConfiguration().get(ManageAccountUtils.getCurrencyTO(getApp(), getDataHolder().getTradingAccountId()));
        return bonusMapTO == null ? userInfo.getBonusMap() : bonusMapTO;
    }

    private DepositAmountsDataHolder getDataHolder() {
        return DataHolderProvider.factory.getDepositAmountsDataHolder(getApp());
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    public void setDataFromObject(BonusMapTO bonusMapTO) {
        bonusList.getAdapter().setListDataContainer(new SimpleListDataContainer<FirstDepositBonusTO>(getBonusList()));
    }

    /**
     * Builds the own-amount dialog text from rows 0 and 1. Unless both are server bonus rows it
     * returns an empty string.
     */
    private String getOwnAmountWithBonusExample() {
        ListTO bonusListTO = getBonusList();
        getApp().getAccount();
        // Fewer than two rows, or a fixed row at index 0 or 1, yields an empty message. For
        // example, one server bonus gives [bonus, own, none], where row 1 is the own-amount row,
        // so the text is empty.
        if (bonusListTO.size() == 0 || bonusListTO.size() == 1
                || isFixedRow(bonusListTO.get(0)) || isFixedRow(bonusListTO.get(1))) {
            return "";
        }
        FirstDepositBonusTO middleBonus = (FirstDepositBonusTO) bonusListTO.get(0);
        FirstDepositBonusTO greatestBonus = (FirstDepositBonusTO) bonusListTO.get(1);
        String pattern = ManageAccountUtils.getCurrencyFormatPattern(getApp(), getDataHolder().getTradingAccountId());
        // The message is filled with row 0's minimum, row 0's bonus amount, row 0's minimum again
        // and row 1's minimum less one, all in the account's currency pattern. Row 1's minimum
        // goes through a double, minus one, and back, so a minimum of 1000 shows as 999.
        return getContext().getString(StringResourceIds.deposit_own_amount_with_bonus_dialog_message,
                ValueFormatUtils.formatCurrency(middleBonus.getMinimumAmount(), pattern, ValueFormatUtils.separator(getApp())),
                ValueFormatUtils.formatCurrency(middleBonus.getAmount(), pattern, ValueFormatUtils.separator(getApp())),
                ValueFormatUtils.formatCurrency(middleBonus.getMinimumAmount(), pattern, ValueFormatUtils.separator(getApp())),
                ValueFormatUtils.formatCurrency(LongDecimal.compose(LongDecimal.toDouble(greatestBonus.getMinimumAmount()) - 1), pattern, ValueFormatUtils.separator(getApp())));
    }

    /**
     * approval only takes effect for own-amount and server bonus rows. A selection that is not a
     * FirstDepositBonusTO sends nothing.
     */
    private void goToDepositPage(boolean approval) {
        if (bonusList.getSelectedBonus() instanceof FirstDepositBonusTO) {
            FirstDepositBonusTO bonus = (FirstDepositBonusTO) bonusList.getSelectedBonus();
            if (bonus.getFirstDepositType().equals(FirstDepositTypeEnum.NO_BONUS)){
                // The no-bonus row sends a bare request with no amount, approval or account id.
                onEvent(new DepositUrlRequestEvent(this));
            }else if (bonus.getFirstDepositType().equals(FirstDepositTypeEnum.UNDEFINED)) {
                // The own-amount row carries approval only and no preset amount.
                onEvent(new DepositUrlRequestEvent(this).setBonusApproval(approval));
            } else {
                // A server bonus row sends its minimum as the opening amount, plus the account id
                // from the deposit-amounts data holder.
                onEvent(new DepositUrlRequestEvent(this).setOpenAmount(LongDecimal.toString(bonus.getMinimumAmount()))
                        .setBonusApproval(approval)
                        .setTradingAccountId(getDataHolder().getTradingAccountId()));
            }
        }
    }

    /**
     * Returns true for the two rows getBonusList appends itself. The cast means any other row type
     * throws ClassCastException.
     */
    private static boolean isFixedRow(Object row) {
        FirstDepositTypeEnum type = ((FirstDepositBonusTO) row).getFirstDepositType();
        return FirstDepositTypeEnum.UNDEFINED.equals(type) || FirstDepositTypeEnum.NO_BONUS.equals(type);
    }

    /**
     * Every event from this holder is filed under the onBoardFlow category.
     */
    private void sendHubEvent(int subCategory, int action, String... categoryParams) {
        getApp().getVendorFactory().getAnalyticsManager()
                .trackEventsHubEvent(StringResourceIds.onBoardFlow_category, subCategory, action, categoryParams);
    }

    private void showBonusMessage() {
        FirstDepositBonusTO bonus = (FirstDepositBonusTO) bonusList.getSelectedBonus();
        Spanned descriptionText;
        // The own-amount row gets the computed example, which may be empty; server bonus rows get
        // a text from the localization service.
        if (bonus.getFirstDepositType().equals(FirstDepositTypeEnum.UNDEFINED)) {
            descriptionText = Utils.fromHtml(getOwnAmountWithBonusExample());
        } else {
            descriptionText = Utils.fromHtml(getApp().getLocalizationService().getSmsVerificationCheckboxTitle());
        }
        String positiveButtonText = getContext().getString(StringResourceIds.confirm);
        // The negative label is cancel for the own-amount row and deposit-without-bonus for server
        // bonus rows.
        String negativeButtonText = bonus.getFirstDepositType().equals(FirstDepositTypeEnum.UNDEFINED) ?
                getContext().getString(StringResourceIds.cancel) :
                getContext().getString(StringResourceIds.deposit_without_bonus);
        DialogInterface.OnClickListener positiveButton = (dialog, which) -> {
            // approval is true only while the feature flag is off; the flag is checked on each
            // press.
            goToDepositPage(!getApp().getProperties().isFeatureEnabled("deposit.other.specify.amount.dialog.enabled"));
            sendHubEvent(StringResourceIds.depositBonusOldConfirm_subCategory, StringResourceIds.action_clk_confirm);
        };
        DialogInterface.OnClickListener negativeButton = (dialog, which) -> {
            // For server bonus rows the negative button still requests the deposit page, with
            // approval false. For the own-amount row this listener does nothing.
            if (!bonus.getFirstDepositType().equals(FirstDepositTypeEnum.UNDEFINED)) {
                goToDepositPage(false);
                sendHubEvent(StringResourceIds.depositBonusOldConfirm_subCategory, StringResourceIds.action_clk_do_not_confirm);
            }
        };
        getApp().getVendorFactory().newDefaultMessageDisplayer(getContext())
                .showMessage(null, descriptionText, positiveButtonText, negativeButtonText, positiveButton, negativeButton, null, false);
        // The display event is logged after showMessage returns, whichever button is pressed
        // later.
        sendHubEvent(StringResourceIds.depositBonusOldConfirm_subCategory, StringResourceIds.action_display);
    }
}

/*
 * Helper functions for the withdrawal screens: they scan a response's trading accounts for
 * positive funds, pending deposits or active cash bonuses, and combine those results with the
 * user's compliance flag to decide whether withdrawal is offered. They also map status and method
 * values to string resource ids, round amounts to two decimals and build the clickable agreement
 * note. All methods are static and keep no state, so they can be called in any order.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.viewholders;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.withdrawal.GetWithdrawalInfoResponse;
import com.fenvetro.dxmarket.api.withdrawal.TradingAccountTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalStatus;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.TextViewUtil;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.events.OpenUrlEvent;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.LongDecimal;

import app.resources.ViewIds;
import app.resources.StringResourceIds;

public class WithdrawalUtils {

    /**
     * Truncates to two decimals by scaling by 100, casting to int and scaling back. For example,
     * 12.349 becomes 1234.9, then 1234, then 12.34. Because the cast drops the fraction toward
     * zero, -1.239 becomes -1.23.
     */
    public static double getRoundedDownValue(double value) {
        value *= 100;
        value = (int)value;
        value /= 100;
        return value;
    }

    /**
     * True as soon as one account has a positive active cash bonus, and false for an empty list;
     * null entries are skipped by the per-account overload.
     */
    public static boolean haveActiveCashBonus(ListTO tradingAccounts) {
        for (TradingAccountTO tradingAccount : (Iterable<TradingAccountTO>) tradingAccounts) {
            if (haveActiveCashBonus(tradingAccount))
                return true;
        }

        return false;
    }

    /**
     * Only a strictly positive amount counts, so a list whose accounts are all at zero or below
     * gives false.
     */
    public static boolean haveFunds(ListTO tradingAccounts) {
        for (TradingAccountTO tradingAccount : (Iterable<TradingAccountTO>) tradingAccounts) {
            if (LongDecimal.toDouble(tradingAccount.getAmount()) > 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Stops at the first account with a positive pending deposit; null entries count as having
     * none.
     */
    public static boolean havePendingDeposit(ListTO tradingAccounts) {
        for (TradingAccountTO tradingAccount : (Iterable<TradingAccountTO>) tradingAccounts) {
            if (havePendingDeposit(tradingAccount))
                return true;
        }

        return false;
    }

    /**
     * Does nothing if the layout has no note view. Otherwise it inserts the agreement label into
     * the localized note, renders it as HTML and turns that label into a link to the terms URL.
     */
    public static void initNoteView(View view, final UIEventListener eventListener, DXMarketApplication app) {
        Context context = view.getContext();
        final TextView automaticWithdrawalNoteView = view.findViewById(ViewIds.automatic_withdrawal_note_view);

        if (automaticWithdrawalNoteView == null)
            return;

        final String investmentServicesAgreement = context.getString(StringResourceIds.withdrawal_investment_services_agreement);
        final String noteText = app.getLocalizationService().getFormattedTextForKey("auto_withdrawal_note", investmentServicesAgreement);

        // On API 24 and up, the flags keep the compact layout but put line breaks around lists and
        // list items; older systems only have the one-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            automaticWithdrawalNoteView.setText(Html.fromHtml(noteText, Html.FROM_HTML_MODE_COMPACT|Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
                    |Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM));
        } else {
            automaticWithdrawalNoteView.setText(Html.fromHtml(noteText));
        }
        // Without a LinkMovementMethod, the clickable span set up below would not receive taps.
        automaticWithdrawalNoteView.setMovementMethod(LinkMovementMethod.getInstance());
        TextViewUtil.initClickableText(automaticWithdrawalNoteView, investmentServicesAgreement, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires app to be a CosmosApplication when the click happens, or the cast
                // throws.
                String link = ((CosmosApplication)app).getLocalizationService().getLinkTermsAndConditions();
                // Here this is the anonymous click listener, which becomes the event's source.
                eventListener.onEvent(new OpenUrlEvent(this, link));
            }
        });
    }
    /**
     * Because && binds tighter than ||, this reads as pending || (compliant && funds). A pending
     * deposit alone makes it true, and so does a compliant user with funds.
     */
    public static boolean isWithdrawalAvailable(GetWithdrawalInfoResponse withdrawalInfoResponse) {
        ListTO tradingAccounts = withdrawalInfoResponse.getTradingAccounts();
        return havePendingDeposit(tradingAccounts) ||
                withdrawalInfoResponse.isUserCompliant() && haveFunds(tradingAccounts);
    }
    /**
     * Reads as (!compliant && funds) || (!funds && pending). It is not the exact negation of
     * isWithdrawalAvailable: a compliant user with no funds and no pending deposit gets false from
     * both.
     */
    public static boolean isWithdrawalUnavailable(GetWithdrawalInfoResponse withdrawalInfoResponse) {
        ListTO tradingAccounts = withdrawalInfoResponse.getTradingAccounts();
        return !withdrawalInfoResponse.isUserCompliant() && haveFunds(tradingAccounts) ||
                !haveFunds(tradingAccounts) && havePendingDeposit(tradingAccounts);
    }
    /**
     * Returns a string resource id. The constant is on the left of equals, so a null status falls
     * through safely to 0, as does any status not listed. UNDEFINED maps to the "all" label.
     */
    public static int resolveStatusText(WithdrawalStatus withdrawalStatus) {
        if (WithdrawalStatus.IN_PROGRESS.equals(withdrawalStatus))
            return StringResourceIds.withdrawal_status_in_process;
        else if (WithdrawalStatus.CANCELLED.equals(withdrawalStatus))
            return StringResourceIds.withdrawal_status_cancelled;
        else if (WithdrawalStatus.COMPLETED.equals(withdrawalStatus))
            return StringResourceIds.withdrawal_status_completed;
        else if (WithdrawalStatus.CANCELLING.equals(withdrawalStatus))
            return StringResourceIds.withdrawal_status_cancelling;
        else if (WithdrawalStatus.REJECTED.equals(withdrawalStatus))
            return StringResourceIds.withdrawal_status_rejected;
        else if (WithdrawalStatus.PROCESSED.equals(withdrawalStatus))
            return StringResourceIds.withdrawal_status_processed;
        else if (WithdrawalStatus.UNDEFINED.equals(withdrawalStatus))
            return StringResourceIds.withdrawal_status_all;
        else
            return 0;
    }

    /**
     * Same pattern as resolveStatusText: null or an unlisted method gives 0, which callers must
     * treat as "no text".
     */
    public static int resolveTypeText(WithdrawalMethodEnum withdrawalMethod) {
        if (WithdrawalMethodEnum.MONEY_BOOKERS.equals(withdrawalMethod))
            return StringResourceIds.withdrawal_method_skrill;
        else if (WithdrawalMethodEnum.WIRE_TRANSFER.equals(withdrawalMethod))
            return StringResourceIds.withdrawal_method_wire_transfer;
        else if (WithdrawalMethodEnum.NETELLER.equals(withdrawalMethod))
            return StringResourceIds.withdrawal_method_net_teller;
        else
            return 0;
    }

    /**
     * Null-safe per-account check used by the list version; a zero or negative bonus amount gives
     * false.
     */
    public static boolean haveActiveCashBonus(TradingAccountTO tradingAccount) {
        return tradingAccount != null && LongDecimal.toDouble(tradingAccount.getActiveCashBonusAmount()) > 0;
    }

    public static boolean havePendingDeposit(TradingAccountTO tradingAccount) {
        return tradingAccount != null && LongDecimal.toDouble(tradingAccount.getPendingDepositAmount()) > 0;
    }
}

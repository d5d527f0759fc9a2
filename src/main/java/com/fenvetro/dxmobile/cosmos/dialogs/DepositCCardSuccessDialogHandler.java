/*
 * Shows a non-cancelable deposit succeeded dialog. Its message, button labels, analytics
 * subcategory and click action depend on whether the user is compliant and on cardNumber. Each
 * click reports a hub event and then calls the inherited onPositiveBtnClicked or
 * onNegativeBtnClicked. The display event is sent only after the dialog is on screen.
 */
package com.fenvetro.dxmobile.cosmos.dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmobile.cosmos.dialogs.enums.DialogType;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.resources.StringResourceIds;

public class DepositCCardSuccessDialogHandler extends DepositResultDialogHandler {

    public DepositCCardSuccessDialogHandler(Context context) {
        super(context);
    }

    /**
     * cardNumber <= 0 selects a no-card message by compliance. Exactly 1 reads the fast_mode flag:
     * when on, the message is the one-card text for the compliance state; when off, compliant
     * users get the multi-card text and others get the no-card non-compliant text. Two or more
     * always gives the multi-card text. For example, cardNumber 3 with isCompliant false gives
     * deposit_successful_multi_cc_message.
     */
    private String getMessage(boolean isCompliant, int cardNumber) {
        String message;
        if (cardNumber <= 0) {
            if (isCompliant) {
                message = getContext().getString(StringResourceIds.deposit_successful_no_cc_compliant);
            } else {
                message = getContext().getString(StringResourceIds.deposit_successful_no_cc_not_compliant);
            }
        } else if (cardNumber == 1) {
            boolean fastVerificationFeature = getApp().getProperties().isFeatureEnabled("credit_card_verification.fast_mode.enabled");
            if (fastVerificationFeature) {
                if (isCompliant) {
                    message = getContext().getString(StringResourceIds.deposit_successful_one_cc_compliant_message);
                } else {
                    message = getContext().getString(StringResourceIds.deposit_successful_one_cc_non_compliant_message);
                }
            } else {
                message = isCompliant
                        ? getContext().getString(StringResourceIds.deposit_successful_multi_cc_message)
                        : getContext().getString(StringResourceIds.deposit_successful_no_cc_not_compliant);
            }
        } else {
            message = getContext().getString(StringResourceIds.deposit_successful_multi_cc_message);
        }
        return message;
    }

    /**
     * Non-compliant: 0 cards gives the Pm subcategory, any other count gives the Cc one.
     * Compliant: 0 cards gives PmCcCompAppr.
     */
    private void sendHubEvent(boolean isCompliant, int cardNumber, int actionId) {

        // This checks exactly zero, unlike getMessage's <= 0, so a negative count takes the card
        // branch here. A compliant user with cards gets subcategory 0.
        int subCategoryId = 0;
        if (!isCompliant) {
            subCategoryId = cardNumber == 0 ? StringResourceIds.depositSuccess1stPmNonComp_subCategory : StringResourceIds.depositSuccess1stCcNonComp_subCategory;
        } else {
            subCategoryId = cardNumber == 0 ? StringResourceIds.depositSuccess1stPmCcCompAppr_subCategory : 0;
        }

        super.sendHubEvent(subCategoryId, actionId);
    }

    private AlertDialog dialog;

    @Override
    public AlertDialog getCurrentDialog() {
        return dialog;
    }

    @Override
    public int getPriority() {
        return Integer.MAX_VALUE;
    }

    /**
     * The positive label is start_trading only when the user is compliant and cardNumber <= 0;
     * every other case uses proceed. For example, compliant with 2 cards gets proceed plus a
     * cancel button.
     */
    public void show(boolean isCompliant, int cardNumber) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext())
                .setCancelable(false)
                .setTitle(StringResourceIds.deposit_action_succeed)
                .setMessage(getMessage(isCompliant, cardNumber))
                .setPositiveButton(isCompliant && cardNumber <= 0 ? StringResourceIds.start_trading : StringResourceIds.proceed,
                        (di, which) -> {
                            // cardNumber 1 reports action_clk_start_trading when compliant and
                            // proceed when not. cardNumber 0 with compliance reports 0. Every
                            // other case keeps action_clk_proceed.
                            int actionId = StringResourceIds.action_clk_proceed;
                            if (cardNumber == 1) {
                                actionId = isCompliant ? StringResourceIds.action_clk_start_trading : StringResourceIds.action_clk_proceed;
                            } else if (cardNumber == 0 && isCompliant) {
                                actionId = 0;
                            }
                            sendHubEvent(isCompliant, cardNumber, actionId);
                            onPositiveBtnClicked(isCompliant ? DialogType.DEFAULT : DialogType.VERIFY_ACCOUNT);
                        });

        // The cancel button is left out only for a compliant user with cardNumber <= 0, which
        // leaves start_trading as the only way out of this non-cancelable dialog.
        if (!isCompliant || cardNumber > 0) {
            builder.setNegativeButton(StringResourceIds.cancel,
                    (di, which) -> {
                        sendHubEvent(isCompliant, cardNumber, StringResourceIds.action_clk_cancel);
                        onNegativeBtnClicked();
                    });
        }

        dialog = builder.show();
        // Sent after builder.show(), so it is recorded only once the dialog is actually displayed.
        sendHubEvent(isCompliant, cardNumber, StringResourceIds.action_display);
    }
}

/*
 * Shows the proof of payment dialog after a deposit. Its message, buttons and analytics
 * subcategory depend on whether the user is compliant. Each click reports an event and then calls
 * the inherited onPositiveBtnClicked or onNegativeBtnClicked. Non-compliant users get
 * DialogType.VERIFY_ACCOUNT on the positive path.
 */
package com.fenvetro.dxmobile.cosmos.dialogs;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.dialogs.enums.DialogType;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.resources.StringResourceIds;

public class DepositApmSuccessDialogHandler extends DepositResultDialogHandler {

    public DepositApmSuccessDialogHandler(Context context) {
        super(context);
    }

    /**
     * Compliant: three HTML parts joined by "<br><br>": the deposit-received text, the
     * proof-of-payment instructions, and a help_contact line built with the support email. The
     * whole string is run through Utils.fromHtml and turned back into a String. Non-compliant: a
     * single resource string.
     */
    private String getMessage(boolean isCompliant) {
        String message;
        if (isCompliant) {
            String messageCompliant = super.getApp().getString(StringResourceIds.proof_of_payment_deposit_received);
            messageCompliant += "<br><br>" + getApp().getString(StringResourceIds.proof_of_payment_dialog_message);
            messageCompliant += "<br><br>" + getApp().getLocalizationService().getFormattedTextForKey("help_contact", getApp().getLinksProvider().getSupportEmail());
            message = new SpannableString(Utils.fromHtml(messageCompliant)).toString();
        } else {
            message = super.getContext().getString(StringResourceIds.deposit_successful_no_cc_not_compliant);
        }
        return message;
    }

    /**
     * Compliant users get a plain OK. Others get a verify-account label, which matches the
     * VERIFY_ACCOUNT type sent on click.
     */
    private int getPositiveBtnText(boolean isCompliant) {
        return isCompliant ? StringResourceIds.ok : StringResourceIds.deposit_successful_dialog_button_verify_account;
    }

    /**
     * Example: isCompliant false selects depositSuccess1stPmNonComp_subCategory. The action id is
     * passed through unchanged.
     */
    private void sendHubEvent(boolean isCompliant, int actionId) {

        int subCategoryId = isCompliant ? StringResourceIds.depositSuccess1stPmCcCompAppr_subCategory
                : StringResourceIds.depositSuccess1stPmNonComp_subCategory;

        super.sendHubEvent(subCategoryId, actionId);
    }

    @Override
    public AlertDialog getCurrentDialog() {
        return dialog;
    }

    @Override
    public int getPriority() {
        return Integer.MAX_VALUE;
    }

    /**
     * The display event and the screen name are recorded before the dialog is built. A cancel
     * button is added only for non-compliant users.
     */
    public void show(boolean isCompliant) {
        sendHubEvent(isCompliant, StringResourceIds.action_display);

        getApp().getVendorFactory().getAnalyticsManager()
                .getFirebaseAnalyticsBuilder()
                .withName(StringResourceIds.screen_deposit).setCurrentScreen();

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext())
                .setTitle(StringResourceIds.proof_of_payment)
                .setMessage(getMessage(isCompliant))
                .setPositiveButton(getPositiveBtnText(isCompliant),
                        (di, i) -> {
                            sendHubEvent(isCompliant, StringResourceIds.action_clk_ok);
                            super.onPositiveBtnClicked(isCompliant ? DialogType.DEFAULT : DialogType.VERIFY_ACCOUNT);
                        });

        if (!isCompliant) {
            builder.setNegativeButton(StringResourceIds.cancel,
                    (di, i) -> {
                        sendHubEvent(isCompliant, StringResourceIds.action_clk_cancel);
                        super.onNegativeBtnClicked();
                    });
        }

        // builder.show() both creates and shows the dialog, so the message view can be looked up
        // right after it.
        dialog = builder.show();

        TextView dialogBody = (TextView)dialog.findViewById(android.R.id.message);
        dialogBody.setMovementMethod(LinkMovementMethod.getInstance());
    }
}

/*
 * Shows two kinds of dialogs: compliance suspended notices, whose title and message come from
 * PopupType, and a risk warning whose positive button opens LoginFinalConfirmationFragment. Both
 * methods use currentDialog as a single-instance guard that their dismiss listeners clear. Both
 * first ask the dialog manager to close any other active dialog, and show nothing if that fails.
 * The suspended notice is shown directly. The risk warning is handed to the fullscreen chart data
 * holder.
 */
package com.fenvetro.dxmobile.cosmos.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.ui.quote.details.FullscreenChartDataHolder;
import com.fenvetro.dxmobile.cosmos.dialogs.enums.DialogType;
import com.fenvetro.dxmobile.cosmos.dialogs.interfaces.DialogClickListener;
import com.fenvetro.dxmobile.cosmos.events.OpenFragmentEvent;
import com.fenvetro.dxmobile.cosmos.ui.fragment.LoginFinalConfirmationFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.resources.StringResourceIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class ComplianceDialogHandler extends DialogHandler {

    private AlertDialog currentDialog;

    public ComplianceDialogHandler(Context context) {
        super(context);
    }

    @Override
    public AlertDialog getCurrentDialog() {
        return currentDialog;
    }

    /**
     * Each constant pairs a title resource with a message resource. The title id goes straight to
     * getString. The message id goes to a localization service method chosen by the switch below.
     */
    public enum PopupType {
        COMPLIANCE_SUSPENDED(StringResourceIds.dialog_compliance_suspended_title,
                StringResourceIds.dialog_compliance_suspended_message),
        COMPLIANCE_SUSPENDED_NOT_EXPIRED_AND_NOT_INACTIVITY(StringResourceIds.account_disabled_information,
                StringResourceIds.acc_disabled_info_popup_text);

        private int titleTextId;
        private int messageTextId;

        private PopupType(int titleTextId, int messageTextId) {
            this.titleTextId = titleTextId;
            this.messageTextId = messageTextId;
        }

        public int getMessageTextId() {
            return messageTextId;
        }

        public int getTitleTextId() {
            return titleTextId;
        }
    }

    public void showComplianceSuspendedPopup(PopupType popupType) {
        // && binds tighter than ||, so the method returns if this handler already has a dialog, or
        // if other dialogs are active and dismissActiveDialog returns false. With no active
        // dialogs, dismissActiveDialog is never called.
        if (currentDialog != null || getManager().haveActiveDialogs() && !getManager().dismissActiveDialog()) {
            return;
        }

        String title = getContext().getString(popupType.getTitleTextId());

        String message = "";
        // There is no default case, so a constant without a case here leaves the message as an
        // empty string.
        switch (popupType) {
            case COMPLIANCE_SUSPENDED:
                message = getApp().getLocalizationService().getDialogComplianceSuspendedMessage(popupType.getMessageTextId());
                break;
            case COMPLIANCE_SUSPENDED_NOT_EXPIRED_AND_NOT_INACTIVITY:
                message = getApp().getLocalizationService().getAccDisabledInfoPopupText(popupType.getMessageTextId());
                break;

        }

        currentDialog = new MaterialAlertDialogBuilder(getContext())
                .setTitle(title)
                .setMessage(Html.fromHtml(message.replace("\n", "<br />")))
                .setPositiveButton(StringResourceIds.ok, null)
                .setCancelable(true)
                .create();
        // The message view can be found only once the dialog is shown, so links are made clickable
        // in onShow.
        currentDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                TextView dialogBody = (TextView)currentDialog.findViewById(android.R.id.message);
                dialogBody.setMovementMethod(LinkMovementMethod.getInstance());
            }
        });

        // Clearing the field lets the next call pass the guard.
        currentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                currentDialog = null;
            }
        });
        currentDialog.show();
    }

    public boolean showRiskWarningPopup(final DialogClickListener dialogClickListener) {
        // Same guard as above, but reported to the caller as false.
        if (currentDialog != null || getManager().haveActiveDialogs() && !getManager().dismissActiveDialog()) {
            return false;
        }

        FullscreenChartDataHolder dataHolder = DataHolderProvider.factory.getFullscreenChartDataHolder(getApp());

        String message = getContext().getString(StringResourceIds.login_risk_warning_popup_msg);
        String buttonPositive = getContext().getString(StringResourceIds.deposit_successful_positive_button_message);
        String buttonNegative = getContext().getString(StringResourceIds.cancel);

        currentDialog = new MaterialAlertDialogBuilder(getContext())
                .setMessage(message)
                .setPositiveButton(buttonPositive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The event's source is this anonymous listener. The button's default
                        // behaviour closes the dialog after the click.
                        getEventDispatcher().onEvent(new OpenFragmentEvent(this).setFragment(new LoginFinalConfirmationFragment()));
                    }
                })
                .setNegativeButton(buttonNegative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener is optional; cancelling with a null one only closes the
                        // dialog.
                        if (dialogClickListener != null) {
                            dialogClickListener.onNegativeButtonClicked(dialog, DialogType.DEFAULT);
                        }
                    }
                })
                .setCancelable(true)
                .create();

        // Clears currentDialog once the data holder's dialog closes.
        final DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                currentDialog = null;
            }
        };
        dataHolder.showAndRegisterAsBlocker(currentDialog, dismissListener);
        return true;
    }
}

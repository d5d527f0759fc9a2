/*
 * Shows a non-cancelable accept/decline popup for the pending bonus approvals in a user info
 * response, and sends the whole approval list to CosmosBonusApprovalAction with true or false.
 * currentDialog is a single-instance guard: it is set when the popup is built and cleared by the
 * dismiss listener, and showBonusApprovePopup returns false while it is set. The result comes back
 * through a one-shot live object listener, which reports any error and then dispatches a
 * PendingBonusRequestEvent. While the popup is open, its buttons follow the up-to-date state of
 * the user info live object.
 */
package com.fenvetro.dxmobile.cosmos.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmarket.client.util.UpToDateLiveObjectListener;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.api.response.BonusApprovalResponse;
import com.fenvetro.dxmobile.cosmos.dialogs.enums.DialogType;
import com.fenvetro.dxmobile.cosmos.dialogs.interfaces.DialogClickListener;
import com.fenvetro.dxmobile.cosmos.ui.bonus.PendingBonusRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.bonus.action.CosmosBonusApprovalAction;
import com.fenvetro.dxmobile.cosmos.ui.generic.CosmosAnalyticsManager;
import com.fenvetro.dxmobile.markets.api.BonusRequestTypeEnum;
import com.fenvetro.dxmobile.markets.api.sm.BonusApprovalTO;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.resources.StringResourceIds;

import java.util.Iterator;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class BonusDialogHandler extends DialogHandler {

    /**
     * Non-null from the moment the popup is built until its dismiss listener runs. While it is
     * set, new popup requests are refused.
     */
    private AlertDialog currentDialog;

    public BonusDialogHandler(Context context) {
        super(context);
    }

    /**
     * Builds the HTML that goes into the confirm message. The response must carry a bonus map with
     * an approval list. An empty list yields just "<br>". One approval yields its bare value with
     * no title and no breaks. Two or more give the opening "<br>", then "<br>value title" for each
     * entry, then "<br><br>". For example, values 10 (VERIFIED_POI) and 20 (QUIZ_ASIC_BONUS) give
     * "<br><br>10 <id title><br>20 <quiz title><br><br>".
     */
    private String formatBonusApprovalString(UserInfoResponse userInfoResponse) {
        StringBuilder result = new StringBuilder("<br>");

        if (!userInfoResponse.getBonusMap().getBonusApprovalList().isEmpty()) {
            ListTO bonusApprovalList = userInfoResponse.getBonusMap().getBonusApprovalList();
            if (bonusApprovalList.size() == 1) {
                return ((BonusApprovalTO)bonusApprovalList.get(0)).getBonusValue();
            } else {
                Iterator iter = bonusApprovalList.iterator();
                while (iter.hasNext()) {
                    BonusApprovalTO bonusApprovalTO = (BonusApprovalTO) iter.next();
                    result.append("<br>");
                    result.append(bonusApprovalTO.getBonusValue());
                    result.append(" ");
                    result.append(getBonusTitle(bonusApprovalTO.getBonusRequestTypeEnum()));
                }
                result.append("<br><br>");
            }
        }
        return result.toString();
    }

    /**
     * Maps a request type to its localized title. Any type not tested here falls through to the
     * additional-bonus text. equals is called on the argument, so a null type throws.
     */
    private String getBonusTitle(BonusRequestTypeEnum bonusRequestTypeEnum) {
        String result;
        Context context = getContext();
        if (bonusRequestTypeEnum.equals(BonusRequestTypeEnum.VERIFIED_POR)) {
            result = context.getString(StringResourceIds.verified_residence_bonus_title);
        } else if (bonusRequestTypeEnum.equals(BonusRequestTypeEnum.VERIFIED_POI)) {
            result = context.getString(StringResourceIds.verified_id_bonus_title);
        } else if (bonusRequestTypeEnum.equals(BonusRequestTypeEnum.QUIZ_ASIC_BONUS)) {
            result = context.getString(StringResourceIds.quiz_bonus_title);
        } else if (bonusRequestTypeEnum.equals(BonusRequestTypeEnum.COMPLETE_VERIFICATION_BONUS)) {
            result = context.getString(StringResourceIds.completed_verification_bonus);
        } else if (bonusRequestTypeEnum.equals(BonusRequestTypeEnum.PENDING_BONUS)) {
            result = context.getString(StringResourceIds.pending_bonus);
        } else if (bonusRequestTypeEnum.equals(BonusRequestTypeEnum.FIRST_DEPOSIT_BONUS)) {
            result = context.getString(StringResourceIds.manual_bonus_reason_first_deposit_bonus);
        } else {
            result = context.getString(StringResourceIds.manual_bonus_reason_additional_bonus);
        }
        return result;
    }

    /**
     * Supplies the placeholder value for the dialog title. With exactly one approval it is that
     * approval's value; with any other count it is an empty string, and the values then appear
     * only in the message body built by formatBonusApprovalString.
     */
    private String formatAwardApprovalTitle(UserInfoResponse userInfoResponse) {
        String result = "";
        ListTO bonusApprovalList = userInfoResponse.getBonusMap().getBonusApprovalList();
        if (bonusApprovalList.size() == 1) {
            return ((BonusApprovalTO)bonusApprovalList.get(0)).getBonusValue();
        }
        return result;
    }

    /**
     * Every call returns a new listener. It removes itself on its first change, so it handles
     * exactly one result for each registration. A message is shown only when the response's error
     * string is non-empty. The PendingBonusRequestEvent is dispatched whether or not there was an
     * error.
     */
    public SimpleLiveObjectListener getBonusApprovalListener() {
        return new SimpleLiveObjectListener() {

            @Override
            public void dataChanged(LiveObject sender) {
                sender.removeLiveObjectListener(this);
                BonusApprovalResponse result = (BonusApprovalResponse) sender.getCurrent();

                if (!result.getError().isEmpty()) {
                    getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(result.getError());
                }
                getEventDispatcher().onEvent(new PendingBonusRequestEvent(BonusDialogHandler.this));
            }
        };
    }

    @Override
    public AlertDialog getCurrentDialog() {
        return currentDialog;
    }

    /**
     * Returns false and does nothing if this handler's popup is already open. Otherwise it builds
     * the popup, hands it off to be shown, records the display with two analytics calls, and
     * returns true.
     */
    public boolean showBonusApprovePopup(final UserInfoResponse userInfoResponse, final DialogClickListener dialogClickListener) {
        if (currentDialog != null) {
            return false;
        }

        // One listener instance is shared by both buttons, so whichever button is pressed, the
        // single approval result goes to the same callback.
        final SimpleLiveObjectListener listener = getBonusApprovalListener();
        final CosmosAnalyticsManager analyticsManager = getApp().getVendorFactory().getAnalyticsManager();

        final Context ctx = getContext();
        String title = ctx.getString(StringResourceIds.confirm_award_dialog_title, formatAwardApprovalTitle(userInfoResponse));
        String bonusMsg = getApp().getLocalizationService().getConfirmAwardDialogMessage(formatBonusApprovalString(userInfoResponse));
        String btnPositiveText = ctx.getString(StringResourceIds.accept);
        String btnNegativeText = ctx.getString(StringResourceIds.decline);

        // setCancelable(false) means back and outside taps do not close the popup; the user must
        // accept or decline. Only the decline path notifies dialogClickListener.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext())
                .setTitle(title)
                .setMessage(Utils.fromHtml(bonusMsg))
                .setPositiveButton(btnPositiveText,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                analyticsManager.trackEventsHubEvent(
                                        StringResourceIds.onBoardFlow_category,
                                        StringResourceIds.bonusApprovalPopupUnified_subCategory,
                                        StringResourceIds.action_clk_confirm, null
                                );

                                // Accepting sends the whole approval list with true.
                                // dialogClickListener is not called on this path.
                                new CosmosBonusApprovalAction(
                                        getContext(),
                                        null,
                                        listener,
                                        userInfoResponse.getBonusMap().getBonusApprovalList(), true
                                ).execute();
                            }
                        })
                .setNegativeButton(btnNegativeText,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                analyticsManager.trackEventsHubEvent(
                                        StringResourceIds.onBoardFlow_category,
                                        StringResourceIds.bonusApprovalPopupUnified_subCategory,
                                        StringResourceIds.action_clk_decline, null
                                );

                                // Declining sends the same list with false, then notifies
                                // dialogClickListener (if one was given) with DialogType.DEFAULT.
                                new CosmosBonusApprovalAction(
                                        getContext(),
                                        null,
                                        listener,
                                        userInfoResponse.getBonusMap().getBonusApprovalList(), false
                                ).execute();

                                if (dialogClickListener != null) {
                                    dialogClickListener.onNegativeButtonClicked(dialog, DialogType.DEFAULT);
                                }
                            }
                        })
                .setCancelable(false);

        analyticsManager.trackEventsHubEvent(
                StringResourceIds.onBoardFlow_category,
                StringResourceIds.bonusApprovalPopupUnified_subCategory,
                StringResourceIds.action_display, null);

        // Must be assigned before the up-to-date and show listeners run, because both of them read
        // currentDialog.
        currentDialog = builder.create();

        // Buttons are enabled only while the user info is up to date
        final LiveObjectListener buttonsUTDListener = new UpToDateLiveObjectListener() {
            @Override
            public void onUpToDateStateChanged(boolean isUpToDate) {
                currentDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setEnabled(isUpToDate);
                currentDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(isUpToDate);
            }
        };
        // Removed again in the dismiss listener. Without that removal it would stay attached to
        // the live object and keep calling getButton on a closed dialog.
        UserInfoLO.getInstance(getApp().getRegistry()).addLiveObjectListener(buttonsUTDListener);

        currentDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Done in onShow because the message view and the buttons exist only after the
                // dialog has been shown.
                makeDialogBodyClickable();
                DialogUtils.updateDialogButtonsState(currentDialog, ctx);
            }

            private void makeDialogBodyClickable() {
                // LinkMovementMethod makes any links in the HTML message respond to taps.
                TextView dialogBody = (TextView)currentDialog.findViewById(android.R.id.message);
                dialogBody.setMovementMethod(LinkMovementMethod.getInstance());
            }
        });
        // Unregisters the button listener and clears currentDialog, which lets
        // showBonusApprovePopup show a popup again.
        final DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                UserInfoLO.getInstance(getApp().getRegistry()).removeLiveObjectListener(buttonsUTDListener);
                currentDialog = null;
            }
        };
        // The dismiss listener is handed over together with the dialog. The handler sets no
        // dismiss listener of its own on the dialog.
        DataHolderProvider.factory.getFullscreenChartDataHolder(getApp()).showAndRegisterAsBlocker(currentDialog, dismissListener);
        getApp().getVendorFactory().getAnalyticsManager().trackBonusApprovePopup();
        return true;
    }
}

/*
 * Shows the quiz prompt dialog, whose title, texts and button labels all come from the resource
 * IDs of the given popup type. The message texts can include bonus amounts from the user's bonus
 * configuration. Demo accounts never get a dialog. For them, showQuizPopup sends a state machine
 * action instead, and only for two of the popup types. Each call dismisses the dialog still
 * showing from the previous call and stores the new one in currentDialog. A caller-supplied
 * listener replaces the default button behaviour, and either way the dialog is dismissed
 * afterwards.
 */
package com.fenvetro.dxmobile.cosmos.util;

import android.content.Context;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.client.ui.misc.MessageDisplayer;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuizEvent;
import com.fenvetro.dxmobile.cosmos.common.entity.BonusType;
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils;
import com.fenvetro.dxmobile.cosmos.dialogs.DialogHandler;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.DemoInfoPopupDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BannerDemoScreenClickedEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowQuizPopupEvent;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.struct.MapTO;

import app.resources.LayoutIds;
import app.resources.StringResourceIds;
import app.resources.ViewIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class QuizDialogHandler extends DialogHandler {

    /**
     * The last dialog built by showQuizPopup. It is exposed through getCurrentDialog and closed by
     * the next call if it is still showing.
     */
    private AlertDialog currentDialog;

    public QuizDialogHandler(Context context) {
        super(context);
    }

    /**
     * Returns the absolute value as a double, so a bonus stored as a negative amount still adds to
     * the total as a positive one: minus five units counts as plus five.
     */
    private double getBonusAmount(long bonusAmount) {
        return LongDecimal.toDouble(LongDecimal.abs(bonusAmount));
    }

    /**
     * Only AFTER_DEPOSIT depends on the bonus configuration. LOGIN_RETAKE_QUIZ takes its text from
     * the localization service, and every other type uses its own first-text resource.
     */
    private String getMessageFirstText(ShowQuizPopupEvent.PopupType popupType) {
        Context context = getContext();
        MapTO bonusConfiguration = UserInfoLO.getInstance(getApp().getRegistry())
                .getUserInfo().getBonusMap().getBonusConfiguration();

        switch (popupType) {
            case LOGIN_RETAKE_QUIZ:
                return getApp().getLocalizationService().getQuizIncompleteMessageFirst();
            case AFTER_DEPOSIT:
                // All three bonuses must be active for the amount text to appear. If any one is
                // inactive, the bonus-disabled text is shown with no amount.
                if (BonusUtils.isBonusActive(bonusConfiguration, BonusType.QUIZ_ASIC_BONUS) &&
                        BonusUtils.isBonusActive(bonusConfiguration, BonusType.VERIFIED_ID_BONUS) &&
                        BonusUtils.isBonusActive(bonusConfiguration, BonusType.VERIFIED_RESIDENCE_BONUS)) {
                    // The three amounts are summed as doubles and turned back into a LongDecimal
                    // for formatting. For example, 10 + 20 + 30 is shown as 60 in the account
                    // currency.
                    double bonusAmount = getBonusAmount(BonusUtils.getBonusAmount(bonusConfiguration, BonusType.QUIZ_ASIC_BONUS)) +
                            getBonusAmount(BonusUtils.getBonusAmount(bonusConfiguration, BonusType.VERIFIED_ID_BONUS)) +
                            getBonusAmount(BonusUtils.getBonusAmount(bonusConfiguration, BonusType.VERIFIED_RESIDENCE_BONUS));

                    AccountTO account = getApp().getAccount();
                    return context.getString(popupType.getMessageFirstTextId(),
                            account.formatCurrency(LongDecimal.compose(bonusAmount)));
                } else {
                    return context.getString(popupType.getMessageBonusDisabledTextId());
                }
            default:
                return context.getString(popupType.getMessageFirstTextId());

        }
    }

    /**
     * Returns null when the type has no second text, marked by an ID of -1. The caller then leaves
     * the second text view as the layout defines it.
     */
    private String getMessageSecondText(ShowQuizPopupEvent.PopupType popupType) {
        if (popupType.getMessageSecondTextId() == -1) {
            return null;
        }
        Context context = this.getContext();
        switch (popupType) {
            case LOGIN_RETAKE_QUIZ: {
                MapTO bonusConfiguration = UserInfoLO.getInstance(this.getApp().getRegistry())
                        .getUserInfo().getBonusMap().getBonusConfiguration();
                AccountTO account = this.getApp().getAccount();
                DemoInfoPopupDataHolder holder = DataHolderProvider.factory.getDemoInfoPopupDataHolder(getApp());


                // The bonus text takes two values: the full-registration bonus amount and the
                // amount from the demo info data holder. The no-bonus text takes only the data
                // holder amount.
                if (BonusUtils.isBonusActive(bonusConfiguration, BonusType.FULL_REGISTRATION_BONUS)) {
                    return context.getString(StringResourceIds.quiz_incomplete_message_second,
                            account.formatCurrency(BonusUtils.getBonusAmount(bonusConfiguration, BonusType.FULL_REGISTRATION_BONUS)), holder.getAmount());
                } else {
                    return context.getString(StringResourceIds.quiz_incomplete_message_second_no_bonus, holder.getAmount());
                }
            }
            default:
                return context.getString(popupType.getMessageSecondTextId());
        }
    }

    @Override
    public AlertDialog getCurrentDialog() {
        return currentDialog;
    }

    public void showQuizPopup(final ShowQuizPopupEvent.PopupType popupType, final DialogInterface.OnClickListener confirmBtnListener,
                              final DialogInterface.OnClickListener cancelBtnListener) {

        final Context context = getContext();

        // Demo accounts never see this dialog. PLATFORM_ACTIONS and LOGIN_RETAKE_QUIZ send a demo
        // state machine action. Every other type returns without doing anything.
        if (this.getApp().getLoginInfo().getCurrentCredentials().getAccountType().equals(AccountTypeEnum.DEMO_ACCOUNT)) {
            StateMachineActionTO stateMachineAction = new StateMachineActionTO();
            switch (popupType) {
                case PLATFORM_ACTIONS:
                    stateMachineAction.setAction(StateMachineActionEnum.DEMO_QUIZ);
                    this.getEventDispatcher().onEvent(new BannerDemoScreenClickedEvent(this, stateMachineAction));
                    break;
                case LOGIN_RETAKE_QUIZ:
                    stateMachineAction.setAction(StateMachineActionEnum.DEMO_QUIZ_FAILED);
                    this.getEventDispatcher().onEvent(new BannerDemoScreenClickedEvent(this, stateMachineAction));
                    break;
            }
            return;
        }

        // Dismissing first means at most one quiz dialog from this handler is showing at a time.
        if (this.currentDialog != null && this.currentDialog.isShowing()) {
            this.currentDialog.dismiss();
        }

        String title = context.getString(popupType.getTitleTextId());
        String messageFirst = this.getMessageFirstText(popupType);
        String messageSecond = this.getMessageSecondText(popupType);
        String positiveBtnText = context.getString(popupType.getPositiveBtnTextId());
        String negativeBtnText = context.getString(popupType.getNegativeBtnTextId());

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View signUpDialog = inflater.inflate(LayoutIds.quiz_popup, null);
        TextView messageFirstTextView = (TextView) signUpDialog.findViewById(ViewIds.quiz_message_first);
        TextView messageSecondTextView = (TextView) signUpDialog.findViewById(ViewIds.quiz_message_second);

        // The first message is parsed as HTML and given LinkMovementMethod, so links inside it
        // respond to taps.
        messageFirstTextView.setText(Utils.fromHtml(messageFirst));
        messageFirstTextView.setMovementMethod(LinkMovementMethod.getInstance());

        if (messageSecond != null) {
            messageSecondTextView.setText(Utils.fromHtml(messageSecond));
            messageSecondTextView.setVisibility(View.VISIBLE);
        }

        // A caller listener replaces the default OpenQuizEvent and does not add to it. The dialog
        // is dismissed in both cases.
        DialogInterface.OnClickListener positiveCLickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (confirmBtnListener != null) {
                    confirmBtnListener.onClick(dialog, which);
                } else {
                    getEventDispatcher().onEvent(new OpenQuizEvent(this));
                }
                dialog.dismiss();
            }
        };

        // With no cancel listener, the negative button only dismisses the dialog.
        DialogInterface.OnClickListener negativeCLickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (cancelBtnListener != null) {
                    cancelBtnListener.onClick(dialog, which);
                }
                dialog.dismiss();
            }
        };

        MessageDisplayer displayer = getApp().getVendorFactory().newDefaultMessageDisplayer(context);
        // The returned dialog is kept for getCurrentDialog and for the dismiss check on the next
        // call.
        this.currentDialog = displayer.showMessage(title, null, positiveBtnText, negativeBtnText,
                positiveCLickListener, negativeCLickListener, signUpDialog, true);
    }
}

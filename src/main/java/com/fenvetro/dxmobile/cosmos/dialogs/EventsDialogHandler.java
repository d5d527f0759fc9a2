/*
 * Shows trading event dialogs. On OK, an order-execution popup for a profitable closing order
 * sends a rate-us event; if that reports false, a switch-to-live prompt may follow for demo
 * accounts. The margin-call popup binds account figures that refresh through a live object
 * listener, starts a countdown with a time-tick listener, and switches the banner to margin call.
 * The prompt and the margin-call popup share currentDialog, which guards showMCPopup and is
 * cleared by their dismiss listeners; the order popup is never stored there.
 */
package com.fenvetro.dxmobile.cosmos.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.events.order.OrderEventTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.order.OrderTypeEnum;
import com.fenvetro.dxmarket.api.order.PositionEffectEnum;
import com.fenvetro.dxmarket.client.model.lo.AccountLO;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.DialogBuilder;
import com.fenvetro.dxmarket.client.ui.misc.MessageDisplayer;
import com.fenvetro.dxmarket.client.ui.quote.details.FullscreenChartDataHolder;
import com.fenvetro.dxmarket.client.util.DefaultCharSequenceBuilder;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum;
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent;
import com.fenvetro.dxmobile.cosmos.dialogs.enums.DialogType;
import com.fenvetro.dxmobile.cosmos.dialogs.interfaces.EventHandleListener;
import com.fenvetro.dxmobile.cosmos.dialogs.rateus.RateUsDialogType;
import com.fenvetro.dxmobile.cosmos.events.RateUsEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent;
import com.fenvetro.dxmobile.cosmos.util.DateTimeViewHelper;
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.resources.StringResourceIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class EventsDialogHandler extends DialogHandler {

    /**
     * This field is used directly instead of getApp(), so the order popup and the switch prompt
     * work without a registered manager. showMCBanner and showMCPopup also call getApp() and need
     * registration.
     */
    private final CosmosApplication app;

    /**
     * Receives every request these dialogs send: account switch, rate-us and deposit events.
     */
    private final UIEventListener eventListener;

    /**
     * Set only by the switch-to-live prompt and the margin-call popup, and cleared by their
     * dismiss listeners. While it is non-null, showMCPopup refuses.
     */
    private AlertDialog currentDialog;

    private DateTimeViewHelper dateTimeViewHelper;

    /**
     * Subscribed to the application's time ticks each time a margin-call popup is built.
     */
    private CosmosApplication.TimeTickListener timeTickListener;

    public EventsDialogHandler(CosmosApplication app, Context context, UIEventListener eventListener, CosmosApplication.TimeTickListener timeTickListener) {
        super(context);
        this.app=app;
        this.eventListener=eventListener;
        this.timeTickListener = timeTickListener;
    }

    /**
     * Needs both a CLOSING effect and a strictly positive floating result. A close at 12.5 gives
     * true; a close at 0, or any opening order, gives false.
     */
    private boolean isFloatingProfitLossPositive(OrderTO orderTO) {
        return orderTO.getPositionEffect().equals(PositionEffectEnum.CLOSING)
                && LongDecimal.toDouble(orderTO.getFloatingProfitLoss()) > 0;
    }

    /**
     * True for a demo login with any non-LIMIT order. A LIMIT order, which trySendRateUsEvent
     * labels a take-profit close, never triggers the prompt.
     */
    private boolean requireDisplaySwitchToRealDialog(OrderTO orderTO) {
        return app.getLoginInfo().getCurrentCredentials().getAccountType().equals(AccountTypeEnum.DEMO_ACCOUNT)
                && !OrderTypeEnum.LIMIT.equals(orderTO.getType());
    }

    /**
     * Does nothing when display is not allowed, or when the score level is neither HIGH nor
     * MEDIUM.
     */
    private void showSwitchToRealDialog() {
        if (MessageDisplayer.isDisplayAllowed(context) && isRealAccountTradeAllowed()) {
            currentDialog = app.getVendorFactory().newDefaultMessageDisplayer(context).getDialogBuilder().
                    setTitle(StringResourceIds.try_live_dialog_title).setMessage(StringResourceIds.try_live_dialog_message)
                    .setPositiveButtonMessage(StringResourceIds.try_live_dialog_switch_button)
                    .setPositiveButtonClickHandler(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Here `this` is the anonymous click listener, which becomes the event
                            // source.
                            eventListener.onEvent(new SwitchAccountRequestedEvent(this,
                                    SwitchAccountRequestedEvent.ForceSwitchAction.REAL));
                        }
                    })
                    .setNegativeButtonMessage(StringResourceIds.cancel).build();
            // Clears the field only if it still holds this dialog, so a later dialog stored there
            // survives this one's dismissal.
            currentDialog.setOnDismissListener(dialog -> {
                if (currentDialog == dialog) {
                    currentDialog = null;
                }
            });
            currentDialog.show();
        }
    }

    /**
     * The dialog type comes from the order type: LIMIT means a take-profit close and anything else
     * a manual close. Whoever handles the event reports back through callback.
     */
    private void trySendRateUsEvent(OrderTO orderTO, EventHandleListener<RateUsEvent> callback) {
        RateUsEvent event = new RateUsEvent(this);

        if (orderTO.getType().equals(OrderTypeEnum.LIMIT)) {
            event.setRateUsDialogType(RateUsDialogType.TAKE_PROFIT_POSITION_CLOSE);
        } else {
            event.setRateUsDialogType(RateUsDialogType.MANUAL_POSITION_CLOSE);
        }
        event.setHandleListener(callback);

        eventListener.onEvent(event);
    }

    @Override
    public AlertDialog getCurrentDialog() {
        return currentDialog;
    }

    /**
     * A missing score level fails both equals checks and gives false, as does any level other than
     * HIGH or MEDIUM.
     */
    public boolean isRealAccountTradeAllowed() {
        MarketsScoreLevelEnum userTradingCheck = UserInfoLO.getInstance(app.getRegistry()).getUserInfo().getScoreLevel();
        return (MarketsScoreLevelEnum.HIGH.equals(userTradingCheck) || MarketsScoreLevelEnum.MEDIUM.equals(userTradingCheck));
    }

    /**
     * The helper exists only while the margin-call popup is open, so otherwise this does nothing.
     */
    @Override
    public void onStart() {
        if (dateTimeViewHelper != null) {
            dateTimeViewHelper.onStart();
        }
    }

    @Override
    public void onStop() {
        if (dateTimeViewHelper != null) {
            dateTimeViewHelper.onStop();
        }
    }

    /**
     * Displays a popup with information about order execution.
     * Takes as params two strings that contain information for a message and message title.
     */
    public void showEventPopup(DefaultCharSequenceBuilder fullMessage, DefaultCharSequenceBuilder messageTitle, OrderEventTO orderEvent) {
        // The built dialog is shown but not kept in currentDialog, so haveActiveDialog,
        // DialogManager and the showMCPopup guard do not see it.
        if (MessageDisplayer.isDisplayAllowed(context)) {
            final OrderTO orderTO = orderEvent.getOrder();
            // The message text is parsed as HTML; the title is used as plain characters.
            DialogBuilder builder = app.getVendorFactory().newDefaultMessageDisplayer(context).getDialogBuilder()
                    .setMessage(Utils.fromHtml(fullMessage.toCharSequence().toString()))
                    .setTitle(messageTitle.toCharSequence())
                    .setDefaultPositiveButton();
            // Only profitable closes replace the default OK behaviour with the rate-us, then
            // switch-to-live chain.
            if (isFloatingProfitLossPositive(orderTO)) {
                builder.setPositiveButtonClickHandler((dialog, which) -> {
                    trySendRateUsEvent(orderTO, (result, event) -> {
                        // The prompt follows only when the rate-us handling reports false and the
                        // account is demo with a non-LIMIT order.
                        if (!result && requireDisplaySwitchToRealDialog(orderTO)) {
                            showSwitchToRealDialog();
                        }
                    });
                });
            }
            builder.build().show();
        }
    }

     public void showMCBanner(boolean showBanner) {
         // Hiding the banner also dismisses whichever dialog is in currentDialog, which may be the
         // switch-to-live prompt. Showing the banner leaves dialogs alone.
         if (currentDialog != null && currentDialog.isShowing() && (!showBanner)) {
             currentDialog.dismiss();
         }
         StateMachineActionTO actionTO = new StateMachineActionTO();
         // true selects MARGIN_CALL and false selects UNDEFINED. The banner data holder takes the
         // new action, and a state machine update is then requested.
         actionTO.setAction(showBanner ? StateMachineActionEnum.MARGIN_CALL : StateMachineActionEnum.UNDEFINED);
         DataHolderProvider.factory.getCosmosBannerDataHolder(getApp()).setCurrentAction(actionTO);
         UserInfoLO.getInstance(app.getRegistry()).requestStateMachineUpdate();
    }

    /**
     * Refuses while currentDialog is set, including by the switch-to-live prompt. The dismiss
     * listeners of both dialogs clear it.
     */
    public boolean showMCPopup(long marginCallEndTime) {
        if (currentDialog != null) {
            return false;
        }

        AccountLO accountLO = AccountLO.getInstance(app.getRegistry());
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because the view becomes the dialog's custom content.
        View dialogView = inflater.inflate(LayoutIds.mc_popup, null);

        TextView mcMaintenanceMarginView = (TextView) dialogView.findViewById(ViewIds.mc_popup_maintenance_margin_txt);
        TextView mcCurrentEquityView = (TextView) dialogView.findViewById(ViewIds.mc_popup_current_equity_txt);
        TextView mcDepositView = (TextView) dialogView.findViewById(ViewIds.mc_popup_deposit_txt);
        TextView tcView = (TextView) dialogView.findViewById(ViewIds.mc_popup_tc_txt);
        tcView.setText(Utils.fromHtml(getApp().getLocalizationService().getMCTCText()));
        // Lets links in the HTML terms text respond to taps.
        tcView.setMovementMethod(LinkMovementMethod.getInstance());

        // Only the first account's figures are shown, here and in every refresh below.
        final AccountTO accountTO = (AccountTO) accountLO.getAccounts().getAccounts().get(0);

        // The countdown gets its end time before the tick listener is subscribed and the timer
        // helper is started.
        app.getTimeHandler().initCoundown(marginCallEndTime);
        app.subscribeTimeTick(timeTickListener);

        dateTimeViewHelper = new DateTimeViewHelper(context, dialogView, StringResourceIds.mc_popup_timer_part, ViewIds.mc_popup_timer_txt);
        dateTimeViewHelper.onStart();

        // The guard above makes currentDialog null here, so this call only switches the banner to
        // MARGIN_CALL.
        showMCBanner(true);

        mcMaintenanceMarginView.setText(context.getString(StringResourceIds.mc_maintenance_margin,
                accountTO.formatCurrency(accountTO.getMaintenanceMargin())));
        mcCurrentEquityView.setText(context.getString(StringResourceIds.mc_current_equity,
                accountTO.formatCurrency(accountTO.getEquity())));
        // The deposit text is the account's currency difference between maintenance margin and
        // equity.
        mcDepositView.setText(context.getString(StringResourceIds.mc_popup_deposit_part,
                accountTO.getCurrencyDiff(accountTO.getMaintenanceMargin(), accountTO.getEquity())));

        // Refreshes the same three views from the first account whenever the account live object
        // changes while the popup is open.
        LiveObjectListener objectListener = new SimpleLiveObjectListener() {
            @Override
            public void dataChanged(LiveObject liveObject) {
                final AccountTO localAccount = (AccountTO) ((AccountLO) liveObject).getAccounts().getAccounts().get(0);
                mcMaintenanceMarginView.setText(EventsDialogHandler.this.context.getString(StringResourceIds.mc_maintenance_margin,
                        localAccount.formatCurrency(localAccount.getMaintenanceMargin())));
                mcCurrentEquityView.setText(EventsDialogHandler.this.context.getString(StringResourceIds.mc_current_equity,
                        localAccount.formatCurrency(localAccount.getEquity())));
                mcDepositView.setText(EventsDialogHandler.this.context.getString(StringResourceIds.mc_popup_deposit_part,
                        localAccount.getCurrencyDiff(localAccount.getMaintenanceMargin(), localAccount.getEquity())));
            }
        };

        FullscreenChartDataHolder dataHolder = DataHolderProvider.factory.getFullscreenChartDataHolder(getApp());

        // Not cancelable, so back presses and outside touches leave the popup open. Deposit raises
        // a DepositRequestedEvent, and cancel goes to the registered click listener, which for
        // DialogManager runs any pending action.
        currentDialog = app.getVendorFactory().newDefaultMessageDisplayer(context).getDialogBuilder()
                .setCustomDialogView(dialogView)
                .setPositiveButtonMessage(StringResourceIds.deposit)
                .setPositiveButtonClickHandler(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        eventListener.onEvent(new DepositRequestedEvent(this));
                    }
                })
                .setNegativeButtonMessage(StringResourceIds.cancel)
                .setNegativeButtonClickHandler((dialogInterface, i) -> {
                    // Skipped when no listener has been set, as happens before registration.
                    if(getDialogClickListener() != null) {
                        getDialogClickListener().onNegativeButtonClicked(dialogInterface, DialogType.DEFAULT);
                    }
                })
                .setCancelable(false)
                .build();

        // Undoes the setup in showMCPopup: it clears currentDialog unconditionally, stops and
        // drops the timer helper, and detaches the account listener.
        DialogInterface.OnDismissListener listener = dialog -> {
            currentDialog = null;
            dateTimeViewHelper.onStop();
            dateTimeViewHelper = null;
            accountLO.removeLiveObjectListener(objectListener);
        };

        // Shown through the fullscreen chart data holder, which also receives the dismiss
        // listener, instead of through DialogManager.
        dataHolder.showAndRegisterAsBlocker(currentDialog, listener);

        accountLO.addLiveObjectListener(objectListener);
        return true;
    }
}

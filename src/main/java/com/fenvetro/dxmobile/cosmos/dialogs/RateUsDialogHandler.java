/*
 * Shows a rate-the-app prompt with three choices and records the outcome. showRateUsDialog shows
 * it only when messages may be displayed, the rate.us.enabled feature is on and the display-time
 * resolver allows it, and for AFTER_LOGIN only when equity exceeds cash. The resolver is created
 * in onRegistered and shared by all button listeners: rating postpones the next prompt by
 * Integer.MAX_VALUE, while remind-me-later and no-thanks use the resolver's own delays. Display
 * and click events go to the analytics manager under the retention category, and the dialog type
 * picks both the message and the reported reason.
 */
package com.fenvetro.dxmobile.cosmos.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.client.ui.misc.DialogBuilder;
import com.fenvetro.dxmarket.client.ui.misc.MessageDisplayer;
import com.fenvetro.dxmobile.cosmos.dialogs.interfaces.DialogClickListener;
import com.fenvetro.dxmobile.cosmos.dialogs.rateus.RateAppDisplayTimeResolver;
import com.fenvetro.dxmobile.cosmos.dialogs.rateus.RateUsDialogType;
import com.fenvetro.mobtr.api.LongDecimal;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.List;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class RateUsDialogHandler extends DialogHandler {
    private AlertDialog dialog;
    /**
     * Created in onRegistered; showRateUsDialog and every button listener dereference it, so the
     * handler must be registered before use.
     */
    private RateAppDisplayTimeResolver displayTimeResolver;

    public RateUsDialogHandler(Context context) {
        super(context);
    }

    /**
     * Inflated with a null parent, so the layout's root layout params are dropped and the dialog
     * builder hosts the view.
     */
    private View createCustomDialogView(RateUsDialogType rateUsDialogType) {
        View rootView = LayoutInflater.from(getContext()).inflate(LayoutIds.rate_app_dialog_layout, null);
        TextView titleView = (TextView) rootView.findViewById(ViewIds.rate_app_dialog_title);
        TextView messageView = (TextView) rootView.findViewById(ViewIds.rate_app_dialog_message);
        titleView.setText(StringResourceIds.rate_application_dialog_title);
        messageView.setText(resolveMessage(rateUsDialogType));

        return rootView;
    }

    /**
     * Returns a one-element array holding the cf_rate_us_reason string formatted with the type's
     * reason, e.g. the manual-close reason for MANUAL_POSITION_CLOSE.
     */
    private String[] getCustomFields(RateUsDialogType rateUsDialogType) {
        List<String> customValues = new ArrayList<String>();

        customValues.add(getContext().getString(StringResourceIds.cf_rate_us_reason, resolveReason(rateUsDialogType)));

        String[] fields = new String[customValues.size()];
        customValues.toArray(fields);

        return fields;
    }

    private DialogInterface.OnClickListener newNoThanksButtonClickListener() {
        return (dialog, which) -> {
            displayTimeResolver.postponeDisplay(displayTimeResolver.getNoThanksDelay());
            sendClickEvent(StringResourceIds.action_click_no_thanks);
        };
    }

    private DialogInterface.OnClickListener newRateUsButtonClickListener() {
        return (dialog, which) -> {
            openRateUsLink();
            // Integer.MAX_VALUE is passed as the delay, so a user who rated is in effect not asked
            // again. The link opens first, so if startActivity throws, neither the postpone nor
            // the click event follows.
            displayTimeResolver.postponeDisplay(Integer.MAX_VALUE);
            sendClickEvent(StringResourceIds.action_click_rate_us);
        };
    }

    private DialogInterface.OnClickListener newRemindMeLaterButtonClickListener() {
        return (dialog, which) -> {
            displayTimeResolver.postponeDisplay(displayTimeResolver.getRemindMeLaterDelay());
            sendClickEvent(StringResourceIds.action_click_remind_me_later);
        };
    }

    private void openRateUsLink() {
        // The link_rate_us format receives this application's package name, so the link is built
        // for this app.
        String url = getContext().getString(StringResourceIds.link_rate_us, getContext().getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        getContext().startActivity(intent);
    }

    /**
     * Types other than AFTER_LOGIN pass once the feature flag and the resolver agree. AFTER_LOGIN
     * also needs equity above cash, compared as doubles: equity 1050 against cash 1000 allows it,
     * and equal values do not. This case needs getApp() to return an account, because it is
     * dereferenced.
     */
    private boolean rateUsDialogAllowed(RateUsDialogType rateUsDialogType) {
        boolean result = false;
        if (DataHolderProvider.INSTANCE.getPropertiesDataHolder(getApp()).isFeatureEnabled("rate.us.enabled")
                && displayTimeResolver.isDisplayAllowed()) {
            if (rateUsDialogType != RateUsDialogType.AFTER_LOGIN) {
                return true;
            } else {
                AccountTO account = getApp().getAccount();
                result = LongDecimal.toDouble(account.getEquity()) > LongDecimal.toDouble(account.getCash());
            }
        }

        return result;
    }

    /**
     * AFTER_LOGIN and any other unlisted type fall through to the equity-progress message,
     * matching the positive-login reason in resolveReason.
     */
    private int resolveMessage(RateUsDialogType rateUsDialogType) {
        switch (rateUsDialogType) {
            case MANUAL_POSITION_CLOSE:
                return StringResourceIds.rate_application_manual_close_message;
            case TAKE_PROFIT_POSITION_CLOSE:
                return StringResourceIds.rate_application_take_profit_message;
            default:
                return StringResourceIds.rate_application_equity_progress_message;
        }
    }

    private String resolveReason(RateUsDialogType rateUsDialogType) {
        switch (rateUsDialogType) {
            case MANUAL_POSITION_CLOSE:
                return getContext().getString(StringResourceIds.cv_rate_us_manual_close);
            case TAKE_PROFIT_POSITION_CLOSE:
                return getContext().getString(StringResourceIds.cv_rate_us_take_profit_close);
            default:
                return getContext().getString(StringResourceIds.cv_rate_us_positive_login_pl);
        }
    }

    private void sendClickEvent(final int action) {
        getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(
                StringResourceIds.retention_category,
                StringResourceIds.rate_us_subCategory,
                action);
    }

    private void sendDisplayEvent(RateUsDialogType rateUsDialogType) {
        getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(
                StringResourceIds.retention_category,
                StringResourceIds.rate_us_subCategory,
                StringResourceIds.action_display,
                getCustomFields(rateUsDialogType));
    }

    @Override
    public AlertDialog getCurrentDialog() {
        return dialog;
    }

    @Override
    public void onRegistered(DialogManager dialogManager) {
        // The resolver takes the manager's application, so it exists only after registration.
        displayTimeResolver = new RateAppDisplayTimeResolver(dialogManager.getApplication());
    }

    public boolean showRateUsDialog(RateUsDialogType rateUsDialogType) {
        // Returns false without building anything when display is blocked or not allowed for this
        // type.
        if (!MessageDisplayer.isDisplayAllowed(getContext()) || !rateUsDialogAllowed(rateUsDialogType)) {
            return false;
        }

        DialogBuilder dialogBuilder = getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).getDialogBuilder();
        // The dialog is not cancelable and ignores outside touches, so every close goes through
        // one of the three listeners, and each of them postpones the next prompt.
        dialog = dialogBuilder.setCustomDialogView(createCustomDialogView(rateUsDialogType))
                .setPositiveButtonMessage(StringResourceIds.rate_us_positive_button_message)
                .setPositiveButtonClickHandler(newRateUsButtonClickListener())
                .setNegativeButtonMessage(StringResourceIds.rate_us_negative_button_message)
                .setNegativeButtonClickHandler(newRemindMeLaterButtonClickListener())
                .setNeutralButtonMessage(StringResourceIds.rate_us_neutral_button_message)
                .setNeutralButtonClickHandler(newNoThanksButtonClickListener())
                .setHideTouchOutside(false)
                .setCancelable(false)
                .build();

        // Display time and the display event are recorded on show rather than on build, so they
        // reflect a dialog that actually appeared.
        dialog.setOnShowListener(dialog -> {
            displayTimeResolver.updateLastDisplayTime();
            sendDisplayEvent(rateUsDialogType);
        });
        dialog.show();

        return true;
    }

    @Override
    public void setDialogListener(DialogClickListener listener) {
        // not used here
    }
}

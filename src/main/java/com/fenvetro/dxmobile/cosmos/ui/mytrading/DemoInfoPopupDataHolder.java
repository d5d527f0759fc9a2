/*
 * Tracks whether the demo-account popup has been shown and keeps that flag in step with the
 * server. Flags are kept in local settings scoped to the current login. setDialogWasShown records
 * the flag locally and sends the SHOW_DEPOSIT_POPUP user setting through a
 * UserSettingsActionHandler, whose callback sets FLAGS_SYNCHRONIZED. ensureShowPopupFlagsIsSync
 * sends the request again when the popup was shown but that flag is not yet set. getAmount formats
 * the practice amount taken from handshake data.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading;

import com.fenvetro.dxmarket.api.HandshakeResponseTO;
import com.fenvetro.dxmarket.api.KeyValuesTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.model.lo.HandshakeLO;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.util.LocalSettingsManager;
import com.fenvetro.dxmobile.cosmos.util.UserSettingsActionHandler;
import com.fenvetro.dxmobile.markets.api.UserSettingsEnum;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.dxmobile.markets.model.util.PriceUtils;
import com.fenvetro.mobtr.api.LongDecimal;

import java.text.NumberFormat;
import java.util.Locale;

public class DemoInfoPopupDataHolder extends DataHolder {
    private static final String DEMO_DIALOG_SETTINGS = "DEMO_DIALOG_SETTINGS";
    private static final String FLAGS_SYNCHRONIZED = "FLAGS_SYNCHRONIZED";
    private static final String DEMO_DIALOG_WAS_SHOWN = "DEMO_DIALOG_WAS_SHOWN";

    private LocalSettingsManager settingsManager;
    private UserSettingsActionHandler retryActionHandler;

    public DemoInfoPopupDataHolder(DXMarketApplication app) {
        super(app);
        // Appending the login keeps each user's flags separate, so current credentials must
        // already exist when this holder is built.
        settingsManager = LocalSettingsManager.create(app, DEMO_DIALOG_SETTINGS + getApp().getLoginInfo().getCurrentCredentials().getLogin());

        // The callback marks the flag as synchronized, which stops ensureShowPopupFlagsIsSync from
        // sending the request again.
        retryActionHandler = new UserSettingsActionHandler(app, UserSettingsEnum.SHOW_DEPOSIT_POPUP, new Runnable() {
            @Override
            public void run() {
                settingsManager.putBoolean(FLAGS_SYNCHRONIZED, true);
            }
        });
    }

    private String formatAmount(String symbol, Long amount) {
        // Uses US digit grouping after the symbol, so "$" and 10000 give "$10,000".
        return String.format("%s%s", symbol, NumberFormat.getNumberInstance(Locale.US).format(amount));
    }

    public void ensureShowPopupFlagsIsSync() {
        // A request goes out only when the sync is not yet recorded and the popup was already
        // shown locally.
        if(!settingsManager.getBoolean(FLAGS_SYNCHRONIZED, false)) {
            if (settingsManager.getBoolean(DEMO_DIALOG_WAS_SHOWN, false)) {
                retryActionHandler.sendRequest();
            }
        }
    }

    public String getAmount() {
        HandshakeResponseTO responseTO = (HandshakeResponseTO) HandshakeLO.getInstance(getApp().getRegistry()).getCurrent();
        KeyValuesTO detailsTO = responseTO.getData();
        // Parses the practice_amount value from the handshake key-value data and keeps only its
        // long value for display.
        long amount = new LongDecimal(LongDecimal.parse(detailsTO.lookup("practice_amount"))).longValue();
        return formatAmount(PriceUtils.getCurrencySymbol(getApp().getAccount()), amount);
    }

    public boolean isDialogWasShown() {
        UserInfoResponse userInfoResponse = (UserInfoResponse) UserInfoLO.getInstance(getApp().getRegistry()).getCurrent();
        // Counts as shown when the server says the demo popup should not appear, or when this
        // login already saw it on this device.
        return !userInfoResponse.isShowDemoPopup() || settingsManager.getBoolean(DEMO_DIALOG_WAS_SHOWN, false);
    }

    public void setDialogWasShown() {
        settingsManager.putBoolean(DEMO_DIALOG_WAS_SHOWN, true);
        retryActionHandler.sendRequest();
    }

    public void stopSendingRequests() {
        retryActionHandler.stopSendingRequests();
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }
}

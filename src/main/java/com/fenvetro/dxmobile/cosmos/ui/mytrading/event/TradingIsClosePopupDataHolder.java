/*
 * Stores one per-login boolean recording whether the trading-is-closed dialog was already shown.
 * The value lives in local settings, so it survives later constructions of this holder for the
 * same login.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading.event;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmobile.cosmos.util.LocalSettingsManager;

public class TradingIsClosePopupDataHolder extends DataHolder {

	private static final String TRADING_IS_CLOSE_DIALOG_SETTINGS = "TRADING_IS_CLOSE_DIALOG_SETTINGS";
	private static final String TRADING_IS_CLOSE_DIALOG_WAS_SHOWN = "TRADING_IS_CLOSE_DIALOG_WAS_SHOWN";

	private LocalSettingsManager settingsManager;

	public TradingIsClosePopupDataHolder(DXMarketApplication application) {
		super(application);
		// The store name is the fixed prefix joined to the current login, so each login keeps its
		// own flag. Current credentials must be set when this is constructed.
		settingsManager = LocalSettingsManager.create(application,
			TRADING_IS_CLOSE_DIALOG_SETTINGS + getApp().getLoginInfo().getCurrentCredentials().getLogin());
	}

	public boolean isDialogWasShown() {
		// Reads false when nothing was stored yet for this login.
		return settingsManager.getBoolean(TRADING_IS_CLOSE_DIALOG_WAS_SHOWN, false);
	}

	public void setDialogWasShown(boolean dialogWasShown) {
		settingsManager.putBoolean(TRADING_IS_CLOSE_DIALOG_WAS_SHOWN, dialogWasShown);
	}
}

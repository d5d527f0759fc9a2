/*
 * Holds restore-password screen state in a DataHolder: the entered email, which starts as an empty
 * string rather than null, and whether the completed page is showing. Setters store values as
 * given.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.controller;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;

public class MarketsRestorePasswordDataHolder extends DataHolder {

	private String email = "";
	private boolean isCompletedPageActive = false;

	public MarketsRestorePasswordDataHolder(DXMarketApplication app) {
		super(app);
	}

	public String getEmail() {
		return email;
	}

	public boolean isCompletedPageActive() {
		return isCompletedPageActive;
	}

	public void setCompletedPageActive(boolean active) {
		isCompletedPageActive = active;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}

/*
 * Four distinct int constants that identify widget controllers by id.
 */
package com.fenvetro.dxmarket.client.uitablet.generic.controller;

public final class ControllerIds {
	
	public static final int INDICATOR_SETTINGS_CONTROLLER = 1;
	public static final int CHART_SETTINGS_CONTROLLER = 2;
	public static final int ADD_SYMBOLS_CONTROLLER = 3;
	public static final int EDIT_WATCHLIST_CONTROLLER = 4;

}

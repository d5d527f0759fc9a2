/*
 * Contract for starting, stopping and querying widget controllers by int id inside a ViewGroup,
 * and for passing options-menu preparation and item selection to started controllers.
 */
package com.fenvetro.dxmarket.client.uitablet.generic.controller;

import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

public interface WidgetControllerHelper  {
	
	boolean isStarted();
	
	boolean onOptionsItemSelected(MenuItem item);
	
	void onPrepareOptionsMenu(Menu menu);

	void startController(int id, ViewGroup viewGroup);
	
	void stopControllerById(int id, ViewGroup viewGroup);
	
	boolean stopLastController(ViewGroup viewGroup);

	boolean isStarted(int id);

	void onFullscreen(boolean isFs);
	
	public interface WidgetControllerHelperListener {
		
		/**
		 * AbstractWidgetControllerHelper calls this with true after a controller starts and with
		 * false after it stops.
		 */
		void onControllerStateChanged(int id, boolean started);
		
	}
}

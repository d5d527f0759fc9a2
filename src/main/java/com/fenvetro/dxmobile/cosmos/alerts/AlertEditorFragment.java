/*
 * Hosts the alert editor screen. It supplies the title resource and creates an
 * AlertEditorViewController for the content.
 */
package com.fenvetro.dxmobile.cosmos.alerts;

import android.view.MenuItem;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;

import app.resources.StringResourceIds;

public class AlertEditorFragment extends ViewControllerFragment {

	@Override
	protected int getActionBarTitleId() {
		return StringResourceIds.set_alert_description;
	}

	@Override
	protected ViewController newViewController() {
		return new AlertEditorViewController(getContext());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Any menu item, including Up, fires a CloseFragmentEvent with false instead of running
		// the default handling. Returning true marks the item as consumed.
		getPerformer().fireEvent(new CloseFragmentEvent(this, false));
		return true;
	}
}

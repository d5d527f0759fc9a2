/*
 * Implements the smartphone helper's container interface for an action-bar activity. Each open
 * method builds or receives a fragment and passes it to the inherited open method. The helper
 * created in newActivityHelper turns UI events into these calls, so the helper decides when to
 * navigate and the activity supplies the screens. The activity also keeps a per-login preferences
 * file and sets how the helper's app-wide menu item is shown.
 */
package com.fenvetro.dxmarket.client.ui.generic.activity.base;

import android.content.SharedPreferences;
import android.view.MenuItem;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.account.AccountListFragment;
import com.fenvetro.dxmarket.client.ui.account.details.AccountDetailsFragment;
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity;
import com.fenvetro.dxmarket.client.ui.misc.actionbar.ActionBarHelper;
import com.fenvetro.dxmarket.client.ui.order.OrderListFragment;
import com.fenvetro.dxmarket.client.ui.order.details.OrderDetailsFragment;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditor;
import com.fenvetro.dxmarket.client.ui.position.details.PositionDetailsFragment;
import com.fenvetro.dxmarket.client.ui.quote.QuoteListFragment;
import com.fenvetro.dxmarket.client.ui.quote.details.QuoteDetailsFragment;
import com.fenvetro.dxmarket.client.ui.quote.details.chartsettings.ChartSettingsFragment;
import com.fenvetro.dxmarket.client.ui.quote.indicator.IndicatorSettingsFragment;
import com.fenvetro.dxmarket.client.ui.quote.orderable.OrderableQuotesFragment;
import com.fenvetro.dxmarket.client.ui.quote.search.InstrumentSearchFragment;
import com.fenvetro.dxmarket.client.ui.web.DefaultWebFragment;
import com.fenvetro.dxmarket.library.R;

/**
 * @noinspection unchecked
 */
public abstract class BaseActionBarActivity extends AbstractActionBarActivity<SmartphoneActivityHelper>
			implements SmartphoneActivityHelper.BaseFragmentsContainer {

	/**
	 * The preferences file is named after the login of the current credentials, so each login gets
	 * its own private file. The login info must already hold current credentials when this is
	 * called.
	 */
	public SharedPreferences getLocalSharedPreferences(DXMarketApplication app) {
		return getSharedPreferences(app.getLoginInfo().getCurrentCredentials().getLogin(), MODE_PRIVATE);
	}

	@Override
	public void openAccountDetails() {
		open(new AccountDetailsFragment());
	}

	@Override
	public void openAccountList() {
		open(new AccountListFragment());
	}

	@Override
	public void openChartSettings(ChartSettingsFragment fragment) {
		open(fragment);
	}

	@Override
	public void openIndicatorSettings(IndicatorSettingsFragment fragment) {
		open(fragment);
	}

	@Override
	public void openInstrumentEditor() {
		open(new OrderableQuotesFragment());
	}

	@Override
	public void openInstrumentSearch() {
		open(new InstrumentSearchFragment());
	}

	@Override
	public void openOrderDetails() {
		open(new OrderDetailsFragment());
	}

	@Override
	public void openOrderEditor(OrderEditor orderEditor) {
		open(orderEditor);
	}

	@Override
	public void openOrders() {
		open(new OrderListFragment());
	}

	@Override
	public void openPositionDetails() {
		open(new PositionDetailsFragment());
	}

	@Override
	public void openQuoteDetails(QuoteDetailsFragment fragment) {
		open(fragment);
	}

	@Override
	public void openQuotes() {
		open(new QuoteListFragment());
	}

	@Override
	public void openWebView(String link) {
		// The fragment receives its title resource and the link through its arguments before it is
		// opened.
		DefaultWebFragment fragment = new DefaultWebFragment();
		fragment.setArguments(DefaultWebFragment.prepareArguments(R.string.news_details, link));
		open(fragment);
	}

	@Override
	public void processAppWideMenu(MenuItem item) {
		// Called by the helper for the app-wide item it adds while preparing the menu. IF_ROOM
		// puts the item in the action bar only when there is space for it, and otherwise in the
		// overflow menu.
		getActionBarHelper().setShowAsAction(item, ActionBarHelper.ShowAsAction.IF_ROOM);
	}

    @Override
    protected SmartphoneActivityHelper newActivityHelper() {
        // Binds the helper to this activity, which the helper then calls back through the
        // container interface.
        return new SmartphoneActivityHelper(this);
    }
}

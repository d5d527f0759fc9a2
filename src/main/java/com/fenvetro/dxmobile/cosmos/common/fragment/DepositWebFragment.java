/*
 * A deposit page that logs an analytics event and refreshes the deposit and account data providers
 * once its activity is created. parseUrl handles URLs that begin with the back-office success or
 * error prefix by reporting them to the UrlVisitor, and returns true to mark them as handled.
 */
package com.fenvetro.dxmobile.cosmos.common.fragment;

import android.os.Bundle;

import com.fenvetro.dxmarket.client.ui.news.WebViewFragment;
import com.fenvetro.dxmobile.api.data.provider.AccountDataProvider;
import com.fenvetro.dxmobile.api.data.provider.DepositDataProvider;
import com.fenvetro.dxmobile.cosmos.common.UrlVisitor;

public class DepositWebFragment extends WebViewFragment {

	private UrlVisitor urlVisitor;

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		getApp().getServices().getAnalytics().trackDepositOpened();

		DepositDataProvider.get(getApp().getDataModel()).refresh();
		AccountDataProvider.get(getApp().getDataModel()).refresh();
	}

	@Override
	protected boolean parseUrl(final String oldUrl, String newUrl) {
		// A null URL is never handled.
		if (newUrl != null) {
			if (newUrl.startsWith("https://backoffice.example/deposit/success")) {
				// setUrlVisitor must be called before a matching URL arrives, because urlVisitor
				// is used without a null check.
				urlVisitor.onDepositSuccess(newUrl);
				return true;
			} else if (newUrl.startsWith("https://backoffice.example/deposit/error")) {
				urlVisitor.onDepositError(oldUrl, newUrl);
				return true;
			}
		}
		return false;
	}


	public void setUrlVisitor(final UrlVisitor urlVisitor) {
		this.urlVisitor = urlVisitor;
	}
}

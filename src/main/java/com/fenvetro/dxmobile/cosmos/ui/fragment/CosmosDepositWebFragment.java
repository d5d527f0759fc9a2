/*
 * A deposit page with a custom action bar, analytics on start and on home presses, and a key
 * listener set up on resume. parseUrl sorts each new URL into one of these cases: success, error,
 * PDF, payment-provider pages or anything else. A success is reported at once if the account is
 * verified or its GBG status is 1. Otherwise a progress indication is shown and
 * DelayedSuccessRunnable is posted to run after five seconds. Payment-provider pages return false,
 * and all other URLs open in an external app.
 */
package com.fenvetro.dxmobile.cosmos.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.MenuItem;

import com.cosmos.R;
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity;
import com.fenvetro.dxmarket.client.ui.generic.event.indication.ShowIndicationEvent;
import com.fenvetro.dxmarket.client.ui.misc.actionbar.ActionBarHelper;
import com.fenvetro.dxmobile.api.data.provider.AccountDataProvider;
import com.fenvetro.dxmobile.api.model.account.AccountInfo;
import com.fenvetro.dxmobile.cosmos.common.UrlVisitor;
import com.fenvetro.dxmobile.cosmos.common.fragment.DepositWebFragment;

public class CosmosDepositWebFragment extends DepositWebFragment {

	/**
	 * The delay in milliseconds before DelayedSuccessRunnable runs, so 5000 means five seconds.
	 */
	private static final int GBG_CHECK_DELAY = 5000;

	/**
	 * This field belongs to this class, and the overridden setUrlVisitor fills it so that this
	 * class's parseUrl can use it.
	 */
	UrlVisitor urlVisitor;

	private static final String SOLIDPAY_QA_URL = "https://wallet-qa.example";
	private static final String PAYGATE_QA_URL = "https://gateway-qa.example";
	private static final String SAFECHARGE_QA_URL = "https://ppp-test.safecharge.com";

	private static final String SOLIDPAY_PROD_URL = "https://wallet.example";
	private static final String PAYGATE_PROD_URL = "https://gateway.example";
	private static final String SAFECHARGE_PROD_URL = "https://secure.safecharge.com";

	/**
	 * These are matched as substrings of the lowercased URL, so a query containing STATUS=Approved
	 * still counts as a success.
	 */
	private static final String PAYPAL_APPROVED_STATUS_URL = "status=approved";
	private static final String PAYPAL_PENDING_STATUS_URL = "status=pending";

	@Override
	public boolean isShowCustomView() {
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Making the root view focusable in touch mode and requesting focus lets it receive the
		// key events handled by DepositKeyListener.
		getView().setFocusableInTouchMode(true);
		getView().requestFocus();
		getView().setOnKeyListener(new DepositKeyListener(this));
	}

	@Override
	public void onStart() {
		super.onStart();

		getApp().getServices().getAnalytics().trackEvent(R.string.analytics_deposit, R.string.analytics_screen, R.string.analytics_opened, null);

		getActionBarHelper().setCustomView(R.layout.action_bar_deposit);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		switch (item.getItemId()) {
			// Only the home item is tracked, and every item still goes to the base handler
			// afterwards.
			case android.R.id.home:
				getApp().getServices().getAnalytics().trackDepositBackPressed();
				getApp().getServices().getAnalytics().trackEvent(R.string.analytics_deposit, R.string.analytics_screen, R.string.analytics_back, null);
				break;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected boolean parseUrl(final String oldUrl, final String newUrl) {
		if (newUrl != null) {
			// Either condition counts as success, so a payment return URL with status=pending is
			// treated like the back-office success page.
			boolean showSuccess = newUrl.startsWith("https://backoffice.example/deposit/success") || isPayPalSuccess(newUrl);
			if (showSuccess) {
				final AccountInfo settings = AccountDataProvider.get(getApp().getDataModel()).getAccountInfo();
				// A GBG status of 1 is treated as a check in progress and reported as success
				// right away.
				boolean gbggInProgress = settings.getGbgStatus() == 1;

				if (settings.isVerified() || gbggInProgress) {
					urlVisitor.onDepositSuccess(newUrl);
				} else {
					// When the account is neither verified nor in progress, the indication stays
					// up until the delayed runnable handles the success URL.
					onEvent(new ShowIndicationEvent(this, getDefaultIndicationType()));
					// show the success url after a delay
					new Handler().postDelayed(new DelayedSuccessRunnable(this, newUrl), GBG_CHECK_DELAY);
				}

				return true;
			} else if (newUrl.startsWith("https://backoffice.example/deposit/error")) {
				urlVisitor.onDepositError(oldUrl, newUrl);
				return true;
			} else if (newUrl.endsWith(".pdf")) {
				try {
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setDataAndType(Uri.parse(newUrl), "application/pdf");
					getView().getContext().startActivity(i);
					return true;
				} catch (ActivityNotFoundException e) {
					// If no PDF viewer is installed, the same URL is offered to any app that can
					// view it.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(newUrl)));
					return true;
				}
			} else if (isIgnoreURL(newUrl)) {
				return false;
			} else {
				// open any other url in an external app
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(newUrl)));
				return true;
			}
		}
		return false;
	}

	private boolean isIgnoreURL(String url) {
		// A plain prefix match against the QA and production hosts of the three payment providers.
		if (url.startsWith(SOLIDPAY_QA_URL)
				|| url.startsWith(SOLIDPAY_PROD_URL)
				|| url.startsWith(PAYGATE_QA_URL)
				|| url.startsWith(PAYGATE_PROD_URL)
				|| url.startsWith(SAFECHARGE_QA_URL)
				|| url.startsWith(SAFECHARGE_PROD_URL)) {
			return true;
		} else {
			return false;
		}
	}

	private boolean isPayPalSuccess(String url) {
		return url.toLowerCase().contains(PAYPAL_PENDING_STATUS_URL) || url.toLowerCase().contains(PAYPAL_APPROVED_STATUS_URL);
	}

	@Override
	public void setUrlVisitor(final UrlVisitor urlVisitor) {
		this.urlVisitor = urlVisitor;
	}

	private ActionBarHelper getActionBarHelper() {
		return ((AbstractActionBarActivity) getActivity()).getActionBarHelper();
	}
}

/*
 * Shows a currency picker during short sign-up when the server response offers currencies, stores
 * the chosen currency on the shared sign-up data and reports each selection to analytics. The
 * container is hidden when the holder is built. Each update either hides it for an empty list or
 * clears and re-inflates the picker with a fresh adapter and listener. Unlike the company picker,
 * no default is chosen here, so the spinner starts at its first entry.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.shorts.currency;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.PopupListAdapter;
import com.fenvetro.dxmobile.cosmos.ui.signup.shorts.ShortSignUpDataHolder;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCurrencyEnum;
import com.fenvetro.dxmobile.markets.api.sm.SignUpCurrencyResponseTO;

import app.resources.LayoutIds;
import app.resources.StringResourceIds;
import app.resources.ViewIds;

public class CurrencyViewHolder extends GenericViewHolder<SignUpCurrencyResponseTO> {

	private final ViewGroup container;
	private PopupListAdapter<MarketsCurrencyEnum> currencySpinnerAdapter;
	private Spinner currencySpinner;

	public CurrencyViewHolder(Context context, View view, UIEventListener eventListener) {
		super(context, view, eventListener);
		// May be null if the view lacks the container; every visibility and update path tests for
		// that.
		container = (ViewGroup) view.findViewById(ViewIds.currency_container);
		hideContainer();
	}

	private ShortSignUpDataHolder getDataHolder() {
		return getDataHolder(ShortSignUpDataHolder.class);
	}

	@Override
	protected SignUpCurrencyResponseTO getObjectFromUpdate(Object value) {
		return value instanceof SignUpCurrencyResponseTO ? (SignUpCurrencyResponseTO) value : null;
	}

	@Override
	public void setDataFromObject(SignUpCurrencyResponseTO response) {
		if (!containerExist()) {
			return;
		}

		// An empty currency list leaves the step hidden, including after an earlier non-empty
		// update.
		if (!layoutVisible(response)) {
			hideContainer();
			return;
		}

		showContainer();
		initLayout(response);
	}

	private boolean containerExist() {
		return container != null;
	}

	private boolean layoutVisible(SignUpCurrencyResponseTO responseTO) {
		return !responseTO.getSignUpCurrenciesList().isEmpty();
	}

	private void hideContainer() {
		if (containerExist()) {
			container.setVisibility(View.GONE);
		}
	}

	private void showContainer() {
		if (containerExist()) {
			container.setVisibility(View.VISIBLE);
		}
	}

	private void initLayout(SignUpCurrencyResponseTO responseTO) {
		// Removing the old views first means a repeat update replaces the spinner instead of
		// adding another.
		container.removeAllViews();

		View currencyLayout = LayoutInflater.from(container.getContext()).inflate(LayoutIds.currency_select_layout, container);
		currencySpinner = (Spinner) currencyLayout.findViewById(ViewIds.sign_up_account_currency_spinner);
		applyContent(responseTO);
	}

	private void applyContent(SignUpCurrencyResponseTO responseTO) {
		currencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The adapter field is looked up when the callback runs, so the assignment below
				// the listener is already in place.
				MarketsCurrencyEnum currency = currencySpinnerAdapter.getItem(position);
				getDataHolder().getSignUpTO().setCurrency(currency);

				//report for analytics
				getApp().getVendorFactory().getAnalyticsManager().getFirebaseAnalyticsBuilder()
						.withName(StringResourceIds.event_account_currency)
						.withParam("currency", currency.name())
						.logEvent();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		this.currencySpinnerAdapter = new PopupListAdapter<MarketsCurrencyEnum>(getContext(), responseTO.getSignUpCurrenciesList()) {
			@Override
			protected String getItemTitle(MarketsCurrencyEnum marketsCurrencyEnum) {
				// Item titles are the raw enum constant names.
				return marketsCurrencyEnum.name();
			}
		};
		currencySpinner.setAdapter(currencySpinnerAdapter);
		// With one currency there is no choice, so the spinner is locked.
		currencySpinner.setEnabled(responseTO.getSignUpCurrenciesList().size() > 1);
	}
}

/*
 * Keeps the currently selected position as three values: account id, instrument symbol and
 * position code. It notifies listeners under POSITION_DETAILS when they change, saves and restores
 * them through a Bundle as strings, and uses them to find the matching account and position in a
 * positions response.
 */
package com.fenvetro.dxmarket.client.util;

import android.os.Bundle;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.api.position.PositionsResponseTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.ActionDataHolder;

public class PositionDetailsDataHolder extends ActionDataHolder {

	public static final String POSITION_DETAILS = "position_details";
	public static final String SELECTED_POSITION_ACCOUNT = "selected_position_account";
	public static final String SELECTED_POSITION_CODE = "selected_position_code";
	public static final String SELECTED_POSITION_INSTRUMENT = "selected_position_instrument";

	private ValueWrapper<Integer> accountIdWrapper = new ValueWrapper<Integer>(0);
	private ValueWrapper<String> instrumentWrapper = new ValueWrapper<String>("");
	private ValueWrapper<String> positionCodeWrapper = new ValueWrapper<String>("");

	public PositionDetailsDataHolder(DXMarketApplication app) {
		super(app);

	}

	/**
	 * Empties all three values and always fires POSITION_DETAILS, even if nothing was selected
	 * before.
	 */
	@Override
	public void clear() {
		instrumentWrapper.setEmpty();
		accountIdWrapper.setEmpty();
		positionCodeWrapper.setEmpty();
		dataChanged(POSITION_DETAILS);
	}

	public int getAccountId() {
		return accountIdWrapper.getValue();

	}

	/**
	 * The selection is copied into locals before the condition is built, so the search uses the
	 * values as they are at call time. The account argument is ignored, and a position matches by
	 * code, account id and symbol, with the symbol compared ignoring case.
	 */
	public SectionedResponseHelper.SectionedItem<AccountTO, PositionTO> getFromResponse(PositionsResponseTO response) {
		final int accountId = getAccountId();
		final String symbol = getSymbol();
		final String positionCode = getPositionCode();
		return SectionedResponseHelper.getSectionedItem(response.getAccounts(), response.getPositions(),
				new SectionedResponseHelper.Condition<AccountTO, PositionTO>() {

					@Override
					public boolean satisfiedBy(AccountTO acc, PositionTO sub) {

						return PositionUtils.equals(sub, accountId, positionCode, symbol);
					}
				});
	}

	public String getPositionCode() {
		return positionCodeWrapper.getValue();
	}

	public String getSymbol() {
		return instrumentWrapper.getValue();


	}

	/**
	 * Expects a bundle written by save. If the account key is missing or not numeric,
	 * Integer.parseInt throws NumberFormatException before the instrument is restored.
	 */
	@Override
	public void restore(Bundle bundle) {
		super.restore(bundle);
		positionCodeWrapper.updateValue(bundle
				.getString(SELECTED_POSITION_CODE));
		accountIdWrapper.updateValue(Integer.parseInt(bundle.getString(SELECTED_POSITION_ACCOUNT)));
		instrumentWrapper.updateValue(bundle.getString(SELECTED_POSITION_INSTRUMENT));
	}

	@Override
	public Bundle save() {
		Bundle bundle = super.save();


		bundle.putString(SELECTED_POSITION_ACCOUNT, accountIdWrapper.getValue().toString());
		bundle.putString(SELECTED_POSITION_CODE, positionCodeWrapper.getValue());
		bundle.putString(SELECTED_POSITION_INSTRUMENT, instrumentWrapper.getValue());

		return bundle;
	}

	/**
	 * Uses the non-short-circuit | so all three wrappers are updated even after the first one
	 * reports a change; with || the later values would be skipped. The event fires once, and only
	 * when at least one value differed.
	 */
	public boolean setPositionData(int accountId, InstrumentTO instrument, String positionCode) {
		boolean changed = instrumentWrapper.updateValue(instrument.getSymbol()) |
				accountIdWrapper.updateValue(accountId) |
				positionCodeWrapper.updateValue(positionCode);
		if (changed) {
			dataChanged(POSITION_DETAILS);

		}
		return changed;
	}

}

/*
 * Quotes for a chosen instrument list. setInstruments replaces the list and requests a change, and
 * newChangeRequest puts the current list on each request. Results are read back as a
 * QuotesResponseTO through getQuotes.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.QuotesRequestTO;
import com.fenvetro.dxmarket.api.QuotesResponseTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class QuotesLO extends AbstractAutostartLO {

	/**
	 * Starts empty, so a request built before setInstruments carries an empty list.
	 */
	protected ListTO instruments = new ListTO();

	private QuotesLO(String liveObjectId) {
		super(liveObjectId, new QuotesResponseTO());
	}

	protected QuotesLO(String liveObjectId, UpdateResponse current) {
		super(liveObjectId, current);
	}

	public static QuotesLO getInstance(LiveObjectRegistry registry, String liveObjectId) {
		QuotesLO lo = (QuotesLO) registry.getLiveObject(liveObjectId);
		if (lo == null) {
			lo = new QuotesLO(liveObjectId);
			registry.register(lo);
		}
		return lo;
	}

	public static QuotesLO getInstance(LiveObjectRegistry registry) {
		return getInstance(registry, "Quotes");
	}

	public QuotesRequestTO constructQuotesRequest() {
		return (QuotesRequestTO) newChangeRequest();
	}

	public QuotesResponseTO getQuotes() {
		return (QuotesResponseTO) getCurrent();
	}

	@Override
	public ChangeRequest newChangeRequest() {
		QuotesRequestTO rv = (QuotesRequestTO) super.newChangeRequest();
		rv.setInstruments(instruments);
		return rv;
	}

	public void setInstruments(ListTO instruments) {
		// The list is stored by reference, not copied here, and is passed as is to each request
		// built by newChangeRequest.
		this.instruments = instruments;
		requestChange(newChangeRequest());
	}
}

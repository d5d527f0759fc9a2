/*
 * Keeps a list of per-symbol detail parameters and turns it into one multi-symbol details request.
 * addParams and removeParams edit symbolsParams and then call requestChange with a request from
 * newChangeRequest, which copies the list and puts fakeParams last. Results are read back through
 * getCurrent, and getQuoteDetails picks one out by id.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.quote.MultiQuoteDetailsRequestTO;
import com.fenvetro.dxmarket.api.quote.MultiQuoteDetailsResponseTO;
import com.fenvetro.dxmarket.api.quote.SymbolDetailsParamsTO;
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class MultiQuoteDetailsLO extends AbstractAutostartLO {
	/**
	 * Added as the final element of every request built here; the same instance is used each time
	 * and is not cloned.
	 */
	private SymbolDetailsParamsTO fakeParams = new SymbolDetailsParamsTO();
	private ListTO symbolsParams = new ListTO();

	public MultiQuoteDetailsLO(String changeRequestType) {
		super(changeRequestType, new MultiQuoteDetailsResponseTO());
	}

	public MultiQuoteDetailsLO(String liveObjectId, UpdateResponse current) {
		super(liveObjectId, current);
	}

	public static MultiQuoteDetailsLO getInstance(LiveObjectRegistry registry, String changeRequestType) {
		MultiQuoteDetailsLO lo = (MultiQuoteDetailsLO)registry.getLiveObject(changeRequestType);
		if (lo == null) {
			lo = new MultiQuoteDetailsLO(changeRequestType);
			registry.register(lo);
		}
		return lo;
	}

	public static MultiQuoteDetailsLO getInstance(LiveObjectRegistry registry) {
		return getInstance(registry, "MultiQuoteDetails");
	}

	public void addParams(SymbolDetailsParamsTO params) {
		symbolsParams.add(params);
		requestChange(newChangeRequest());
	}

	public MultiQuoteDetailsResponseTO getMultiQuoteDetails() {
		return (MultiQuoteDetailsResponseTO)getCurrent();
	}

	/**
	 * Scans every result without stopping, so if several share the id the last one wins; with no
	 * match it returns SymbolDetailsResultTO.EMPTY.
	 */
	public SymbolDetailsResultTO getQuoteDetails(String id) {
		SymbolDetailsResultTO res = SymbolDetailsResultTO.EMPTY;
		ListTO all = getMultiQuoteDetails().getQuoteDetails();
		for (int i = 0; i < all.size(); i++) {
			SymbolDetailsResultTO action = (SymbolDetailsResultTO)all.get(i);
			if (action.getId().equals(id)) {
				res = action;
			}
		}
		return res;
	}

	@Override
	public ChangeRequest newChangeRequest() {
		MultiQuoteDetailsRequestTO multiQuoteDetailsRequest = (MultiQuoteDetailsRequestTO)super.newChangeRequest();
		// Capacity is one more than the stored count to make room for fakeParams; two stored
		// params give a request with three entries.
		ListTO details = new ListTO(symbolsParams.size() + 1);
		for (int i = 0; i < symbolsParams.size(); i++) {
			details.add(((SymbolDetailsParamsTO)symbolsParams.get(i)).clone());
		}
		details.add(fakeParams);
		multiQuoteDetailsRequest.setDetailsRequest(details);
		return multiQuoteDetailsRequest;
	}
	
	/**
	 * Removes only the first entry whose id matches; when none matches, i ends equal to size and
	 * no request is sent.
	 */
	public void removeParams(String id) {
		int i = 0;
		for (; i < symbolsParams.size(); i++) {
			if (((SymbolDetailsParamsTO)symbolsParams.get(i)).getId().equals(id))
				break;
		}
		if (i < symbolsParams.size()) {
            symbolsParams.remove(i);
            requestChange(newChangeRequest());
        }
	}
}

/*
 * A quotes cache read back as a QuotesCacheResponseTO, with a lookup by symbol. getQuoteTO wraps
 * the current quotes list and passes it to binarySearch. binarySearch relies on that list being
 * sorted ascending by instrument symbol in String.compareTo order.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.quote.QuotesCacheRequestTO;
import com.fenvetro.dxmarket.api.quote.QuotesCacheResponseTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;
import com.fenvetro.mobtr.util.ArrayList;
import com.fenvetro.mobtr.util.List;

public class QuotesCacheLO extends AbstractAutostartLO {
	
	private QuotesCacheLO(String liveObjectId) {
		super(liveObjectId, new QuotesCacheResponseTO());
	}

	protected QuotesCacheLO(String liveObjectId, UpdateResponse current) {
		super(liveObjectId, current);
	}

	public static QuotesCacheLO getInstance(LiveObjectRegistry registry, String liveObjectId) {
		QuotesCacheLO lo = (QuotesCacheLO) registry.getLiveObject(liveObjectId);
		if (lo == null) {
			lo = new QuotesCacheLO(liveObjectId);
			registry.register(lo);
		}
		return lo;
	}

	public static QuotesCacheLO getInstance(LiveObjectRegistry registry) {
		return getInstance(registry, "QuotesCache");
	}

	public QuotesCacheRequestTO constructQuotesCacheRequest() {
		return (QuotesCacheRequestTO) newChangeRequest();
	}

	public QuotesCacheResponseTO getQuotes() {
		return (QuotesCacheResponseTO) getCurrent();
	}

	@Override
	public ChangeRequest newChangeRequest() {
		QuotesCacheRequestTO rv = (QuotesCacheRequestTO) super.newChangeRequest();
		rv.setDummy("a");
		return rv;
	}
	
	/**
	 * Each call builds a new ArrayList from the current quotes list before searching.
	 */
	public QuoteTO getQuoteTO(String symbol) {
		return binarySearch(new ArrayList(getQuotes().getQuotesList()), symbol);
	}
	
	/**
	 * Searches the half-open range from bot to top. For symbols A, B, C, D, E and guess D, it
	 * checks index 2 (C, so bot becomes 3), then index 4 (E, so top becomes 4), then index 3, and
	 * returns D. An empty list or a miss returns QuoteTO.EMPTY.
	 */
	public static QuoteTO binarySearch(List list, String guess)
	{
		int top = list.size();
		int bot = 0;

		while (bot < top)
		{
			int i = (bot + top) / 2;
			String key = ( (QuoteTO) list.getElement(i)).getInstrument().
				getSymbol();
			if ( (guess.compareTo(key)) < 0)
			{
				top = i;
			}
			else if ( (guess.compareTo(key)) > 0)
			{
				bot = i + 1;
			}
			else
				return (QuoteTO) list.getElement(i); 
		}
		return QuoteTO.EMPTY;
	}
}

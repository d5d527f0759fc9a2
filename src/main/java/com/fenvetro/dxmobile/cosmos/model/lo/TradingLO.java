/*
 * Autostarting live object that fetches trading instruments, keeping the mode, category and
 * instrument list that shape each request. newChangeRequest turns the current mode into one of
 * five request forms. setCategory and setInstruments store their value and submit a request at
 * once. setType only stores the mode, so it must be called first for the next request to use the
 * new mode.
 */
package com.fenvetro.dxmobile.cosmos.model.lo;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.client.model.lo.AbstractAutostartLO;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum;
import com.fenvetro.dxmobile.cosmos.api.request.TradingInstrumentsRequest;
import com.fenvetro.dxmobile.cosmos.api.response.TradingInstrumentsResponse;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class TradingLO extends AbstractAutostartLO {

	/**
	 * Instrument list sent in the favorites, ordered-favorites and custom modes. It starts empty,
	 * but setInstruments never stores an empty one.
	 */
	protected ListTO instruments = new ListTO();
	/**
	 * Defaults to FAVORITES with an empty category, so a request built before any setter runs
	 * sends the initial empty instrument list.
	 */
	private TradingInstrumentsTypeEnum type = TradingInstrumentsTypeEnum.FAVORITES;
	private String category = "";

	protected TradingLO(String key) {
		super(key, new TradingInstrumentsResponse());
	}

	public static TradingLO getInstance(LiveObjectRegistry registry) {
		return getInstance(registry, "MyTrading");
	}

	public String getCategory() {
		return category;
	}

	public ListTO getInstruments() {
		return instruments;
	}

	public TradingInstrumentsTypeEnum getType() {
		return type;
	}

	@Override
	public synchronized ChangeRequest newChangeRequest() {
		TradingInstrumentsRequest request = (TradingInstrumentsRequest) super.newChangeRequest();
		// Category mode uses only the category, and popular mode uses neither field. A mode
		// matching none of these branches leaves the request as the base class built it.
		if (type.equals(TradingInstrumentsTypeEnum.FAVORITES)) {
			request.makeFavoritesInstrumentsRequest(instruments);
		} else if (type.equals(TradingInstrumentsTypeEnum.ORDERED_FAVORITES)) {
			request.makeOrderedFavoritesInstrumentsRequest(instruments);
		} else if (type.equals(TradingInstrumentsTypeEnum.CATEGORY)) {
			request.makeCategoryInstrumentsRequest(category);
		} else if (type.equals(TradingInstrumentsTypeEnum.POPULAR)) {
			request.makePopularInstrumentsRequest();
		} else if (type.equals(TradingInstrumentsTypeEnum.CUSTOM)) {
			request.makeCustomInstrumentsRequest(instruments);
		}
		return request;
	}

	public void setCategory(String category) {
		this.category = category;
		requestChange(newChangeRequest());
	}

	public void setInstruments(ListTO instruments) {
		this.instruments = instruments;
		// An empty list is replaced by one holding just InstrumentTO.EMPTY. For example,
		// setInstruments(new ListTO()) stores [EMPTY], and in favorites mode that single
		// placeholder is what gets sent.
		if (instruments.size() == 0) {
			this.instruments = new ListTO();
			this.instruments.add(InstrumentTO.EMPTY);
		}
		requestChange(newChangeRequest());
	}

	/**
	 * Sends nothing on its own. The new mode takes effect on the next setCategory, setInstruments
	 * or other request build.
	 */
	public void setType(TradingInstrumentsTypeEnum type) {
		this.type = type;
	}

	public static TradingLO getInstance(LiveObjectRegistry registry, String key) {
		TradingLO result = (TradingLO) registry.getLiveObject(key);
		if (result == null) {
			result = new TradingLO(key);
			registry.register(result);
		}

		return result;
	}

	protected TradingLO(String key, UpdateResponse defaultCurrent) {
		super(key, defaultCurrent);
	}

}

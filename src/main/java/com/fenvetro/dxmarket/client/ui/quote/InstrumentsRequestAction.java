/*
 * LO action that sends an instrument search. It builds a request from the InstrumentsLO and sets
 * the search substring and search type given at construction. It then submits the request with
 * requestChange. The optional finish callback runs as soon as requestChange returns, and execute
 * always returns true.
 */
package com.fenvetro.dxmarket.client.ui.quote;

import com.fenvetro.dxmarket.api.InstrumentsRequestTO;
import com.fenvetro.dxmarket.api.position.InstrumentsSearchTypeEnum;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.lo.InstrumentsLO;
import com.fenvetro.dxmarket.client.ui.generic.action.LOAction;

public class InstrumentsRequestAction implements LOAction<InstrumentsLO> {
	private final InstrumentsSearchTypeEnum searchTypeEnum;
	private final String request;
	private final DXMarketApplication app;

	public InstrumentsRequestAction(
			InstrumentsSearchTypeEnum searchTypeEnum,
			String request, DXMarketApplication app
	) {
		this.searchTypeEnum = searchTypeEnum;
		this.request = request;
		this.app = app;
	}

	@Override
	public boolean execute(Runnable finish) {
		InstrumentsLO lo = getLO();
		// A new request object comes from the LO on each execute, so earlier searches are not
		// reused.
		InstrumentsRequestTO to = lo.newInstrumentsRequest();
		to.setSubstring(request);
		to.setSearchType(searchTypeEnum);
		lo.requestChange(to);
		// finish may be null, in which case nothing runs after submission.
		if (finish != null) {
			finish.run();
		}
		return true;
	}

	@Override
	public InstrumentsLO getLO() {
		// The LO is looked up from the app registry on each call rather than stored.
		return InstrumentsLO.getInstance(app.getRegistry());
	}
}

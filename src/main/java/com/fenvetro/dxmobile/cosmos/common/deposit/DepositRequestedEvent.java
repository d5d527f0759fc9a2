/*
 * List-click event that asks for a deposit and is handled only by a MarketsUIEventProcessor. Each
 * public constructor fills a different subset of an optional first-deposit bonus item, a URL, an
 * amount and a flag for showing the first-deposit table, and defers to one private constructor.
 */
package com.fenvetro.dxmobile.cosmos.common.deposit;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;
import com.fenvetro.dxmobile.markets.api.sm.FirstDepositBonusTO;

public class DepositRequestedEvent extends GenericListView.UIListClickedEvent<FirstDepositBonusTO> {

	private String amount;
	private String url;
	private boolean showFirstDepositTable;
	
	public DepositRequestedEvent(Object source) {
		// Plain request: no bonus, no URL, table hidden, empty amount.
		this(source, null, null, false, "");
	}

	public String getAmount() {
		return amount;
	}
	
	public String getUrl() {
		return url;
	}
	
	public boolean isShowFirstDepositTable() {
		return showFirstDepositTable;
	}
	
	@Override
	public boolean processBy(UIEventProcessor processor) {
		return processor instanceof MarketsUIEventProcessor && ((MarketsUIEventProcessor) processor).process(this);
	}

	public DepositRequestedEvent(Object source, boolean showFirstDepositTable) {
		this(source, null, null, showFirstDepositTable, "");
	}
	
	public DepositRequestedEvent(Object source, String url, String amount) {
		this(source, null, url, false, amount);
	}

	public DepositRequestedEvent(Object source, String url) {
		this(source, null, url, false, "");
	}
	
	public DepositRequestedEvent(Object source, FirstDepositBonusTO bonus, String url) {
		this(source, bonus, url, false, "");
	}
	
	/**
	 * Private constructor that every public one delegates to. The amount is "" unless the
	 * url-and-amount constructor is used; the table flag is true only via the boolean constructor.
	 */
	private DepositRequestedEvent(Object source, FirstDepositBonusTO bonus, String url, boolean showFirstDepositTable, String amount) {
		// The bonus goes to the superclass as the clicked list item; it is null for every
		// constructor except the bonus one.
		super(source, bonus);
		this.url = url;
		this.showFirstDepositTable = showFirstDepositTable;
		this.amount = amount;
	}

}

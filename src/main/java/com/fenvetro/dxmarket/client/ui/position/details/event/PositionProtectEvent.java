/*
 * UI event that asks for protection of a position. It carries the position, the account and an int
 * type, none of which the event reads itself. processBy calls the processor overload for this
 * exact type and returns whether it handled the event.
 */
package com.fenvetro.dxmarket.client.ui.position.details.event;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

public class PositionProtectEvent extends AbstractUIEvent {
	private final PositionTO position;
	private final AccountTO account;
	/**
	 * The type value is stored as given, with no range check.
	 */
	private final int type;

	public PositionProtectEvent(Object source, PositionTO position, AccountTO account, int type) {
		super(source);
		this.position = position;
		this.account = account;
		this.type = type;
	}

	public AccountTO getAccount() {
		return account;
	}

	public PositionTO getPosition() {
		return position;
	}

	public int getType() {
		return type;
	}

	@Override
	public boolean processBy(UIEventProcessor processor) {
		return processor.process(this);
	}
}

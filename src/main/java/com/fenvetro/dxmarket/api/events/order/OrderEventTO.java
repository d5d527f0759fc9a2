/*
 * Wraps one OrderTO in an event transfer object that can be frozen, cloned, diffed, patched,
 * compared and written to a version-checked custom stream. Each of these methods first delegates
 * to the EventTO superclass and then handles the order field. As a result, the superclass state
 * always comes before the order, both in the stream and in the string form.
 */
package com.fenvetro.dxmarket.api.events.order;

import com.fenvetro.dxmarket.api.events.EventTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Stores order event which provides the affected order.
 */
public class OrderEventTO extends EventTO implements CustomSerializable {
	/**
	 * Shared template returned by getEmptyInstance, made read-only by the static block before any
	 * caller can reach it.
	 */
	private static final OrderEventTO EMPTY = new OrderEventTO();

	static {
		EMPTY.setReadOnly();
	}

	/**
	 * Starts as the shared OrderTO.EMPTY, so a freshly built event begins with a non-null order.
	 */
	private OrderTO order = OrderTO.EMPTY;

	@Override
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public OrderTO getOrder() {
		return order;
	}

	public void setOrder(OrderTO order) {
		checkReadOnly();
		// Unlike the favorites setters, null is not swapped for an empty value here; it goes to
		// checkIfNull before the assignment.
		checkIfNull(order);
		this.order = order;
	}

	protected Object cloneInternal() {
		final OrderEventTO copy = new OrderEventTO();
		copySelf(copy);
		return copy;
	}

	protected void copySelf(OrderEventTO copy) {
		super.copySelf(copy);
		// Copies the reference, so the clone and the source share one OrderTO object.
		copy.order = order;
	}

	protected void diffImpl(DiffableObject diff) {
		super.diffImpl(diff);
		final OrderEventTO delta = (OrderEventTO)diff;
		order = (OrderTO) Util.diff(order, delta.order);
	}

	public boolean equals(Object o) {
		if (!super.equals(o)) {
			return false;
		}
		final OrderEventTO to = (OrderEventTO)o;
		if (order != null ? !order.equals(to.order) : to.order != null) return false;
		return true;
	}

	public int hashCode() {
		int result = super.hashCode();
		result = result * 31 + (order != null ? order.hashCode() : 0);
		return result;
	}

	protected void patchImpl(DiffableObject base) {
		super.patchImpl(base);
		final OrderEventTO another = (OrderEventTO)base;
		order = (OrderTO) Util.patch(order, another.order);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		final int version = in.getProtocolVersion();
		// Streams below protocol version 26 cannot carry this class; version 25, for example,
		// fails with InvalidObjectException before super.readSelf reads anything.
		if (version < 26) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.readSelf(in);
		order = (OrderTO) in.readCustomSerializable();
	}

	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			// The nested order is frozen only when the superclass call returns true.
			order.setReadOnly();
			return true;
		}
		return false;
	}

	public String toString() {
		return
			"OrderEventTO{" +
				"order=" + order + ", " +
				super.toString() +
			"}";
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		final int version = out.getProtocolVersion();
		if (version < 26) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		// Superclass fields go first and the order last, matching the read sequence in readSelf.
		super.writeSelf(out);
		out.writeCustomSerializable(order);
	}
}

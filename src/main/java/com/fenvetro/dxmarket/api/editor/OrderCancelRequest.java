/*
 * Describes a cancel request for either one order id or all orders, and replays that choice to an
 * OrderCancelRequestVisitor. Each make method checks writability, records the choice and then
 * freezes the request, so a request is shaped only once. In visitWith, cancelAll takes precedence:
 * when it is true the stored id is ignored. Equality, hashing, clone and the stream methods carry
 * both fields after the parent's data.
 */
package com.fenvetro.dxmarket.api.editor;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class OrderCancelRequest extends ChangeRequest implements CustomSerializable {

	public static final OrderCancelRequest EMPTY = new OrderCancelRequest();

	static {
		EMPTY.setReadOnly();
	}

	private String cancelOrderId;
	private boolean cancelAll;


	public OrderCancelRequest() {
		// Gives the id a non-null starting value, so equals, hashCode and writeSelf work before a
		// make method runs.
		cancelOrderId = "";
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public boolean isEmpty() {
		return equals(EMPTY);
	}


	public void makeAllOrdersCancelRequest() {
		checkReadOnly();
		// The id keeps its starting value here, and visitWith ignores it once cancelAll is true.
		cancelAll = true;
		setReadOnly();
	}

	public void makeSingleOrderCancelRequest(String id) {
		checkReadOnly();
		// A null id goes to checkIfNull before it is stored.
		checkIfNull(id);
		cancelOrderId = id;
		setReadOnly();
	}

	public void visitWith(OrderCancelRequestVisitor visitor) {
		// Example: after makeSingleOrderCancelRequest("42"), cancelAll is false and the visitor
		// receives cancelOrderRequested("42").
		if (cancelAll) {
			visitor.cancelAllOrdersRequested();
		} else {
			visitor.cancelOrderRequested(cancelOrderId);
		}
	}

	protected void copySelf(OrderCancelRequest to) {
		super.copySelf(to);
		to.cancelOrderId = cancelOrderId;
		to.cancelAll = cancelAll;
	}

	protected void diffImpl(DiffableObject d) {
		super.diffImpl(d);
		OrderCancelRequest t = (OrderCancelRequest) d;
		cancelOrderId = (String) Util.diff(cancelOrderId, t.cancelOrderId);
	}

	protected void patchImpl(DiffableObject d) {
		super.patchImpl(d);
		OrderCancelRequest t = (OrderCancelRequest) d;
		cancelOrderId = (String) Util.patch(cancelOrderId, t.cancelOrderId);
	}

	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		OrderCancelRequest that = (OrderCancelRequest) o;
		if (cancelAll != that.cancelAll) return false;
		if (cancelOrderId != null ? !cancelOrderId.equals(that.cancelOrderId) : that.cancelOrderId != null) return false;
		return true;
	}

	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (cancelAll ? 1 : 0);
		result = 31 * result + (cancelOrderId != null ? cancelOrderId.hashCode() : 0);
		return result;
	}

	protected Object cloneInternal() {
		OrderCancelRequest result = new OrderCancelRequest();
		copySelf(result);
		return result;
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		// Protocol 39 is the minimum for this class on both the read and write paths.
		if (version < 39)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.readSelf(in);
		// The boolean comes before the id, matching the order in writeSelf.
		cancelAll = in.readBoolean();
		cancelOrderId = in.readString();
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 39)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.writeSelf(out);
		out.writeBoolean(cancelAll);
		out.writeString(cancelOrderId);
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("OrderCancelRequest{");
		sb.append("cancelAll=").append(cancelAll);
		sb.append(", ").append("cancelOrderId=").append(cancelOrderId);
		sb.append(", ").append(super.toString());
		sb.append('}');
		return sb.toString();
	}
}

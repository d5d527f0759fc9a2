/*
 * Defines a fixed set of four editor actions, each built once in a static block with a name and an
 * ordinal id. Each constant is registered in a name map and in a list whose index equals its id,
 * so valueOf and dynValueOf find an id by its position in the list. The public no-argument
 * constructor and copySelf serve cloning. The stream methods check for protocol 39 or later and
 * then defer to the base enum.
 */
package com.fenvetro.dxmarket.api.editor;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class OrderEditorActionEnum extends BaseEnum implements CustomSerializable {

	/**
	 * Keyed by each constant's name string.
	 */
	private static final Hashtable MAP_BY_NAME = new Hashtable();
	/**
	 * Each constant's position in this list must equal the id passed to its constructor; that
	 * holds because constants are added in id order, 0 to 3.
	 */
	private static final Vector LIST_BY_ID = new Vector();

	public static final OrderEditorActionEnum UNDEFINED;
	public static final OrderEditorActionEnum VALIDATE;
	public static final OrderEditorActionEnum ISSUE;
	public static final OrderEditorActionEnum OUT;

	static {
		// A new constant must take the next id and be appended in the same order, or valueOf will
		// map ids to the wrong element.
		UNDEFINED = new OrderEditorActionEnum("UNDEFINED", 0);
		MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
		LIST_BY_ID.addElement(UNDEFINED);

		VALIDATE = new OrderEditorActionEnum("VALIDATE", 1);
		MAP_BY_NAME.put("VALIDATE", VALIDATE);
		LIST_BY_ID.addElement(VALIDATE);

		ISSUE = new OrderEditorActionEnum("ISSUE", 2);
		MAP_BY_NAME.put("ISSUE", ISSUE);
		LIST_BY_ID.addElement(ISSUE);

		OUT = new OrderEditorActionEnum("OUT", 3);
		MAP_BY_NAME.put("OUT", OUT);
		LIST_BY_ID.addElement(OUT);
	}

	public OrderEditorActionEnum() {
		super();
	}

	private OrderEditorActionEnum(String s, int id) {
		super(s, id);
	}

	public static OrderEditorActionEnum valueOf(int id) {
		// Example: valueOf(2) reads index 2 and returns ISSUE.
		OrderEditorActionEnum e = (OrderEditorActionEnum) LIST_BY_ID.elementAt(id);
		if (e == null)
			throw new IllegalArgumentException("No element with ordinal: " + id);
		return e;
	}

	public BaseEnum dynValueOf(int id) {
		// Instance form of valueOf for callers that hold an enum object rather than the class; it
		// looks up ids the same way.
		OrderEditorActionEnum e = (OrderEditorActionEnum) LIST_BY_ID.elementAt(id);
		if (e == null)
			throw new IllegalArgumentException("No element with ordinal: " + id);
		return e;
	}

	protected void copySelf(OrderEditorActionEnum to) {
		super.copySelf(to);
	}

	protected Object cloneInternal() {
		// Builds the result with the public constructor, then copySelf copies the base enum's data
		// into it.
		OrderEditorActionEnum result = new OrderEditorActionEnum();
		copySelf(result);
		return result;
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		if (version < 39)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.readSelf(in);
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 39)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.writeSelf(out);
	}

	public String toString() {
		return "OrderEditorActionEnum{" +
				super.toString() +
				'}';
	}
}

/*
 * Defines a fixed set of four quiz statuses. At class load each one is registered by name in a
 * hashtable and appended to a vector, so that its vector position equals its ordinal, 0 through 3.
 * valueOf and dynValueOf both look a status up by that position. Serialization adds only the
 * protocol-95 gate around the inherited behaviour.
 */
package com.fenvetro.dxmobile.markets.api.quiz;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class QuizStatusEnum extends BaseEnum implements CustomSerializable {
	private static final Hashtable MAP_BY_NAME = new Hashtable();
	private static final Vector LIST_BY_ID = new Vector();

	public static final QuizStatusEnum UNKNOWN = new QuizStatusEnum("UNKNOWN", 0);
	public static final QuizStatusEnum INCOMPLETE = new QuizStatusEnum("INCOMPLETE", 1);
	public static final QuizStatusEnum COMPLETE = new QuizStatusEnum("COMPLETE", 2);
	public static final QuizStatusEnum FAILED = new QuizStatusEnum("FAILED", 3);

	static {
		QuizStatusEnum.MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
		QuizStatusEnum.LIST_BY_ID.addElement(UNKNOWN);
		QuizStatusEnum.MAP_BY_NAME.put("INCOMPLETE", INCOMPLETE);
		QuizStatusEnum.LIST_BY_ID.addElement(INCOMPLETE);
		QuizStatusEnum.MAP_BY_NAME.put("COMPLETE", COMPLETE);
		QuizStatusEnum.LIST_BY_ID.addElement(COMPLETE);
		QuizStatusEnum.MAP_BY_NAME.put("FAILED", FAILED);
		QuizStatusEnum.LIST_BY_ID.addElement(FAILED);
	}

	/**
	 * cloneInternal uses this constructor to create a blank instance before copySelf fills it
	 * through the superclass.
	 */
	public QuizStatusEnum() {
	}

	private QuizStatusEnum(String name, int ordinal) {
		super(name, ordinal);
	}

	public static QuizStatusEnum valueOf(int id) {
		QuizStatusEnum ins = (QuizStatusEnum)LIST_BY_ID.elementAt(id);
		if (ins == null) {
			throw new IllegalArgumentException("No element with ordinal: " + id); }
		return ins;
	}

	protected Object cloneInternal() {
		QuizStatusEnum clone = new QuizStatusEnum();
		this.copySelf(clone);
		return clone;
	}

	protected void copySelf(QuizStatusEnum clone) {
		super.copySelf(clone);
	}

	/**
	 * This is the instance counterpart of the static valueOf, with the same positional lookup,
	 * typed as BaseEnum.
	 */
	public BaseEnum dynValueOf(int id) {
		QuizStatusEnum ins = (QuizStatusEnum)LIST_BY_ID.elementAt(id);
		if (ins == null) {
			throw new IllegalArgumentException("No element with ordinal: " + id); }
		return ins;
	}

	public void readSelf(CustomInputStream input) throws IOException {
		int protocolVersion = input.getProtocolVersion();
		if (protocolVersion < 95) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion); }
		// The class adds no fields, so reading is just the version check followed by the inherited
		// read.
		super.readSelf(input);
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("QuizStatusEnum{");
		sb.append(super.toString());
		sb.append("}");
		return sb.toString();
	}

	public void writeSelf(CustomOutputStream output) throws IOException {
		int protocolVersion = output.getProtocolVersion();
		if (protocolVersion < 95) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion); }
		// Writing mirrors readSelf: the version check, then only the inherited data.
		super.writeSelf(output);
	}

}

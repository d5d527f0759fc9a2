/*
 * Defines a fixed set of validator kinds, each a singleton constant with a name and an ordinal.
 * Each constant is registered in two static tables as the class initializes. LIST_BY_ID is indexed
 * by ordinal, so valueOf and dynValueOf turn a number back into the shared constant. Cloning and
 * serialization pass straight through to BaseEnum, with serialization gated at protocol version
 * 131.
 */
package com.fenvetro.dxmobile.markets.api.questionnaire;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class ValidatorTypeEnum extends BaseEnum implements CustomSerializable {
	/**
	 * Name-to-constant table, filled in the same static blocks that fill LIST_BY_ID.
	 */
	private static final Hashtable MAP_BY_NAME = new Hashtable(); // <String, ValidatorTypeEnum>
	/**
	 * A constant's position in this Vector must equal its ordinal. It does because the static
	 * blocks append UNKNOWN (0), NOT_EMPTY_FIELD (1) and MULTIPLE_ANSWERS_COUNT (2) in that order.
	 * A new constant needs the next ordinal and its own append right after its declaration.
	 */
	private static final Vector LIST_BY_ID = new Vector(); // <ValidatorTypeEnum?>

	// ------------------------- Predefined Elems -------------------------

	public static final ValidatorTypeEnum UNKNOWN = new ValidatorTypeEnum("UNKNOWN", 0);

	static {
		MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
		LIST_BY_ID.addElement(UNKNOWN);
	}

	public static final ValidatorTypeEnum NOT_EMPTY_FIELD = new ValidatorTypeEnum("NOT_EMPTY_FIELD", 1);

	static {
		MAP_BY_NAME.put("NOT_EMPTY_FIELD", NOT_EMPTY_FIELD);
		LIST_BY_ID.addElement(NOT_EMPTY_FIELD);
	}

	public static final ValidatorTypeEnum MULTIPLE_ANSWERS_COUNT = new ValidatorTypeEnum("MULTIPLE_ANSWERS_COUNT", 2);

	static {
		MAP_BY_NAME.put("MULTIPLE_ANSWERS_COUNT", MULTIPLE_ANSWERS_COUNT);
		LIST_BY_ID.addElement(MULTIPLE_ANSWERS_COUNT);
	}

	public static ValidatorTypeEnum valueOf(int ordinal) {
		// Example: valueOf(2) returns MULTIPLE_ANSWERS_COUNT. An ordinal such as 3 or -1 makes
		// Vector.elementAt throw ArrayIndexOutOfBoundsException, so the null check below covers
		// only a null slot.
		ValidatorTypeEnum e = (ValidatorTypeEnum) LIST_BY_ID.elementAt(ordinal);
		if (e == null) throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		return e;
	}

	/**
	 * Used by cloneInternal. Instances built this way are not entered into either table.
	 */
	public ValidatorTypeEnum() {
	}

	/**
	 * Used only for the predefined constants above, each of which is then registered by hand in
	 * both tables.
	 */
	private ValidatorTypeEnum(String name, int ordinal) {
		super(name, ordinal);
	}

	// ------------------------- java.lang.Object-like methods generation -------------------------

	protected Object cloneInternal() {
		ValidatorTypeEnum clone = new ValidatorTypeEnum();
		copySelf(clone);
		return clone;
	}

	protected void copySelf(ValidatorTypeEnum to) {
		super.copySelf(to);
	}

	// ------------------------- com.fenvetro.mobtr.api.BaseEnum-like methods generation -------------------------

	public BaseEnum dynValueOf(int ordinal) {
		// Same lookup as valueOf, but callable through a BaseEnum reference. It shares the same
		// out-of-range behaviour.
		ValidatorTypeEnum e = (ValidatorTypeEnum) LIST_BY_ID.elementAt(ordinal);
		if (e == null) throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		return e;
	}

	// ------------------------- Binary serialization methods generation -------------------------

	public void readSelf(CustomInputStream in) throws IOException {
		int ver = in.getProtocolVersion();
		// Only the superclass state is read or written, so this version check is the sole logic
		// this class adds to serialization.
		if (ver < 131) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
		super.readSelf(in);
	}

	public String toString() {
		StringBuffer sb = new StringBuffer("ValidatorTypeEnum{");
		sb.append(super.toString()).append("}");
		return sb.toString();
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int ver = out.getProtocolVersion();
		if (ver < 131) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
		super.writeSelf(out);
	}
}

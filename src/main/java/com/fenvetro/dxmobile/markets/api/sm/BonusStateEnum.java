/*
 * Defines a closed set of five bonus states as fixed instances registered by name and by ordinal.
 * The static block adds each one to LIST_BY_ID in ordinal order, so an element's position in the
 * vector equals its ordinal. valueOf and dynValueOf resolve an ordinal through that vector. Stream
 * reading and writing are refused below protocol version 81 and otherwise delegated to BaseEnum.
 */
package com.fenvetro.dxmobile.markets.api.sm;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class BonusStateEnum extends BaseEnum implements CustomSerializable {
	/**
	 * Both registries are declared before the constants, so they already exist when the static
	 * block fills them. Moving them below the constants would leave them null during registration.
	 */
	private static final Hashtable<String, BonusStateEnum> MAP_BY_NAME = new Hashtable<String, BonusStateEnum>();
	private static final Vector LIST_BY_ID = new Vector();

	/**
	 * The public no-argument constructor is what cloneInternal uses to create a blank instance
	 * before copying state into it.
	 */
	public BonusStateEnum() {
	}

	private BonusStateEnum(String name, int ordinal) {
		super(name, ordinal);
	}

	/**
	 * Vector.elementAt throws ArrayIndexOutOfBoundsException for an index outside 0 to 4. For
	 * example, valueOf(5) fails there, and the IllegalArgumentException branch is reached only if
	 * the stored element is null.
	 */
	public static BonusStateEnum valueOf(int ordinal) {
		BonusStateEnum bonusState = (BonusStateEnum) LIST_BY_ID
				.elementAt(ordinal);
		if (bonusState == null) {
			throw new IllegalArgumentException(
					(new StringBuffer()).append("No element with ordinal: ")
							.append(ordinal).toString());
		} else {
			return bonusState;
		}
	}

	protected Object cloneInternal() {
		BonusStateEnum bonusState = new BonusStateEnum();
		copySelf(bonusState);
		return bonusState;
	}

	protected void copySelf(BonusStateEnum bonusState) {
		super.copySelf(bonusState);
	}

	/**
	 * Does the same lookup as the static valueOf, but as an instance method whose return type is
	 * BaseEnum.
	 */
	public BaseEnum dynValueOf(int ordinal) {
		BonusStateEnum bonusState = (BonusStateEnum) LIST_BY_ID
				.elementAt(ordinal);
		if (bonusState == null) {
			throw new IllegalArgumentException(
					(new StringBuffer()).append("No element with ordinal: ")
							.append(ordinal).toString());
		} else {
			return bonusState;
		}
	}

	public void readSelf(CustomInputStream stream)
			throws IOException {
		int protocolVersion = stream.getProtocolVersion();
		if (protocolVersion < 81) {
			throw new InvalidObjectException(
					(new StringBuffer())
							.append("Unable to serialize/deserialize this class for protocol version ")
							.append(protocolVersion).toString());
		} else {
			super.readSelf(stream);
			return;
		}
	}

	public String toString() {
		return (new StringBuffer()).append("BonusStateEnum{")
				.append(super.toString()).append("}").toString();
	}

	public void writeSelf(CustomOutputStream stream)
			throws IOException {
		int protocolVersion = stream.getProtocolVersion();
		if (protocolVersion < 81) {
			throw new InvalidObjectException(
					(new StringBuffer())
							.append("Unable to serialize/deserialize this class for protocol version ")
							.append(protocolVersion).toString());
		} else {
			super.writeSelf(stream);
			return;
		}
	}

	/**
	 * NOT_STARTED is created in its declaration and registered first in the static block, which
	 * gives it index 0. Each later constant must be added in ordinal order to keep index and
	 * ordinal equal.
	 */
	public static final BonusStateEnum NOT_STARTED = new BonusStateEnum(
			"NOT_STARTED", 0);
	public static final BonusStateEnum IN_PROGRESS;
	public static final BonusStateEnum COMPLETE;
	public static final BonusStateEnum EXPIRED;
	public static final BonusStateEnum LOST;

	static {
		MAP_BY_NAME.put("NOT_STARTED", NOT_STARTED);
		LIST_BY_ID.addElement(NOT_STARTED);
		IN_PROGRESS = new BonusStateEnum("IN_PROGRESS", 1);

		MAP_BY_NAME.put("IN_PROGRESS", IN_PROGRESS);
		LIST_BY_ID.addElement(IN_PROGRESS);

		COMPLETE = new BonusStateEnum("COMPLETE", 2);

		MAP_BY_NAME.put("COMPLETE", COMPLETE);
		LIST_BY_ID.addElement(COMPLETE);

		EXPIRED = new BonusStateEnum("EXPIRED", 3);

		MAP_BY_NAME.put("EXPIRED", EXPIRED);
		LIST_BY_ID.addElement(EXPIRED);

		LOST = new BonusStateEnum("LOST", 4);

		MAP_BY_NAME.put("LOST", LOST);
		LIST_BY_ID.addElement(LOST);
	}
}

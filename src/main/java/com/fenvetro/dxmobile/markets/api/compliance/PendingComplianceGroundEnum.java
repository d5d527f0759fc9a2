/*
 * Defines the fixed constants for grounds on which compliance is pending, each a BaseEnum with a
 * name and an ordinal. The static block creates five constants with ordinals 0 to 4, registering
 * each by name and appending it to an ordinal-indexed list that valueOf and dynValueOf read.
 * Reading and writing defer to BaseEnum only when the stream's protocol version is at least 130.
 * Cloning builds a blank instance and copies the base state into it.
 */
package com.fenvetro.dxmobile.markets.api.compliance;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;

public class PendingComplianceGroundEnum
	extends BaseEnum implements CustomSerializable
{

	private static final java.util.Hashtable MAP_BY_NAME = new java.util.Hashtable();

	private static final java.util.Vector LIST_BY_ID = new java.util.Vector();

	public static final PendingComplianceGroundEnum UNDEFINED;

	public static final PendingComplianceGroundEnum PENDING_ECDD;

	public static final PendingComplianceGroundEnum PHONE_VERIFICATION;

	public static final PendingComplianceGroundEnum PENDING_NCI;

	public static final PendingComplianceGroundEnum FOURTEEN_DAYS;

	public PendingComplianceGroundEnum()
	{
	}

	static
	{
		// The order of these appends is what makes the LIST_BY_ID index equal the ordinal:
		// UNDEFINED lands at 0 and FOURTEEN_DAYS at 4, so new constants belong at the end with the
		// next ordinal.
		UNDEFINED = new PendingComplianceGroundEnum("UNDEFINED", 0);
		MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
		LIST_BY_ID.addElement(UNDEFINED);
		PENDING_ECDD = new PendingComplianceGroundEnum("PENDING_ECDD", 1);
		MAP_BY_NAME.put("PENDING_ECDD", PENDING_ECDD);
		LIST_BY_ID.addElement(PENDING_ECDD);
		PHONE_VERIFICATION = new PendingComplianceGroundEnum("PHONE_VERIFICATION", 2);
		MAP_BY_NAME.put("PHONE_VERIFICATION", PHONE_VERIFICATION);
		LIST_BY_ID.addElement(PHONE_VERIFICATION);
		PENDING_NCI = new PendingComplianceGroundEnum("PENDING_NCI", 3);
		MAP_BY_NAME.put("PENDING_NCI", PENDING_NCI);
		LIST_BY_ID.addElement(PENDING_NCI);
		FOURTEEN_DAYS = new PendingComplianceGroundEnum("FOURTEEN_DAYS", 4);
		MAP_BY_NAME.put("FOURTEEN_DAYS", FOURTEEN_DAYS);
		LIST_BY_ID.addElement(FOURTEEN_DAYS);
	}

	private PendingComplianceGroundEnum(String name, int ordinal)
	{
		super(name, ordinal);
	}

	public static PendingComplianceGroundEnum valueOf(int ordinal)
	{
		// An ordinal of 2 returns PHONE_VERIFICATION, while an ordinal of 5 or a negative one
		// makes Vector.elementAt throw ArrayIndexOutOfBoundsException before the null check is
		// reached.
		PendingComplianceGroundEnum pendingComplianceGroundEnum = (PendingComplianceGroundEnum) LIST_BY_ID.elementAt(ordinal);
		if (pendingComplianceGroundEnum == null)
			throw new IllegalArgumentException((new StringBuffer("No element with ordinal: ")).append(ordinal).toString());
		else
			return pendingComplianceGroundEnum;
	}

	protected Object cloneInternal()
	{
		PendingComplianceGroundEnum copy = new PendingComplianceGroundEnum();
		copySelf(copy);
		return copy;
	}

	protected void copySelf(PendingComplianceGroundEnum target)
	{
		super.copySelf(target);
	}

	/**
	 * Instance-level form of valueOf that returns the same list entry typed as BaseEnum, so code
	 * holding any BaseEnum can resolve an ordinal of this type.
	 */
	public BaseEnum dynValueOf(int ordinal)
	{
		PendingComplianceGroundEnum pendingComplianceGroundEnum = (PendingComplianceGroundEnum) LIST_BY_ID.elementAt(ordinal);
		if (pendingComplianceGroundEnum == null)
			throw new IllegalArgumentException((new StringBuffer("No element with ordinal: ")).append(ordinal).toString());
		else
			return pendingComplianceGroundEnum;
	}

	public void readSelf(CustomInputStream in)
		throws IOException
	{
		int requestedProtocolVersion = in.getProtocolVersion();
		if (requestedProtocolVersion < 130)
			throw new InvalidObjectException((new StringBuffer("Unable to serialize/deserialize this class for protocol version ")).append(requestedProtocolVersion).toString());
		else
			super.readSelf(in);
	}

	public String toString()
	{
		return (new StringBuffer("PendingComplianceGroundEnum{")).append(super.toString()).append("}").toString();
	}

	public void writeSelf(CustomOutputStream out)
		throws IOException
	{
		// Mirrors readSelf: a version below 130, for example 129, throws InvalidObjectException
		// before anything is written.
		int requestedProtocolVersion = out.getProtocolVersion();
		if (requestedProtocolVersion < 130)
			throw new InvalidObjectException((new StringBuffer("Unable to serialize/deserialize this class for protocol version ")).append(requestedProtocolVersion).toString());
		else
			super.writeSelf(out);
	}
}

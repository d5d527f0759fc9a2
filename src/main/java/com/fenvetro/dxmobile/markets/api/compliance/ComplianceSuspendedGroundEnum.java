/*
 * Defines a fixed set of typed constants for the grounds of a compliance suspension, built on
 * BaseEnum so that each one carries a name and an ordinal. A static block creates the six
 * constants in ordinal order and registers each one in a name table and an ordinal list. valueOf
 * and dynValueOf resolve an ordinal by indexing that list. Serialization in both directions is
 * handed to BaseEnum but refused for protocol versions below 130, and cloning goes through the
 * public no-argument constructor followed by copySelf.
 */
package com.fenvetro.dxmobile.markets.api.compliance;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ComplianceSuspendedGroundEnum
	extends BaseEnum implements CustomSerializable
{

	/**
	 * Holds each constant under its name string, filled by the static block.
	 */
	private static final java.util.Hashtable MAP_BY_NAME = new java.util.Hashtable();

	/**
	 * Position in this list equals the ordinal because the static block appends constants in
	 * ordinal order 0 to 5. A new constant must be appended with the next ordinal, or valueOf will
	 * return the wrong element.
	 */
	private static final java.util.Vector LIST_BY_ID = new java.util.Vector();

	public static final ComplianceSuspendedGroundEnum UNDEFINED;

	public static final ComplianceSuspendedGroundEnum INACTIVITY;

	public static final ComplianceSuspendedGroundEnum INCOMPLETE_ECONOMIC_PROFILE;

	public static final ComplianceSuspendedGroundEnum EXPIRED_DOCUMENTATION;

	public static final ComplianceSuspendedGroundEnum INSUFFICIENT_FUNDS_SOURCE_INFORMATION;

	public static final ComplianceSuspendedGroundEnum INCOMPLETE_ECDD;

	/**
	 * Creates an instance with no name or ordinal of its own. cloneInternal uses it and then fills
	 * in the state through copySelf.
	 */
	public ComplianceSuspendedGroundEnum()
	{
	}

	static
	{
		UNDEFINED = new ComplianceSuspendedGroundEnum("UNDEFINED", 0);
		MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
		LIST_BY_ID.addElement(UNDEFINED);
		INACTIVITY = new ComplianceSuspendedGroundEnum("INACTIVITY", 1);
		MAP_BY_NAME.put("INACTIVITY", INACTIVITY);
		LIST_BY_ID.addElement(INACTIVITY);
		INCOMPLETE_ECONOMIC_PROFILE = new ComplianceSuspendedGroundEnum("INCOMPLETE_ECONOMIC_PROFILE", 2);
		MAP_BY_NAME.put("INCOMPLETE_ECONOMIC_PROFILE", INCOMPLETE_ECONOMIC_PROFILE);
		LIST_BY_ID.addElement(INCOMPLETE_ECONOMIC_PROFILE);
		EXPIRED_DOCUMENTATION = new ComplianceSuspendedGroundEnum("EXPIRED_DOCUMENTATION", 3);
		MAP_BY_NAME.put("EXPIRED_DOCUMENTATION", EXPIRED_DOCUMENTATION);
		LIST_BY_ID.addElement(EXPIRED_DOCUMENTATION);
		INSUFFICIENT_FUNDS_SOURCE_INFORMATION = new ComplianceSuspendedGroundEnum("INSUFFICIENT_FUNDS_SOURCE_INFORMATION", 4);
		MAP_BY_NAME.put("INSUFFICIENT_FUNDS_SOURCE_INFORMATION", INSUFFICIENT_FUNDS_SOURCE_INFORMATION);
		LIST_BY_ID.addElement(INSUFFICIENT_FUNDS_SOURCE_INFORMATION);
		INCOMPLETE_ECDD = new ComplianceSuspendedGroundEnum("INCOMPLETE_ECDD", 5);
		MAP_BY_NAME.put("INCOMPLETE_ECDD", INCOMPLETE_ECDD);
		LIST_BY_ID.addElement(INCOMPLETE_ECDD);
	}

	private ComplianceSuspendedGroundEnum(String name, int ordinal) {
		super(name, ordinal);
	}

	public static ComplianceSuspendedGroundEnum valueOf(int ordinal)
	{
		// Vector.elementAt throws ArrayIndexOutOfBoundsException for an ordinal outside 0 to 5, so
		// such input fails here rather than at the null check. For example, valueOf(3) returns
		// EXPIRED_DOCUMENTATION.
		ComplianceSuspendedGroundEnum complianceSuspendedGroundEnum = (ComplianceSuspendedGroundEnum) LIST_BY_ID.elementAt(ordinal);
		if (complianceSuspendedGroundEnum == null)
			throw new IllegalArgumentException((new StringBuffer("No element with ordinal: ")).append(ordinal).toString());
		else
			return complianceSuspendedGroundEnum;
	}

	protected Object cloneInternal()
	{
		ComplianceSuspendedGroundEnum copy = new ComplianceSuspendedGroundEnum();
		copySelf(copy);
		return copy;
	}

	protected void copySelf(ComplianceSuspendedGroundEnum target)
	{
		super.copySelf(target);
	}

	public BaseEnum dynValueOf(int ordinal)
	{
		ComplianceSuspendedGroundEnum complianceSuspendedGroundEnum = (ComplianceSuspendedGroundEnum) LIST_BY_ID.elementAt(ordinal);
		if (complianceSuspendedGroundEnum == null)
			throw new IllegalArgumentException((new StringBuffer("No element with ordinal: ")).append(ordinal).toString());
		else
			return complianceSuspendedGroundEnum;
	}

	public void readSelf(CustomInputStream in)
		throws IOException
	{
		int requestedProtocolVersion = in.getProtocolVersion();
		// A stream reporting version 129 gets InvalidObjectException, while 130 and above hand off
		// to BaseEnum.readSelf.
		if (requestedProtocolVersion < 130)
			throw new InvalidObjectException((new StringBuffer("Unable to serialize/deserialize this class for protocol version ")).append(requestedProtocolVersion).toString());
		else
			super.readSelf(in);
	}

	public String toString()
	{
		return (new StringBuffer("ComplianceSuspendedGroundEnum{")).append(super.toString()).append("}").toString();
	}

	public void writeSelf(CustomOutputStream out)
		throws IOException
	{
		int requestedProtocolVersion = out.getProtocolVersion();
		if (requestedProtocolVersion < 130)
			throw new InvalidObjectException((new StringBuffer("Unable to serialize/deserialize this class for protocol version ")).append(requestedProtocolVersion).toString());
		else
			super.writeSelf(out);
	}
}

/*
 * Defines the four states of a company mismatch, UNDEFINED, PENDING, CONFIRMED and REJECTED, as
 * BaseEnum constants with ordinals 0 to 3. The static block registers each one by name and appends
 * it to an ordinal-indexed list used by valueOf and dynValueOf. Streaming defers to BaseEnum only
 * at protocol version 147 or higher, the same threshold CompanyChangeTO uses for the object that
 * embeds this status.
 */
package com.fenvetro.dxmobile.markets.api.compliance.companychange;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;

public class CompanyMismatchStatusEnum
	extends BaseEnum implements CustomSerializable
{

	private static final java.util.Hashtable MAP_BY_NAME = new java.util.Hashtable();

	/**
	 * The index equals the ordinal because constants are appended in ordinal order, so valueOf(2)
	 * yields CONFIRMED.
	 */
	private static final java.util.Vector LIST_BY_ID = new java.util.Vector();

	public static final CompanyMismatchStatusEnum UNDEFINED;

	public static final CompanyMismatchStatusEnum PENDING;

	public static final CompanyMismatchStatusEnum CONFIRMED;

	public static final CompanyMismatchStatusEnum REJECTED;

	/**
	 * Blank instance used by cloneInternal, which then copies the base state into it through
	 * copySelf.
	 */
	public CompanyMismatchStatusEnum()
	{
	}

	static
	{
		UNDEFINED = new CompanyMismatchStatusEnum("UNDEFINED", 0);
		MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
		LIST_BY_ID.addElement(UNDEFINED);
		PENDING = new CompanyMismatchStatusEnum("PENDING", 1);
		MAP_BY_NAME.put("PENDING", PENDING);
		LIST_BY_ID.addElement(PENDING);
		CONFIRMED = new CompanyMismatchStatusEnum("CONFIRMED", 2);
		MAP_BY_NAME.put("CONFIRMED", CONFIRMED);
		LIST_BY_ID.addElement(CONFIRMED);
		REJECTED = new CompanyMismatchStatusEnum("REJECTED", 3);
		MAP_BY_NAME.put("REJECTED", REJECTED);
		LIST_BY_ID.addElement(REJECTED);
	}

	private CompanyMismatchStatusEnum(String name, int ordinal)
	{
		super(name, ordinal);
	}

	public static CompanyMismatchStatusEnum valueOf(int ordinal)
	{
		// An ordinal outside 0 to 3 makes Vector.elementAt throw ArrayIndexOutOfBoundsException,
		// so out-of-range input does not reach the IllegalArgumentException branch.
		CompanyMismatchStatusEnum companyMismatchStatusEnum = (CompanyMismatchStatusEnum) LIST_BY_ID.elementAt(ordinal);
		if (companyMismatchStatusEnum == null)
			throw new IllegalArgumentException((new StringBuffer("No element with ordinal: ")).append(ordinal).toString());
		else
			return companyMismatchStatusEnum;
	}

	protected Object cloneInternal()
	{
		CompanyMismatchStatusEnum copy = new CompanyMismatchStatusEnum();
		copySelf(copy);
		return copy;
	}

	protected void copySelf(CompanyMismatchStatusEnum target)
	{
		super.copySelf(target);
	}

	public BaseEnum dynValueOf(int ordinal)
	{
		CompanyMismatchStatusEnum companyMismatchStatusEnum = (CompanyMismatchStatusEnum) LIST_BY_ID.elementAt(ordinal);
		if (companyMismatchStatusEnum == null)
			throw new IllegalArgumentException((new StringBuffer("No element with ordinal: ")).append(ordinal).toString());
		else
			return companyMismatchStatusEnum;
	}

	public void readSelf(CustomInputStream in)
		throws IOException
	{
		int requestedProtocolVersion = in.getProtocolVersion();
		// A stream at version 146 gets InvalidObjectException, while 147 and above hand off to
		// BaseEnum.readSelf.
		if (requestedProtocolVersion < 147)
			throw new InvalidObjectException((new StringBuffer("Unable to serialize/deserialize this class for protocol version ")).append(requestedProtocolVersion).toString());
		else
			super.readSelf(in);
	}

	public String toString()
	{
		return (new StringBuffer("CompanyMismatchStatusEnum{")).append(super.toString()).append("}").toString();
	}

	public void writeSelf(CustomOutputStream out)
		throws IOException
	{
		// Uses the same 147 threshold as readSelf, so a value written at a given version can also
		// be read at it.
		int requestedProtocolVersion = out.getProtocolVersion();
		if (requestedProtocolVersion < 147)
			throw new InvalidObjectException((new StringBuffer("Unable to serialize/deserialize this class for protocol version ")).append(requestedProtocolVersion).toString());
		else
			super.writeSelf(out);
	}
}

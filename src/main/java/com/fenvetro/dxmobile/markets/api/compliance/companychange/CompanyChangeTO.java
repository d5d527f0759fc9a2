/*
 * Carries a company-mismatch status and a registration-company-selection flag as a DiffableObject
 * that can be copied, diffed, patched, frozen and streamed. Setters call checkReadOnly before
 * changing a field, and setReadOnly freezes the status constant along with the object.
 * Serialization requires protocol version 147 or later. It writes the base state, then the status,
 * then the flag, and readSelf consumes them in the same order.
 */
package com.fenvetro.dxmobile.markets.api.compliance.companychange;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class CompanyChangeTO extends DiffableObject
	implements CustomSerializable
{

	/**
	 * Shared default instance returned by getEmptyInstance, holding UNDEFINED and false.
	 */
	public static final CompanyChangeTO EMPTY = new CompanyChangeTO();

	private CompanyMismatchStatusEnum companyMismatchStatusEnum;

	private boolean registrationCompanySelection;

	public CompanyChangeTO()
	{
		companyMismatchStatusEnum = CompanyMismatchStatusEnum.UNDEFINED;
		registrationCompanySelection = false;
	}

	public CompanyMismatchStatusEnum getCompanyMismatchStatusEnum()
	{
		return companyMismatchStatusEnum;
	}

	public DiffableObject getEmptyInstance()
	{
		return EMPTY;
	}

	public boolean isRegistrationCompanySelection()
	{
		return registrationCompanySelection;
	}

	public void setCompanyMismatchStatusEnum(CompanyMismatchStatusEnum companyMismatchStatusEnum)
	{
		checkReadOnly();
		// A null argument is stored as UNDEFINED, which keeps the field non-null for setReadOnly,
		// since that method dereferences it.
		this.companyMismatchStatusEnum = companyMismatchStatusEnum != null ? companyMismatchStatusEnum : CompanyMismatchStatusEnum.UNDEFINED;
	}

	public void setRegistrationCompanySelection(boolean registrationCompanySelection)
	{
		checkReadOnly();
		this.registrationCompanySelection = registrationCompanySelection;
	}

	protected Object cloneInternal()
	{
		CompanyChangeTO copy = new CompanyChangeTO();
		copySelf(copy);
		return copy;
	}

	protected void copySelf(CompanyChangeTO target)
	{
		super.copySelf(target);
		target.companyMismatchStatusEnum = companyMismatchStatusEnum;
		target.registrationCompanySelection = registrationCompanySelection;
	}

	protected void diffImpl(DiffableObject b)
	{
		super.diffImpl(b);
		CompanyChangeTO target = (CompanyChangeTO)b;
		// Only the status goes through Util.diff; registrationCompanySelection is not touched by
		// diffing or by patchImpl.
		companyMismatchStatusEnum = (CompanyMismatchStatusEnum)Util.diff(companyMismatchStatusEnum, target.companyMismatchStatusEnum);
	}

	public boolean equals(Object obj)
	{
		if (!super.equals(obj))
		{
			return false;
		} else
		{
			// The cast relies on super.equals having returned false for objects that are not of
			// this class.
			CompanyChangeTO that = (CompanyChangeTO)obj;
			return (companyMismatchStatusEnum == null ? that.companyMismatchStatusEnum == null : companyMismatchStatusEnum.equals(that.companyMismatchStatusEnum)) && registrationCompanySelection == that.registrationCompanySelection;
		}
	}

	public int hashCode()
	{
		int result = super.hashCode();
		// Combines the fields the same way equals compares them. With base hash h, status hash s
		// and the flag true, the result is (h*31+s)*31+1.
		result = result * 31 + (companyMismatchStatusEnum == null ? 0 : companyMismatchStatusEnum.hashCode());
		result = result * 31 + (registrationCompanySelection ? 1 : 0);
		return result;
	}

	protected void patchImpl(DiffableObject b)
	{
		super.patchImpl(b);
		CompanyChangeTO target = (CompanyChangeTO)b;
		companyMismatchStatusEnum = (CompanyMismatchStatusEnum)Util.patch(companyMismatchStatusEnum, target.companyMismatchStatusEnum);
	}

	public void readSelf(CustomInputStream in)
		throws IOException
	{
		int requestedProtocolVersion = in.getProtocolVersion();
		if (requestedProtocolVersion < 147)
			throw new InvalidObjectException((new StringBuffer("Unable to serialize/deserialize this class for protocol version ")).append(requestedProtocolVersion).toString());
		super.readSelf(in);
		// Fields are read in the exact order writeSelf writes them, status before flag, so
		// reordering either method breaks the stream format.
		companyMismatchStatusEnum = (CompanyMismatchStatusEnum)in.readCustomSerializable();
		registrationCompanySelection = in.readBoolean();
	}

	public boolean setReadOnly()
	{
		// The status is frozen only when super.setReadOnly reports a change, so a second call
		// returns false and skips it.
		if (super.setReadOnly())
		{
			companyMismatchStatusEnum.setReadOnly();
			return true;
		} else
		{
			return false;
		}
	}

	public String toString()
	{
		return (new StringBuffer("CompanyChangeTO{")).append("companyMismatchStatusEnum").append("=").append(String.valueOf(companyMismatchStatusEnum)).append(", ").append("registrationCompanySelection").append("=").append(registrationCompanySelection).append(", ").append(super.toString()).append("}").toString();
	}

	public void writeSelf(CustomOutputStream out)
		throws IOException
	{
		int requestedProtocolVersion = out.getProtocolVersion();
		if (requestedProtocolVersion < 147)
			throw new InvalidObjectException((new StringBuffer("Unable to serialize/deserialize this class for protocol version ")).append(requestedProtocolVersion).toString());
		super.writeSelf(out);
		out.writeCustomSerializable(companyMismatchStatusEnum);
		out.writeBoolean(registrationCompanySelection);
	}
}

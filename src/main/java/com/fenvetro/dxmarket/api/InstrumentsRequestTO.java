/*
 * Carries a search request made of a substring, a search type and a dummy string, all non-null and
 * defaulting to empty strings and NAME_DESCRIPTION. Setters go through the base-class read-only
 * and null checks. A shared EMPTY instance, frozen at class load, is returned by getEmptyInstance
 * and used as the reference for isEmpty. The wire format is versioned: readSelf and writeSelf
 * handle fields in the same order, skipping dummy below protocol 5 and searchType below protocol
 * 4.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.dxmarket.api.position.InstrumentsSearchTypeEnum;
import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class InstrumentsRequestTO extends ChangeRequest implements CustomSerializable {
    /** 
     * Note, that EMPTY instance is read-only and can't be modified. 
     */
    public static final InstrumentsRequestTO EMPTY;
    static { 
        // Built with the default fields and frozen at once; its setReadOnly also freezes its
        // searchType.
        EMPTY = new InstrumentsRequestTO();
        EMPTY.setReadOnly(); 
    }

	private String substring;
	private InstrumentsSearchTypeEnum searchType;
	private String dummy;

	/**
	 * Creates empty instance.
	 */
	public InstrumentsRequestTO() {
		super();
		substring = "";
		searchType = InstrumentsSearchTypeEnum.NAME_DESCRIPTION;
		dummy = "";
	}

	protected void diffImpl(DiffableObject o) {
        InstrumentsRequestTO _o = (InstrumentsRequestTO)o;
        substring = (String)Util.diff(substring, _o.substring);
	}
	
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// Requires an exact class match, so an instance of a subclass never equals this type.
		if (o == null || o.getClass() != InstrumentsRequestTO.class) {
			return false;
		}
        if (!super.equals(o)) {
            return false;
        }

		InstrumentsRequestTO that = (InstrumentsRequestTO) o;
        if (this.dummy != null ? !this.dummy.equals(that.dummy) : that.dummy != null) {
            return false;
        }
        if (this.searchType != null ? !this.searchType.equals(that.searchType) : that.searchType != null) {
            return false;
        }
        if (this.substring != null ? !this.substring.equals(that.substring) : that.substring != null) {
            return false;
        }

		return true;
	}

	public String getDummy() {
		return dummy;
	}

	public DiffableObject getEmptyInstance() {
        return EMPTY;
	}

	public InstrumentsSearchTypeEnum getSearchType() {
		return searchType;
	}

	public String getSubstring() {
		return substring;
	}

	public int hashCode() {
		int res = super.hashCode();
		res = res * 31 + (substring != null ? substring.hashCode() : 0);
		res = res * 31 + (searchType != null ? searchType.hashCode() : 0);
		res = res * 31 + (dummy != null ? dummy.hashCode() : 0);
		return res;
	}

	public boolean isEmpty() {
		// True when this equals EMPTY, so a new instance stays empty until a setter stores a
		// non-default value, and setting substring back to "" makes it empty again, provided the
		// base-class state also matches.
		return equals(EMPTY);
	}
	
	protected void patchImpl(DiffableObject o) {
        InstrumentsRequestTO _o = (InstrumentsRequestTO)o;
        substring = (String)Util.patch(substring, _o.substring);
	}

	public void setDummy(String dummy) {
		checkReadOnly();
		checkIfNull(dummy);
		this.dummy = dummy;
	}

	public void setSearchType(InstrumentsSearchTypeEnum searchType) {
		checkReadOnly();
		checkIfNull(searchType);
		this.searchType = searchType;
	}

	public void setSubstring(String substring) {
		checkReadOnly();
		checkIfNull(substring);
		this.substring = substring;
	}

	public String toString() {
		return "InstrumentsRequestTO{" + substring + "}";
	}
	
	protected Object cloneInternal() {
		InstrumentsRequestTO ins = new InstrumentsRequestTO();
		copySelf(ins);
		return ins;
	}

	protected void copySelf(InstrumentsRequestTO ins) {
		// Copies field references, so the clone shares the same searchType object.
		super.copySelf(ins);
		ins.substring = substring;
		ins.searchType = searchType;
		ins.dummy = dummy;
	}
	
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        super.readSelf(in);
        // Gated fields keep their current values when they are absent from the stream: at protocol
        // 4, searchType and substring are read and dummy stays as it was; at protocol 3, only
        // substring is read.
        if (protocolVersion >= 5) {
            this.dummy = in.readString();
        }
        if (protocolVersion >= 4) {
            this.searchType = (InstrumentsSearchTypeEnum)in.readCustomSerializable();
        }
        this.substring = in.readString();
    }    

    /**
     * Freezes searchType only when the base call reports success; otherwise it returns false and
     * leaves searchType alone.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            this.searchType.setReadOnly();
			return true;
        } else {
            return false;
        }
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        super.writeSelf(out);
        // Must mirror readSelf's order and version gates exactly, or a reader at the same protocol
        // would misalign the fields.
        if (protocolVersion >= 5) {
            out.writeString(this.dummy);
        }
        if (protocolVersion >= 4) {
            out.writeCustomSerializable(this.searchType);
        }
        out.writeString(this.substring);
    }
}

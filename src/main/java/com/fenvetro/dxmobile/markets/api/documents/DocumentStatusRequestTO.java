/*
 * Carries a status request on top of the ChangeRequest base, and its only own field is a string
 * that is never null. A read-only EMPTY instance serves as the default and as the reference for
 * isEmpty. The clone, diff, patch, equality and stream methods each call the base class first and
 * then handle the string.
 */
package com.fenvetro.dxmobile.markets.api.documents;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class DocumentStatusRequestTO extends ChangeRequest implements CustomSerializable {
    /**
     * Made read-only in the static block below, and DocumentStatusResponseTO uses it as its
     * default request. Every setter calls checkReadOnly before changing anything.
     */
    public final static DocumentStatusRequestTO EMPTY = new DocumentStatusRequestTO();

    static {
        EMPTY.setReadOnly();
    }

    private String dummy = "";

    public String getDummy() {
        return dummy;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public boolean isEmpty() {
        // Compares with EMPTY through equals, so an instance counts as empty when its string and
        // its base state match EMPTY's.
        return equals(EMPTY);
    }

    public void setDummy(String dummy) {
        checkReadOnly();
        // A null argument is stored as an empty string, so the field stays non-null after
        // construction and after every call.
        this.dummy = dummy == null ? "" : dummy;
    }

    protected Object cloneInternal() {
        DocumentStatusRequestTO clone = new DocumentStatusRequestTO();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(DocumentStatusRequestTO clone) {
        super.copySelf(clone);
        clone.dummy = dummy;
    }

    protected void diffImpl(DiffableObject prev) {
        super.diffImpl(prev);
        DocumentStatusRequestTO prev0 = (DocumentStatusRequestTO) prev;
        // The Util.diff result replaces the current string in place, so this call changes the
        // object itself. patchImpl applies the matching Util.patch step to the same field.
        dummy = (String) Util.diff(dummy, prev0.dummy);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }

        DocumentStatusRequestTO that = (DocumentStatusRequestTO) o;

        if (dummy != null ? !dummy.equals(that.dummy) : that.dummy != null) {
            return false;
        }

        return true;
    }

    public int hashCode() {
		final int prime = 31;
		int hash = super.hashCode();

		hash = prime * hash + (dummy != null ? dummy.hashCode() : 0);

		return hash;
	}

    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        DocumentStatusRequestTO diff0 = (DocumentStatusRequestTO) diff;
        dummy = (String) Util.patch(dummy, diff0.dummy);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        final int protocolVersion = in.getProtocolVersion();

        if (protocolVersion < 112) {
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }

        super.readSelf(in);
        // Reads the string after the base fields, in the same order writeSelf writes them.
        // Changing the order on one side only would break streams between the two.
        dummy = in.readString();
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("DocumentStatusRequestTO").append("{");
        buf.append("dummy=").append(String.valueOf(dummy)).append(", ");
        buf.append(super.toString());
        buf.append("}");
        return buf.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        final int protocolVersion = out.getProtocolVersion();

        if (protocolVersion < 112) {
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }

        super.writeSelf(out);
        out.writeString(dummy);
    }
}

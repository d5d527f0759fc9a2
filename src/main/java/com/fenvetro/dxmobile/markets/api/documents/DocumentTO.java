/*
 * Describes one document by its expiry time, type and status, as a DiffableObject with a read-only
 * EMPTY default. After a setter call, type and status are never null, falling back to UNKNOWN and
 * UNDEFINED. setReadOnly passes the read-only state down to both. The stream format needs protocol
 * version 112 or later, and the expiry time is written as a compact long, before the status and
 * type, only from 125.
 */
package com.fenvetro.dxmobile.markets.api.documents;

import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class DocumentTO extends DiffableObject implements CustomSerializable {
    public final static DocumentTO EMPTY = new DocumentTO();

    static {
        EMPTY.setReadOnly();
    }

    /** Date when document expires */
    private long expirationDate;
    /** Type of document {@link DocumentTypeEnum} */
    private DocumentTypeEnum type = DocumentTypeEnum.UNKNOWN;
    /** Status of document {@link DocumentStatusEnum} */
    private DocumentStatusEnum status = DocumentStatusEnum.UNDEFINED;

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public long getExpirationDate() {
        return expirationDate;
    }

    public DocumentStatusEnum getStatus() {
        return status;
    }

    public DocumentTypeEnum getType() {
        return type;
    }

    public void setExpirationDate(long expirationDate) {
        checkReadOnly();
        this.expirationDate = expirationDate;
    }

    public void setStatus(DocumentStatusEnum status) {
        checkReadOnly();
        // A null status is stored as UNDEFINED, so setReadOnly can call status.setReadOnly without
        // a null check.
        this.status = status == null ? DocumentStatusEnum.UNDEFINED : status;
    }

    public void setType(DocumentTypeEnum type) {
        checkReadOnly();
        this.type = type == null ? DocumentTypeEnum.UNKNOWN : type;
    }

    protected Object cloneInternal() {
        DocumentTO clone = new DocumentTO();
        copySelf(clone);
        return clone;
    }

    /**
     * Copies references to the enum values, so the clone points to the same status and type
     * objects.
     */
    protected void copySelf(DocumentTO clone) {
        super.copySelf(clone);
        clone.type = type;
        clone.status = status;
        clone.expirationDate = expirationDate;
    }

    protected void diffImpl(DiffableObject prev) {
        super.diffImpl(prev);
        DocumentTO prev0 = (DocumentTO) prev;
        // Replaces each field with its Util.diff result against the previous object, which changes
        // this instance in place. patchImpl applies Util.patch to the same three fields.
        expirationDate = Util.diff(expirationDate, prev0.expirationDate);
        status = (DocumentStatusEnum) Util.diff(status, prev0.status);
        type = (DocumentTypeEnum) Util.diff(type, prev0.type);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }

        DocumentTO that = (DocumentTO) o;

        if (expirationDate != that.expirationDate) {
            return false;
        }

        if (status != null ? !status.equals(that.status) : that.status != null) {
            return false;
        }

        if (type != null ? !type.equals(that.type) : that.type != null) {
            return false;
        }

        return true;
    }

    public int hashCode() {
		final int prime = 31;
		int hash = super.hashCode();

		// The cast keeps only the low 32 bits of the long. An expirationDate of 4294967297 (2^32 +
		// 1) therefore contributes 1, the same as an expirationDate of 1, so such values share a
		// hash part even though equals tells them apart.
		hash = prime * hash + (int) expirationDate;
		hash = prime * hash + (status != null ? status.hashCode() : 0);
		hash = prime * hash + (type != null ? type.hashCode() : 0);

		return hash;
	}

    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        DocumentTO diff0 = (DocumentTO) diff;
        expirationDate = Util.patch(expirationDate, diff0.expirationDate);
        status = (DocumentStatusEnum) Util.patch(status, diff0.status);
        type = (DocumentTypeEnum) Util.patch(type, diff0.type);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        final int protocolVersion = in.getProtocolVersion();

        if (protocolVersion < 112) {
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }

        super.readSelf(in);

        if (protocolVersion >= 125) {
            // Before version 125 no expiry time is on the wire, and the field keeps its earlier
            // value, which is 0 for a fresh instance.
            expirationDate = in.readCompactLong();
        }

        // Reads status before type, in the same order writeSelf uses.
        status = (DocumentStatusEnum) in.readCustomSerializable();
        type = (DocumentTypeEnum) in.readCustomSerializable();
    }

    public boolean setReadOnly() {
        // Makes the status and type read-only only when the base call returns true, and returns
        // that result.
        if (super.setReadOnly()) {
            status.setReadOnly();
            type.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("DocumentTO").append("{");
        buf.append("expirationDate=").append(expirationDate).append(", ");
        buf.append("status=").append(String.valueOf(status)).append(", ");
        buf.append("type=").append(String.valueOf(type)).append(", ");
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

        if (protocolVersion >= 125) {
            out.writeCompactLong(expirationDate);
        }

        out.writeCustomSerializable(status);
        out.writeCustomSerializable(type);
    }
}

/*
 * Abstract base for change requests that carry an if-modified-since timestamp, adding that one
 * long field to the state ChangeRequest already copies, diffs, patches, compares and serializes.
 * Each override calls the superclass first and then handles the field, so inherited state is
 * always processed before it. readSelf and writeSelf both refuse protocol versions below 95.
 */
package com.fenvetro.dxmobile.markets.api.content;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public abstract class ContentRequest extends ChangeRequest implements CustomSerializable {
    /**
     * Zero by default; this is the only state the class adds, and it goes on the wire as a compact
     * long after the superclass fields.
     */
    private long ifModifiedSince = 0L;

    public long getIfModifiedSince() {
        return ifModifiedSince;
    }

    public void setIfModifiedSince(long ifModifiedSince) {
        // The read-only check runs before the assignment, so if it throws, the field keeps its old
        // value.
        checkReadOnly();
        this.ifModifiedSince = ifModifiedSince;
    }

    protected Object cloneInternal() {
        return null;
    }

    protected void copySelf(ContentRequest target) {
        super.copySelf(target);
        target.ifModifiedSince = this.ifModifiedSince;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        ContentRequest tBase = (ContentRequest) base;
        // Inherited fields are diffed by the superclass first; then this field is replaced by
        // Util.diff of its own value and the base's value.
        this.ifModifiedSince = Util.diff(this.ifModifiedSince, tBase.ifModifiedSince);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        // The cast assumes super.equals has already returned false for anything that is not a
        // ContentRequest.
        ContentRequest that = (ContentRequest) o;
        return this.ifModifiedSince == that.ifModifiedSince;
    }

    public int hashCode() {
        int hash = super.hashCode();

        // The cast to int keeps only the low 32 bits, so timestamps that differ only above bit 31
        // hash alike, while equals still compares the full long.
        hash = hash * 31 + (int) this.ifModifiedSince;

        return hash;
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        ContentRequest tBase = (ContentRequest) base;
        // Mirrors diffImpl field for field, so a patch runs against the same kind of base that the
        // diff used.
        this.ifModifiedSince = Util.patch(this.ifModifiedSince, tBase.ifModifiedSince);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        final int protocolVersion = in.getProtocolVersion();
        // The same bound guards reading and writing; for example, version 94 throws
        // InvalidObjectException and version 95 goes on.
        if (protocolVersion < 95) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                    " for protocol version " + protocolVersion);
        }
	// Superclass fields are read first and then ifModifiedSince, in the same order writeSelf
	// writes them; changing one order without the other misaligns the stream.
	super.readSelf(in);

        this.ifModifiedSince = in.readCompactLong();
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("ContentRequest").append("{");
        sb.append("ifModifiedSince=").append(this.ifModifiedSince);
        sb.append(", ").append(super.toString());
        sb.append("}");

        return sb.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        final int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 95) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                    " for protocol version " + protocolVersion);
        }
	super.writeSelf(out);

        out.writeCompactLong(this.ifModifiedSince);
    }
}

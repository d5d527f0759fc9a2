/*
 * Base for serializable change requests that add a string id and a version number to the
 * DiffableObject state. Both fields take part in copying, hashing, the string form and the stream
 * format.
 */
package com.fenvetro.mobtr.api;

import java.io.IOException;

public abstract class ChangeRequest extends DiffableObject implements CustomSerializable {
    private static final long serialVersionUID = -5415395845790018783L;

    /**
     * Never null: it starts empty and setId rejects null.
     */
    protected String id = "";
    private int requestVersion;

    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    public String getId() {
        return id;
    }

    public int getRequestVersion() {
        return requestVersion;
    }

    public void setId(String id) {
        // The read-only check runs first, so a frozen request throws before null is tested.
        checkReadOnly();
        if (id == null)
            throw new NullPointerException();
        this.id = id;
    }

    public void setRequestVersion(int requestVersion) {
        checkReadOnly();
        this.requestVersion = requestVersion;
    }

    protected Object cloneInternal() {
        return null;
    }

    /**
     * Subclasses call this to carry id and version into a copy after the superclass fields.
     */
    protected void copySelf(ChangeRequest to) {
        super.copySelf(to);
        to.id = id;
        to.requestVersion = requestVersion;
    }

    /**
     * No request-level fields take part in diffing or patching here.
     */
    protected void diffImpl(DiffableObject obj) {}

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + requestVersion;
        return result;
    }

    public boolean isActionRequest() {
        return false;
    }

    public abstract boolean isEmpty();

    protected void patchImpl(DiffableObject from) {}

    /**
     * Field order must match writeSelf: superclass state, then id, then version.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
        id = in.readString();
        requestVersion = in.readCompactInt();
    }

    public String toString() {
        return "ChangeRequest{" + "id=" + id + ", " + "requestVersion=" + requestVersion + ", " + super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        out.writeString(id);
        out.writeCompactInt(requestVersion);
    }
}

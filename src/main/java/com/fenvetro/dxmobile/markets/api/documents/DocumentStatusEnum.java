/*
 * Defines seven document status constants in a static initializer. Each is registered by name and
 * appended to a list whose position equals its ordinal. Ordinal lookups go through that list, both
 * in the static valueOf and in the instance method dynValueOf. Serialization is left to BaseEnum,
 * but any stream whose protocol version is below 112 is refused.
 */
package com.fenvetro.dxmobile.markets.api.documents;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Values from this enum represents current status of document.
 */
public class DocumentStatusEnum extends BaseEnum implements CustomSerializable {
    // Elements are added to LIST_BY_ID in ordinal order, so valueOf can index it directly.
    private final static Hashtable MAP_BY_NAME = new Hashtable();
    private final static Vector LIST_BY_ID = new Vector();
    /**
     * Status was not set
     */
    public final static DocumentStatusEnum UNDEFINED;
    /**
     * Waiting for approval
     */
    public final static DocumentStatusEnum PENDING;
    /**
     * Approved successfully
     */
    public final static DocumentStatusEnum APPROVED;
    /**
     * Rejected
     */
    public final static DocumentStatusEnum REJECTED;
    /**
     * Expired document
     */
    public final static DocumentStatusEnum EXPIRED;
    /**
     * Currently in review mode
     */
    public final static DocumentStatusEnum IN_REVIEW;
    /**
     * Documents that are about to expire
     */
    public final static DocumentStatusEnum PENDING_EXPIRATION;

    
    static {
        // Each constant gets a name and an ordinal, and the ordinals run 0 to 6 with no gaps. Each
        // constant is appended right after it is created, so list position and ordinal stay equal.
        // A new constant must take the next ordinal and be appended in that order, or valueOf
        // would return the wrong status.
        UNDEFINED = new DocumentStatusEnum("UNDEFINED", 0);
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);

        PENDING = new DocumentStatusEnum("PENDING", 1);
        MAP_BY_NAME.put("PENDING", PENDING);
        LIST_BY_ID.addElement(PENDING);

        APPROVED = new DocumentStatusEnum("APPROVED", 2);
        MAP_BY_NAME.put("APPROVED", APPROVED);
        LIST_BY_ID.addElement(APPROVED);

        REJECTED = new DocumentStatusEnum("REJECTED", 3);
        MAP_BY_NAME.put("REJECTED", REJECTED);
        LIST_BY_ID.addElement(REJECTED);

        EXPIRED = new DocumentStatusEnum("EXPIRED", 4);
        MAP_BY_NAME.put("EXPIRED", EXPIRED);
        LIST_BY_ID.addElement(EXPIRED);

        IN_REVIEW = new DocumentStatusEnum("IN_REVIEW", 5);
        MAP_BY_NAME.put("IN_REVIEW", IN_REVIEW);
        LIST_BY_ID.addElement(IN_REVIEW);

        PENDING_EXPIRATION = new DocumentStatusEnum("PENDING_EXPIRATION", 6);
        MAP_BY_NAME.put("PENDING_EXPIRATION", PENDING_EXPIRATION);
        LIST_BY_ID.addElement(PENDING_EXPIRATION);
    }

    // WARNING! This constructor is public. Use it only for serialization/deserialization purposes.
    public DocumentStatusEnum() {}

    /**
     * Only the static initializer creates the named constants, and BaseEnum keeps the name and
     * ordinal.
     */
    private DocumentStatusEnum(String id, int ordinal) {
        super(id, ordinal);
    }

    /**
     * Looks up by list position, so valueOf(2) returns APPROVED. An ordinal below 0 or above 6
     * makes Vector.elementAt throw ArrayIndexOutOfBoundsException.
     */
    public static DocumentStatusEnum valueOf(int ordinal) {
        DocumentStatusEnum val = (DocumentStatusEnum) LIST_BY_ID.elementAt(ordinal);

        if (val == null) {
            throw new IllegalArgumentException(
                "No element with ordinal: " + ordinal);
        }

        return val;
    }
    /**
     * Builds the copy through the public no-argument constructor and lets BaseEnum copy its state,
     * so the result is a separate object from the constant it came from.
     */
    protected Object cloneInternal() {
        DocumentStatusEnum clone = new DocumentStatusEnum();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(DocumentStatusEnum clone) {
        super.copySelf(clone);
    }

    /**
     * Does the same lookup as valueOf and throws the same exceptions, but returns the result as
     * the BaseEnum type this method declares.
     */
    public BaseEnum dynValueOf(int ordinal) {
        DocumentStatusEnum val = (DocumentStatusEnum) LIST_BY_ID.elementAt(ordinal);

        if (val == null) {
            throw new IllegalArgumentException(
                "No element with ordinal: " + ordinal);
        }

        return val;
    }

    /**
     * Throws InvalidObjectException for protocol versions below 112 before anything is read. From
     * 112 on, BaseEnum reads the whole body.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        final int protocolVersion = in.getProtocolVersion();

        if (protocolVersion < 112) {
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }

        super.readSelf(in);
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("DocumentStatusEnum").append("{");
        buf.append(super.toString());
        buf.append("}");
        return buf.toString();
    }

    /**
     * Uses the same version floor of 112 as readSelf and then lets BaseEnum write the content, so
     * both sides of a stream agree on the format.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        final int protocolVersion = out.getProtocolVersion();

        if (protocolVersion < 112) {
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }

        super.writeSelf(out);
    }
}

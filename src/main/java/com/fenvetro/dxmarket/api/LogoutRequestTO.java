/*
 * Identifies the session to close by publicId and userId, with an extra string field named dummy,
 * as a ChangeRequest that supports cloning, diff and patch, equality and stream serialization.
 * Setters call checkReadOnly, and setDummy stores its argument without calling checkIfNull. The
 * frozen EMPTY instance is both the base returned by getEmptyInstance and the reference for
 * isEmpty. The field order dummy, publicId, userId is shared by readSelf and writeSelf.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * Carries the identifiers of the session to log out.
 */
public class LogoutRequestTO extends ChangeRequest implements CustomSerializable {

    //############################  CONSTANTS  ###########################

    public static final LogoutRequestTO EMPTY = new LogoutRequestTO();

    static {
        EMPTY.setReadOnly();
    }

    //#############################  PROPERTIES ##############################


    private long publicId;

    /**
     * Starts as an empty string; because setDummy accepts null, equals, hashCode and toString each
     * handle a null value.
     */
    private String dummy;

    private long userId;


    public String getDummy() {
        return dummy;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public long getPublicId() {
        return publicId;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * Returns true iff all the components of this object are empty.
     *
     * @return true iff all the components of this object are empty.
     */
    public boolean isEmpty() {
        // True only when dummy is the empty string, both ids are 0 and the superclass state
        // matches EMPTY.
        return equals(EMPTY);
    }

    public void setDummy(String dummy) {
        checkReadOnly();
        this.dummy = dummy;
    }

    public void setPublicId(long publicId) {
        checkReadOnly();
        this.publicId = publicId;
    }

    public void setUserId(long userId) {
        checkReadOnly();
        this.userId = userId;
    }


    /**
     * Only dummy needs explicit initialisation; the long ids default to 0, which matches EMPTY.
     */
    public LogoutRequestTO() {
        dummy = "";
    }

    //#######################  CLONEABLE INTERFACE METHODS  ############################

    protected Object cloneInternal() {
        LogoutRequestTO self = new LogoutRequestTO();
        copySelf(self);
        return self;
    }

    protected void copySelf(LogoutRequestTO to) {
        super.copySelf(to);
        to.dummy = dummy;
        to.publicId = publicId;
        to.userId = userId;
    }

    //#######################  DIFFABLE INTERFACE METHODS  ############################

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        LogoutRequestTO b = (LogoutRequestTO) base;

        // Every field goes through Util.diff against the base, and patchImpl applies Util.patch to
        // the same three fields.
        dummy = (String) Util.diff(dummy, b.dummy);

        publicId = Util.diff(publicId, b.publicId);

        userId = Util.diff(userId, b.userId);

    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }

        LogoutRequestTO c = (LogoutRequestTO) obj;

        if (dummy != null ? !dummy.equals(c.dummy) : c.dummy != null) {
            return false;
        }

        if (publicId != c.publicId) {
            return false;
        }

        if (userId != c.userId) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (dummy != null ? dummy.hashCode() : 0);
        // The (int) casts keep only the low 32 bits of each id; different ids may still hash the
        // same, which equals resolves.
        result = 31 * result + (int) publicId;
        result = 31 * result + (int) userId;
        return result;
    }

    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        LogoutRequestTO d = (LogoutRequestTO) diff;

        dummy = (String) Util.patch(dummy, d.dummy);

        publicId = Util.patch(publicId, d.publicId);

        userId = Util.patch(userId, d.userId);

    }

    //############################ CUSTOM SERIALIZABLE  ############################

    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);

        // The read order dummy, publicId, userId must match writeSelf; both ids travel as compact
        // longs.
        dummy = in.readString();

        publicId = in.readCompactLong();

        userId = in.readCompactLong();

    }

    public String toString() {
        return "LogoutRequestTO{" +
                "dummy=" +
                
                dummy
                 +
                ", " +
                "publicId=" +
                
                publicId
                 +
                ", " +
                "userId=" +
                
                userId
                 +
                ", " +
                super.toString() +
                "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);

        // The order must match readSelf.
        out.writeString(dummy);

        out.writeCompactLong(publicId);

        out.writeCompactLong(userId);

    }

}

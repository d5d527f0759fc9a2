/*
 * Answers a logout by wrapping the LogoutRequestTO it responds to in an UpdateResponse and
 * exposing it as the change request. Apart from superclass state, that request is its only field,
 * and cloning, diff, patch, equality, hashing and serialization each delegate to the superclass
 * first and then handle the request. setReadOnly freezes the request as well.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class LogoutResponseTO extends UpdateResponse implements CustomSerializable {

    //############################  CONSTANTS  ###########################

    public static final LogoutResponseTO EMPTY = new LogoutResponseTO();

    static {
        EMPTY.setReadOnly();
    }

    //#############################  PROPERTIES ##############################


    private LogoutRequestTO request;


    /**
     * Fails on a read-only response; otherwise it swaps the held request for the result of
     * request.change() and returns that object.
     */
    public ChangeRequest changeRequest() {
        checkReadOnly();
        request = (LogoutRequestTO) request.change();
        return request;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public LogoutRequestTO getRequest() {
        return request;
    }

    public void setRequest(LogoutRequestTO request) {
        checkReadOnly();
        // No null check is made here, but changeRequest and setReadOnly call methods on request,
        // so both need it to be non-null.
        this.request = request;
    }


    public LogoutResponseTO() {
        // Starts with the shared frozen LogoutRequestTO.EMPTY, so the request must be replaced
        // before it can be edited.
        request = LogoutRequestTO.EMPTY;
    }

    //#######################  CLONEABLE INTERFACE METHODS  ############################

    protected Object cloneInternal() {
        LogoutResponseTO self = new LogoutResponseTO();
        copySelf(self);
        return self;
    }

    protected void copySelf(LogoutResponseTO to) {
        super.copySelf(to);
        to.request = request;
    }

    //#######################  DIFFABLE INTERFACE METHODS  ############################

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        LogoutResponseTO b = (LogoutResponseTO) base;

        request = (LogoutRequestTO) Util.diff(request, b.request);

    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }

        LogoutResponseTO c = (LogoutResponseTO) obj;

        if (request != null ? !request.equals(c.request) : c.request != null) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        LogoutResponseTO d = (LogoutResponseTO) diff;

        request = (LogoutRequestTO) Util.patch(request, d.request);

    }

    //############################ CUSTOM SERIALIZABLE  ############################

    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);

        // The request is read as a nested custom-serializable object and cast, matching
        // writeCustomSerializable in writeSelf.
        request = (LogoutRequestTO) in.readCustomSerializable();

    }

    /**
     * The request is frozen only when super.setReadOnly returns true, and that result is passed on
     * to the caller.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            request.setReadOnly();
            return true;
        }
        return false;
    }

    public String toString() {
        return "LogoutResponseTO{" +
                "request=" +
                
                request
                 +
                ", " +
                super.toString() +
                "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);

        out.writeCustomSerializable(request);

    }

}

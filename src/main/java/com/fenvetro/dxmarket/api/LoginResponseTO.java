/*
 * Carries the outcome of a login: a success flag, an error string and an ErrorTO, a public id and
 * a user id, a secret, and the LoginRequestTO it answers. As an UpdateResponse it exposes that
 * request as its change request, and changeRequest swaps it for the result of request.change().
 * setReadOnly also freezes the nested errorTO and request. On the wire, errorTO is written and
 * read only when the protocol version is 70 or higher, so older peers receive the error only as a
 * string.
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

/**
 * Result of a login request.
 */
public class LoginResponseTO extends UpdateResponse implements CustomSerializable {

    //############################  CONSTANTS  ###########################
    public static final LoginResponseTO EMPTY = new LoginResponseTO();

    static {
        // Through the setReadOnly override this also calls setReadOnly on LoginRequestTO.EMPTY and
        // ErrorTO.EMPTY, which the constructor placed in the nested fields.
        EMPTY.setReadOnly();
    }

    //#############################  PROPERTIES ##############################

    private LoginRequestTO request;

    /**
     * setError keeps this and the error string together: error is set to errorTO.getMessage()
     * whenever errorTO is set.
     */
    private ErrorTO errorTO;

    private String error;

    private boolean successful;

    private long publicId;

    private long userId;

    private String secret;


    /**
     * Fails on a read-only response; otherwise it replaces the held request with whatever
     * request.change() returns and hands that same object back, so later edits go to the object
     * this response holds.
     */
    public ChangeRequest changeRequest() {
        checkReadOnly();
        request = (LoginRequestTO) request.change();
        return request;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ErrorTO getError() {
        return errorTO;
    }

    public long getPublicId() {
        return publicId;
    }

    public LoginRequestTO getRequest() {
        return request;
    }

    public String getSecret() {
        return secret;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public void setError(ErrorTO errorTO) {
        checkReadOnly();
        checkIfNull(errorTO);
        // The message is taken from the argument before it is stored, so streams below version 70,
        // which carry only this string, still get the text.
        error = errorTO.getMessage();
        this.errorTO = errorTO;
    }

    public void setPublicId(long publicId) {
        checkReadOnly();
        this.publicId = publicId;
    }

    public void setRequest(LoginRequestTO request) {
        checkReadOnly();
        checkIfNull(request);
        this.request = request;
    }

    public void setSecret(String secret) {
        checkReadOnly();
        checkIfNull(secret);
        this.secret = secret;
    }

    public void setSuccessful(boolean successful) {
        checkReadOnly();
        this.successful = successful;
    }

    public void setUserId(long userId) {
        checkReadOnly();
        this.userId = userId;
    }

    /**
     * Nested objects start as the shared read-only EMPTY instances, so they have to be replaced
     * through setRequest, setError or changeRequest before they can be edited; ids start at 0 and
     * successful starts false.
     */
    public LoginResponseTO() {
        request = LoginRequestTO.EMPTY;
        errorTO = ErrorTO.EMPTY;
        error = "";
        secret = "";
    }

    //#######################  CLONEABLE INTERFACE METHODS  ############################

    protected Object cloneInternal() {
        LoginResponseTO self = new LoginResponseTO();
        copySelf(self);
        return self;
    }

    protected void copySelf(LoginResponseTO to) {
        super.copySelf(to);
        // The nested request and errorTO are copied by reference, so the clone and the original
        // share them.
        to.request = request;
        to.errorTO = errorTO;
        to.error = error;
        to.successful = successful;
        to.publicId = publicId;
        to.userId = userId;
        to.secret = secret;
    }

    //#######################  DIFFABLE INTERFACE METHODS  ############################

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        LoginResponseTO b = (LoginResponseTO) base;

        error = (String) Util.diff(error, b.error);

        errorTO = (ErrorTO) Util.diff(errorTO, b.errorTO);

        // publicId and userId use the long overloads of Util.diff and Util.patch, while the object
        // fields are cast back from Object.
        publicId = Util.diff(publicId, b.publicId);

        request = (LoginRequestTO) Util.diff(request, b.request);

        secret = (String) Util.diff(secret, b.secret);

        userId = Util.diff(userId, b.userId);

    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }

        LoginResponseTO c = (LoginResponseTO) obj;

        if (error != null ? !error.equals(c.error) : c.error != null) {
            return false;
        }

        if (errorTO != null ? !errorTO.equals(c.errorTO) : c.errorTO != null) {
            return false;
        }

        if (publicId != c.publicId) {
            return false;
        }

        if (request != null ? !request.equals(c.request) : c.request != null) {
            return false;
        }

        if (secret != null ? !secret.equals(c.secret) : c.secret != null) {
            return false;
        }

        if (successful != c.successful) {
            return false;
        }

        if (userId != c.userId) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (errorTO != null ? errorTO.hashCode() : 0);
        // The cast keeps only the low 32 bits, so ids 1 and 4294967297 add the same amount to the
        // hash.
        result = 31 * result + (int) publicId;
        result = 31 * result + (request != null ? request.hashCode() : 0);
        result = 31 * result + (secret != null ? secret.hashCode() : 0);
        result = 31 * result + (successful ? 1 : 0);
        result = 31 * result + (int) userId;
        return result;
    }

    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        LoginResponseTO d = (LoginResponseTO) diff;

        error = (String) Util.patch(error, d.error);

        errorTO = (ErrorTO) Util.patch(errorTO, d.errorTO);

        publicId = Util.patch(publicId, d.publicId);

        request = (LoginRequestTO) Util.patch(request, d.request);

        secret = (String) Util.patch(secret, d.secret);

        userId = Util.patch(userId, d.userId);

    }

    //############################ CUSTOM SERIALIZABLE  ############################

    public void readSelf(CustomInputStream in) throws IOException {
        // The version comes from the stream itself and decides whether an ErrorTO is present; for
        // example, a version 69 stream goes straight from error to publicId.
        int protocolVersion = in.getProtocolVersion();

        super.readSelf(in);

        error = in.readString();

        // Below version 70 errorTO is not read and keeps its current value, which is ErrorTO.EMPTY
        // on a freshly constructed instance.
        if (protocolVersion >= 70) {
            errorTO = (ErrorTO) in.readCustomSerializable();
        }
        publicId = in.readCompactLong();

        request = (LoginRequestTO) in.readCustomSerializable();

        secret = in.readString();

        successful = in.readBoolean();

        userId = in.readCompactLong();

    }

    /**
     * The nested objects are frozen only when super.setReadOnly returns true, and the same boolean
     * is passed on to the caller.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            errorTO.setReadOnly();
            request.setReadOnly();
            return true;
        }
        return false;
    }

    /**
     * Only a null secret prints as "null"; the empty default prints as "***".
     */
    public String toString() {
        // the secret is masked so that it never ends up in logs
        return "LoginResponseTO{" +
                "error=" +
                
                error
                 +
                ", " +
                "errorTO=" +
                
                errorTO
                 +
                ", " +
                "publicId=" +
                
                publicId
                 +
                ", " +
                "request=" +
                
                request
                 +
                ", " +
                "secret=" +
                
                (secret != null ? "***" : "null")
                 +
                ", " +
                "successful=" +
                
                successful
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
        int protocolVersion = out.getProtocolVersion();

        super.writeSelf(out);

        out.writeString(error);

        // This condition must match the one in readSelf exactly, or a reader on the other version
        // reads errorTO bytes as publicId.
        if (protocolVersion >= 70) {
            out.writeCustomSerializable(errorTO);
        }
        out.writeCompactLong(publicId);

        out.writeCustomSerializable(request);

        out.writeString(secret);

        out.writeBoolean(successful);

        out.writeCompactLong(userId);

    }

}

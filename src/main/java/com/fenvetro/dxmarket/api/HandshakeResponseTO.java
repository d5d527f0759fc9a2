/*
 * Holds one handshake answer as a value object that can be frozen, copied, diffed, patched and
 * streamed. Each setter runs the read-only guard and, for references, the null check before
 * storing. setReadOnly freezes this object and then its four nested TOs, and the shared EMPTY
 * instance is frozen once in a static block. copySelf, diffImpl, patchImpl, equals, hashCode,
 * readSelf and writeSelf each run the superclass part first and then walk the fields in one fixed
 * order. A new field therefore has to be added to all of them, with readSelf and writeSelf kept in
 * the same order.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.dxmarket.api.authentication.state.AuthStateTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * Server answer to a handshake: the authentication state of the session, server data by key
 * and whether this app version must be updated.
 */
public class HandshakeResponseTO extends UpdateResponse implements CustomSerializable {

    /**
     * Shared default returned by getEmptyInstance; the static block below freezes it, and that
     * also freezes the EMPTY constants its fields start with.
     */
    public static final HandshakeResponseTO EMPTY = new HandshakeResponseTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Reference fields start as their types' EMPTY constants rather than null, and the setters
     * pass every value through checkIfNull, so setReadOnly can call methods on them without
     * testing for null.
     */
    private HandshakeRequestTO request = HandshakeRequestTO.EMPTY;
    private AuthStateTO authState = AuthStateTO.EMPTY;
    /**
     * Server settings by key, such as country_code, isEsmaRegulatedCountry and practice_amount.
     */
    private KeyValuesTO data = KeyValuesTO.EMPTY;
    private ErrorTO error = ErrorTO.EMPTY;
    /**
     * Where the mandatory update is downloaded from.
     */
    private String mandatoryUpdateLink = "";
    private int sessionId;
    private boolean shouldBeMandatoryUpdated;

    public HandshakeResponseTO() {
    }

    public AuthStateTO getAuthState() {
        return authState;
    }

    public KeyValuesTO getData() {
        return data;
    }

    public ErrorTO getError() {
        return error;
    }

    public String getMandatoryUpdateLink() {
        return mandatoryUpdateLink;
    }

    public int getSessionId() {
        return sessionId;
    }

    public boolean isShouldBeMandatoryUpdated() {
        return shouldBeMandatoryUpdated;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    /**
     * Swaps request for the result of its change() and returns that same object, so a later
     * getRequest or getChangeRequest sees it; it is guarded by checkReadOnly like the setters.
     */
    public ChangeRequest changeRequest() {
        checkReadOnly();
        return request = (HandshakeRequestTO) request.change();
    }

    public HandshakeRequestTO getRequest() {
        return request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public void setAuthState(AuthStateTO value) {
        checkReadOnly();
        checkIfNull(value);
        authState = value;
    }

    public void setData(KeyValuesTO value) {
        checkReadOnly();
        checkIfNull(value);
        data = value;
    }

    public void setError(ErrorTO value) {
        checkReadOnly();
        checkIfNull(value);
        error = value;
    }

    public void setMandatoryUpdateLink(String value) {
        checkReadOnly();
        checkIfNull(value);
        mandatoryUpdateLink = value;
    }

    public void setRequest(HandshakeRequestTO value) {
        checkReadOnly();
        checkIfNull(value);
        request = value;
    }

    public void setSessionId(int value) {
        checkReadOnly();
        sessionId = value;
    }

    public void setShouldBeMandatoryUpdated(boolean value) {
        checkReadOnly();
        shouldBeMandatoryUpdated = value;
    }

    /**
     * Builds a new instance and fills it through copySelf; the copy holds the same nested TO
     * references as this one, not copies of them.
     */
    protected Object cloneInternal() {
        HandshakeResponseTO to = new HandshakeResponseTO();
        copySelf(to);
        return to;
    }

    protected void copySelf(HandshakeResponseTO to) {
        super.copySelf(to);
        to.request = request;
        to.authState = authState;
        to.data = data;
        to.error = error;
        to.mandatoryUpdateLink = mandatoryUpdateLink;
        to.sessionId = sessionId;
        to.shouldBeMandatoryUpdated = shouldBeMandatoryUpdated;
    }

    /**
     * Each field becomes Util.diff of its own value and the base's value, except request, which
     * diffs itself directly. shouldBeMandatoryUpdated is left unchanged here and in patchImpl.
     */
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        HandshakeResponseTO that = (HandshakeResponseTO) base;
        authState = (AuthStateTO) Util.diff(authState, that.authState);
        data = (KeyValuesTO) Util.diff(data, that.data);
        error = (ErrorTO) Util.diff(error, that.error);
        mandatoryUpdateLink = (String) Util.diff(mandatoryUpdateLink, that.mandatoryUpdateLink);
        request = (HandshakeRequestTO) request.diff(that.request);
        sessionId = Util.diff(sessionId, that.sessionId);
    }

    /**
     * Combines each field with the base's value through Util.patch, the counterpart of diffImpl,
     * in the same field order.
     */
    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        HandshakeResponseTO that = (HandshakeResponseTO) base;
        authState = (AuthStateTO) Util.patch(authState, that.authState);
        data = (KeyValuesTO) Util.patch(data, that.data);
        error = (ErrorTO) Util.patch(error, that.error);
        mandatoryUpdateLink = (String) Util.patch(mandatoryUpdateLink, that.mandatoryUpdateLink);
        request = (HandshakeRequestTO) Util.patch(request, that.request);
        sessionId = Util.patch(sessionId, that.sessionId);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!super.equals(o))
            return false;
        HandshakeResponseTO that = (HandshakeResponseTO) o;
        if (authState != null ? !authState.equals(that.authState) : that.authState != null)
            return false;
        if (data != null ? !data.equals(that.data) : that.data != null)
            return false;
        if (error != null ? !error.equals(that.error) : that.error != null)
            return false;
        if (mandatoryUpdateLink != null ? !mandatoryUpdateLink.equals(that.mandatoryUpdateLink) : that.mandatoryUpdateLink != null)
            return false;
        if (request != null ? !request.equals(that.request) : that.request != null)
            return false;
        if (sessionId != that.sessionId)
            return false;
        if (shouldBeMandatoryUpdated != that.shouldBeMandatoryUpdated)
            return false;
        return true;
    }

    /**
     * Folds the same seven fields as equals into the superclass hash with factor 31, so equal
     * responses hash alike. The last step adds 1 for a true flag, so two responses that differ
     * only in shouldBeMandatoryUpdated hash exactly 1 apart.
     */
    public int hashCode() {
        int h = super.hashCode();
        h = 31 * h + (authState != null ? authState.hashCode() : 0);
        h = 31 * h + (data != null ? data.hashCode() : 0);
        h = 31 * h + (error != null ? error.hashCode() : 0);
        h = 31 * h + (mandatoryUpdateLink != null ? mandatoryUpdateLink.hashCode() : 0);
        h = 31 * h + (request != null ? request.hashCode() : 0);
        h = 31 * h + sessionId;
        h = 31 * h + (shouldBeMandatoryUpdated ? 1 : 0);
        return h;
    }

    /**
     * If the superclass call returns false, the nested TOs are left alone and false is returned.
     * Otherwise authState, data, error and request are frozen as well; the String and primitive
     * fields need no freezing.
     */
    public boolean setReadOnly() {
        if (!super.setReadOnly())
            return false;
        authState.setReadOnly();
        data.setReadOnly();
        error.setReadOnly();
        request.setReadOnly();
        return true;
    }

    public String toString() {
        // The superclass's text goes last, inside the braces.
        StringBuffer sb = new StringBuffer();
        sb.append("HandshakeResponseTO{");
        sb.append("authState=").append(authState).append(", ");
        sb.append("data=").append(data).append(", ");
        sb.append("error=").append(error).append(", ");
        sb.append("mandatoryUpdateLink=").append(mandatoryUpdateLink).append(", ");
        sb.append("request=").append(request).append(", ");
        sb.append("sessionId=").append(sessionId).append(", ");
        sb.append("shouldBeMandatoryUpdated=").append(shouldBeMandatoryUpdated).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Fields in alphabetical order, the same as writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        // The superclass's fields come first, as in writeSelf, and each field is read with the
        // counterpart of the call that wrote it, such as readCompactInt for sessionId.
        super.readSelf(in);
        authState = (AuthStateTO) in.readCustomSerializable();
        data = (KeyValuesTO) in.readCustomSerializable();
        error = (ErrorTO) in.readCustomSerializable();
        mandatoryUpdateLink = in.readString();
        request = (HandshakeRequestTO) in.readCustomSerializable();
        sessionId = in.readCompactInt();
        shouldBeMandatoryUpdated = in.readBoolean();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        // Reordering, inserting or changing the kind of any write changes the stream layout that
        // readSelf expects, so both methods must change together.
        super.writeSelf(out);
        out.writeCustomSerializable(authState);
        out.writeCustomSerializable(data);
        out.writeCustomSerializable(error);
        out.writeString(mandatoryUpdateLink);
        out.writeCustomSerializable(request);
        out.writeCompactInt(sessionId);
        out.writeBoolean(shouldBeMandatoryUpdated);
    }
}

/*
 * Request transfer object for the sign-up action that carries one MarketsSignUpTO, defaulting to
 * MarketsSignUpTO.EMPTY. It supports copy, diff and patch, equality, hashing and stream
 * serialization, and accepts only protocol 74 or later in both directions. A read-only shared
 * EMPTY gives the baseline for isEmpty and getEmptyInstance.
 */
package com.fenvetro.dxmobile.markets.api;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class MarketsSignUpActionRequestTO extends ChangeRequest implements CustomSerializable {
    /**
     * Public so other types, such as the sign-up response's request field, can start from it;
     * marked read-only in the static block below.
     */
    public static final MarketsSignUpActionRequestTO EMPTY = new MarketsSignUpActionRequestTO();
    private MarketsSignUpTO signUpTO = MarketsSignUpTO.EMPTY;
    static {
        EMPTY.setReadOnly();
    }
    
    public DiffableObject getEmptyInstance() { return EMPTY; }
    public MarketsSignUpTO getSignUpTO() { return signUpTO; }
    /**
     * Compares with equals against EMPTY, so a request counts as empty when its superclass state
     * matches EMPTY and its signUpTO equals MarketsSignUpTO.EMPTY.
     */
    public boolean isEmpty() { return equals(EMPTY); }
    public void setSignUpTO(MarketsSignUpTO signUpTO) { checkReadOnly(); checkIfNull(signUpTO); this.signUpTO = signUpTO; }

    protected Object cloneInternal() { 
        MarketsSignUpActionRequestTO c = new MarketsSignUpActionRequestTO(); 
        copySelf(c); 
        return c; 
    }
    /**
     * Shallow copy; the clone shares the same signUpTO object.
     */
    protected void copySelf(MarketsSignUpActionRequestTO to) {
        super.copySelf(to);
        to.signUpTO = signUpTO;
    }
    protected void diffImpl(DiffableObject change) {
        super.diffImpl(change);
        MarketsSignUpActionRequestTO base = (MarketsSignUpActionRequestTO) change;
        this.signUpTO = (MarketsSignUpTO) Util.diff(signUpTO, base.signUpTO);
    }
    public boolean equals(Object obj) {
        if (!super.equals(obj)) { return false; }
        MarketsSignUpActionRequestTO comp = (MarketsSignUpActionRequestTO) obj;
        if (signUpTO != null ? !signUpTO.equals(comp.signUpTO) : comp.signUpTO != null) { return false; }
        return true;
    }
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (signUpTO != null ? signUpTO.hashCode() : 0);
        return result;
    }
    protected void patchImpl(DiffableObject change) {
        super.patchImpl(change);
        MarketsSignUpActionRequestTO base = (MarketsSignUpActionRequestTO) change;
        signUpTO = (MarketsSignUpTO) Util.patch(signUpTO, base.signUpTO);
    }
    /**
     * Protocols below 74 throw InvalidObjectException; otherwise superclass state is read first,
     * then signUpTO, matching writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        final int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 74) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(in);
        this.signUpTO = (MarketsSignUpTO) in.readCustomSerializable();
    }
    /**
     * Marks signUpTO read-only only when super.setReadOnly returns true.
     */
    public boolean setReadOnly() { 
        if (!super.setReadOnly()) { return false; }
        this.signUpTO.setReadOnly();
        return true; 
    }
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MarketsSignUpActionRequestTO").append("{");
        sb.append("signUpTO=").append(signUpTO).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }
    /**
     * Must keep the same 74 threshold and field order as readSelf.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        final int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 74) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(out);
        out.writeCustomSerializable(this.signUpTO);
    }
    
}

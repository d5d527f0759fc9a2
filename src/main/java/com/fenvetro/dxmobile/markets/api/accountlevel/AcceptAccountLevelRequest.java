/*
 * Carries a request to accept or decline a target account level, with a timestamp, as a change
 * request that can be cloned, compared, diffed, patched and streamed. The shared read-only EMPTY
 * instance is the default returned by getEmptyInstance and the reference that isEmpty compares
 * against. copySelf feeds cloneInternal, and equals and hashCode cover the same three fields.
 * readSelf and writeSelf first refuse any protocol version below 138. They then handle the
 * superclass state before accept, target and timestamp, and both must keep that order.
 */
package com.fenvetro.dxmobile.markets.api.accountlevel;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AcceptAccountLevelRequest extends ChangeRequest implements CustomSerializable {
    /**
     * Frozen in the static block right after construction, so every user of EMPTY, including
     * AcceptAccountLevelResponse, sees an instance already set read-only.
     */
    public static final AcceptAccountLevelRequest EMPTY = new AcceptAccountLevelRequest();
    static {
        EMPTY.setReadOnly();
    }

    /**
     * Starts as UNDEFINED, and the setter maps null back to UNDEFINED, so setReadOnly can call
     * into it without a null check after normal setter use.
     */
    private AccountLevelEnum accountLevelTarget = AccountLevelEnum.UNDEFINED;

    public AccountLevelEnum getAccountLevelTarget() {
        return accountLevelTarget;
    }

	public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    private boolean accept = false;

    public boolean isAccept() {
        return accept;
    }

    private long timestamp = 0L;

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Empty means equal to EMPTY in every field equals checks: accept false, target UNDEFINED,
     * timestamp 0, plus whatever the superclass compares.
     */
    public boolean isEmpty() {
        return equals(EMPTY);
    }

    public void setAccept(boolean accept) {
        checkReadOnly();
        this.accept = accept;
    }

    public void setAccountLevelTarget(AccountLevelEnum ale) {
        checkReadOnly();
        // A null argument is stored as UNDEFINED, so clearing the target and never setting it give
        // equal objects.
        accountLevelTarget = ale == null ? AccountLevelEnum.UNDEFINED : ale;
    }

    public void setTimestamp(long timestamp) {
        checkReadOnly();
        this.timestamp = timestamp;
    }

	protected Object cloneInternal() {
        AcceptAccountLevelRequest result = new AcceptAccountLevelRequest();
        copySelf(result);
        return result;
    }
    
	/**
	 * Copies references, so the clone shares the same enum constant rather than a duplicate.
	 */
	protected void copySelf(AcceptAccountLevelRequest target) {
        super.copySelf(target);
        target.accountLevelTarget = accountLevelTarget;
        target.accept = accept;
        target.timestamp = timestamp;
    }

	/**
	 * The cast requires the argument to be an AcceptAccountLevelRequest. Each field listed is
	 * replaced by Util.diff of its current value and the argument's.
	 */
	protected void diffImpl(DiffableObject object) {
        super.diffImpl(object);
        AcceptAccountLevelRequest argument = (AcceptAccountLevelRequest)object;
        accountLevelTarget = (AccountLevelEnum)Util.diff(accountLevelTarget, argument.accountLevelTarget);
        timestamp = Util.diff(timestamp, argument.timestamp);
    }

	public boolean equals(Object object) {
        if(!super.equals(object)) return false;
        // The cast is reached only after super.equals has returned true for this object.
        AcceptAccountLevelRequest argument = (AcceptAccountLevelRequest)object;
        if(!(accept == argument.accept)) return false;
        if(!(accountLevelTarget == null? argument.accountLevelTarget == null: accountLevelTarget.equals(argument.accountLevelTarget))) return false;
        if(!(timestamp == argument.timestamp)) return false;
        return true;
    }

	public int hashCode() {
        int result = super.hashCode();
        // accept contributes 1 for true and 0 for false before the next field is folded in with
        // factor 31.
        result = 31 * result + (accept == true? 1: 0);
        result = 31 * result + (accountLevelTarget == null? 0: accountLevelTarget.hashCode());
        // Only the low 32 bits of timestamp count here: 4294967301 (2^32 + 5) and 5 add the same
        // amount.
        result = 31 * result + ((int)timestamp);
        return result;
    }

	protected void patchImpl(DiffableObject object) {
        super.patchImpl(object);
        AcceptAccountLevelRequest argument = (AcceptAccountLevelRequest)object;
        accountLevelTarget = (AccountLevelEnum)Util.patch(accountLevelTarget, argument.accountLevelTarget);
        timestamp = Util.patch(timestamp, argument.timestamp);
    }

	public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // Fails before the superclass or any field is read, so no bytes are consumed for an older
        // protocol.
        if(protocolVersion < 138) throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString()); 
        // Superclass state comes first, then accept, target and timestamp, exactly mirroring
        // writeSelf. Reordering either side breaks the stream.
        super.readSelf(in);
        accept = in.readBoolean();
        accountLevelTarget = (AccountLevelEnum)in.readCustomSerializable();
        timestamp = in.readCompactLong();
    }

	/**
	 * The nested enum is frozen only when super.setReadOnly returns true, and that same result is
	 * passed back to the caller.
	 */
	public boolean setReadOnly() {
        if(super.setReadOnly()) {
            accountLevelTarget.setReadOnly();
            return true;
        }
        return false;
    }

	public String toString() {
        StringBuffer result = new StringBuffer();
        result.append("AcceptAccountLevelRequest{");
        result.append("accept=").append(accept).append(", ");
        result.append("accountLevelTarget=").append(accountLevelTarget).append(", ");
        result.append("timestamp=").append(timestamp).append(", ");
        result.append(super.toString());
        result.append("}");
        return result.toString();
    }

	/**
	 * Same version gate and field order as readSelf: superclass, accept as a boolean, target as a
	 * nested serializable, then timestamp in compact form.
	 */
	public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if(protocolVersion < 138) throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString()); 
        super.writeSelf(out);
        out.writeBoolean(accept);
        out.writeCustomSerializable(accountLevelTarget);
        out.writeCompactLong(timestamp);
    }

}

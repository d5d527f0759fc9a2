/*
 * Holds an account level alert as a level name plus two counts, total deposits and a threshold,
 * with the usual copy, diff, patch, equality and stream support. getEmptyInstance returns the
 * static EMPTY built with the field defaults. setLevel stores null as an empty string. Streaming
 * is refused below protocol 143, a higher floor than the other account level types. The wire order
 * is level, threshold, totalDeposits, which differs from the field declaration order.
 */
package com.fenvetro.dxmobile.markets.api.accountlevel;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AccountLevelAlertTO extends DiffableObject implements CustomSerializable {

    /**
     * Built with the defaults below and returned by getEmptyInstance.
     */
    public static final AccountLevelAlertTO EMPTY = new AccountLevelAlertTO();

    private String level = "";
    /**
     * Both counts default to 1 rather than 0, so a fresh instance and EMPTY carry 1 in each.
     */
    private long totalDeposits = 1L;
    private long threshold = 1L;

    public String getLevel() {
        return level;
    }

    public long getThreshold() {
        return threshold;
    }

    public long getTotalDeposits() {
        return totalDeposits;
    }

    public void setLevel(String level) {
        checkReadOnly();
        // Null is stored as an empty string, which keeps level non-null for callers of the setter.
        this.level = level == null ? "" : level;
    }

    public void setThreshold(long threshold) {
        checkReadOnly();
        this.threshold = threshold;
    }

    public void setTotalDeposits(long totalDeposits) {
        checkReadOnly();
        this.totalDeposits = totalDeposits;
    }

	protected Object cloneInternal() {
        AccountLevelAlertTO result = new AccountLevelAlertTO();
        copySelf(result);
        return result;
    }
    
	/**
	 * Copies all three fields, and the String is shared by reference.
	 */
	protected void copySelf(AccountLevelAlertTO target) {
        super.copySelf(target);
        target.level = level;
        target.totalDeposits = totalDeposits;
        target.threshold = threshold;
    }

	protected void diffImpl(DiffableObject object) {
        super.diffImpl(object);
        AccountLevelAlertTO argument = (AccountLevelAlertTO)object;
        // Each field is replaced by Util.diff of its own value and the argument's value, with the
        // String result cast back.
        level = (String)Util.diff(level, argument.level);
        threshold = Util.diff(threshold, argument.threshold);
        totalDeposits = Util.diff(totalDeposits, argument.totalDeposits);
    }

	public boolean equals(Object object) {
        if(!super.equals(object)) return false;
        AccountLevelAlertTO argument = (AccountLevelAlertTO)object;
        if(!(level == null? argument.level == null: level.equals(argument.level))) return false;
        if(!(threshold == argument.threshold)) return false;
        if(!(totalDeposits == argument.totalDeposits)) return false;
        return true;
    }

	public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (level == null? 0: level.hashCode());
        // Both counts are cast to int, so only their low 32 bits change the hash: a threshold of
        // 4294967297 hashes like 1.
        result = 31 * result + ((int)threshold);
        result = 31 * result + ((int)totalDeposits);
        return result;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

	protected void patchImpl(DiffableObject object) {
        super.patchImpl(object);
        AccountLevelAlertTO argument = (AccountLevelAlertTO)object;
        level = (String)Util.patch(level, argument.level);
        threshold = Util.patch(threshold, argument.threshold);
        totalDeposits = Util.patch(totalDeposits, argument.totalDeposits);
    }

	public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // Versions below 143 are rejected before any bytes are read.
        if(protocolVersion < 143) throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString()); 
        super.readSelf(in);
        // Fields are read as level, threshold, totalDeposits, matching writeSelf rather than the
        // declaration order.
        level = in.readString();
        threshold = in.readCompactLong();
        totalDeposits = in.readCompactLong();
    }

	public String toString() {
        StringBuffer result = new StringBuffer();
        result.append("AccountLevelAlertTO{");
        result.append("level=").append(level).append(", ");
        result.append("threshold=").append(threshold).append(", ");
        result.append("totalDeposits=").append(totalDeposits).append(", ");
        result.append(super.toString());
        result.append("}");
        return result.toString();
    }

	public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if(protocolVersion < 143) throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString()); 
        super.writeSelf(out);
        // Same order as readSelf: a string, then two compact longs.
        out.writeString(level);
        out.writeCompactLong(threshold);
        out.writeCompactLong(totalDeposits);
    }
}

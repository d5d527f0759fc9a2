/*
 * Holds stop-order validation settings on top of the priced-order settings inherited from
 * PricedOrderValidationParamsTO. It adds three ParameterRuleTO rules for trailing (slave buy
 * price, slave sell price and trailing value) and two trailing-mode flags. Every setter calls
 * checkReadOnly first, and the three rule setters also pass their argument through checkIfNull.
 * The rule fields start at ParameterRuleTO.EMPTY and can only be replaced through those checks,
 * through copying, diff/patch or stream reads. Copying, diffing, patching, equality, hashing and
 * the stream format each delegate to the superclass before handling these fields, and the stream
 * format requires protocol version 39 or later.
 */
package com.fenvetro.dxmarket.api.editor.validation;

import com.fenvetro.dxmarket.api.order.validation.ParameterRuleTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class StopOrderValidationParamsTO extends PricedOrderValidationParamsTO implements CustomSerializable {
    
    /**
     * Shared default returned by getEmptyInstance, built once in the static block below and marked
     * read-only there.
     */
    public static final StopOrderValidationParamsTO EMPTY;
    
    static {
        EMPTY = new StopOrderValidationParamsTO();
        // This call also reaches the three nested rules, which at this point are still
        // ParameterRuleTO.EMPTY.
        EMPTY.setReadOnly();
    }
    
    /**
     * Starting from ParameterRuleTO.EMPTY rather than null lets setReadOnly and writeSelf work on
     * an instance whose rule setters were never called.
     */
    private ParameterRuleTO slaveBuyPriceRuleOfTrailing = ParameterRuleTO.EMPTY;
    private ParameterRuleTO slaveSellPriceRuleOfTrailing = ParameterRuleTO.EMPTY;
    private ParameterRuleTO trailingValueRule = ParameterRuleTO.EMPTY;
    /**
     * Both flags are false until their setters run.
     */
    private boolean trailingModeSwitchable;
    private boolean defaultTrailingModeEnabled;
    
    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }
    
    public ParameterRuleTO getSlaveBuyPriceRuleOfTrailing() {
        return slaveBuyPriceRuleOfTrailing;
    }
    
    public ParameterRuleTO getSlaveSellPriceRuleOfTrailing() {
        return slaveSellPriceRuleOfTrailing;
    }
    
    public ParameterRuleTO getTrailingValueRule() {
        return trailingValueRule;
    }
    
    public boolean isDefaultTrailingModeEnabled() {
        return defaultTrailingModeEnabled;
    }
    
    public boolean isTrailingModeSwitchable() {
        return trailingModeSwitchable;
    }
    
    public void setDefaultTrailingModeEnabled(boolean defaultTrailingModeEnabled) {
        checkReadOnly();
        this.defaultTrailingModeEnabled = defaultTrailingModeEnabled;
    }
    
    /**
     * Goes through checkReadOnly before checkIfNull, so a frozen instance is reported as read-only
     * even when the argument is also null.
     */
    public void setSlaveBuyPriceRuleOfTrailing(ParameterRuleTO slaveBuyPriceRuleTrailing) {
        checkReadOnly();
        checkIfNull(slaveBuyPriceRuleTrailing);
        this.slaveBuyPriceRuleOfTrailing = slaveBuyPriceRuleTrailing;
    }
    
    public void setSlaveSellPriceRuleOfTrailing(ParameterRuleTO slaveSellPriceRuleTrailing) {
        checkReadOnly();
        checkIfNull(slaveSellPriceRuleTrailing);
        this.slaveSellPriceRuleOfTrailing = slaveSellPriceRuleTrailing;
    }
    
    public void setTrailingModeSwitchable(boolean trailingModeSwitchable) {
        checkReadOnly();
        this.trailingModeSwitchable = trailingModeSwitchable;
    }
    
    public void setTrailingValueRule(ParameterRuleTO trailingValueRule) {
        checkReadOnly();
        checkIfNull(trailingValueRule);
        this.trailingValueRule = trailingValueRule;
    }
    
    @Override
    protected Object cloneInternal() {
        StopOrderValidationParamsTO res = new StopOrderValidationParamsTO();
        copySelf(res);
        return res;
    }
    
    /**
     * Runs super.copySelf first, then assigns the rule references as they are, so the copy and
     * this object share the same ParameterRuleTO instances.
     */
    protected void copySelf(StopOrderValidationParamsTO to) {
        super.copySelf(to);
        to.slaveBuyPriceRuleOfTrailing = slaveBuyPriceRuleOfTrailing;
        to.slaveSellPriceRuleOfTrailing = slaveSellPriceRuleOfTrailing;
        to.trailingValueRule = trailingValueRule;
        to.trailingModeSwitchable = trailingModeSwitchable;
        to.defaultTrailingModeEnabled = defaultTrailingModeEnabled;
    }
    
    @Override
    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        // The argument must be a StopOrderValidationParamsTO, or this cast throws
        // ClassCastException. In this method only the three rule fields are passed through
        // Util.diff; the flags are not touched here.
        StopOrderValidationParamsTO s = (StopOrderValidationParamsTO) o;
        slaveBuyPriceRuleOfTrailing = (ParameterRuleTO )Util.diff(slaveBuyPriceRuleOfTrailing, s.slaveBuyPriceRuleOfTrailing);
        slaveSellPriceRuleOfTrailing = (ParameterRuleTO )Util.diff(slaveSellPriceRuleOfTrailing, s.slaveSellPriceRuleOfTrailing);
        trailingValueRule = (ParameterRuleTO )Util.diff(trailingValueRule, s.trailingValueRule);
    }
    
    @Override
    public boolean equals(Object o) {
        // Inherited state is compared first; after that all five own fields must match, and the
        // null-safe checks treat two null rules as equal.
        if (!super.equals(o)) return false;
        StopOrderValidationParamsTO that = (StopOrderValidationParamsTO) o;
        if (defaultTrailingModeEnabled != that.defaultTrailingModeEnabled) return false;
        if (slaveBuyPriceRuleOfTrailing != null ? !slaveBuyPriceRuleOfTrailing.equals(that.slaveBuyPriceRuleOfTrailing) : that.slaveBuyPriceRuleOfTrailing != null)
            return false;
        if (slaveSellPriceRuleOfTrailing != null ? !slaveSellPriceRuleOfTrailing.equals(that.slaveSellPriceRuleOfTrailing) : that.slaveSellPriceRuleOfTrailing != null)
            return false;
        if (trailingModeSwitchable != that.trailingModeSwitchable) return false;
        return trailingValueRule != null ? trailingValueRule.equals(that.trailingValueRule) : that.trailingValueRule == null;
    }
    
    @Override
    public int hashCode() {
        // Folds in the same five fields as equals so that equal objects hash alike, with booleans
        // adding 1 or 0. For example, a super hash of 7 with defaultTrailingModeEnabled true gives
        // 7 * 31 + 1 = 218 after the first step.
        int h = super.hashCode();
        h = h * 31 + (defaultTrailingModeEnabled ? 1 : 0);
        h = h * 31 + (slaveBuyPriceRuleOfTrailing != null ? slaveBuyPriceRuleOfTrailing.hashCode() : 0);
        h = h * 31 + (slaveSellPriceRuleOfTrailing != null ? slaveSellPriceRuleOfTrailing.hashCode() : 0);
        h = h * 31 + (trailingModeSwitchable ? 1 : 0);
        h = h * 31 + (trailingValueRule != null ? trailingValueRule.hashCode() : 0);
        return h;
    }
    
    @Override
    protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);
        // Mirrors diffImpl: the same cast requirement, and the same three rule fields go through
        // Util.patch.
        StopOrderValidationParamsTO s = (StopOrderValidationParamsTO) o;
        slaveBuyPriceRuleOfTrailing = (ParameterRuleTO )Util.patch(slaveBuyPriceRuleOfTrailing, s.slaveBuyPriceRuleOfTrailing);
        slaveSellPriceRuleOfTrailing = (ParameterRuleTO )Util.patch(slaveSellPriceRuleOfTrailing, s.slaveSellPriceRuleOfTrailing);
        trailingValueRule = (ParameterRuleTO )Util.patch(trailingValueRule, s.trailingValueRule);
    }
    
    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Versions below 39 are rejected before anything is read.
        if (version < 39)
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + version);
        // Reads in exactly the order writeSelf writes: inherited state,
        // defaultTrailingModeEnabled, buy rule, sell rule, trailingModeSwitchable, trailing value
        // rule. Changing one side without the other misreads every later field.
        super.readSelf(in);
        defaultTrailingModeEnabled = in.readBoolean();
        slaveBuyPriceRuleOfTrailing = (ParameterRuleTO) in.readCustomSerializable();
        slaveSellPriceRuleOfTrailing = (ParameterRuleTO) in.readCustomSerializable();
        trailingModeSwitchable = in.readBoolean();
        trailingValueRule = (ParameterRuleTO) in.readCustomSerializable();
    }
    
    public boolean setReadOnly() {
        // When super.setReadOnly returns false, this returns false without freezing the nested
        // rules; they are frozen only when it returns true.
        if (!super.setReadOnly())
            return false;
        slaveBuyPriceRuleOfTrailing.setReadOnly();
        slaveSellPriceRuleOfTrailing.setReadOnly();
        trailingValueRule.setReadOnly();
        return true;
    }
    
    @Override
    public String toString() {
        StringBuffer buff = new StringBuffer();
        // Own fields come first and the superclass text last inside the braces, e.g.
        // StopOrderValidationParamsTO{defaultTrailingModeEnabled=false, ..., <super text>}.
        buff.append("StopOrderValidationParamsTO").append("{");
        buff.append("defaultTrailingModeEnabled").append("=").append(defaultTrailingModeEnabled).append(", ");
        buff.append("slaveBuyPriceRuleOfTrailing").append("=").append(slaveBuyPriceRuleOfTrailing).append(", ");
        buff.append("slaveSellPriceRuleOfTrailing").append("=").append(slaveSellPriceRuleOfTrailing).append(", ");
        buff.append("trailingModeSwitchable").append("=").append(trailingModeSwitchable).append(", ");
        buff.append("trailingValueRule").append("=").append(trailingValueRule).append(", ");
        buff.append(super.toString());
        buff.append("}");
        return buff.toString();
    }
    
    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        // Uses the same version 39 limit as readSelf, so a stream that cannot be read back is
        // never written.
        if (version < 39)
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + version);
        // The field order here must match readSelf exactly.
        super.writeSelf(out);
        out.writeBoolean(defaultTrailingModeEnabled);
        out.writeCustomSerializable(slaveBuyPriceRuleOfTrailing);
        out.writeCustomSerializable(slaveSellPriceRuleOfTrailing);
        out.writeBoolean(trailingModeSwitchable);
        out.writeCustomSerializable(trailingValueRule);
    }
}

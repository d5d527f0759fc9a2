/*
 * Transfer object that pairs one StateMachineActionEnum with a ListTO of further steps. It
 * supports read-only freezing, diff and patch against a base, and binary reading and writing.
 * copySelf, diffImpl, patchImpl, equals, hashCode, toString, readSelf and writeSelf all handle the
 * two fields in the same order. EMPTY is the shared frozen instance that getEmptyInstance returns.
 */
package com.fenvetro.dxmobile.markets.api.sm;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * A step the server asks the user to take, with the steps that come before it.
 */
public class StateMachineActionTO extends DiffableObject implements CustomSerializable {

    /**
     * Frozen in the static block right after construction, before any caller can obtain it.
     */
    public static final StateMachineActionTO EMPTY = new StateMachineActionTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Both fields start non-null, as UNDEFINED and ListTO.EMPTY, which setReadOnly relies on when
     * it calls setReadOnly on them.
     */
    private StateMachineActionEnum action = StateMachineActionEnum.UNDEFINED;
    /**
     * Steps (StateMachineActionEnum) the user takes before the action itself.
     */
    private ListTO intermediateActions = ListTO.EMPTY;

    public StateMachineActionTO() {
    }

    public StateMachineActionEnum getAction() {
        return action;
    }

    public ListTO getIntermediateActions() {
        return intermediateActions;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public void setAction(StateMachineActionEnum value) {
        checkReadOnly();
        checkIfNull(value);
        action = value;
    }

    public void setIntermediateActions(ListTO value) {
        checkReadOnly();
        checkIfNull(value);
        intermediateActions = value;
    }

    protected Object cloneInternal() {
        StateMachineActionTO to = new StateMachineActionTO();
        copySelf(to);
        return to;
    }

    protected void copySelf(StateMachineActionTO to) {
        super.copySelf(to);
        to.action = action;
        // Only the list reference is copied, so the clone and this object share one ListTO.
        to.intermediateActions = intermediateActions;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        StateMachineActionTO that = (StateMachineActionTO) base;
        action = (StateMachineActionEnum) Util.diff(action, that.action);
        // The list is diffed as a single value through Util.diff against the base's list, the same
        // way as the enum field.
        intermediateActions = (ListTO) Util.diff(intermediateActions, that.intermediateActions);
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        StateMachineActionTO that = (StateMachineActionTO) base;
        action = (StateMachineActionEnum) Util.patch(action, that.action);
        intermediateActions = (ListTO) Util.patch(intermediateActions, that.intermediateActions);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!super.equals(o))
            return false;
        StateMachineActionTO that = (StateMachineActionTO) o;
        if (action != null ? !action.equals(that.action) : that.action != null)
            return false;
        if (intermediateActions != null ? !intermediateActions.equals(that.intermediateActions) : that.intermediateActions != null)
            return false;
        return true;
    }

    public int hashCode() {
        int h = super.hashCode();
        h = 31 * h + (action != null ? action.hashCode() : 0);
        h = 31 * h + (intermediateActions != null ? intermediateActions.hashCode() : 0);
        return h;
    }

    public boolean setReadOnly() {
        if (!super.setReadOnly())
            return false;
        // A fresh instance still holds ListTO.EMPTY, so freezing it also calls setReadOnly on that
        // shared list. When super.setReadOnly returns false, neither field is touched.
        action.setReadOnly();
        intermediateActions.setReadOnly();
        return true;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("StateMachineActionTO{");
        sb.append("action=").append(action).append(", ");
        sb.append("intermediateActions=").append(intermediateActions).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Fields in alphabetical order, the same as writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
        action = (StateMachineActionEnum) in.readCustomSerializable();
        // Both fields are read as generic custom-serializable values and then cast. A stream
        // holding a different type here throws ClassCastException.
        intermediateActions = (ListTO) in.readCustomSerializable();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        // The order must match readSelf: the base part, then action, then the list.
        out.writeCustomSerializable(action);
        out.writeCustomSerializable(intermediateActions);
    }
}

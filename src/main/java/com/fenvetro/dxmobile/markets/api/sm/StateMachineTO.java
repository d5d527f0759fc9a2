/*
 * Holds the actions a state machine exposes as a diffable, custom-serialized value: a banner
 * action, a trade action, a list of menu actions and a list of allowed actions. Setters store
 * references after checkReadOnly and checkIfNull. copySelf, diffImpl, patchImpl, equals and
 * hashCode each walk all four fields, and setReadOnly pushes the read-only flag down into them.
 * readSelf and writeSelf share one field order and the same version gates, so a change to either
 * must be mirrored in the other.
 */
package com.fenvetro.dxmobile.markets.api.sm;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class StateMachineTO extends DiffableObject implements CustomSerializable {

    /**
     * Shared default handed out by getEmptyInstance; the static block below marks it read-only as
     * soon as the class is initialised.
     */
    public final static StateMachineTO EMPTY = new StateMachineTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Each field starts at the shared EMPTY of its type rather than null, so setReadOnly and
     * toString can call into it directly on a new object.
     */
    private StateMachineActionTO bannerAction = StateMachineActionTO.EMPTY;
    private ListTO menuActions = ListTO.EMPTY;
    private ListTO allowedActions = ListTO.EMPTY;
    private StateMachineActionTO tradeAction = StateMachineActionTO.EMPTY;

    public ListTO getAllowedActions() {
        return allowedActions;
    }

    public StateMachineActionTO getBannerAction() {
        return bannerAction;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ListTO<StateMachineActionTO> getMenuActions() {
        return menuActions;
    }

    public StateMachineActionTO getTradeAction() {
        return tradeAction;
    }

    public void setAllowedActions(ListTO allowedActions) {
        checkReadOnly();
        checkIfNull(allowedActions);
        this.allowedActions = allowedActions;
    }

    public void setBannerAction(StateMachineActionTO bannerAction) {
        checkReadOnly();
        checkIfNull(bannerAction);
        this.bannerAction = bannerAction;
    }

    public void setMenuActions(ListTO menuActions) {
        checkReadOnly();
        checkIfNull(menuActions);
        this.menuActions = menuActions;
    }

    public void setTradeAction(StateMachineActionTO tradeAction) {
        checkReadOnly();
        checkIfNull(tradeAction);
        this.tradeAction = tradeAction;
    }

    protected Object cloneInternal() {
        StateMachineTO clone = new StateMachineTO();
        copySelf(clone);
        return clone;
    }

    /**
     * Copies references, not nested objects: after this call the clone and the source share the
     * same action and list instances.
     */
    protected void copySelf(StateMachineTO clone) {
        super.copySelf(clone);
        clone.bannerAction = bannerAction;
        clone.menuActions = menuActions;
        clone.allowedActions = allowedActions;
        clone.tradeAction = tradeAction;
    }

    /**
     * Replaces each field with Util.diff of its own value against the matching field of base. Base
     * must be a StateMachineTO, or the cast throws ClassCastException.
     */
    protected void diffImpl(DiffableObject _base) {
        super.diffImpl(_base);
        StateMachineTO base = (StateMachineTO) _base;
        allowedActions = (ListTO) Util.diff(allowedActions, base.allowedActions);
        bannerAction = (StateMachineActionTO) Util.diff(bannerAction, base.bannerAction);
        menuActions = (ListTO) Util.diff(menuActions, base.menuActions);
        tradeAction = (StateMachineActionTO) Util.diff(tradeAction, base.tradeAction);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        // The cast runs only after super.equals returned true. The four fields are then compared
        // in the same order that hashCode mixes them.
        StateMachineTO that = (StateMachineTO) o;
        if (allowedActions != null ? !allowedActions.equals(that.allowedActions) : that.allowedActions != null) {
            return false;
        }
        if (bannerAction != null ? !bannerAction.equals(that.bannerAction) : that.bannerAction != null) {
            return false;
        }
        if (menuActions != null ? !menuActions.equals(that.menuActions) : that.menuActions != null) {
            return false;
        }
        if (tradeAction != null ? !tradeAction.equals(that.tradeAction) : that.tradeAction != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (allowedActions != null ? allowedActions.hashCode() : 0);
        result = 31 * result + (bannerAction != null ? bannerAction.hashCode() : 0);
        result = 31 * result + (menuActions != null ? menuActions.hashCode() : 0);
        result = 31 * result + (tradeAction != null ? tradeAction.hashCode() : 0);
        return result;
    }

    /**
     * Mirror of diffImpl: each field becomes Util.patch of its own value and base's, in the same
     * field order.
     */
    protected void patchImpl(DiffableObject _base) {
        super.patchImpl(_base);
        StateMachineTO base = (StateMachineTO) _base;
        allowedActions = (ListTO) Util.patch(allowedActions, base.allowedActions);
        bannerAction = (StateMachineActionTO) Util.patch(bannerAction, base.bannerAction);
        menuActions = (ListTO) Util.patch(menuActions, base.menuActions);
        tradeAction = (StateMachineActionTO) Util.patch(tradeAction, base.tradeAction);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Versions below 0x3B cannot handle this class at all and fail with InvalidObjectException
        // before super.readSelf is called.
        if (version < 0x0000003B) { throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version); }
        super.readSelf(in);
        // allowedActions is on the wire only from 0x4B. For example, a stream at version 0x40
        // skips it, so the field keeps its current value (ListTO.EMPTY on a new object), and
        // bannerAction is read next.
        if (version >= 0x0000004B) {
            allowedActions = (ListTO) in.readCustomSerializable();
        }
        bannerAction = (StateMachineActionTO) in.readCustomSerializable();
        menuActions = (ListTO) in.readCustomSerializable();
        tradeAction = (StateMachineActionTO) in.readCustomSerializable();
    }

    public boolean setReadOnly() {
        // Nested objects are marked only when the superclass call returns true, and that same
        // result is returned.
        if (super.setReadOnly()) {
            allowedActions.setReadOnly();
            bannerAction.setReadOnly();
            menuActions.setReadOnly();
            tradeAction.setReadOnly();
            return true;
        }
        return false;
    }

    public String toString() {
        return "StateMachineTO{" +
                "allowedActions=" + allowedActions +
                ", " + "bannerAction=" + bannerAction +
                ", " + "menuActions=" + menuActions +
                ", " + "tradeAction=" + tradeAction +
                ", " + super.toString() +
                "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 0x0000003B) { throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version); }
        super.writeSelf(out);
        // Must match the gate in readSelf exactly; writing allowedActions at a version where the
        // reader skips it would shift every later field.
        if (version >= 0x0000004B) {
            out.writeCustomSerializable(allowedActions);
        }
        out.writeCustomSerializable(bannerAction);
        out.writeCustomSerializable(menuActions);
        out.writeCustomSerializable(tradeAction);
    }
}

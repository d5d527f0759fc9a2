/*
 * Describes one event as a severity, an event type and a long time value. Severity defaults to
 * NORMAL and type to PLACED_ORDER_EVENT, so neither reference starts null. All setters pass
 * through checkReadOnly, and the two enum setters also pass through checkIfNull. EMPTY is the
 * shared read-only default returned by getEmptyInstance. Cloning, diff, patch, equality, hashing
 * and the stream format all handle the inherited DiffableObject state first and these three fields
 * after it, and the stream format needs protocol version 26 or later.
 */
package com.fenvetro.dxmarket.api.events;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class EventTO extends DiffableObject implements CustomSerializable {
    
    /**
     * Built in the static block below; setReadOnly there also reaches the default enum constants
     * it holds.
     */
    public static final EventTO EMPTY;
    
    static {
        EMPTY = new EventTO();
        EMPTY.setReadOnly();
    }
    
    private EventSeverityEnum severity = EventSeverityEnum.NORMAL;
    private EventTypeEnum eventType = EventTypeEnum.PLACED_ORDER_EVENT;
    /**
     * Plain long with no range check; it is 0 until setTime is called.
     */
    private long time;
    
    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }
    
    /**
     * Never null, <code>PLACED_ORDER_EVENT</code> by default.
     */
    public EventTypeEnum getEventType() {
        return eventType;
    }
    
    /**
     * Never null, <code>NORMAL</code> by default.
     */
    public EventSeverityEnum getSeverity() {
        return severity;
    }
    
    public long getTime() {
        return time;
    }
    
    /**
     * @param eventType never null.
     */
    public void setEventType(EventTypeEnum eventType) {
        checkReadOnly();
        checkIfNull(eventType);
        this.eventType = eventType;
    }
    
    /**
     * @param severity never null.
     */
    public void setSeverity(EventSeverityEnum severity) {
        checkReadOnly();
        checkIfNull(severity);
        this.severity = severity;
    }
    
    public void setTime(long time) {
        checkReadOnly();
        this.time = time;
    }
    
    @Override
    protected Object cloneInternal() {
        EventTO res = new EventTO();
        copySelf(res);
        return res;
    }
    
    protected void copySelf(EventTO to) {
        // The enum references are copied as they are, so the copy points to the same constants.
        super.copySelf(to);
        to.severity = severity;
        to.eventType = eventType;
        to.time = time;
    }
    
    @Override
    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        // The argument must be an EventTO, or this cast throws ClassCastException. All three
        // fields go through Util.diff, the long through its own overload.
        EventTO s = (EventTO) o;
        eventType = (EventTypeEnum) Util.diff(eventType, s.eventType);
        severity = (EventSeverityEnum) Util.diff(severity, s.severity);
        time = Util.diff(time, s.time);
    }
    
    @Override
    public boolean equals(Object o) {
        // Inherited state is compared first, then type, severity and time. The null-safe checks
        // are kept, though the setters never store null.
        if (!super.equals(o)) return false;
        EventTO that = (EventTO) o;
        if (eventType != null ? !eventType.equals(that.eventType) : that.eventType != null) return false;
        if (severity != null ? !severity.equals(that.severity) : that.severity != null) return false;
        return time == that.time;
    }
    
    @Override
    public int hashCode() {
        int h = super.hashCode();
        h = h * 31 + (eventType != null ? eventType.hashCode() : 0);
        h = h * 31 + (severity != null ? severity.hashCode() : 0);
        // The cast keeps only the low 32 bits of time; for example, 4294967301 (2^32 + 5)
        // contributes 5. Equal times still give equal hashes, so equals and hashCode stay
        // consistent.
        h = h * 31 + (int) time;
        return h;
    }
    
    @Override
    protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);
        // Mirrors diffImpl with the same cast requirement and the same three fields.
        EventTO s = (EventTO) o;
        eventType = (EventTypeEnum) Util.patch(eventType, s.eventType);
        severity = (EventSeverityEnum) Util.patch(severity, s.severity);
        time = Util.patch(time, s.time);
    }
    
    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 26)
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + version);
        // Reads inherited state, then eventType, severity and time, in the order writeSelf writes
        // them. The compact long read must pair with writeCompactLong.
        super.readSelf(in);
        eventType = (EventTypeEnum) in.readCustomSerializable();
        severity = (EventSeverityEnum) in.readCustomSerializable();
        time = in.readCompactLong();
    }
    
    public boolean setReadOnly() {
        // When super.setReadOnly returns false, the enum values are left alone and false is
        // returned.
        if (!super.setReadOnly())
            return false;
        // These are the shared constants unless a cloned enum was set, so freezing an event also
        // calls setReadOnly on those shared objects.
        eventType.setReadOnly();
        severity.setReadOnly();
        return true;
    }
    
    @Override
    public String toString() {
        StringBuffer buff = new StringBuffer();
        // Own fields first, then the superclass text, e.g. EventTO{eventType=..., severity=...,
        // time=0, <super text>}.
        buff.append("EventTO").append("{");
        buff.append("eventType").append("=").append(eventType).append(", ");
        buff.append("severity").append("=").append(severity).append(", ");
        buff.append("time").append("=").append(time).append(", ");
        buff.append(super.toString());
        buff.append("}");
        return buff.toString();
    }
    
    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        // Uses the same version 26 limit as readSelf.
        if (version < 26)
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
        out.writeCustomSerializable(eventType);
        out.writeCustomSerializable(severity);
        out.writeCompactLong(time);
    }
}

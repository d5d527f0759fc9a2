/*
 * Answers a TimeZonesRequest: holds that request, an ErrorTO and a ListTO of time zones, and
 * implements the same cloning, diff, patch, equality and stream operations as the other two
 * classes. changeRequest replaces the held request with the result of request.change(), and
 * getChangeRequest returns whatever is currently held. The nested objects are written and read as
 * CustomSerializable values in the order error, request, time zones, after the superclass state.
 * setReadOnly extends the read-only state to all three nested objects.
 */
package com.fenvetro.dxmarket.api.platform.settings.timezones;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class TimeZonesResponse extends UpdateResponse implements CustomSerializable {
    public static final TimeZonesResponse EMPTY = new TimeZonesResponse();
    static {
        // Marking EMPTY read-only runs the override below, so the nested EMPTY defaults are made
        // read-only too.
        EMPTY.setReadOnly();
    }

    /**
     * Each field starts as the EMPTY instance of its type.
     */
    private TimeZonesRequest request = TimeZonesRequest.EMPTY;
    private ErrorTO error = ErrorTO.EMPTY;
    private ListTO timeZones = ListTO.EMPTY;

    @Override
    public ChangeRequest changeRequest() {
        // Stores what change() returns, so a later getChangeRequest yields that same object.
        return request = (TimeZonesRequest) request.change();
    }

    @Override
    public ChangeRequest getChangeRequest() {
        return request;
    }

    public ErrorTO getError() {
        return error;
    }

    public ListTO getTimeZones() {
        return timeZones;
    }

    public void setError(ErrorTO error) {
        checkReadOnly();
        // null is stored as ErrorTO.EMPTY.
        this.error = error != null ? error : ErrorTO.EMPTY;
    }

    public void setRequest(TimeZonesRequest request) {
        checkReadOnly();
        this.request = request;
    }

    public void setTimeZones(ListTO timeZones) {
        checkReadOnly();
        // null is stored as ListTO.EMPTY.
        this.timeZones = timeZones != null ? timeZones : ListTO.EMPTY;
    }

    @Override
    protected Object cloneInternal() {
        TimeZonesResponse copy = new TimeZonesResponse();
        copySelf(copy);
        return copy;
    }

    protected void copySelf(TimeZonesResponse dst) {
        super.copySelf(dst);
        // Only references are copied, so source and copy share the same ErrorTO, request and
        // ListTO objects; changing one of these in place shows in both.
        dst.request = this.request;
        dst.error = this.error;
        dst.timeZones = this.timeZones;
    }

    @Override
    protected void diffImpl(DiffableObject from) {
        super.diffImpl(from);
        TimeZonesResponse o = (TimeZonesResponse) from;
        // from must be a TimeZonesResponse; each nested field takes whatever Util.diff returns,
        // cast back to its own type.
        this.error = (ErrorTO) Util.diff(this.error, o.error);
        this.request = (TimeZonesRequest) Util.diff(this.request, o.request);
        this.timeZones = (ListTO) Util.diff(this.timeZones, o.timeZones);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        TimeZonesResponse oRs = (TimeZonesResponse) o;
        if (error != null ? !error.equals(oRs.error) : oRs.error != null) {
            return false;
        }
        if (request != null ? !request.equals(oRs.request) : oRs.request != null) {
            return false;
        }
        if (timeZones != null ? !timeZones.equals(oRs.timeZones) : oRs.timeZones != null) {
            return false;
        }
        return true;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        result = 31 * result + (timeZones != null ? timeZones.hashCode() : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject from) {
        super.patchImpl(from);
        TimeZonesResponse o = (TimeZonesResponse) from;
        this.error = (ErrorTO) Util.patch(this.error, o.error);
        // Mirrors diffImpl, replacing each nested field with the result of Util.patch.
        this.request = (TimeZonesRequest) Util.patch(this.request, o.request);
        this.timeZones = (ListTO) Util.patch(this.timeZones, o.timeZones);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // Streams below protocol version 142 are rejected before anything is read.
        if (protocolVersion < 142) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(in);
        // Read in the same order writeSelf writes: error, request, time zones; each cast must
        // match the object found at that position.
        this.error = (ErrorTO) in.readCustomSerializable();
        this.request = (TimeZonesRequest) in.readCustomSerializable();
        this.timeZones = (ListTO) in.readCustomSerializable();
    }

    @Override
    public boolean setReadOnly() {
        // When the superclass call returns false, the method returns false without touching the
        // nested objects.
        if (!super.setReadOnly()) {
            return false;
        }
        this.error.setReadOnly();
        this.request.setReadOnly();
        this.timeZones.setReadOnly();
        return true;
    }

    @Override
    public String toString() {
        return "TimeZonesResponse{" +
                "error=" + String.valueOf(this.error) +
                ", request=" + String.valueOf(this.request) +
                ", timeZones=" + String.valueOf(this.timeZones) +
                ", " + super.toString() +
                '}';
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 142) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(out);
        // The order here fixes the order readSelf expects.
        out.writeCustomSerializable(this.error);
        out.writeCustomSerializable(this.request);
        out.writeCustomSerializable(this.timeZones);
    }
}

/*
 * Holds a reminder's message, period and title as strings, and supports copying, field-wise diff
 * and patch against another instance, equality, hashing and custom serialization. The setters
 * replace null with a default ("" for message and title, "0:0:0" for period). A shared EMPTY
 * instance is marked read-only when the class loads. Every field pass (copy, diff, patch, read,
 * write) runs the base class step first and then handles the three fields in the order message,
 * period, title.
 */
package com.fenvetro.dxmarket.api.pricealerts;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ReminderDataTO extends DiffableObject implements CustomSerializable
{

    /**
     * Returned by getEmptyInstance. It is built before EMPTY_PERIOD's line, which does no harm:
     * EMPTY_PERIOD is a compile-time constant and the constructor uses the literal anyway.
     */
    public static final ReminderDataTO EMPTY = new ReminderDataTO();
    private String message;
    private String period;
    private String title;
    public static final String EMPTY_PERIOD = "0:0:0";

    static 
    {
        // From here on, any setter called on EMPTY runs checkReadOnly before it touches a field.
        EMPTY.setReadOnly();
    }

    public ReminderDataTO()
    {
        message = "";
        period = "0:0:0";
        title = "";
    }

    public DiffableObject getEmptyInstance()
    {
        return EMPTY;
    }

    public String getMessage()
    {
        return message;
    }

    public String getPeriod()
    {
        return period;
    }

    public String getTitle()
    {
        return title;
    }

    public void setMessage(String message)
    {
        checkReadOnly();
        // Null becomes "", so a value passed through this setter is never null.
        if(message == null)
            message = "";
        this.message = message;
    }

    public void setPeriod(String period)
    {
        checkReadOnly();
        // A null period falls back to "0:0:0", the same text as EMPTY_PERIOD.
        if(period == null)
            period = "0:0:0";
        this.period = period;
    }

    public void setTitle(String title)
    {
        checkReadOnly();
        if(title == null)
            title = "";
        this.title = title;
    }

    protected Object cloneInternal()
    {
        ReminderDataTO result = new ReminderDataTO();
        copySelf(result);
        return result;
    }

    /**
     * Copies string references only. Strings are immutable, so the copy and the original cannot
     * change each other through these fields.
     */
    protected void copySelf(ReminderDataTO result)
    {
        super.copySelf(result);
        result.message = message;
        result.period = period;
        result.title = title;
    }

    /**
     * After the base diff, each field is replaced by what Util.diff returns for its own value and
     * the other object's value. patchImpl is the counterpart and applies Util.patch to the fields
     * in the same order.
     */
    protected void diffImpl(DiffableObject another)
    {
        super.diffImpl(another);
        ReminderDataTO casted = (ReminderDataTO)another;
        message = (String)Util.diff(message, casted.message);
        period = (String)Util.diff(period, casted.period);
        title = (String)Util.diff(title, casted.title);
    }

    /**
     * The fields are compared null-safely because readSelf assigns readString results directly,
     * bypassing the setters' null defaults.
     */
    public boolean equals(Object another)
    {
        if(!super.equals(another))
            return false;
        ReminderDataTO casted = (ReminderDataTO)another;
        if(message != null ? !message.equals(casted.message) : casted.message != null)
            return false;
        if(period != null ? !period.equals(casted.period) : casted.period != null)
            return false;
        if(title != null ? !title.equals(casted.title) : casted.title != null)
            return false;
        return true;
    }

    public int hashCode()
    {
        // Uses the usual 31-multiplier chain ((super*31 + message)*31 + period)*31 + title. For
        // example, with hashes 1, 2, 3 and 4: 1*31+2 = 33, 33*31+3 = 1026, 1026*31+4 = 31810.
        return 31 * (31 * (super.hashCode() * 31 + (message == null ? 0 : message.hashCode())) + (period == null ? 0 : period.hashCode())) + (title == null ? 0 : title.hashCode());
    }

    protected void patchImpl(DiffableObject change)
    {
        super.patchImpl(change);
        ReminderDataTO delta = (ReminderDataTO)change;
        message = (String)Util.patch(message, delta.message);
        period = (String)Util.patch(period, delta.period);
        title = (String)Util.patch(title, delta.title);
    }

    public void readSelf(CustomInputStream in)
        throws IOException
    {
        int version = in.getProtocolVersion();
        // Any version below 131 is rejected before the base class reads, using the same bound as
        // writeSelf.
        if(version < 131)
            throw new InvalidObjectException((new StringBuilder()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        super.readSelf(in);
        // Must read in writeSelf's order (message, period, title). Swapping two reads would put
        // one field's text into another without any error.
        message = in.readString();
        period = in.readString();
        title = in.readString();
    }

    public String toString()
    {
        return (new StringBuilder()).append("ReminderDataTO{").append("message=").append(String.valueOf(message)).append(", ").append("period=").append(String.valueOf(period)).append(", ").append("title=").append(String.valueOf(title)).append(", ").append(super.toString()).append("}").toString();
    }

    public void writeSelf(CustomOutputStream out)
        throws IOException
    {
        int version = out.getProtocolVersion();
        if(version < 131)
            throw new InvalidObjectException((new StringBuilder()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        super.writeSelf(out);
        // The write order here is the read order that readSelf relies on.
        out.writeString(message);
        out.writeString(period);
        out.writeString(title);
    }
}

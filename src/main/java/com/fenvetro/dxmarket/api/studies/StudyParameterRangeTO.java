/*
 * Describes the allowed range of one study parameter, either a from..till span or a '/'-separated
 * list chosen by type, together with the parameter and its default. Instances follow the
 * DiffableObject cycle. Setters call checkReadOnly before writing, and setReadOnly cascades into
 * the nested parameter. cloneInternal copies through copySelf, and diffImpl and patchImpl run
 * Util.diff and Util.patch over the same five fields. writeSelf and readSelf move the fields
 * through CustomOutputStream and CustomInputStream in one fixed order, so the two methods must
 * change together.
 */
package com.fenvetro.dxmarket.api.studies;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * Values a study parameter may take.
 */
public class StudyParameterRangeTO extends DiffableObject implements CustomSerializable {

    /**
     * Shared default returned by getEmptyInstance; the static block below freezes it once
     * construction has finished.
     */
    public static final StudyParameterRangeTO EMPTY = new StudyParameterRangeTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Allowed values separated by '/' (type 2).
     */
    private String delimitedValues = "";
    /**
     * Smallest value (type 0).
     */
    private String from = "";
    /**
     * Largest value (type 0).
     */
    private String till = "";
    /**
     * 0: a value in from..till; 2: one of delimitedValues.
     */
    private int type;
    /**
     * The parameter with its default value.
     */
    private StudyParameterTO value = com.fenvetro.dxmarket.api.studies.StudyParameterTO.EMPTY;

    public StudyParameterRangeTO() {
    }

    public String getDelimitedValues() {
        return delimitedValues;
    }

    public String getFrom() {
        return from;
    }

    public String getTill() {
        return till;
    }

    public int getType() {
        return type;
    }

    public StudyParameterTO getValue() {
        return value;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public void setDelimitedValues(String value) {
        checkReadOnly();
        checkIfNull(value);
        delimitedValues = value;
    }

    public void setFrom(String value) {
        checkReadOnly();
        checkIfNull(value);
        from = value;
    }

    public void setTill(String value) {
        checkReadOnly();
        checkIfNull(value);
        till = value;
    }

    /**
     * A primitive int needs no null check, and the value is not compared with 0 or 2, so any int
     * is stored as given.
     */
    public void setType(int value) {
        checkReadOnly();
        type = value;
    }

    public void setValue(StudyParameterTO value) {
        checkReadOnly();
        checkIfNull(value);
        this.value = value;
    }

    /**
     * The copy is a new instance filled by copySelf. Its value points to the same StudyParameterTO
     * object as this one.
     */
    protected Object cloneInternal() {
        StudyParameterRangeTO to = new StudyParameterRangeTO();
        copySelf(to);
        return to;
    }

    /**
     * This is a shallow copy. The nested parameter is shared by reference between original and
     * copy, while strings are immutable and the int is copied by value.
     */
    protected void copySelf(StudyParameterRangeTO to) {
        super.copySelf(to);
        to.delimitedValues = delimitedValues;
        to.from = from;
        to.till = till;
        to.type = type;
        to.value = value;
    }

    /**
     * Each field is replaced by Util.diff of its own value and the base's value, in the same order
     * as patchImpl. The cast requires base to be a StudyParameterRangeTO.
     */
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        StudyParameterRangeTO that = (StudyParameterRangeTO) base;
        delimitedValues = (String) Util.diff(delimitedValues, that.delimitedValues);
        from = (String) Util.diff(from, that.from);
        till = (String) Util.diff(till, that.till);
        type = Util.diff(type, that.type);
        value = (StudyParameterTO) Util.diff(value, that.value);
    }

    /**
     * Mirror of diffImpl: each field is rebuilt with Util.patch from the same field of base, so a
     * field added to one method must be added to the other.
     */
    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        StudyParameterRangeTO that = (StudyParameterRangeTO) base;
        delimitedValues = (String) Util.patch(delimitedValues, that.delimitedValues);
        from = (String) Util.patch(from, that.from);
        till = (String) Util.patch(till, that.till);
        type = Util.patch(type, that.type);
        value = (StudyParameterTO) Util.patch(value, that.value);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!super.equals(o))
            return false;
        // The cast assumes super.equals has already returned false for objects of another class.
        // The null-safe comparisons matter because readSelf assigns stream values without the
        // checkIfNull that setters apply.
        StudyParameterRangeTO that = (StudyParameterRangeTO) o;
        if (delimitedValues != null ? !delimitedValues.equals(that.delimitedValues) : that.delimitedValues != null)
            return false;
        if (from != null ? !from.equals(that.from) : that.from != null)
            return false;
        if (till != null ? !till.equals(that.till) : that.till != null)
            return false;
        if (type != that.type)
            return false;
        if (value != null ? !value.equals(that.value) : that.value != null)
            return false;
        return true;
    }

    /**
     * Each step is h = 31 * h + part, and a null reference contributes 0. type is added as its raw
     * int, so type 2 adds 2 at its step.
     */
    public int hashCode() {
        int h = super.hashCode();
        h = 31 * h + (delimitedValues != null ? delimitedValues.hashCode() : 0);
        h = 31 * h + (from != null ? from.hashCode() : 0);
        h = 31 * h + (till != null ? till.hashCode() : 0);
        h = 31 * h + type;
        h = 31 * h + (value != null ? value.hashCode() : 0);
        return h;
    }

    /**
     * The nested parameter is frozen only when super.setReadOnly returns true; on false the method
     * returns early and leaves value untouched.
     */
    public boolean setReadOnly() {
        if (!super.setReadOnly())
            return false;
        value.setReadOnly();
        return true;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("StudyParameterRangeTO{");
        sb.append("delimitedValues=").append(delimitedValues).append(", ");
        sb.append("from=").append(from).append(", ");
        sb.append("till=").append(till).append(", ");
        sb.append("type=").append(type).append(", ");
        sb.append("value=").append(value).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Fields in alphabetical order, the same as writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
        delimitedValues = in.readString();
        from = in.readString();
        till = in.readString();
        // readCompactInt must stay paired with writeCompactInt at the same position, or every
        // later field is read from the wrong bytes.
        type = in.readCompactInt();
        // If the stream holds a different type at this position, the cast throws
        // ClassCastException.
        value = (StudyParameterTO) in.readCustomSerializable();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        out.writeString(delimitedValues);
        out.writeString(from);
        out.writeString(till);
        out.writeCompactInt(type);
        out.writeCustomSerializable(value);
    }
}

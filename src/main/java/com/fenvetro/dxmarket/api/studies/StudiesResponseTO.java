/*
 * Holds the list of offered studies together with the StudiesRequestTO it belongs to, and exposes
 * the list both as a ListTO and through getStudy and size. The request is exposed as a
 * ChangeRequest. getChangeRequest returns it unchanged, and changeRequest swaps in the result of
 * request.change() after checkReadOnly. Both fields start as their types' EMPTY instances, setters
 * pass new values through checkIfNull, and setReadOnly freezes both nested objects.
 */
package com.fenvetro.dxmarket.api.studies;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * Studies (indicators) the server offers.
 */
public class StudiesResponseTO extends UpdateResponse implements CustomSerializable {

    public static final StudiesResponseTO EMPTY = new StudiesResponseTO();

    static {
        EMPTY.setReadOnly();
    }

    private StudiesRequestTO request = StudiesRequestTO.EMPTY;
    /**
     * StudyDescTO offered.
     */
    private ListTO studies = ListTO.EMPTY;

    public StudiesResponseTO() {
    }

    public StudyDescTO getStudy(int index) {
        // Casts the element at index to StudyDescTO, so the list must hold only that type for this
        // call to succeed.
        return (StudyDescTO) studies.get(index);
    }

    public int size() {
        return studies.size();
    }

    public ListTO getStudies() {
        return studies;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    public ChangeRequest changeRequest() {
        checkReadOnly();
        // The cast assumes change() on a StudiesRequestTO yields a StudiesRequestTO. The new
        // object becomes the held request and is also returned.
        return request = (StudiesRequestTO) request.change();
    }

    public StudiesRequestTO getRequest() {
        return request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public void setRequest(StudiesRequestTO value) {
        checkReadOnly();
        checkIfNull(value);
        request = value;
    }

    public void setStudies(ListTO value) {
        checkReadOnly();
        checkIfNull(value);
        studies = value;
    }

    protected Object cloneInternal() {
        StudiesResponseTO to = new StudiesResponseTO();
        copySelf(to);
        return to;
    }

    /**
     * Both fields are copied by reference, so the clone shares its request and study list with
     * this object.
     */
    protected void copySelf(StudiesResponseTO to) {
        super.copySelf(to);
        to.request = request;
        to.studies = studies;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        StudiesResponseTO that = (StudiesResponseTO) base;
        // The request diffs itself and the field takes the returned object. patchImpl calls
        // request.patch without assigning, so patching changes the held request in place.
        request = (StudiesRequestTO) request.diff(that.request);
        studies = (ListTO) Util.diff(studies, that.studies);
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        StudiesResponseTO that = (StudiesResponseTO) base;
        request.patch(that.request);
        studies = (ListTO) Util.patch(studies, that.studies);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!super.equals(o))
            return false;
        StudiesResponseTO that = (StudiesResponseTO) o;
        if (request != null ? !request.equals(that.request) : that.request != null)
            return false;
        if (studies != null ? !studies.equals(that.studies) : that.studies != null)
            return false;
        return true;
    }

    public int hashCode() {
        int h = super.hashCode();
        h = 31 * h + (request != null ? request.hashCode() : 0);
        h = 31 * h + (studies != null ? studies.hashCode() : 0);
        return h;
    }

    /**
     * Nested objects are frozen only when super.setReadOnly returns true. Because both start as
     * EMPTY instances, freezing StudiesResponseTO.EMPTY also calls setReadOnly on
     * StudiesRequestTO.EMPTY and ListTO.EMPTY.
     */
    public boolean setReadOnly() {
        if (!super.setReadOnly())
            return false;
        request.setReadOnly();
        studies.setReadOnly();
        return true;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("StudiesResponseTO{");
        sb.append("request=").append(request).append(", ");
        sb.append("studies=").append(studies).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Fields in alphabetical order, the same as writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
        // Request first, then studies, matching writeSelf; the casts assume the stream holds those
        // types in that order.
        request = (StudiesRequestTO) in.readCustomSerializable();
        studies = (ListTO) in.readCustomSerializable();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        out.writeCustomSerializable(request);
        out.writeCustomSerializable(studies);
    }
}

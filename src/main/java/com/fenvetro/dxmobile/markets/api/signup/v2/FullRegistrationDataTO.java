/*
 * Transfer object holding two lists, answers and pages, with read-only freezing, diff and patch
 * against a base, and stream serialization. Setters go through checkReadOnly and checkIfNull
 * before storing. setReadOnly freezes the object and then both lists. The shared EMPTY instance is
 * frozen once, at class load. readSelf must read the fields in the exact order writeSelf writes
 * them, base part first.
 */
package com.fenvetro.dxmobile.markets.api.signup.v2;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * Full registration form: its pages and the answers given so far.
 */
public class FullRegistrationDataTO extends DiffableObject implements CustomSerializable {

    public static final FullRegistrationDataTO EMPTY = new FullRegistrationDataTO();

    static {
        // EMPTY is what getEmptyInstance hands to every caller, so it is made read-only right
        // after construction. Its lists start as ListTO.EMPTY, which setReadOnly freezes as well.
        EMPTY.setReadOnly();
    }

    /**
     * RegistrationAnswerTO given by the user.
     */
    private ListTO answers = ListTO.EMPTY;
    /**
     * RegistrationPageTO of the form.
     */
    private ListTO pages = ListTO.EMPTY;

    public FullRegistrationDataTO() {
    }

    public ListTO getAnswers() {
        return answers;
    }

    public ListTO getPages() {
        return pages;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public void setAnswers(ListTO value) {
        checkReadOnly();
        checkIfNull(value);
        answers = value;
    }

    public void setPages(ListTO value) {
        checkReadOnly();
        checkIfNull(value);
        pages = value;
    }

    protected Object cloneInternal() {
        FullRegistrationDataTO to = new FullRegistrationDataTO();
        copySelf(to);
        return to;
    }

    /**
     * Copies references only: the clone shares the same two ListTO objects with the source, so a
     * change made to one of those lists is seen by both.
     */
    protected void copySelf(FullRegistrationDataTO to) {
        super.copySelf(to);
        to.answers = answers;
        to.pages = pages;
    }

    /**
     * Replaces each field in place with the Util.diff result against the base's matching field,
     * after the base class has handled its own part. patchImpl mirrors this with Util.patch, in
     * the same field order.
     */
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        FullRegistrationDataTO that = (FullRegistrationDataTO) base;
        answers = (ListTO) Util.diff(answers, that.answers);
        pages = (ListTO) Util.diff(pages, that.pages);
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        FullRegistrationDataTO that = (FullRegistrationDataTO) base;
        answers = (ListTO) Util.patch(answers, that.answers);
        pages = (ListTO) Util.patch(pages, that.pages);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!super.equals(o))
            return false;
        // The cast relies on super.equals having already returned false for objects of another
        // class.
        FullRegistrationDataTO that = (FullRegistrationDataTO) o;
        if (answers != null ? !answers.equals(that.answers) : that.answers != null)
            return false;
        if (pages != null ? !pages.equals(that.pages) : that.pages != null)
            return false;
        return true;
    }

    public int hashCode() {
        int h = super.hashCode();
        // Each field is folded in with the factor 31, with a null field adding 0, matching the two
        // fields that equals compares.
        h = 31 * h + (answers != null ? answers.hashCode() : 0);
        h = 31 * h + (pages != null ? pages.hashCode() : 0);
        return h;
    }

    public boolean setReadOnly() {
        if (!super.setReadOnly())
            return false;
        answers.setReadOnly();
        pages.setReadOnly();
        return true;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("FullRegistrationDataTO{");
        sb.append("answers=").append(answers).append(", ");
        sb.append("pages=").append(pages).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Fields in alphabetical order, the same as writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
        answers = (ListTO) in.readCustomSerializable();
        pages = (ListTO) in.readCustomSerializable();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        out.writeCustomSerializable(answers);
        out.writeCustomSerializable(pages);
    }
}

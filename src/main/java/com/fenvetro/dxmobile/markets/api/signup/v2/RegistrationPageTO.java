/*
 * Describes one registration page as a key, a display name and a ListTO of questions. It supplies
 * the DiffableObject hooks for cloning, diffing, patching, equality and stream serialization.
 * Fields start empty, and setters turn null into an empty string or ListTO.EMPTY, so a page built
 * through them holds no nulls. Marking a page read-only also marks its question list read-only.
 * Stream reads and writes need protocol version 129 or later and use the order key, name,
 * questions.
 */
package com.fenvetro.dxmobile.markets.api.signup.v2;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Set of questions which should be filled during registration process
 */
public class RegistrationPageTO extends DiffableObject implements CustomSerializable {

    private String key;

    private String name;

    /**
     * Questions shown on this page
     */
    private ListTO questions;

    /**
     * Blank page whose list is ListTO.EMPTY; making it read-only in the static block also calls
     * setReadOnly on ListTO.EMPTY through the override below.
     */
    public static final RegistrationPageTO EMPTY;

    static {
        EMPTY = new RegistrationPageTO();
        EMPTY.setReadOnly();
    }

    public RegistrationPageTO() {
        key = "";
        name = "";
        // ListTO.EMPTY rather than null keeps setReadOnly, which dereferences the list, working on
        // a fresh page.
        questions = ListTO.EMPTY;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public ListTO getQuestions() {
        return questions;
    }

    public void setKey(String _key) {
        checkReadOnly();
        this.key = _key != null ? _key : "";
    }

    public void setName(String _name) {
        checkReadOnly();
        this.name = _name != null ? _name : "";
    }

    public void setQuestions(ListTO _questions) {
        checkReadOnly();
        // Null falls back to the shared ListTO.EMPTY, the same value the constructor uses.
        this.questions = _questions != null ? _questions : ListTO.EMPTY;
    }

    protected Object cloneInternal() {
        RegistrationPageTO result = new RegistrationPageTO();
        copySelf(result);
        return result;
    }

    protected void copySelf(RegistrationPageTO dest) {
        super.copySelf(dest);
        dest.key = key;
        dest.name = name;
        // Only the list reference is copied, so a clone and its source share the same ListTO
        // object.
        dest.questions = questions;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        RegistrationPageTO chd = (RegistrationPageTO)base;
        this.key = (String)Util.diff(key, chd.key);
        this.name = (String)Util.diff(name, chd.name);
        // The nested list goes through Util.diff in the same way as the strings; patchImpl
        // reverses it with Util.patch.
        this.questions = (ListTO)Util.diff(questions, chd.questions);
    }

    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        RegistrationPageTO chd = (RegistrationPageTO)o;
        if (key != null ? !key.equals(chd.key) : chd.key != null)
            return false;
        if (name != null ? !name.equals(chd.name) : chd.name != null)
            return false;
        if (questions != null ? !questions.equals(chd.questions) : chd.questions != null)
            return false;
        return true;
    }

    public int hashCode() {
        int _result_ = super.hashCode();
        _result_ = 31 * _result_ + (key != null ? key.hashCode() : 0);
        _result_ = 31 * _result_ + (name != null ? name.hashCode() : 0);
        _result_ = 31 * _result_ + (questions != null ? questions.hashCode() : 0);
        return _result_;
    }

    protected void patchImpl(DiffableObject chd) {
        super.patchImpl(chd);
        RegistrationPageTO baseChd = (RegistrationPageTO)chd;
        this.key = (String)Util.patch(key, baseChd.key);
        this.name = (String)Util.patch(name, baseChd.name);
        this.questions = (ListTO)Util.patch(questions, baseChd.questions);
    }

    public void readSelf(CustomInputStream input) throws IOException {
        int protocolVersion = input.getProtocolVersion();
        if (protocolVersion < 129)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(input);
        this.key = input.readString();
        this.name = input.readString();
        // The question list is read as a nested serializable object and cast to ListTO, mirroring
        // writeCustomSerializable in writeSelf.
        this.questions = (ListTO)input.readCustomSerializable();
    }

    public boolean setReadOnly() {
        // The list is frozen only when the base call returns true; on false nothing else happens
        // and false is passed back.
        if (super.setReadOnly()) {
            questions.setReadOnly();
            return true;
        }
        return false;
    }

    public String toString() {
        return "RegistrationPageTO{" +
                "key=" + key +
                ", name=" + name +
                ", questions=" + questions +
                ", " + super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream output) throws IOException {
        int protocolVersion = output.getProtocolVersion();
        if (protocolVersion < 129)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(output);
        output.writeString(key);
        output.writeString(name);
        // The list is written last and as a nested object, after the base state and the two
        // strings.
        output.writeCustomSerializable(questions);
    }
}

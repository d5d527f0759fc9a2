/*
 * Holds one registration answer as three strings: the question key, the chosen answer key and a
 * free-text other value. It carries that answer through the DiffableObject hooks for cloning,
 * diffing, patching, equality and stream serialization. Setters and the constructor turn null into
 * an empty string, and a shared read-only EMPTY instance is the blank value that getEmptyInstance
 * returns. readSelf and writeSelf handle the fields in the same order, and both refuse protocol
 * versions below 129.
 */
package com.fenvetro.dxmobile.markets.api.signup.v2;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Question and its answer  pair
 */
public class RegistrationAnswerTO extends DiffableObject implements CustomSerializable {

    /**
     * Shared blank answer with all three fields empty, returned by getEmptyInstance and marked
     * read-only once in the static block.
     */
    public static final RegistrationAnswerTO EMPTY;

    private String questionKey;

    private String answerKey;

    private String other;

    static {
        EMPTY = new RegistrationAnswerTO();
        EMPTY.setReadOnly();
    }

    /**
     * Every field starts as an empty string, so a fresh instance matches EMPTY in these three
     * fields.
     */
    public RegistrationAnswerTO() {
        questionKey = "";
        answerKey = "";
        other = "";
    }

    public String getAnswerKey() {
        return answerKey;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getOther() {
        return other;
    }

    public String getQuestionKey() {
        return questionKey;
    }

    public void setAnswerKey(String _answerKey) {
        checkReadOnly();
        // A null argument is stored as an empty string, so setAnswerKey(null) leaves the object
        // matching EMPTY for this field; the other two setters follow the same rule.
        this.answerKey = _answerKey != null ? _answerKey : "";
    }

    public void setOther(String _other) {
        checkReadOnly();
        this.other = _other != null ? _other : "";
    }

    public void setQuestionKey(String _questionKey) {
        checkReadOnly();
        this.questionKey = _questionKey != null ? _questionKey : "";
    }

    protected Object cloneInternal() {
        RegistrationAnswerTO result = new RegistrationAnswerTO();
        // copySelf lets the base class copy its own state first and then the three strings;
        // Strings are immutable, so sharing the references is enough.
        copySelf(result);
        return result;
    }

    protected void copySelf(RegistrationAnswerTO dest) {
        super.copySelf(dest);
        dest.questionKey = questionKey;
        dest.answerKey = answerKey;
        dest.other = other;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        RegistrationAnswerTO chd = (RegistrationAnswerTO)base;
        // Each field is reduced through Util.diff against the base's value; patchImpl reverses
        // this with Util.patch over the same three fields.
        this.answerKey = (String)Util.diff(answerKey, chd.answerKey);
        this.other = (String)Util.diff(other, chd.other);
        this.questionKey = (String)Util.diff(questionKey, chd.questionKey);
    }

    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        RegistrationAnswerTO chd = (RegistrationAnswerTO)o;
        // The comparisons stay null-aware because readSelf assigns whatever readString returns,
        // bypassing the setters' null-to-empty mapping.
        if (answerKey != null ? !answerKey.equals(chd.answerKey) : chd.answerKey != null)
            return false;
        if (other != null ? !other.equals(chd.other) : chd.other != null)
            return false;
        if (questionKey != null ? !questionKey.equals(chd.questionKey) : chd.questionKey != null)
            return false;
        return true;
    }

    public int hashCode() {
        int _result_ = super.hashCode();
        // Mixes the same three fields as equals with the usual 31 multiplier, so equal objects get
        // equal hash codes.
        _result_ = 31 * _result_ + (answerKey != null ? answerKey.hashCode() : 0);
        _result_ = 31 * _result_ + (other != null ? other.hashCode() : 0);
        _result_ = 31 * _result_ + (questionKey != null ? questionKey.hashCode() : 0);
        return _result_;
    }

    protected void patchImpl(DiffableObject chd) {
        super.patchImpl(chd);
        RegistrationAnswerTO baseChd = (RegistrationAnswerTO)chd;
        this.answerKey = (String)Util.patch(answerKey, baseChd.answerKey);
        this.other = (String)Util.patch(other, baseChd.other);
        this.questionKey = (String)Util.patch(questionKey, baseChd.questionKey);
    }

    public void readSelf(CustomInputStream input) throws IOException {
        int protocolVersion = input.getProtocolVersion();
        // Versions below 129 fail with InvalidObjectException before anything is read, so the
        // object is left unchanged.
        if (protocolVersion < 129)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(input);
        // Fields are read in the order answerKey, other, questionKey, which matches writeSelf;
        // changing one side without the other would mix up the strings on the wire.
        this.answerKey = input.readString();
        this.other = input.readString();
        this.questionKey = input.readString();
    }

    public String toString() {
        return "RegistrationAnswerTO{" +
                "answerKey=" + answerKey +
                ", other=" + other +
                ", questionKey=" + questionKey +
                ", " + super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream output) throws IOException {
        int protocolVersion = output.getProtocolVersion();
        if (protocolVersion < 129)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(output);
        output.writeString(answerKey);
        output.writeString(other);
        output.writeString(questionKey);
    }
}

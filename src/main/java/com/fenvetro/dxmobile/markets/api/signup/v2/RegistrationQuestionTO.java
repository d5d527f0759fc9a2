/*
 * Describes one registration question: a key, a name, answer limits, a mandatory flag, a ListTO of
 * options and a render-style hint. It also supplies the DiffableObject hooks for cloning, diffing,
 * patching, equality and stream serialization. Defaults are one allowed answer, single choice,
 * mandatory and QuestionRenderStyleEnum.UNKNOWN, and the object setters turn null into empty
 * values. Equality, hashing and the stream format cover all seven fields, while diff and patch
 * skip the two flags. Making a question read-only also freezes its options and render style, and
 * stream I/O needs protocol version 129 or later.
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
 * Question which client should be able to answer inside a "RegistrationPageTO"
 */
public class RegistrationQuestionTO extends DiffableObject implements CustomSerializable {

    /**
     * Blank question holding the constructor defaults; the static block marks it read-only, and
     * with it its options list and render style.
     */
    public static final RegistrationQuestionTO EMPTY;

    private String key;

    private String name;

    /**
     * Upper bound on the number of chosen answers; it defaults to 1 and is stored as given,
     * without being checked against multipleAnswers or the option count.
     */
    private int maxPossibleAnswers;

    private boolean multipleAnswers;

    private boolean mandatory;

    /**
     * List of options
     */
    private ListTO options;

    /**
     * A hint how this question should be rendered
     */
    private QuestionRenderStyleEnum questionRenderStyle;

    static {
        EMPTY = new RegistrationQuestionTO();
        EMPTY.setReadOnly();
    }

    public RegistrationQuestionTO() {
        key = "";
        name = "";
        // EMPTY holds these defaults, so a question stops equaling EMPTY as soon as any one of
        // them changes, for example when mandatory is set to false.
        maxPossibleAnswers = 1;
        multipleAnswers = false;
        mandatory = true;
        options = ListTO.EMPTY;
        questionRenderStyle = QuestionRenderStyleEnum.UNKNOWN;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getKey() {
        return key;
    }

    public int getMaxPossibleAnswers() {
        return maxPossibleAnswers;
    }

    public String getName() {
        return name;
    }

    public ListTO getOptions() {
        return options;
    }

    public QuestionRenderStyleEnum getQuestionRenderStyle() {
        return questionRenderStyle;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public boolean isMultipleAnswers() {
        return multipleAnswers;
    }

    public void setKey(String _key) {
        checkReadOnly();
        this.key = _key != null ? _key : "";
    }

    public void setMandatory(boolean _mandatory) {
        checkReadOnly();
        this.mandatory = _mandatory;
    }

    public void setMaxPossibleAnswers(int _maxPossibleAnswers) {
        checkReadOnly();
        // Any int is accepted, including zero or negative values; writeSelf sends it with
        // writeCompactInt.
        this.maxPossibleAnswers = _maxPossibleAnswers;
    }

    public void setMultipleAnswers(boolean _multipleAnswers) {
        checkReadOnly();
        this.multipleAnswers = _multipleAnswers;
    }

    public void setName(String _name) {
        checkReadOnly();
        this.name = _name != null ? _name : "";
    }

    public void setOptions(ListTO _options) {
        checkReadOnly();
        this.options = _options != null ? _options : ListTO.EMPTY;
    }

    public void setQuestionRenderStyle(QuestionRenderStyleEnum _questionRenderStyle) {
        checkReadOnly();
        // A null style becomes UNKNOWN, so setReadOnly can always call setReadOnly on the stored
        // style.
        this.questionRenderStyle = _questionRenderStyle != null ? _questionRenderStyle : QuestionRenderStyleEnum.UNKNOWN;
    }

    protected Object cloneInternal() {
        RegistrationQuestionTO result = new RegistrationQuestionTO();
        copySelf(result);
        return result;
    }

    protected void copySelf(RegistrationQuestionTO dest) {
        super.copySelf(dest);
        dest.key = key;
        dest.name = name;
        dest.maxPossibleAnswers = maxPossibleAnswers;
        dest.multipleAnswers = multipleAnswers;
        dest.mandatory = mandatory;
        // The options and questionRenderStyle references are shared with the clone rather than
        // copied.
        dest.options = options;
        dest.questionRenderStyle = questionRenderStyle;
    }

    // mandatory and multipleAnswers are not part of the diff
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        RegistrationQuestionTO chd = (RegistrationQuestionTO)base;
        this.key = (String)Util.diff(key, chd.key);
        // The int result needs no cast, unlike the object fields around it.
        this.maxPossibleAnswers = Util.diff(maxPossibleAnswers, chd.maxPossibleAnswers);
        this.name = (String)Util.diff(name, chd.name);
        this.options = (ListTO)Util.diff(options, chd.options);
        this.questionRenderStyle = (QuestionRenderStyleEnum)Util.diff(questionRenderStyle, chd.questionRenderStyle);
    }

    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        RegistrationQuestionTO chd = (RegistrationQuestionTO)o;
        if (key != null ? !key.equals(chd.key) : chd.key != null)
            return false;
        // Both flags count here and in hashCode, even though diffImpl and patchImpl leave them
        // out.
        if (mandatory != chd.mandatory)
            return false;
        if (maxPossibleAnswers != chd.maxPossibleAnswers)
            return false;
        if (multipleAnswers != chd.multipleAnswers)
            return false;
        if (name != null ? !name.equals(chd.name) : chd.name != null)
            return false;
        if (options != null ? !options.equals(chd.options) : chd.options != null)
            return false;
        if (questionRenderStyle != null ? !questionRenderStyle.equals(chd.questionRenderStyle) : chd.questionRenderStyle != null)
            return false;
        return true;
    }

    public int hashCode() {
        int _result_ = super.hashCode();
        _result_ = 31 * _result_ + (key != null ? key.hashCode() : 0);
        _result_ = 31 * _result_ + (mandatory ? 1 : 0);
        _result_ = 31 * _result_ + maxPossibleAnswers;
        _result_ = 31 * _result_ + (multipleAnswers ? 1 : 0);
        _result_ = 31 * _result_ + (name != null ? name.hashCode() : 0);
        _result_ = 31 * _result_ + (options != null ? options.hashCode() : 0);
        _result_ = 31 * _result_ + (questionRenderStyle != null ? questionRenderStyle.hashCode() : 0);
        return _result_;
    }

    protected void patchImpl(DiffableObject chd) {
        super.patchImpl(chd);
        RegistrationQuestionTO baseChd = (RegistrationQuestionTO)chd;
        this.key = (String)Util.patch(key, baseChd.key);
        // patchImpl also leaves mandatory and multipleAnswers untouched, so a patched question
        // keeps the flag values it already had.
        this.maxPossibleAnswers = Util.patch(maxPossibleAnswers, baseChd.maxPossibleAnswers);
        this.name = (String)Util.patch(name, baseChd.name);
        this.options = (ListTO)Util.patch(options, baseChd.options);
        this.questionRenderStyle = (QuestionRenderStyleEnum)Util.patch(questionRenderStyle, baseChd.questionRenderStyle);
    }

    public void readSelf(CustomInputStream input) throws IOException {
        int protocolVersion = input.getProtocolVersion();
        if (protocolVersion < 129)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(input);
        this.key = input.readString();
        // The read order is key, mandatory, maxPossibleAnswers, multipleAnswers, name, options,
        // questionRenderStyle, and it must stay identical to writeSelf; maxPossibleAnswers uses
        // the compact int encoding on both sides.
        this.mandatory = input.readBoolean();
        this.maxPossibleAnswers = input.readCompactInt();
        this.multipleAnswers = input.readBoolean();
        this.name = input.readString();
        this.options = (ListTO)input.readCustomSerializable();
        // The render style is read as a nested serializable object and cast to
        // QuestionRenderStyleEnum, matching writeCustomSerializable in writeSelf.
        this.questionRenderStyle = (QuestionRenderStyleEnum)input.readCustomSerializable();
    }

    public boolean setReadOnly() {
        // The options list and render style are frozen too only when the base call returns true;
        // both must be non-null at that point, which the constructor and setters ensure.
        if (super.setReadOnly()) {
            options.setReadOnly();
            questionRenderStyle.setReadOnly();
            return true;
        }
        return false;
    }

    public String toString() {
        return "RegistrationQuestionTO{" +
                "key=" + key +
                ", mandatory=" + mandatory +
                ", maxPossibleAnswers=" + maxPossibleAnswers +
                ", multipleAnswers=" + multipleAnswers +
                ", name=" + name +
                ", options=" + options +
                ", questionRenderStyle=" + questionRenderStyle +
                ", " + super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream output) throws IOException {
        int protocolVersion = output.getProtocolVersion();
        if (protocolVersion < 129)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(output);
        output.writeString(key);
        output.writeBoolean(mandatory);
        // The compact encoding here must pair with readCompactInt in readSelf.
        output.writeCompactInt(maxPossibleAnswers);
        output.writeBoolean(multipleAnswers);
        output.writeString(name);
        output.writeCustomSerializable(options);
        output.writeCustomSerializable(questionRenderStyle);
    }
}

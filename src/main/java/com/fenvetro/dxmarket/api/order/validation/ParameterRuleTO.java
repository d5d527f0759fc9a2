/*
 * Holds one parameter rule as a transfer object: a default-value expression and up to two bound
 * rules, each kept both as a structured object and as a plain string. The string forms use the
 * tokens declared here: reverse Polish expressions whose tokens are separated by EXPR_DELIM,
 * variables written as PARAM_VAR plus an index, and bound rules made of three DELIM-separated
 * parts. Instances follow the DiffableObject contract: setters are refused after setReadOnly,
 * cloning copies every field, diff and patch go field by field through Util, and readSelf and
 * writeSelf must keep the same field order.
 */
package com.fenvetro.dxmarket.api.order.validation;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Parameter rule
 */
public class ParameterRuleTO extends DiffableObject implements CustomSerializable {

    /**
     * Shared default returned by getEmptyInstance; the static block makes it read-only so no
     * caller can change it.
     */
    public static final ParameterRuleTO EMPTY = new ParameterRuleTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Prefix of a variable token; the checker parses the rest of the token as a decimal index into
     * its parameter array, so "$PARAM$0" is the first parameter.
     */
    public static final String PARAM_VAR = "$PARAM$";

    /**
     * These comparison spellings have the same values as STR_OP_LESS, STR_OP_MORE, STR_OP_LESS_EQ
     * and STR_OP_MORE_EQ.
     */
    public static final String L_STR = "<";
    public static final String G_STR = ">";
    public static final String LoE_STR = "<=";
    public static final String GoE_STR = ">=";

    /**
     * Operator tokens of the string expressions; the checker treats abs and ! as unary, if as
     * ternary and every other one as binary.
     */
    public static final String STR_OP_LESS = "<";
    public static final String STR_OP_MORE = ">";
    public static final String STR_OP_LESS_EQ = "<=";
    public static final String STR_OP_MORE_EQ = ">=";
    public static final String STR_OP_EQ = "==";
    public static final String STR_OP_AND = "&&";
    public static final String STR_OP_OR = "||";
    public static final String STR_OP_PLUS = "+";
    public static final String STR_OP_MINUS = "-";
    public static final String STR_OP_MUL = "*";
    public static final String STR_OP_DIV = "/";
    public static final String STR_OP_ABS = "abs";
    public static final String STR_OP_NOT  = "!";
    public static final String STR_OP_IF = "if";

    /**
     * The checker splits on exactly one space, so doubled or leading spaces yield empty tokens
     * that fail number parsing.
     */
    public static final String EXPR_DELIM = " ";
    /**
     * Separates the three parts of a bound rule string: left expression, comparison, limit
     * expression.
     */
    public static final String DELIM = ";";

    /**
     * Fields start at the shared EMPTY objects and empty strings, never null; the setters reject
     * null, and setReadOnly calls into the nested objects without a null check.
     */
    private ParameterRuleExpressionTO defaultValueExpression = ParameterRuleExpressionTO.EMPTY;

    private ParameterRuleBoundTO firstBound = ParameterRuleBoundTO.EMPTY;
    private ParameterRuleBoundTO secondBound = ParameterRuleBoundTO.EMPTY;
    /**
     * Package-private so StringParameterRuleChecker can read the string forms directly; each bound
     * rule holds "left;op;limit", or is empty when that bound is absent.
     */
    String firstBoundRule = "";
    String secondBoundRule = "";
    String defaultExpression = "";

    /**
     * Returns the structured expression; the string set by setDefaultExpression(String) has no
     * getter here.
     */
    public ParameterRuleExpressionTO getDefaultExpression() {
        return defaultValueExpression;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ParameterRuleBoundTO getFirstBound() {
        return firstBound;
    }

    public ParameterRuleBoundTO getSecondBound() {
        return secondBound;
    }

    public void setDefaultExpression(ParameterRuleExpressionTO defaultValueExpression) {
        checkReadOnly();
        checkIfNull(defaultValueExpression);
        this.defaultValueExpression = defaultValueExpression;
    }

    public void setFirstBound(ParameterRuleBoundTO firstBound) {
        checkReadOnly();
        checkIfNull(firstBound);
        this.firstBound = firstBound;
    }

    public void setFirstBoundRule(String firstBoundRule) {
        checkReadOnly();
        checkIfNull(firstBoundRule);
        this.firstBoundRule = firstBoundRule;
    }

    public void setSecondBound(ParameterRuleBoundTO secondBound) {
        checkReadOnly();
        checkIfNull(secondBound);
        this.secondBound = secondBound;
    }

    public void setSecondBoundRule(String secondBoundRule) {
        checkReadOnly();
        checkIfNull(secondBoundRule);
        this.secondBoundRule = secondBoundRule;
    }

    /**
     * Same name as the structured setter but writes the separate string field; an argument of
     * static type String selects this overload.
     */
    public void setDefaultExpression(String defaultExpression) {
        checkReadOnly();
        checkIfNull(defaultExpression);
        this.defaultExpression = defaultExpression;
    }

    @Override
    protected Object cloneInternal() {
        ParameterRuleTO entry = new ParameterRuleTO();
        copySelf(entry);
        return entry;
    }

    /**
     * Copies references only, so the clone shares the nested expression and bound objects with
     * this instance.
     */
    protected void copySelf(ParameterRuleTO entry) {
        super.copySelf(entry);
        entry.defaultValueExpression = defaultValueExpression;
        entry.firstBound = firstBound;
        entry.secondBound = secondBound;
        entry.firstBoundRule = firstBoundRule;
        entry.secondBoundRule = secondBoundRule;
        entry.defaultExpression = defaultExpression;
    }

    /**
     * Each field is replaced by Util.diff of its own value and the other instance's value;
     * patchImpl walks the same six fields in the same order.
     */
    protected void diffImpl(DiffableObject _diff) {
        super.diffImpl(_diff);
        ParameterRuleTO _other = (ParameterRuleTO) _diff;
        defaultExpression = (String) Util.diff(defaultExpression, _other.defaultExpression);
        defaultValueExpression = (ParameterRuleExpressionTO) Util.diff(defaultValueExpression, _other.defaultValueExpression);
        firstBound = (ParameterRuleBoundTO) Util.diff(firstBound, _other.firstBound);
        firstBoundRule = (String) Util.diff(firstBoundRule, _other.firstBoundRule);
        secondBound = (ParameterRuleBoundTO) Util.diff(secondBound, _other.secondBound);
        secondBoundRule = (String) Util.diff(secondBoundRule, _other.secondBoundRule);
    }

    /**
     * Equality requires superclass equality and then all six fields, each compared with a
     * null-tolerant check; hashCode folds the same six fields with multiplier 31, so a new field
     * must go into both.
     */
    public boolean equals(Object _other) {
        if (!super.equals(_other)) return false;
        ParameterRuleTO _that = (ParameterRuleTO) _other;
        if (defaultExpression != null ? !defaultExpression.equals(_that.defaultExpression) : _that.defaultExpression != null) return false;
        if (defaultValueExpression != null ? !defaultValueExpression.equals(_that.defaultValueExpression) : _that.defaultValueExpression != null) return false;
        if (firstBound != null ? !firstBound.equals(_that.firstBound) : _that.firstBound != null) return false;
        if (firstBoundRule != null ? !firstBoundRule.equals(_that.firstBoundRule) : _that.firstBoundRule != null) return false;
        if (secondBound != null ? !secondBound.equals(_that.secondBound) : _that.secondBound != null) return false;
        if (secondBoundRule != null ? !secondBoundRule.equals(_that.secondBoundRule) : _that.secondBoundRule != null) return false;
        return true;
    }

    public int hashCode() {
        int _result = super.hashCode();
        _result = _result * 31 + (defaultExpression != null ? defaultExpression.hashCode() : 0);
        _result = _result * 31 + (defaultValueExpression != null ? defaultValueExpression.hashCode() : 0);
        _result = _result * 31 + (firstBound != null ? firstBound.hashCode() : 0);
        _result = _result * 31 + (firstBoundRule != null ? firstBoundRule.hashCode() : 0);
        _result = _result * 31 + (secondBound != null ? secondBound.hashCode() : 0);
        _result = _result * 31 + (secondBoundRule != null ? secondBoundRule.hashCode() : 0);
        return _result;
    }

    protected void patchImpl(DiffableObject _patch) {
        super.patchImpl(_patch);
        ParameterRuleTO _other = (ParameterRuleTO) _patch;
        defaultExpression = (String) Util.patch(defaultExpression, _other.defaultExpression);
        defaultValueExpression = (ParameterRuleExpressionTO) Util.patch(defaultValueExpression, _other.defaultValueExpression);
        firstBound = (ParameterRuleBoundTO) Util.patch(firstBound, _other.firstBound);
        firstBoundRule = (String) Util.patch(firstBoundRule, _other.firstBoundRule);
        secondBound = (ParameterRuleBoundTO) Util.patch(secondBound, _other.secondBound);
        secondBoundRule = (String) Util.patch(secondBoundRule, _other.secondBoundRule);
    }

    /**
     * Reads in exactly the order writeSelf writes, and the version gates at 36 and 68 must match
     * on both sides.
     */
    public void readSelf(CustomInputStream _in) throws IOException {
        int _version = _in.getProtocolVersion();
        // Protocol versions below 36 cannot carry this class at all.
        if (_version < 36) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + _version);
        super.readSelf(_in); // read superclass data.
        defaultExpression = _in.readString();
        // Below version 68 the three structured fields are not in the stream and keep their
        // current values, which for a fresh instance are the EMPTY objects.
        if (_version >= 68) defaultValueExpression = (ParameterRuleExpressionTO) _in.readCustomSerializable();
        if (_version >= 68) firstBound = (ParameterRuleBoundTO) _in.readCustomSerializable();
        firstBoundRule = _in.readString();
        if (_version >= 68) secondBound = (ParameterRuleBoundTO) _in.readCustomSerializable();
        secondBoundRule = _in.readString();
    }

    /**
     * The nested objects are frozen only when the superclass call returns true; otherwise nothing
     * else happens and false is returned.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            defaultValueExpression.setReadOnly();
            firstBound.setReadOnly();
            secondBound.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    public String toString() {
        return "ParameterRuleTO{" +
               "defaultExpression=" + defaultExpression + ", " + 
               "defaultValueExpression=" + defaultValueExpression + ", " + 
               "firstBound=" + firstBound + ", " + 
               "firstBoundRule=" + firstBoundRule + ", " + 
               "secondBound=" + secondBound + ", " + 
               "secondBoundRule=" + secondBoundRule + ", " + 
               super.toString() + "}";
    }

    /**
     * At version 50 only superclass data and the three strings are written; from 68 the order is
     * defaultExpression, defaultValueExpression, firstBound, firstBoundRule, secondBound,
     * secondBoundRule.
     */
    public void writeSelf(CustomOutputStream _out) throws IOException {
        int _version = _out.getProtocolVersion();
        if (_version < 36) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + _version);
        super.writeSelf(_out); // write superclass data.
        _out.writeString(defaultExpression);
        if (_version >= 68) _out.writeCustomSerializable(defaultValueExpression);
        if (_version >= 68) _out.writeCustomSerializable(firstBound);
        _out.writeString(firstBoundRule);
        if (_version >= 68) _out.writeCustomSerializable(secondBound);
        _out.writeString(secondBoundRule);
    }

}

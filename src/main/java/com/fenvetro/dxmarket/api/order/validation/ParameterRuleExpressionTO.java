/*
 * Carries one expression in reverse Polish form as two parallel lists. tokens holds the kind of
 * each entry, and values holds its payload: a literal, a variable index or an operation code. The
 * class also defines those codes. Operation codes put their arity in the high 16 bits and an
 * operator number in the low bits. It supports equality, cloning, diff/patch, freezing through
 * setReadOnly and CustomSerializable streams from protocol version 0x44, with a shared frozen
 * EMPTY instance.
 */
package com.fenvetro.dxmarket.api.order.validation;

import com.fenvetro.dxmarket.api.LongListTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.IntListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Class used to store tokens explained in {@link BinaryParameterRuleChecker}.
 * @see ParameterRuleBoundTO
 * @see BinaryParameterRuleChecker
 */
public class ParameterRuleExpressionTO extends DiffableObject implements CustomSerializable {

  // operation codes
  public static final int _OP_UNARY = 0x10000;
  public static final int _OP_BINARY = 0x20000;
  public static final int _OP_TERNARY = 0x30000;
  /**
   * Masking a code with this gives its arity: OP_IF is 0x30005, which masks to 0x30000.
   */
  public static final int MASK_OP_TYPE = 0xFFFF0000;

  // unary
  public static final int OP_NOT = _OP_UNARY | 7;
  public static final int OP_ABS = _OP_UNARY | 10;

  // binary
  public static final int OP_PLUS = _OP_BINARY | 1;
  public static final int OP_MINUS = _OP_BINARY | 2;
  public static final int OP_MUL = _OP_BINARY | 3;
  public static final int OP_DIV = _OP_BINARY | 4;
  /**
   * The low numbers 1 to 14 are each used once across all arities (5 by OP_IF, 7 and 10 by the
   * unary ops).
   */
  public static final int OP_EQ = _OP_BINARY | 6;
  public static final int OP_AND = _OP_BINARY | 8;
  public static final int OP_OR = _OP_BINARY | 9;
  public static final int OP_LESS = _OP_BINARY | 11;
  public static final int OP_MORE = _OP_BINARY | 12;
  public static final int OP_LESS_EQ = _OP_BINARY | 13;
  public static final int OP_MORE_EQ = _OP_BINARY | 14;

  // ternary
  public static final int OP_IF = _OP_TERNARY | 5;

  // token types
  public static final int TOKEN_OP = 1;
  /**
   * These are the token kinds; parseTokens skips any other code.
   */
  public static final int TOKEN_VALUE = 2;
  public static final int TOKEN_VARIABLE = 3;

  public static final ParameterRuleExpressionTO EMPTY = new ParameterRuleExpressionTO();

  static {
    EMPTY.setReadOnly();
  }

  /**
   * Both lists are read by the same index; parseTokens treats lists of different sizes, or empty
   * ones, as the empty value (NaN when calculating).
   */
  private LongListTO values;
  private IntListTO tokens;

  {
    // A new expression starts out holding the same shared EMPTY lists as EMPTY itself.
    values = LongListTO.EMPTY;
    tokens = IntListTO.EMPTY;
  }

  public ParameterRuleExpressionTO() {
    super();
  }

  @Override
  public boolean equals(Object o) {
    if (!super.equals(o)) return false;

    ParameterRuleExpressionTO that = (ParameterRuleExpressionTO) o;

    if (tokens != null ? !tokens.equals(that.tokens) : that.tokens != null) return false;
    if (values != null ? !values.equals(that.values) : that.values != null) return false;

    return true;
  }

  @Override
  public DiffableObject getEmptyInstance() {
    return EMPTY;
  }

  public IntListTO getTokens() {
    return tokens;
  }

  public LongListTO getValues() {
    return values;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (tokens != null ? tokens.hashCode() : 0);
    result = 31 * result + (values != null ? values.hashCode() : 0);
    return result;
  }

  /**
   * Stores the given list itself; BinaryParameterRuleBuilder depends on this and replaces its own
   * lists after handing them over.
   */
  public void setTokens(IntListTO tokens) {
    checkReadOnly();
    checkIfNull(tokens);
    this.tokens = tokens;
  }

  public void setValues(LongListTO values) {
    checkReadOnly();
    checkIfNull(values);
    this.values = values;
  }

  @Override
  protected Object cloneInternal() {
    ParameterRuleExpressionTO clone = new ParameterRuleExpressionTO();
    copySelf(clone);
    return clone;
  }

  protected void copySelf(ParameterRuleExpressionTO clone) {
    super.copySelf(clone);
    // Shallow copy: the clone shares both lists.
    clone.values = values;
    clone.tokens = tokens;
  }

  @Override
  protected void diffImpl(DiffableObject diffWith) {
    super.diffImpl(diffWith);
    ParameterRuleExpressionTO o = (ParameterRuleExpressionTO) diffWith;
    // tokens and values are diffed, and in patchImpl patched, separately.
    tokens = (IntListTO) Util.diff(tokens, o.tokens);
    values = (LongListTO) Util.diff(values, o.values);
  }

  @Override
  protected void patchImpl(DiffableObject patch) {
    super.patchImpl(patch);
    ParameterRuleExpressionTO o = (ParameterRuleExpressionTO) patch;
    tokens = (IntListTO) Util.patch(tokens, o.tokens);
    values = (LongListTO) Util.patch(values, o.values);
  }

  @Override
  public void readSelf(CustomInputStream in) throws IOException {
    int protocolVersion = in.getProtocolVersion();
    if (protocolVersion < 0x44) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    super.readSelf(in);
    // Tokens, then values, the order writeSelf uses; both fields are replaced by whatever the
    // stream holds.
    tokens = (IntListTO) in.readCustomSerializable();
    values = (LongListTO) in.readCustomSerializable();
  }

  @Override
  public boolean setReadOnly() {
    // Freezes both lists only when the superclass call returns true; otherwise returns false.
    if (super.setReadOnly()) {
      tokens.setReadOnly();
      values.setReadOnly();
      return true;
    }
    return false;
  }

  @Override
  public String toString() {
    return "ParameterRuleExpressionTO{" + "tokens=" + tokens + ", " +
      "values=" + values + ", " + super.toString() + "}";
  }

  @Override
  public void writeSelf(CustomOutputStream out) throws IOException {
    int protocolVersion = out.getProtocolVersion();
    if (protocolVersion < 0x44) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    super.writeSelf(out);
    // Tokens first, then values, matching readSelf.
    out.writeCustomSerializable(tokens);
    out.writeCustomSerializable(values);
  }
}

/*
 * Holds one comparison of a rule, checked as left expression, sign, right expression. It takes
 * part in DiffableObject cloning, diff and patch over all three fields. It is written to and read
 * from CustomSerializable streams for protocol version 0x44 and above. setReadOnly freezes the
 * bound together with its two expressions. The shared EMPTY instance is frozen at class load, and
 * begin() and checkBounds() compare against it to tell that a bound is unset.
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
 * Represents a part of parameter rule.
 * {@link ParameterRuleExpressionTO#tokens} contains token types
 * and {@link ParameterRuleExpressionTO#values} contains values/operation/variables specifiers.
 * @see ParameterRuleChecker
 */
public class ParameterRuleBoundTO extends DiffableObject implements CustomSerializable {

  /**
   * Codes used by sign(int) and BinaryParameterRuleChecker; a new bound has sign 0, which matches
   * none of them.
   */
  public static final int SIGN_L = 1;
  public static final int SIGN_G = 2;
  public static final int SIGN_LoE = 3;
  public static final int SIGN_GoE = 4;

  public static final ParameterRuleBoundTO EMPTY = new ParameterRuleBoundTO();

  static {
    EMPTY.setReadOnly();
  }

  private int boundSign;
  private ParameterRuleExpressionTO expressionLeft;
  private ParameterRuleExpressionTO expressionRight;

  {
    // Both sides start at the shared read-only EMPTY expression instead of null.
    expressionRight = expressionLeft = ParameterRuleExpressionTO.EMPTY;
  }

  public ParameterRuleBoundTO() {
    super();
  }

  @Override
  public boolean equals(Object o) {
    // Once the superclass comparison passes, o is cast to a bound; the sign is compared by value
    // and the expressions by equals.
    if (!super.equals(o)) return false;

    ParameterRuleBoundTO that = (ParameterRuleBoundTO) o;

    if (boundSign != that.boundSign) return false;
    if (expressionLeft != null ? !expressionLeft.equals(that.expressionLeft) : that.expressionLeft != null) return false;
    if (expressionRight != null ? !expressionRight.equals(that.expressionRight) : that.expressionRight != null) return false;

    return true;
  }

  public int getBoundSign() {
    return boundSign;
  }

  @Override
  public DiffableObject getEmptyInstance() {
    return EMPTY;
  }

  public ParameterRuleExpressionTO getExpressionLeft() {
    return expressionLeft;
  }

  public ParameterRuleExpressionTO getExpressionRight() {
    return expressionRight;
  }

  @Override
  public int hashCode() {
    // Uses the same three fields that equals compares.
    int result = super.hashCode();
    result = 31 * result + boundSign;
    result = 31 * result + (expressionLeft != null ? expressionLeft.hashCode() : 0);
    result = 31 * result + (expressionRight != null ? expressionRight.hashCode() : 0);
    return result;
  }

  public void setBoundSign(int boundSign) {
    checkReadOnly();
    this.boundSign = boundSign;
  }

  public void setExpressionLeft(ParameterRuleExpressionTO expressionLeft) {
    checkReadOnly();
    checkIfNull(expressionLeft);
    this.expressionLeft = expressionLeft;
  }

  public void setExpressionRight(ParameterRuleExpressionTO expressionRight) {
    checkReadOnly();
    checkIfNull(expressionRight);
    this.expressionRight = expressionRight;
  }

  @Override
  protected Object cloneInternal() {
    ParameterRuleBoundTO clone = new ParameterRuleBoundTO();
    copySelf(clone);
    return clone;
  }

  /**
   * Copies references: the clone shares both expression objects with this bound.
   */
  protected void copySelf(ParameterRuleBoundTO clone) {
    super.copySelf(clone);
    clone.expressionLeft = expressionLeft;
    clone.boundSign = boundSign;
    clone.expressionRight = expressionRight;
  }

  @Override
  protected void diffImpl(DiffableObject diffWith) {
    super.diffImpl(diffWith);
    ParameterRuleBoundTO o = (ParameterRuleBoundTO) diffWith;
    // Each field is diffed on its own with Util.diff, and patchImpl applies the same fields
    // through Util.patch.
    boundSign = Util.diff(boundSign, o.boundSign);
    expressionLeft = (ParameterRuleExpressionTO) Util.diff(expressionLeft, o.expressionLeft);
    expressionRight = (ParameterRuleExpressionTO) Util.diff(expressionRight, o.expressionRight);
  }

  @Override
  protected void patchImpl(DiffableObject patch) {
    super.patchImpl(patch);
    ParameterRuleBoundTO o = (ParameterRuleBoundTO) patch;
    boundSign = Util.patch(boundSign, o.boundSign);
    expressionLeft = (ParameterRuleExpressionTO) Util.patch(expressionLeft, o.expressionLeft);
    expressionRight = (ParameterRuleExpressionTO) Util.patch(expressionRight, o.expressionRight);
  }

  @Override
  public void readSelf(CustomInputStream in) throws IOException {
    int protocolVersion = in.getProtocolVersion();
    // Versions below 0x44 are rejected before anything is read.
    if (protocolVersion < 0x44) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    super.readSelf(in);
    // The read order is sign, left, right, and must match writeSelf.
    boundSign = in.readCompactInt();
    expressionLeft = (ParameterRuleExpressionTO) in.readCustomSerializable();
    expressionRight = (ParameterRuleExpressionTO) in.readCustomSerializable();
  }

  @Override
  public boolean setReadOnly() {
    // When the superclass call returns true, both expressions are frozen as well and true is
    // returned; otherwise nothing more is done and false is returned.
    if (super.setReadOnly()) {
      expressionLeft.setReadOnly();
      expressionRight.setReadOnly();
      return true;
    }
    return false;
  }

  @Override
  public String toString() {
    return "ParameterRuleBoundTO{" + "boundSign=" + boundSign + ", " + "expressionLeft=" + expressionLeft + ", " + "expressionRight=" + expressionRight + ", " +
      super.toString() + "}";
  }

  @Override
  public void writeSelf(CustomOutputStream out) throws IOException {
    int protocolVersion = out.getProtocolVersion();
    if (protocolVersion < 0x44) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    super.writeSelf(out);
    // A compact int for the sign, then each expression through writeCustomSerializable, in the
    // order readSelf expects.
    out.writeCompactInt(boundSign);
    out.writeCustomSerializable(expressionLeft);
    out.writeCustomSerializable(expressionRight);
  }
}

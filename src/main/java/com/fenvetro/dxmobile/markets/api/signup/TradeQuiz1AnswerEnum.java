/*
 * A closed set of four BaseEnum constants, UNKNOWN plus three answers at ordinals 1 to 3,
 * registered during static initialization in a name table and an ordinal-indexed list. valueOf and
 * dynValueOf read that list, and reading or writing requires protocol version 110 or above.
 */
package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * 1-st trade question answer
 */
public class TradeQuiz1AnswerEnum extends BaseEnum implements CustomSerializable {

  /**
   * Declared before the constants so it exists when their constructor calls run, since static
   * initializers go in textual order.
   */
  private static final Hashtable MAP_BY_NAME = new Hashtable();
  private static final Vector LIST_BY_ID = new Vector();

  /**
   * UNKNOWN takes ordinal 0 and list index 0; each following constant must use the next ordinal to
   * keep index and ordinal equal.
   */
  public static final TradeQuiz1AnswerEnum UNKNOWN = new TradeQuiz1AnswerEnum("UNKNOWN", 0);
  public static final TradeQuiz1AnswerEnum Q1_ANSWER1 = new TradeQuiz1AnswerEnum("Q1_ANSWER1", 1);
  public static final TradeQuiz1AnswerEnum Q1_ANSWER2 = new TradeQuiz1AnswerEnum("Q1_ANSWER2", 2);
  public static final TradeQuiz1AnswerEnum Q1_ANSWER3 = new TradeQuiz1AnswerEnum("Q1_ANSWER3", 3);


  public TradeQuiz1AnswerEnum() {}

  private TradeQuiz1AnswerEnum(String name, int ordinal) {
    super(name, ordinal);

    MAP_BY_NAME.put(name, this);
    LIST_BY_ID.addElement(this);
  }

  /**
   * valueOf(3) returns Q1_ANSWER3; valueOf(4) throws ArrayIndexOutOfBoundsException from
   * elementAt.
   */
  public static TradeQuiz1AnswerEnum valueOf(int ordinal) {
    final TradeQuiz1AnswerEnum e = (TradeQuiz1AnswerEnum)LIST_BY_ID.elementAt(ordinal);
    if (e == null) {
      throw new IllegalArgumentException("No element with ordinal: " + ordinal);
    }
    return e;
  }

  /**
   * The copy comes from the no-arg constructor, so it is in neither table and is never == to a
   * constant.
   */
  protected Object cloneInternal() {
    TradeQuiz1AnswerEnum tmp = new TradeQuiz1AnswerEnum();
    copySelf(tmp);
    return tmp;
  }

  protected void copySelf(TradeQuiz1AnswerEnum dest) {
    super.copySelf(dest);
  }

  public BaseEnum dynValueOf(int ordinal) {
    final TradeQuiz1AnswerEnum e = (TradeQuiz1AnswerEnum)LIST_BY_ID.elementAt(ordinal);
    if (e == null) {
      throw new IllegalArgumentException("No element with ordinal: " + ordinal);
    }
    return e;
  }

  /**
   * Version 109 fails with InvalidObjectException before BaseEnum reads anything; writeSelf checks
   * the same bound.
   */
  public void readSelf(CustomInputStream in) throws IOException {
    final int protocolVersion = in.getProtocolVersion();
    if (protocolVersion < 110) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    }
    super.readSelf(in);
  }

  public String toString() {
    return "TradeQuiz1AnswerEnum{" + super.toString() + "}";
  }

  public void writeSelf(CustomOutputStream out) throws IOException {
    final int protocolVersion = out.getProtocolVersion();
    if (protocolVersion < 110) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    }
    super.writeSelf(out);
  }
}

/*
 * Four BaseEnum constants, UNKNOWN at ordinal 0 and three answers at 1 to 3, registered in static
 * initialization and looked up by ordinal through valueOf and dynValueOf. Reading or writing them
 * needs protocol version 110 or above.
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
 * 2-nd trade question answer
 */
public class TradeQuiz2AnswerEnum extends BaseEnum implements CustomSerializable {

  /**
   * Holds only this class's constants; each class has its own tables, so an ordinal is resolved
   * within this set alone.
   */
  private static final Hashtable MAP_BY_NAME = new Hashtable();
  /**
   * Must precede the constants in the source, since each constructor call appends to it during
   * static initialization.
   */
  private static final Vector LIST_BY_ID = new Vector();

  public static final TradeQuiz2AnswerEnum UNKNOWN = new TradeQuiz2AnswerEnum("UNKNOWN", 0);
  public static final TradeQuiz2AnswerEnum Q2_ANSWER1 = new TradeQuiz2AnswerEnum("Q2_ANSWER1", 1);
  public static final TradeQuiz2AnswerEnum Q2_ANSWER2 = new TradeQuiz2AnswerEnum("Q2_ANSWER2", 2);
  public static final TradeQuiz2AnswerEnum Q2_ANSWER3 = new TradeQuiz2AnswerEnum("Q2_ANSWER3", 3);


  public TradeQuiz2AnswerEnum() {}

  /**
   * Appending in call order makes list index equal ordinal, which valueOf relies on.
   */
  private TradeQuiz2AnswerEnum(String name, int ordinal) {
    super(name, ordinal);

    MAP_BY_NAME.put(name, this);
    LIST_BY_ID.addElement(this);
  }

  /**
   * valueOf(2) returns Q2_ANSWER2; a negative ordinal or one above 3 throws
   * ArrayIndexOutOfBoundsException from elementAt.
   */
  public static TradeQuiz2AnswerEnum valueOf(int ordinal) {
    final TradeQuiz2AnswerEnum e = (TradeQuiz2AnswerEnum)LIST_BY_ID.elementAt(ordinal);
    if (e == null) {
      throw new IllegalArgumentException("No element with ordinal: " + ordinal);
    }
    return e;
  }

  protected Object cloneInternal() {
    TradeQuiz2AnswerEnum tmp = new TradeQuiz2AnswerEnum();
    copySelf(tmp);
    return tmp;
  }

  protected void copySelf(TradeQuiz2AnswerEnum dest) {
    super.copySelf(dest);
  }

  public BaseEnum dynValueOf(int ordinal) {
    final TradeQuiz2AnswerEnum e = (TradeQuiz2AnswerEnum)LIST_BY_ID.elementAt(ordinal);
    if (e == null) {
      throw new IllegalArgumentException("No element with ordinal: " + ordinal);
    }
    return e;
  }

  public void readSelf(CustomInputStream in) throws IOException {
    final int protocolVersion = in.getProtocolVersion();
    if (protocolVersion < 110) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    }
    super.readSelf(in);
  }

  public String toString() {
    return "TradeQuiz2AnswerEnum{" + super.toString() + "}";
  }

  /**
   * Version 109 is refused before anything is written, matching the bound of 110 in readSelf.
   */
  public void writeSelf(CustomOutputStream out) throws IOException {
    final int protocolVersion = out.getProtocolVersion();
    if (protocolVersion < 110) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    }
    super.writeSelf(out);
  }
}

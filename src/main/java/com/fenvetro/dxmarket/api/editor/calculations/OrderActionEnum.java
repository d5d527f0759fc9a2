/*
 * Defines a fixed set of order-action constants. At class load, each constant is registered in a
 * name table and in an id list whose index equals its ordinal. Lookups by ordinal read that list.
 * Cloning builds a bare instance through the no-argument constructor and copies the base state
 * into it. Stream reading and writing pass to the base class after a protocol version check.
 */
package com.fenvetro.dxmarket.api.editor.calculations;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class OrderActionEnum extends BaseEnum implements CustomSerializable{
  /**
   * Both registries must be declared above the constants, because static initializers run in
   * textual order; if they were moved below, they would still be null when the first constant
   * registers itself.
   */
  private static final Hashtable MAP_BY_NAME = new Hashtable();
  private static final Vector LIST_BY_ID = new Vector();
  public static final OrderActionEnum UNDEFINED = new OrderActionEnum("UNDEFINED", 0);
  static {

    MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
    // Constants are appended in ordinal order 0, 1, 2, 3. A new constant must take the next
    // ordinal and be appended right after its declaration, or the index lookups return the wrong
    // element.
    LIST_BY_ID.addElement(UNDEFINED);
  }
  public static final OrderActionEnum NEW_POSITION = new OrderActionEnum("NEW_POSITION", 1);
  static {

    MAP_BY_NAME.put("NEW_POSITION", NEW_POSITION);
    LIST_BY_ID.addElement(NEW_POSITION);
  }
  public static final OrderActionEnum MODIFY_POSITION = new OrderActionEnum("MODIFY_POSITION", 2);
  static {

    MAP_BY_NAME.put("MODIFY_POSITION", MODIFY_POSITION);
    LIST_BY_ID.addElement(MODIFY_POSITION);
  }
  public static final OrderActionEnum MODIFY_ORDER = new OrderActionEnum("MODIFY_ORDER", 3);
  static {

    MAP_BY_NAME.put("MODIFY_ORDER", MODIFY_ORDER);
    LIST_BY_ID.addElement(MODIFY_ORDER);
  }

  public OrderActionEnum() {
  }

  private OrderActionEnum(String name, int ordinal) {

    super(name, ordinal);
  }

  /**
   * Returns the constant at list position ordinal; for example, 2 yields MODIFY_POSITION.
   */
  public static OrderActionEnum valueOf(int ordinal) {
    OrderActionEnum oae = (OrderActionEnum)LIST_BY_ID.elementAt(ordinal);
    if (oae == null) {
      throw new IllegalArgumentException("No element with ordinal: " + ordinal);
    }
    return oae;
  }

  protected Object cloneInternal() {
    OrderActionEnum tObj = new OrderActionEnum();
    copySelf(tObj);
    return tObj;
  }

  protected void copySelf(OrderActionEnum tObj) {

    super.copySelf(tObj);
  }

  /**
   * Instance-side counterpart of valueOf, returning the same shared constant for a given ordinal.
   */
  public BaseEnum dynValueOf(int ordinal) {
    OrderActionEnum oae = (OrderActionEnum)LIST_BY_ID.elementAt(ordinal);
    if (oae == null) {
      throw new IllegalArgumentException("No element with ordinal: " + ordinal);
    }
    return oae;
  }

  /**
   * Refuses protocol versions below 114 before touching the stream; writeSelf applies the same
   * limit, so reading and writing stay symmetric.
   */
  public void readSelf(CustomInputStream in) throws IOException {
    int protocolVersion = in.getProtocolVersion();
    if (protocolVersion < 114)
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    super.readSelf(in);

  }

  public String toString() {
    return "OrderActionEnum{" + super.toString() + "}";
  }

  public void writeSelf(CustomOutputStream out) throws IOException {
    int protocolVersion = out.getProtocolVersion();
    if (protocolVersion < 114)
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    super.writeSelf(out);

  }
}

/*
 * Fixed set of notification event kinds built on BaseEnum, each constant holding a name and an
 * integer id. Each constant is registered in a static block right after its declaration, both into
 * a name lookup table and into a list whose position is the id. Ids must therefore run 0, 1, 2 and
 * so on in declaration order for valueOf and dynValueOf to return the right constant. The type can
 * be streamed only with protocol 92 or later.
 */
package com.fenvetro.dxmarket.api.events;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

/** The notification event type. */
public class NotificationEventEnum extends BaseEnum implements CustomSerializable {
  
  /**
   * Both tables are declared before the constants so that they exist when the static blocks below
   * run in source order; declaring a constant above them would leave them null when its block
   * runs.
   */
  private static final Hashtable<String, NotificationEventEnum> MAP_BY_NAME =
    new Hashtable<String, NotificationEventEnum>();
  private static final Vector<NotificationEventEnum> LIST_BY_ID =
    new Vector<NotificationEventEnum>();
  
  public static final NotificationEventEnum UNDEFINED =
    new NotificationEventEnum("UNDEFINED", 0);
  static {
    MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
    LIST_BY_ID.addElement(UNDEFINED);
  }
  
  public static final NotificationEventEnum MARGIN_CALL_EVENT_START =
    new NotificationEventEnum("MARGIN_CALL_EVENT_START", 1);
  static {
    MAP_BY_NAME.put("MARGIN_CALL_EVENT_START", MARGIN_CALL_EVENT_START);
    LIST_BY_ID.addElement(MARGIN_CALL_EVENT_START);
  }
  
  public static final NotificationEventEnum MARGIN_CALL_EVENT_COMPLETED =
    new NotificationEventEnum("MARGIN_CALL_EVENT_COMPLETED", 2);
  static {
    MAP_BY_NAME.put("MARGIN_CALL_EVENT_COMPLETED", MARGIN_CALL_EVENT_COMPLETED);
    LIST_BY_ID.addElement(MARGIN_CALL_EVENT_COMPLETED);
  }
  
  public static final NotificationEventEnum POSITION_OPEN_EVENT =
    new NotificationEventEnum("POSITION_OPEN_EVENT", 3);
  static {
    MAP_BY_NAME.put("POSITION_OPEN_EVENT", POSITION_OPEN_EVENT);
    LIST_BY_ID.addElement(POSITION_OPEN_EVENT);
  }
  
  public static final NotificationEventEnum POSITION_CLOSE_EVENT =
    new NotificationEventEnum("POSITION_CLOSE_EVENT", 4);
  static {
    MAP_BY_NAME.put("POSITION_CLOSE_EVENT", POSITION_CLOSE_EVENT);
    LIST_BY_ID.addElement(POSITION_CLOSE_EVENT);
  }
  
  public static final NotificationEventEnum BONUS_OFFERS_REQUEST_EVENT =
    new NotificationEventEnum("BONUS_OFFERS_REQUEST_EVENT", 5);
  static {
    MAP_BY_NAME.put("BONUS_OFFERS_REQUEST_EVENT", BONUS_OFFERS_REQUEST_EVENT);
    LIST_BY_ID.addElement(BONUS_OFFERS_REQUEST_EVENT);
  }
  
  /**
   * Public no-argument constructor used by cloneInternal, which then fills the copy through
   * copySelf.
   */
  public NotificationEventEnum() {}
  
  private NotificationEventEnum(String name, int id) {
    super(name, id);
  }
  
  /**
   * Looks the id up by list position, so valueOf(3) returns POSITION_OPEN_EVENT; the null check
   * covers a null entry at that position.
   */
  public static NotificationEventEnum valueOf(int id) {
    NotificationEventEnum result = LIST_BY_ID.elementAt(id);
    if (result == null) {
      throw new IllegalArgumentException("No element with ordinal: " + id);
    }
    return result;
  }
  
  protected Object cloneInternal() {
    NotificationEventEnum result = new NotificationEventEnum();
    copySelf(result);
    return result;
  }
  
  protected void copySelf(NotificationEventEnum obj) {
    super.copySelf(obj);
  }
  
  /**
   * Same lookup as valueOf, reachable through an existing instance and typed as BaseEnum.
   */
  public BaseEnum dynValueOf(int id) {
    NotificationEventEnum result = LIST_BY_ID.elementAt(id);
    if (result == null) {
      throw new IllegalArgumentException("No element with ordinal: " + id);
    }
    return result;
  }
  
  public void readSelf(CustomInputStream in) throws IOException {
    int protocolVersion = in.getProtocolVersion();
    // Older protocol versions are rejected in both directions before any BaseEnum data is read or
    // written.
    if (protocolVersion < 92) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    }
    super.readSelf(in);
  }
  
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("NotificationEventEnum{");
    sb.append(super.toString());
    sb.append("}");
    return sb.toString();
  }
  
  public void writeSelf(CustomOutputStream out) throws IOException {
    int protocolVersion = out.getProtocolVersion();
    if (protocolVersion < 92) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    }
    super.writeSelf(out);
  }
}

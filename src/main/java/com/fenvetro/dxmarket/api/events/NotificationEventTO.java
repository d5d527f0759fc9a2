/*
 * Single notification event pairing an event kind from NotificationEventEnum with a KeyValuesTO of
 * parameters, built on DiffableObject's read-only, clone, diff/patch and stream handling. Both
 * fields start as shared defaults, UNDEFINED and KeyValuesTO.EMPTY, and the setters reject null
 * and any change once the object is frozen. setReadOnly passes the frozen state on to both fields.
 * The stream methods write action and then params after the superclass data and accept only
 * protocol 92 or later, the same threshold at which EventsResponseTO starts writing its
 * notification list.
 */
package com.fenvetro.dxmarket.api.events;

import com.fenvetro.dxmarket.api.KeyValuesTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class NotificationEventTO extends DiffableObject implements CustomSerializable {
  
  public static final NotificationEventTO EMPTY = new NotificationEventTO();
  private NotificationEventEnum action = NotificationEventEnum.UNDEFINED;
  private KeyValuesTO params = KeyValuesTO.EMPTY;
  
  static {
    EMPTY.setReadOnly();
  }
  
  public NotificationEventTO() {}
  
  /** The event operation. */
  public NotificationEventEnum getAction() {
    return action;
  }
  
  public DiffableObject getEmptyInstance() {
    return EMPTY;
  }
  
  public KeyValuesTO getParams() {
    return params;
  }
  
  /** The event operation. */
  public void setAction(NotificationEventEnum action) {
    checkReadOnly();
    checkIfNull(action);
    this.action = action;
  }
  
  public void setParams(KeyValuesTO params) {
    checkReadOnly();
    checkIfNull(params);
    this.params = params;
  }
  
  protected Object cloneInternal() {
    NotificationEventTO result = new NotificationEventTO();
    copySelf(result);
    return result;
  }
  
  /**
   * Shares the action constant and the params object with the copy rather than duplicating them.
   */
  protected void copySelf(NotificationEventTO obj) {
    super.copySelf(obj);
    obj.action = action;
    obj.params = params;
  }
  
  protected void diffImpl(DiffableObject obj) {
    super.diffImpl(obj);
    NotificationEventTO another = (NotificationEventTO)obj;
    action = (NotificationEventEnum)Util.diff(action, another.action);
    params = (KeyValuesTO)Util.diff(params, another.params);
  }
  
  public boolean equals(Object obj) {
    if (!super.equals(obj))
      return false;
    // The cast relies on super.equals having accepted obj; anything other than a
    // NotificationEventTO reaching this line throws ClassCastException.
    NotificationEventTO another = (NotificationEventTO)obj;
    if (action != null ? !action.equals(another.action) : another.action != null)
      return false;
    if (params != null ? !params.equals(another.params) : another.params != null)
      return false;
    return true;
  }
  
  public int hashCode() {
    int result = super.hashCode();
    result = result * 31 + (action != null ? action.hashCode() : 0);
    result = result * 31 + (params != null ? params.hashCode() : 0);
    return result;
  }
  
  /**
   * Mirrors diffImpl field by field, each field being replaced by Util.patch of its own value and
   * the other object's value.
   */
  protected void patchImpl(DiffableObject obj) {
    super.patchImpl(obj);
    NotificationEventTO another = (NotificationEventTO)obj;
    action = (NotificationEventEnum)Util.patch(action, another.action);
    params = (KeyValuesTO)Util.patch(params, another.params);
  }
  
  public void readSelf(CustomInputStream in) throws IOException {
    int protocolVersion = in.getProtocolVersion();
    if (protocolVersion < 92) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    }
    super.readSelf(in);
    // The read order must stay action then params to match writeSelf.
    action = (NotificationEventEnum)in.readCustomSerializable();
    params = (KeyValuesTO)in.readCustomSerializable();
  }
  
  public boolean setReadOnly() {
    // Freezing is handed on to action and params only when the superclass call returns true.
    if (super.setReadOnly()) {
      action.setReadOnly();
      params.setReadOnly();
      return true;
    }
    return false;
  }
  
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("NotificationEventTO{");
    sb.append("action=").append(action).append(", ");
    sb.append("params=").append(params).append(", ");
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
    out.writeCustomSerializable(action);
    out.writeCustomSerializable(params);
  }
}

/*
 * Request object carrying a long timestamp and a string, built on ChangeRequest's read-only,
 * clone, diff/patch and stream handling. Every setter first calls checkReadOnly, so the shared
 * EMPTY instance, frozen in the static block, cannot be altered. getEmptyInstance and isEmpty
 * compare against EMPTY. readSelf and writeSelf must keep the same field order: superclass data
 * first, then dummy from protocol 92 on, then lastTimeStamp. Both refuse any protocol below 26.
 */
package com.fenvetro.dxmarket.api.events;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class EventsRequestTO extends ChangeRequest implements CustomSerializable {
  
  /**
   * Constructed before the static block freezes it, so it holds the defaults: dummy is the empty
   * string and lastTimeStamp is 0.
   */
  public static final EventsRequestTO EMPTY = new EventsRequestTO();
  private long lastTimeStamp;
  private String dummy = "";
  
  static {
    EMPTY.setReadOnly();
  }
  
  public EventsRequestTO() {}
  
  public String getDummy() {
    return dummy;
  }
  
  public DiffableObject getEmptyInstance() {
    return EMPTY;
  }
  
  public long getLastTimeStamp() {
    return lastTimeStamp;
  }
  
  /**
   * Uses value equality, not identity. A fresh instance whose fields were never set is empty as
   * long as its ChangeRequest state also matches EMPTY's, and setting lastTimeStamp to 5 makes it
   * non-empty.
   */
  public boolean isEmpty() {
    return equals(EMPTY);
  }
  
  public void setDummy(String dummy) {
    checkReadOnly();
    checkIfNull(dummy);
    this.dummy = dummy;
  }
  
  public void setLastTimeStamp(long lastTimeStamp) {
    checkReadOnly();
    this.lastTimeStamp = lastTimeStamp;
  }
  
  protected Object cloneInternal() {
    EventsRequestTO result = new EventsRequestTO();
    copySelf(result);
    return result;
  }
  
  protected void copySelf(EventsRequestTO obj) {
    super.copySelf(obj);
    obj.lastTimeStamp = lastTimeStamp;
    obj.dummy = dummy;
  }
  
  protected void diffImpl(DiffableObject obj) {
    super.diffImpl(obj);
    EventsRequestTO another = (EventsRequestTO)obj;
    dummy = (String)Util.diff(dummy, another.dummy);
    lastTimeStamp = Util.diff(lastTimeStamp, another.lastTimeStamp);
  }
  
  public boolean equals(Object obj) { 
    if (!super.equals(obj))
      return false;
    // The cast needs obj to be an EventsRequestTO once super.equals has accepted it; any other
    // type would raise ClassCastException here.
    EventsRequestTO another = (EventsRequestTO)obj;
    if (dummy != null ? !dummy.equals(another.dummy) : another.dummy != null)
      return false;
    if (lastTimeStamp != another.lastTimeStamp)
      return false;
    return true;
  }
  
  public int hashCode() {
    int result = super.hashCode();
    result = result * 31 + (dummy != null ? dummy.hashCode() : 0);
    // The cast keeps only the low 32 bits, so the timestamps 1 and 4294967297 add the same amount
    // to the hash.
    result = result * 31 + (int)lastTimeStamp;
    return result;
  }
  
  protected void patchImpl(DiffableObject obj) {
    super.patchImpl(obj);
    EventsRequestTO another = (EventsRequestTO)obj;
    dummy = (String)Util.patch(dummy, another.dummy);
    lastTimeStamp = Util.patch(lastTimeStamp, another.lastTimeStamp);
  }
  
  public void readSelf(CustomInputStream in) throws IOException {
    int protocolVersion = in.getProtocolVersion();
    if (protocolVersion < 26) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    }
    super.readSelf(in);
    // Streams older than 92 carry no dummy, so it keeps its current value, which is the empty
    // string on a new object.
    if (protocolVersion >= 92) {
      dummy = in.readString();
    }
    lastTimeStamp = in.readCompactLong();
  }
  
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("EventsRequestTO{");
    sb.append("dummy=").append(dummy).append(", ");
    sb.append("lastTimeStamp=").append(lastTimeStamp).append(", ");
    sb.append(super.toString());
    sb.append("}");
    return sb.toString();
  }
  
  public void writeSelf(CustomOutputStream out) throws IOException {
    int protocolVersion = out.getProtocolVersion();
    if (protocolVersion < 26) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    }
    super.writeSelf(out);
    if (protocolVersion >= 92) {
      out.writeString(dummy);
    }
    out.writeCompactLong(lastTimeStamp);
  }
}

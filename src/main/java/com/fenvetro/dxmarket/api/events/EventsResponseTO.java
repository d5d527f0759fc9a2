/*
 * Response object holding two event lists, a server time, a last event time and the request it
 * answers, layered on UpdateResponse's read-only, clone, diff/patch and stream handling. All
 * setters go through checkReadOnly, and the object setters also go through checkIfNull, so fields
 * start at and keep non-null values such as the shared EMPTY list and request. setReadOnly spreads
 * the frozen state to the two lists and the request, so the static block that freezes EMPTY also
 * freezes the request and list EMPTY instances it points to. The wire order in readSelf and
 * writeSelf differs from the field order and must stay identical on both sides.
 */
package com.fenvetro.dxmarket.api.events;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class EventsResponseTO extends UpdateResponse implements CustomSerializable {
  
  public static final EventsResponseTO EMPTY = new EventsResponseTO();
  private EventsRequestTO request = EventsRequestTO.EMPTY;
  private long currentServerTime;
  private ListTO events = ListTO.EMPTY;
  private long lastEventTime;
  private ListTO notificationEvents = ListTO.EMPTY;
  
  static {
    EMPTY.setReadOnly();
  }
  
  public EventsResponseTO() {}
  
  /**
   * Replaces the stored request with the result of its change() call and returns that same object,
   * so a later getChangeRequest sees it. checkReadOnly stops this on a frozen response such as
   * EMPTY.
   */
  public ChangeRequest changeRequest() {
    checkReadOnly();
    request = (EventsRequestTO)request.change();
    return request;
  }
  
  public ChangeRequest getChangeRequest() {
    return request;
  }
  
  public long getCurrentServerTime() {
    return currentServerTime;
  }
  
  public DiffableObject getEmptyInstance() {
    return EMPTY;
  }
  
  public ListTO getEvents() {
    return events;
  }
  
  public long getLastEventTime() {
    return lastEventTime;
  }
  
  public ListTO getNotificationEvents() {
    return notificationEvents;
  }
  
  public void setCurrentServerTime(long currentServerTime) {
    checkReadOnly();
    this.currentServerTime = currentServerTime;
  }
  
  public void setEvents(ListTO events) {
    checkReadOnly();
    checkIfNull(events);
    this.events = events;
  }
  
  public void setLastEventTime(long lastEventTime) {
    checkReadOnly();
    this.lastEventTime = lastEventTime;
  }
  
  public void setNotificationEvents(ListTO notificationEvents) {
    checkReadOnly();
    checkIfNull(notificationEvents);
    this.notificationEvents = notificationEvents;
  }
  
  public void setRequest(EventsRequestTO request) {
    checkReadOnly();
    checkIfNull(request);
    this.request = request;
  }
  
  protected Object cloneInternal() {
    EventsResponseTO result = new EventsResponseTO();
    copySelf(result);
    return result;
  }
  
  /**
   * Copies references only, so a clone shares the same lists and request objects with its source;
   * changing one of them in place shows in both.
   */
  protected void copySelf(EventsResponseTO obj) {
    super.copySelf(obj);
    obj.request = request;
    obj.events = events;
    obj.lastEventTime = lastEventTime;
    obj.currentServerTime = currentServerTime;
    obj.notificationEvents = notificationEvents;
  }
  
  /**
   * Each field is overwritten with Util.diff of its own value and the other object's value, in the
   * same field order that patchImpl uses.
   */
  protected void diffImpl(DiffableObject obj) {
    super.diffImpl(obj);
    EventsResponseTO another = (EventsResponseTO)obj;
    currentServerTime = Util.diff(currentServerTime, another.currentServerTime);
    events = (ListTO)Util.diff(events, another.events);
    lastEventTime = Util.diff(lastEventTime, another.lastEventTime);
    notificationEvents = (ListTO)Util.diff(notificationEvents, another.notificationEvents);
    request = (EventsRequestTO)Util.diff(request, another.request);
  }
  
  public boolean equals(Object obj) {
    if (!super.equals(obj))
      return false;
    EventsResponseTO another = (EventsResponseTO)obj;
    if (currentServerTime != another.currentServerTime)
      return false;
    if (events != null ? !events.equals(another.events) : another.events != null)
      return false;
    if (lastEventTime != another.lastEventTime)
      return false;
    if (notificationEvents != null ? !notificationEvents.equals(another.notificationEvents) : another.notificationEvents != null)
      return false;
    if (request != null ? !request.equals(another.request) : another.request != null)
      return false;
    return true;
  }
  
  public int hashCode() {
    int result = super.hashCode();
    // Long times are cut to their low 32 bits by the int cast before mixing.
    result = result * 31 + (int)currentServerTime;
    result = result * 31 + (events != null ? events.hashCode() : 0);
    result = result * 31 + (int)lastEventTime;
    result = result * 31 + (notificationEvents != null ? notificationEvents.hashCode() : 0);
    result = result * 31 + (request != null ? request.hashCode() : 0);
    return result;
  }
  
  protected void patchImpl(DiffableObject obj) {
    super.patchImpl(obj);
    EventsResponseTO another = (EventsResponseTO)obj;
    currentServerTime = Util.patch(currentServerTime, another.currentServerTime);
    events = (ListTO)Util.patch(events, another.events);
    lastEventTime = Util.patch(lastEventTime, another.lastEventTime);
    notificationEvents = (ListTO)Util.patch(notificationEvents, another.notificationEvents);
    request = (EventsRequestTO)Util.patch(request, another.request);
  }
  
  public void readSelf(CustomInputStream in) throws IOException {
    int protocolVersion = in.getProtocolVersion();
    if (protocolVersion < 26) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    }
    super.readSelf(in);
    // Below protocol 92 currentServerTime is not on the wire and keeps its current value, which is
    // 0 on a new object.
    if (protocolVersion >= 92) {
      currentServerTime = in.readCompactLong();
    }
    events = (ListTO)in.readCustomSerializable();
    lastEventTime = in.readCompactLong();
    // The notification list is likewise absent before 92 and stays ListTO.EMPTY on a new object.
    if (protocolVersion >= 92) {
      notificationEvents = (ListTO)in.readCustomSerializable();
    }
    request = (EventsRequestTO)in.readCustomSerializable();
  }
  
  public boolean setReadOnly() {
    // Children are frozen only when the superclass call returns true; otherwise they are left as
    // they are and false is passed back.
    if (super.setReadOnly()) {
      events.setReadOnly();
      notificationEvents.setReadOnly();
      request.setReadOnly();
      return true;
    }
    return false;
  }
  
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("EventsResponseTO{");
    sb.append("currentServerTime=").append(currentServerTime).append(", ");
    sb.append("events=").append(events).append(", ");
    sb.append("lastEventTime=").append(lastEventTime).append(", ");
    sb.append("notificationEvents=").append(notificationEvents).append(", ");
    sb.append("request=").append(request).append(", ");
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
      out.writeCompactLong(currentServerTime);
    }
    // events and lastEventTime are written for every accepted version, between the two 92-only
    // fields, matching the read order.
    out.writeCustomSerializable(events);
    out.writeCompactLong(lastEventTime);
    if (protocolVersion >= 92) {
      out.writeCustomSerializable(notificationEvents);
    }
    out.writeCustomSerializable(request);
  }
}

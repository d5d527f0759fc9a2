package com.fenvetro.dxmarket.api.authentication;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Push notification provider settings.
 */
public class PushAppTO extends DiffableObject implements CustomSerializable {
  
  /**
   * Empty model object.
   */
  public static final PushAppTO EMPTY = new PushAppTO();

  /**
   * Defaults are empty strings. Both setters map null to "", so values set through them are never
   * null.
   */
  private String deviceId = "";
  private String pushAppId = "";

  static {
    // Mark EMPTY model object as immutable.
    EMPTY.setReadOnly();
  }

  /**
   * @see DiffableObject#getEmptyInstance()
   */
  public DiffableObject getEmptyInstance() {
    return EMPTY;
  }

  /**
   * @return device ID
   */
  public String getDeviceId() {
    return deviceId;
  }

  /**
   * @return push notifications connection id
   */
  public String getPushAppId() {
    return pushAppId;
  }

  /**
   * @param deviceId The device identifier; {@code null} is stored as an empty string.
   */
  public void setDeviceId(String deviceId) {
    checkReadOnly();
    // Null is stored as "" instead of being rejected, unlike the CredentialsTO setters.
    this.deviceId = deviceId == null ? "" : deviceId;
  }

  /**
   * @param pushAppId Push notifications connector id; {@code null} is stored as an empty string.
   */
  public void setPushAppId(String pushAppId) {
    checkReadOnly();
    this.pushAppId = pushAppId == null ? "" : pushAppId;
  }

  /**
   * Internal method for making a copy of this model object.
   */
  protected Object cloneInternal() {
    PushAppTO c = new PushAppTO();
    copySelf(c);
    return c;
  }

  /**
   * Internal method for making a copy of this model object.
   *
   * @param clone clone pushApp where all data fields should be copied
   */
  protected void copySelf(PushAppTO clone) {
    super.copySelf(clone);
    clone.pushAppId = pushAppId;
    clone.deviceId = deviceId;
  }

  /**
   * Internal method for calculating differences between this model object and the other model object.
   */
  protected void diffImpl(DiffableObject previous) {
    super.diffImpl(previous);
    PushAppTO p = (PushAppTO) previous;
    deviceId = (String) Util.diff(deviceId, p.deviceId);
    pushAppId = (String) Util.diff(pushAppId, p.pushAppId);
  }

  /**
   * @see DiffableObject#equals(Object)
   */
  public boolean equals(Object o) {
    if (!super.equals(o))
      return false;
    PushAppTO that = (PushAppTO) o;
    return (this.deviceId != null ? this.deviceId.equals(that.deviceId) : that.deviceId == null) &&
           (this.pushAppId != null ? this.pushAppId.equals(that.pushAppId) : that.pushAppId == null);
  }

  /**
   * @see DiffableObject#hashCode()
   */
  public int hashCode() {
    int result = super.hashCode();
    result = result * 31 + (deviceId != null ? deviceId.hashCode() : 0);
    result = result * 31 + (pushAppId != null ? pushAppId.hashCode() : 0);
    return result;
  }

  /**
   * Internal method accumulate differences to this model object.
   */
  protected void patchImpl(DiffableObject diff) {
    super.patchImpl(diff);
    PushAppTO d = (PushAppTO) diff;
    deviceId = (String) Util.patch(deviceId, d.deviceId);
    pushAppId = (String) Util.patch(pushAppId, d.pushAppId);
  }

  /**
   * @see DiffableObject#readSelf(CustomInputStream)
   */
  public void readSelf(CustomInputStream in) throws IOException {
    int ver = in.getProtocolVersion();
    // This class exists only from protocol version 117 on. AuthActionTO gates its pushApp field on
    // the same version, so it does not reach this check from older streams.
    if (ver < 117)
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
    super.readSelf(in);
    // Wire order is deviceId, then pushAppId, matching writeSelf.
    deviceId = in.readString();
    pushAppId = in.readString();
  }

  /**
   * @see DiffableObject#toString()
   */
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("PushAppTO").append("{");
    sb.append("deviceId=").append(deviceId).append(", ");
    sb.append("pushAppId=").append(pushAppId).append(", ");
    sb.append(super.toString());
    sb.append("}");
    return sb.toString();
  }

  /**
   * @see DiffableObject#writeSelf(CustomOutputStream)
   */
  public void writeSelf(CustomOutputStream out) throws IOException {
    int ver = out.getProtocolVersion();
    if (ver < 117)
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
    super.writeSelf(out);
    out.writeString(deviceId);
    out.writeString(pushAppId);
  }

}

/*
 * Describes one leverage choice: a string value, a numeric ratio, and the active, enabled and
 * warning flags, with EMPTY as a frozen shared default. Setters call checkReadOnly first, and
 * setValue maps null to an empty string. Cloning, diffing, patching, equality and hashing each
 * call the superclass step and then handle this class's fields. readSelf and writeSelf must read
 * and write the same fields in the same order under the same version gates.
 */
package com.fenvetro.dxmarket.api.account.settings;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class LeverageItemTO extends DiffableObject
  implements CustomSerializable
{
// -------------------------- PUBLIC STATIC FIELDS --------------------------

  public static final LeverageItemTO EMPTY = new LeverageItemTO();

// --------------------------- STATIC INITIALIZERS ---------------------------

  static {
    // Frozen at class load because getEmptyInstance returns this one shared object to every
    // caller.
    EMPTY.setReadOnly();
  }

// --------------------------- PRIVATE FIELDS ---------------------------

  private String value = "";
  private long ratio = 0;
  private boolean isActive = false;

  // serialized only since protocol version 113
  private boolean enabled = true;
  private boolean showWarning = false;

// --------------------------- PUBLIC CONSTRUCTORS ---------------------------

  public LeverageItemTO() {
  }

// --------------------- GETTER / SETTER METHODS ---------------------

  public DiffableObject getEmptyInstance() {
    return EMPTY;
  }

  public long getRatio() {
    return ratio;
  }

  public String getValue() {
    return value;
  }

  public boolean isActive() {
    return isActive;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public boolean isShowWarning() {
    return showWarning;
  }

  public void setActive(boolean active) {
    checkReadOnly();
    isActive = active;
  }

  public void setEnabled(boolean enabled) {
    checkReadOnly();
    this.enabled = enabled;
  }

  public void setRatio(long ratio) {
    checkReadOnly();
    this.ratio = ratio;
  }

  public void setShowWarning(boolean showWarning) {
    checkReadOnly();
    this.showWarning = showWarning;
  }

  public void setValue(String value) {
    checkReadOnly();
    this.value = value == null ? "" : value;
  }

// ------------------------ OVERRIDING METHODS ------------------------

  protected Object cloneInternal() {
    LeverageItemTO result = new LeverageItemTO();
    copySelf(result);
    return result;
  }

  protected void copySelf(LeverageItemTO result) {
    super.copySelf(result);
    // The String value is shared by reference; the other fields are primitives and are copied by
    // value.
    result.value = this.value;
    result.ratio = this.ratio;
    result.isActive = this.isActive;
    result.enabled = this.enabled;
    result.showWarning = this.showWarning;
  }

  protected void diffImpl(DiffableObject deltaSource) {
    super.diffImpl(deltaSource);
    LeverageItemTO delta = (LeverageItemTO)deltaSource;
    // The long overload of Util.diff returns a long, so ratio needs no cast, while value needs a
    // String cast.
    ratio = Util.diff(ratio, delta.ratio);
    value = (String)Util.diff(value, delta.value);
  }

  public boolean equals(Object object) {
    if (!super.equals(object))
      return false;
    LeverageItemTO that = (LeverageItemTO)object;
    if (enabled != that.enabled)
      return false;
    if (isActive != that.isActive)
      return false;
    if (ratio != that.ratio)
      return false;
    if (showWarning != that.showWarning)
      return false;
    if (value != null ? !value.equals(that.value) : that.value != null)
      return false;
    return true;
  }

  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (enabled ? 1 : 0);
    result = 31 * result + (isActive ? 1 : 0);
    // The (int) cast keeps only the low 32 bits, so ratios 1 and 4294967297 hash alike while
    // equals still tells them apart.
    result = 31 * result + (int)ratio;
    result = 31 * result + (showWarning ? 1 : 0);
    result = 31 * result + (value != null ? value.hashCode() : 0);
    return result;
  }

  protected void patchImpl(DiffableObject deltaSource) {
    super.patchImpl(deltaSource);
    LeverageItemTO delta = (LeverageItemTO)deltaSource;
    ratio = Util.patch(ratio, delta.ratio);
    value = (String)Util.patch(value, delta.value);
  }

  public void readSelf(CustomInputStream in) throws IOException {
    int version = in.getProtocolVersion();
    if (version < 109)
      throw new InvalidObjectException(
        "Unable to serialize/deserialize this class for protocol version " + version);
    super.readSelf(in);
    // From version 113 the stream order is enabled, isActive, ratio, showWarning, value. A version
    // 110 stream holds only isActive, ratio and value, so enabled and showWarning keep what this
    // object already holds, which on a new instance is true and false.
    if (version >= 113)
      enabled = in.readBoolean();
    isActive = in.readBoolean();
    // readCompactLong must pair with writeCompactLong in writeSelf; reading it any other way would
    // misalign every later field.
    ratio = in.readCompactLong();
    if (version >= 113)
      showWarning = in.readBoolean();
    value = in.readString();
  }

  public String toString() {
    return "LeverageItemTO{" +
      "enabled=" + enabled + ", " +
      "isActive=" + isActive + ", " +
      "ratio=" + ratio + ", " +
      "showWarning=" + showWarning + ", " +
      "value=" + value + ", " +
      super.toString() +
      "}";
  }

  public void writeSelf(CustomOutputStream out) throws IOException {
    int version = out.getProtocolVersion();
    if (version < 109)
      throw new InvalidObjectException(
        "Unable to serialize/deserialize this class for protocol version " + version);
    super.writeSelf(out);
    // Mirror of readSelf: changing the order or a version gate on one side without the other
    // misreads every later field.
    if (version >= 113)
      out.writeBoolean(enabled);
    out.writeBoolean(isActive);
    out.writeCompactLong(ratio);
    if (version >= 113)
      out.writeBoolean(showWarning);
    out.writeString(value);
  }
}

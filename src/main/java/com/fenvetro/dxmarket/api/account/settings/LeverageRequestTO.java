/*
 * Asks for a new leverage ratio as a ChangeRequest, carrying a long leverageRatio and a string
 * named dummy, which default to zero and an empty string. isEmpty compares against the frozen
 * EMPTY instance, and the diff, patch, equality, hash and serialization overrides each run the
 * superclass step before handling the two fields. From protocol version 109 on, dummy is written
 * before leverageRatio, with no further version gates.
 */
package com.fenvetro.dxmarket.api.account.settings;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class LeverageRequestTO extends ChangeRequest
  implements CustomSerializable
{
// -------------------------- PUBLIC STATIC FIELDS --------------------------

  public static final LeverageRequestTO EMPTY = new LeverageRequestTO();

// --------------------------- STATIC INITIALIZERS ---------------------------

  static {
    // Frozen because getEmptyInstance returns this one shared instance and isEmpty compares
    // against it.
    EMPTY.setReadOnly();
  }

// --------------------------- PRIVATE FIELDS ---------------------------

  private long leverageRatio = 0;
  private String dummy = "";

// --------------------------- PUBLIC CONSTRUCTORS ---------------------------

  public LeverageRequestTO() {
  }

// --------------------- GETTER / SETTER METHODS ---------------------

  public DiffableObject getEmptyInstance() {
    return EMPTY;
  }

  public String getDummy() {
    return dummy;
  }

  public long getLeverageRatio() {
    return leverageRatio;
  }

  public boolean isEmpty() {
    // True when equals finds no difference from EMPTY, including the superclass state; for
    // example, leverageRatio 0 with an empty dummy counts only if the inherited fields also match
    // EMPTY's.
    return equals(EMPTY);
  }

  public void setDummy(String dummy) {
    checkReadOnly();
    this.dummy = dummy == null ? "" : dummy;
  }

  public void setLeverageRatio(long leverageRatio) {
    checkReadOnly();
    this.leverageRatio = leverageRatio;
  }

// ------------------------ OVERRIDING METHODS ------------------------

  protected Object cloneInternal() {
    LeverageRequestTO result = new LeverageRequestTO();
    copySelf(result);
    return result;
  }

  protected void copySelf(LeverageRequestTO result) {
    super.copySelf(result);
    result.leverageRatio = this.leverageRatio;
    result.dummy = this.dummy;
  }

  protected void diffImpl(DiffableObject deltaSource) {
    super.diffImpl(deltaSource);
    LeverageRequestTO delta = (LeverageRequestTO)deltaSource;
    dummy = (String)Util.diff(dummy, delta.dummy);
    leverageRatio = Util.diff(leverageRatio, delta.leverageRatio);
  }

  public boolean equals(Object object) {
    if (!super.equals(object))
      return false;
    LeverageRequestTO that = (LeverageRequestTO)object;
    if (dummy != null ? !dummy.equals(that.dummy) : that.dummy != null)
      return false;
    if (leverageRatio != that.leverageRatio)
      return false;
    return true;
  }

  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (dummy != null ? dummy.hashCode() : 0);
    // The (int) cast keeps only the low 32 bits of leverageRatio, so values that differ only above
    // bit 31 share a hash while equals still tells them apart.
    result = 31 * result + (int)leverageRatio;
    return result;
  }

  protected void patchImpl(DiffableObject deltaSource) {
    super.patchImpl(deltaSource);
    LeverageRequestTO delta = (LeverageRequestTO)deltaSource;
    dummy = (String)Util.patch(dummy, delta.dummy);
    leverageRatio = Util.patch(leverageRatio, delta.leverageRatio);
  }

  public void readSelf(CustomInputStream in) throws IOException {
    int version = in.getProtocolVersion();
    // Protocol versions below 109 are refused before the superclass reads anything.
    if (version < 109)
      throw new InvalidObjectException(
        "Unable to serialize/deserialize this class for protocol version " + version);
    super.readSelf(in);
    // Must mirror writeSelf: the string dummy comes first, then the compact long; swapping the
    // order on only one side would read the ratio bytes as a string.
    dummy = in.readString();
    leverageRatio = in.readCompactLong();
  }

  public String toString() {
    return "LeverageRequestTO{" +
      "dummy=" + dummy + ", " +
      "leverageRatio=" + leverageRatio + ", " +
      super.toString() +
      "}";
  }

  public void writeSelf(CustomOutputStream out) throws IOException {
    int version = out.getProtocolVersion();
    if (version < 109)
      throw new InvalidObjectException(
        "Unable to serialize/deserialize this class for protocol version " + version);
    super.writeSelf(out);
    out.writeString(dummy);
    out.writeCompactLong(leverageRatio);
  }
}

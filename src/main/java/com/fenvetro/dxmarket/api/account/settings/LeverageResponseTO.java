/*
 * Answers a leverage request with a leverage list, a flag saying whether leverage may be changed,
 * an error and the LeverageRequestTO it answers, on top of the UpdateResponse state. Object fields
 * start at shared EMPTY instances and leverageModifiable starts at true; the error and list
 * setters call checkReadOnly and then map null back to EMPTY. changeRequest swaps the stored
 * request for its changed form, and setReadOnly passes freezing on to the nested objects. readSelf
 * and writeSelf keep one field order, with the modifiable flag on the wire only from protocol
 * version 118.
 */
package com.fenvetro.dxmarket.api.account.settings;

import com.fenvetro.dxmarket.api.ErrorTO;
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

public class LeverageResponseTO extends UpdateResponse
  implements CustomSerializable
{
// -------------------------- PUBLIC STATIC FIELDS --------------------------

  public static final LeverageResponseTO EMPTY = new LeverageResponseTO();

// --------------------------- STATIC INITIALIZERS ---------------------------

  static {
    // Frozen at class load; getEmptyInstance returns this shared object, so a response that needs
    // filling must be a new instance.
    EMPTY.setReadOnly();
  }

// --------------------------- PRIVATE FIELDS ---------------------------

  private ListTO leverageList = ListTO.EMPTY;
  /**
   * On a new instance, true is also what readSelf leaves for streams older than version 118, which
   * do not carry this flag.
   */
  private boolean leverageModifiable = true;
  private ErrorTO error = ErrorTO.EMPTY;
  private LeverageRequestTO request = LeverageRequestTO.EMPTY;

// --------------------------- PUBLIC CONSTRUCTORS ---------------------------

  public LeverageResponseTO() {
  }

// --------------------- GETTER / SETTER METHODS ---------------------

  public ChangeRequest changeRequest() {
    // Stores the result of request.change() back into the field, cast to LeverageRequestTO, so
    // later getChangeRequest calls and serialization see the changed request.
    return request = (LeverageRequestTO)request.change();
  }

  public ChangeRequest getChangeRequest() {
    return request;
  }

  public DiffableObject getEmptyInstance() {
    return EMPTY;
  }

  public ErrorTO getError() {
    return error;
  }

  public ListTO getLeverageList() {
    return leverageList;
  }

  public boolean isLeverageModifiable() {
    return leverageModifiable;
  }

  public void setError(ErrorTO error) {
    checkReadOnly();
    this.error = error == null ? ErrorTO.EMPTY : error;
  }

  public void setLeverageList(ListTO leverageList) {
    checkReadOnly();
    this.leverageList = leverageList == null ? ListTO.EMPTY : leverageList;
  }

  public void setLeverageModifiable(boolean leverageModifiable) {
    checkReadOnly();
    this.leverageModifiable = leverageModifiable;
  }

  public void setRequest(LeverageRequestTO request) {
    checkReadOnly();
    // Unlike setError and setLeverageList, null is not replaced by EMPTY here; the argument goes
    // through checkIfNull before it is stored.
    checkIfNull(request);
    this.request = request;
  }

// ------------------------ OVERRIDING METHODS ------------------------

  protected Object cloneInternal() {
    LeverageResponseTO result = new LeverageResponseTO();
    copySelf(result);
    return result;
  }

  protected void copySelf(LeverageResponseTO result) {
    super.copySelf(result);
    // References are copied, so the clone shares the list, error and request objects with this
    // one.
    result.leverageList = this.leverageList;
    result.leverageModifiable = this.leverageModifiable;
    result.error = this.error;
    result.request = this.request;
  }

  protected void diffImpl(DiffableObject deltaSource) {
    super.diffImpl(deltaSource);
    LeverageResponseTO delta = (LeverageResponseTO)deltaSource;
    error = (ErrorTO)Util.diff(error, delta.error);
    leverageList = (ListTO)Util.diff(leverageList, delta.leverageList);
    request = (LeverageRequestTO)Util.diff(request, delta.request);
  }

  public boolean equals(Object object) {
    if (!super.equals(object))
      return false;
    LeverageResponseTO that = (LeverageResponseTO)object;
    if (error != null ? !error.equals(that.error) : that.error != null)
      return false;
    if (leverageList != null ? !leverageList.equals(that.leverageList) : that.leverageList != null)
      return false;
    if (leverageModifiable != that.leverageModifiable)
      return false;
    if (request != null ? !request.equals(that.request) : that.request != null)
      return false;
    return true;
  }

  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (error != null ? error.hashCode() : 0);
    result = 31 * result + (leverageList != null ? leverageList.hashCode() : 0);
    // The boolean adds 1 or 0 to the 31-based fold; with a superclass hash h and the three object
    // hashes at 0, the result is 923521h+31 when true and 923521h when false.
    result = 31 * result + (leverageModifiable ? 1 : 0);
    result = 31 * result + (request != null ? request.hashCode() : 0);
    return result;
  }

  protected void patchImpl(DiffableObject deltaSource) {
    super.patchImpl(deltaSource);
    LeverageResponseTO delta = (LeverageResponseTO)deltaSource;
    error = (ErrorTO)Util.patch(error, delta.error);
    leverageList = (ListTO)Util.patch(leverageList, delta.leverageList);
    request = (LeverageRequestTO)Util.patch(request, delta.request);
  }

  public void readSelf(CustomInputStream in) throws IOException {
    int version = in.getProtocolVersion();
    if (version < 109)
      throw new InvalidObjectException(
        "Unable to serialize/deserialize this class for protocol version " + version);
    super.readSelf(in);
    error = (ErrorTO)in.readCustomSerializable();
    leverageList = (ListTO)in.readCustomSerializable();
    // A version 117 stream holds error, list and then request; from 118 on, the flag sits between
    // the list and the request.
    if (version >= 118)
      leverageModifiable = in.readBoolean();
    request = (LeverageRequestTO)in.readCustomSerializable();
  }

  public boolean setReadOnly() {
    // The nested error, list and request are frozen only when super.setReadOnly returns true, and
    // that same result is returned.
    if (super.setReadOnly()) {
      error.setReadOnly();
      leverageList.setReadOnly();
      request.setReadOnly();
      return true;
    }
    return false;
  }

  public String toString() {
    return "LeverageResponseTO{" +
      "error=" + error + ", " +
      "leverageList=" + leverageList + ", " +
      "leverageModifiable=" + leverageModifiable + ", " +
      "request=" + request + ", " +
      super.toString() +
      "}";
  }

  public void writeSelf(CustomOutputStream out) throws IOException {
    int version = out.getProtocolVersion();
    if (version < 109)
      throw new InvalidObjectException(
        "Unable to serialize/deserialize this class for protocol version " + version);
    super.writeSelf(out);
    // Same order as readSelf; the gate below must stay at the same version there, or the request
    // would be read starting from the flag's bytes.
    out.writeCustomSerializable(error);
    out.writeCustomSerializable(leverageList);
    if (version >= 118)
      out.writeBoolean(leverageModifiable);
    out.writeCustomSerializable(request);
  }
}

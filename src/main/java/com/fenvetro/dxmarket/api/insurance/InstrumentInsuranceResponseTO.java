package com.fenvetro.dxmarket.api.insurance;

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

/**
 * Response carrying the instrument insurance offers.
 */
public class InstrumentInsuranceResponseTO extends UpdateResponse implements CustomSerializable {
  /**
   * The {@link InstrumentInsuranceResponseTO} with default values.
   * The object is created once and cached.
   *
   * <p><b>WARNING:</b> unexperienced developers tend to create large number of nested
   * ListTO or DiffableObject instances where a single EMPTY instance could have been used
   * instead. In most cases it is actually better to use EMPTY values instead of creating
   * new instances, since the objects and smaller, take less memory, and saves significant
   * garbage collection overhead.
   *
   *
   * This {@link InstrumentInsuranceResponseTO} instance is read-only, thus
   * it should not be used as default value for non-final instance variables
   * that are not declared read-only via
   * {@link com.fenvetro.mobtr.api.DiffableObject#setReadOnly() DiffableObject.setReadOnly()} method.
   * In such cases, instead of using this instance directly, set the variable to
   * {@code InstrumentInsuranceResponseTO.EMPTY.change()} instead, which returns
   * new editable object that may be safely changed using set()-methods.
   */
  public static final InstrumentInsuranceResponseTO EMPTY = new InstrumentInsuranceResponseTO(); static { EMPTY.setReadOnly(); }

  /**
   * All three fields start as shared read-only EMPTY instances. setError and setInsuranceOfferList
   * map null back to EMPTY, so those setters never leave their fields null.
   */
  private InstrumentInsuranceRequestTO request = InstrumentInsuranceRequestTO.EMPTY;
  private ErrorTO error = ErrorTO.EMPTY;
  private ListTO insuranceOfferList = ListTO.EMPTY;

  /**
   * Stores the changeable form of the request inside this update message and returns it.
   */
  @Override
  public ChangeRequest changeRequest() {
    // Replaces the stored request with its editable form before returning it, so the caller's
    // edits end up inside this response.
    return request = (InstrumentInsuranceRequestTO) request.change();
  }

  /**
   * Returns request that is stored inside this update message.
   *
   * @return request that is stored inside this update message.
   */
  @Override
  public ChangeRequest getChangeRequest() {
    return request;
  }

  @Override
  public DiffableObject getEmptyInstance() {
    return EMPTY;
  }

  /**
   * Returns error that happened while a coresponding query was processed.
   *
   * @return error that happened while a coresponding query was processed.
   */
  public ErrorTO getError() {
    return error;
  }

  /**
   * Returns the insurance offer list.
   *
   * @return the insurance offer list.
   */
  public ListTO getInsuranceOfferList() {
    return insuranceOfferList;
  }

  /**
   * Sets error that happened while a coresponding query was processed.
   *
   * @param e new error that happened while a coresponding query was processed.
   */
  public void setError(ErrorTO e) {
    checkReadOnly();
    error = e == null ? ErrorTO.EMPTY : e;
  }

  /**
   * Sets the insurance offer list.
   *
   * @param l new insuranceOfferList
   */
  public void setInsuranceOfferList(ListTO l) {
    checkReadOnly();
    insuranceOfferList = l == null ? ListTO.EMPTY : l;
  }

  /**
   * Sets request that is stored inside this update message.
   *
   * @param r new request that is stored inside this update message.
   */
  public void setRequest(InstrumentInsuranceRequestTO r) {
    checkReadOnly();
    // Unlike the other setters, a null request is not replaced by EMPTY; it goes to checkIfNull
    // instead.
    checkIfNull(r);
    request = r;
  }

  @Override
  protected Object cloneInternal() {
    InstrumentInsuranceResponseTO cloned = new InstrumentInsuranceResponseTO();
    copySelf(cloned);
    return cloned;
  }

  protected void copySelf(InstrumentInsuranceResponseTO copy) {
    super.copySelf(copy);
    // Nested objects are shared with the clone, not copied. A change to a nested object that is
    // not read-only shows through both.
    copy.request = this.request;
    copy.error = this.error;
    copy.insuranceOfferList = this.insuranceOfferList;
  }

  @Override
  protected void diffImpl(DiffableObject base_) {
    super.diffImpl(base_);
    // The cast assumes base_ is the same class. Error, list and request are handled in the same
    // order here and in patchImpl, and both must cover the same fields.
    InstrumentInsuranceResponseTO diff_ = (InstrumentInsuranceResponseTO) base_;
    this.error = (ErrorTO) Util.diff(this.error, diff_.error);
    this.insuranceOfferList = (ListTO) Util.diff(this.insuranceOfferList, diff_.insuranceOfferList);
    this.request = (InstrumentInsuranceRequestTO) Util.diff(this.request, diff_.request);
  }

  @Override
  public boolean equals(Object obj) {
    if(!super.equals(obj)) return false;
    final InstrumentInsuranceResponseTO that = (InstrumentInsuranceResponseTO) obj;
    if(this.error != null ? !this.error.equals(that.error) : that.error != null) return false;
    if(this.insuranceOfferList != null ? !this.insuranceOfferList.equals(that.insuranceOfferList) : that.insuranceOfferList != null) return false;
    if(this.request != null ? !this.request.equals(that.request) : that.request != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = super.hashCode();
    hashCode = 31 * hashCode + (error != null ? error.hashCode() : 0);
    hashCode = 31 * hashCode + (insuranceOfferList != null ? insuranceOfferList.hashCode() : 0);
    hashCode = 31 * hashCode + (request != null ? request.hashCode() : 0);
    return hashCode;
  }

  @Override
  protected void patchImpl(DiffableObject diff_) {
    super.patchImpl(diff_);
    InstrumentInsuranceResponseTO other_ = (InstrumentInsuranceResponseTO) diff_;
    this.error = (ErrorTO) Util.patch(this.error, other_.error);
    this.insuranceOfferList = (ListTO) Util.patch(this.insuranceOfferList, other_.insuranceOfferList);
    this.request = (InstrumentInsuranceRequestTO) Util.patch(this.request, other_.request);
  }

  /**
   * Invoked by serialization mechanism to read this object (and it's descendants) from a specified protocol stream.
   *
   * @param in CustomInputStream to read data from.
   * @throws IOException in case of IO problem occurred..
   */
  @Override
  public void readSelf(CustomInputStream in) throws IOException {
    int version = in.getProtocolVersion();
    if(version < 110) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }
    if (version >= 110) {
      super.readSelf(in);
      // The order error, offer list, request must match writeSelf. The casts throw
      // ClassCastException if the stream carries another type in that slot.
      error = (com.fenvetro.dxmarket.api.ErrorTO) in.readCustomSerializable();
      insuranceOfferList = (com.fenvetro.mobtr.api.ListTO) in.readCustomSerializable();
      request = (InstrumentInsuranceRequestTO) in.readCustomSerializable();
    }
  }

  @Override
  public boolean setReadOnly() {
    // Nested objects are frozen only when the base call returns true; on false this returns at
    // once and leaves them untouched.
    if(super.setReadOnly()) {
      error.setReadOnly();
      insuranceOfferList.setReadOnly();
      request.setReadOnly();
      return true;
    }
    return false;
  }

  @Override
  public String toString() {
    return "InstrumentInsuranceResponseTO{" +
        "error=" + String.valueOf(error) + ", " +
        "insuranceOfferList=" + String.valueOf(insuranceOfferList) + ", " +
        "request=" + String.valueOf(request) + ", " +
        super.toString() +
        "}";
  }

  /**
   * Invoked by serialization mechanism to write this object (and it's descendants) to specified output stream.
   *
   * @param out CustomOutputStream to write data to.
   * @throws IOException in case of IO problem occurred..
   */
  @Override
  public void writeSelf(CustomOutputStream out) throws IOException {
    int version = out.getProtocolVersion();
    // Same 110 threshold as readSelf; reader and writer must agree on it.
    if(version < 110) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }
    if (version >= 110) {
      super.writeSelf(out);
      out.writeCustomSerializable(error);
      out.writeCustomSerializable(insuranceOfferList);
      out.writeCustomSerializable(request);
    }
  }
}

package com.fenvetro.dxmarket.api.insurance;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * The data object that represents
 * an insurance request.
 */
public class InstrumentInsuranceRequestTO extends ChangeRequest implements CustomSerializable {
  /**
   * The {@link InstrumentInsuranceRequestTO} with default values.
   * The object is created once and cached.
   *
   * <p><b>WARNING:</b> unexperienced developers tend to create large number of nested
   * ListTO or DiffableObject instances where a single EMPTY instance could have been used
   * instead. In most cases it is actually better to use EMPTY values instead of creating
   * new instances, since the objects and smaller, take less memory, and saves significant
   * garbage collection overhead.
   *
   *
   * This {@link InstrumentInsuranceRequestTO} instance is read-only, thus
   * it should not be used as default value for non-final instance variables
   * that are not declared read-only via
   * {@link com.fenvetro.mobtr.api.DiffableObject#setReadOnly() DiffableObject.setReadOnly()} method.
   * In such cases, instead of using this instance directly, set the variable to
   * {@code InstrumentInsuranceRequestTO.EMPTY.change()} instead, which returns
   * new editable object that may be safely changed using set()-methods.
   */
  public static final InstrumentInsuranceRequestTO EMPTY = new InstrumentInsuranceRequestTO(); static { EMPTY.setReadOnly(); }

  /**
   * Defaults to "", and setDummy maps null to "", so the setter never leaves it null.
   */
  private String dummy = "";

  /**
   * Returns dummy value.
   *
   * @return dummy value.
   */
  public String getDummy() {
    return dummy;
  }

  @Override
  public DiffableObject getEmptyInstance() {
    return EMPTY;
  }

  @Override
  public boolean isEmpty() {
    // An instance counts as empty when it equals EMPTY, that is, when dummy is "" and the base
    // state matches the default.
    return equals(EMPTY);
  }

  /**
   * Sets dummy value.
   *
   * @param dummy new dummy value.
   */
  public void setDummy(String dummy) {
    checkReadOnly();
    this.dummy = dummy == null ? "" : dummy;
  }

  @Override
  protected Object cloneInternal() {
    InstrumentInsuranceRequestTO cloned = new InstrumentInsuranceRequestTO();
    copySelf(cloned);
    return cloned;
  }

  protected void copySelf(InstrumentInsuranceRequestTO copy) {
    super.copySelf(copy);
    copy.dummy = this.dummy;
  }

  @Override
  protected void diffImpl(DiffableObject base_) {
    super.diffImpl(base_);
    // Assumes base_ is an InstrumentInsuranceRequestTO; any other type fails here with
    // ClassCastException.
    InstrumentInsuranceRequestTO diff_ = (InstrumentInsuranceRequestTO) base_;
    // diffImpl and patchImpl must handle the same fields, or a field would not survive a diff
    // followed by a patch.
    this.dummy = (String) Util.diff(this.dummy, diff_.dummy);
  }

  @Override
  public boolean equals(Object obj) {
    if(!super.equals(obj)) return false;
    final InstrumentInsuranceRequestTO that = (InstrumentInsuranceRequestTO) obj;
    if(this.dummy != null ? !this.dummy.equals(that.dummy) : that.dummy != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = super.hashCode();
    hashCode = 31 * hashCode + (dummy != null ? dummy.hashCode() : 0);
    return hashCode;
  }

  @Override
  protected void patchImpl(DiffableObject diff_) {
    super.patchImpl(diff_);
    InstrumentInsuranceRequestTO other_ = (InstrumentInsuranceRequestTO) diff_;
    this.dummy = (String) Util.patch(this.dummy, other_.dummy);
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
    // Versions below 110 are rejected, so the version test below is always true.
    if(version < 110) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }
    if (version >= 110) {
      super.readSelf(in);
      // Read after the base state, in the same order writeSelf uses.
      dummy = in.readString();
    }
  }

  @Override
  public String toString() {
    return "InstrumentInsuranceRequestTO{" +
        "dummy=" + String.valueOf(dummy) + ", " +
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
    if(version < 110) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }
    if (version >= 110) {
      super.writeSelf(out);
      out.writeString(dummy);
    }
  }
}

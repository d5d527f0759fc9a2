package com.fenvetro.dxmarket.api.insurance;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Insurance state of the position.
 */
public class InsuranceStateTO extends DiffableObject implements CustomSerializable {
  /**
   * The {@link InsuranceStateTO} with default values.
   * The object is created once and cached.
   *
   * <p><b>WARNING:</b> unexperienced developers tend to create large number of nested
   * ListTO or DiffableObject instances where a single EMPTY instance could have been used
   * instead. In most cases it is actually better to use EMPTY values instead of creating
   * new instances, since the objects and smaller, take less memory, and saves significant
   * garbage collection overhead.
   *
   *
   * This {@link InsuranceStateTO} instance is read-only, thus
   * it should not be used as default value for non-final instance variables
   * that are not declared read-only via
   * {@link com.fenvetro.mobtr.api.DiffableObject#setReadOnly() DiffableObject.setReadOnly()} method.
   * In such cases, instead of using this instance directly, set the variable to
   * {@code InsuranceStateTO.EMPTY.change()} instead, which returns
   * new editable object that may be safely changed using set()-methods.
   */
  public static final InsuranceStateTO EMPTY = new InsuranceStateTO(); static { EMPTY.setReadOnly(); }
  /**
   * Defaults to UNKNOWN, and setStatus maps null to UNKNOWN, so the setter never leaves it null.
   */
  private InsuranceStatusEnum status = InsuranceStatusEnum.UNKNOWN;
  private long fpl;
  private long timeToExpiration;

  @Override
  public DiffableObject getEmptyInstance() {
    return EMPTY;
  }

  /**
   * Returns fpl value.
   *
   * @return fpl.
   */
  public long getFpl() {
    return fpl;
  }

  /**
   * Returns status value.
   *
   * @return status value.
   */
  public InsuranceStatusEnum getStatus() {
    return status;
  }

  /**
   * Returns timeToExpiration value.
   *
   * @return timeToExpiration value.
   */
  public long getTimeToExpiration() {
    return timeToExpiration;
  }

  /**
   * Sets fpl value.
   *
   * @param fpl new fpl value.
   */
  public void setFpl(long fpl) {
    checkReadOnly();
    this.fpl = fpl;
  }

  /**
   * Sets status value.
   *
   * @param status new status value.
   */
  public void setStatus(InsuranceStatusEnum status) {
    checkReadOnly();
    this.status = status == null ? InsuranceStatusEnum.UNKNOWN : status;
  }

  /**
   * Sets timeToExpiration value.
   *
   * @param timeToExpiration new timeToExpiration value.
   */
  public void setTimeToExpiration(long timeToExpiration) {
    checkReadOnly();
    this.timeToExpiration = timeToExpiration;
  }

  @Override
  protected Object cloneInternal() {
    InsuranceStateTO cloned = new InsuranceStateTO();
    copySelf(cloned);
    return cloned;
  }

  protected void copySelf(InsuranceStateTO copy) {
    super.copySelf(copy);
    copy.status = this.status;
    copy.fpl = this.fpl;
    copy.timeToExpiration = this.timeToExpiration;
  }

  @Override
  protected void diffImpl(DiffableObject base_) {
    super.diffImpl(base_);
    // Assumes base_ is an InsuranceStateTO. Each field is replaced by its Util.diff against base_,
    // and patchImpl must treat the same fields.
    InsuranceStateTO diff_ = (InsuranceStateTO) base_;
    this.fpl = Util.diff(this.fpl, diff_.fpl);
    this.status = (com.fenvetro.dxmarket.api.insurance.InsuranceStatusEnum) Util.diff(this.status, diff_.status);
    this.timeToExpiration = Util.diff(this.timeToExpiration, diff_.timeToExpiration);
  }

  @Override
  public boolean equals(Object obj) {
    if(!super.equals(obj)) return false;
    final InsuranceStateTO that = (InsuranceStateTO) obj;
    if(this.fpl != that.fpl) return false;
    if(this.status != null ? !this.status.equals(that.status) : that.status != null) return false;
    if(this.timeToExpiration != that.timeToExpiration) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = super.hashCode();
    // The cast keeps only the low 32 bits of fpl; for example, 5 and 5 + 2^32 add the same amount
    // to the hash.
    hashCode = 31 * hashCode + (int) (fpl);
    hashCode = 31 * hashCode + (status != null ? status.hashCode() : 0);
    hashCode = 31 * hashCode + (int) (timeToExpiration);
    return hashCode;
  }

  @Override
  protected void patchImpl(DiffableObject diff_) {
    super.patchImpl(diff_);
    InsuranceStateTO other_ = (InsuranceStateTO) diff_;
    this.fpl = Util.patch(this.fpl, other_.fpl);
    this.status = (com.fenvetro.dxmarket.api.insurance.InsuranceStatusEnum) Util.patch(this.status, other_.status);
    this.timeToExpiration = Util.patch(this.timeToExpiration, other_.timeToExpiration);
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
    // This class needs protocol 112 or later, while the offer, request and response classes accept
    // 110. Older streams are refused before anything is read.
    if(version < 112) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }
    if (version >= 112) {
      super.readSelf(in);
      // The field order fpl, status, timeToExpiration must match writeSelf exactly.
      fpl = in.readCompactLong();
      // The status arrives as a nested serializable object; the cast fails with ClassCastException
      // if the stream carries another type there.
      status = (com.fenvetro.dxmarket.api.insurance.InsuranceStatusEnum) in.readCustomSerializable();
      timeToExpiration = in.readCompactLong();
    }
  }

  @Override
  public boolean setReadOnly() {
    // status is frozen along with this object only when the base call returns true.
    if(super.setReadOnly()) {
      status.setReadOnly();
      return true;
    }
    return false;
  }

  @Override
  public String toString() {
    return "InsuranceStateTO{" +
        "fpl=" + fpl + ", " +
        "status=" + String.valueOf(status) + ", " +
        "timeToExpiration=" + timeToExpiration + ", " +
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
    // Same 112 threshold as readSelf; both sides must agree on it.
    if(version < 112) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }
    if (version >= 112) {
      super.writeSelf(out);
      out.writeCompactLong(fpl);
      out.writeCustomSerializable(status);
      out.writeCompactLong(timeToExpiration);
    }
  }
}

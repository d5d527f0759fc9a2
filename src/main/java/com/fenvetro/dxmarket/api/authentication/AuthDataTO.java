package com.fenvetro.dxmarket.api.authentication;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.KeyValuesTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Outcome details of an authentication: an error message, a structured error and a set of
 * permissions.
 */
public class AuthDataTO extends DiffableObject implements CustomSerializable {

  public static final AuthDataTO EMPTY = new AuthDataTO();

  /**
   * The plain message is kept next to errorTO because streams below version 70 carry only this
   * string.
   */
  private String error = "";
  private ErrorTO errorTO = ErrorTO.EMPTY;
  private KeyValuesTO permissions = KeyValuesTO.EMPTY;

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
   * Returns the structured errorTO, not the plain string field.
   */
  public ErrorTO getError() {
    return errorTO;
  }

  public KeyValuesTO getPermissions() {
    return permissions;
  }

  /**
   * Keeps both representations in step: the string field receives the ErrorTO's message. A null
   * ErrorTO is rejected.
   */
  public void setError(ErrorTO errorTO) {
    checkReadOnly();
    checkIfNull(errorTO);
    this.error = errorTO.getMessage();
    this.errorTO = errorTO;
  }

  /**
   * Permissions must be non-null. Pass KeyValuesTO.EMPTY to clear them.
   */
  public void setPermissions(KeyValuesTO permissions) {
    checkReadOnly();
    checkIfNull(permissions);
    this.permissions = permissions;
  }

  @Override
  protected Object cloneInternal() {
    AuthDataTO c = new AuthDataTO();
    copySelf(c);
    return c;
  }

  /**
   * Method for copying all data fields to clone object. To extend this class you have to call method
   * "copySelf" in all succeeding classes to create full clone of your object.
   *
   * @param clone clone AuthDataTO where all data fields should be copied
   */
  protected void copySelf(AuthDataTO clone) {
    super.copySelf(clone);
    clone.error = error;
    clone.errorTO = errorTO;
    clone.permissions = permissions;
  }

  /**
   * Calculates differences between this model object and previous model object. The
   * differences will be stored in this model object. Fields of previous model object should
   * not be modified directly, use setters instead.
   *
   * @param previous previous version of model object
   */
  @Override
  protected void diffImpl(DiffableObject previous) {
    super.diffImpl(previous);
    AuthDataTO p = (AuthDataTO) previous;
    error = (String) Util.diff(error, p.error);
    errorTO = (ErrorTO) Util.diff(errorTO, p.errorTO);
    permissions = (KeyValuesTO) Util.diff(permissions, p.permissions);
  }

  /**
   * Checks for equality all data fields in this model object and other model object.
   *
   * @param o other object to compare
   * @return {@code true} if all fields are equal, {@code false} if at least one field is different
   */
  @Override
  public boolean equals(Object o) {
    if (!super.equals(o))
      return false;
    AuthDataTO that = (AuthDataTO) o;
    return (this.error != null ? this.error.equals(that.error) : that.error == null) &&
        (this.errorTO != null ? this.errorTO.equals(that.errorTO) : that.errorTO == null) &&
        (this.permissions != null ? this.permissions.equals(that.permissions) : that.permissions == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = result * 31 + (error != null ? error.hashCode() : 0);
    result = result * 31 + (errorTO != null ? errorTO.hashCode() : 0);
    result = result * 31 + (permissions != null ? permissions.hashCode() : 0);
    return result;
  }

  /**
   * Accumulates differences into this model object. The
   * differences will be stored in this model object. Fields of source model object should
   * not be modified directly, use setters instead.
   *
   * @param diff model object with differences
   */
  @Override
  protected void patchImpl(DiffableObject diff) {
    super.patchImpl(diff);
    AuthDataTO d = (AuthDataTO) diff;
    error = (String) Util.patch(error, d.error);
    errorTO = (ErrorTO) Util.patch(errorTO, d.errorTO);
    permissions = (KeyValuesTO) Util.patch(permissions, d.permissions);
  }

  /**
   * Method for reading all data fields in this model object. To extend this class you have to call method
   * "readSelf" in all succeeding classes to read all data fields.
   *
   * @param in stream for reading data
   */
  public void readSelf(CustomInputStream in) throws IOException {
    int ver = in.getProtocolVersion();
    if (ver < 31)
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
    super.readSelf(in);
    // Wire order is error string, then errorTO (version 70 and up), then permissions (version 38
    // and up). Fields skipped for older versions keep their current values. writeSelf must follow
    // the same order and gates.
    error = in.readString();
    if (ver >= 70) {
      errorTO = (ErrorTO) in.readCustomSerializable();
    }
    if (ver >= 38) permissions = (KeyValuesTO) in.readCustomSerializable();
  }

  /**
   * Marks model object and its nested model objects as read only.
   *
   * @return <tt>true</tt> if object was marked as read-only by this method or <tt>false</tt>
   * if object was already read-only.
   */
  public boolean setReadOnly() {
    if (super.setReadOnly()) {
      // Freezes the nested objects, so none of them can change while this object is read-only. The
      // error string needs no freezing.
      errorTO.setReadOnly();
      permissions.setReadOnly();
      return true;
    }
    return false;
  }

  /**
   * String representation of model object can be useful for debugging purposes.
   *
   * @return human readable string
   */
  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("AuthDataTO").append("{");
    sb.append("error=").append(error).append(", ");
    sb.append("errorTO=").append(errorTO).append(", ");
    sb.append("permissions=").append(permissions).append(", ");
    sb.append(super.toString());
    sb.append("}");
    return sb.toString();
  }

  /**
   * Method for writing all data fields in this model object. To extend this class you have to call method
   * "writeSelf" in all succeeding classes to write all data fields.
   *
   * @param out stream for writing data
   */
  public void writeSelf(CustomOutputStream out) throws IOException {
    int ver = out.getProtocolVersion();
    if (ver < 31)
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
    super.writeSelf(out);
    out.writeString(error);
    if (ver >= 70) {
      out.writeCustomSerializable(errorTO);
    }
    if (ver >= 38) out.writeCustomSerializable(permissions);
  }

}

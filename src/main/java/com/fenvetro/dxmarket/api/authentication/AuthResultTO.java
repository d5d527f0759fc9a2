package com.fenvetro.dxmarket.api.authentication;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Result of processing an AuthActionTO: a success flag and the accompanying data. Build it with
 * getSuccess or getFail.
 */
public class AuthResultTO extends DiffableObject implements CustomSerializable {

  public static final AuthResultTO EMPTY = new AuthResultTO();

  private AuthDataTO data = AuthDataTO.EMPTY;
  private boolean successful;

  static {
    // Mark EMPTY model object as immutable.
    EMPTY.setReadOnly();
  }

  /**
   * Builds a failed result; successful keeps its default false. The result is not read-only and
   * stores data as given.
   */
  public static AuthResultTO getFail(AuthDataTO data) {
    AuthResultTO authResultTO = new AuthResultTO();
    authResultTO.data = data;
    return authResultTO;
  }

  /**
   * Builds a successful result around the given data. The result is not read-only.
   */
  public static AuthResultTO getSuccess(AuthDataTO data) {
    AuthResultTO authResultTO = new AuthResultTO();
    authResultTO.successful = true;
    authResultTO.data = data;
    return authResultTO;
  }

  public AuthDataTO getData() {
    return data;
  }

  /**
   * @see DiffableObject#getEmptyInstance()
   */
  public DiffableObject getEmptyInstance() {
    return EMPTY;
  }

  /**
   * @return {@code true} if successful, otherwise {@code false}
   */
  public boolean isSuccessful() {
    return successful;
  }

  @Override
  protected Object cloneInternal() {
    AuthResultTO c = new AuthResultTO();
    copySelf(c);
    return c;
  }

  /**
   * Method for copying all data fields to clone object. To extend this class you have to call method
   * "copySelf" in all succeeding classes to create full clone of your object.
   *
   * @param clone clone AuthResultTO where all data fields should be copied
   */
  protected void copySelf(AuthResultTO clone) {
    super.copySelf(clone);
    clone.successful = successful;
    clone.data = data;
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
    AuthResultTO p = (AuthResultTO) previous;
    // Only data takes part in diffing; successful keeps this object's own value.
    data = (AuthDataTO) Util.diff(data, p.data);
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
    AuthResultTO that = (AuthResultTO) o;
    return (this.data != null ? this.data.equals(that.data) : that.data == null) &&
        this.successful == that.successful;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = result * 31 + (data != null ? data.hashCode() : 0);
    result = result * 31 + (successful ? 1 : 0);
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
    AuthResultTO d = (AuthResultTO) diff;
    // Only data is accumulated; successful is left unchanged by patching.
    data = (AuthDataTO) Util.patch(data, d.data);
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
    // Wire order is data, then the success flag, matching writeSelf.
    data = (AuthDataTO) in.readCustomSerializable();
    successful = in.readBoolean();
  }

  /**
   * Marks model object and its nested model objects as read only.
   *
   * @return <tt>true</tt> if object was marked as read-only by this method or <tt>false</tt>
   * if object was already read-only.
   */
  public boolean setReadOnly() {
    if (super.setReadOnly()) {
      // Freezing cascades into data, so a frozen result cannot have its nested AuthDataTO changed.
      data.setReadOnly();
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
    sb.append("AuthResultTO").append("{");
    sb.append("data=").append(data).append(", ");
    sb.append("successful=").append(successful).append(", ");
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
    out.writeCustomSerializable(data);
    out.writeBoolean(successful);
  }

}

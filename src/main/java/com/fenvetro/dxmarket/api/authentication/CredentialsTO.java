package com.fenvetro.dxmarket.api.authentication;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Login and password pair carried by a login AuthActionTO.
 */
public class CredentialsTO extends DiffableObject implements CustomSerializable {

  public static final CredentialsTO EMPTY = new CredentialsTO();

  /**
   * Defaults are empty strings. The setters reject null, so these fields stay non-null unless set
   * by readSelf or patching.
   */
  private String login = "";
  private String password = "";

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

  public String getLogin() {
    return login;
  }

  public String getPassword() {
    return password;
  }

  /**
   * Compares by equals, not identity. A fresh instance, or one with both fields set to "", counts
   * as empty.
   */
  public boolean isEmpty() {
    return this.equals(EMPTY);
  }

  /**
   * Null is rejected rather than mapped to "". The same rule applies to setPassword.
   */
  public void setLogin(String login) {
    checkReadOnly();
    checkIfNull(login);
    this.login = login;
  }

  public void setPassword(String password) {
    checkReadOnly();
    checkIfNull(password);
    this.password = password;
  }

  @Override
  protected Object cloneInternal() {
    CredentialsTO c = new CredentialsTO();
    copySelf(c);
    return c;
  }

  /**
   * Method for copying all data fields to clone object. To extend this class you have to call method
   * "copySelf" in all succeeding classes to create full clone of your object.
   *
   * @param clone clone CredentialsTO where all data fields should be copied
   */
  protected void copySelf(CredentialsTO clone) {
    // Strings are immutable, so copying the references gives an independent clone.
    super.copySelf(clone);
    clone.login = login;
    clone.password = password;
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
    CredentialsTO p = (CredentialsTO) previous;
    login = (String) Util.diff(login, p.login);
    password = (String) Util.diff(password, p.password);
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
    CredentialsTO that = (CredentialsTO) o;
    return (this.login != null ? this.login.equals(that.login) : that.login == null) &&
        (this.password != null ? this.password.equals(that.password) : that.password == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = result * 31 + (login != null ? login.hashCode() : 0);
    result = result * 31 + (password != null ? password.hashCode() : 0);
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
    CredentialsTO d = (CredentialsTO) diff;
    login = (String) Util.patch(login, d.login);
    password = (String) Util.patch(password, d.password);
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
    // Wire order is login, then password. writeSelf must write them in the same order.
    login = in.readString();
    password = in.readString();
  }

  /**
   * String representation of model object can be useful for debugging purposes.
   *
   * @return human readable string
   */
  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("CredentialsTO").append("{");
    sb.append("login=").append(login).append(", ");
    sb.append("password=").append(password == null ? "null" : "****").append(", ");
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
    out.writeString(login);
    out.writeString(password);
  }

}

package com.fenvetro.dxmarket.api.authentication;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Authentication request: a login carrying credentials or a logout, chosen by state and dispatched
 * through visitBy or visitWithResultBy. Optional push settings travel with it.
 */
public class AuthActionTO extends DiffableObject implements CustomSerializable {

  /**
   * State codes go on the wire as compact ints. The default 0, which EMPTY keeps, matches neither
   * code, so visiting an unset action throws.
   */
  private static final int ACTION_LOGIN = 1;
  private static final int ACTION_LOGOUT = 2;

  public static final AuthActionTO EMPTY = new AuthActionTO();

  private CredentialsTO credentials = CredentialsTO.EMPTY;
  private PushAppTO pushApp = PushAppTO.EMPTY;
  private int state;

  static {
    // Mark EMPTY model object as immutable.
    EMPTY.setReadOnly();
  }

  public CredentialsTO getCredentials() {
    return credentials;
  }

  /**
   * @see DiffableObject#getEmptyInstance()
   */
  public DiffableObject getEmptyInstance() {
    return EMPTY;
  }

  public PushAppTO getPushApp() {
    return pushApp;
  }

  public int getState() {
    return state;
  }

  /**
   * Switches the action to login. Credentials must be non-null and this object must not be
   * read-only.
   */
  public void setLogin(CredentialsTO credentials) {
    checkReadOnly();
    checkIfNull(credentials);
    state = ACTION_LOGIN;
    this.credentials = credentials;
  }

  /**
   * After setting the logout state the object freezes itself, so every later setter call on it
   * fails in checkReadOnly.
   */
  public void setLogout() {
    checkReadOnly();
    checkIfNull(credentials);
    state = ACTION_LOGOUT;
    setReadOnly();
  }

  public void setPushApp(PushAppTO pushApp) {
    checkReadOnly();
    // A null argument is replaced by the shared EMPTY instance, so setReadOnly and writeSelf never
    // see a null pushApp.
    this.pushApp = pushApp == null ? PushAppTO.EMPTY : pushApp;
  }

  public void setState(int state) {
    checkReadOnly();
    this.state = state;
  }

  public AuthResultTO visitBy(AuthActionVisitor authActionVisitor) {
    // Only codes 1 and 2 dispatch. Any other value, including 0 from a fresh or EMPTY action or an
    // arbitrary value from setState, throws IllegalStateException.
    switch (state) {
    case ACTION_LOGIN:
      return authActionVisitor.processLogin(credentials);
    case ACTION_LOGOUT:
      return authActionVisitor.processLogout();
    default:
      throw new IllegalStateException("AuthActionTO.visit() error: invalid or EMPTY AuthActionTO");
    }
  }

  public void visitWithResultBy(AuthActionVisitor authActionVisitor, AuthResultTO authResultTO) {
    switch (state) {
    case ACTION_LOGIN:
      authActionVisitor.processLoginWithResult(credentials, authResultTO);
      break;
    case ACTION_LOGOUT:
      authActionVisitor.processLogoutWithResult(authResultTO);
      break;
    default:
      throw new IllegalStateException("AuthActionTO.visit() error: invalid or EMPTY AuthActionTO");
    }
  }

  @Override
  protected Object cloneInternal() {
    AuthActionTO c = new AuthActionTO();
    copySelf(c);
    return c;
  }

  /**
   * Method for copying all data fields to clone object. To extend this class you have to call method
   * "copySelf" in all succeeding classes to create full clone of your object.
   *
   * @param clone clone AuthActionTO where all data fields should be copied
   */
  protected void copySelf(AuthActionTO clone) {
    super.copySelf(clone);
    // Shallow copy: the clone shares the credentials and pushApp instances with this object.
    clone.state = state;
    clone.credentials = credentials;
    clone.pushApp = pushApp;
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
    AuthActionTO p = (AuthActionTO) previous;
    credentials = (CredentialsTO) Util.diff(credentials, p.credentials);
    pushApp = (PushAppTO) Util.diff(pushApp, p.pushApp);
    state = Util.diff(state, p.state);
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
    AuthActionTO that = (AuthActionTO) o;
    return (this.credentials != null ? this.credentials.equals(that.credentials) : that.credentials == null) &&
        (this.pushApp != null ? this.pushApp.equals(that.pushApp) : that.pushApp == null) &&
        this.state == that.state;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = result * 31 + (credentials != null ? credentials.hashCode() : 0);
    result = result * 31 + (pushApp != null ? pushApp.hashCode() : 0);
    result = result * 31 + state;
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
    AuthActionTO d = (AuthActionTO) diff;
    credentials = (CredentialsTO) Util.patch(credentials, d.credentials);
    pushApp = (PushAppTO) Util.patch(pushApp, d.pushApp);
    state = Util.patch(state, d.state);
  }

  /**
   * Method for reading all data fields in this model object. To extend this class you have to call method
   * "readSelf" in all succeeding classes to read all data fields.
   *
   * @param in stream for reading data
   */
  public void readSelf(CustomInputStream in) throws IOException {
    int ver = in.getProtocolVersion();
    // Protocol versions below 31 are rejected; writeSelf does the same, so both sides fail alike.
    if (ver < 31)
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
    super.readSelf(in);
    credentials = (CredentialsTO) in.readCustomSerializable();
    // Wire order is credentials, then pushApp (version 117 and up only), then state. This must
    // match writeSelf exactly. Below 117 pushApp is not read and keeps its current value.
    if (ver >= 117) pushApp = (PushAppTO) in.readCustomSerializable();
    state = in.readCompactInt();
  }

  /**
   * Marks model object and its nested model objects as read only.
   *
   * @return <tt>true</tt> if object was marked as read-only by this method or <tt>false</tt>
   * if object was already read-only.
   */
  public boolean setReadOnly() {
    // Nested objects are frozen only on the first transition to read-only; later calls return
    // false without touching them.
    if (super.setReadOnly()) {
      credentials.setReadOnly();
      pushApp.setReadOnly();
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
    sb.append("AuthActionTO").append("{");
    sb.append("credentials=").append(credentials).append(", ");
    sb.append("pushApp=").append(pushApp).append(", ");
    sb.append("state=").append(state).append(", ");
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
    out.writeCustomSerializable(credentials);
    // Same version gate as readSelf; pushApp is only written at 117 and up because PushAppTO
    // itself rejects older versions.
    if (ver >= 117) out.writeCustomSerializable(pushApp);
    out.writeCompactInt(state);
  }

}

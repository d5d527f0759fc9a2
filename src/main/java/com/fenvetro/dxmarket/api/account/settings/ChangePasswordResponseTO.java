/*
 * Holds the result of a password change on top of the UpdateResponse state: an error, a new app
 * token, a list of password validation details and the password request it answers. Fields start
 * at shared EMPTY values or an empty string, and the setters for error, token and details call
 * checkReadOnly and then map null back to those defaults. Cloning, diffing, patching, equality and
 * hashing each run the superclass step first and then handle the four fields. readSelf and
 * writeSelf walk the fields in one fixed order and must stay in step, since the token travels only
 * from protocol version 118 and the details list only from 135.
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

public class ChangePasswordResponseTO extends UpdateResponse
  implements CustomSerializable
{
// -------------------------- PUBLIC STATIC FIELDS --------------------------

  public static final ChangePasswordResponseTO EMPTY = new ChangePasswordResponseTO();

// --------------------------- STATIC INITIALIZERS ---------------------------

  static {
    // Freezes the shared default at class load; getEmptyInstance hands out this same object, so a
    // response that needs filling in must be a new instance.
    EMPTY.setReadOnly();
  }

// --------------------------- PRIVATE FIELDS ---------------------------

  private ChangePasswordRequestTO request = ChangePasswordRequestTO.EMPTY;
  private ErrorTO error = ErrorTO.EMPTY;
  private ListTO passwordValidationDetails = ListTO.EMPTY;
  private String newAppToken = "";

// --------------------------- PUBLIC CONSTRUCTORS ---------------------------

  public ChangePasswordResponseTO() {
  }

// --------------------- GETTER / SETTER METHODS ---------------------

  public ChangeRequest changeRequest() {
    // Replaces the stored request with whatever request.change() returns, cast back to
    // ChangePasswordRequestTO, so getChangeRequest afterwards returns that same object.
    return request = (ChangePasswordRequestTO)request.change();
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

  public String getNewAppToken() {
    return newAppToken;
  }

  public ListTO getPasswordValidationDetails() {
    return passwordValidationDetails;
  }

  public void setError(ErrorTO error) {
    checkReadOnly();
    this.error = error == null ? ErrorTO.EMPTY : error;
  }

  public void setNewAppToken(String newAppToken) {
    checkReadOnly();
    this.newAppToken = newAppToken == null ? "" : newAppToken;
  }

  public void setPasswordValidationDetails(ListTO passwordValidationDetails) {
    checkReadOnly();
    this.passwordValidationDetails =
            passwordValidationDetails == null ? ListTO.EMPTY : passwordValidationDetails;
  }

  public void setRequest(ChangePasswordRequestTO request) {
    checkReadOnly();
    // Unlike the other setters, null is not swapped for an EMPTY default here; the argument goes
    // to checkIfNull before it is stored.
    checkIfNull(request);
    this.request = request;
  }

// ------------------------ OVERRIDING METHODS ------------------------

  protected Object cloneInternal() {
    ChangePasswordResponseTO result = new ChangePasswordResponseTO();
    copySelf(result);
    return result;
  }

  protected void copySelf(ChangePasswordResponseTO result) {
    super.copySelf(result);
    // Values are assigned by reference, so the copy and the original share the same ErrorTO,
    // ListTO and request objects.
    result.request = this.request;
    result.error = this.error;
    result.passwordValidationDetails = this.passwordValidationDetails;
    result.newAppToken = this.newAppToken;
  }

  protected void diffImpl(DiffableObject deltaSource) {
    super.diffImpl(deltaSource);
    ChangePasswordResponseTO delta = (ChangePasswordResponseTO)deltaSource;
    // Each field is replaced by Util.diff of its current value and the delta's value, and the
    // casts narrow the result back to each field's type.
    error = (ErrorTO)Util.diff(error, delta.error);
    newAppToken = (String)Util.diff(newAppToken, delta.newAppToken);
    passwordValidationDetails = (ListTO)Util.diff(passwordValidationDetails, delta.passwordValidationDetails);
    request = (ChangePasswordRequestTO)Util.diff(request, delta.request);
  }

  public boolean equals(Object object) {
    if (!super.equals(object))
      return false;
    // The cast is reached only after super.equals returned true; every field compared below is
    // also mixed into hashCode, which keeps the two consistent.
    ChangePasswordResponseTO that = (ChangePasswordResponseTO)object;
    if (error != null ? !error.equals(that.error) : that.error != null)
      return false;
    if (newAppToken != null ? !newAppToken.equals(that.newAppToken) : that.newAppToken != null)
      return false;
    if (passwordValidationDetails != null ? !passwordValidationDetails.equals(that.passwordValidationDetails) : that.passwordValidationDetails != null)
      return false;
    if (request != null ? !request.equals(that.request) : that.request != null)
      return false;
    return true;
  }

  public int hashCode() {
    // A 31-multiplier fold: from the superclass hash h the result is
    // ((((h*31+e)*31+t)*31+d)*31+r), with each null field counting as 0 and int overflow wrapping
    // silently.
    int result = super.hashCode();
    result = 31 * result + (error != null ? error.hashCode() : 0);
    result = 31 * result + (newAppToken != null ? newAppToken.hashCode() : 0);
    result = 31 * result + (passwordValidationDetails != null ? passwordValidationDetails.hashCode() : 0);
    result = 31 * result + (request != null ? request.hashCode() : 0);
    return result;
  }

  protected void patchImpl(DiffableObject deltaSource) {
    super.patchImpl(deltaSource);
    ChangePasswordResponseTO delta = (ChangePasswordResponseTO)deltaSource;
    error = (ErrorTO)Util.patch(error, delta.error);
    newAppToken = (String)Util.patch(newAppToken, delta.newAppToken);
    passwordValidationDetails = (ListTO)Util.patch(passwordValidationDetails, delta.passwordValidationDetails);
    request = (ChangePasswordRequestTO)Util.patch(request, delta.request);
  }

  public void readSelf(CustomInputStream in) throws IOException {
    int version = in.getProtocolVersion();
    // Streams older than protocol version 109 are refused with InvalidObjectException before the
    // superclass reads anything.
    if (version < 109)
      throw new InvalidObjectException(
        "Unable to serialize/deserialize this class for protocol version " + version);
    super.readSelf(in);
    error = (ErrorTO)in.readCustomSerializable();
    // For example, a version 117 stream carries only error and then request, so on a new instance
    // newAppToken stays empty and passwordValidationDetails stays ListTO.EMPTY; at 120 the token
    // is read as well, and from 135 the details list too.
    if (version >= 118)
      newAppToken = in.readString();
    if (version >= 135)
      passwordValidationDetails = (ListTO)in.readCustomSerializable();
    request = (ChangePasswordRequestTO)in.readCustomSerializable();
  }

  public boolean setReadOnly() {
    // The nested error, details list and request are frozen only when super.setReadOnly returns
    // true, and that same result is passed back to the caller.
    if (super.setReadOnly()) {
      error.setReadOnly();
      passwordValidationDetails.setReadOnly();
      request.setReadOnly();
      return true;
    }
    return false;
  }

  public String toString() {
    return "ChangePasswordResponseTO{" +
      "error=" + error + ", " +
      "newAppToken=" + newAppToken + ", " +
      "passwordValidationDetails=" + passwordValidationDetails + ", " +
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
    // Write order and version gates must match readSelf exactly: error, then the token from 118,
    // then the details from 135, then the request.
    out.writeCustomSerializable(error);
    if (version >= 118)
      out.writeString(newAppToken);
    if (version >= 135)
      out.writeCustomSerializable(passwordValidationDetails);
    out.writeCustomSerializable(request);
  }
}

/*
 * Holds the reply to a sign-up currency request: an error value, a list of currencies and the
 * request being answered, each starting as its type's shared EMPTY instance. The setters for error
 * and list check that the response is writable and reject null. changeRequest replaces the held
 * request with the result of its change() call. Clone, diff, patch, equality, hashing,
 * serialization and string output all handle the parent first and then errorTO, request and the
 * list, in that order. Freezing the response also freezes the three values it holds, and
 * serialization rejects protocol versions below 107.
 */
package com.fenvetro.dxmobile.markets.api.sm;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

/**
 * Response as a list of sign up currencies
 */
public class SignUpCurrencyResponseTO extends UpdateResponse implements com.fenvetro.mobtr.api.CustomSerializable {

	/**
	 * These defaults point at shared frozen EMPTY instances, so a new response holds no nulls and
	 * shares those objects until a setter, readSelf or patchImpl replaces them.
	 */
	private ErrorTO errorTO= ErrorTO.EMPTY;
	private ListTO signUpCurrenciesList= ListTO.EMPTY;
	private SignUpCurrencyRequestTO request = SignUpCurrencyRequestTO.EMPTY;

	public ErrorTO getError() {
		return errorTO;
	}

	public ListTO getSignUpCurrenciesList() {
		return signUpCurrenciesList;
	}

	// EMPTY

	public static final SignUpCurrencyResponseTO EMPTY = new SignUpCurrencyResponseTO();
	static {
		EMPTY.setReadOnly();
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	// Setters

	public void setError(ErrorTO value) {
		checkReadOnly();
		checkIfNull(value);
		this.errorTO = value;
	}

	public void setSignUpCurrenciesList(ListTO value) {
		checkReadOnly();
		checkIfNull(value);
		this.signUpCurrenciesList = value;
	}

	// ChangeRequest methods

	public ChangeRequest changeRequest() {
		// The response must still be writable. The held request is replaced by whatever change()
		// returns, so later getChangeRequest calls return that same object.
		checkReadOnly();
		return request = (SignUpCurrencyRequestTO)request.change();
	}
	public ChangeRequest getChangeRequest() {
		return request;
	}

	public void setRequest(SignUpCurrencyRequestTO request) {
		this.request = request;
	}

	// Diffable implementation

	protected Object cloneInternal() {
		SignUpCurrencyResponseTO clone = new SignUpCurrencyResponseTO();
		copySelf(clone);
		return clone;
	}

	/**
	 * The copy is shallow: the clone holds the same error, request and list objects as this
	 * response.
	 */
	protected void copySelf(SignUpCurrencyResponseTO copy) {
		super.copySelf(copy);
		copy.errorTO = errorTO;
		copy.request = request;
		copy.signUpCurrenciesList = signUpCurrenciesList;
	}

	protected void diffImpl(DiffableObject base) {
		super.diffImpl(base);
		SignUpCurrencyResponseTO b = (SignUpCurrencyResponseTO)base;
		errorTO = (ErrorTO)Util.diff(errorTO, b.errorTO);
		request = (SignUpCurrencyRequestTO)Util.diff(request, b.request);
		signUpCurrenciesList = (ListTO)Util.diff(signUpCurrenciesList, b.signUpCurrenciesList);
	}

	public boolean equals(Object base) {
		if (!super.equals(base))
			return false;
		SignUpCurrencyResponseTO b = (SignUpCurrencyResponseTO)base;
		if (errorTO != null ? !errorTO.equals(b.errorTO) : b.errorTO != null) {
			return false;
		}
		if (request != null ? !request.equals(b.request) : b.request != null) {
			return false;
		}
		if (signUpCurrenciesList != null ? !signUpCurrenciesList.equals(b.signUpCurrenciesList) : b.signUpCurrenciesList != null) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		int hash = super.hashCode();
		hash = 31 * hash + (errorTO != null ? errorTO.hashCode() : 0);
		hash = 31 * hash + (request != null ? request.hashCode() : 0);
		hash = 31 * hash + (signUpCurrenciesList != null ? signUpCurrenciesList.hashCode() : 0);
		return hash;
	}

	protected void patchImpl(DiffableObject base) {
		super.patchImpl(base);
		SignUpCurrencyResponseTO b = (SignUpCurrencyResponseTO)base;
		errorTO = (ErrorTO)Util.patch(errorTO, b.errorTO);
		request = (SignUpCurrencyRequestTO)Util.patch(request, b.request);
		signUpCurrenciesList = (ListTO)Util.patch(signUpCurrenciesList, b.signUpCurrenciesList);
	}

	public void readSelf(CustomInputStream in) throws java.io.IOException {
		int protocolVersion = in.getProtocolVersion();
		if (protocolVersion >= 107) {
			super.readSelf(in);
			// Values are read in the order writeSelf writes them: error, request, list. If only
			// one side changed, each value would be cast to the type of a different field.
			errorTO = (ErrorTO)in.readCustomSerializable();
			request = (SignUpCurrencyRequestTO)in.readCustomSerializable();
			signUpCurrenciesList = (ListTO)in.readCustomSerializable();
		} else throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
	}

	public boolean setReadOnly() {
		// When the parent reports false, the method returns false and leaves the fields alone.
		// Otherwise it freezes the error, the request and the list along with the response.
		if (!super.setReadOnly()) return false;
		errorTO.setReadOnly();
		request.setReadOnly();
		signUpCurrenciesList.setReadOnly();
		return true;
	}

	public String toString() {
		return "SignUpCurrencyResponseTO{" +
			"errorTO=" + errorTO +
			", " + "request=" + request +
			", " + "signUpCurrenciesList=" + signUpCurrenciesList +
			", " + super.toString() +
			"}";
	}

	public void writeSelf(CustomOutputStream out) throws java.io.IOException {
		int protocolVersion = out.getProtocolVersion();
		if (protocolVersion >= 107) {
			super.writeSelf(out);
			out.writeCustomSerializable(errorTO);
			out.writeCustomSerializable(request);
			out.writeCustomSerializable(signUpCurrenciesList);
		} else throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
	}
}

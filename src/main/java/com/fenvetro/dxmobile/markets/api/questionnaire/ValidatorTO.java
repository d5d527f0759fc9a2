/*
 * Holds one validation rule, made of an error and a validator type, and runs it through the
 * DiffableObject machinery for copying, diffing, patching, equality and binary serialization.
 * Setters replace null with the shared ErrorTO.EMPTY or ValidatorTypeEnum.UNKNOWN, so neither
 * setter leaves a field null for setReadOnly or equals to trip over. Serialization handles the
 * superclass state first, then errorTO, then validatorType. Both directions refuse protocol
 * versions below 131.
 */
package com.fenvetro.dxmobile.markets.api.questionnaire;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ValidatorTO extends DiffableObject implements CustomSerializable {
	/**
	 * Shared default instance, locked once in the static block below. Every setter calls
	 * checkReadOnly before it assigns anything.
	 */
	public static final ValidatorTO EMPTY = new ValidatorTO();
	static {
		EMPTY.setReadOnly();
	}

	// ------------------------- Fields -------------------------

	private ErrorTO errorTO = ErrorTO.EMPTY;
	private ValidatorTypeEnum validatorType = ValidatorTypeEnum.UNKNOWN;

	// ------------------------- Public Methods -------------------------

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public ErrorTO getErrorTO() {
		return errorTO;
	}

	public ValidatorTypeEnum getValidatorType() {
		return validatorType;
	}

	public boolean isEmpty() {
		// Compares field by field against EMPTY rather than by identity. A fresh instance whose
		// fields were never changed by a setter matches, as long as the superclass equality also
		// agrees.
		return equals(EMPTY);
	}

	public void setErrorTO(ErrorTO errorTO) {
		checkReadOnly();
		this.errorTO = errorTO != null ? errorTO : ErrorTO.EMPTY;
	}

	public void setValidatorType(ValidatorTypeEnum validatorType) {
		checkReadOnly();
		this.validatorType = validatorType != null ? validatorType : ValidatorTypeEnum.UNKNOWN;
	}

	// ------------------------- java.lang.Object-like methods generation -------------------------

	protected Object cloneInternal() {
		// The clone starts from the no-arg constructor's defaults, and copySelf then overwrites
		// them with this object's values.
		ValidatorTO clone = new ValidatorTO();
		copySelf(clone);
		return clone;
	}

	protected void copySelf(ValidatorTO to) {
		super.copySelf(to);
		// Copies references, so the clone and the original share the same ErrorTO and enum objects
		// rather than holding separate copies.
		to.errorTO = errorTO;
		to.validatorType = validatorType;
	}

	// ------------------------- com.fenvetro.mobtr.api.DiffableObject-like methods generation -------------------------

	protected void diffImpl(DiffableObject obj) { // compare this (base) to obj (latest)
		super.diffImpl(obj);
		ValidatorTO v = (ValidatorTO) obj;
		// Each field becomes whatever Util.diff returns for its base and latest values. patchImpl
		// pairs the same fields through Util.patch, so both lists must name the same fields.
		errorTO = (ErrorTO) Util.diff(errorTO, v.errorTO);
		validatorType = (ValidatorTypeEnum) Util.diff(validatorType, v.validatorType);
	}

	public boolean equals(Object o) {
		if (! super.equals(o)) return false;
		// The cast runs only after super.equals has returned true.
		ValidatorTO v = (ValidatorTO) o;
		if (errorTO != null ? !errorTO.equals(v.errorTO) : v.errorTO != null) return false;
		if (validatorType != null ? !validatorType.equals(v.validatorType) : v.validatorType != null) return false;
		return true;
	}

	public int hashCode() {
		int h = super.hashCode();
		// Folds in the same two fields that equals compares, multiplying by 31 at each step, so
		// objects equal here also hash alike when their superclass parts agree.
		h = 31 * h + (errorTO != null ? errorTO.hashCode() : 0);
		h = 31 * h + (validatorType != null ? validatorType.hashCode() : 0);
		return h;
	}

	protected void patchImpl(DiffableObject obj) { // patch this (base) with obj (diff), i.e. this += obj
		super.patchImpl(obj);
		ValidatorTO v = (ValidatorTO) obj;
		errorTO = (ErrorTO) Util.patch(errorTO, v.errorTO);
		validatorType = (ValidatorTypeEnum) Util.patch(validatorType, v.validatorType);
	}

	// ------------------------- Binary serialization methods generation -------------------------

	public void readSelf(CustomInputStream in) throws IOException {
		int ver = in.getProtocolVersion();
		// Example: a stream at protocol version 130 fails here before anything is read, while
		// version 131 or higher goes on to read the fields.
		if (ver < 131) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
		super.readSelf(in);
		// Reads must follow the same order that writeSelf writes: superclass, errorTO, then
		// validatorType. Swapping two of these lines would misread the stream.
		errorTO = (ErrorTO) in.readCustomSerializable();
		validatorType = (ValidatorTypeEnum) in.readCustomSerializable();
	}

	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			// The nested objects are locked only when the superclass call reports true, and the
			// method returns that same result.
			errorTO.setReadOnly();
			validatorType.setReadOnly();
			return true;
		}
		return false;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer("ValidatorTO{");
		sb.append("errorTO=").append(errorTO).append(", ");
		sb.append("validatorType=").append(validatorType).append(", ");
		sb.append(super.toString()).append("}");
		return sb.toString();
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int ver = out.getProtocolVersion();
		if (ver < 131) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
		super.writeSelf(out);
		out.writeCustomSerializable(errorTO);
		out.writeCustomSerializable(validatorType);
	}
}

/*
 * Carries an error report of a type, a message, an error code and a parameter string over the
 * custom protocol. Setters call checkReadOnly first and reject null, and EMPTY is a frozen default
 * instance that isEmpty compares against. readSelf and writeSelf visit the fields in the same
 * order, adding errorCode from protocol 39 and param from protocol 70.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.TransferObject;

import java.io.IOException;

public class ErrorTO extends TransferObject implements CustomSerializable {

	public static final String PARAMETER_SEPARATOR = "^_^";

	/**
	 * Shared default instance, made read-only in the static block below; isEmpty compares every
	 * instance against this one object.
	 */
	public static final ErrorTO EMPTY = new ErrorTO();

	static {
		EMPTY.setReadOnly();
	}

	private ErrorTypeEnum type = ErrorTypeEnum.UNDEFINED;
	private String message = "";
	private String errorCode = "";
	private String param = "";

	public ErrorTO() {
	}

	/**
	 * Requires the exact ErrorTO class and compares only message, type and param, so two errors
	 * that differ only in errorCode are equal.
	 */
	public boolean equals(Object instance) {
		if (this == instance) {
			return true;
		}
		if (instance != null) {
			Class clazz = instance.getClass();
			if (ErrorTO.class == clazz) {
				ErrorTO obj = (ErrorTO) instance;
				if (message.equals(obj.message) && type.equals(obj.type) && param.equals(obj.param)) {
					return true;
				}
			}
		}
		return false;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getMessage() {
		return message;
	}

	public String getParameter() {
		return param;
	}

	public ErrorTypeEnum getType() {
		return type;
	}

	/**
	 * Uses the same three fields as equals, so equal instances produce the same hash.
	 */
	public int hashCode() {
		int n = type.hashCode();
		n = n * 31 + message.hashCode();
		return 31 * n + param.hashCode();
	}

	/**
	 * True for type UNDEFINED with an empty message and an empty param, whatever errorCode holds.
	 */
	public boolean isEmpty() {
		return this.equals(EMPTY);
	}

	public void setErrorCode(String value) {
		checkReadOnly();
		checkIfNull(value);
		errorCode = value;
	}

	public void setMessage(String value) {
		checkReadOnly();
		checkIfNull(value);
		message = value;
	}

	public void setParameter(String value) {
		checkReadOnly();
		checkIfNull(value);
		param = value;
	}

	public void setType(ErrorTypeEnum value) {
		checkReadOnly();
		checkIfNull(value);
		type = value;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("Error").append('{')
		.append("type=").append(type).append(", ")
		.append("message=").append(message).append(", ")
		.append("param=").append(param)
		.append('}');
		return sb.toString();
	}

	protected Object cloneInternal() {
		ErrorTO instance = new ErrorTO();
		copySelf(instance);
		return instance;
	}

	protected void copySelf(ErrorTO target) {
		super.copySelf(target);
		target.type = type;
		target.message = message;
		target.errorCode = errorCode;
		target.param = param;
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int protocolVersion = in.getProtocolVersion();
		super.readSelf(in);
		// At version 38 no errorCode is on the stream and the field keeps its current value; the
		// same holds for param below version 70.
		if (protocolVersion >= 39) {
			errorCode = in.readString();
		}
		message = in.readString();
		if (protocolVersion >= 70) {
			param = in.readString();
		}
		type = (ErrorTypeEnum) in.readCustomSerializable();
	}

	/**
	 * Freezes the nested type as well, but only when the superclass call returns true.
	 */
	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			type.setReadOnly();
			return true;
		}
		return false;
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int protocolVersion = out.getProtocolVersion();
		super.writeSelf(out);
		if (protocolVersion >= 39) {
			out.writeString(errorCode);
		}
		out.writeString(message);
		if (protocolVersion >= 70) {
			out.writeString(param);
		}
		out.writeCustomSerializable(type);
	}
}

/*
 * Holds one named study parameter (a name, a localized name, an int type code and a string value)
 * as a transfer object that can be copied, compared and written to or read from a custom stream.
 * The instance initializer gives every new object empty strings and the UNDEFINED type, so the
 * non-null checks in the name setters keep name and localizedName non-null for equals, hashCode
 * and serialization. Setters call checkReadOnly first, and the shared EMPTY instance is made
 * read-only once the class loads. readSelf and writeSelf must keep the same field order and both
 * reject protocol versions below 33.
 */
package com.fenvetro.dxmarket.api.studies;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.NamedItem;
import com.fenvetro.mobtr.api.TransferObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class StudyParameterTO extends TransferObject implements NamedItem, CustomSerializable {

	/**
	 * Type codes stored in the type field; UNDEFINED is the starting value and the marker that
	 * lets setType assign a type.
	 */
	public static final int UNDEFINED = 0;
	public static final int INTEGER = 1;
	public static final int DOUBLE = 2;
	public static final int PRICE_FIELD = 3;
	public static final int STRING = 4;

	/**
	 * Shared default instance; it is built before the static block below runs, so it already holds
	 * the initializer's empty values when it is made read-only.
	 */
	public static final StudyParameterTO  EMPTY = new StudyParameterTO();

	//~~~ Construction

	private static final long serialVersionUID = 5430720218386856205L;

	{
		// clear for default constructor
		name = "";
		localizedName = "";
		type = UNDEFINED;
		value = "";
	}

	static {
		EMPTY.setReadOnly();
	}

	// Default constructor is generated automatically

	//~~~ Fields

	private String name;
	private String localizedName;
	private int type;
	private String value;

	//~~~ Properties


	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof StudyParameterTO)) {
			return false;
		}
		StudyParameterTO that = (StudyParameterTO)obj;
		// name and localizedName are dereferenced without null checks because the initializer and
		// setters keep them non-null.
		if (!this.name.equals(that.name)) {
			return false;
		}
		if (!this.localizedName.equals(that.localizedName)) {
			return false;
		}
		if (this.type != that.type) {
			return false;
		}
		// value is compared null-safely because setValue accepts null.
		return this.value == null ? that.value == null : this.value.equals(that.value);
	}

	public String getLocalizedName() {
		return localizedName;
	}

	/**
	 * Returns name of study parameter.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Return type of study parameter.
	 */
	public int getType() {
		return type;
	}

	/**
	 * Returns value of study parameter.
	 */
	public String getValue() {
		return value;
	}

	public int hashCode() {
		// Combines fields with nested multiplications by 29; with empty names, type 2 and a null
		// value the result is 29 * (0 + 29 * (2 + 0)) = 1682.
		return name.hashCode() +
			29 * (localizedName.hashCode() +
			29 * (type +
			29 * (value == null ? 0 : value.hashCode())));
	}



	/**
	 * Sets Study parameter's localized name.
	 *
	 * @param localizedName StudyParameter localized name.
	 */
	public void setLocalizedName(String localizedName) {
		checkReadOnly();
		checkIfNull(localizedName);
		this.localizedName = localizedName;
	}

	/**
	 * Sets Study parameter's name.
	 *
	 * @param name StudyParameter name.
	 */
	public void setName(String name) {
		checkReadOnly();
		checkIfNull(name);
		this.name = name;
	}

	/**
	 * Sets type of this StudyParameterTO. The type can be set only once.
	 *
	 * @param type new parameter type.
	 */
	public void setType(int type) {
		checkReadOnly();
		// A second call fails once a non-zero type is stored; assigning UNDEFINED (0) leaves the
		// type assignable again.
		if (this.type != UNDEFINED) {
			throw new IllegalStateException("Type of this StudyParameterTO has already been set");
		}
		this.type = type;
	}

	/**
	 * Sets Study parameter's value.
	 *
	 * @param value new Study parameter value.
	 */
	public void setValue(String value) {
		checkReadOnly();
		this.value = value;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		// The name comes before the braces rather than as a labelled field.
		sb.append(name);
		sb.append("{localizedName=").append(localizedName);
		sb.append(", type=").append(type);
		sb.append(", value=").append(value);
		sb.append("}");
		return sb.toString();
	}

	protected Object cloneInternal() {
		// The new instance starts with the initializer defaults, which copySelf then overwrites.
		StudyParameterTO that = new StudyParameterTO();
		copySelf(that);
		return that;
	}


	/**
	 * Copies field references, plus whatever the superclass copies first.
	 */
	protected void copySelf(StudyParameterTO that) {
		super.copySelf(that);
		that.name = this.name;
		that.localizedName = this.localizedName;
		that.type = this.type;
		that.value = this.value;
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		if (version < 33) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		// The superclass's data comes first in the stream, before this class's fields.
		super.readSelf(in);
		// The read order (localizedName, name, type, value) must stay in step with writeSelf.
		localizedName = in.readString();
		name = in.readString();
		type = in.readCompactInt();
		value = in.readString();
	}


	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 33) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.writeSelf(out);
		// The write order must match readSelf exactly, or every later field is read into the wrong
		// place.
		out.writeString(localizedName);
		out.writeString(name);
		out.writeCompactInt(type);
		out.writeString(value);
	}
}

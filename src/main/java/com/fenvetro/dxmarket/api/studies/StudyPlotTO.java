/*
 * Holds one study plot (a name, a localized name, a plot type code, a color and a shift) as a
 * transfer object that can be copied, compared and written to a custom stream. New objects start
 * with empty names and the UNDEFINED type, and the name setters reject null, so equals and
 * hashCode can dereference the strings directly. Every setter calls checkReadOnly before changing
 * a field, and the shared EMPTY instance is made read-only when the class loads. readSelf and
 * writeSelf use the same field order, and both reject protocol versions below 33.
 */
package com.fenvetro.dxmarket.api.studies;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.TransferObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class StudyPlotTO extends TransferObject implements CustomSerializable {

	/**
	 * Plot type codes stored in the type field; unlike in StudyParameterTO, setType may replace
	 * the type at any time.
	 */
	public static final int UNDEFINED = 0;
	public static final int BASELINE = 1;
	public static final int LINE = 2;
	public static final int HYSTOGRAM = 3;
	public static final int POINTS = 4;

	/**
	 * Shared default instance with an empty name, so isEmpty returns true for it.
	 */
	public static final StudyPlotTO  EMPTY = new StudyPlotTO();
		
	//~~~ Construction

	{
		// clear for default constructor
		name = "";
		localizedName = "";
		type = UNDEFINED;
	}

	static {
		EMPTY.setReadOnly();
	}

	// Default constructor is generated automatically

	//~~~ Fields

	private String name;
	private String localizedName;
	private int type;
	private int color;
	private int shift;

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof StudyPlotTO)) {
			return false;
		}
		StudyPlotTO that = (StudyPlotTO)obj;
		if (!this.name.equals(that.name)) {
			return false;
		}
		if (!this.localizedName.equals(that.localizedName)) {
			return false;
		}
		if (this.type != that.type) {
			return false;
		}
		// All five fields take part in equality.
		if (this.color != that.color) {
			return false;
		}
		return this.shift == that.shift;
	}

	public int getColor() {
		return color;
	}

	public String getLocalizedName() {
		return localizedName;
	}

	/**
	 * Returns name of study plot.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns shift of study plot.
	 */
	public int getShift() {
		return shift;
	}

	/**
	 * Returns type of study plot.
	 */
	public int getType() {
		return type;
	}

	public int hashCode() {
		// type is left out, so plots differing only in type share a hash; with empty names, color
		// 3 and shift 2 this gives 29 * (0 + 29 * (3 + 29 * 2)) = 51301.
		return name.hashCode() +
			29 * (localizedName.hashCode() +
			29 * (color +
			29 * shift));
	}

	/**
	 * Returns true if this StudyPlotTO is empty.
	 */
	public boolean isEmpty() {
		// Emptiness depends only on the name, so a plot with a color or type but no name still
		// counts as empty.
		return name.length() == 0;
	}

	public void setColor(int color) {
		checkReadOnly();
		this.color = color;
	}

	/**
	 * Sets Study plot's localized name.
	 *
	 * @param localizedName StudyPlot localized name.
	 */
	public void setLocalizedName(String localizedName) {
		checkReadOnly();
		checkIfNull(localizedName);
		this.localizedName = localizedName;
	}

	/**
	 * Sets Study plot's name.
	 *
	 * @param name StudyPlot name.
	 */
	public void setName(String name) {
		checkReadOnly();
		checkIfNull(name);
		this.name = name;
	}

	public void setShift(int shift) {
		checkReadOnly();
		this.shift = shift;
	}

	/**
	 * Sets type of this StudyPlotTO.
	 *
	 * @param type new plot type.
	 */
	public void setType(int type) {
		checkReadOnly();
		this.type = type;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("StudyPlotTO{name=").append(name);
		sb.append(", localizedName=").append(localizedName);
		sb.append(", type=").append(type);
		sb.append(", shift=").append(shift);
		sb.append(", color=").append(color);
		sb.append("}");
		return sb.toString();
	}

	protected Object cloneInternal() {
		// The fresh instance starts from the initializer defaults before copySelf overwrites them.
		StudyPlotTO that = new StudyPlotTO();
		copySelf(that);
		return that;
	}

	/**
	 * Copies every field by reference after the superclass copies its own state.
	 */
	protected void copySelf(StudyPlotTO that) {
		super.copySelf(that);
		that.name = this.name;
		that.localizedName = this.localizedName;
		that.type = this.type;
		that.color = this.color;
		that.shift = this.shift;
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		if (version < 33) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		// Superclass data is read first, then the fields in the order color, localizedName, name,
		// shift, type; writeSelf must use the same order.
		super.readSelf(in);
		color = in.readCompactInt();
		localizedName = in.readString();
		name = in.readString();
		shift = in.readCompactInt();
		type = in.readCompactInt();
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 33) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.writeSelf(out);
		// Writes the fields in the same order readSelf reads them, so reordering one side alone
		// corrupts decoding.
		out.writeCompactInt(color);
		out.writeString(localizedName);
		out.writeString(name);
		out.writeCompactInt(shift);
		out.writeCompactInt(type);
	}


}

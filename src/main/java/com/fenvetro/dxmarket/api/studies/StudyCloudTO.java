/*
 * Three ints, a color and two plot indexes, in a freezable, clonable transfer object that is read
 * from and written to the compact stream format. Unlike the diffable types, it has no diff or
 * patch methods and no EMPTY-based getEmptyInstance. equals and hashCode use exactly these three
 * ints and leave superclass state out.
 */
package com.fenvetro.dxmarket.api.studies;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.TransferObject;

import java.io.IOException;

/**
 * Filled area of a study between two of its plots, given by their indexes, in one color.
 */
public class StudyCloudTO extends TransferObject implements CustomSerializable {

	public static final StudyCloudTO EMPTY = new StudyCloudTO();

	static {
		EMPTY.setReadOnly();
	}

	private int color;
	private int firstPlot;
	private int secondPlot;

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// instanceof also accepts subclasses and is false for null, and no super.equals call
		// follows.
		if (!(obj instanceof StudyCloudTO)) {
			return false;
		}
		StudyCloudTO that = (StudyCloudTO) obj;
		return color == that.color && firstPlot == that.firstPlot && secondPlot == that.secondPlot;
	}

	public int getColor() {
		return color;
	}

	public int getFirstPlot() {
		return firstPlot;
	}

	public int getSecondPlot() {
		return secondPlot;
	}

	public int hashCode() {
		// For example, color 1, firstPlot 2 and secondPlot 3 give (1*31 + 2)*31 + 3 = 1026. Large
		// values wrap silently under int overflow.
		return (color * 31 + firstPlot) * 31 + secondPlot;
	}

	public void setColor(int color) {
		checkReadOnly();
		this.color = color;
	}

	public void setFirstPlot(int firstPlot) {
		checkReadOnly();
		this.firstPlot = firstPlot;
	}

	public void setSecondPlot(int secondPlot) {
		checkReadOnly();
		this.secondPlot = secondPlot;
	}

	public String toString() {
		return "StudyCloudTO{color=" + color + ", firstPlot=" + firstPlot + ", secondPlot=" + secondPlot + "}";
	}

	protected Object cloneInternal() {
		StudyCloudTO that = new StudyCloudTO();
		copySelf(that);
		return that;
	}

	protected void copySelf(StudyCloudTO that) {
		super.copySelf(that);
		that.color = this.color;
		that.firstPlot = this.firstPlot;
		that.secondPlot = this.secondPlot;
	}

	/**
	 * Fields in alphabetical order, the same as writeSelf.
	 */
	public void readSelf(CustomInputStream in) throws IOException {
		// Same order as writeSelf: color, firstPlot, secondPlot, each a compact int.
		super.readSelf(in);
		color = in.readCompactInt();
		firstPlot = in.readCompactInt();
		secondPlot = in.readCompactInt();
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		super.writeSelf(out);
		out.writeCompactInt(color);
		out.writeCompactInt(firstPlot);
		out.writeCompactInt(secondPlot);
	}
}

/*
 * Defines a fixed set of named chart ranges as a hand-written enum, each a count paired with a
 * unit code from the UNIT_ constants. Constants register themselves at class initialization in a
 * name map read by valueOf and readResolve and in the public VALUES list, which is why both are
 * declared before the first constant. Equality and hashing use the name alone. Instances are
 * carried either by Java serialization, resolved back to the registered constant, or by readSelf
 * and writeSelf.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

public class ChartRangeEnum implements Serializable, CustomSerializable {
	public static final int UNIT_DAY = 2;
	public static final int UNIT_MIN = 1;
	public static final int UNIT_MONTH = 3;
	public static final int UNIT_UNDEFINED = 0;
	public static final int UNIT_YEAR = 5;
	private static final Hashtable MAP_BY_NAME = new Hashtable();
	public static final Vector VALUES = new Vector();
	public static final ChartRangeEnum MIN5 = new ChartRangeEnum("MIN5", 5, UNIT_MIN);
	public static final ChartRangeEnum MIN30 = new ChartRangeEnum("MIN30", 30, UNIT_MIN);
	public static final ChartRangeEnum MIN60 = new ChartRangeEnum("MIN60", 60, UNIT_MIN);
	/**
	 * TODAY and YTD carry UNIT_UNDEFINED, so nothing here ties their counts of 0 and 1 to a unit.
	 */
	public static final ChartRangeEnum TODAY = new ChartRangeEnum("TODAY", 0, UNIT_UNDEFINED);
	public static final ChartRangeEnum DAY1 = new ChartRangeEnum("DAY1", 1, UNIT_DAY);
	public static final ChartRangeEnum DAY5 = new ChartRangeEnum("DAY5", 5, UNIT_DAY);
	public static final ChartRangeEnum DAY15 = new ChartRangeEnum("DAY15", 15, UNIT_DAY);
	/**
	 * A week is expressed as a count of 7 in UNIT_DAY, not in a unit of its own.
	 */
	public static final ChartRangeEnum WEEK1 = new ChartRangeEnum("WEEK1", 7, UNIT_DAY);
	public static final ChartRangeEnum MONTH1 = new ChartRangeEnum("MONTH1", 1, UNIT_MONTH);
	public static final ChartRangeEnum MONTH3 = new ChartRangeEnum("MONTH3", 3, UNIT_MONTH);
	public static final ChartRangeEnum MONTH6 = new ChartRangeEnum("MONTH6", 6, UNIT_MONTH);
	public static final ChartRangeEnum YTD = new ChartRangeEnum("YTD", 1, UNIT_UNDEFINED);
	public static final ChartRangeEnum YEAR1 = new ChartRangeEnum("YEAR1", 1, UNIT_YEAR);
	public static final ChartRangeEnum YEAR5 = new ChartRangeEnum("YEAR5", 5, UNIT_YEAR);
	private int count;
	private String name;
	private int unit;

	/**
	 * Registers every instance it builds: a repeated name overwrites the map entry but adds a
	 * second element to VALUES, and a null name makes Hashtable.put throw.
	 */
	public ChartRangeEnum(String name, int count, int unit) {
		this.name = name;
		this.count = count;
		this.unit = unit;
		MAP_BY_NAME.put(name, this);
		VALUES.addElement(this);
	}

	/**
	 * An unknown name throws IllegalArgumentException carrying that name.
	 */
	public static ChartRangeEnum valueOf(String name) {
		ChartRangeEnum rv = (ChartRangeEnum)MAP_BY_NAME.get(name);
		if (rv == null)
			throw new IllegalArgumentException(name);
		return rv;
	}

	/**
	 * Compares names only, so two ranges with the same name but a different count or unit are
	 * equal.
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof ChartRangeEnum))
			return false;
		String name = ((ChartRangeEnum)obj).name();
		return name != null ? name.equals(this.name) : false;
	}

	public int getCount() {
		return count;
	}

	public int getUnit() {
		return unit;
	}

	public int hashCode() {
		return name != null ? name.hashCode() : 0;
	}

	public String name() {
		return name;
	}

	/**
	 * Maps a deserialized copy back to the registered constant with that name, or fails with
	 * InvalidObjectException if none exists.
	 */
	Object readResolve() throws InvalidObjectException {
		ChartRangeEnum rv = (ChartRangeEnum)MAP_BY_NAME.get(name);
		if (rv == null)
			throw new InvalidObjectException((new StringBuffer()).append("Unknown ChartRangeEnum: ").append(name).toString());
		else
			return rv;
	}

	public String toString() {
		return (new StringBuffer()).append("ChartRangeEnum(").append(name).append(", count=").append(count).append(", unit=").append(unit).append(")").toString();
	}

	/**
	 * Unregistered and empty; used as the target that readSelf fills.
	 */
	public ChartRangeEnum() {
	}

	/**
	 * The order is count, name, unit, unlike the name-first layout of ChartAggregationPeriodEnum;
	 * writeSelf must keep the same order.
	 */
	public void readSelf(CustomInputStream in) throws IOException {
		this.count = in.readCompactInt();
		this.name = in.readString();
		this.unit = in.readCompactInt();

	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		out.writeCompactInt(this.count);
		out.writeString(this.name);
		out.writeCompactInt(this.unit);

	}
}

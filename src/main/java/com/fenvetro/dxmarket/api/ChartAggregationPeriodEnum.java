/*
 * Defines a fixed set of named chart aggregation periods as a hand-written enum, each paired with
 * a length in seconds. Each constant registers itself during class initialization, both in a name
 * map used by valueOf and readResolve and in the public VALUES list, so the map and the list must
 * exist before the first constant is built. Identity is by name: equals and hashCode ignore the
 * length. Instances travel either by standard Java serialization, where readResolve swaps in the
 * registered constant, or through readSelf and writeSelf, which fill a bare instance.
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

public class ChartAggregationPeriodEnum implements Serializable, CustomSerializable {
	private static final int DAY_LENGTH = 60 * 60 * 24;
	private static final int HOUR_LENGTH = 60 * 60;
	/**
	 * Static fields initialize in text order and the constructor calls put on this map, so moving
	 * this declaration below MIN1 would make class loading fail with a NullPointerException.
	 */
	private static final Hashtable MAP_BY_NAME = new Hashtable();
	private static final int MINUTE_LENGTH = 60;
	/**
	 * A month is counted as 30 days: 60 * 60 * 24 * 30 = 2,592,000 seconds.
	 */
	private static final int MONTH_LENGTH = 60 * 60 * 24 * 30;
	private static final int WEEK_LENGTH = 60 * 60 * 24 * 7;

	/**
	 * Filled in declaration order, MIN1 first and MONTH last, and declared before the constants
	 * for the same reason as MAP_BY_NAME.
	 */
	public static final Vector VALUES = new Vector();
	public static final ChartAggregationPeriodEnum MIN1 = new ChartAggregationPeriodEnum("MIN1", MINUTE_LENGTH);
	public static final ChartAggregationPeriodEnum MIN5 = new ChartAggregationPeriodEnum("MIN5", MINUTE_LENGTH * 5);
	public static final ChartAggregationPeriodEnum MIN10 = new ChartAggregationPeriodEnum("MIN10", MINUTE_LENGTH * 10);
	public static final ChartAggregationPeriodEnum MIN15 = new ChartAggregationPeriodEnum("MIN15", MINUTE_LENGTH * 15);
	public static final ChartAggregationPeriodEnum MIN30 = new ChartAggregationPeriodEnum("MIN30", MINUTE_LENGTH * 30);
	public static final ChartAggregationPeriodEnum HOUR1 = new ChartAggregationPeriodEnum("HOUR1", HOUR_LENGTH);
	public static final ChartAggregationPeriodEnum HOUR2 = new ChartAggregationPeriodEnum("HOUR2", HOUR_LENGTH * 2);
	public static final ChartAggregationPeriodEnum HOUR4 = new ChartAggregationPeriodEnum("HOUR4", HOUR_LENGTH * 4);
	public static final ChartAggregationPeriodEnum HOUR6 = new ChartAggregationPeriodEnum("HOUR6", HOUR_LENGTH * 6);
	public static final ChartAggregationPeriodEnum HOUR8 = new ChartAggregationPeriodEnum("HOUR8", HOUR_LENGTH * 8);
	public static final ChartAggregationPeriodEnum DAY = new ChartAggregationPeriodEnum("DAY", DAY_LENGTH);
	public static final ChartAggregationPeriodEnum WEEK = new ChartAggregationPeriodEnum("WEEK", WEEK_LENGTH);
	public static final ChartAggregationPeriodEnum MONTH = new ChartAggregationPeriodEnum("MONTH", MONTH_LENGTH);
	private String name;
	private int value;

	/**
	 * Every call registers the new instance. A repeated name replaces the map entry that valueOf
	 * returns, while VALUES keeps both entries, and a null name makes Hashtable.put throw.
	 */
	public ChartAggregationPeriodEnum(String name, int value) {
		this.name = name;
		this.value = value;
		MAP_BY_NAME.put(name, this);
		VALUES.addElement(this);
	}

	/**
	 * A name with no registered constant throws IllegalArgumentException carrying that name.
	 */
	public static ChartAggregationPeriodEnum valueOf(String name) {
		ChartAggregationPeriodEnum rv = (ChartAggregationPeriodEnum)MAP_BY_NAME.get(name);
		if (rv == null)
			throw new IllegalArgumentException(name);
		return rv;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof ChartAggregationPeriodEnum))
			return false;
		String name = ((ChartAggregationPeriodEnum)obj).name();
		return name != null ? name.equals(this.name) : false;
	}

	public int getValue() {
		return value;
	}

	public int hashCode() {
		return name != null ? name.hashCode() : 0;
	}

	public String name() {
		return name;
	}

	/**
	 * Replaces a deserialized copy with the registered instance of the same name, so ==
	 * comparisons against the constants keep working; an unregistered name fails with
	 * InvalidObjectException.
	 */
	Object readResolve() throws InvalidObjectException {
		ChartAggregationPeriodEnum rv = (ChartAggregationPeriodEnum)MAP_BY_NAME.get(name);
		if (rv == null)
			throw new InvalidObjectException((new StringBuffer()).append("Unknown ChartAggregationPeriodEnum: ").append(name).toString());
		else
			return rv;
	}

	public String toString() {
		return (new StringBuffer()).append("AggregationPeriod(").append(name).append(", value=").append(value).append(")").toString();
	}

	/**
	 * Leaves name and value unset and skips registration, so an instance built here has content
	 * only after readSelf fills it.
	 */
	public ChartAggregationPeriodEnum() {
	}

	/**
	 * Reads the name and then the value, the same order writeSelf uses; changing only one side
	 * breaks the stream format.
	 */
	public void readSelf(CustomInputStream in) throws IOException {
		this.name = in.readString();
		this.value = in.readCompactInt();

	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		out.writeString(this.name);
		out.writeCompactInt(this.value);

	}
}

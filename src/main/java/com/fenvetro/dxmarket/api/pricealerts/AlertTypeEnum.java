/*
 * Defines eleven alert-type constants on top of BaseEnum, with ordinals 0 through 10 in
 * declaration order. The static setup adds each constant to a name table and to an ordinal list,
 * whose index equals the ordinal. valueOf and dynValueOf use that list to turn an ordinal back
 * into its shared constant. Cloning, toString and serialization hand off to BaseEnum, and
 * serialization first checks the protocol version.
 */
package com.fenvetro.dxmarket.api.pricealerts;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class AlertTypeEnum extends BaseEnum implements CustomSerializable {
	/**
	 * The name table and ordinal list come before the constants because static initializers run in
	 * text order. The UNDEFINED initializer below already writes into both, so they must exist by
	 * then.
	 */
	private static final Hashtable MAP_BY_NAME = new Hashtable();

	private static final Vector LIST_BY_ID = new Vector();

	/**
	 * UNDEFINED takes ordinal 0 and slot 0 of LIST_BY_ID, so it is also the result for ordinal 0.
	 */
	public static final AlertTypeEnum UNDEFINED = new AlertTypeEnum("UNDEFINED", 0);

	public static final AlertTypeEnum ABOVE_PRICE;

	public static final AlertTypeEnum BELOW_PRICE;

	public static final AlertTypeEnum DAILY_CHANGE;

	public static final AlertTypeEnum RAISE_CHANGE;

	public static final AlertTypeEnum FALL_CHANGE;

	public static final AlertTypeEnum HIGH_SENTIMENT_ANY;

	public static final AlertTypeEnum HIGH_SENTIMENT_LONG;

	public static final AlertTypeEnum HIGH_SENTIMENT_SHORT;

	public static final AlertTypeEnum PRICE_REACH;

	public static final AlertTypeEnum REMINDER;

	static{
		MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
		LIST_BY_ID.addElement(UNDEFINED);
		// Every later constant is built and registered in the static block in ascending ordinal
		// order. A new constant must be appended with the next ordinal, here 11, or list positions
		// stop matching ordinals.
		ABOVE_PRICE = new AlertTypeEnum("ABOVE_PRICE", 1);
		MAP_BY_NAME.put("ABOVE_PRICE", ABOVE_PRICE);
		LIST_BY_ID.addElement(ABOVE_PRICE);
		BELOW_PRICE = new AlertTypeEnum("BELOW_PRICE", 2);
		MAP_BY_NAME.put("BELOW_PRICE", BELOW_PRICE);
		LIST_BY_ID.addElement(BELOW_PRICE);
		DAILY_CHANGE = new AlertTypeEnum("DAILY_CHANGE", 3);
		MAP_BY_NAME.put("DAILY_CHANGE", DAILY_CHANGE);
		LIST_BY_ID.addElement(DAILY_CHANGE);
		RAISE_CHANGE = new AlertTypeEnum("RAISE_CHANGE", 4);
		MAP_BY_NAME.put("RAISE_CHANGE", RAISE_CHANGE);
		LIST_BY_ID.addElement(RAISE_CHANGE);
		FALL_CHANGE = new AlertTypeEnum("FALL_CHANGE", 5);
		MAP_BY_NAME.put("FALL_CHANGE", FALL_CHANGE);
		LIST_BY_ID.addElement(FALL_CHANGE);
		HIGH_SENTIMENT_ANY = new AlertTypeEnum("HIGH_SENTIMENT_ANY", 6);
		MAP_BY_NAME.put("HIGH_SENTIMENT_ANY", HIGH_SENTIMENT_ANY);
		LIST_BY_ID.addElement(HIGH_SENTIMENT_ANY);
		HIGH_SENTIMENT_LONG = new AlertTypeEnum("HIGH_SENTIMENT_LONG", 7);
		MAP_BY_NAME.put("HIGH_SENTIMENT_LONG", HIGH_SENTIMENT_LONG);
		LIST_BY_ID.addElement(HIGH_SENTIMENT_LONG);
		HIGH_SENTIMENT_SHORT = new AlertTypeEnum("HIGH_SENTIMENT_SHORT", 8);
		MAP_BY_NAME.put("HIGH_SENTIMENT_SHORT", HIGH_SENTIMENT_SHORT);
		LIST_BY_ID.addElement(HIGH_SENTIMENT_SHORT);
		PRICE_REACH = new AlertTypeEnum("PRICE_REACH", 9);
		MAP_BY_NAME.put("PRICE_REACH", PRICE_REACH);
		LIST_BY_ID.addElement(PRICE_REACH);
		REMINDER = new AlertTypeEnum("REMINDER", 10);
		MAP_BY_NAME.put("REMINDER", REMINDER);
		LIST_BY_ID.addElement(REMINDER);
	}

	/**
	 * Public so cloneInternal can create a blank instance; copySelf then fills in the name and
	 * ordinal.
	 */
	public AlertTypeEnum(){
	}

	private AlertTypeEnum(String name, int ordinal){
		super(name, ordinal);
	}

	/**
	 * The ordinal is the list index: valueOf(9) reads slot 9 and returns PRICE_REACH, the same
	 * instance on every call.
	 */
	public static AlertTypeEnum valueOf(int ordinal){
		AlertTypeEnum result = (AlertTypeEnum)LIST_BY_ID.elementAt(ordinal);
		if(result == null){
			throw new IllegalArgumentException((new StringBuffer("No element with ordinal: ")).append(ordinal).toString());
		} else{
			return result;
		}
	}

	/**
	 * Builds a blank instance, then lets copySelf copy the BaseEnum state into it.
	 */
	protected Object cloneInternal(){
		AlertTypeEnum instance = new AlertTypeEnum();
		copySelf(instance);
		return instance;
	}

	protected void copySelf(AlertTypeEnum object){
		super.copySelf(object);
	}

	/**
	 * Does the same lookup as valueOf, but as an instance method returning BaseEnum. The
	 * receiver's own value plays no part in the result.
	 */
	public BaseEnum dynValueOf(int ordinal){
		AlertTypeEnum result = (AlertTypeEnum)LIST_BY_ID.elementAt(ordinal);
		if(result == null){
			throw new IllegalArgumentException((new StringBuffer("No element with ordinal: ")).append(ordinal).toString());
		} else{
			return result;
		}
	}

	public void readSelf(CustomInputStream in) throws IOException{
		int protocolVersion = in.getProtocolVersion();
		// A stream with a protocol version below 131 raises InvalidObjectException before BaseEnum
		// reads anything.
		if(protocolVersion < 131)
			throw new InvalidObjectException((new StringBuffer("Unable to serialize/deserialize this class for protocol version ")).append(protocolVersion).toString());
		else{
			super.readSelf(in);
			return;
		}
	}

	/**
	 * Wraps the BaseEnum text, for example "AlertTypeEnum{" + base text + "}".
	 */
	public String toString(){
		return (new StringBuffer("AlertTypeEnum{")).append(super.toString()).append("}").toString();
	}

	/**
	 * The same version check as in readSelf protects the writing side, so both sides refuse the
	 * same streams.
	 */
	public void writeSelf(CustomOutputStream out) throws IOException{
		int protocolVersion = out.getProtocolVersion();
		if(protocolVersion < 131)
			throw new InvalidObjectException((new StringBuffer("Unable to serialize/deserialize this class for protocol version ")).append(protocolVersion).toString());
		else{
			super.writeSelf(out);
			return;
		}
	}
}

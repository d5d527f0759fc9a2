/*
 * Defines a closed set of named decimal field keys, each given a sequential ordinal from 1 as it
 * is built during class initialization. Every constant registers itself in a name table and an
 * ordinal-indexed vector, which valueOf(String) and valueOf(int) read to look keys up. The ordinal
 * is transient and only the name travels through either serialization path. A deserialized
 * instance must therefore be swapped for the registered constant through readResolve before its
 * ordinal is usable. The constructor refuses to create more than 63 constants.
 */
package com.fenvetro.mobtr.api;

import java.io.IOException;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

public final class DecimalFieldEnum implements Serializable, CustomSerializable
{

	private static final long serialVersionUID = -3978940438573540761L;

	/**
	 * Name-to-constant lookup used by valueOf(String) and readResolve; it must be initialized
	 * above the constants, since each constructor writes into it.
	 */
	private static final Hashtable MAP_BY_NAME = new Hashtable();

	/**
	 * Index i holds the constant with ordinal i, so index 0 is the null placeholder added below.
	 */
	private static final Vector LIST_BY_ORDINAL = new Vector();

	static
	{
		// ordinals start at 1, slot 0 stays empty
		LIST_BY_ORDINAL.addElement(null);
	}

	/**
	 * Placed after the static block but before every constant: static initializers run in textual
	 * order, so an initializer below the constants would reset the count to 0 after they had been
	 * numbered.
	 */
	private static int count = 0;

	private static final int MAX_COUNT = 63;

	/**
	 * MARK is constructed first and takes ordinal 1; each following constant takes the next
	 * number, ending with UPL at 56, so reordering these declarations changes the ordinals.
	 */
	public static final DecimalFieldEnum MARK = new DecimalFieldEnum("MARK");

	public static final DecimalFieldEnum BID = new DecimalFieldEnum("BID");

	public static final DecimalFieldEnum ASK = new DecimalFieldEnum("ASK");

	public static final DecimalFieldEnum LAST = new DecimalFieldEnum("LAST");

	public static final DecimalFieldEnum NET = new DecimalFieldEnum("NET");

	public static final DecimalFieldEnum HIGH = new DecimalFieldEnum("HIGH");

	public static final DecimalFieldEnum LOW = new DecimalFieldEnum("LOW");

	public static final DecimalFieldEnum OPEN = new DecimalFieldEnum("OPEN");

	public static final DecimalFieldEnum CLOSE = new DecimalFieldEnum("CLOSE");

	public static final DecimalFieldEnum HIGH52 = new DecimalFieldEnum("HIGH52");

	public static final DecimalFieldEnum LOW52 = new DecimalFieldEnum("LOW52");

	public static final DecimalFieldEnum YIELD = new DecimalFieldEnum("YIELD");

	public static final DecimalFieldEnum PE = new DecimalFieldEnum("PE");

	public static final DecimalFieldEnum EPS = new DecimalFieldEnum("EPS");

	public static final DecimalFieldEnum BID_SIZE = new DecimalFieldEnum("BID_SIZE");

	public static final DecimalFieldEnum ASK_SIZE = new DecimalFieldEnum("ASK_SIZE");

	public static final DecimalFieldEnum LAST_SIZE = new DecimalFieldEnum("LAST_SIZE");

	public static final DecimalFieldEnum VOLUME = new DecimalFieldEnum("VOLUME");

	public static final DecimalFieldEnum SHARES = new DecimalFieldEnum("SHARES");

	public static final DecimalFieldEnum OPEN_INT = new DecimalFieldEnum("OPEN_INT");

	public static final DecimalFieldEnum VOLATILITY_INDEX = new DecimalFieldEnum("VOLATILITY_INDEX");

	public static final DecimalFieldEnum FRONT_VOLATILITY = new DecimalFieldEnum("FRONT_VOLATILITY");

	public static final DecimalFieldEnum BACK_VOLATILITY = new DecimalFieldEnum("BACK_VOLATILITY");

	public static final DecimalFieldEnum VOLATILITY_DIFFERENCE = new DecimalFieldEnum("VOLATILITY_DIFFERENCE");

	public static final DecimalFieldEnum PUT_CALL_RATIO = new DecimalFieldEnum("PUT_CALL_RATIO");

	public static final DecimalFieldEnum PUT_VOLUME_INDEX = new DecimalFieldEnum("PUT_VOLUME_INDEX");

	public static final DecimalFieldEnum CALL_VOLUME_INDEX = new DecimalFieldEnum("CALL_VOLUME_INDEX");

	public static final DecimalFieldEnum OPTION_VOLUME_INDEX = new DecimalFieldEnum("OPTION_VOLUME_INDEX");

	public static final DecimalFieldEnum QUANTITY = new DecimalFieldEnum("QUANTITY");

	public static final DecimalFieldEnum OPEN_PRICE = new DecimalFieldEnum("OPEN_PRICE");

	public static final DecimalFieldEnum PLANNED_BUY = new DecimalFieldEnum("PLANNED_BUY");

	public static final DecimalFieldEnum PLANNED_SELL = new DecimalFieldEnum("PLANNED_SELL");

	public static final DecimalFieldEnum CASH = new DecimalFieldEnum("CASH");

	public static final DecimalFieldEnum EQUITY = new DecimalFieldEnum("EQUITY");

	public static final DecimalFieldEnum NET_LIQ = new DecimalFieldEnum("NET_LIQ");

	public static final DecimalFieldEnum DOLLARS_TO_LIQ = new DecimalFieldEnum("DOLLARS_TO_LIQ");

	public static final DecimalFieldEnum STOCK_BP = new DecimalFieldEnum("STOCK_BP");

	public static final DecimalFieldEnum OPTION_BP = new DecimalFieldEnum("OPTION_BP");

	public static final DecimalFieldEnum DTBP = new DecimalFieldEnum("DTBP");

	public static final DecimalFieldEnum PL_OPEN = new DecimalFieldEnum("PL_OPEN");

	public static final DecimalFieldEnum PL_DAY = new DecimalFieldEnum("PL_DAY");

	public static final DecimalFieldEnum PL_YTD = new DecimalFieldEnum("PL_YTD");

	public static final DecimalFieldEnum MARGIN = new DecimalFieldEnum("MARGIN");

	public static final DecimalFieldEnum BETA = new DecimalFieldEnum("BETA");

	public static final DecimalFieldEnum DELTA = new DecimalFieldEnum("DELTA");

	public static final DecimalFieldEnum GAMMA = new DecimalFieldEnum("GAMMA");

	public static final DecimalFieldEnum THETA = new DecimalFieldEnum("THETA");

	public static final DecimalFieldEnum RHO = new DecimalFieldEnum("RHO");

	public static final DecimalFieldEnum VEGA = new DecimalFieldEnum("VEGA");

	public static final DecimalFieldEnum MARKET_CAP = new DecimalFieldEnum("MARKET_CAP");

	public static final DecimalFieldEnum VWAP = new DecimalFieldEnum("VWAP");

	public static final DecimalFieldEnum BP_EFFECT = new DecimalFieldEnum("BP_EFFECT");

	public static final DecimalFieldEnum NET_CHANGE_PERCENT = new DecimalFieldEnum("NET_CHANGE_PERCENT");

	public static final DecimalFieldEnum ITM = new DecimalFieldEnum("ITM");

	public static final DecimalFieldEnum FPL = new DecimalFieldEnum("FPL");

	public static final DecimalFieldEnum UPL = new DecimalFieldEnum("UPL");

	/**
	 * Number of constants created so far, which is also the highest ordinal; after class
	 * initialization it is 56.
	 */
	public static int count()
	{
		CharArrayOverflowHandler.INSTANCE.handle(count);
		return count;
	}

	/**
	 * Throws IllegalArgumentException carrying the unknown name rather than returning null.
	 */
	public static final DecimalFieldEnum valueOf(String s)
	{
		DecimalFieldEnum d = (DecimalFieldEnum)MAP_BY_NAME.get(s);
		if(d == null)
			throw new IllegalArgumentException(s);
		else
			return d;
	}

	/**
	 * Falls back to the given default, which may itself be null, when the name is not registered.
	 */
	public static final DecimalFieldEnum valueOf(String s, DecimalFieldEnum d)
	{
		DecimalFieldEnum d1 = (DecimalFieldEnum)MAP_BY_NAME.get(s);
		return d1 != null ? d1 : d;
	}

	/**
	 * Index 0 yields the null placeholder and so throws IllegalArgumentException; an index past
	 * the last ordinal makes Vector.elementAt throw ArrayIndexOutOfBoundsException instead.
	 */
	public static final DecimalFieldEnum valueOf(int i)
	{
		DecimalFieldEnum d = (DecimalFieldEnum)LIST_BY_ORDINAL.elementAt(i);
		if(d == null)
			throw new IllegalArgumentException((new StringBuffer()).append("Ordinal: ").append(i).toString());
		else
			return d;
	}

	private DecimalFieldEnum(String s)
	{
		// Pre-increment gives the first constant 1; the counter is advanced before the check, so a
		// 64th construction still raises it to 64 before throwing.
		ordinal = ++count;
		if(ordinal > MAX_COUNT)
		{
			throw new IllegalStateException("Only 63 decimal fields can be defined. Please, update DecimalFieldSetTO class to support more.");
		} else
		{
			name = s;
			MAP_BY_NAME.put(name, this);
			// The vector's size equals ordinal here (placeholder plus every earlier constant), so
			// this insert appends; MARK finds size 1 and lands at index 1.
			LIST_BY_ORDINAL.insertElementAt(this, ordinal);
			return;
		}
	}

	/**
	 * Hashes by ordinal; equality is the inherited identity test, which matches as long as
	 * instances are the registered constants.
	 */
	@Override
	public int hashCode()
	{
		return ordinal;
	}

	public String name()
	{
		return name;
	}

	public int ordinal()
	{
		return ordinal;
	}

	/**
	 * Swaps a deserialized copy, whose transient ordinal is 0, for the registered constant of the
	 * same name; an unregistered name keeps the copy with ordinal 0.
	 */
	Object readResolve()
	{
		DecimalFieldEnum d = (DecimalFieldEnum)MAP_BY_NAME.get(name);
		return d != null ? d : this;
	}

	@Override
	public String toString()
	{
		return (new StringBuffer()).append("DecimalField{").append(name).append("}").toString();
	}

	/**
	 * Leaves name null and ordinal 0 and does not register; readSelf then fills only the name, so
	 * readResolve is needed afterwards to get a usable ordinal.
	 */
	public DecimalFieldEnum()
	{
	}

	@Override
	public void readSelf(CustomInputStream stream) throws IOException
	{
		name = stream.readString();
	}

	@Override
	public void writeSelf(CustomOutputStream stream) throws IOException
	{
		stream.writeString(name);
	}

	/**
	 * Transient, so it is recovered only by resolving through the name.
	 */
	private transient int ordinal;

	private String name;

}

/*
 * Holds one int per decimal field key in an array indexed by the key's ordinal, with 0 meaning
 * absent, and keeps size equal to the number of non-zero slots. putDecimal is the writer that
 * maintains size; put and putValue convert doubles through Decimal.compose before calling it.
 * diffImpl and patchImpl subtract or add another map slot by slot, so a change can be expressed as
 * a delta and reapplied. Both Java serialization and the custom stream write size followed by key
 * and value pairs for the non-zero slots, and the readers rebuild the array from those pairs
 * through putDecimal.
 */
package com.fenvetro.mobtr.api;

import com.fenvetro.mobtr.util.Arrays;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class DecimalFieldMapTO extends DiffableObject implements CustomSerializable
{
	/**
	 * Shared read-only instance returned by getEmptyInstance.
	 */
	public static final DecimalFieldMapTO EMPTY;
	static
	{
		EMPTY = new DecimalFieldMapTO();
		EMPTY.setReadOnly();
	}

	public DecimalFieldMapTO()
	{
		// One slot per ordinal plus slot 0, which no registered key uses; with 56 keys the array
		// has 57 entries.
		decimal_values = new int[DecimalFieldEnum.count() + 1];
	}

	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
	{
		stream.defaultReadObject();
		// The default read restored size, which here is the number of pairs that follow; it is
		// reset to 0 so putDecimal can count it up again.
		int i = size;
		size = 0;
		CharArrayOverflowHandler.INSTANCE.handle(DecimalFieldEnum.count() + 1);
		decimal_values = new int[DecimalFieldEnum.count() + 1];
		// readResolve is called directly to get the registered key with its ordinal; the bare
		// deserialized key has ordinal 0 and putDecimal would ignore it.
		for(int j = 0; j < i; j++)
			putDecimal((DecimalFieldEnum)((DecimalFieldEnum)stream.readObject()).readResolve(), stream.readInt());

	}

	/**
	 * Same rebuild as readObject for the custom stream; readSelf must have set size to the pair
	 * count before calling it.
	 */
	private void readSelfCustom(CustomInputStream stream) throws IOException
	{
		int i = size;
		size = 0;
		CharArrayOverflowHandler.INSTANCE.handle(DecimalFieldEnum.count() + 1);
		decimal_values = new int[DecimalFieldEnum.count() + 1];
		for(int j = 0; j < i; j++)
			putDecimal((DecimalFieldEnum)((DecimalFieldEnum)stream.
					readObjectUnsafe()).readResolve(), stream.readCompactInt());

	}

	private void writeObject(ObjectOutputStream stream) throws IOException
	{
		stream.defaultWriteObject();
		// Counts written pairs; a mismatch with size throws InternalError, after the pairs have
		// already been written.
		int i = 0;
		int j = DecimalFieldEnum.count();
		for(int k = 1; k <= j; k++)
			if(decimal_values[k] != 0)
			{
				stream.writeObject(DecimalFieldEnum.valueOf(k));
				stream.writeInt(decimal_values[k]);
				i++;
			}

		if(i != size)
			throw new InternalError((new StringBuffer()).append("Map state is broken: size=").append(size).
					append(", map=").append(this).toString());
		else
			return;
	}

	private void writeSelfCustom(CustomOutputStream stream) throws IOException
	{
		int i = 0;
		int j = DecimalFieldEnum.count();
		for(int k = 1; k <= j; k++)
			if(decimal_values[k] != 0)
			{
				stream.writeObjectUnsafe(DecimalFieldEnum.valueOf(k));
				stream.writeCompactInt(decimal_values[k]);
				i++;
			}

		if(i != size)
			throw new InternalError((new StringBuffer()).append("Map state is broken: size=").append(size).
					append(", map=").append(this).toString());
		else
			return;
	}

	public void clear()
	{
		checkReadOnly();
		// Fills slots 1 through count, leaving slot 0 untouched.
		Arrays.fillArray(decimal_values, 1, DecimalFieldEnum.count() + 1, 0);
		size = 0;
	}

	@Override
	protected Object cloneInternal()
	{
		DecimalFieldMapTO decimalfieldmapto = new DecimalFieldMapTO();
		// copySelf hands the new map this map's own array, so both see the same values until one
		// is given a new array.
		copySelf(decimalfieldmapto);
		return decimalfieldmapto;
	}

	@Override
	public Object clone()
	{
		DecimalFieldMapTO decimalfieldmapto = (DecimalFieldMapTO)super.clone();
		// super.clone copies the array reference only; a fresh copy here keeps later writes to the
		// clone out of this map.
		decimalfieldmapto.decimal_values = new int[decimal_values.length];
		System.arraycopy(decimal_values, 0, decimalfieldmapto.decimal_values, 0, decimal_values.length);
		return decimalfieldmapto;
	}

	protected void copySelf(DecimalFieldMapTO decimalfieldmapto)
	{
		super.copySelf(decimalfieldmapto);
		decimalfieldmapto.decimal_values = decimal_values;
		decimalfieldmapto.size = size;
	}

	@Override
	protected void diffImpl(DiffableObject diffableobject)
	{
		DecimalFieldMapTO decimalfieldmapto = (DecimalFieldMapTO)diffableobject;
		// Subtracts the other map's values in place, e.g. 5 here minus 3 there leaves 2, and
		// recounts size from the non-zero results.
		size = 0;
		int i = DecimalFieldEnum.count();
		for(int j = 1; j <= i; j++)
		{
			if((decimal_values[j] -= decimalfieldmapto.decimal_values[j]) != 0)
				size++;
		}

	}

	@Override
	public boolean equals(Object obj)
	{
		checkIncomplete();
		if(this == obj)
		{
			return true;
		} else
		{
			if(!(obj instanceof DecimalFieldMapTO))
				return false;
			DecimalFieldMapTO decimalfieldmapto = (DecimalFieldMapTO)obj;
			// Maps of different sizes cannot have equal slots, so the slot loop is skipped.
			if(decimalfieldmapto.size != size)
				return false;
			boolean flag = true;
			int i = DecimalFieldEnum.count();
			for(int j = 1; flag && j <= i; j++)
				if(decimalfieldmapto.decimal_values[j] != decimal_values[j])
					flag = false;

			return flag;
		}
	}

	public double get(DecimalFieldEnum decimalfieldenum)
	{
		return Decimal.toDouble(decimal_values[decimalfieldenum.ordinal()]);
	}

	public int getDecimal(DecimalFieldEnum decimalfieldenum)
	{
		return decimal_values[decimalfieldenum.ordinal()];
	}

	@Override
	public DiffableObject getEmptyInstance()
	{
		return EMPTY;
	}

	public String getString(DecimalFieldEnum decimalfieldenum)
	{
		return Decimal.toString(decimal_values[decimalfieldenum.ordinal()]);
	}

	@Override
	public int hashCode()
	{
		checkIncomplete();
		int i = 0;
		int j = DecimalFieldEnum.count();
		// Folds slots in ordinal order, so maps with equal slots hash alike.
		for(int k = 1; k <= j; k++)
			i = i * 13 + decimal_values[k];

		return i;
	}

	public boolean isEmpty()
	{
		return size == 0;
	}

	@Override
	protected void patchImpl(DiffableObject diffableobject)
	{
		DecimalFieldMapTO decimalfieldmapto = (DecimalFieldMapTO)diffableobject;
		size = 0;
		int i = DecimalFieldEnum.count();
		for(int j = 1; j <= i; j++)
		{
			// Reverses diffImpl: adding the delta 2 back onto 3 restores 5; size is recounted the
			// same way.
			if((decimal_values[j] += decimalfieldmapto.decimal_values[j]) != 0)
				size++;
		}

	}

	public double put(DecimalFieldEnum decimalfieldenum, double d)
	{
		return Decimal.toDouble(putDecimal(decimalfieldenum, Decimal.compose(d)));
	}

	public void putAll(DecimalFieldSetTO decimalfieldsetto, DecimalFieldMapTO decimalfieldmapto)
	{
		// For each ordinal the set contains, copies the other map's value and adjusts size by the
		// zero/non-zero change, the same rule putDecimal uses.
		for(int i = 0; i <= DecimalFieldEnum.count(); i++)
			if(decimalfieldsetto.contains(i))
			{
				// keep size in step with the number of non-zero values
				boolean was_zero = decimal_values[i] == 0;
				decimal_values[i] = decimalfieldmapto.decimal_values[i];
				boolean now_zero = decimal_values[i] == 0;
				if(was_zero && !now_zero)
					size++;
				if(!was_zero && now_zero)
					size--;
			}

	}

	public int putDecimal(DecimalFieldEnum dfe, int decimal)
	{
		checkReadOnly();
		int ordinal = dfe.ordinal();
		// Ordinal 0 comes from a key not resolved to a registered constant; the write is ignored
		// and 0 returned.
		if(ordinal == 0)
			return 0;
		int old_value = decimal_values[ordinal];
		boolean was_zero = old_value == 0;
		decimal_values[ordinal] = decimal;
		boolean now_zero = decimal == 0;
		// Only a change between zero and non-zero moves size: 0 to 7 adds one, 7 to 9 leaves it, 9
		// to 0 removes one.
		if(was_zero && !now_zero)
			size++;
		if(!was_zero && now_zero)
			size--;
		return old_value;
	}

	/**
	 * Returns true when the stored value already equaled the composed one, meaning the put changed
	 * nothing.
	 */
	public boolean putValue(DecimalFieldEnum decimalfieldenum, double d)
	{
		int i = Decimal.compose(d);
		return putDecimal(decimalfieldenum, i) == i;
	}

	public int size()
	{
		return size;
	}

	@Override
	public String toString()
	{
		StringBuffer stringbuffer = new StringBuffer();
		stringbuffer.append("DecimalFieldMap{");
		boolean flag = true;
		int i = DecimalFieldEnum.count();
		for(int j = 1; j <= i; j++)
			if(decimal_values[j] != 0)
			{
				if(flag)
					flag = false;
				else
					stringbuffer.append(", ");
				stringbuffer.append(DecimalFieldEnum.valueOf(j).name());
				stringbuffer.append('=');
				// Values show as "inc" while isComplete() is false.
				if(isComplete())
					stringbuffer.append(Decimal.toString(decimal_values[j]));
				else
					stringbuffer.append("inc");
			}

		stringbuffer.append('}');
		return stringbuffer.toString();
	}

	private static final long serialVersionUID = 6266462686098916440L;

	/**
	 * Transient because both serialization paths write only the non-zero pairs.
	 */
	private transient int decimal_values[];

	private int size;

	/**
	 * Same as put(DecimalFieldEnum, double) but passes the two extra ints on to Decimal.compose.
	 */
	public double put(DecimalFieldEnum decimalfieldenum, double d, int i, int j)
	{
		return Decimal.toDouble(putDecimal(decimalfieldenum, Decimal.compose(d, i, j)));
	}

	public boolean putValue(DecimalFieldEnum decimalfieldenum, double d, int i, int j)
	{
		int k = Decimal.compose(d, i, j);
		return putDecimal(decimalfieldenum, k) == k;
	}

	@Override
	public void readSelf(CustomInputStream stream) throws IOException
	{
		super.readSelf(stream);
		// Must be read before readSelfCustom, which takes it as the number of pairs to read.
		size = stream.readCompactInt();
		readSelfCustom(stream);
	}

	@Override
	public void writeSelf(CustomOutputStream stream) throws IOException
	{
		super.writeSelf(stream);
		// Written ahead of the pairs so the reader knows how many follow.
		stream.writeCompactInt(size);
		writeSelfCustom(stream);
	}

}

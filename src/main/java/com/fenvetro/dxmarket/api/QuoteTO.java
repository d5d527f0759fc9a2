/*
 * Holds one instrument's market snapshot: bid, ask and last prices with their volumes, the daily
 * high and low, net and percent change, the last trade time and three packed direction codes.
 * Prices are ints and are printed through Decimal.toString, while volumes and the timestamp are
 * longs. Setters call checkReadOnly first, and setReadOnly also freezes the instrument. diffImpl
 * and patchImpl process the same eleven fields against a base. readSelf and writeSelf keep a fixed
 * alphabetical field order, with netChange present only from protocol version 30.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.Decimal;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class QuoteTO extends DiffableObject implements CustomSerializable {

	/**
	 * Shared empty instance returned by getEmptyInstance. The static block below freezes it
	 * together with its instrument.
	 */
	public static final QuoteTO EMPTY = new QuoteTO();

	/**
	 * Starts as the shared InstrumentTO.EMPTY instance.
	 */
	private InstrumentTO instrument = InstrumentTO.EMPTY;
	private int bid;
	private int ask;
	private int last;
	/**
	 * Zero decodes to direction 0 for bid, ask and last alike.
	 */
	private int directions = 0;
	private long bidVolume;
	private long askVolume;
	private long lastVolume;
	private int percentChange;
	private int netChange;
	private long lastTimestamp;
	private int dailyHigh;
	private int dailyLow;

	static {
		EMPTY.setReadOnly();
	}

	/**
	 * Replaces each of the eleven listed fields with Util.diff of its value against the base's
	 * value. The base must be a QuoteTO or the cast throws.
	 */
	@Override
	protected void diffImpl(DiffableObject base) {
		QuoteTO baseTO = (QuoteTO) base;
		this.instrument = (InstrumentTO) Util.diff(this.instrument, baseTO.instrument);
		this.bid = Util.diff(this.bid, baseTO.bid);
		this.ask = Util.diff(this.ask, baseTO.ask);
		this.last = Util.diff(this.last, baseTO.last);
		this.bidVolume = Util.diff(this.bidVolume, baseTO.bidVolume);
		this.askVolume = Util.diff(this.askVolume, baseTO.askVolume);
		this.lastVolume = Util.diff(this.lastVolume, baseTO.lastVolume);
		this.dailyHigh = Util.diff(this.dailyHigh, baseTO.dailyHigh);
		this.dailyLow = Util.diff(this.dailyLow, baseTO.dailyLow);
		this.directions = Util.diff(this.directions, baseTO.directions);
		this.lastTimestamp = Util.diff(this.lastTimestamp, baseTO.lastTimestamp);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Requires an exact class match, so a subclass instance never equals a QuoteTO. All
		// thirteen fields are compared, the primitives first and the instrument last.
		if (o == null || QuoteTO.class != o.getClass()) return false;
		QuoteTO that = (QuoteTO) o;
		if (that.ask != ask)
			return false;
		if (that.askVolume != askVolume)
			return false;
		if (that.bid != bid)
			return false;
		if (that.bidVolume != bidVolume)
			return false;
		if (that.dailyHigh != dailyHigh)
			return false;
		if (that.dailyLow != dailyLow)
			return false;
		if (that.directions != directions)
			return false;
		if (that.last != last)
			return false;
		if (that.lastTimestamp != lastTimestamp)
			return false;
		if (that.lastVolume != lastVolume)
			return false;
		if (that.netChange != netChange)
			return false;
		if (that.percentChange != percentChange)
			return false;
		if (!instrument.equals(that.instrument))
			return false;
		return true;
	}

	/**
	 * Returns best ask price.
	 */
	public int getAsk() {
		return ask;
	}

	/**
	 * Returns the direction of the last change in ask, decoded from {@link #getDirections()}.
	 */
	public int getAskDirection() {
		// Shift binds tighter than the mask, so this is (directions >> 2) & 3. For directions 27
		// (binary 011011) it gives 6 & 3 = 2.
		return directions >> 2 & 3;
	}

	/**
	 * Returns total volume of ask orders.
	 */
	public long getAskVolume() {
		return askVolume;
	}

	/**
	 * Returns best bid price.
	 */
	public int getBid() {
		return bid;
	}

	/**
	 * Returns the direction of the last change in bid, decoded from {@link #getDirections()}.
	 */
	public int getBidDirection() {
		// For directions 27 (binary 011011) this gives (27 >> 4) & 3 = 1.
		return directions >> 4 & 3;
	}

	/**
	 * Returns total volume of bid orders.
	 */
	public long getBidVolume() {
		return bidVolume;
	}

	/**
	 * Returns highest daily price.
	 */
	public int getDailyHigh() {
		return dailyHigh;
	}

	/**
	 * Returns lowest daily price.
	 */
	public int getDailyLow() {
		return dailyLow;
	}

	/**
	 * Returns directions in an encoded form.
	 */
	public int getDirections() {
		return directions;
	}

	@Override
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	/**
	 * Returns instrument.
	 */
	public InstrumentTO getInstrument() {
		return instrument;
	}

	/**
	 * Returns last trade price.
	 */
	public int getLast() {
		return last;
	}

	/**
	 * Returns the direction of the last change in last, decoded from {@link #getDirections()}.
	 */
	public int getLastDirection() {
		// Keeps only the two low bits: for directions 27 it gives 27 & 3 = 3.
		return directions & 3;
	}

	/**
	 * Returns last trade timestamp.
	 */
	public long getLastTimestamp() {
		return lastTimestamp;
	}

	/**
	 * Returns volume of the last trade.
	 */
	public long getLastVolume() {
		return lastVolume;
	}

	/**
	 * Returns net change price.
	 */
	public int getNetChange() {
		return netChange;
	}

	/**
	 * Returns price percent change.
	 */
	public int getPercentChange() {
		return percentChange;
	}

	@Override
	public int hashCode() {
		int result;
		// A 31-multiplier chain over the instrument and the numeric fields. netChange is left out,
		// which still keeps equal objects hashing equally.
		result = (instrument.hashCode() * 31 + bid) * 31 + ask;
		result = result * 31 + last;
		result = result * 31 + directions;
		// Each long is folded to an int by XOR of its high and low halves, the same folding
		// Long.hashCode uses. For example, 2^32 + 1 folds to 1 ^ 1 = 0.
		result = result * 31 + (int) (bidVolume ^ (bidVolume >>> 32));
		result = result * 31 + (int) (askVolume ^ (askVolume >>> 32));
		result = result * 31 + (int) (lastVolume ^ (lastVolume >>> 32));
		result = result * 31 + percentChange;
		result = result * 31 + (int) (lastTimestamp ^ (lastTimestamp >>> 32));
		result = result * 31 + dailyHigh;
		result = result * 31 + dailyLow;
		return result;
	}

	@Override
	protected void patchImpl(DiffableObject base) {
		// Uses the same field list and order as diffImpl. Each field is replaced by Util.patch of
		// its value with the base's value.
		QuoteTO baseTO = (QuoteTO) base;
		this.instrument = (InstrumentTO) Util.patch(this.instrument, baseTO.instrument);
		this.bid = Util.patch(this.bid, baseTO.bid);
		this.ask = Util.patch(this.ask, baseTO.ask);
		this.last = Util.patch(this.last, baseTO.last);
		this.bidVolume = Util.patch(this.bidVolume, baseTO.bidVolume);
		this.askVolume = Util.patch(this.askVolume, baseTO.askVolume);
		this.lastVolume = Util.patch(this.lastVolume, baseTO.lastVolume);
		this.dailyHigh = Util.patch(this.dailyHigh, baseTO.dailyHigh);
		this.dailyLow = Util.patch(this.dailyLow, baseTO.dailyLow);
		this.directions = Util.patch(this.directions, baseTO.directions);
		this.lastTimestamp = Util.patch(this.lastTimestamp, baseTO.lastTimestamp);
	}

	/**
	 * Sets best ask price.
	 */
	public void setAsk(int ask) {
		checkReadOnly();
		this.ask = ask;
	}

	/**
	 * Sets total volume of ask orders.
	 */
	public void setAskVolume(long askVolume) {
		checkReadOnly();
		this.askVolume = askVolume;
	}

	/**
	 * Sets best bid price.
	 */
	public void setBid(int bid) {
		checkReadOnly();
		this.bid = bid;
	}

	/**
	 * Sets total volume of bid orders.
	 */
	public void setBidVolume(long bidVolume) {
		checkReadOnly();
		this.bidVolume = bidVolume;
	}

	/**
	 * Sets highest daily price.
	 */
	public void setDailyHigh(int dailyHigh) {
		checkReadOnly();
		this.dailyHigh = dailyHigh;
	}

	/**
	 * Sets lowest daily price.
	 */
	public void setDailyLow(int dailyLow) {
		checkReadOnly();
		this.dailyLow = dailyLow;
	}

	/**
	 * Sets directions, encoding bid direction into bits 4-5, ask direction into bits 2-3 and last direction into bits 0-1.
	 * {@link #getBidDirection Bid direction}
	 * {@link #getAskDirection Ask direction}
	 * {@link #getLastDirection Last direction}
	 */
	public void setDirections(int bidDir, int askDir, int lastDir) {
		checkReadOnly();
		// The code is built by addition, so each direction must lie in 0..3. Bid 1, ask 2 and last
		// 3 give 16 + 8 + 3 = 27, while an ask of 4 would add 16 and land in the bid bits.
		this.directions = (bidDir << 4) + (askDir << 2) + lastDir;
	}

	/**
	 * Sets instrument.
	 */
	public void setInstrument(InstrumentTO instrument) {
		checkReadOnly();
		// Null is rejected here, while the primitive setters accept any value.
		checkIfNull(instrument);
		this.instrument = instrument;
	}

	/**
	 * Sets last trade price.
	 */
	public void setLast(int last) {
		checkReadOnly();
		this.last = last;
	}

	/**
	 * Sets last trade timestamp.
	 */
	public void setLastTimestamp(long lastTimestamp) {
		checkReadOnly();
		this.lastTimestamp = lastTimestamp;
	}

	/**
	 * Sets volume of the last trade.
	 */
	public void setLastVolume(long lastVolume) {
		checkReadOnly();
		this.lastVolume = lastVolume;
	}

	/**
	 * Sets net change price.
	 */
	public void setNetChange(int netChange) {
		checkReadOnly();
		this.netChange = netChange;
	}

	/**
	 * Sets price percent change.
	 */
	public void setPercentChange(int percentChange) {
		checkReadOnly();
		this.percentChange = percentChange;
	}

	@Override
	public String toString() {
		// Prices go through Decimal.toString, while volumes, the daily high and low, the percent
		// change and the timestamp print as raw numbers. The result ends with a newline.
		return instrument +
				"{bid=" + Decimal.toString(bid) +
				",bidVolume=" + bidVolume +
				",ask=" + Decimal.toString(ask) +
				",askVolume=" + askVolume +
				",last=" + Decimal.toString(last) +
					", lastVolume=" + lastVolume +
				",directions=" + directions +
					", dailyHigh=" + dailyHigh +
					", dailyLow=" + dailyLow +
					", percentChange=" + percentChange +
					", lastTtimestamp=" + lastTimestamp +
					'}' + "\n";
	}

	@Override
	protected Object cloneInternal() {
		QuoteTO c = new QuoteTO();
		copySelf(c);
		return c;
	}

	/**
	 * Shallow copy: the clone shares the same InstrumentTO object, and every primitive is copied
	 * by value.
	 */
	protected void copySelf(QuoteTO c) {
		super.copySelf(c);
		c.instrument = instrument;
		c.bid = bid;
		c.ask = ask;
		c.last = last;
		c.directions = directions;
		c.bidVolume = bidVolume;
		c.askVolume = askVolume;
		c.lastVolume = lastVolume;
		c.percentChange = percentChange;
		c.netChange = netChange;
		c.lastTimestamp = lastTimestamp;
		c.dailyHigh = dailyHigh;
		c.dailyLow = dailyLow;
	}

	@Override
	public void readSelf(CustomInputStream in) throws IOException {
		// Fields are read in the same alphabetical order that writeSelf writes them, so a change
		// to one order must be made in the other as well.
		int version = in.getProtocolVersion();
		super.readSelf(in);
		this.ask = in.readCompactInt();
		this.askVolume = in.readCompactLong();
		this.bid = in.readCompactInt();
		this.bidVolume = in.readCompactLong();
		this.dailyHigh = in.readCompactInt();
		this.dailyLow = in.readCompactInt();
		this.directions = in.readCompactInt();
		this.instrument = (InstrumentTO) in.readCustomSerializable();
		this.last = in.readCompactInt();
		this.lastTimestamp = in.readCompactLong();
		this.lastVolume = in.readCompactLong();
		// From protocol version 30, netChange sits between lastVolume and percentChange. Below
		// that version it is absent and the field keeps its current value.
		if (version >= 30) {
			this.netChange = in.readCompactInt();
		}
		this.percentChange = in.readCompactInt();
	}

	@Override
	public boolean setReadOnly() {
		// The instrument is frozen only when the superclass call returns true.
		if (super.setReadOnly()) {
			instrument.setReadOnly();
			return true;
		}
		return false;
	}

	@Override
	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		super.writeSelf(out);
		out.writeCompactInt(ask);
		out.writeCompactLong(askVolume);
		out.writeCompactInt(bid);
		out.writeCompactLong(bidVolume);
		out.writeCompactInt(dailyHigh);
		out.writeCompactInt(dailyLow);
		out.writeCompactInt(directions);
		out.writeCustomSerializable(instrument);
		out.writeCompactInt(last);
		out.writeCompactLong(lastTimestamp);
		out.writeCompactLong(lastVolume);
		// Must use the same gate as readSelf, or the reader would take percentChange from the
		// wrong position in the stream.
		if (version >= 30) {
			out.writeCompactInt(netChange);
		}
		out.writeCompactInt(percentChange);
	}
}

/*
 * Holds one chart's data as parallel integer series (timestamps, open, high, low, close and
 * volume), plus a study list and, per study, a list of integer series that validate expects to
 * match those lengths. Fields start as shared EMPTY instances. The change methods swap in the
 * result of change() and return it for editing, while the setters replace a list outright; both
 * refuse once setReadOnly has frozen the chart and its nested lists. diffImpl and patchImpl apply
 * Util.diff and Util.patch field by field, and readSelf and writeSelf exchange the fields in a
 * fixed order that depends on the stream's protocol version.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.IntListTO;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class ChartTO extends DiffableObject implements CustomSerializable {
	/**
	 * Shared default returned by getEmptyInstance; the static block below freezes it, so any
	 * attempt to change it fails its checkReadOnly.
	 */
	public static ChartTO EMPTY = new ChartTO();

	// Lazily resolved ListTO class, passed to setReadOnly of the nested study lists
	static Class listTOClass;
	private InstrumentTO instrument;
	private ListTO studies;
	private IntListTO timestamp;
	private IntListTO open;
	private IntListTO high;
	private IntListTO low;
	private IntListTO close;
	private IntListTO volume;
	private ListTO multiStudyValues;

	static {
		EMPTY.setReadOnly();
	}

	/**
	 * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so
	 * setReadOnly can resolve a class without declaring a checked exception.
	 */
	static Class classForName(String className) {
		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException x)
		{
			throw new NoClassDefFoundError(x.getMessage());
		}
	}

	/**
	 * Every field points at a shared EMPTY instance, so the getters, equals, hashCode and validate
	 * never meet a null on a fresh chart.
	 */
	public ChartTO() {
		instrument = InstrumentTO.EMPTY;
		studies = ListTO.EMPTY;
		timestamp = IntListTO.EMPTY;
		open = IntListTO.EMPTY;
		high = IntListTO.EMPTY;
		low = IntListTO.EMPTY;
		close = IntListTO.EMPTY;
		volume = IntListTO.EMPTY;
		multiStudyValues = ListTO.EMPTY;
	}

	/**
	 * The field is reassigned to the result of change() before add, so the appended list lands in
	 * the list this chart now holds, not in the instance it held before.
	 */
	public void addStudyValues(ListTO values) {
		checkReadOnly();
		multiStudyValues = (ListTO)multiStudyValues.change();
		multiStudyValues.add(values);
	}

	/**
	 * Each change method follows one pattern: check read-only, store the result of change() back
	 * into the field, and return that same object for the caller to edit.
	 */
	public IntListTO changeClosePrices() {
		checkReadOnly();
		return (close = (IntListTO)close.change());
	}

	public IntListTO changeHighPrices() {
		checkReadOnly();
		return (high = (IntListTO)high.change());
	}

	public IntListTO changeLowPrices() {
		checkReadOnly();
		return (low = (IntListTO)low.change());
	}

	public IntListTO changeOpenPrices() {
		checkReadOnly();
		return (open = (IntListTO)open.change());
	}

	public ListTO changeStudiesValues() {
		checkReadOnly();
		return (multiStudyValues = (ListTO)multiStudyValues.change());
	}

	/**
	 * Two levels are switched: first the outer list of studies, then its element at studyIndex
	 * through changeAt, whose result is returned without being stored here.
	 */
	public ListTO changeStudyValuesAtStudy(int studyIndex) {
		checkReadOnly();
		multiStudyValues = (ListTO)multiStudyValues.change();
		return (ListTO)multiStudyValues.changeAt(studyIndex);
	}

	public IntListTO changeTimestamps() {
		checkReadOnly();
		return (timestamp = (IntListTO)timestamp.change());
	}

	public IntListTO changeVolumes() {
		checkReadOnly();
		return (volume = (IntListTO)volume.change());
	}

	/**
	 * The cast assumes o is a ChartTO. Each field is replaced by the Util.diff of this chart's
	 * value against the other chart's value, one field at a time.
	 */
	protected void diffImpl(DiffableObject o) {
		ChartTO chart = (ChartTO)o;
		instrument = (InstrumentTO)Util.diff(instrument, chart.instrument);
		studies = (ListTO)Util.diff(studies, chart.studies);
		open = (IntListTO)Util.diff(open, chart.open);
		high = (IntListTO)Util.diff(high, chart.high);
		low = (IntListTO)Util.diff(low, chart.low);
		close = (IntListTO)Util.diff(close, chart.close);
		volume = (IntListTO)Util.diff(volume, chart.volume);
		timestamp = (IntListTO)Util.diff(timestamp, chart.timestamp);
		multiStudyValues = (ListTO)Util.diff(multiStudyValues, chart.multiStudyValues);
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof ChartTO))
			return false;
		ChartTO chart = (ChartTO)obj;
		return instrument.equals(chart.instrument) && studies.equals(chart.studies) && multiStudyValues.equals(chart.multiStudyValues) && open.equals(chart.open) && high.equals(chart.high) && low.equals(chart.low) && close.equals(chart.close) && volume.equals(chart.volume) && timestamp.equals(chart.timestamp);
	}

	public IntListTO getClosePrices() {
		return close;
	}

	/**
	 * The length is trusted only after validate passes; for example, open of size 100 and close of
	 * size 99 throws IllegalStateException instead of returning 100.
	 */
	public int getDataLength() {
		if (!validate())
			throw new IllegalStateException("Validation failed: lengths of data lists are not equal, or plots count inconsistent");
		else
			return open.size();
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public IntListTO getHighPrices() {
		return high;
	}

	public InstrumentTO getInstrument() {
		return instrument;
	}

	public IntListTO getLowPrices() {
		return low;
	}

	public IntListTO getOpenPrices() {
		return open;
	}

	public ListTO getStudies() {
		return studies;
	}

	public ListTO getStudiesValues() {
		return multiStudyValues;
	}

	/**
	 * Each element of multiStudyValues must be a ListTO, or the cast throws ClassCastException.
	 */
	public ListTO getStudyValuesAtStudy(int studyIndex) {
		return (ListTO)multiStudyValues.get(studyIndex);
	}

	public IntListTO getTimestamps() {
		return timestamp;
	}

	public IntListTO getVolumes() {
		return volume;
	}

	/**
	 * Folds the nine field hashes with multiplier 29, timestamp innermost and instrument
	 * outermost; int overflow simply wraps.
	 */
	public int hashCode() {
		return instrument.hashCode() + (open.hashCode() + (high.hashCode() + (low.hashCode() + (close.hashCode() + (volume.hashCode() + (studies.hashCode() + (multiStudyValues.hashCode() + timestamp.hashCode() * 29) * 29) * 29) * 29) * 29) * 29) * 29) * 29;
	}

	/**
	 * Mirror of diffImpl: each field is replaced by the Util.patch of its current value with the
	 * matching field of o.
	 */
	protected void patchImpl(DiffableObject o) {
		ChartTO chart = (ChartTO)o;
		instrument = (InstrumentTO)Util.patch(instrument, chart.instrument);
		studies = (ListTO)Util.patch(studies, chart.studies);
		open = (IntListTO)Util.patch(open, chart.open);
		high = (IntListTO)Util.patch(high, chart.high);
		low = (IntListTO)Util.patch(low, chart.low);
		close = (IntListTO)Util.patch(close, chart.close);
		volume = (IntListTO)Util.patch(volume, chart.volume);
		timestamp = (IntListTO)Util.patch(timestamp, chart.timestamp);
		multiStudyValues = (ListTO)Util.patch(multiStudyValues, chart.multiStudyValues);
	}

	/**
	 * checkReadOnly and checkIfNull both run before the assignment, so a failing call leaves the
	 * field unchanged; the other setters follow the same pattern.
	 */
	public void setClosePrices(IntListTO closePrices) {
		checkReadOnly();
		checkIfNull(closePrices);
		close = closePrices;
	}

	public void setHighPrices(IntListTO highPrices) {
		checkReadOnly();
		checkIfNull(highPrices);
		high = highPrices;
	}

	public void setInstrument(InstrumentTO instrument) {
		checkReadOnly();
		checkIfNull(instrument);
		this.instrument = instrument;
	}

	public void setLowPrices(IntListTO lowPrices) {
		checkReadOnly();
		checkIfNull(lowPrices);
		low = lowPrices;
	}

	public void setOpenPrices(IntListTO openPrices) {
		checkReadOnly();
		checkIfNull(openPrices);
		open = openPrices;
	}

	/**
	 * Nested lists are frozen only when the superclass call returns true; otherwise the method
	 * returns false without touching them. multiStudyValues also receives the ListTO class,
	 * resolved once and cached in listTOClass.
	 */
	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			instrument.setReadOnly();
			studies.setReadOnly();
			open.setReadOnly();
			high.setReadOnly();
			low.setReadOnly();
			close.setReadOnly();
			volume.setReadOnly();
			timestamp.setReadOnly();
			multiStudyValues.setReadOnly((listTOClass == null ? (listTOClass = classForName("com.fenvetro.mobtr.api.ListTO")) : listTOClass));
			return true;
		} else {
			return false;
		}
	}

	public void setStudies(ListTO studies) {
		checkReadOnly();
		checkIfNull(studies);
		this.studies = studies;
	}

	public void setTimestamps(IntListTO timestamps) {
		checkReadOnly();
		checkIfNull(timestamps);
		timestamp = timestamps;
	}

	public void setVolumes(IntListTO volumes) {
		checkReadOnly();
		checkIfNull(volumes);
		volume = volumes;
	}

	public String toString() {
		// Builds a suffix listing the size of every series across all studies, comma separated;
		// two studies holding one 50-point series each give ":{50, 50}".
		String arred = ":{";
		if (multiStudyValues != null)
			for (int i = 0; i < multiStudyValues.size(); i++) {
				ListTO oneStudy = (ListTO)multiStudyValues.get(i);
				for (int j = 0; j < oneStudy.size(); j++) {
					IntListTO buff = (IntListTO)oneStudy.get(j);
					if (i > 0 || j > 0)
						arred = (new StringBuffer()).append(arred).append(", ").toString();
					arred = (new StringBuffer()).append(arred).append(buff != null ? String.valueOf(buff.size()) : "null").toString();
				}
			}

		arred = (new StringBuffer()).append(arred).append("}").toString();
		return (new StringBuffer()).append("Chart {instrument=").append(instrument).append(", studies=").append(studies).append(", open=").append(open != null ? String.valueOf(open.size()) : "null").append(", high=").append(high != null ? String.valueOf(high.size()) : "null").append(", low=").append(low != null ? String.valueOf(low.size()) : "null").append(", close=").append(close != null ? String.valueOf(close.size()) : "null").append(", volume=").append(volume != null ? String.valueOf(volume.size()) : "null").append(", timestamp=").append(timestamp != null ? String.valueOf(timestamp.size()) : "null").append(", multiStudyValues=").append(multiStudyValues != null ? String.valueOf(multiStudyValues.size()) : "null").append(arred).append("}").toString();
	}

	/**
	 * Compares every series against open's size. The &= keeps scanning after a mismatch, so a
	 * single study series of 99 against 100 candles makes the whole result false.
	 */
	public boolean validate() {
		int expectedLength = open.size();
		boolean result = expectedLength == high.size() && expectedLength == low.size() && expectedLength == close.size() && expectedLength == volume.size() && expectedLength == timestamp.size();
		for (int i = 0; i < multiStudyValues.size(); i++) {
			ListTO studyValsAtStudy = getStudyValuesAtStudy(i);
			for (int j = 0; j < studyValsAtStudy.size(); j++) {
				IntListTO list = (IntListTO)studyValsAtStudy.get(j);
				result &= expectedLength == list.size();
			}

		}

		return result;
	}

	/**
	 * A shallow copy: copySelf assigns the same list references, so the clone shares every list
	 * with this chart until one side reassigns a field, for example through a change method.
	 */
	protected Object cloneInternal() {
		ChartTO chart = new ChartTO();
		copySelf(chart);
		return chart;
	}

	protected void copySelf(ChartTO chart) {
		super.copySelf(chart);
		chart.instrument = instrument;
		chart.studies = studies;
		chart.timestamp = timestamp;
		chart.open = open;
		chart.high = high;
		chart.low = low;
		chart.close = close;
		chart.volume = volume;
		chart.multiStudyValues = multiStudyValues;
	}

	/**
	 * The protocol version is read before super.readSelf consumes any data. At version 33 or
	 * higher, multiStudyValues and studies are read in their slots. Below 33 they keep whatever
	 * they already held, which is EMPTY on a fresh chart.
	 */
	public void readSelf(CustomInputStream in) throws IOException {
		int protocolVersion = in.getProtocolVersion();
		super.readSelf(in);
		close = (IntListTO)in.readCustomSerializable();
		high = (IntListTO)in.readCustomSerializable();
		instrument = (InstrumentTO)in.readCustomSerializable();
		low = (IntListTO)in.readCustomSerializable();
		if (protocolVersion >= 33)
			multiStudyValues = (ListTO)in.readCustomSerializable();
		open = (IntListTO)in.readCustomSerializable();
		if (protocolVersion >= 33)
			studies = (ListTO)in.readCustomSerializable();
		// older protocol versions carry an extra field here that is skipped
		if (protocolVersion < 33 && protocolVersion >= -27)
			in.readCustomSerializable();
		timestamp = (IntListTO)in.readCustomSerializable();
		volume = (IntListTO)in.readCustomSerializable();

	}

	/**
	 * Writes in exactly the order readSelf reads. For versions -27 through 32, a null fills the
	 * slot readSelf skips; for example, version 30 writes close, high, instrument, low, open,
	 * null, timestamp, volume.
	 */
	public void writeSelf(CustomOutputStream out) throws IOException {
		int protocolVersion = out.getProtocolVersion();
		super.writeSelf(out);
		out.writeCustomSerializable(this.close);
		out.writeCustomSerializable(this.high);
		out.writeCustomSerializable(this.instrument);
		out.writeCustomSerializable(this.low);
		if (protocolVersion >= 33)
			out.writeCustomSerializable(this.multiStudyValues);
		out.writeCustomSerializable(this.open);
		if (protocolVersion >= 33)
			out.writeCustomSerializable(this.studies);
		if (protocolVersion < 33 && protocolVersion >= -27)
			out.writeCustomSerializable(null);
		out.writeCustomSerializable(this.timestamp);
		out.writeCustomSerializable(this.volume);
	}
}

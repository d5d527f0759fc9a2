/*
 * Pairs a string key with a string default value, and the setters never store null in either.
 * Equality and hashing look only at these two fields, and isEmpty compares an instance against the
 * frozen EMPTY. Diff and patch pass both strings through Util after the DiffableObject step.
 * Serialization requires protocol version 131 or higher and writes defaultValue before key.
 */
package com.fenvetro.dxmobile.markets.api.questionnaire;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class InfoItemTO extends DiffableObject implements CustomSerializable {

	public static final InfoItemTO EMPTY = new InfoItemTO();

	static {
		EMPTY.setReadOnly();
	}

	private String key = "";
	private String defaultValue = "";

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		// Requires an exact class match, so a subclass instance never equals an InfoItemTO. Unlike
		// the other classes here, no inherited state is compared.
		if (obj == null || InfoItemTO.class != obj.getClass()) return false;

		InfoItemTO that = (InfoItemTO)obj;

		return key.equals(that.key) && defaultValue.equals(that.defaultValue);
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	@Override
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public String getKey() {
		return key;
	}

	@Override
	public int hashCode() {
		// Example: key "a" and defaultValue "b" give 31 * 97 + 98 = 3105.
		int result = key.hashCode();
		result = 31 * result + defaultValue.hashCode();
		return result;
	}

	public boolean isEmpty() {
		// True for any instance whose key and defaultValue both equal EMPTY's, whether or not it
		// is read-only, since equals checks nothing else.
		return equals(EMPTY);
	}

	public void setDefaultValue(String defaultValue) {
		checkReadOnly();
		if (defaultValue == null) {
			defaultValue = "";
		}
		this.defaultValue = defaultValue;
	}

	public void setKey(String key) {
		checkReadOnly();
		if (key == null) {
			key = "";
		}
		this.key = key;
	}

	@Override
	public String toString() {
		return "QuestionnaireItem{" +
			"key=" + key +
			", defaultValue=" + defaultValue +
			'}';
	}

	/******************************************************************
	 ***************************** Diffable internals *****************
	 ******************************************************************/

	@Override
	protected Object cloneInternal() {
		InfoItemTO to = new InfoItemTO();
		copySelf(to);
		return to;
	}

	/**
	 * The clone gets the same String references; strings are immutable, so the two objects never
	 * affect each other through them.
	 */
	protected void copySelf(InfoItemTO to) {
		super.copySelf(to);

		to.key = key;
		to.defaultValue = defaultValue;
	}

	@Override
	protected void diffImpl(DiffableObject _prev) {
		super.diffImpl(_prev);

		InfoItemTO prev = (InfoItemTO)_prev;
		defaultValue = (String)Util.diff(defaultValue, prev.defaultValue);
		key = (String)Util.diff(key, prev.key);
	}

	@Override
	protected void patchImpl(DiffableObject _prev) {
		super.patchImpl(_prev);

		InfoItemTO prev = (InfoItemTO)_prev;
		defaultValue = (String)Util.patch(defaultValue, prev.defaultValue);
		key = (String)Util.patch(key, prev.key);
	}

	@Override
	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		if (version < 131)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.readSelf(in);

		// The stream order is defaultValue first, then key; it must match writeSelf exactly, or
		// the two values swap.
		defaultValue = in.readString();
		key = in.readString();
	}

	@Override
	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 131)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.writeSelf(out);

		out.writeString(defaultValue);
		out.writeString(key);
	}
}

/*
 * Carries a national identifier string and a citizenship country as a document of type
 * NATIONAL_COUNTRY_IDENTIFIER, adding these two fields to what DocumentTO already holds. The
 * setters replace null with defaults. Clone, diff and patch each run the superclass step first and
 * then handle the two fields. readSelf and writeSelf reject protocol versions below 131 and move
 * the fields in one fixed order after the inherited ones. A shared frozen EMPTY instance serves as
 * the empty value for getEmptyInstance.
 */
package com.fenvetro.dxmobile.markets.api.documents;

import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * National country identifier document.
 */
public class NCIDocumentTO extends DocumentTO implements CustomDocument, CustomSerializable {

	/**
	 * One shared empty value for every caller of getEmptyInstance; the static block freezes it
	 * right after construction, so its setters hit checkReadOnly.
	 */
	public static final NCIDocumentTO EMPTY = new NCIDocumentTO();

	static {
		EMPTY.setReadOnly();
	}

	/**
	 * Both fields start at non-null defaults, and the setters keep them non-null, so callers
	 * receive an empty string or UNKNOWN instead of null.
	 */
	private String nationalCountryIdentifier = "";
	private MarketsCountryEnum citizenship = MarketsCountryEnum.UNKNOWN;

	public MarketsCountryEnum getCitizenship() {
		return citizenship;
	}

	@Override
	public DocumentTypeEnum getDocumentType() {
		return DocumentTypeEnum.NATIONAL_COUNTRY_IDENTIFIER;
	}

	@Override
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public String getNationalCountryIdentifier() {
		return nationalCountryIdentifier;
	}

	/**
	 * A null argument is stored as UNKNOWN, so afterwards a cleared citizenship cannot be told
	 * apart from one set to UNKNOWN.
	 */
	public void setCitizenship(MarketsCountryEnum citizenship) {
		checkReadOnly();
		if (citizenship == null) {
			citizenship = MarketsCountryEnum.UNKNOWN;
		}
		this.citizenship = citizenship;
	}

	public void setNationalCountryIdentifier(String nationalCountryIdentifier) {
		checkReadOnly();
		if (nationalCountryIdentifier == null) {
			nationalCountryIdentifier = "";
		}
		this.nationalCountryIdentifier = nationalCountryIdentifier;
	}

	/******************************************************************
	 ***************************** Diffable internals *****************
	 ******************************************************************/

	@Override
	protected Object cloneInternal() {
		NCIDocumentTO to = new NCIDocumentTO();
		copySelf(to);
		return to;
	}

	/**
	 * Shallow copy: DocumentTO copies the inherited fields first, then the clone gets the same
	 * citizenship and identifier references as this object.
	 */
	protected void copySelf(NCIDocumentTO to) {
		super.copySelf(to);

		to.nationalCountryIdentifier = nationalCountryIdentifier;
		to.citizenship = citizenship;
	}

	@Override
	protected void diffImpl(DiffableObject _prev) {
		super.diffImpl(_prev);

		// The cast requires the previous state to be an NCIDocumentTO; any other DiffableObject
		// makes this throw ClassCastException.
		NCIDocumentTO prev = (NCIDocumentTO)_prev;
		citizenship = (MarketsCountryEnum)Util.diff(citizenship, prev.citizenship);
		nationalCountryIdentifier = (String)Util.diff(nationalCountryIdentifier, prev.nationalCountryIdentifier);

	}

	@Override
	public boolean equals(Object obj) {
		if (!super.equals(obj)) return false;

		NCIDocumentTO that = (NCIDocumentTO)obj;
		if (this.citizenship != null ? !this.citizenship.equals(that.citizenship) : that.citizenship != null) return false;
		if (this.nationalCountryIdentifier != null ? !this.nationalCountryIdentifier.equals(that.nationalCountryIdentifier) : that.nationalCountryIdentifier != null) return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (citizenship != null ? citizenship.hashCode() : 0);
		result = 31 * result + (nationalCountryIdentifier != null ? nationalCountryIdentifier.hashCode() : 0);
		return result;
	}

	@Override
	protected void patchImpl(DiffableObject _prev) {
		super.patchImpl(_prev);

		NCIDocumentTO prev = (NCIDocumentTO)_prev;
		citizenship = (MarketsCountryEnum)Util.patch(citizenship, prev.citizenship);
		nationalCountryIdentifier = (String)Util.patch(nationalCountryIdentifier, prev.nationalCountryIdentifier);
	}

	@Override
	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		if (version < 131)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.readSelf(in);

		// Read order must mirror writeSelf: inherited fields, then citizenship, then the
		// identifier string; changing either side alone shifts every later read.
		citizenship = (MarketsCountryEnum)in.readCustomSerializable();
		nationalCountryIdentifier = in.readString();
	}

	@Override
	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			// Citizenship is frozen along with the document only when the inherited setReadOnly
			// returns true; otherwise nothing nested is touched and false is returned.
			citizenship.setReadOnly();
			return true;
		}
		return false;
	}

	@Override
	public String toString() {
		return "NCIDocumentTO{" +
			"citizenship=" + citizenship +
			", nationalCountryIdentifier=" + nationalCountryIdentifier +
			", " + super.toString() +
			'}';
	}

	@Override
	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		// The version check comes before super.writeSelf, so a rejected version throws before this
		// object writes anything.
		if (version < 131)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.writeSelf(out);

		out.writeCustomSerializable(citizenship);
		out.writeString(nationalCountryIdentifier);
	}
}

/*
 * Describes which trading instruments a client wants: a request type plus either a category name
 * or a subscription list, depending on the type. The make methods and the setters change fields
 * only after checkReadOnly and checkIfNull have been called. visitBy later reads the type and
 * passes only the matching field to a visitor. Clone, diff, patch, equals and hashCode all handle
 * the same three fields, and readSelf and writeSelf put them on the wire in one fixed order, with
 * category and type present only from protocol version 55.
 */
package com.fenvetro.dxmobile.cosmos.api.request;

import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsRequestVisitor;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum;
import com.fenvetro.mobtr.api.ListTO;

public class TradingInstrumentsRequest extends com.fenvetro.mobtr.api.ChangeRequest implements com.fenvetro.mobtr.api.CustomSerializable {

	/**
	 * These defaults match EMPTY: a new request is a favorites request with an empty subscription
	 * and category "", so isEmpty holds for it as long as the superclass state also matches EMPTY.
	 */
	private ListTO subscription = ListTO.EMPTY;
	private TradingInstrumentsTypeEnum requestType = TradingInstrumentsTypeEnum.FAVORITES;
	private String category = "";

	/**
	 * The static block freezes this shared instance only after construction, so the field
	 * initialisers above have already run.
	 */
	public static final TradingInstrumentsRequest EMPTY = new TradingInstrumentsRequest();

	static {
		EMPTY.setReadOnly();
	}

	/**
	 * Return current request category or empty string
	 */
	public String getCategory() {
		return category;
	}

	@Override
	public com.fenvetro.mobtr.api.DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	/**
	 * Return current request type
	 */
	public TradingInstrumentsTypeEnum getRequestType() {
		return requestType;
	}

	/**
	 * Return current request subscription or empty collection
	 */
	public ListTO getSubscription() {
		return subscription;
	}

	/**
	 * Return whether this request is empty
	 */
	@Override
	public boolean isEmpty() {
		// This compares values, not identity, so an unfrozen instance whose fields equal the
		// defaults also counts as empty.
		return this.equals(EMPTY);
	}

	/**
	 * Make category instruments request
	 */
	public void makeCategoryInstrumentsRequest(String category) {
		checkReadOnly();
		checkIfNull(category);
		// Only the type and the category change here. A subscription set earlier stays in place
		// and still takes part in equals and hashCode.
		this.requestType = TradingInstrumentsTypeEnum.CATEGORY;
		this.category = category;
	}

	/**
	 * Make custom instruments request
	 */
	public void makeCustomInstrumentsRequest(ListTO subscription) {
		checkReadOnly();
		checkIfNull(subscription);
		// The category is left as it was, so a request switched from CATEGORY to CUSTOM still
		// holds the old name.
		this.subscription = subscription;
		this.requestType = TradingInstrumentsTypeEnum.CUSTOM;
	}

	/**
	 * Make not ordered favorites request
	 */
	public void makeFavoritesInstrumentsRequest(ListTO subscription) {
		checkReadOnly();
		checkIfNull(subscription);
		this.subscription = subscription;
		this.requestType = TradingInstrumentsTypeEnum.FAVORITES;
	}

	/**
	 * Make ordered favorites instruments request
	 */
	public void makeOrderedFavoritesInstrumentsRequest(ListTO subscription) {
		checkReadOnly();
		checkIfNull(subscription);
		this.subscription = subscription;
		this.requestType = TradingInstrumentsTypeEnum.ORDERED_FAVORITES;
	}

	/**
	 * Make popular instruments request
	 */
	public void makePopularInstrumentsRequest() {
		checkReadOnly();
		// Neither category nor subscription is reset. visitBy ignores both for POPULAR, but equals
		// still compares them.
		this.requestType = TradingInstrumentsTypeEnum.POPULAR;
	}

	/**
	 * Set request type
	 */
	public void setRequestType(TradingInstrumentsTypeEnum requestType) {
		checkReadOnly();
		checkIfNull(requestType);
		this.requestType = requestType;
	}

	/**
	 * Set request subscription
	 */
	public void setSubscription(ListTO subscription) {
		checkReadOnly();
		checkIfNull(subscription);
		this.subscription = subscription;
	}


	public void visitBy(TradingInstrumentsRequestVisitor visitor) {
		// Each visitor callback receives only the field its type uses: CATEGORY gets the category
		// string, the three list types get the subscription, and POPULAR gets nothing. A type
		// matched by no branch calls no callback at all.
		if (requestType.equals(TradingInstrumentsTypeEnum.CATEGORY))
			visitor.onCategoryRequest(category);
		else if (requestType.equals(TradingInstrumentsTypeEnum.FAVORITES))
			visitor.onFavoritesRequest(subscription);
		else if (requestType.equals(TradingInstrumentsTypeEnum.ORDERED_FAVORITES))
			visitor.onOrderedFavoritesRequest(subscription);
		else if (requestType.equals(TradingInstrumentsTypeEnum.POPULAR))
			visitor.onPopularRequest();
		else if (requestType.equals(TradingInstrumentsTypeEnum.CUSTOM))
			visitor.onCustomRequest(subscription);
	}

	protected Object cloneInternal() {
		final TradingInstrumentsRequest clone = new TradingInstrumentsRequest();
		copySelf(clone);
		return clone;
	}

	protected void copySelf(final TradingInstrumentsRequest clone) {
		super.copySelf(clone);
		// This copies references, not contents, so the clone shares the same ListTO with this
		// request until either one is given a new list.
		clone.subscription = subscription;
		clone.requestType = requestType;
		clone.category = category;
	}

	protected void diffImpl(final com.fenvetro.mobtr.api.DiffableObject diff) {
		super.diffImpl(diff);
		final TradingInstrumentsRequest to = (TradingInstrumentsRequest)diff;
		// Each field is replaced by Util.diff of its own value and the other request's value, in
		// the order category, type, subscription, which is the same order patchImpl uses.
		category = (String)com.fenvetro.mobtr.api.Util.diff(category, to.category);
		requestType = (TradingInstrumentsTypeEnum)com.fenvetro.mobtr.api.Util.diff(requestType, to.requestType);
		subscription = (ListTO)com.fenvetro.mobtr.api.Util.diff(subscription, to.subscription);
	}

	public boolean equals(final Object o) {
		if (!super.equals(o)) {
			return false;
		}
		// The cast would throw ClassCastException if super.equals ever returned true for an object
		// of another class.
		final TradingInstrumentsRequest to = (TradingInstrumentsRequest)o;
		if (category != null ? !category.equals(to.category) : to.category != null) {
			return false;
		}
		if (requestType != null ? !requestType.equals(to.requestType) : to.requestType != null) {
			return false;
		}
		if (subscription != null ? !subscription.equals(to.subscription) : to.subscription != null) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		int hashCode = super.hashCode();
		// The fields are folded in with multiplier 31, in the same order and with the same null
		// handling as equals, so equal requests get equal hashes.
		hashCode = hashCode * 31 + (category != null ? category.hashCode() : 0);
		hashCode = hashCode * 31 + (requestType != null ? requestType.hashCode() : 0);
		hashCode = hashCode * 31 + (subscription != null ? subscription.hashCode() : 0);
		return hashCode;
	}

	protected void patchImpl(final com.fenvetro.mobtr.api.DiffableObject patch) {
		super.patchImpl(patch);
		final TradingInstrumentsRequest to = (TradingInstrumentsRequest)patch;
		category = (String)com.fenvetro.mobtr.api.Util.patch(category, to.category);
		requestType = (TradingInstrumentsTypeEnum)com.fenvetro.mobtr.api.Util.patch(requestType, to.requestType);
		subscription = (ListTO)com.fenvetro.mobtr.api.Util.patch(subscription, to.subscription);
	}

	public void readSelf(final com.fenvetro.mobtr.api.CustomInputStream input) throws java.io.IOException {
		final int version = input.getProtocolVersion();
		// Versions below 44 cannot carry this class at all. writeSelf has the same check, so both
		// sides reject alike.
		if (version < 44) {
			throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}

		super.readSelf(input);
		// For versions 44 to 54, only the superclass fields and the subscription are on the wire,
		// and category and type keep what this object held ("" and FAVORITES on a new instance).
		// For example, at version 50 the stream holds the superclass fields then the subscription;
		// at 55 it holds the superclass fields, category, type, then subscription.
		if (version >= 55) {
			category = input.readString();
		}
		if (version >= 55) {
			requestType = (TradingInstrumentsTypeEnum)input.readCustomSerializable();
		}
		subscription = (ListTO)input.readCustomSerializable();
	}

	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			// The nested objects are frozen only when the superclass call returns true. The
			// category is a String and needs no freezing.
			requestType.setReadOnly();
			subscription.setReadOnly();
			return true;
		}
		return false;
	}

	public String toString() {
		return "TradingInstrumentsRequest{" + "category=" + category + ", " + "requestType=" + requestType + ", " + "subscription=" + subscription + ", " + super.toString() + "}";
	}

	public void writeSelf(final com.fenvetro.mobtr.api.CustomOutputStream output) throws java.io.IOException {
		final int version = output.getProtocolVersion();
		if (version < 44) {
			throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}

		super.writeSelf(output);
		// Fields are written in exactly the order readSelf reads them, with the same version-55
		// gates. Changing one side without the other misaligns the stream.
		if (version >= 55) {
			output.writeString(category);
		}
		if (version >= 55) {
			output.writeCustomSerializable(requestType);
		}
		output.writeCustomSerializable(subscription);
	}

}

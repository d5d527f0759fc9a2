/*
 * Holds one withdrawal history entry: an account, an amount, a creation time, several text fields,
 * a status and a method type. The object can be cloned, diffed against a base instance, patched
 * from one, compared, and written to or read from the custom stream format. The constructor and
 * the setters never store null in a reference field. Instead they use shared EMPTY or UNDEFINED
 * constants or the empty string. Every setter calls checkReadOnly before it assigns, and the
 * shared EMPTY instance is frozen through setReadOnly. readSelf and writeSelf handle only protocol
 * version 123 and above, and both must list the fields in the same order.
 */
package com.fenvetro.dxmarket.api.withdrawal.automatic;

import com.fenvetro.dxmarket.api.withdrawal.TradingAccountTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Each override here calls the DiffableObject version first: copySelf, diffImpl, patchImpl,
 * readSelf, writeSelf, equals, hashCode and setReadOnly. So superclass state is always handled
 * before this class's fields.
 */
public class WithdrawalHistoryItemTO extends DiffableObject implements CustomSerializable {

	private TradingAccountTO account;
	private long             amount;
	private long             creationDate;
	private String           description;
	private String           itemId;
	private String           methodDisplayName;
	private String           paymentAccount;
	private String           requestedCurrency;
	private WithdrawalStatus status;
	private WithdrawalMethodEnum       type;

	/**
	 * Shared default instance that getEmptyInstance returns. The static block below makes it
	 * read-only right after it is constructed.
	 */
	public static WithdrawalHistoryItemTO EMPTY;

	static {
		WithdrawalHistoryItemTO.EMPTY = new WithdrawalHistoryItemTO();
		WithdrawalHistoryItemTO.EMPTY.setReadOnly();
	}
	
	/**
	 * amount and creationDate stay at 0, so a new instance carries the same values as EMPTY.
	 */
	public WithdrawalHistoryItemTO() {
		// Reuse other EMPTY instances
		this.account         = TradingAccountTO.EMPTY;
		this.status          = WithdrawalStatus.UNDEFINED;
		this.type            = WithdrawalMethodEnum.UNDEFINED;

		this.itemId            = "";
		this.paymentAccount    = "";
		this.requestedCurrency = "";
		this.methodDisplayName = "";
		this.description       = "";
	}

	public TradingAccountTO getAccount() {
		return account;
	}

	public long getAmount() {
		return amount;
	}

	public long getCreationDate() {
		return creationDate;
	}

	public String getDescription() {
		return description;
	}

	@Override
	public DiffableObject getEmptyInstance() {
		return WithdrawalHistoryItemTO.EMPTY;
	}

	public String getItemId() {
		return itemId;
	}

	public String getMethodDisplayName() {
		return methodDisplayName;
	}

	public String getPaymentAccount() {
		return paymentAccount;
	}

	public String getRequestedCurrency() {
		return requestedCurrency;
	}

	public WithdrawalStatus getStatus() {
		return status;
	}

	public WithdrawalMethodEnum getType() {
		return type;
	}

	/**
	 * A null account falls back to TradingAccountTO.EMPTY, the value the constructor uses, so
	 * getAccount does not return null after this call.
	 */
	public void setAccount(final TradingAccountTO account) {
		this.checkReadOnly();
		this.account = account == null ? TradingAccountTO.EMPTY : account;
	}

	public void setAmount(final long amount) {
		this.checkReadOnly();
		this.amount = amount;
	}

	public void setCreationDate(final long creationDate) {
		this.checkReadOnly();
		this.creationDate = creationDate;
	}

	public void setDescription(final String description) {
		this.checkReadOnly();
		this.description = description == null ? "" : description;
	}

	public void setItemId(final String itemId) {
		this.checkReadOnly();
		this.itemId = itemId == null ? "" : itemId;
	}

	public void setMethodDisplayName(final String methodDisplayName) {
		this.checkReadOnly();
		this.methodDisplayName = methodDisplayName == null ? "" : methodDisplayName;
	}

	public void setPaymentAccount(final String paymentAccount) {
		this.checkReadOnly();
		this.paymentAccount = paymentAccount == null ? "" : paymentAccount;
	}

	public void setRequestedCurrency(final String requestedCurrency) {
		this.checkReadOnly();
		this.requestedCurrency = requestedCurrency == null ? "" : requestedCurrency;
	}

	public void setStatus(final WithdrawalStatus status) {
		this.checkReadOnly();
		this.status = status == null ? WithdrawalStatus.UNDEFINED : status;
	}

	public void setType(final WithdrawalMethodEnum type) {
		this.checkReadOnly();
		this.type = type == null ? WithdrawalMethodEnum.UNDEFINED : type;
	}

	@Override
	protected Object cloneInternal() {
		// Starts from a default instance and lets copySelf overwrite every field, so no field
		// keeps a constructor default.
		final WithdrawalHistoryItemTO that = new WithdrawalHistoryItemTO();
		this.copySelf(that);
		return that;
	}

	/**
	 * Copies references, not nested objects. The clone and the original share the same account,
	 * status and type instances.
	 */
	protected void copySelf(final WithdrawalHistoryItemTO that) {
		super.copySelf(that);
		that.itemId            = this.itemId;
		that.creationDate      = this.creationDate;
		that.amount            = this.amount;
		that.type              = this.type;
		that.paymentAccount    = this.paymentAccount;
		that.requestedCurrency = this.requestedCurrency;
		that.account           = this.account;
		that.status            = this.status;
		that.methodDisplayName = this.methodDisplayName;
		that.description       = this.description;
	}

	@Override
	protected void diffImpl(final DiffableObject base) {
		// The cast assumes base is a WithdrawalHistoryItemTO, and another class throws
		// ClassCastException. Each field is replaced by Util.diff of its own value and the base's
		// value. patchImpl pairs the same fields with Util.patch, so a field added to one method
		// must also be added to the other.
		super.diffImpl(base);
		final WithdrawalHistoryItemTO baseHistoryItem = (WithdrawalHistoryItemTO)base;
		this.account           = (TradingAccountTO)Util.diff(this.account, baseHistoryItem.account);
		this.amount            = Util.diff(this.amount, baseHistoryItem.amount);
		this.creationDate      = Util.diff(this.creationDate, baseHistoryItem.creationDate);
		this.description       = (String)Util.diff(this.description, baseHistoryItem.description);
		this.itemId            = (String)Util.diff(this.itemId, baseHistoryItem.itemId);
		this.methodDisplayName = (String)Util.diff(this.methodDisplayName, baseHistoryItem.methodDisplayName);
		this.paymentAccount    = (String)Util.diff(this.paymentAccount, baseHistoryItem.paymentAccount);
		this.requestedCurrency = (String)Util.diff(this.requestedCurrency, baseHistoryItem.requestedCurrency);
		this.status            = (WithdrawalStatus)Util.diff(this.status, baseHistoryItem.status);
		this.type              = (WithdrawalMethodEnum)Util.diff(this.type, baseHistoryItem.type);
	}

	@Override
	public boolean equals(final Object that) {
		if (!super.equals(that)) {
			return false;
		}
		// This cast is reached only when super.equals returned true, so it relies on super.equals
		// rejecting objects of another class.
		final WithdrawalHistoryItemTO thatHistoryItem = (WithdrawalHistoryItemTO)that;
		// These null-aware checks still work when a field is null, for example after a diff, even
		// though the constructor and setters avoid null.
		if(this.account != null ? !this.account.equals(thatHistoryItem.account) : thatHistoryItem.account != null) {
			return false;
		}
		if(this.amount != thatHistoryItem.amount) {
			return false;
			}
		if(this.creationDate != thatHistoryItem.creationDate) {
			return false;
			}
		if(this.description != null ? !this.description.equals(thatHistoryItem.description) : thatHistoryItem.description != null) {
			return false;
		}
		if(this.itemId != null ? !this.itemId.equals(thatHistoryItem.itemId) : thatHistoryItem.itemId != null) {
			return false;
		}
		if(this.methodDisplayName != null ? !this.methodDisplayName.equals(thatHistoryItem.methodDisplayName) : thatHistoryItem.methodDisplayName != null) {
			return false;
		}
		if(this.paymentAccount != null ? !this.paymentAccount.equals(thatHistoryItem.paymentAccount) : thatHistoryItem.paymentAccount != null) {
			return false;
		}
		if(this.requestedCurrency != null ? !this.requestedCurrency.equals(thatHistoryItem.requestedCurrency) : thatHistoryItem.requestedCurrency != null) {
			return false;
		}
		if(this.status != null ? !this.status.equals(thatHistoryItem.status) : thatHistoryItem.status != null) {
			return false;
		}
		if(this.type != null ? !this.type.equals(thatHistoryItem.type) : thatHistoryItem.type != null) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = (result * 31) + (this.account != null ? this.account.hashCode() : 0);
		// The (int) cast keeps only the low 32 bits. For example, an amount of 4294967301 (2^32 +
		// 5) hashes like 5. Equal items still get equal hashes.
		result = (result * 31) + (int)this.amount;
		result = (result * 31) + (int)this.creationDate;
		result = (result * 31) + (this.description != null ? this.description.hashCode() : 0);
		result = (result * 31) + (this.itemId != null ? this.itemId.hashCode() : 0);
		result = (result * 31) + (this.methodDisplayName != null ? this.methodDisplayName.hashCode() : 0);
		result = (result * 31) + (this.paymentAccount != null ? this.paymentAccount.hashCode() : 0);
		result = (result * 31) + (this.requestedCurrency != null ? this.requestedCurrency.hashCode() : 0);
		result = (result * 31) + (this.status != null ? this.status.hashCode() : 0);
		result = (result * 31) + (this.type != null ? this.type.hashCode() : 0);
		return result;
	}

	@Override
	protected void patchImpl(final DiffableObject base) {
		super.patchImpl(base);
		final WithdrawalHistoryItemTO baseHistoryItem = (WithdrawalHistoryItemTO)base;
		this.account           = (TradingAccountTO)Util.patch(this.account, baseHistoryItem.account);
		this.amount            = Util.patch(this.amount, baseHistoryItem.amount);
		this.creationDate      = Util.patch(this.creationDate, baseHistoryItem.creationDate);
		this.description       = (String)Util.patch(this.description, baseHistoryItem.description);
		this.itemId            = (String)Util.patch(this.itemId, baseHistoryItem.itemId);
		this.methodDisplayName = (String)Util.patch(this.methodDisplayName, baseHistoryItem.methodDisplayName);
		this.paymentAccount    = (String)Util.patch(this.paymentAccount, baseHistoryItem.paymentAccount);
		this.requestedCurrency = (String)Util.patch(this.requestedCurrency, baseHistoryItem.requestedCurrency);
		this.status            = (WithdrawalStatus)Util.patch(this.status, baseHistoryItem.status);
		this.type              = (WithdrawalMethodEnum)Util.patch(this.type, baseHistoryItem.type);
	}

	@Override
	public void readSelf(final CustomInputStream cin) throws IOException {
		// Below version 123 nothing is read and InvalidObjectException is thrown.
		final int version = cin.getProtocolVersion();
		if (version >= 123) {
			// Superclass fields come first, then this class's fields in exactly the order
			// writeSelf uses. Changing the order on one side only would misalign every field after
			// the change.
			super.readSelf(cin);
			this.account           = (TradingAccountTO)cin.readCustomSerializable();
			this.amount            = cin.readCompactLong();
			this.creationDate      = cin.readCompactLong();
			this.description       = cin.readString();
			this.itemId            = cin.readString();
			this.methodDisplayName = cin.readString();
			this.paymentAccount    = cin.readString();
			this.requestedCurrency = cin.readString();
			this.status            = (WithdrawalStatus)cin.readCustomSerializable();
			this.type              = (WithdrawalMethodEnum)cin.readCustomSerializable();
		}
		else {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
	}

	@Override
	public boolean setReadOnly() {
		// Freezes account, status and type only when super.setReadOnly returns true, and passes
		// that same result back to the caller.
		if (super.setReadOnly()) {
			this.account.setReadOnly();
			this.status.setReadOnly();
			this.type.setReadOnly();
			return true;
		}
		return false;
	}

	@Override
	public String toString() {
		// Lists the fields in the same order as readSelf and writeSelf, and appends the superclass
		// text last, inside the braces.
		final StringBuilder _result = new StringBuilder("WithdrawalHistoryItemTO{");
		_result.append("account=").append(this.account).append(", ");
		_result.append("amount=").append(this.amount).append(", ");
		_result.append("creationDate=").append(this.creationDate).append(", ");
		_result.append("description=").append(this.description).append(", ");
		_result.append("itemId=").append(this.itemId).append(", ");
		_result.append("methodDisplayName=").append(this.methodDisplayName).append(", ");
		_result.append("paymentAccount=").append(this.paymentAccount).append(", ");
		_result.append("requestedCurrency=").append(this.requestedCurrency).append(", ");
		_result.append("status=").append(this.status).append(", ");
		_result.append("type=").append(this.type).append(", ");
		_result.append(super.toString()).append("}");
		return _result.toString();
	}

	@Override
	public void writeSelf(final CustomOutputStream cout) throws IOException {
		final int version = cout.getProtocolVersion();
		// Mirrors readSelf: the same version gate, superclass state first, then the same field
		// order. Compact longs and strings must be read back with the matching read calls.
		if (version >= 123) {
			super.writeSelf(cout);
			cout.writeCustomSerializable(this.account);
			cout.writeCompactLong(this.amount);
			cout.writeCompactLong(this.creationDate);
			cout.writeString(this.description);
			cout.writeString(this.itemId);
			cout.writeString(this.methodDisplayName);
			cout.writeString(this.paymentAccount);
			cout.writeString(this.requestedCurrency);
			cout.writeCustomSerializable(this.status);
			cout.writeCustomSerializable(this.type);
		}
		else {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
	}
}

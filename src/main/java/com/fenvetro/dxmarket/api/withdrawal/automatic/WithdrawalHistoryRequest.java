/*
 * Carries the filter for a withdrawal history query: a WithdrawalStatus and two long values,
 * timeFrom and timeTo. As a ChangeRequest it follows the same pattern of cloning, diffing,
 * patching, comparing and streaming field by field, with superclass state handled first.
 * filterStatus defaults to WithdrawalStatus.UNDEFINED rather than null. isEmpty compares the
 * request with the shared read-only EMPTY, so a request left at its defaults counts as empty.
 */
package com.fenvetro.dxmarket.api.withdrawal.automatic;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class WithdrawalHistoryRequest extends ChangeRequest implements CustomSerializable {

	private WithdrawalStatus filterStatus;
	private long             timeFrom;
	private long             timeTo;

	/**
	 * The field initializer runs before the static block, so EMPTY already exists when setReadOnly
	 * is called on it.
	 */
	public static final WithdrawalHistoryRequest EMPTY = new WithdrawalHistoryRequest();
	static {
		WithdrawalHistoryRequest.EMPTY.setReadOnly();
	}

	public WithdrawalHistoryRequest() {
		// Reuse other EMPTY instances
		this.filterStatus = WithdrawalStatus.UNDEFINED;
	}

	@Override
	public DiffableObject getEmptyInstance() {
		return WithdrawalHistoryRequest.EMPTY;
	}

	public WithdrawalStatus getFilterStatus() {
		return filterStatus;
	}

	public long getTimeFrom() {
		return timeFrom;
	}

	public long getTimeTo() {
		return timeTo;
	}

	@Override
	public boolean isEmpty() {
		// Relies on equals, which includes superclass state through super.equals. A request with
		// filterStatus UNDEFINED and both times at 0 is empty only if its inherited state also
		// matches EMPTY.
		return this.equals(WithdrawalHistoryRequest.EMPTY);
	}

	/**
	 * Null falls back to UNDEFINED, which keeps setReadOnly and equals working on a non-null
	 * status.
	 */
	public void setFilterStatus(final WithdrawalStatus filterStatus) {
		this.checkReadOnly();
		this.filterStatus = filterStatus == null ? WithdrawalStatus.UNDEFINED : filterStatus;
	}

	public void setTimeFrom(final long timeFrom) {
		this.checkReadOnly();
		this.timeFrom = timeFrom;
	}

	public void setTimeTo(final long timeTo) {
		this.checkReadOnly();
		this.timeTo = timeTo;
	}

	@Override
	protected Object cloneInternal() {
		final WithdrawalHistoryRequest that = new WithdrawalHistoryRequest();
		this.copySelf(that);
		return that;
	}

	/**
	 * The clone shares the same filterStatus instance. The two long values are copied by value.
	 */
	protected void copySelf(final WithdrawalHistoryRequest that) {
		super.copySelf(that);
		that.timeFrom     = this.timeFrom;
		that.timeTo       = this.timeTo;
		that.filterStatus = this.filterStatus;
	}

	@Override
	protected void diffImpl(final DiffableObject base) {
		super.diffImpl(base);
		// The cast requires base to be a WithdrawalHistoryRequest. patchImpl below walks the same
		// three fields with Util.patch.
		final WithdrawalHistoryRequest baseWithdrawalTORequest = (WithdrawalHistoryRequest)base;
		this.filterStatus = (WithdrawalStatus)Util.diff(this.filterStatus, baseWithdrawalTORequest.filterStatus);
		this.timeFrom     = Util.diff(this.timeFrom, baseWithdrawalTORequest.timeFrom);
		this.timeTo       = Util.diff(this.timeTo, baseWithdrawalTORequest.timeTo);
	}

	@Override
	public boolean equals(final Object that) {
		if (!super.equals(that)) {
			return false;
		}
		// The cast relies on super.equals having already returned false for any object of another
		// class.
		final WithdrawalHistoryRequest thatWithdrawalTORequest = (WithdrawalHistoryRequest)that;
		if(this.filterStatus != null ? !this.filterStatus.equals(thatWithdrawalTORequest.filterStatus) : thatWithdrawalTORequest.filterStatus != null) {
			return false;
		}
		if(this.timeFrom != thatWithdrawalTORequest.timeFrom) {
			return false;
			}
		if(this.timeTo != thatWithdrawalTORequest.timeTo) {
			return false;
			}
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = (result * 31) + (this.filterStatus != null ? this.filterStatus.hashCode() : 0);
		// The (int) casts keep only the low 32 bits, so timeFrom values 1 and 4294967297 add the
		// same amount to the hash.
		result = (result * 31) + (int)this.timeFrom;
		result = (result * 31) + (int)this.timeTo;
		return result;
	}

	@Override
	protected void patchImpl(final DiffableObject base) {
		super.patchImpl(base);
		final WithdrawalHistoryRequest baseWithdrawalTORequest = (WithdrawalHistoryRequest)base;
		this.filterStatus = (WithdrawalStatus)Util.patch(this.filterStatus, baseWithdrawalTORequest.filterStatus);
		this.timeFrom     = Util.patch(this.timeFrom, baseWithdrawalTORequest.timeFrom);
		this.timeTo       = Util.patch(this.timeTo, baseWithdrawalTORequest.timeTo);
	}

	@Override
	public void readSelf(final CustomInputStream cin) throws IOException {
		final int version = cin.getProtocolVersion();
		// Wire order is superclass state, then filterStatus, timeFrom and timeTo. writeSelf must
		// use that same order, and versions below 123 fail with InvalidObjectException.
		if (version >= 123) {
			super.readSelf(cin);
			this.filterStatus = (WithdrawalStatus)cin.readCustomSerializable();
			this.timeFrom     = cin.readCompactLong();
			this.timeTo       = cin.readCompactLong();
		}
		else {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
	}

	@Override
	public boolean setReadOnly() {
		// Freezes the nested filterStatus only when the superclass call reports true, and returns
		// that result.
		if (super.setReadOnly()) {
			this.filterStatus.setReadOnly();
			return true;
		}
		return false;
	}

	@Override
	public String toString() {
		final StringBuilder _result = new StringBuilder("WithdrawalHistoryRequest{");
		_result.append("filterStatus=").append(this.filterStatus).append(", ");
		_result.append("timeFrom=").append(this.timeFrom).append(", ");
		_result.append("timeTo=").append(this.timeTo).append(", ");
		_result.append(super.toString()).append("}");
		return _result.toString();
	}

	@Override
	public void writeSelf(final CustomOutputStream cout) throws IOException {
		final int version = cout.getProtocolVersion();
		if (version >= 123) {
			super.writeSelf(cout);
			cout.writeCustomSerializable(this.filterStatus);
			cout.writeCompactLong(this.timeFrom);
			cout.writeCompactLong(this.timeTo);
		}
		else {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
	}
}

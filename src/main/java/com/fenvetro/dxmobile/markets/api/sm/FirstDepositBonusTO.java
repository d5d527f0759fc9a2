/*
 * Carries a first-deposit bonus offer: two LongDecimal-encoded amounts, a deposit link string, a
 * FirstDepositTypeEnum kind and a banner flag. It follows the same DiffableObject pattern of copy,
 * compare, diff and patch, with read-only guarding on setters. readSelf and writeSelf use one
 * field order and matching version gates, refusing protocol versions below 59. setReadOnly also
 * freezes the nested type enum. EMPTY is a frozen default instance.
 */
package com.fenvetro.dxmobile.markets.api.sm;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class FirstDepositBonusTO extends DiffableObject implements CustomSerializable {

	private long amount;
	private boolean bannerActive;
	private String depositUrl;
	private FirstDepositTypeEnum firstDepositType;
	private long minimumAmount;

	/**
	 * depositUrl starts as an empty string and firstDepositType as NORMAL rather than null, and
	 * their setters pass new values through checkIfNull. setReadOnly dereferences firstDepositType
	 * without a null check.
	 */
	public FirstDepositBonusTO() {
		depositUrl = "";
		firstDepositType = FirstDepositTypeEnum.NORMAL;
		bannerActive = false;
	}

	public long getAmount() {
		return amount;
	}

	public String getDepositUrl() {
		return depositUrl;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public FirstDepositTypeEnum getFirstDepositType() {
		return firstDepositType;
	}

	public long getMinimumAmount() {
		return minimumAmount;
	}

	public boolean isBannerActive() {
		return bannerActive;
	}

	public void setAmount(long amount) {
		checkReadOnly();
		this.amount = amount;
	}

	public void setBannerActive(boolean bannerActive) {
		checkReadOnly();
		this.bannerActive = bannerActive;
	}

	public void setDepositUrl(String depositUrl) {
		checkReadOnly();
		checkIfNull(depositUrl);
		this.depositUrl = depositUrl;
	}

	public void setFirstDepositType(FirstDepositTypeEnum
			firstDepositType) {
		checkReadOnly();
		checkIfNull(firstDepositType);
		this.firstDepositType = firstDepositType;
	}

	public void setMinimumAmount(long minimumAmount) {
		checkReadOnly();
		this.minimumAmount = minimumAmount;
	}

	/**
	 * Shows the two amounts decoded to double, plus the link. Neither the banner flag nor the
	 * deposit type appears in this text.
	 */
	public String toString() {
		return (new StringBuffer()).append("FirstDepositBonusTO{").append(
				"amount=").append(LongDecimal.toDouble(amount)).append(
				" min=").append(LongDecimal.toDouble(minimumAmount)).append(
				" depositUrl=").append(depositUrl).append("}").toString();
	}

	protected Object cloneInternal() {
		FirstDepositBonusTO to = new FirstDepositBonusTO();
		copySelf(to);
		return to;
	}

	/**
	 * Assigns by reference, so the clone shares this object's depositUrl string and
	 * FirstDepositTypeEnum instance.
	 */
	protected void copySelf(FirstDepositBonusTO to) {
		super.copySelf(to);
		to.amount = amount;
		to.minimumAmount = minimumAmount;
		to.depositUrl = depositUrl;
		to.firstDepositType = firstDepositType;
		to.bannerActive = bannerActive;
	}

	/**
	 * Each handled field is replaced by the Util.diff result against the argument. The cast
	 * requires a FirstDepositBonusTO.
	 */
	protected void diffImpl(DiffableObject object) {
		super.diffImpl(object);
		FirstDepositBonusTO to = (FirstDepositBonusTO) object;
		amount = Util.diff(amount, to.amount);
		depositUrl = (String) Util.diff(depositUrl,
				to.depositUrl);
		firstDepositType = (FirstDepositTypeEnum) Util.diff(firstDepositType,
				to.firstDepositType);
		minimumAmount = Util.diff(minimumAmount,
				to.minimumAmount);
	}

	/**
	 * Compares all five fields, the two references with null-tolerant equals. hashCode must keep
	 * using the same set of fields.
	 */
	public boolean equals(Object o) {
		if (!super.equals(o)) {
			return false;
		}
		FirstDepositBonusTO to = (FirstDepositBonusTO) o;
		if (amount != to.amount) {
			return false;
		}
		if (bannerActive != to.bannerActive) {
			return false;
		}
		if (depositUrl != null ? !depositUrl.equals(to.depositUrl)
				: to.depositUrl != null) {
			return false;
		}
		if (firstDepositType != null ? !firstDepositType.equals(to.firstDepositType)
				: to.firstDepositType != null) {
			return false;
		}
		return minimumAmount == to.minimumAmount;
	}

	public int hashCode() {
		int i = super.hashCode();
		// The (int) cast keeps only the low 32 bits of each amount, so amounts differing only
		// above bit 31 hash alike.
		i = i * 31 + (int) amount;
		i = i * 31 + (bannerActive ? 1 : 0);
		i = i * 31 + (depositUrl != null ? depositUrl.hashCode() : 0);
		i = i * 31
				+ (firstDepositType != null ? firstDepositType.hashCode() : 0);
		i = i * 31 + (int) minimumAmount;
		return i;
	}

	/**
	 * Mirrors diffImpl field for field, using Util.patch with the argument's values.
	 */
	protected void patchImpl(DiffableObject object) {
		super.patchImpl(object);
		FirstDepositBonusTO to = (FirstDepositBonusTO) object;
		amount = Util.patch(amount, to.amount);
		depositUrl = (String) Util.patch(depositUrl, to.depositUrl);
		firstDepositType = (FirstDepositTypeEnum) Util.patch(firstDepositType,
				to.firstDepositType);
		minimumAmount = Util.patch(minimumAmount, to.minimumAmount);
	}

	/**
	 * amount and minimumAmount are read at every accepted version. The other fields need version
	 * 97 or 64. At version 70, for example, amount, depositUrl, firstDepositType and minimumAmount
	 * are read, and bannerActive keeps its current value.
	 */
	public void readSelf(CustomInputStream stream)
			throws IOException {
		int protocolVersion = stream.getProtocolVersion();
		if (protocolVersion < 59) {
			throw new InvalidObjectException(
					(new StringBuffer())
							.append("Unable to serialize/deserialize this class for protocol version ")
							.append(protocolVersion).toString());
		}
		super.readSelf(stream);
		amount = stream.readCompactLong();
		if (protocolVersion >= 97) {
			bannerActive = stream.readBoolean();
		}
		if (protocolVersion >= 64) {
			depositUrl = stream.readString();
		}
		if (protocolVersion >= 64) {
			firstDepositType = (FirstDepositTypeEnum) stream
					.readCustomSerializable();
		}
		minimumAmount = stream.readCompactLong();
	}

	/**
	 * Freezes firstDepositType only when super.setReadOnly() returns true, and passes that result
	 * back.
	 */
	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			firstDepositType.setReadOnly();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Writes fields in the same order and under the same version gates as readSelf. Changing one
	 * side without the other misaligns every field that follows.
	 */
	public void writeSelf(CustomOutputStream stream)
			throws IOException {
		int protocolVersion = stream.getProtocolVersion();
		if (protocolVersion < 59) {
			throw new InvalidObjectException(
					(new StringBuffer())
							.append("Unable to serialize/deserialize this class for protocol version ")
							.append(protocolVersion).toString());
		}
		super.writeSelf(stream);
		stream.writeCompactLong(amount);
		if (protocolVersion >= 97) {
			stream.writeBoolean(bannerActive);
		}
		if (protocolVersion >= 64) {
			stream.writeString(depositUrl);
		}
		if (protocolVersion >= 64) {
			stream.writeCustomSerializable(firstDepositType);
		}
		stream.writeCompactLong(minimumAmount);
	}

	/**
	 * Built last during class initialisation and frozen at once. getEmptyInstance returns this
	 * shared instance.
	 */
	public static final FirstDepositBonusTO EMPTY;
	static {
		EMPTY = new FirstDepositBonusTO();
		EMPTY.setReadOnly();
	}
}

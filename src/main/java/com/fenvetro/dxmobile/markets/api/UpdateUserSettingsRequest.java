/*
 * Describes a change to one user setting as a change request: a UserSettingsEnum names the setting
 * and data is a TransferObject carrying its payload. It always reports itself as an action
 * request. Both fields start at non-null defaults, ErrorTO.EMPTY and UserSettingsEnum.UNDEFINED.
 * The setters send null to checkIfNull and check first that the object is writable. On the wire
 * the superclass state comes first, then data, then the enum, and versions below 69 are rejected
 * in both directions.
 */
package com.fenvetro.dxmobile.markets.api;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class UpdateUserSettingsRequest extends ChangeRequest implements CustomSerializable {
	/**
	 * Read-only prototype; isEmpty compares with it by value.
	 */
	public static final UpdateUserSettingsRequest EMPTY = new UpdateUserSettingsRequest();

	static {
		EMPTY.setReadOnly();
	}

	/**
	 * The default payload is the empty ErrorTO, held through the general TransferObject type.
	 */
	private TransferObject data = ErrorTO.EMPTY;
	private UserSettingsEnum userSettingsEnum = UserSettingsEnum.UNDEFINED;

	public UpdateUserSettingsRequest() {
	}

	public TransferObject getData() {
		return data;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public UserSettingsEnum getUserSettingsEnum() {
		return userSettingsEnum;
	}

	public boolean isEmpty() {
		return equals(EMPTY);
	}

	public void setData(TransferObject data) {
		checkReadOnly();
		// data must stay non-null because setReadOnly calls data.setReadOnly without checking it
		// first.
		checkIfNull(data);
		this.data = data;
	}

	public void setUserSettingsEnum(UserSettingsEnum userSettingsEnum) {
		checkReadOnly();
		checkIfNull(userSettingsEnum);
		this.userSettingsEnum = userSettingsEnum;
	}

	protected Object cloneInternal() {
		UpdateUserSettingsRequest base = new UpdateUserSettingsRequest();
		copySelf(base);
		return base;
	}

	protected void copySelf(UpdateUserSettingsRequest dest) {
		super.copySelf(dest);
		// The payload object is shared with the clone, not copied.
		dest.data = data;
		dest.userSettingsEnum = userSettingsEnum;
	}

	protected void diffImpl(DiffableObject base) {
		super.diffImpl(base);
		UpdateUserSettingsRequest casted = (UpdateUserSettingsRequest) base;
		// The payload is diffed first, then the enum, both after the superclass; patchImpl follows
		// the same order.
		data = Util.diff(data, casted.data);
		userSettingsEnum = (UserSettingsEnum) Util.diff(userSettingsEnum, casted.userSettingsEnum);
	}

	public boolean equals(Object obj) {
		if (!super.equals(obj)) {
			return false;
		}
		UpdateUserSettingsRequest other = (UpdateUserSettingsRequest) obj;
		if (data != null ? !data.equals(other.data) : other.data != null) {
			return false;
		}
		if (userSettingsEnum != null ? !userSettingsEnum.equals(other.userSettingsEnum) : other.userSettingsEnum != null) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		int result = super.hashCode();
		result = result * 31 + (data != null ? data.hashCode() : 0);
		result = result * 31 + (userSettingsEnum != null ? userSettingsEnum.hashCode() : 0);
		return result;
	}

	/**
	 * Returns true for every instance, whatever its fields hold.
	 */
	public boolean isActionRequest() {
		return true;
	}

	protected void patchImpl(DiffableObject base) {
		super.patchImpl(base);
		UpdateUserSettingsRequest casted = (UpdateUserSettingsRequest) base;
		data = Util.patch(data, casted.data);
		userSettingsEnum = (UserSettingsEnum) Util.patch(userSettingsEnum, casted.userSettingsEnum);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int clientVersion = in.getProtocolVersion();
		// Versions below 69 fail before anything is read.
		if (clientVersion < 69) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "
					+ clientVersion);
		}
		super.readSelf(in);
		// The payload is read as a generic custom-serializable object and cast to TransferObject;
		// the order must match writeSelf.
		data = (TransferObject) in.readCustomSerializable();
		userSettingsEnum = (UserSettingsEnum) in.readCustomSerializable();
	}

	public boolean setReadOnly() {
		// The payload and the enum are made read-only only on the call that first makes this
		// request read-only.
		if (super.setReadOnly()) {
			data.setReadOnly();
			userSettingsEnum.setReadOnly();
			return true;
		}
		return false;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("UpdateUserSettingsRequest{");
		sb.append("data=").append(String.valueOf(data));
		sb.append(", ").append("userSettingsEnum=").append(String.valueOf(userSettingsEnum));
		sb.append(", ").append(super.toString());
		sb.append("}");
		return sb.toString();
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int clientVersion = out.getProtocolVersion();
		if (clientVersion < 69) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "
					+ clientVersion);
		}
		super.writeSelf(out);
		// Written in the order readSelf expects: payload first, then the setting enum.
		out.writeCustomSerializable(data);
		out.writeCustomSerializable(userSettingsEnum);
	}
}

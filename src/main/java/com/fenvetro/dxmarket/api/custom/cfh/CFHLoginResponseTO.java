/*
 * Adds a list of accounts and a selected-account number to the base login response, and pairs the
 * response with a CFHLoginRequestTO as its request. The constructor starts from the shared empty
 * list and the empty CFH request, so neither reference is null on a new instance. setReadOnly
 * freezes the accounts list along with the response. The diff, patch, equality, clone and stream
 * methods handle the two extra fields after the parent's own.
 */
package com.fenvetro.dxmarket.api.custom.cfh;

import com.fenvetro.dxmarket.api.LoginResponseTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class CFHLoginResponseTO extends LoginResponseTO implements CustomSerializable {

	public static final CFHLoginResponseTO EMPTY = new CFHLoginResponseTO();

	static {
		EMPTY.setReadOnly();
	}

	private ListTO accounts;
	private int selectedAccount;

	public CFHLoginResponseTO() {
		accounts = ListTO.EMPTY;
		// Puts the CFH empty prototype in the parent's request slot, so a new response already
		// refers to the CFH request type.
		setRequest(CFHLoginRequestTO.EMPTY);
	}


	public ListTO getAccounts() {
		return accounts;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public int getSelectedAccount() {
		return selectedAccount;
	}

	public void setAccounts(ListTO accounts) {
		checkReadOnly();
		// A null list goes to checkIfNull before it can be stored, which keeps accounts usable by
		// setReadOnly, equals and writeSelf.
		checkIfNull(accounts);
		this.accounts = accounts;
	}

	public void setSelectedAccount(int selectedAccount) {
		checkReadOnly();
		this.selectedAccount = selectedAccount;
	}

	public boolean setReadOnly() {
		// The freeze reaches the list only when the parent reports success; a false result from
		// the parent skips it.
		if (super.setReadOnly()) {
			accounts.setReadOnly();
			return true;
		} else {
			return false;
		}
	}

	protected void copySelf(CFHLoginResponseTO to) {
		super.copySelf(to);
		// The copy gets the same ListTO reference, not a copy of its elements.
		to.accounts = accounts;
		to.selectedAccount = selectedAccount;
	}

	protected void diffImpl(DiffableObject d) {
		super.diffImpl(d);
		CFHLoginResponseTO t = (CFHLoginResponseTO) d;
		accounts = (ListTO) Util.diff(accounts, t.accounts);
		selectedAccount = Util.diff(selectedAccount, t.selectedAccount);
	}

	protected void patchImpl(DiffableObject d) {
		super.patchImpl(d);
		CFHLoginResponseTO t = (CFHLoginResponseTO) d;
		accounts = (ListTO) Util.patch(accounts, t.accounts);
		selectedAccount = Util.patch(selectedAccount, t.selectedAccount);
	}

	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		CFHLoginResponseTO that = (CFHLoginResponseTO) o;
		if (accounts != null ? !accounts.equals(that.accounts) : that.accounts != null) return false;
		return selectedAccount == that.selectedAccount;
	}

	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (accounts != null ? accounts.hashCode() : 0);
		result = 31 * result + selectedAccount;
		return result;
	}

	protected Object cloneInternal() {
		CFHLoginResponseTO result = new CFHLoginResponseTO();
		copySelf(result);
		return result;
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		if (version < 24)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.readSelf(in);
		// Fields come back in writeSelf's order: parent data, the account list as a nested object,
		// then the selected account.
		accounts = (ListTO) in.readCustomSerializable();
		selectedAccount = in.readCompactInt();
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 24)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.writeSelf(out);
		out.writeCustomSerializable(accounts);
		out.writeCompactInt(selectedAccount);
	}


	public String toString() {
		return "CFHLoginResponseTO{" +
				"accounts=" + accounts +
				", " + "selectedAccount=" + selectedAccount +
				", " + super.toString() +
				'}';
	}
}

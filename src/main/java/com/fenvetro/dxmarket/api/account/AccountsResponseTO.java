/*
 * A response object that pairs the AccountsRequestTO it answers with an accounts list, a
 * trading-accounts list and two platform account-id strings. Fields start as shared EMPTY objects
 * or "", and freezing the response also freezes the nested request and lists. Cloning copies
 * references; diff, patch, equals and hashCode walk the same five fields after the superclass.
 * writeSelf and readSelf handle fields in one fixed order and skip fields newer than the stream's
 * protocol version, so an older peer neither sends nor expects them.
 */
package com.fenvetro.dxmarket.api.account;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Answer to {@link AccountsRequestTO}
 */
public class AccountsResponseTO extends UpdateResponse implements CustomSerializable {

    // ============================== Constants ===============================

    public static final AccountsResponseTO EMPTY = new AccountsResponseTO();

    static {
        // Frozen baseline returned by getEmptyInstance; freezing it also freezes its nested
        // request and lists through setReadOnly below.
        EMPTY.setReadOnly();
    }

    // ============================== Variables ===============================
    private AccountsRequestTO request = AccountsRequestTO.EMPTY;

    /**
     * Starts as the shared empty list because setReadOnly calls a method on this field and so
     * needs a non-null value.
     */
    private ListTO accounts = ListTO.EMPTY;

    // protocol version: 152
    private ListTO tradingAccounts = ListTO.EMPTY;

    // protocol version: 154
    private String realTradingPlatformAccountId = "";

    // protocol version: 154
    private String demoTradingPlatformAccountId = "";

    /**
     * Replaces the held request with the result of change() and returns it, so later edits go to
     * the object this response now holds; getChangeRequest returns the current request without
     * replacing it.
     */
    @Override
    public ChangeRequest changeRequest() {
        request = (AccountsRequestTO)request.change();
        return request;
    }

    /**
     * Trading accounts list getter
     */
    public ListTO geTradingAccounts() {
        return tradingAccounts;
    }

    public AccountsRequestTO getAccountRequest() {
        return request;
    }

    public ListTO getAccounts() {
        return accounts;
    }

    @Override
    public ChangeRequest getChangeRequest() {
        return request;
    }

    /**
     * Account-ID for demo-trading platform
     */
    public String getDemoTradingPlatformAccountId() {
        return demoTradingPlatformAccountId;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Account-ID for real-trading platform
     */
    public String getRealTradingPlatformAccountId() {
        return realTradingPlatformAccountId;
    }

    public void setAccountRequest(AccountsRequestTO request) {
        checkReadOnly();
        checkIfNull(request);
        this.request = request;
    }

    public void setAccounts(ListTO accounts) {
        checkReadOnly();
        checkIfNull(accounts);
        this.accounts = accounts;
    }

    /**
     * @see #getDemoTradingPlatformAccountId()
     *
     * @param demoTradingPlatformAccountId
     */
    public void setDemoTradingPlatformAccountId(String demoTradingPlatformAccountId) {
        checkReadOnly();
        // A null argument is stored as "", whereas setAccounts and setAccountRequest pass their
        // argument to checkIfNull instead.
        this.demoTradingPlatformAccountId = demoTradingPlatformAccountId == null ? "" : demoTradingPlatformAccountId;
    }

    /**
     * @see #getRealTradingPlatformAccountId()
     *
     * @param realTradingPlatformAccountId
     */
    public void setRealTradingPlatformAccountId(String realTradingPlatformAccountId) {
        checkReadOnly();
        this.realTradingPlatformAccountId = realTradingPlatformAccountId == null ? "" : realTradingPlatformAccountId;
    }

    /**
     * @see #geTradingAccounts()
     *
     * @param tradingAccounts
     */
    public void setTradingAccounts(ListTO tradingAccounts) {
        checkReadOnly();
        // A null argument falls back to ListTO.EMPTY, so setReadOnly and writeSelf get a list
        // object from this setter.
        this.tradingAccounts = tradingAccounts == null ? ListTO.EMPTY : tradingAccounts;
    }

    @Override
    protected Object cloneInternal() {
        final AccountsResponseTO ret = new AccountsResponseTO();
        copySelf(ret);
        return ret;
    }

    /**
     * A shallow copy: the clone shares the same request and list objects, so a change made to one
     * of those nested objects through the clone is visible in the original.
     */
    protected void copySelf(AccountsResponseTO ret) {
        super.copySelf(ret);
        ret.request = this.request;
        ret.accounts = this.accounts;
        ret.tradingAccounts = this.tradingAccounts;
        ret.realTradingPlatformAccountId = this.realTradingPlatformAccountId;
        ret.demoTradingPlatformAccountId = this.demoTradingPlatformAccountId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void diffImpl(DiffableObject base) {
        // Each field is replaced by Util.diff of its current value and the base's matching field,
        // after the superclass has handled its own state.
        super.diffImpl(base);
        final AccountsResponseTO o = (AccountsResponseTO)base;
        accounts = (ListTO)Util.diff(accounts, o.accounts);
        demoTradingPlatformAccountId =
            (String)Util.diff(demoTradingPlatformAccountId, o.demoTradingPlatformAccountId);
        realTradingPlatformAccountId =
            (String)Util.diff(realTradingPlatformAccountId, o.realTradingPlatformAccountId);
        request = (AccountsRequestTO)Util.diff(request, o.request);
        tradingAccounts = (ListTO)Util.diff(tradingAccounts, o.tradingAccounts);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        final AccountsResponseTO o = (AccountsResponseTO)obj;
        if (accounts != null ? !accounts.equals(o.accounts) : o.accounts != null) return false;
        if (demoTradingPlatformAccountId != null ? !demoTradingPlatformAccountId.equals(o.demoTradingPlatformAccountId) :
            o.demoTradingPlatformAccountId != null) return false;
        if (realTradingPlatformAccountId != null ? !realTradingPlatformAccountId.equals(o.realTradingPlatformAccountId) :
            o.realTradingPlatformAccountId != null) return false;
        // The request takes part in equality, so two responses with the same accounts but
        // different requests are not equal.
        if (request != null ? !request.equals(o.request) : o.request != null) return false;
        if (tradingAccounts != null ? !tradingAccounts.equals(o.tradingAccounts) : o.tradingAccounts != null)
            return false;
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (accounts != null ? accounts.hashCode() : 0);
        result = 31 * result +
            (demoTradingPlatformAccountId != null ? demoTradingPlatformAccountId.hashCode() : 0);
        result = 31 * result +
            (realTradingPlatformAccountId != null ? realTradingPlatformAccountId.hashCode() : 0);
        // Uses the same five fields as equals, keeping the two consistent.
        result = 31 * result + (request != null ? request.hashCode() : 0);
        result = 31 * result + (tradingAccounts != null ? tradingAccounts.hashCode() : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject baseObj) {
        super.patchImpl(baseObj);
        final AccountsResponseTO base = (AccountsResponseTO)baseObj;
        // Mirrors diffImpl field by field, using Util.patch against the base's matching values.
        accounts = (ListTO)Util.patch(accounts, base.accounts);
        demoTradingPlatformAccountId =
            (String)Util.patch(demoTradingPlatformAccountId, base.demoTradingPlatformAccountId);
        realTradingPlatformAccountId =
            (String)Util.patch(realTradingPlatformAccountId, base.realTradingPlatformAccountId);
        request = (AccountsRequestTO)Util.patch(request, base.request);
        tradingAccounts = (ListTO)Util.patch(tradingAccounts, base.tradingAccounts);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void readSelf(final CustomInputStream in) throws IOException {
        final int protocolVersion = in.getProtocolVersion();
        // Versions below 12 fail before any superclass or field data is read.
        if (protocolVersion < 12) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for " +
                "protocol version " + protocolVersion);
        }
        super.readSelf(in);
        accounts = (ListTO)in.readCustomSerializable();
        // Worked example: at version 153 the two id strings are not read and keep their current
        // values ("" on a new instance), while tradingAccounts is read; at version 151 none of
        // these three fields is read.
        if (protocolVersion >= 154) demoTradingPlatformAccountId = in.readString();
        if (protocolVersion >= 154) realTradingPlatformAccountId = in.readString();
        // The order here must match writeSelf: accounts, demo id, real id, request, then trading
        // accounts; any reordering would misalign every later value.
        request = (AccountsRequestTO)in.readCustomSerializable();
        if (protocolVersion >= 152) tradingAccounts = (ListTO)in.readCustomSerializable();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean setReadOnly() {
        // Nested objects are frozen only when the superclass call returns true; on false the
        // method returns false without touching them.
        if (super.setReadOnly()) {
            accounts.setReadOnly();
            request.setReadOnly();
            // tradingAccounts is frozen along with accounts and request, so it must not be null
            // when this runs.
            tradingAccounts.setReadOnly();
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        // Lists the fields in the same order used by equals and hashCode, followed by the
        // superclass text.
        return "AccountsResponseTO{" +
            "accounts=" + accounts +
            ", " + "demoTradingPlatformAccountId=" + demoTradingPlatformAccountId +
            ", " + "realTradingPlatformAccountId=" + realTradingPlatformAccountId +
            ", " + "request=" + request +
            ", " + "tradingAccounts=" + tradingAccounts +
            ", " + super.toString() +
            "}";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeSelf(final CustomOutputStream out) throws IOException {
        final int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 12) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for " +
                "protocol version " + protocolVersion);
        }
        // Superclass fields go first, ahead of this class's fields, matching where readSelf
        // expects them.
        super.writeSelf(out);
        out.writeCustomSerializable(accounts);
        // The id strings are written only at version 154 or above, which keeps the layout an older
        // reader expects.
        if (protocolVersion >= 154) out.writeString(demoTradingPlatformAccountId);
        if (protocolVersion >= 154) out.writeString(realTradingPlatformAccountId);
        out.writeCustomSerializable(request);
        // tradingAccounts goes last and only at version 152 or above, matching the gate in
        // readSelf.
        if (protocolVersion >= 152) out.writeCustomSerializable(tradingAccounts);
    }
}

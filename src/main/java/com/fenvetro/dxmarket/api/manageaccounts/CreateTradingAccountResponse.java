/*
 * Holds the server's answer to a create-trading-account request: the request it answers, the
 * user's account list and creation options after the change, the new demo and real platform
 * account ids, and an error. Instances start with shared EMPTY defaults and are filled through
 * setters that run checkIfNull and refuse any change once read-only. They can be cloned, diffed
 * against a base, patched, compared and streamed. Copy, diff, patch and streaming must all cover
 * the same field set, and readSelf must consume fields in exactly the order writeSelf emits them.
 */
package com.fenvetro.dxmarket.api.manageaccounts;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * Result of creating a trading account.
 */
public class CreateTradingAccountResponse extends UpdateResponse implements CustomSerializable {

    /**
     * Shared read-only default; the setReadOnly call in the static block also reaches the nested
     * EMPTY instances its fields hold.
     */
    public static final CreateTradingAccountResponse EMPTY = new CreateTradingAccountResponse();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Each object field starts at its type's EMPTY and each string at "", so a newly built
     * response has no null fields.
     */
    private CreateTradingAccountRequest request = CreateTradingAccountRequest.EMPTY;
    /**
     * ManageAccountsTO of the user after the creation.
     */
    private ListTO accounts = ListTO.EMPTY;
    private ManageAccountsConfigurationTO configuration = ManageAccountsConfigurationTO.EMPTY;
    private String demoTradingPlatformAccountId = "";
    private ErrorTO error = ErrorTO.EMPTY;
    private String realTradingPlatformAccountId = "";

    public CreateTradingAccountResponse() {
    }

    public ListTO getAccounts() {
        return accounts;
    }

    public ManageAccountsConfigurationTO getConfiguration() {
        return configuration;
    }

    public String getDemoTradingPlatformAccountId() {
        return demoTradingPlatformAccountId;
    }

    public ErrorTO getError() {
        return error;
    }

    public String getRealTradingPlatformAccountId() {
        return realTradingPlatformAccountId;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    /**
     * On a frozen response checkReadOnly stops the call. Otherwise the held request is swapped for
     * the result of its change(), and that same object is stored and returned, so later edits go
     * to the stored request.
     */
    public ChangeRequest changeRequest() {
        checkReadOnly();
        return request = (CreateTradingAccountRequest) request.change();
    }

    public CreateTradingAccountRequest getRequest() {
        return request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public void setAccounts(ListTO value) {
        checkReadOnly();
        checkIfNull(value);
        accounts = value;
    }

    public void setConfiguration(ManageAccountsConfigurationTO value) {
        checkReadOnly();
        checkIfNull(value);
        configuration = value;
    }

    public void setDemoTradingPlatformAccountId(String value) {
        checkReadOnly();
        checkIfNull(value);
        demoTradingPlatformAccountId = value;
    }

    public void setError(ErrorTO value) {
        checkReadOnly();
        checkIfNull(value);
        error = value;
    }

    public void setRealTradingPlatformAccountId(String value) {
        checkReadOnly();
        checkIfNull(value);
        realTradingPlatformAccountId = value;
    }

    public void setRequest(CreateTradingAccountRequest value) {
        checkReadOnly();
        checkIfNull(value);
        request = value;
    }

    protected Object cloneInternal() {
        CreateTradingAccountResponse to = new CreateTradingAccountResponse();
        // The clone gets the same field references, not copies, so nested lists and objects are
        // shared with this response until one side replaces them.
        copySelf(to);
        return to;
    }

    protected void copySelf(CreateTradingAccountResponse to) {
        super.copySelf(to);
        to.request = request;
        to.accounts = accounts;
        to.configuration = configuration;
        to.demoTradingPlatformAccountId = demoTradingPlatformAccountId;
        to.error = error;
        to.realTradingPlatformAccountId = realTradingPlatformAccountId;
    }

    /**
     * Diffs the parent state first, then replaces each field with Util.diff of it against the same
     * field of base; the request instead uses its own diff method.
     */
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        CreateTradingAccountResponse that = (CreateTradingAccountResponse) base;
        accounts = (ListTO) Util.diff(accounts, that.accounts);
        configuration = (ManageAccountsConfigurationTO) Util.diff(configuration, that.configuration);
        demoTradingPlatformAccountId = (String) Util.diff(demoTradingPlatformAccountId, that.demoTradingPlatformAccountId);
        error = (ErrorTO) Util.diff(error, that.error);
        realTradingPlatformAccountId = (String) Util.diff(realTradingPlatformAccountId, that.realTradingPlatformAccountId);
        request = (CreateTradingAccountRequest) request.diff(that.request);
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        CreateTradingAccountResponse that = (CreateTradingAccountResponse) base;
        accounts = (ListTO) Util.patch(accounts, that.accounts);
        configuration = (ManageAccountsConfigurationTO) Util.patch(configuration, that.configuration);
        demoTradingPlatformAccountId = (String) Util.patch(demoTradingPlatformAccountId, that.demoTradingPlatformAccountId);
        error = (ErrorTO) Util.patch(error, that.error);
        realTradingPlatformAccountId = (String) Util.patch(realTradingPlatformAccountId, that.realTradingPlatformAccountId);
        // Unlike the other fields, the request is patched through its own method and the field is
        // not reassigned, so it keeps pointing at the same request object.
        request.patch(that.request);
    }

    /**
     * Only reached after super.equals returns true. Each field must then be equal, and a null
     * field matches only a null field.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!super.equals(o))
            return false;
        CreateTradingAccountResponse that = (CreateTradingAccountResponse) o;
        if (accounts != null ? !accounts.equals(that.accounts) : that.accounts != null)
            return false;
        if (configuration != null ? !configuration.equals(that.configuration) : that.configuration != null)
            return false;
        if (demoTradingPlatformAccountId != null ? !demoTradingPlatformAccountId.equals(that.demoTradingPlatformAccountId) : that.demoTradingPlatformAccountId != null)
            return false;
        if (error != null ? !error.equals(that.error) : that.error != null)
            return false;
        if (realTradingPlatformAccountId != null ? !realTradingPlatformAccountId.equals(that.realTradingPlatformAccountId) : that.realTradingPlatformAccountId != null)
            return false;
        if (request != null ? !request.equals(that.request) : that.request != null)
            return false;
        return true;
    }

    public int hashCode() {
        // Folds in the fields with a 31 multiplier, so field order changes the value. For example,
        // a parent hash of 1 and an accounts hash of 2 give 33, and a configuration hash of 3 then
        // gives 31*33+3 = 1026; int overflow wraps silently.
        int h = super.hashCode();
        h = 31 * h + (accounts != null ? accounts.hashCode() : 0);
        h = 31 * h + (configuration != null ? configuration.hashCode() : 0);
        h = 31 * h + (demoTradingPlatformAccountId != null ? demoTradingPlatformAccountId.hashCode() : 0);
        h = 31 * h + (error != null ? error.hashCode() : 0);
        h = 31 * h + (realTradingPlatformAccountId != null ? realTradingPlatformAccountId.hashCode() : 0);
        h = 31 * h + (request != null ? request.hashCode() : 0);
        return h;
    }

    /**
     * The four nested objects are frozen only when super.setReadOnly returns true, and the method
     * then returns true; the two strings are immutable and need no freezing.
     */
    public boolean setReadOnly() {
        if (!super.setReadOnly())
            return false;
        accounts.setReadOnly();
        configuration.setReadOnly();
        error.setReadOnly();
        request.setReadOnly();
        return true;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("CreateTradingAccountResponse{");
        sb.append("accounts=").append(accounts).append(", ");
        sb.append("configuration=").append(configuration).append(", ");
        sb.append("demoTradingPlatformAccountId=").append(demoTradingPlatformAccountId).append(", ");
        sb.append("error=").append(error).append(", ");
        sb.append("realTradingPlatformAccountId=").append(realTradingPlatformAccountId).append(", ");
        sb.append("request=").append(request).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Fields in alphabetical order, the same as writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        // The parent state comes first, then the six fields. A cast throws ClassCastException if
        // the stream holds another type at that position.
        super.readSelf(in);
        accounts = (ListTO) in.readCustomSerializable();
        configuration = (ManageAccountsConfigurationTO) in.readCustomSerializable();
        demoTradingPlatformAccountId = in.readString();
        error = (ErrorTO) in.readCustomSerializable();
        realTradingPlatformAccountId = in.readString();
        request = (CreateTradingAccountRequest) in.readCustomSerializable();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        // Writes in the order readSelf reads: parent state, accounts, configuration, demo id,
        // error, real id, request. A new field must go into both methods at the same position.
        super.writeSelf(out);
        out.writeCustomSerializable(accounts);
        out.writeCustomSerializable(configuration);
        out.writeString(demoTradingPlatformAccountId);
        out.writeCustomSerializable(error);
        out.writeString(realTradingPlatformAccountId);
        out.writeCustomSerializable(request);
    }
}

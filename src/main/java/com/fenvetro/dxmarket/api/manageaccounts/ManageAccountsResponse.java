/*
 * Carries the server's answer to an account-list request: the request it answers, the user's
 * accounts, the leverages a new account may get, the creation configuration, an error, and two
 * per-account maps of ATM options and rounded deposit amounts. Every field starts at its type's
 * shared EMPTY, setters are guarded by the read-only check and checkIfNull, and cloning copies
 * references. Diff and patch go field by field through Util, except for the request, which uses
 * its own methods. readSelf must read the seven fields in exactly the order writeSelf writes them.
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
import com.fenvetro.mobtr.api.struct.MapTO;

import java.io.IOException;

/**
 * Trading accounts of the user and what may be created.
 */
public class ManageAccountsResponse extends UpdateResponse implements CustomSerializable {

    /**
     * Frozen default; the setReadOnly call in the static block cascades to the EMPTY list, map,
     * configuration, error and request instances it holds.
     */
    public static final ManageAccountsResponse EMPTY = new ManageAccountsResponse();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Every field starts non-null, so on a fresh response the getters return EMPTY objects rather
     * than null.
     */
    private ManageAccountsRequest request = ManageAccountsRequest.EMPTY;
    /**
     * ManageAccountsTO of the user.
     */
    private ListTO accounts = ListTO.EMPTY;
    /**
     * LeverageItemTO a new account may get.
     */
    private ListTO availableLeverages = ListTO.EMPTY;
    private ManageAccountsConfigurationTO configuration = ManageAccountsConfigurationTO.EMPTY;
    private ErrorTO error = ErrorTO.EMPTY;
    /**
     * ListTO of AtmOptionTO by trading account id.
     */
    private MapTO tradingAccountsAtmOptions = MapTO.EMPTY;
    /**
     * RoundedDepositAmountsTO by trading account id.
     */
    private MapTO tradingAccountsDepositAmounts = MapTO.EMPTY;

    public ManageAccountsResponse() {
    }

    public ListTO getAccounts() {
        return accounts;
    }

    public ListTO getAvailableLeverages() {
        return availableLeverages;
    }

    public ManageAccountsConfigurationTO getConfiguration() {
        return configuration;
    }

    public ErrorTO getError() {
        return error;
    }

    public MapTO getTradingAccountsAtmOptions() {
        return tradingAccountsAtmOptions;
    }

    public MapTO getTradingAccountsDepositAmounts() {
        return tradingAccountsDepositAmounts;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    /**
     * On a frozen response checkReadOnly stops the call before anything changes. Otherwise the
     * held request is replaced by request.change(), cast back to ManageAccountsRequest, and that
     * new object is both stored and returned.
     */
    public ChangeRequest changeRequest() {
        checkReadOnly();
        return request = (ManageAccountsRequest) request.change();
    }

    public ManageAccountsRequest getRequest() {
        return request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Stores the given list itself, not a copy.
     */
    public void setAccounts(ListTO value) {
        checkReadOnly();
        checkIfNull(value);
        accounts = value;
    }

    public void setAvailableLeverages(ListTO value) {
        checkReadOnly();
        checkIfNull(value);
        availableLeverages = value;
    }

    public void setConfiguration(ManageAccountsConfigurationTO value) {
        checkReadOnly();
        checkIfNull(value);
        configuration = value;
    }

    public void setError(ErrorTO value) {
        checkReadOnly();
        checkIfNull(value);
        error = value;
    }

    public void setRequest(ManageAccountsRequest value) {
        checkReadOnly();
        checkIfNull(value);
        request = value;
    }

    public void setTradingAccountsAtmOptions(MapTO value) {
        checkReadOnly();
        checkIfNull(value);
        tradingAccountsAtmOptions = value;
    }

    public void setTradingAccountsDepositAmounts(MapTO value) {
        checkReadOnly();
        checkIfNull(value);
        tradingAccountsDepositAmounts = value;
    }

    protected Object cloneInternal() {
        ManageAccountsResponse to = new ManageAccountsResponse();
        copySelf(to);
        return to;
    }

    /**
     * Copies all seven references after the parent state; a field added to the class must be added
     * here too, or clones keep the EMPTY default for it.
     */
    protected void copySelf(ManageAccountsResponse to) {
        super.copySelf(to);
        to.request = request;
        to.accounts = accounts;
        to.availableLeverages = availableLeverages;
        to.configuration = configuration;
        to.error = error;
        to.tradingAccountsAtmOptions = tradingAccountsAtmOptions;
        to.tradingAccountsDepositAmounts = tradingAccountsDepositAmounts;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        ManageAccountsResponse that = (ManageAccountsResponse) base;
        accounts = (ListTO) Util.diff(accounts, that.accounts);
        availableLeverages = (ListTO) Util.diff(availableLeverages, that.availableLeverages);
        configuration = (ManageAccountsConfigurationTO) Util.diff(configuration, that.configuration);
        error = (ErrorTO) Util.diff(error, that.error);
        // The request is diffed by its own diff method, not Util.diff, and the result replaces the
        // field.
        request = (ManageAccountsRequest) request.diff(that.request);
        tradingAccountsAtmOptions = (MapTO) Util.diff(tradingAccountsAtmOptions, that.tradingAccountsAtmOptions);
        tradingAccountsDepositAmounts = (MapTO) Util.diff(tradingAccountsDepositAmounts, that.tradingAccountsDepositAmounts);
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        ManageAccountsResponse that = (ManageAccountsResponse) base;
        accounts = (ListTO) Util.patch(accounts, that.accounts);
        availableLeverages = (ListTO) Util.patch(availableLeverages, that.availableLeverages);
        configuration = (ManageAccountsConfigurationTO) Util.patch(configuration, that.configuration);
        error = (ErrorTO) Util.patch(error, that.error);
        // Here the request is patched through its own patch method, and unlike every other field
        // in this method, the field is not reassigned.
        request.patch(that.request);
        tradingAccountsAtmOptions = (MapTO) Util.patch(tradingAccountsAtmOptions, that.tradingAccountsAtmOptions);
        tradingAccountsDepositAmounts = (MapTO) Util.patch(tradingAccountsDepositAmounts, that.tradingAccountsDepositAmounts);
    }

    /**
     * After super.equals passes, all seven fields must match, and a null field matches only a null
     * field. The request is part of equality, so two responses with equal data but different
     * request timestamps differ.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!super.equals(o))
            return false;
        ManageAccountsResponse that = (ManageAccountsResponse) o;
        if (accounts != null ? !accounts.equals(that.accounts) : that.accounts != null)
            return false;
        if (availableLeverages != null ? !availableLeverages.equals(that.availableLeverages) : that.availableLeverages != null)
            return false;
        if (configuration != null ? !configuration.equals(that.configuration) : that.configuration != null)
            return false;
        if (error != null ? !error.equals(that.error) : that.error != null)
            return false;
        if (request != null ? !request.equals(that.request) : that.request != null)
            return false;
        if (tradingAccountsAtmOptions != null ? !tradingAccountsAtmOptions.equals(that.tradingAccountsAtmOptions) : that.tradingAccountsAtmOptions != null)
            return false;
        if (tradingAccountsDepositAmounts != null ? !tradingAccountsDepositAmounts.equals(that.tradingAccountsDepositAmounts) : that.tradingAccountsDepositAmounts != null)
            return false;
        return true;
    }

    public int hashCode() {
        // Takes seven 31-multiplier steps. If the parent hash is 0 and only accounts hashes to 1,
        // with all other fields hashing to 0, h becomes 1, then 31, 961 and so on, ending at 31^6
        // = 887503681.
        int h = super.hashCode();
        h = 31 * h + (accounts != null ? accounts.hashCode() : 0);
        h = 31 * h + (availableLeverages != null ? availableLeverages.hashCode() : 0);
        h = 31 * h + (configuration != null ? configuration.hashCode() : 0);
        h = 31 * h + (error != null ? error.hashCode() : 0);
        h = 31 * h + (request != null ? request.hashCode() : 0);
        h = 31 * h + (tradingAccountsAtmOptions != null ? tradingAccountsAtmOptions.hashCode() : 0);
        h = 31 * h + (tradingAccountsDepositAmounts != null ? tradingAccountsDepositAmounts.hashCode() : 0);
        return h;
    }

    /**
     * Once the parent freezes, each of the seven nested objects also gets setReadOnly, in field
     * order.
     */
    public boolean setReadOnly() {
        if (!super.setReadOnly())
            return false;
        accounts.setReadOnly();
        availableLeverages.setReadOnly();
        configuration.setReadOnly();
        error.setReadOnly();
        request.setReadOnly();
        tradingAccountsAtmOptions.setReadOnly();
        tradingAccountsDepositAmounts.setReadOnly();
        return true;
    }

    public String toString() {
        // Lists the fields alphabetically and ends with the parent's text, as in
        // ManageAccountsResponse{accounts=..., ..., tradingAccountsDepositAmounts=..., followed by
        // the parent's text and a brace.
        StringBuffer sb = new StringBuffer();
        sb.append("ManageAccountsResponse{");
        sb.append("accounts=").append(accounts).append(", ");
        sb.append("availableLeverages=").append(availableLeverages).append(", ");
        sb.append("configuration=").append(configuration).append(", ");
        sb.append("error=").append(error).append(", ");
        sb.append("request=").append(request).append(", ");
        sb.append("tradingAccountsAtmOptions=").append(tradingAccountsAtmOptions).append(", ");
        sb.append("tradingAccountsDepositAmounts=").append(tradingAccountsDepositAmounts).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Fields in alphabetical order, the same as writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        // A cast throws ClassCastException if the stream holds a different type at that position,
        // as can happen when this read order and the write order drift apart.
        super.readSelf(in);
        accounts = (ListTO) in.readCustomSerializable();
        availableLeverages = (ListTO) in.readCustomSerializable();
        configuration = (ManageAccountsConfigurationTO) in.readCustomSerializable();
        error = (ErrorTO) in.readCustomSerializable();
        request = (ManageAccountsRequest) in.readCustomSerializable();
        tradingAccountsAtmOptions = (MapTO) in.readCustomSerializable();
        tradingAccountsDepositAmounts = (MapTO) in.readCustomSerializable();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        // This order defines the stream layout: parent state, then accounts, availableLeverages,
        // configuration, error, request, tradingAccountsAtmOptions, tradingAccountsDepositAmounts.
        super.writeSelf(out);
        out.writeCustomSerializable(accounts);
        out.writeCustomSerializable(availableLeverages);
        out.writeCustomSerializable(configuration);
        out.writeCustomSerializable(error);
        out.writeCustomSerializable(request);
        out.writeCustomSerializable(tradingAccountsAtmOptions);
        out.writeCustomSerializable(tradingAccountsDepositAmounts);
    }
}

/*
 * Holds one trading account as seen by withdrawals. It carries the id and platform type, the
 * currency, the balance and related LongDecimal amounts, and the methods already set up. It also
 * lists the method kinds that may be added and the currencies a withdrawal may use. The object
 * follows the DiffableObject cycle. Setters check read-only state first, and copySelf feeds
 * cloneInternal. diffImpl and patchImpl walk all nine fields with Util.diff and Util.patch, and
 * setReadOnly cascades into the currency and the three lists. writeSelf and readSelf share one
 * field order with longs in compact form, so a change to one must be made to the other.
 */
package com.fenvetro.dxmarket.api.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.CurrencyTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * A trading account money can be withdrawn from.
 */
public class TradingAccountTO extends DiffableObject implements CustomSerializable {

    /**
     * Shared default returned by getEmptyInstance; the static block below freezes it after
     * construction.
     */
    public static final TradingAccountTO EMPTY = new TradingAccountTO();

    static {
        EMPTY.setReadOnly();
    }

    private String accountId = "";
    /**
     * LongDecimal.
     */
    private long activeCashBonusAmount;
    /**
     * Balance, LongDecimal.
     */
    private long amount;
    /**
     * Starts as the shared CurrencyTO.EMPTY, just as the list fields start as the shared
     * ListTO.EMPTY. A fresh instance holds those shared objects until setters replace them.
     */
    private CurrencyTO currency = CurrencyTO.EMPTY;
    /**
     * WithdrawalMethodTO of the account.
     */
    private ListTO methods = ListTO.EMPTY;
    /**
     * WithdrawalMethodEnum the user may add.
     */
    private ListTO modifiableTypes = ListTO.EMPTY;
    /**
     * LongDecimal.
     */
    private long pendingDepositAmount;
    private String platformType = "";
    /**
     * CurrencyTO a withdrawal may be made in.
     */
    private ListTO withdrawalCurrencies = ListTO.EMPTY;

    public TradingAccountTO() {
    }

    public String getAccountId() {
        return accountId;
    }

    public long getActiveCashBonusAmount() {
        return activeCashBonusAmount;
    }

    public long getAmount() {
        return amount;
    }

    public CurrencyTO getCurrency() {
        return currency;
    }

    public ListTO getMethods() {
        return methods;
    }

    public ListTO getModifiableTypes() {
        return modifiableTypes;
    }

    public long getPendingDepositAmount() {
        return pendingDepositAmount;
    }

    public String getPlatformType() {
        return platformType;
    }

    public ListTO getWithdrawalCurrencies() {
        return withdrawalCurrencies;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public void setAccountId(String value) {
        checkReadOnly();
        checkIfNull(value);
        accountId = value;
    }

    /**
     * A primitive long needs no null check, and the value is stored with no range or sign check;
     * the same holds for amount and pendingDepositAmount.
     */
    public void setActiveCashBonusAmount(long value) {
        checkReadOnly();
        activeCashBonusAmount = value;
    }

    public void setAmount(long value) {
        checkReadOnly();
        amount = value;
    }

    public void setCurrency(CurrencyTO value) {
        checkReadOnly();
        checkIfNull(value);
        currency = value;
    }

    /**
     * The list is stored by reference, so the account and the caller hold the same ListTO object
     * afterwards.
     */
    public void setMethods(ListTO value) {
        checkReadOnly();
        checkIfNull(value);
        methods = value;
    }

    public void setModifiableTypes(ListTO value) {
        checkReadOnly();
        checkIfNull(value);
        modifiableTypes = value;
    }

    public void setPendingDepositAmount(long value) {
        checkReadOnly();
        pendingDepositAmount = value;
    }

    public void setPlatformType(String value) {
        checkReadOnly();
        checkIfNull(value);
        platformType = value;
    }

    public void setWithdrawalCurrencies(ListTO value) {
        checkReadOnly();
        checkIfNull(value);
        withdrawalCurrencies = value;
    }

    protected Object cloneInternal() {
        TradingAccountTO to = new TradingAccountTO();
        copySelf(to);
        return to;
    }

    /**
     * This is a shallow copy. The currency and the three lists are shared with the copy, not
     * duplicated, so freezing one of them through either object affects both.
     */
    protected void copySelf(TradingAccountTO to) {
        super.copySelf(to);
        to.accountId = accountId;
        to.activeCashBonusAmount = activeCashBonusAmount;
        to.amount = amount;
        to.currency = currency;
        to.methods = methods;
        to.modifiableTypes = modifiableTypes;
        to.pendingDepositAmount = pendingDepositAmount;
        to.platformType = platformType;
        to.withdrawalCurrencies = withdrawalCurrencies;
    }

    /**
     * Each of the nine fields becomes Util.diff of its own value and the base's, using the long
     * overload for the three amounts. The field set and order must match patchImpl.
     */
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        TradingAccountTO that = (TradingAccountTO) base;
        accountId = (String) Util.diff(accountId, that.accountId);
        activeCashBonusAmount = Util.diff(activeCashBonusAmount, that.activeCashBonusAmount);
        amount = Util.diff(amount, that.amount);
        currency = (CurrencyTO) Util.diff(currency, that.currency);
        methods = (ListTO) Util.diff(methods, that.methods);
        modifiableTypes = (ListTO) Util.diff(modifiableTypes, that.modifiableTypes);
        pendingDepositAmount = Util.diff(pendingDepositAmount, that.pendingDepositAmount);
        platformType = (String) Util.diff(platformType, that.platformType);
        withdrawalCurrencies = (ListTO) Util.diff(withdrawalCurrencies, that.withdrawalCurrencies);
    }

    /**
     * Counterpart of diffImpl that rebuilds each field with Util.patch from the same field of
     * base. The cast requires base to be a TradingAccountTO.
     */
    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        TradingAccountTO that = (TradingAccountTO) base;
        accountId = (String) Util.patch(accountId, that.accountId);
        activeCashBonusAmount = Util.patch(activeCashBonusAmount, that.activeCashBonusAmount);
        amount = Util.patch(amount, that.amount);
        currency = (CurrencyTO) Util.patch(currency, that.currency);
        methods = (ListTO) Util.patch(methods, that.methods);
        modifiableTypes = (ListTO) Util.patch(modifiableTypes, that.modifiableTypes);
        pendingDepositAmount = Util.patch(pendingDepositAmount, that.pendingDepositAmount);
        platformType = (String) Util.patch(platformType, that.platformType);
        withdrawalCurrencies = (ListTO) Util.patch(withdrawalCurrencies, that.withdrawalCurrencies);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!super.equals(o))
            return false;
        // The cast relies on super.equals having already returned false for any other class. Longs
        // compare by value, and references use null-safe equals.
        TradingAccountTO that = (TradingAccountTO) o;
        if (accountId != null ? !accountId.equals(that.accountId) : that.accountId != null)
            return false;
        if (activeCashBonusAmount != that.activeCashBonusAmount)
            return false;
        if (amount != that.amount)
            return false;
        if (currency != null ? !currency.equals(that.currency) : that.currency != null)
            return false;
        if (methods != null ? !methods.equals(that.methods) : that.methods != null)
            return false;
        if (modifiableTypes != null ? !modifiableTypes.equals(that.modifiableTypes) : that.modifiableTypes != null)
            return false;
        if (pendingDepositAmount != that.pendingDepositAmount)
            return false;
        if (platformType != null ? !platformType.equals(that.platformType) : that.platformType != null)
            return false;
        if (withdrawalCurrencies != null ? !withdrawalCurrencies.equals(that.withdrawalCurrencies) : that.withdrawalCurrencies != null)
            return false;
        return true;
    }

    /**
     * Each step is h = 31 * h + part, and a long part is folded to int as (int) (x ^ (x >>> 32)).
     * For amount 0x100000002, x >>> 32 is 1 and the xor is 0x100000003. The cast keeps the low 32
     * bits, so 3 is added.
     */
    public int hashCode() {
        int h = super.hashCode();
        h = 31 * h + (accountId != null ? accountId.hashCode() : 0);
        h = 31 * h + (int) (activeCashBonusAmount ^ (activeCashBonusAmount >>> 32));
        h = 31 * h + (int) (amount ^ (amount >>> 32));
        h = 31 * h + (currency != null ? currency.hashCode() : 0);
        h = 31 * h + (methods != null ? methods.hashCode() : 0);
        h = 31 * h + (modifiableTypes != null ? modifiableTypes.hashCode() : 0);
        h = 31 * h + (int) (pendingDepositAmount ^ (pendingDepositAmount >>> 32));
        h = 31 * h + (platformType != null ? platformType.hashCode() : 0);
        h = 31 * h + (withdrawalCurrencies != null ? withdrawalCurrencies.hashCode() : 0);
        return h;
    }

    /**
     * The currency and the lists are frozen only when super.setReadOnly returns true. On a fresh
     * instance they are still the shared EMPTY objects, so these calls reach those shared objects
     * too. Strings and longs need no call.
     */
    public boolean setReadOnly() {
        if (!super.setReadOnly())
            return false;
        currency.setReadOnly();
        methods.setReadOnly();
        modifiableTypes.setReadOnly();
        withdrawalCurrencies.setReadOnly();
        return true;
    }

    /**
     * Lists and currency print through their own toString, so the text grows with the number of
     * methods and currencies held.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("TradingAccountTO{");
        sb.append("accountId=").append(accountId).append(", ");
        sb.append("activeCashBonusAmount=").append(activeCashBonusAmount).append(", ");
        sb.append("amount=").append(amount).append(", ");
        sb.append("currency=").append(currency).append(", ");
        sb.append("methods=").append(methods).append(", ");
        sb.append("modifiableTypes=").append(modifiableTypes).append(", ");
        sb.append("pendingDepositAmount=").append(pendingDepositAmount).append(", ");
        sb.append("platformType=").append(platformType).append(", ");
        sb.append("withdrawalCurrencies=").append(withdrawalCurrencies).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Fields in alphabetical order, the same as writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
        accountId = in.readString();
        // The three amounts travel as compact longs, and the currency and lists as nested custom
        // serializables. Each cast throws ClassCastException when the stream holds another type at
        // that position.
        activeCashBonusAmount = in.readCompactLong();
        amount = in.readCompactLong();
        currency = (CurrencyTO) in.readCustomSerializable();
        methods = (ListTO) in.readCustomSerializable();
        modifiableTypes = (ListTO) in.readCustomSerializable();
        pendingDepositAmount = in.readCompactLong();
        platformType = in.readString();
        withdrawalCurrencies = (ListTO) in.readCustomSerializable();
    }

    /**
     * The write order must equal the read order: accountId, the two amounts, currency, the two
     * lists, pendingDepositAmount, platformType, then withdrawalCurrencies.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        out.writeString(accountId);
        out.writeCompactLong(activeCashBonusAmount);
        out.writeCompactLong(amount);
        out.writeCustomSerializable(currency);
        out.writeCustomSerializable(methods);
        out.writeCustomSerializable(modifiableTypes);
        out.writeCompactLong(pendingDepositAmount);
        out.writeString(platformType);
        out.writeCustomSerializable(withdrawalCurrencies);
    }
}

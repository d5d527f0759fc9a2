/*
 * Account snapshot holding ids, codes, currency display settings and long-valued balance and
 * margin figures, with helpers that render amounts through a currency pattern. It plugs into
 * DiffableObject: copySelf feeds cloning, diffImpl and patchImpl pass the same field set through
 * Util.diff and Util.patch, and EMPTY is the shared read-only baseline returned by
 * getEmptyInstance. readSelf and writeSelf serialize fields in one fixed order, skipping those
 * newer than the stream's protocol version. Every setter calls checkReadOnly first, and the string
 * setters also pass the value to checkIfNull.
 */
package com.fenvetro.dxmarket.api.account;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class AccountTO extends DiffableObject implements CustomSerializable {
    /**
     * Placeholder inside currencyFormatPattern that the number text replaces; for example, the
     * pattern "$%priceValue%" with number text "12.50" gives "$12.50".
     */
    public static final String MARKER = "%priceValue%";
    /**
     * String fields start as "" rather than null, and their setters call checkIfNull, though
     * equals and hashCode still allow for null.
     */
    private String accountCode = "";
    private long availableForWithdrawal;
    private long cash;
    private String clearingCode = "";
    private String currencyCode = "";
    private String currencyDescription = "";
    private String currencyFormatPattern = "";
    private long equity;
    private long fpl;
    private long freeMargin;
    private int id;
    private long liquidationLevelValue;
    private long maintenanceMargin;
    private long margin;
    private long marginAlertLevel2Value;
    private long marginLevel;
    private long pendingBonusesTotal;
    private boolean spreadRebateEnabled;
    private boolean spreadRebateExpired;
    private long spreadRebateValue;

    /**
     * Shared instance built once and marked with setReadOnly, so every setter's checkReadOnly call
     * applies to it; getEmptyInstance hands out this same object rather than a new one.
     */
    public static final AccountTO EMPTY;
    static {
        EMPTY = new AccountTO();
        EMPTY.setReadOnly();
    }

    /**
     * The sign is taken first, the absolute value is turned into text by getValueStr, and that
     * text replaces MARKER, with any minus placed before the pattern's prefix. Example: the
     * pattern "%priceValue% EUR" and a negative value whose absolute text is "3.5" give "-3.5
     * EUR".
     */
    public String formatCurrency(long value) {
        // Values that LongDecimal classifies as infinite or NaN render as a lone em dash (U+2014)
        // instead of a number.
        if (LongDecimal.isInfinite(value) || LongDecimal.isNaN(value)) {
            return new String(new char[] {(char) 0x2014});
        }
        boolean isLess0 = (value < 0);
        String valueStr = getValueStr(LongDecimal.abs(value));
        int markerPos = currencyFormatPattern.indexOf(MARKER);
        if (markerPos < 0) {
            return valueStr;
        }
        return (isLess0 ? "-" : "") + currencyFormatPattern.substring(0, markerPos) + valueStr +
            currencyFormatPattern.substring(markerPos + MARKER.length());
    }

    public String getAccountCode() {
        return accountCode;
    }

    public long getAvailableForWithdrawal() {
        return availableForWithdrawal;
    }

    public long getCash() {
        return cash;
    }

    public String getClearingCode() {
        return clearingCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencyDescription() {
        return currencyDescription;
    }

    /**
     * Gives value1 - value2 as text: both values go through getValueStr, are parsed back as
     * doubles and subtracted, and the result is rounded to two decimals before being placed into
     * the pattern. Both strings must be in a form Double.parseDouble accepts, or it throws
     * NumberFormatException.
     */
    public String getCurrencyDiff(long value1, long value2) {
        // If either input is infinite or NaN, the result is the same em dash placeholder that
        // formatCurrency uses.
        if (LongDecimal.isInfinite(value1) || LongDecimal.isNaN(value1) ||
            LongDecimal.isInfinite(value2) || LongDecimal.isNaN(value2)) {
            return new String(new char[] {(char) 0x2014});
        }
        String valueStr1 = getValueStr(value1);
        String valueStr2 = getValueStr(value2);
        double differencePriceValue = (Double.parseDouble(valueStr1) - Double.parseDouble(valueStr2));
        BigDecimal differencePriceValueBigDecimal = new BigDecimal(differencePriceValue);
        // RoundingMode.UP rounds away from zero, so a difference of 1.234 becomes 1.24, while 2.5
        // - 1.25 stays 1.25.
        differencePriceValueBigDecimal = differencePriceValueBigDecimal.setScale(2, RoundingMode.UP);
        differencePriceValue = differencePriceValueBigDecimal.doubleValue();
        int markerPos = currencyFormatPattern.indexOf(MARKER);
        if (markerPos < 0) {
            // A negative difference yields only "-", with no digits or pattern text; a
            // non-negative one is printed with String.valueOf, so 2.0 appears as "2.0".
            return (differencePriceValue < 0) ? "-" : String.valueOf(differencePriceValue);
        }
        return (differencePriceValue < 0) ? "-" : (currencyFormatPattern.substring(0, markerPos) + String.valueOf(differencePriceValue) +
            currencyFormatPattern.substring(markerPos + MARKER.length()));
    }

    public String getCurrencyFormatPattern() {
        return currencyFormatPattern;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public long getEquity() {
        return equity;
    }

    public long getFpl() {
        return fpl;
    }

    public long getFreeMargin() {
        return freeMargin;
    }

    public int getId() {
        return id;
    }

    public long getLiquidationLevelValue() {
        return liquidationLevelValue;
    }

    public long getMaintenanceMargin() {
        return maintenanceMargin;
    }

    public long getMargin() {
        return margin;
    }

    public long getMarginAlertLevel2Value() {
        return marginAlertLevel2Value;
    }

    public long getMarginLevel() {
        return marginLevel;
    }

    public long getPendingBonusesTotal() {
        return pendingBonusesTotal;
    }

    public long getSpreadRebateValue() {
        return spreadRebateValue;
    }

    /**
     * This is the single conversion point from a stored long to text, used by both formatCurrency
     * and getCurrencyDiff. A subclass overriding it changes both outputs, and getCurrencyDiff
     * needs its result to parse as a double.
     */
    protected String getValueStr(long value) {
        return LongDecimal.toString(value);
    }

    public boolean isSpreadRebateEnabled() {
        return spreadRebateEnabled;
    }

    public boolean isSpreadRebateExpired() {
        return spreadRebateExpired;
    }

    /**
     * Each setter calls checkReadOnly before assigning, so the read-only state of an object such
     * as EMPTY is checked before any field changes; string setters then call checkIfNull before
     * storing.
     */
    public void setAccountCode(String accountCode) {
        checkReadOnly();
        checkIfNull(accountCode);
        this.accountCode = accountCode;
    }

    public void setAvailableForWithdrawal(long availableForWithdrawal) {
        checkReadOnly();
        this.availableForWithdrawal = availableForWithdrawal;
    }

    public void setCash(long cash) {
        checkReadOnly();
        this.cash = cash;
    }

    public void setClearingCode(String clearingCode) {
        checkReadOnly();
        checkIfNull(clearingCode);
        this.clearingCode = clearingCode;
    }

    public void setCurrencyCode(String currencyCode) {
        checkReadOnly();
        checkIfNull(currencyCode);
        this.currencyCode = currencyCode;
    }

    public void setCurrencyDescription(String currencyDescription) {
        checkReadOnly();
        checkIfNull(currencyDescription);
        this.currencyDescription = currencyDescription;
    }

    public void setCurrencyFormatPattern(String currencyFormatPattern) {
        checkReadOnly();
        checkIfNull(currencyFormatPattern);
        this.currencyFormatPattern = currencyFormatPattern;
    }

    public void setEquity(long equity) {
        checkReadOnly();
        this.equity = equity;
    }

    public void setFpl(long fpl) {
        checkReadOnly();
        this.fpl = fpl;
    }

    public void setFreeMargin(long freeMargin) {
        checkReadOnly();
        this.freeMargin = freeMargin;
    }

    public void setId(int id) {
        checkReadOnly();
        this.id = id;
    }

    public void setLiquidationLevelValue(long liquidationLevelValue) {
        checkReadOnly();
        this.liquidationLevelValue = liquidationLevelValue;
    }

    public void setMaintenanceMargin(long maintenanceMargin) {
        checkReadOnly();
        this.maintenanceMargin = maintenanceMargin;
    }

    public void setMargin(long margin) {
        checkReadOnly();
        this.margin = margin;
    }

    public void setMarginAlertLevel2Value(long marginAlertLevel2Value) {
        checkReadOnly();
        this.marginAlertLevel2Value = marginAlertLevel2Value;
    }

    public void setMarginLevel(long marginLevel) {
        checkReadOnly();
        this.marginLevel = marginLevel;
    }

    public void setPendingBonusesTotal(long pendingBonusesTotal) {
        checkReadOnly();
        this.pendingBonusesTotal = pendingBonusesTotal;
    }

    public void setSpreadRebateEnabled(boolean spreadRebateEnabled) {
        checkReadOnly();
        this.spreadRebateEnabled = spreadRebateEnabled;
    }

    public void setSpreadRebateExpired(boolean spreadRebateExpired) {
        checkReadOnly();
        this.spreadRebateExpired = spreadRebateExpired;
    }

    public void setSpreadRebateValue(long spreadRebateValue) {
        checkReadOnly();
        this.spreadRebateValue = spreadRebateValue;
    }

    /**
     * Clones by creating a blank AccountTO and letting copySelf fill it, so copySelf alone decides
     * what a clone carries.
     */
    protected Object cloneInternal() {
        final AccountTO that = new AccountTO();
        copySelf(that);
        return that;
    }

    /**
     * Copies all twenty fields after the DiffableObject state, assigning strings by reference. A
     * new field needs an entry here and in diffImpl, patchImpl, equals, hashCode, readSelf,
     * writeSelf and toString.
     */
    protected void copySelf(AccountTO to) {
        super.copySelf(to);
        to.id = id;
        to.accountCode = accountCode;
        to.clearingCode = clearingCode;
        to.fpl = fpl;
        to.margin = margin;
        to.currencyCode = currencyCode;
        to.currencyDescription = currencyDescription;
        to.currencyFormatPattern = currencyFormatPattern;
        to.cash = cash;
        to.equity = equity;
        to.marginLevel = marginLevel;
        to.maintenanceMargin = maintenanceMargin;
        to.freeMargin = freeMargin;
        to.pendingBonusesTotal = pendingBonusesTotal;
        to.availableForWithdrawal = availableForWithdrawal;
        to.spreadRebateEnabled = spreadRebateEnabled;
        to.spreadRebateExpired = spreadRebateExpired;
        to.spreadRebateValue = spreadRebateValue;
        to.marginAlertLevel2Value = marginAlertLevel2Value;
        to.liquidationLevelValue = liquidationLevelValue;
    }

    /**
     * After the base class runs, replaces each of eighteen fields with Util.diff of its current
     * value and the matching field of from. patchImpl runs Util.patch over the same eighteen
     * fields, so a field added to one list belongs in the other.
     */
    protected void diffImpl(DiffableObject from) {
        super.diffImpl(from);
        // The cast assumes from is an AccountTO; any other type throws ClassCastException.
        AccountTO that = (AccountTO) from;
        accountCode = (String) Util.diff(accountCode, that.accountCode);
        availableForWithdrawal = Util.diff(availableForWithdrawal, that.availableForWithdrawal);
        cash = Util.diff(cash, that.cash);
        clearingCode = (String) Util.diff(clearingCode, that.clearingCode);
        currencyCode = (String) Util.diff(currencyCode, that.currencyCode);
        currencyDescription = (String) Util.diff(currencyDescription, that.currencyDescription);
        currencyFormatPattern = (String) Util.diff(currencyFormatPattern, that.currencyFormatPattern);
        equity = Util.diff(equity, that.equity);
        fpl = Util.diff(fpl, that.fpl);
        freeMargin = Util.diff(freeMargin, that.freeMargin);
        id = Util.diff(id, that.id);
        liquidationLevelValue = Util.diff(liquidationLevelValue, that.liquidationLevelValue);
        maintenanceMargin = Util.diff(maintenanceMargin, that.maintenanceMargin);
        margin = Util.diff(margin, that.margin);
        marginAlertLevel2Value = Util.diff(marginAlertLevel2Value, that.marginAlertLevel2Value);
        marginLevel = Util.diff(marginLevel, that.marginLevel);
        pendingBonusesTotal = Util.diff(pendingBonusesTotal, that.pendingBonusesTotal);
        spreadRebateValue = Util.diff(spreadRebateValue, that.spreadRebateValue);
    }

    /**
     * Compares field by field after super.equals: string fields use equals and allow null on
     * either side, numeric and boolean fields use !=, and the first mismatch returns false.
     */
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        // This cast is reached only after super.equals has accepted o.
        AccountTO that = (AccountTO) o;
        if (accountCode != null ? !accountCode.equals(that.accountCode) :
            that.accountCode != null)
        {
            return false;
        }
        if (availableForWithdrawal != that.availableForWithdrawal) {
            return false;
        }
        if (cash != that.cash) {
            return false;
        }
        if (clearingCode != null ? !clearingCode.equals(that.clearingCode) :
            that.clearingCode != null)
        {
            return false;
        }
        if (currencyCode != null ? !currencyCode.equals(that.currencyCode) :
            that.currencyCode != null)
        {
            return false;
        }
        if (currencyDescription != null ? !currencyDescription.equals(that.currencyDescription) :
            that.currencyDescription != null)
        {
            return false;
        }
        if (currencyFormatPattern != null ?
            !currencyFormatPattern.equals(that.currencyFormatPattern) :
            that.currencyFormatPattern != null)
        {
            return false;
        }
        if (equity != that.equity) {
            return false;
        }
        if (fpl != that.fpl) {
            return false;
        }
        if (freeMargin != that.freeMargin) {
            return false;
        }
        if (id != that.id) {
            return false;
        }
        if (liquidationLevelValue != that.liquidationLevelValue) {
            return false;
        }
        if (maintenanceMargin != that.maintenanceMargin) {
            return false;
        }
        if (margin != that.margin) {
            return false;
        }
        if (marginAlertLevel2Value != that.marginAlertLevel2Value) {
            return false;
        }
        if (marginLevel != that.marginLevel) {
            return false;
        }
        if (pendingBonusesTotal != that.pendingBonusesTotal) {
            return false;
        }
        if (spreadRebateEnabled != that.spreadRebateEnabled) {
            return false;
        }
        if (spreadRebateExpired != that.spreadRebateExpired) {
            return false;
        }
        if (spreadRebateValue != that.spreadRebateValue) {
            return false;
        }
        return true;
    }

    /**
     * Folds each field into result with the multiplier 31, over the same field set that equals
     * checks. The (int) cast on a long keeps only its low 32 bits, so 5 and 0x100000005 add the
     * same amount, but equal objects still get equal hashes. Booleans add 1 or 0.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (accountCode != null ? accountCode.hashCode() : 0);
        result = 31 * result + (int) availableForWithdrawal;
        result = 31 * result + (int) cash;
        result = 31 * result + (clearingCode != null ? clearingCode.hashCode() : 0);
        result = 31 * result + (currencyCode != null ? currencyCode.hashCode() : 0);
        result = 31 * result + (currencyDescription != null ? currencyDescription.hashCode() : 0);
        result = 31 * result +
            (currencyFormatPattern != null ? currencyFormatPattern.hashCode() : 0);
        result = 31 * result + (int) equity;
        result = 31 * result + (int) fpl;
        result = 31 * result + (int) freeMargin;
        result = 31 * result + id;
        result = 31 * result + (int) liquidationLevelValue;
        result = 31 * result + (int) maintenanceMargin;
        result = 31 * result + (int) margin;
        result = 31 * result + (int) marginAlertLevel2Value;
        result = 31 * result + (int) marginLevel;
        result = 31 * result + (int) pendingBonusesTotal;
        result = 31 * result + (spreadRebateEnabled ? 1 : 0);
        result = 31 * result + (spreadRebateExpired ? 1 : 0);
        result = 31 * result + (int) spreadRebateValue;
        return result;
    }

    /**
     * Mirrors diffImpl: each of the same eighteen fields becomes Util.patch of its current value
     * and the value in from, after the base class patches its own state.
     */
    protected void patchImpl(DiffableObject from) {
        super.patchImpl(from);
        AccountTO that = (AccountTO) from;
        accountCode = (String) Util.patch(accountCode, that.accountCode);
        availableForWithdrawal = Util.patch(availableForWithdrawal, that.availableForWithdrawal);
        cash = Util.patch(cash, that.cash);
        clearingCode = (String) Util.patch(clearingCode, that.clearingCode);
        currencyCode = (String) Util.patch(currencyCode, that.currencyCode);
        currencyDescription = (String) Util.patch(currencyDescription, that.currencyDescription);
        currencyFormatPattern = (String) Util.patch(currencyFormatPattern, that.currencyFormatPattern);
        equity = Util.patch(equity, that.equity);
        fpl = Util.patch(fpl, that.fpl);
        freeMargin = Util.patch(freeMargin, that.freeMargin);
        id = Util.patch(id, that.id);
        liquidationLevelValue = Util.patch(liquidationLevelValue, that.liquidationLevelValue);
        maintenanceMargin = Util.patch(maintenanceMargin, that.maintenanceMargin);
        margin = Util.patch(margin, that.margin);
        marginAlertLevel2Value = Util.patch(marginAlertLevel2Value, that.marginAlertLevel2Value);
        marginLevel = Util.patch(marginLevel, that.marginLevel);
        pendingBonusesTotal = Util.patch(pendingBonusesTotal, that.pendingBonusesTotal);
        spreadRebateValue = Util.patch(spreadRebateValue, that.spreadRebateValue);
    }

    /**
     * Reads fields in exactly the order writeSelf writes them, which is alphabetical by name
     * rather than by the protocol version that introduced them. A field is read only when the
     * stream's version reaches its threshold; otherwise it keeps its current value. Example: at
     * version 77, freeMargin, maintenanceMargin and marginLevel are read. At that version,
     * availableForWithdrawal and pendingBonusesTotal (81), the spread-rebate fields (111), and
     * liquidationLevelValue and marginAlertLevel2Value (124) are skipped.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        // The version is captured once from the stream and compared against each field's minimum
        // version below.
        final int protocol = in.getProtocolVersion();
        super.readSelf(in);
        accountCode = in.readString();
        // Each threshold here must match the one in writeSelf for the same field; otherwise reader
        // and writer fall out of alignment and later fields are decoded from the wrong bytes.
        if (protocol >= 81) {
            availableForWithdrawal = in.readCompactLong();
        }
        if (protocol >= 17) {
            cash = in.readCompactLong();
        }
        clearingCode = in.readString();
        if (protocol >= 12) {
            currencyCode = in.readString();
        }
        if (protocol >= 12) {
            currencyDescription = in.readString();
        }
        if (protocol >= 12) {
            currencyFormatPattern = in.readString();
        }
        if (protocol >= 17) {
            equity = in.readCompactLong();
        }
        // accountCode, clearingCode, fpl and id have no version check, so they are present in
        // every stream.
        fpl = in.readCompactLong();
        if (protocol >= 77) {
            freeMargin = in.readCompactLong();
        }
        id = in.readCompactInt();
        if (protocol >= 124) {
            liquidationLevelValue = in.readCompactLong();
        }
        if (protocol >= 77) {
            maintenanceMargin = in.readCompactLong();
        }
        if (protocol >= 12) {
            margin = in.readCompactLong();
        }
        if (protocol >= 124) {
            marginAlertLevel2Value = in.readCompactLong();
        }
        if (protocol >= 77) {
            marginLevel = in.readCompactLong();
        }
        if (protocol >= 81) {
            pendingBonusesTotal = in.readCompactLong();
        }
        if (protocol >= 111) {
            spreadRebateEnabled = in.readBoolean();
        }
        if (protocol >= 111) {
            spreadRebateExpired = in.readBoolean();
        }
        if (protocol >= 111) {
            spreadRebateValue = in.readCompactLong();
        }
    }

    public String toString() {
        return "AccountTO{" +
            "accountCode=" + accountCode +
            ", " + "availableForWithdrawal=" + availableForWithdrawal +
            ", " + "cash=" + cash +
            ", " + "clearingCode=" + clearingCode +
            ", " + "currencyCode=" + currencyCode +
            ", " + "currencyDescription=" + currencyDescription +
            ", " + "currencyFormatPattern=" + currencyFormatPattern +
            ", " + "equity=" + equity +
            ", " + "fpl=" + fpl +
            ", " + "freeMargin=" + freeMargin +
            ", " + "id=" + id +
            ", " + "liquidationLevelValue=" + liquidationLevelValue +
            ", " + "maintenanceMargin=" + maintenanceMargin +
            ", " + "margin=" + margin +
            ", " + "marginAlertLevel2Value=" + marginAlertLevel2Value +
            ", " + "marginLevel=" + marginLevel +
            ", " + "pendingBonusesTotal=" + pendingBonusesTotal +
            ", " + "spreadRebateEnabled=" + spreadRebateEnabled +
            ", " + "spreadRebateExpired=" + spreadRebateExpired +
            ", " + "spreadRebateValue=" + spreadRebateValue +
            ", " + super.toString() +
            "}";
    }

    /**
     * Writes the base class state and then each field whose minimum protocol version the output
     * stream meets, in the same order and with the same thresholds readSelf uses. Example: at
     * version 111 the spread-rebate flags and value are written, but liquidationLevelValue and
     * marginAlertLevel2Value, which need 124, are left out.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        final int protocol = out.getProtocolVersion();
        super.writeSelf(out);
        out.writeString(accountCode);
        if (protocol >= 81) {
            out.writeCompactLong(availableForWithdrawal);
        }
        if (protocol >= 17) {
            out.writeCompactLong(cash);
        }
        out.writeString(clearingCode);
        if (protocol >= 12) {
            out.writeString(currencyCode);
        }
        if (protocol >= 12) {
            out.writeString(currencyDescription);
        }
        if (protocol >= 12) {
            out.writeString(currencyFormatPattern);
        }
        if (protocol >= 17) {
            out.writeCompactLong(equity);
        }
        out.writeCompactLong(fpl);
        if (protocol >= 77) {
            out.writeCompactLong(freeMargin);
        }
        // id uses the compact int encoding while the amounts use compact long; readSelf reads it
        // back with readCompactInt, and the two calls must match.
        out.writeCompactInt(id);
        if (protocol >= 124) {
            out.writeCompactLong(liquidationLevelValue);
        }
        if (protocol >= 77) {
            out.writeCompactLong(maintenanceMargin);
        }
        if (protocol >= 12) {
            out.writeCompactLong(margin);
        }
        if (protocol >= 124) {
            out.writeCompactLong(marginAlertLevel2Value);
        }
        if (protocol >= 77) {
            out.writeCompactLong(marginLevel);
        }
        if (protocol >= 81) {
            out.writeCompactLong(pendingBonusesTotal);
        }
        if (protocol >= 111) {
            out.writeBoolean(spreadRebateEnabled);
        }
        if (protocol >= 111) {
            out.writeBoolean(spreadRebateExpired);
        }
        if (protocol >= 111) {
            out.writeCompactLong(spreadRebateValue);
        }
    }
}

/*
 * Holds the details of a SEA Solution withdrawal: six text fields that start empty and a bank
 * country that starts as MarketsCountryEnum.UNKNOWN. Setters pass through checkReadOnly and
 * checkIfNull before storing. Diffing, patching, equality, hashing and the stream methods involve
 * the superclass's version and then handle the seven fields alphabetically. On the stream,
 * bankCountry is written and read as a nested custom-serializable object rather than a string.
 * setReadOnly is overridden so that freezing this object also freezes the country object it
 * references, and EMPTY goes through this at class load.
 */
package com.fenvetro.dxmarket.api.withdrawal.method;

import com.fenvetro.dxmarket.api.withdrawal.AbstractWithdrawalMethodTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalDetailsVisitor;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * SEA Solution withdrawal method.
 */
public class WithdrawalMethodSeaSolutionTO extends AbstractWithdrawalMethodTO implements CustomSerializable {

    /**
     * This shared instance is frozen by the static block below through the overridden setReadOnly,
     * which also reaches its bankCountry.
     */
    public static final WithdrawalMethodSeaSolutionTO EMPTY = new WithdrawalMethodSeaSolutionTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * amount and comment are declared first, but diffImpl, patchImpl, equals, hashCode, toString,
     * readSelf and writeSelf list fields by name. A new field must be placed alphabetically in
     * each of those methods.
     */
    private String amount = "";
    private String comment = "";
    private String accountNumber = "";
    private String bankAddress = "";
    /**
     * Every new instance, including EMPTY, starts out pointing at the MarketsCountryEnum.UNKNOWN
     * object. copySelf copies this reference, so a clone shares the country object with its
     * source.
     */
    private MarketsCountryEnum bankCountry = MarketsCountryEnum.UNKNOWN;
    private String bankName = "";
    private String name = "";

    public WithdrawalMethodSeaSolutionTO() {
    }

    public WithdrawalMethodEnum getMethod() {
        return WithdrawalMethodEnum.SEA_SOLUTION;
    }

    public Object prepareDetails(WithdrawalDetailsVisitor visitor) {
        // The call resolves to the visitor overload chosen for this class's type, and its result
        // is returned unchanged.
        return visitor.prepareDetails(this);
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public MarketsCountryEnum getBankCountry() {
        return bankCountry;
    }

    public String getBankName() {
        return bankName;
    }

    public String getComment() {
        return comment;
    }

    public String getName() {
        return name;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public void setAccountNumber(String value) {
        // The read-only check runs before the null check, and the field changes only after both
        // return.
        checkReadOnly();
        checkIfNull(value);
        accountNumber = value;
    }

    public void setAmount(String value) {
        checkReadOnly();
        checkIfNull(value);
        amount = value;
    }

    public void setBankAddress(String value) {
        checkReadOnly();
        checkIfNull(value);
        bankAddress = value;
    }

    public void setBankCountry(MarketsCountryEnum value) {
        // Unlike the string setters, this stores an object whose own read-only state is set later
        // by setReadOnly, not here.
        checkReadOnly();
        checkIfNull(value);
        bankCountry = value;
    }

    public void setBankName(String value) {
        checkReadOnly();
        checkIfNull(value);
        bankName = value;
    }

    public void setComment(String value) {
        checkReadOnly();
        checkIfNull(value);
        comment = value;
    }

    public void setName(String value) {
        checkReadOnly();
        checkIfNull(value);
        name = value;
    }

    protected Object cloneInternal() {
        // The default-initialized clone is overwritten by copySelf with superclass state and all
        // seven field references.
        WithdrawalMethodSeaSolutionTO to = new WithdrawalMethodSeaSolutionTO();
        copySelf(to);
        return to;
    }

    protected void copySelf(WithdrawalMethodSeaSolutionTO to) {
        super.copySelf(to);
        to.amount = amount;
        to.comment = comment;
        to.accountNumber = accountNumber;
        to.bankAddress = bankAddress;
        to.bankCountry = bankCountry;
        to.bankName = bankName;
        to.name = name;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        // Each field is reduced with Util.diff against base after the superclass step, and
        // bankCountry is cast back to MarketsCountryEnum. A base of another class fails the cast.
        WithdrawalMethodSeaSolutionTO that = (WithdrawalMethodSeaSolutionTO) base;
        accountNumber = (String) Util.diff(accountNumber, that.accountNumber);
        amount = (String) Util.diff(amount, that.amount);
        bankAddress = (String) Util.diff(bankAddress, that.bankAddress);
        bankCountry = (MarketsCountryEnum) Util.diff(bankCountry, that.bankCountry);
        bankName = (String) Util.diff(bankName, that.bankName);
        comment = (String) Util.diff(comment, that.comment);
        name = (String) Util.diff(name, that.name);
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        // This reverses diffImpl field by field with Util.patch, in the same alphabetical order.
        WithdrawalMethodSeaSolutionTO that = (WithdrawalMethodSeaSolutionTO) base;
        accountNumber = (String) Util.patch(accountNumber, that.accountNumber);
        amount = (String) Util.patch(amount, that.amount);
        bankAddress = (String) Util.patch(bankAddress, that.bankAddress);
        bankCountry = (MarketsCountryEnum) Util.patch(bankCountry, that.bankCountry);
        bankName = (String) Util.patch(bankName, that.bankName);
        comment = (String) Util.patch(comment, that.comment);
        name = (String) Util.patch(name, that.name);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!super.equals(o))
            return false;
        // The cast relies on super.equals having rejected other classes. bankCountry is compared
        // through its own equals, and the strings are compared null-aware.
        WithdrawalMethodSeaSolutionTO that = (WithdrawalMethodSeaSolutionTO) o;
        if (accountNumber != null ? !accountNumber.equals(that.accountNumber) : that.accountNumber != null)
            return false;
        if (amount != null ? !amount.equals(that.amount) : that.amount != null)
            return false;
        if (bankAddress != null ? !bankAddress.equals(that.bankAddress) : that.bankAddress != null)
            return false;
        if (bankCountry != null ? !bankCountry.equals(that.bankCountry) : that.bankCountry != null)
            return false;
        if (bankName != null ? !bankName.equals(that.bankName) : that.bankName != null)
            return false;
        if (comment != null ? !comment.equals(that.comment) : that.comment != null)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null)
            return false;
        return true;
    }

    public int hashCode() {
        // Nulls add 0, and the arithmetic wraps on int overflow. With super hash 1 and all seven
        // fields null, 31^7 = 27512614111 wraps to 1742810335.
        int h = super.hashCode();
        h = 31 * h + (accountNumber != null ? accountNumber.hashCode() : 0);
        h = 31 * h + (amount != null ? amount.hashCode() : 0);
        h = 31 * h + (bankAddress != null ? bankAddress.hashCode() : 0);
        h = 31 * h + (bankCountry != null ? bankCountry.hashCode() : 0);
        h = 31 * h + (bankName != null ? bankName.hashCode() : 0);
        h = 31 * h + (comment != null ? comment.hashCode() : 0);
        h = 31 * h + (name != null ? name.hashCode() : 0);
        return h;
    }

    public boolean setReadOnly() {
        // bankCountry is marked read-only only when super.setReadOnly() returns true. Otherwise
        // the method returns false and the country object is left untouched. For EMPTY, the object
        // marked is the shared MarketsCountryEnum.UNKNOWN default.
        if (!super.setReadOnly())
            return false;
        bankCountry.setReadOnly();
        return true;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("WithdrawalMethodSeaSolutionTO{");
        sb.append("accountNumber=").append(accountNumber).append(", ");
        sb.append("amount=").append(amount).append(", ");
        sb.append("bankAddress=").append(bankAddress).append(", ");
        sb.append("bankCountry=").append(bankCountry).append(", ");
        sb.append("bankName=").append(bankName).append(", ");
        sb.append("comment=").append(comment).append(", ");
        sb.append("name=").append(name).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Fields in alphabetical order, the same as writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        // The strings are assigned without the setters' checks. bankCountry is cast from
        // readCustomSerializable, so any other stored type throws ClassCastException.
        super.readSelf(in);
        accountNumber = in.readString();
        amount = in.readString();
        bankAddress = in.readString();
        bankCountry = (MarketsCountryEnum) in.readCustomSerializable();
        bankName = in.readString();
        comment = in.readString();
        name = in.readString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        // The write order mirrors readSelf. bankCountry goes through writeCustomSerializable so
        // that readCustomSerializable can rebuild it in the same slot.
        super.writeSelf(out);
        out.writeString(accountNumber);
        out.writeString(amount);
        out.writeString(bankAddress);
        out.writeCustomSerializable(bankCountry);
        out.writeString(bankName);
        out.writeString(comment);
        out.writeString(name);
    }
}

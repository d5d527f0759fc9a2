/*
 * Stores the eleven text fields of a UnionPay withdrawal request, all defaulting to empty strings,
 * and reports UNION_PAY as its method. Each setter calls checkReadOnly and then checkIfNull before
 * storing. Copy, diff, patch, equality, hashing and the stream methods involve the superclass's
 * version and then process the fields. Every method except copySelf uses alphabetical field order,
 * which readSelf and writeSelf must keep in step with each other. The EMPTY instance is frozen
 * during class initialization and shared through getEmptyInstance.
 */
package com.fenvetro.dxmarket.api.withdrawal.method;

import com.fenvetro.dxmarket.api.withdrawal.AbstractWithdrawalMethodTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalDetailsVisitor;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * UnionPay withdrawal method.
 */
public class WithdrawalMethodUnionPayTO extends AbstractWithdrawalMethodTO implements CustomSerializable {

    /**
     * The static block below makes this instance read-only once, and getEmptyInstance returns this
     * same object to every caller.
     */
    public static final WithdrawalMethodUnionPayTO EMPTY = new WithdrawalMethodUnionPayTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * amount and comment are declared ahead of the rest, but diffImpl, patchImpl, equals,
     * hashCode, toString, readSelf and writeSelf order fields by name. A new field belongs at its
     * alphabetical place in each of those methods.
     */
    private String amount = "";
    private String comment = "";
    private String accountNumber = "";
    private String address = "";
    private String bankDetails = "";
    private String bankName = "";
    private String city = "";
    private String firstName = "";
    private String lastName = "";
    private String phone = "";
    private String zipCode = "";

    public WithdrawalMethodUnionPayTO() {
    }

    public WithdrawalMethodEnum getMethod() {
        return WithdrawalMethodEnum.UNION_PAY;
    }

    public Object prepareDetails(WithdrawalDetailsVisitor visitor) {
        // This selects the WithdrawalDetailsVisitor overload for this class's type and passes back
        // whatever it returns.
        return visitor.prepareDetails(this);
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getAmount() {
        return amount;
    }

    public String getBankDetails() {
        return bankDetails;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCity() {
        return city;
    }

    public String getComment() {
        return comment;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    public String getZipCode() {
        return zipCode;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public void setAccountNumber(String value) {
        // checkReadOnly is called before checkIfNull, and the assignment happens only after both
        // return. Every setter in this class follows the same sequence.
        checkReadOnly();
        checkIfNull(value);
        accountNumber = value;
    }

    public void setAddress(String value) {
        checkReadOnly();
        checkIfNull(value);
        address = value;
    }

    public void setAmount(String value) {
        checkReadOnly();
        checkIfNull(value);
        amount = value;
    }

    public void setBankDetails(String value) {
        checkReadOnly();
        checkIfNull(value);
        bankDetails = value;
    }

    public void setBankName(String value) {
        checkReadOnly();
        checkIfNull(value);
        bankName = value;
    }

    public void setCity(String value) {
        checkReadOnly();
        checkIfNull(value);
        city = value;
    }

    public void setComment(String value) {
        checkReadOnly();
        checkIfNull(value);
        comment = value;
    }

    public void setFirstName(String value) {
        checkReadOnly();
        checkIfNull(value);
        firstName = value;
    }

    public void setLastName(String value) {
        checkReadOnly();
        checkIfNull(value);
        lastName = value;
    }

    public void setPhone(String value) {
        checkReadOnly();
        checkIfNull(value);
        phone = value;
    }

    public void setZipCode(String value) {
        checkReadOnly();
        checkIfNull(value);
        zipCode = value;
    }

    protected Object cloneInternal() {
        // A default instance is built, and copySelf then copies the superclass state and all
        // eleven string references into it.
        WithdrawalMethodUnionPayTO to = new WithdrawalMethodUnionPayTO();
        copySelf(to);
        return to;
    }

    protected void copySelf(WithdrawalMethodUnionPayTO to) {
        // The field order here differs from the other methods, which does not matter because each
        // assignment is independent. A new field still has to be added here, or clones keep the
        // default empty value for it.
        super.copySelf(to);
        to.amount = amount;
        to.comment = comment;
        to.accountNumber = accountNumber;
        to.address = address;
        to.bankDetails = bankDetails;
        to.bankName = bankName;
        to.city = city;
        to.firstName = firstName;
        to.lastName = lastName;
        to.phone = phone;
        to.zipCode = zipCode;
    }

    protected void diffImpl(DiffableObject base) {
        // The superclass step runs first, then each field is replaced by Util.diff of its own
        // value and base's. Passing a base of another class fails the cast with
        // ClassCastException.
        super.diffImpl(base);
        WithdrawalMethodUnionPayTO that = (WithdrawalMethodUnionPayTO) base;
        accountNumber = (String) Util.diff(accountNumber, that.accountNumber);
        address = (String) Util.diff(address, that.address);
        amount = (String) Util.diff(amount, that.amount);
        bankDetails = (String) Util.diff(bankDetails, that.bankDetails);
        bankName = (String) Util.diff(bankName, that.bankName);
        city = (String) Util.diff(city, that.city);
        comment = (String) Util.diff(comment, that.comment);
        firstName = (String) Util.diff(firstName, that.firstName);
        lastName = (String) Util.diff(lastName, that.lastName);
        phone = (String) Util.diff(phone, that.phone);
        zipCode = (String) Util.diff(zipCode, that.zipCode);
    }

    protected void patchImpl(DiffableObject base) {
        // This applies Util.patch to the same eleven fields in the same order as diffImpl.
        super.patchImpl(base);
        WithdrawalMethodUnionPayTO that = (WithdrawalMethodUnionPayTO) base;
        accountNumber = (String) Util.patch(accountNumber, that.accountNumber);
        address = (String) Util.patch(address, that.address);
        amount = (String) Util.patch(amount, that.amount);
        bankDetails = (String) Util.patch(bankDetails, that.bankDetails);
        bankName = (String) Util.patch(bankName, that.bankName);
        city = (String) Util.patch(city, that.city);
        comment = (String) Util.patch(comment, that.comment);
        firstName = (String) Util.patch(firstName, that.firstName);
        lastName = (String) Util.patch(lastName, that.lastName);
        phone = (String) Util.patch(phone, that.phone);
        zipCode = (String) Util.patch(zipCode, that.zipCode);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!super.equals(o))
            return false;
        // The cast depends on super.equals having rejected objects of other classes. Each of the
        // eleven fields is then compared with null allowed on either side.
        WithdrawalMethodUnionPayTO that = (WithdrawalMethodUnionPayTO) o;
        if (accountNumber != null ? !accountNumber.equals(that.accountNumber) : that.accountNumber != null)
            return false;
        if (address != null ? !address.equals(that.address) : that.address != null)
            return false;
        if (amount != null ? !amount.equals(that.amount) : that.amount != null)
            return false;
        if (bankDetails != null ? !bankDetails.equals(that.bankDetails) : that.bankDetails != null)
            return false;
        if (bankName != null ? !bankName.equals(that.bankName) : that.bankName != null)
            return false;
        if (city != null ? !city.equals(that.city) : that.city != null)
            return false;
        if (comment != null ? !comment.equals(that.comment) : that.comment != null)
            return false;
        if (firstName != null ? !firstName.equals(that.firstName) : that.firstName != null)
            return false;
        if (lastName != null ? !lastName.equals(that.lastName) : that.lastName != null)
            return false;
        if (phone != null ? !phone.equals(that.phone) : that.phone != null)
            return false;
        if (zipCode != null ? !zipCode.equals(that.zipCode) : that.zipCode != null)
            return false;
        return true;
    }

    public int hashCode() {
        // Each null field contributes 0, and int overflow wraps. With super hash 1 and all eleven
        // fields null, 31^11 reduces modulo 2^32 to 129082719.
        int h = super.hashCode();
        h = 31 * h + (accountNumber != null ? accountNumber.hashCode() : 0);
        h = 31 * h + (address != null ? address.hashCode() : 0);
        h = 31 * h + (amount != null ? amount.hashCode() : 0);
        h = 31 * h + (bankDetails != null ? bankDetails.hashCode() : 0);
        h = 31 * h + (bankName != null ? bankName.hashCode() : 0);
        h = 31 * h + (city != null ? city.hashCode() : 0);
        h = 31 * h + (comment != null ? comment.hashCode() : 0);
        h = 31 * h + (firstName != null ? firstName.hashCode() : 0);
        h = 31 * h + (lastName != null ? lastName.hashCode() : 0);
        h = 31 * h + (phone != null ? phone.hashCode() : 0);
        h = 31 * h + (zipCode != null ? zipCode.hashCode() : 0);
        return h;
    }

    public String toString() {
        // The field values come first inside the braces, followed by the superclass's own toString
        // output.
        StringBuffer sb = new StringBuffer();
        sb.append("WithdrawalMethodUnionPayTO{");
        sb.append("accountNumber=").append(accountNumber).append(", ");
        sb.append("address=").append(address).append(", ");
        sb.append("amount=").append(amount).append(", ");
        sb.append("bankDetails=").append(bankDetails).append(", ");
        sb.append("bankName=").append(bankName).append(", ");
        sb.append("city=").append(city).append(", ");
        sb.append("comment=").append(comment).append(", ");
        sb.append("firstName=").append(firstName).append(", ");
        sb.append("lastName=").append(lastName).append(", ");
        sb.append("phone=").append(phone).append(", ");
        sb.append("zipCode=").append(zipCode).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Fields in alphabetical order, the same as writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        // Values are stored straight from the stream, bypassing the setters' checks. Every read
        // here must match the write at the same position in writeSelf.
        super.readSelf(in);
        accountNumber = in.readString();
        address = in.readString();
        amount = in.readString();
        bankDetails = in.readString();
        bankName = in.readString();
        city = in.readString();
        comment = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        phone = in.readString();
        zipCode = in.readString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        // The layout is the superclass data followed by the eleven fields by name. A field added
        // out of step with readSelf would shift every value after it.
        super.writeSelf(out);
        out.writeString(accountNumber);
        out.writeString(address);
        out.writeString(amount);
        out.writeString(bankDetails);
        out.writeString(bankName);
        out.writeString(city);
        out.writeString(comment);
        out.writeString(firstName);
        out.writeString(lastName);
        out.writeString(phone);
        out.writeString(zipCode);
    }
}

/*
 * Stores a user's personal details and tax numbers as a diffable, serializable object. All eleven
 * fields start at a non-null default: the enum fields at UNKNOWN and the strings at empty values.
 * Every setter checks read-only state and null before it assigns, so the rest of the class never
 * meets a null through a setter. diffImpl and patchImpl run every field through Util.diff or
 * Util.patch against a base object. Cloning, equals, hashCode and toString walk the same fields,
 * and readSelf and writeSelf put them on the stream in one shared alphabetical order after the
 * DiffableObject state.
 */
package com.fenvetro.dxmobile.markets.api;

import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeTinAbsenceReasonEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * Personal data of the user as the server keeps it.
 */
public class UserDataTO extends DiffableObject implements CustomSerializable {

    /**
     * Read-only default instance returned by getEmptyInstance; it holds the field defaults
     * declared below.
     */
    public static final UserDataTO EMPTY = new UserDataTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Citizenship is held as an enum constant, unlike country of residence below, which is a plain
     * string.
     */
    private MarketsCountryEnum citizenship = MarketsCountryEnum.UNKNOWN;
    /**
     * ISO code of the country of residence.
     */
    private String country = "";
    private String email = "";
    private String firstName = "";
    /**
     * The home TIN is described by this reason together with homeTinNumber, and it is kept apart
     * from the secondary TIN pair further down.
     */
    private TradeTinAbsenceReasonEnum homeTinAbsenceReason = TradeTinAbsenceReasonEnum.UNKNOWN;
    private String homeTinNumber = "";
    private String lastName = "";
    /**
     * Reference the user gives with a wire transfer deposit.
     */
    private String paymentRef = "";
    private String phone = "";
    /**
     * The secondary TIN pair is a country held as an enum plus a number held as a string,
     * independent of the home pair above.
     */
    private MarketsCountryEnum secondaryTinCountry = MarketsCountryEnum.UNKNOWN;
    private String secondaryTinNumber = "";

    public UserDataTO() {
    }

    public MarketsCountryEnum getCitizenship() {
        return citizenship;
    }

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public TradeTinAbsenceReasonEnum getHomeTinAbsenceReason() {
        return homeTinAbsenceReason;
    }

    public String getHomeTinNumber() {
        return homeTinNumber;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPaymentRef() {
        return paymentRef;
    }

    public String getPhone() {
        return phone;
    }

    public MarketsCountryEnum getSecondaryTinCountry() {
        return secondaryTinCountry;
    }

    public String getSecondaryTinNumber() {
        return secondaryTinNumber;
    }

    /**
     * Gives the diff framework the shared EMPTY instance of this class as its default object.
     */
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Every object setter follows the same order: checkReadOnly first, so a frozen object is
     * rejected before anything else, then checkIfNull, so no field can be set to null.
     */
    public void setCitizenship(MarketsCountryEnum value) {
        checkReadOnly();
        checkIfNull(value);
        citizenship = value;
    }

    /**
     * Only null is rejected; the value is not checked against any country code format.
     */
    public void setCountry(String value) {
        checkReadOnly();
        checkIfNull(value);
        country = value;
    }

    public void setEmail(String value) {
        checkReadOnly();
        checkIfNull(value);
        email = value;
    }

    public void setFirstName(String value) {
        checkReadOnly();
        checkIfNull(value);
        firstName = value;
    }

    public void setHomeTinAbsenceReason(TradeTinAbsenceReasonEnum value) {
        checkReadOnly();
        checkIfNull(value);
        homeTinAbsenceReason = value;
    }

    public void setHomeTinNumber(String value) {
        checkReadOnly();
        checkIfNull(value);
        homeTinNumber = value;
    }

    public void setLastName(String value) {
        checkReadOnly();
        checkIfNull(value);
        lastName = value;
    }

    public void setPaymentRef(String value) {
        checkReadOnly();
        checkIfNull(value);
        paymentRef = value;
    }

    public void setPhone(String value) {
        checkReadOnly();
        checkIfNull(value);
        phone = value;
    }

    public void setSecondaryTinCountry(MarketsCountryEnum value) {
        checkReadOnly();
        checkIfNull(value);
        secondaryTinCountry = value;
    }

    public void setSecondaryTinNumber(String value) {
        checkReadOnly();
        checkIfNull(value);
        secondaryTinNumber = value;
    }

    /**
     * Builds a new instance and lets copySelf fill it; the new object shares each field value with
     * this one.
     */
    protected Object cloneInternal() {
        UserDataTO to = new UserDataTO();
        copySelf(to);
        return to;
    }

    /**
     * Superclass state is copied first, then each of the eleven fields. A new field must be added
     * here and also in diffImpl, patchImpl, equals, hashCode, toString, readSelf and writeSelf.
     */
    protected void copySelf(UserDataTO to) {
        super.copySelf(to);
        to.citizenship = citizenship;
        to.country = country;
        to.email = email;
        to.firstName = firstName;
        to.homeTinAbsenceReason = homeTinAbsenceReason;
        to.homeTinNumber = homeTinNumber;
        to.lastName = lastName;
        to.paymentRef = paymentRef;
        to.phone = phone;
        to.secondaryTinCountry = secondaryTinCountry;
        to.secondaryTinNumber = secondaryTinNumber;
    }

    /**
     * After the superclass step, rewrites each field with Util.diff of its own value and the
     * matching value in base. Base must be a UserDataTO, or the cast fails.
     */
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        UserDataTO that = (UserDataTO) base;
        citizenship = (MarketsCountryEnum) Util.diff(citizenship, that.citizenship);
        country = (String) Util.diff(country, that.country);
        email = (String) Util.diff(email, that.email);
        firstName = (String) Util.diff(firstName, that.firstName);
        homeTinAbsenceReason = (TradeTinAbsenceReasonEnum) Util.diff(homeTinAbsenceReason, that.homeTinAbsenceReason);
        homeTinNumber = (String) Util.diff(homeTinNumber, that.homeTinNumber);
        lastName = (String) Util.diff(lastName, that.lastName);
        paymentRef = (String) Util.diff(paymentRef, that.paymentRef);
        phone = (String) Util.diff(phone, that.phone);
        secondaryTinCountry = (MarketsCountryEnum) Util.diff(secondaryTinCountry, that.secondaryTinCountry);
        secondaryTinNumber = (String) Util.diff(secondaryTinNumber, that.secondaryTinNumber);
    }

    /**
     * Mirrors diffImpl, using the same fields in the same order, with each field reassigned from
     * Util.patch and base's matching value.
     */
    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        UserDataTO that = (UserDataTO) base;
        citizenship = (MarketsCountryEnum) Util.patch(citizenship, that.citizenship);
        country = (String) Util.patch(country, that.country);
        email = (String) Util.patch(email, that.email);
        firstName = (String) Util.patch(firstName, that.firstName);
        homeTinAbsenceReason = (TradeTinAbsenceReasonEnum) Util.patch(homeTinAbsenceReason, that.homeTinAbsenceReason);
        homeTinNumber = (String) Util.patch(homeTinNumber, that.homeTinNumber);
        lastName = (String) Util.patch(lastName, that.lastName);
        paymentRef = (String) Util.patch(paymentRef, that.paymentRef);
        phone = (String) Util.patch(phone, that.phone);
        secondaryTinCountry = (MarketsCountryEnum) Util.patch(secondaryTinCountry, that.secondaryTinCountry);
        secondaryTinNumber = (String) Util.patch(secondaryTinNumber, that.secondaryTinNumber);
    }

    /**
     * Two objects are equal only when the superclass agrees and all eleven fields match; the
     * null-tolerant comparisons treat two null fields as equal.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!super.equals(o))
            return false;
        UserDataTO that = (UserDataTO) o;
        if (citizenship != null ? !citizenship.equals(that.citizenship) : that.citizenship != null)
            return false;
        if (country != null ? !country.equals(that.country) : that.country != null)
            return false;
        if (email != null ? !email.equals(that.email) : that.email != null)
            return false;
        if (firstName != null ? !firstName.equals(that.firstName) : that.firstName != null)
            return false;
        if (homeTinAbsenceReason != null ? !homeTinAbsenceReason.equals(that.homeTinAbsenceReason) : that.homeTinAbsenceReason != null)
            return false;
        if (homeTinNumber != null ? !homeTinNumber.equals(that.homeTinNumber) : that.homeTinNumber != null)
            return false;
        if (lastName != null ? !lastName.equals(that.lastName) : that.lastName != null)
            return false;
        if (paymentRef != null ? !paymentRef.equals(that.paymentRef) : that.paymentRef != null)
            return false;
        if (phone != null ? !phone.equals(that.phone) : that.phone != null)
            return false;
        if (secondaryTinCountry != null ? !secondaryTinCountry.equals(that.secondaryTinCountry) : that.secondaryTinCountry != null)
            return false;
        if (secondaryTinNumber != null ? !secondaryTinNumber.equals(that.secondaryTinNumber) : that.secondaryTinNumber != null)
            return false;
        return true;
    }

    /**
     * Starts from the superclass hash and folds in each field as h = 31 * h + fieldHash, in the
     * same order as equals. For example, with a superclass hash of 1 and a citizenship hash of 5,
     * h becomes 31 * 1 + 5 = 36 before country is added.
     */
    public int hashCode() {
        int h = super.hashCode();
        h = 31 * h + (citizenship != null ? citizenship.hashCode() : 0);
        h = 31 * h + (country != null ? country.hashCode() : 0);
        h = 31 * h + (email != null ? email.hashCode() : 0);
        h = 31 * h + (firstName != null ? firstName.hashCode() : 0);
        h = 31 * h + (homeTinAbsenceReason != null ? homeTinAbsenceReason.hashCode() : 0);
        h = 31 * h + (homeTinNumber != null ? homeTinNumber.hashCode() : 0);
        h = 31 * h + (lastName != null ? lastName.hashCode() : 0);
        h = 31 * h + (paymentRef != null ? paymentRef.hashCode() : 0);
        h = 31 * h + (phone != null ? phone.hashCode() : 0);
        h = 31 * h + (secondaryTinCountry != null ? secondaryTinCountry.hashCode() : 0);
        h = 31 * h + (secondaryTinNumber != null ? secondaryTinNumber.hashCode() : 0);
        return h;
    }

    /**
     * A false superclass result stops early and leaves the enum fields untouched. Otherwise the
     * three enum fields are made read-only too, and the strings need no call because Java strings
     * cannot change.
     */
    public boolean setReadOnly() {
        if (!super.setReadOnly())
            return false;
        citizenship.setReadOnly();
        homeTinAbsenceReason.setReadOnly();
        secondaryTinCountry.setReadOnly();
        return true;
    }

    /**
     * Lists every field as name=value in declaration order, followed by the superclass's own text,
     * all inside UserDataTO{...}.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("UserDataTO{");
        sb.append("citizenship=").append(citizenship).append(", ");
        sb.append("country=").append(country).append(", ");
        sb.append("email=").append(email).append(", ");
        sb.append("firstName=").append(firstName).append(", ");
        sb.append("homeTinAbsenceReason=").append(homeTinAbsenceReason).append(", ");
        sb.append("homeTinNumber=").append(homeTinNumber).append(", ");
        sb.append("lastName=").append(lastName).append(", ");
        sb.append("paymentRef=").append(paymentRef).append(", ");
        sb.append("phone=").append(phone).append(", ");
        sb.append("secondaryTinCountry=").append(secondaryTinCountry).append(", ");
        sb.append("secondaryTinNumber=").append(secondaryTinNumber).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Fields in alphabetical order, the same as writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        // After the superclass state, fields are read in the order writeSelf wrote them: enum
        // fields as nested serializable objects and the rest as strings. Adding or reordering a
        // field on one side only shifts every later read.
        super.readSelf(in);
        citizenship = (MarketsCountryEnum) in.readCustomSerializable();
        country = in.readString();
        email = in.readString();
        firstName = in.readString();
        homeTinAbsenceReason = (TradeTinAbsenceReasonEnum) in.readCustomSerializable();
        homeTinNumber = in.readString();
        lastName = in.readString();
        paymentRef = in.readString();
        phone = in.readString();
        secondaryTinCountry = (MarketsCountryEnum) in.readCustomSerializable();
        secondaryTinNumber = in.readString();
    }

    /**
     * Must stay in step with readSelf: each enum value is written as a whole serializable object
     * and each string with writeString.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        out.writeCustomSerializable(citizenship);
        out.writeString(country);
        out.writeString(email);
        out.writeString(firstName);
        out.writeCustomSerializable(homeTinAbsenceReason);
        out.writeString(homeTinNumber);
        out.writeString(lastName);
        out.writeString(paymentRef);
        out.writeString(phone);
        out.writeCustomSerializable(secondaryTinCountry);
        out.writeString(secondaryTinNumber);
    }
}

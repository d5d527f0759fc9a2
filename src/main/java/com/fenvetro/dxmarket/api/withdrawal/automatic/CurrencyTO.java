/*
 * Holds a currency's name, sign and long conversion rate as a mutable value that takes part in the
 * DiffableObject cycle of cloning, diffing, patching and stream serialization. A shared read-only
 * EMPTY instance is the blank template returned by getEmptyInstance. Each setter consults
 * checkReadOnly before it writes. writeSelf and readSelf handle the fields in one fixed order:
 * superclass state, then the rate (only from protocol 124 up), then name and sign.
 */
package com.fenvetro.dxmarket.api.withdrawal.automatic;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Currency with its name, sign and conversion rate
 */
public class CurrencyTO extends DiffableObject implements CustomSerializable {

    /**
     * Filled by the static block below, which marks it read-only before getEmptyInstance can hand
     * it out.
     */
    public static CurrencyTO EMPTY;
    
    static {
        EMPTY = new CurrencyTO();
        EMPTY.setReadOnly();
    }
    
    /**
     * Conversion rate
     */
    private long conversionRate;
    /**
     * Currency name
     */
    private String currencyName;
    /**
     * Currency sign
     */
    private String currencySign;

    /**
     * Strings start as empty text rather than null and the rate starts at zero, so every new
     * instance has the same field values as EMPTY.
     */
    public CurrencyTO() {
        this.currencyName = "";
        this.currencySign = "";
    }

    /**
     * Returns conversion rate
     *
     * @return conversion rate
     */
    public long getConversionRate() {
        return conversionRate;
    }

    /**
     * Returns currency name
     *
     * @return currency name
     */
    public String getCurrencyName() {
        return currencyName;
    }

    /**
     * Returns currency sign
     *
     * @return currency sign
     */
    public String getCurrencySign() {
        return currencySign;
    }

     /**
     * Returns empty instance of this class.
     *
     * @return empty instance of this class.
     */
    public DiffableObject getEmptyInstance() {
        return CurrencyTO.EMPTY;
    }

    /**
     * Sets conversion rate
     *
     * @param conversionRate conversion rate
     */
    public void setConversionRate(long conversionRate) {
        checkReadOnly();
        this.conversionRate = conversionRate;
    }

    /**
     * Sets currency name
     *
     * @param currencyName currency name
     */
    public void setCurrencyName(String currencyName) {
        checkReadOnly();
        // A null name is stored as empty text, so values set here are never null; readSelf assigns
        // whatever the stream returns without this substitution.
        this.currencyName = currencyName == null ? "" : currencyName;
    }

    /**
     * Sets currency sign
     *
     * @param currencySign currency sign
     */
    public void setCurrencySign(String currencySign) {
        checkReadOnly();
        this.currencySign = currencySign == null ? "" : currencySign;
    }

    /**
     * The clone gets its own fields but shares the String objects, which is harmless because
     * Strings are immutable.
     */
    protected Object cloneInternal() {
        CurrencyTO clone = new CurrencyTO();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(CurrencyTO dest) {
        super.copySelf(dest);
        dest.currencyName = this.currencyName;
        dest.currencySign = this.currencySign;
        dest.conversionRate = this.conversionRate;
    }

    /**
     * Each field is replaced by Util.diff of its own value and the other object's value, after the
     * superclass has handled its state; patchImpl walks the same fields with Util.patch.
     */
    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        CurrencyTO other = (CurrencyTO) o;
        this.conversionRate = Util.diff(conversionRate, other.conversionRate);
        this.currencyName = (String) Util.diff(currencyName, other.currencyName);
        this.currencySign = (String) Util.diff(currencySign, other.currencySign);
    }

    public boolean equals(Object object) {
        if (!super.equals(object)) {
            return false;
        }
        // Reached only once super.equals has accepted the argument, and the cast then requires it
        // to be a CurrencyTO; the null checks cover strings that arrived through readSelf rather
        // than the setters.
        CurrencyTO other = (CurrencyTO) object;

        if (conversionRate != other.conversionRate) return false;
        if (!(currencyName != null ? currencyName.equals(other.currencyName) : other.currencyName == null)) return false;
        if (!(currencySign != null ? currencySign.equals(other.currencySign) : other.currencySign == null)) return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        // The cast keeps only the low 32 bits of the rate: 4294967297 (2^32 + 1) contributes 1,
        // the same as a rate of 1, which is allowed because unequal objects may share a hash.
        result = 31 * result + (int) (conversionRate);
        result = 31 * result + (currencyName != null ? currencyName.hashCode() : 0);
        result = 31 * result + (currencySign != null ? currencySign.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);
        CurrencyTO other = (CurrencyTO) o;
        this.conversionRate = Util.patch(conversionRate, other.conversionRate);
        this.currencyName = (String) Util.patch(currencyName, other.currencyName);
        this.currencySign = (String) Util.patch(currencySign, other.currencySign);
    }

    /**
     * Reads object properties from the specified <code>inputStream</code>.
     *
     * @param inputStream custom stream from which object properties should be read
     *
     * @throws IOException Reading error occurred.
     */
    public void readSelf(CustomInputStream inputStream) throws IOException {
        // Versions below 123 are rejected; at exactly 123 the stream has no rate, so the field
        // keeps its current value, 0 on a fresh instance, and only name and sign are read.
        int protocolVersion = inputStream.getProtocolVersion();
        if (protocolVersion < 123) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        // Superclass state comes before this class's fields, mirroring writeSelf; changing the
        // order on one side only would misalign every later field.
        super.readSelf(inputStream);
        if (protocolVersion >= 124) {
            this.conversionRate = inputStream.readCompactLong();
        }
        this.currencyName = inputStream.readString();
        this.currencySign = inputStream.readString();
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        // A fresh instance prints as CurrencyTO{conversionRate=0, currencyName=, currencySign=,
        // then the superclass text and a closing brace.
        sb.append("CurrencyTO").append("{");
        sb.append("conversionRate=").append(conversionRate).append(", ");
        sb.append("currencyName=").append(currencyName).append(", ");
        sb.append("currencySign=").append(currencySign).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

     /**
     * Writes object properties into the specified <code>outputStream</code>.
     *
     * @param outputStream custom stream into which object properties should be written
     *
     * @throws IOException Writing error occurred.
     */
    public void writeSelf(CustomOutputStream outputStream) throws IOException {
        int protocolVersion = outputStream.getProtocolVersion();
        if (protocolVersion < 123) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(outputStream);
        // This version gate must match the one in readSelf: writing the rate at 123 would make the
        // reader take its bytes as the currency name.
        if (protocolVersion >= 124) {
            outputStream.writeCompactLong(conversionRate);
        }
        outputStream.writeString(currencyName);
        outputStream.writeString(currencySign);
    }
}

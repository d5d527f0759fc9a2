package com.fenvetro.dxmobile.cosmos.api.authentication;

import com.fenvetro.dxmarket.api.authentication.CredentialsTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Credentials that, in addition to the base credentials, carry the account type,
 * an authentication token and a trading account id.
 */
public class CosmosCredentialsTO extends CredentialsTO implements CustomSerializable {

    public static final String TOKEN_PERMISSION = "auth_token";
    /**
     * This instance is made read-only in the static block at the end of the class and is returned
     * by getEmptyInstance.
     */
    public static final CosmosCredentialsTO EMPTY = new CosmosCredentialsTO(); // empty instance 

    /**
     * All three fields start non-null. Only setTradingAccountId turns a null argument into a
     * default value.
     */
    private AccountTypeEnum accountType = AccountTypeEnum.UNDEFINED;
    private String token = "";
    private String tradingAccountId = "";

    public CosmosCredentialsTO() {
        super(); 
    }

    /**
     * Returns account type.
     * @return account type
     */
    public AccountTypeEnum getAccountType() {
        return accountType;
    }
    
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Returns authentication token 
     *
     * @return authentication token 
     */
    public String getToken() {
        return token;
    }
    
    
    /**
     * Returns trading account id.
     *
     * @return trading account id.
     */
    public String getTradingAccountId() {
        return tradingAccountId;
    }    
    
    /**
     * Sets new account type.
     * @param accountType
     */
    public void setAccountType(AccountTypeEnum accountType) {
        // The read-only check comes first, so a frozen instance such as EMPTY is rejected before
        // the argument is looked at.
        checkReadOnly();
        checkIfNull(accountType);
        this.accountType = accountType;
    }
    
    
    /**
     * Sets new token value.
     * @param token cosmos token
     */
    public void setToken(String token) {
        checkReadOnly();
        checkIfNull(token);
        this.token = token;
    }

    /**
     * Sets the trading account id.
     * @param tradingAccountId
     */
    public void setTradingAccountId(String tradingAccountId) {
        checkReadOnly();
        // Null is stored as "", so equals, hashCode and writeString always see a string.
        this.tradingAccountId = tradingAccountId == null ? "" : tradingAccountId;
    }

    /**
     * The usual effective implementation just invokes copySelf(clone).
     */
    protected Object cloneInternal() {
        CosmosCredentialsTO clone = new CosmosCredentialsTO();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(CosmosCredentialsTO clone) {
        super.copySelf(clone);
        // The account type constant is shared with the clone, not copied. The strings are
        // immutable, so sharing them is harmless too.
        clone.accountType = accountType;
        clone.token = token;
        clone.tradingAccountId = tradingAccountId;
    }

    protected void diffImpl(DiffableObject transform) {
        super.diffImpl(transform);
        CosmosCredentialsTO to = (CosmosCredentialsTO) transform;
        // Each field is diffed after the base fields. readSelf and writeSelf also handle them in
        // this order.
        this.accountType = (AccountTypeEnum) Util.diff(this.accountType, to.accountType);
        this.token = (String) Util.diff(this.token, to.token);
        this.tradingAccountId = (String) Util.diff(this.tradingAccountId, to.tradingAccountId);
    }

    /**
     * Compares this <tt>CosmosCredentialsTO</tt> to specified
     * <tt>Object</tt>. The result is <tt>true</tt> if the base credentials are equal
     * and account type, token and trading account id are equal too.
     *
     * @param o The object to compare this <tt>CosmosCredentialsTO</tt> against.
     * @return <tt>true</tt> if the <tt>CosmosCredentialsTO</tt>s are equal;
     *         <tt>false</tt> otherwise.
     */
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        final CosmosCredentialsTO that = (CosmosCredentialsTO) o;
        if (this.accountType != null ? !this.accountType.equals(that.accountType) : that.accountType != null)
            return false;
        if (this.token != null ? !this.token.equals(that.token) : that.token != null)
            return false;
        if (this.tradingAccountId != null ? !this.tradingAccountId.equals(that.tradingAccountId) : that.tradingAccountId != null)
            return false;
        return true;
    }

    /**
     * Returns the hash code for this <tt>CosmosCredentialsTO</tt>.
     * @return the hash code for this object.
     */
    public int hashCode() {
        int hash = super.hashCode();
        hash = 31 * hash + (this.accountType != null ? this.accountType.hashCode() : 0);
        hash = 31 * hash + (this.token != null ? this.token.hashCode() : 0);
        hash = 31 * hash + (this.tradingAccountId != null ? this.tradingAccountId.hashCode() : 0);
        return hash;
    }

    /**
     * Each field is patched after the base fields, in the same order diffImpl uses.
     */
    protected void patchImpl(DiffableObject transform) {
        super.patchImpl(transform);
        CosmosCredentialsTO to = (CosmosCredentialsTO) transform;
        this.accountType = (AccountTypeEnum) Util.patch(this.accountType, to.accountType);
        this.token = (String) Util.patch(this.token, to.token);
        this.tradingAccountId = (String) Util.patch(this.tradingAccountId, to.tradingAccountId);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 46)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
        // The read order must mirror writeSelf: base fields, account type, token, then the trading
        // account id only from version 150.
        this.accountType = (AccountTypeEnum) in.readCustomSerializable();
        this.token = in.readString();
        // Below version 150 nothing is read, so tradingAccountId keeps its current value. On a new
        // instance that value is "".
        if (version >= 150) {
            this.tradingAccountId = in.readString();
        }
    }

    public boolean setReadOnly() {
        // The account type is frozen only when the base call reports that it just made this object
        // read-only. The strings need no freezing.
        if (super.setReadOnly()) {
            accountType.setReadOnly();
            return true;
        }
        return false;
    }

    /**
     * Returns string representation of this <tt>CosmosCredentialsTO</tt>
     *
     * @return String string representation of this object.
     */
    public String toString() {
        return "CosmosCredentialsTO{" +
                "accountType=" + accountType + ", " +
                "token=" + token + ", " +
                "tradingAccountId=" + tradingAccountId + ", " +
                super.toString() +
                "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 46)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
        // The write order must match readSelf, or the fields after this one are read from the
        // wrong place.
        out.writeCustomSerializable(this.accountType);
        out.writeString(token);
        // The trading account id goes on the wire only from version 150. Readers at version 149 or
        // lower expect the token to be the last field.
        if (version >= 150) {
            out.writeString(this.tradingAccountId);
        }        
    }

    static {
        // This runs after EMPTY and every field initializer, so EMPTY is frozen with its default
        // values.
        EMPTY.setReadOnly();
    }
}

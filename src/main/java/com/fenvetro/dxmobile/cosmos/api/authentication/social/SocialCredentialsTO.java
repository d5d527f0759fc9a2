package com.fenvetro.dxmobile.cosmos.api.authentication.social;

import com.fenvetro.dxmobile.cosmos.api.authentication.CosmosCredentialsTO;
import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Credentials that additionally carry a social network type and a social network access token.
 */
public class SocialCredentialsTO extends CosmosCredentialsTO implements CustomSerializable {

    /**
     * Separate empty instance of this subclass, so getEmptyInstance returns an object with the
     * social fields. It hides the parent's EMPTY of the same name.
     */
    public static final SocialCredentialsTO EMPTY = new SocialCredentialsTO(); // empty instance 

    private SocialNetworkTypeEnum socialNetworkType = SocialNetworkTypeEnum.UNDEFINED;
    private String socialAccessToken = "";

    public SocialCredentialsTO() {
        super(); 
    }


    /**
     * Returns a DiffableObject instance that corresponds to this object and is empty (all fields set to defaults).
     *
     * @return an DiffableObject instance that corresponds to this object and is empty
     */
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Returns social network access token string value.
     *
     * @return the social network access token
     */
    public String getSocialAccessToken() {
        return socialAccessToken;
    }

    /**
     * Returns the social network type.
     *
     * @return the social network type
     */
    public SocialNetworkTypeEnum getSocialNetworkType() {
        return socialNetworkType;
    }

    /**
     * Returns <tt>true</tt> if this object is equal to the <code>EMPTY</code> instance.
     *
     * @return <tt>true</tt> if this object is empty.
     */
    public boolean isEmpty() {
        // Compares every field, including the inherited ones, against EMPTY. Any inherited field
        // that differs from its default makes this return false.
        return this.equals(EMPTY);
    }

    /**
     * Sets social access token.
     *
     * @param socialAccessToken social network access token
     */
    public void setSocialAccessToken(String socialAccessToken) {
        checkReadOnly();
        // Null is stored as "", so equals, hashCode and writeString always see a string.
        this.socialAccessToken = socialAccessToken == null ? "" : socialAccessToken;
    }

    /**
     * Sets SocialNetworkType.
     *
     * @param socialNetworkType social network type
     */
    public void setSocialNetworkType(final SocialNetworkTypeEnum socialNetworkType) {
        checkReadOnly();
        // Null is stored as UNDEFINED. This keeps socialNetworkType non-null for setReadOnly and
        // writeCustomSerializable when it is set through this setter.
        this.socialNetworkType = socialNetworkType == null ? SocialNetworkTypeEnum.UNDEFINED : socialNetworkType;
    }

    /**
     * The usual effective implementation just invokes copySelf(clone).
     */
    protected Object cloneInternal() {
        SocialCredentialsTO clone = new SocialCredentialsTO();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(SocialCredentialsTO clone) {
        super.copySelf(clone);
        // The enum constant and the immutable string are shared with the clone, not copied.
        clone.socialNetworkType = socialNetworkType;
        clone.socialAccessToken = socialAccessToken;
    }

    protected void diffImpl(DiffableObject transform) {
        super.diffImpl(transform);
        SocialCredentialsTO to = (SocialCredentialsTO) transform;
        // The social fields are diffed after the inherited ones, in the same order patchImpl uses.
        this.socialAccessToken = (String) Util.diff(this.socialAccessToken, to.socialAccessToken);
        this.socialNetworkType = (SocialNetworkTypeEnum) Util.diff(this.socialNetworkType, to.socialNetworkType);
    }

    /**
     * Compares this <tt>SocialCredentialsTO</tt> to specified <tt>Object</tt>.
     * The result is <tt>true</tt> if the inherited credentials are equal
     * and social access token and social network type are equal too.
     *
     * @param o the object to compare this <tt>SocialCredentialsTO</tt> against.
     * @return <tt>true</tt> if the <tt>SocialCredentialsTO</tt>s are equal;  <tt>false</tt> otherwise.
     */
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        final SocialCredentialsTO that = (SocialCredentialsTO) o;
        if (this.socialAccessToken != null ? !this.socialAccessToken.equals(that.socialAccessToken) : that.socialAccessToken != null)
            return false;
        if (this.socialNetworkType != null ? !this.socialNetworkType.equals(that.socialNetworkType) : that.socialNetworkType != null)
            return false;
        return true;
    }

    /**
     * Returns the hash code for this <tt>SocialCredentialsTO</tt>.
     *
     * @return the hash code for this object.
     */
    public int hashCode() {
        int hash = super.hashCode();
        hash = 31 * hash + (this.socialAccessToken != null ? this.socialAccessToken.hashCode() : 0);
        hash = 31 * hash + (this.socialNetworkType != null ? this.socialNetworkType.hashCode() : 0);
        return hash;
    }

    protected void patchImpl(DiffableObject transform) {
        super.patchImpl(transform);
        SocialCredentialsTO to = (SocialCredentialsTO) transform;
        this.socialAccessToken = (String) Util.patch(this.socialAccessToken, to.socialAccessToken);
        this.socialNetworkType = (SocialNetworkTypeEnum) Util.patch(this.socialNetworkType, to.socialNetworkType);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // The minimum version here is 126, higher than the parent's 46, so the parent's own
        // version check always passes when called from here.
        if (version < 126)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + version);
        // The inherited fields are read first, including the trading account id from version 150.
        // Then the access token is read, then the network type, which mirrors writeSelf.
        super.readSelf(in);
        this.socialAccessToken = in.readString();
        this.socialNetworkType = (SocialNetworkTypeEnum) in.readCustomSerializable();
    }

    public boolean setReadOnly() {
        // The network type is frozen only when this call is the one that made the object
        // read-only. Later calls return false and change nothing.
        if (super.setReadOnly()) {
            this.socialNetworkType.setReadOnly();
            return true;
        }
        return false;
    }

    /**
     * Returns a string representation of this <tt>SocialCredentialsTO</tt>.
     *
     * @return a String string representation of this object.
     */
    public String toString() {
        return "SocialCredentialsTO{" +
                "socialAccessToken=" + socialAccessToken + ", " +
                "socialNetworkType=" + socialNetworkType + ", " +
                super.toString() +
                "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 126)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
        // The access token is written before the network type. readSelf must read them in the same
        // order.
        out.writeString(this.socialAccessToken);
        out.writeCustomSerializable(this.socialNetworkType);
    }

    static {
        // The superclass is initialized first, so the parent's EMPTY is already frozen when this
        // one is frozen.
        EMPTY.setReadOnly();
    }
}

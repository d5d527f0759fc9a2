/*
 * Holds the login, password, device type, device OS and host address sent with a login, as a
 * ChangeRequest that can be cloned, diffed against a base, patched and written to a custom stream.
 * All five strings start as empty strings, and every setter calls checkReadOnly and then
 * checkIfNull before it stores a value. The shared EMPTY instance is frozen at class load and is
 * both the object returned by getEmptyInstance and the reference that isEmpty compares against.
 * readSelf and writeSelf handle the fields in the same fixed order, which is what keeps the stream
 * aligned.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * Carries the credentials and device information of a login request.
 */
public class LoginRequestTO extends ChangeRequest implements CustomSerializable {

    //############################  CONSTANTS  ###########################

    public static final String LOGIN_ID = "Login";

    /**
     * Built by the no-arg constructor, so every string is empty; the static block then freezes it
     * so later setter calls on it go through checkReadOnly.
     */
    public static final LoginRequestTO EMPTY = new LoginRequestTO();

    static {
        EMPTY.setReadOnly();
    }

    //#############################  PROPERTIES ##############################


    private String login;

    private String password;

    private String deviceType;

    private String deviceOS;

    private String hostAddress;


    public String getDeviceType() {
        return deviceType;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getHostAddress() {
        return hostAddress;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Platform is stored in the deviceOS field, so setPlatform and this getter are the read and
     * write sides of deviceOS.
     */
    public String getPlatform() {
        return deviceOS;
    }

    /**
     * Returns true iff all the components of this object are empty.
     *
     * @return true iff all the components of this object are empty.
     */
    public boolean isEmpty() {
        // True only when all five strings equal EMPTY's empty strings and the superclass part of
        // equals also matches EMPTY.
        return equals(EMPTY);
    }

    public void setDeviceType(String deviceType) {
        checkReadOnly();
        // The read-only check runs first, so a frozen instance rejects the call before the
        // argument is checked.
        checkIfNull(deviceType);
        this.deviceType = deviceType;
    }

    public void setHostAddress(String hostAddress) {
        checkReadOnly();
        checkIfNull(hostAddress);
        this.hostAddress = hostAddress;
    }

    public void setLogin(String login) {
        checkReadOnly();
        checkIfNull(login);
        this.login = login;
    }

    public void setPassword(String password) {
        checkReadOnly();
        checkIfNull(password);
        this.password = password;
    }

    public void setPlatform(String deviceOS) {
        checkReadOnly();
        checkIfNull(deviceOS);
        this.deviceOS = deviceOS;
    }


    /**
     * Starting from empty strings rather than null makes a fresh instance equal to EMPTY and gives
     * it the same hashCode.
     */
    public LoginRequestTO() {
        login = "";
        password = "";
        deviceType = "";
        deviceOS = "";
        hostAddress = "";
    }

    //#######################  CLONEABLE INTERFACE METHODS  ############################

    protected Object cloneInternal() {
        LoginRequestTO self = new LoginRequestTO();
        copySelf(self);
        return self;
    }

    protected void copySelf(LoginRequestTO to) {
        super.copySelf(to);
        // Copying references is enough here because String is immutable.
        to.login = login;
        to.password = password;
        to.deviceType = deviceType;
        to.deviceOS = deviceOS;
        to.hostAddress = hostAddress;
    }

    //#######################  DIFFABLE INTERFACE METHODS  ############################

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        LoginRequestTO b = (LoginRequestTO) base;

        // Each field is replaced with what Util.diff returns for the pair (own value, base value);
        // patchImpl later applies the matching Util.patch to the same fields.
        deviceOS = (String) Util.diff(deviceOS, b.deviceOS);

        deviceType = (String) Util.diff(deviceType, b.deviceType);

        hostAddress = (String) Util.diff(hostAddress, b.hostAddress);

        login = (String) Util.diff(login, b.login);

        password = (String) Util.diff(password, b.password);

    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }

        LoginRequestTO c = (LoginRequestTO) obj;

        if (deviceOS != null ? !deviceOS.equals(c.deviceOS) : c.deviceOS != null) {
            return false;
        }

        if (deviceType != null ? !deviceType.equals(c.deviceType) : c.deviceType != null) {
            return false;
        }

        if (hostAddress != null ? !hostAddress.equals(c.hostAddress) : c.hostAddress != null) {
            return false;
        }

        if (login != null ? !login.equals(c.login) : c.login != null) {
            return false;
        }

        if (password != null ? !password.equals(c.password) : c.password != null) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        // Mixes the superclass hash with each field in the same order that equals compares them,
        // using 31 as the multiplier and 0 for null, so objects that are equal get equal hashes.
        int result = super.hashCode();
        result = 31 * result + (deviceOS != null ? deviceOS.hashCode() : 0);
        result = 31 * result + (deviceType != null ? deviceType.hashCode() : 0);
        result = 31 * result + (hostAddress != null ? hostAddress.hashCode() : 0);
        result = 31 * result + (login != null ? login.hashCode() : 0);
        result = 31 * result + (password != null ? password.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        LoginRequestTO d = (LoginRequestTO) diff;

        deviceOS = (String) Util.patch(deviceOS, d.deviceOS);

        deviceType = (String) Util.patch(deviceType, d.deviceType);

        hostAddress = (String) Util.patch(hostAddress, d.hostAddress);

        login = (String) Util.patch(login, d.login);

        password = (String) Util.patch(password, d.password);

    }

    //############################ CUSTOM SERIALIZABLE  ############################

    public void readSelf(CustomInputStream in) throws IOException {
        // Fields are read as deviceOS, deviceType, hostAddress, login, password; writeSelf must
        // write them in exactly this order, or every later value is read into the wrong field.
        super.readSelf(in);

        deviceOS = in.readString();

        deviceType = in.readString();

        hostAddress = in.readString();

        login = in.readString();

        password = in.readString();

    }

    /**
     * Only null is shown as "null"; any other password, the empty string included, prints as
     * "***".
     */
    public String toString() {
        // the password is masked so that it never ends up in logs
        return "LoginRequestTO{" +
                "deviceOS=" +
                
                deviceOS
                 +
                ", " +
                "deviceType=" +
                
                deviceType
                 +
                ", " +
                "hostAddress=" +
                
                hostAddress
                 +
                ", " +
                "login=" +
                
                login
                 +
                ", " +
                "password=" +
                
                (password != null ? "***" : "null")
                 +
                ", " +
                super.toString() +
                "}";
    }

    /**
     * The order must match readSelf field for field.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);

        out.writeString(deviceOS);

        out.writeString(deviceType);

        out.writeString(hostAddress);

        out.writeString(login);

        out.writeString(password);

    }

}

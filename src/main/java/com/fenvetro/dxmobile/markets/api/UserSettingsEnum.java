package com.fenvetro.dxmobile.markets.api;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * User setting changed by UpdateUserSettingsRequest.
 */
public class UserSettingsEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final UserSettingsEnum UNDEFINED = new UserSettingsEnum("UNDEFINED", 0);
    public static final UserSettingsEnum SHOW_DEPOSIT_POPUP = new UserSettingsEnum("SHOW_DEPOSIT_POPUP", 1);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public UserSettingsEnum() {
    }

    private UserSettingsEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static UserSettingsEnum valueOf(int ordinal) {
        return (UserSettingsEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        UserSettingsEnum to = new UserSettingsEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(UserSettingsEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "UserSettingsEnum{" + super.toString() + "}";
    }
}

/*
 * Defines three platform constants on top of BaseEnum and looks them up by numeric id. Each
 * constant is put in a name table and appended to LIST_BY_ID in id order, so a constant's position
 * in that vector equals its id. valueOf and the instance method dynValueOf both depend on that.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class PlatformEnum extends BaseEnum implements CustomSerializable {
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * Indexed by id. New constants must be appended in increasing id order, right after the last
     * one, with no gaps.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final PlatformEnum UNDEFINED = new PlatformEnum("UNDEFINED", 0);
    public static final PlatformEnum ANDROID = new PlatformEnum("ANDROID", 1);
    public static final PlatformEnum IPHONE = new PlatformEnum("IPHONE", 2);

    static {
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
        MAP_BY_NAME.put("ANDROID", ANDROID);
        LIST_BY_ID.addElement(ANDROID);
        MAP_BY_NAME.put("IPHONE", IPHONE);
        LIST_BY_ID.addElement(IPHONE);
    }

    public static PlatformEnum valueOf(int id) {
        // An id below 0, or at or above the vector's size, makes elementAt throw
        // ArrayIndexOutOfBoundsException. The null check covers a null element stored at a valid
        // index.
        PlatformEnum en = (PlatformEnum) LIST_BY_ID.elementAt(id);
        if (en == null)
            throw new IllegalArgumentException("No element with ordinal: " + id);
        return en;
    }

    /**
     * Public no-argument constructor; cloneInternal uses it to create a blank instance that it
     * then passes to copySelf.
     */
    public PlatformEnum() {}

    private PlatformEnum(String name, int id) {
        super(name, id);
    }

    protected Object cloneInternal() {
        PlatformEnum newInstance = new PlatformEnum();
        copySelf(newInstance);
        return newInstance;
    }

    protected void copySelf(PlatformEnum newInstance) {
        super.copySelf(newInstance);
    }

    public BaseEnum dynValueOf(int id) {
        // Same lookup as valueOf, as an instance method that returns the BaseEnum type.
        PlatformEnum en = (PlatformEnum) LIST_BY_ID.elementAt(id);
        if (en == null)
            throw new IllegalArgumentException("No element with ordinal: " + id);
        return en;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
    }


    public String toString() {
        return "PlatformEnum{" + super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
    }
}

/*
 * Fixed set of vendor constants built on BaseEnum, each registered at class load in a name table
 * and in an id-ordered list. valueOf and dynValueOf look a constant up by its id, and cloning and
 * stream reading and writing are left to BaseEnum.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class VendorEnum extends BaseEnum implements CustomSerializable {
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Each constant's id must equal its position in LIST_BY_ID, because lookups index the list
     * directly; the static blocks append in id order 0, 1, 2, 3, so a new constant needs the next
     * id and its own append block.
     */
    public static final VendorEnum UNDEFINED = new VendorEnum("UNDEFINED", 0);
    static {
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
    }
    public static final VendorEnum DX = new VendorEnum("DX", 1);
    static {
        MAP_BY_NAME.put("DX", DX);
        LIST_BY_ID.addElement(DX);
    }
    public static final VendorEnum TRADABLE = new VendorEnum("TRADABLE", 2);
    static {
        MAP_BY_NAME.put("TRADABLE", TRADABLE);
        LIST_BY_ID.addElement(TRADABLE);
    }
    public static final VendorEnum NSFX = new VendorEnum("NSFX", 3);
    static {
        MAP_BY_NAME.put("NSFX", NSFX);
        LIST_BY_ID.addElement(NSFX);
    }

    /**
     * A public no-argument instance is used by cloneInternal before copySelf fills it; such an
     * instance is never added to the lookup tables.
     */
    public VendorEnum() {
    }

    private VendorEnum(String name, int id) {
        super(name, id);
    }

    /**
     * Indexes LIST_BY_ID by id, so valueOf(2) gives TRADABLE; an id outside 0..3 makes
     * Vector.elementAt throw ArrayIndexOutOfBoundsException.
     */
    public static VendorEnum valueOf(int id) {
        final VendorEnum result = (VendorEnum) LIST_BY_ID.elementAt(id);
        if (result == null) {
            throw new IllegalArgumentException("No element with ordinal: " + id);
        }
        return result;
    }

    protected Object cloneInternal() {
        final VendorEnum that = new VendorEnum();
        copySelf(that);
        return that;
    }

    protected void copySelf(VendorEnum to) {
        super.copySelf(to);
    }

    public BaseEnum dynValueOf(int id) {
        final VendorEnum result = (VendorEnum) LIST_BY_ID.elementAt(id);
        if (result == null) {
            throw new IllegalArgumentException("No element with ordinal: " + id);
        }
        return result;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
    }

    public String toString() {
        return "VendorEnum{" +
            super.toString() +
            "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
    }
}

/*
 * Defines a fixed set of education-level values as singleton instances. Each is registered during
 * class initialisation in a name map and an id-ordered list, so an id maps directly to a list
 * index. Cloning and stream encoding are delegated to the base class, and the custom streams
 * accept this type only from protocol version 76 upward.
 */
package com.fenvetro.dxmobile.markets.api.signup;

public class MarketsLevelOfEducationEnum extends com.fenvetro.mobtr.api.BaseEnum implements com.fenvetro.mobtr.api.CustomSerializable {

    /**
     * Name-to-constant table, for example "NO_EDUCATION" maps to NO_EDUCATION. It is declared
     * before the constants because the static blocks that fill it run in textual order.
     */
    private static final java.util.Hashtable MAP_BY_NAME = new java.util.Hashtable();
    /**
     * Index n holds the constant with id n, because each block appends its constant right after
     * creating it.
     */
    private static final java.util.Vector LIST_BY_ID = new java.util.Vector();

    /**
     * Ids run from 0 to 10 in declaration order and carry no ranking of levels. For example,
     * UNIVERSITY_COLLEGE_EDUCATION is 9, right after NO_EDUCATION at 8. A new value must take id
     * 11 and register right after creation to keep list index and id equal.
     */
    public static final MarketsLevelOfEducationEnum UNKNOWN = new MarketsLevelOfEducationEnum("UNKNOWN", 0);

    static { MAP_BY_NAME.put("UNKNOWN", UNKNOWN); LIST_BY_ID.addElement(UNKNOWN); }

    public static final MarketsLevelOfEducationEnum PROFESSIONAL_QUALIFICATION = new MarketsLevelOfEducationEnum("PROFESSIONAL_QUALIFICATION", 1);

    static { MAP_BY_NAME.put("PROFESSIONAL_QUALIFICATION", PROFESSIONAL_QUALIFICATION); LIST_BY_ID.addElement(PROFESSIONAL_QUALIFICATION); }

    public static final MarketsLevelOfEducationEnum DOCTORAL_OR_EQUIVALENT = new MarketsLevelOfEducationEnum("DOCTORAL_OR_EQUIVALENT", 2);

    static { MAP_BY_NAME.put("DOCTORAL_OR_EQUIVALENT", DOCTORAL_OR_EQUIVALENT); LIST_BY_ID.addElement(DOCTORAL_OR_EQUIVALENT); }

    public static final MarketsLevelOfEducationEnum MASTER_OR_EQUIVALENT = new MarketsLevelOfEducationEnum("MASTER_OR_EQUIVALENT", 3);

    static { MAP_BY_NAME.put("MASTER_OR_EQUIVALENT", MASTER_OR_EQUIVALENT); LIST_BY_ID.addElement(MASTER_OR_EQUIVALENT); }

    public static final MarketsLevelOfEducationEnum BACHELOR_OR_EQUIVALENT = new MarketsLevelOfEducationEnum("BACHELOR_OR_EQUIVALENT", 4);

    static { MAP_BY_NAME.put("BACHELOR_OR_EQUIVALENT", BACHELOR_OR_EQUIVALENT); LIST_BY_ID.addElement(BACHELOR_OR_EQUIVALENT); }

    public static final MarketsLevelOfEducationEnum UPPER_SECONDARY_EDUCATION = new MarketsLevelOfEducationEnum("UPPER_SECONDARY_EDUCATION", 5);

    static { MAP_BY_NAME.put("UPPER_SECONDARY_EDUCATION", UPPER_SECONDARY_EDUCATION); LIST_BY_ID.addElement(UPPER_SECONDARY_EDUCATION); }

    public static final MarketsLevelOfEducationEnum LOWER_SECONDARY_EDUCATION = new MarketsLevelOfEducationEnum("LOWER_SECONDARY_EDUCATION", 6);

    static { MAP_BY_NAME.put("LOWER_SECONDARY_EDUCATION", LOWER_SECONDARY_EDUCATION); LIST_BY_ID.addElement(LOWER_SECONDARY_EDUCATION); }

    public static final MarketsLevelOfEducationEnum PRIMARY_EDUCATION = new MarketsLevelOfEducationEnum("PRIMARY_EDUCATION", 7);

    static { MAP_BY_NAME.put("PRIMARY_EDUCATION", PRIMARY_EDUCATION); LIST_BY_ID.addElement(PRIMARY_EDUCATION); }

    public static final MarketsLevelOfEducationEnum NO_EDUCATION = new MarketsLevelOfEducationEnum("NO_EDUCATION", 8);

    static { MAP_BY_NAME.put("NO_EDUCATION", NO_EDUCATION); LIST_BY_ID.addElement(NO_EDUCATION); }

    public static final MarketsLevelOfEducationEnum UNIVERSITY_COLLEGE_EDUCATION = new MarketsLevelOfEducationEnum("UNIVERSITY_COLLEGE_EDUCATION", 9);

    static { MAP_BY_NAME.put("UNIVERSITY_COLLEGE_EDUCATION", UNIVERSITY_COLLEGE_EDUCATION); LIST_BY_ID.addElement(UNIVERSITY_COLLEGE_EDUCATION); }

    public static final MarketsLevelOfEducationEnum SECONDARY_EDUCATION = new MarketsLevelOfEducationEnum("SECONDARY_EDUCATION", 10);

    static { MAP_BY_NAME.put("SECONDARY_EDUCATION", SECONDARY_EDUCATION); LIST_BY_ID.addElement(SECONDARY_EDUCATION); }

    /**
     * Gives an unnamed instance that cloneInternal fills through copySelf.
     */
    public MarketsLevelOfEducationEnum() {}

    private MarketsLevelOfEducationEnum(String name, int id) {
        super(name, id);
    }

    /**
     * Resolves an id by list index, so valueOf(3) returns MASTER_OR_EQUIVALENT. A negative id or
     * one above 10 makes Vector.elementAt throw ArrayIndexOutOfBoundsException before the null
     * check.
     */
    public static MarketsLevelOfEducationEnum valueOf(int id) {
        MarketsLevelOfEducationEnum result = (MarketsLevelOfEducationEnum) LIST_BY_ID.elementAt(id);
        if (result == null) {
            throw new IllegalArgumentException("No element with ordinal: " + id);
        }
        return result;
    }

    /**
     * The copy has the same name and id but is a new object, not the registered constant.
     */
    protected Object cloneInternal() {
        MarketsLevelOfEducationEnum clone = new MarketsLevelOfEducationEnum();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(MarketsLevelOfEducationEnum clone) {
        super.copySelf(clone);
    }

    /**
     * Instance-level form of valueOf returning the base type; it gives the same result and throws
     * the same way for a given id.
     */
    public com.fenvetro.mobtr.api.BaseEnum dynValueOf(int id) {
        MarketsLevelOfEducationEnum result = (MarketsLevelOfEducationEnum) LIST_BY_ID.elementAt(id);
        if (result == null) {
            throw new IllegalArgumentException("No element with ordinal: " + id);
        }
        return result;
    }

    public void readSelf(com.fenvetro.mobtr.api.CustomInputStream in) throws java.io.IOException {

        // Check protocol
        final int protocolVersion = in.getProtocolVersion();
        // The threshold is 76 here, so version 75 throws InvalidObjectException and 76 proceeds to
        // the base read.
        if (protocolVersion < 76)
            throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

        super.readSelf(in);
    }

    public String toString() {
        return "MarketsLevelOfEducationEnum{" + super.toString() + "}";
    }

    public void writeSelf(com.fenvetro.mobtr.api.CustomOutputStream out) throws java.io.IOException {

        // Check protocol
        final int protocolVersion = out.getProtocolVersion();
        // Applies the same threshold of 76 as readSelf, so writing and reading agree on which
        // protocols can carry this type.
        if (protocolVersion < 76)
            throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

        super.writeSelf(out);
    }

}

/*
 * Defines the fixed set of education-field values, each created during class initialization and
 * appended to LIST_BY_ID in declaration order. Because each ordinal matches its place in that
 * vector, valueOf resolves a number with one indexed read, and dynValueOf offers the same lookup
 * through any instance. Copies come from cloneInternal, which builds a fresh instance with the
 * no-argument constructor and lets copySelf pass the base state across. Copies are therefore never
 * added to the lookup vector.
 */
package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsEducationFieldEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * The 27 ordinals, 0 to 26, must stay contiguous and in declaration order, because valueOf
     * trusts the vector index to equal the ordinal. A gap or a duplicate number would make lookups
     * return the wrong constant, or leave a value that cannot be reached by its own ordinal. New
     * entries belong at the end with the next free number.
     */
    public static final MarketsEducationFieldEnum UNKNOWN = new MarketsEducationFieldEnum("UNKNOWN", 0);
    public static final MarketsEducationFieldEnum ACCOUNTING = new MarketsEducationFieldEnum("ACCOUNTING", 1);
    public static final MarketsEducationFieldEnum ACCOUNTING_BANKING_BUSINESS = new MarketsEducationFieldEnum("ACCOUNTING_BANKING_BUSINESS", 2);
    public static final MarketsEducationFieldEnum AGRICULTURE = new MarketsEducationFieldEnum("AGRICULTURE", 3);
    public static final MarketsEducationFieldEnum ARCHITECTURE = new MarketsEducationFieldEnum("ARCHITECTURE", 4);
    public static final MarketsEducationFieldEnum ARTS_FASHION_LANGUAGES = new MarketsEducationFieldEnum("ARTS_FASHION_LANGUAGES", 5);
    public static final MarketsEducationFieldEnum BANKING = new MarketsEducationFieldEnum("BANKING", 6);
    public static final MarketsEducationFieldEnum BUSINESS_ADMINISTRATION = new MarketsEducationFieldEnum("BUSINESS_ADMINISTRATION", 7);
    /**
     * COMPUTER_SCIENCE_IT_ENGINEERING (8) and IT_COMPUTER_SCIENCE (14) are distinct constants with
     * their own ordinals, and the same holds for MEDICINE (20) and MEDICINE_SCIENCE (21). No
     * lookup here treats either pair as one.
     */
    public static final MarketsEducationFieldEnum COMPUTER_SCIENCE_IT_ENGINEERING = new MarketsEducationFieldEnum("COMPUTER_SCIENCE_IT_ENGINEERING", 8);
    public static final MarketsEducationFieldEnum ECONOMICS = new MarketsEducationFieldEnum("ECONOMICS", 9);
    public static final MarketsEducationFieldEnum ENGINEERING = new MarketsEducationFieldEnum("ENGINEERING", 10);
    public static final MarketsEducationFieldEnum FINANCE = new MarketsEducationFieldEnum("FINANCE", 11);
    public static final MarketsEducationFieldEnum HOSPITALITY_TOURISM = new MarketsEducationFieldEnum("HOSPITALITY_TOURISM", 12);
    public static final MarketsEducationFieldEnum HUMAN_RESOURCE = new MarketsEducationFieldEnum("HUMAN_RESOURCE", 13);
    public static final MarketsEducationFieldEnum IT_COMPUTER_SCIENCE = new MarketsEducationFieldEnum("IT_COMPUTER_SCIENCE", 14);
    public static final MarketsEducationFieldEnum LAW = new MarketsEducationFieldEnum("LAW", 15);
    public static final MarketsEducationFieldEnum LINGUISTICS = new MarketsEducationFieldEnum("LINGUISTICS", 16);
    public static final MarketsEducationFieldEnum LOGISTICS = new MarketsEducationFieldEnum("LOGISTICS", 17);
    public static final MarketsEducationFieldEnum MATHEMATICS = new MarketsEducationFieldEnum("MATHEMATICS", 18);
    public static final MarketsEducationFieldEnum MEDIA = new MarketsEducationFieldEnum("MEDIA", 19);
    public static final MarketsEducationFieldEnum MEDICINE = new MarketsEducationFieldEnum("MEDICINE", 20);
    public static final MarketsEducationFieldEnum MEDICINE_SCIENCE = new MarketsEducationFieldEnum("MEDICINE_SCIENCE", 21);
    public static final MarketsEducationFieldEnum NATURAL_SCIENCES = new MarketsEducationFieldEnum("NATURAL_SCIENCES", 22);
    public static final MarketsEducationFieldEnum OTHER = new MarketsEducationFieldEnum("OTHER", 23);
    public static final MarketsEducationFieldEnum PHARMACEUTICALS = new MarketsEducationFieldEnum("PHARMACEUTICALS", 24);
    public static final MarketsEducationFieldEnum PSYCHOLOGY = new MarketsEducationFieldEnum("PSYCHOLOGY", 25);
    public static final MarketsEducationFieldEnum SOCIAL_SCIENCES = new MarketsEducationFieldEnum("SOCIAL_SCIENCES", 26);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsEducationFieldEnum() {
    }

    private MarketsEducationFieldEnum(String name, int ordinal) {
        // Name and ordinal go to BaseEnum first, and only then is the constant appended, so its
        // vector index matches the ordinal just stored.
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    /**
     * For example, valueOf(23) returns OTHER, while valueOf(27) or valueOf(-1) throws
     * ArrayIndexOutOfBoundsException from Vector.elementAt instead of falling back to UNKNOWN.
     */
    public static MarketsEducationFieldEnum valueOf(int ordinal) {
        return (MarketsEducationFieldEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        // The public constructor is used so the copy does not land in LIST_BY_ID. A == comparison
        // between the copy and any constant gives false.
        MarketsEducationFieldEnum to = new MarketsEducationFieldEnum();
        copySelf(to);
        return to;
    }

    /**
     * Only delegates to the base copy; a field added to this class would need copying here to
     * survive cloning.
     */
    protected void copySelf(MarketsEducationFieldEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsEducationFieldEnum{" + super.toString() + "}";
    }
}

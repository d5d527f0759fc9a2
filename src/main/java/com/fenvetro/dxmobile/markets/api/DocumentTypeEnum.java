/*
 * A fixed set of 28 serializable document types built on BaseEnum. Each constant adds itself to
 * LIST_BY_ID as it is constructed, so a constant's position in that vector equals its ordinal, and
 * valueOf turns an ordinal read from the wire back into the shared constant. Objects made by the
 * public no-arg constructor or by cloneInternal are not registered. The only way to obtain a
 * registered constant is through the static fields or through valueOf.
 */
package com.fenvetro.dxmobile.markets.api;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Type of a document uploaded by the user.
 */
public class DocumentTypeEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * The ordinals must run from 0 upward without gaps and in declaration order, because valueOf
     * uses them as vector indexes; for example, ordinal 16 is the seventeenth element added, which
     * is PROOF_OF_ID. A new constant therefore goes at the end with ordinal 28; inserting one in
     * the middle would shift every later lookup.
     */
    public static final DocumentTypeEnum UNKNOWN = new DocumentTypeEnum("UNKNOWN", 0);
    public static final DocumentTypeEnum BANK_CONFIRMATION_LETTER = new DocumentTypeEnum("BANK_CONFIRMATION_LETTER", 1);
    public static final DocumentTypeEnum CREDIT_CARD_BACK = new DocumentTypeEnum("CREDIT_CARD_BACK", 2);
    public static final DocumentTypeEnum CREDIT_CARD_FRONT = new DocumentTypeEnum("CREDIT_CARD_FRONT", 3);
    public static final DocumentTypeEnum DECLARATION_OF_ADDRESS = new DocumentTypeEnum("DECLARATION_OF_ADDRESS", 4);
    public static final DocumentTypeEnum DECLARATION_OF_FAMILY_MEMBER = new DocumentTypeEnum("DECLARATION_OF_FAMILY_MEMBER", 5);
    public static final DocumentTypeEnum EMAIL = new DocumentTypeEnum("EMAIL", 6);
    public static final DocumentTypeEnum ENHANCED_VERIFICATION_PROOF = new DocumentTypeEnum("ENHANCED_VERIFICATION_PROOF", 7);
    public static final DocumentTypeEnum MARRIAGE_CERTIFICATE = new DocumentTypeEnum("MARRIAGE_CERTIFICATE", 8);
    public static final DocumentTypeEnum NATIONAL_COUNTRY_IDENTIFIER = new DocumentTypeEnum("NATIONAL_COUNTRY_IDENTIFIER", 9);
    public static final DocumentTypeEnum OTHER = new DocumentTypeEnum("OTHER", 10);
    public static final DocumentTypeEnum PAYMENT_METHOD_CANCELLATION = new DocumentTypeEnum("PAYMENT_METHOD_CANCELLATION", 11);
    public static final DocumentTypeEnum PAYMENT_METHOD_OWNERSHIP = new DocumentTypeEnum("PAYMENT_METHOD_OWNERSHIP", 12);
    public static final DocumentTypeEnum PHONE_VERIFICATION = new DocumentTypeEnum("PHONE_VERIFICATION", 13);
    public static final DocumentTypeEnum POWER_OF_ATTORNEY = new DocumentTypeEnum("POWER_OF_ATTORNEY", 14);
    public static final DocumentTypeEnum PROFESSIONAL_CLIENT_APPLICATION = new DocumentTypeEnum("PROFESSIONAL_CLIENT_APPLICATION", 15);
    public static final DocumentTypeEnum PROOF_OF_ID = new DocumentTypeEnum("PROOF_OF_ID", 16);
    public static final DocumentTypeEnum PROOF_OF_ID_BACK = new DocumentTypeEnum("PROOF_OF_ID_BACK", 17);
    public static final DocumentTypeEnum PROOF_OF_ID_FAMILY_MEMBER = new DocumentTypeEnum("PROOF_OF_ID_FAMILY_MEMBER", 18);
    public static final DocumentTypeEnum PROOF_OF_ID_FRONT = new DocumentTypeEnum("PROOF_OF_ID_FRONT", 19);
    public static final DocumentTypeEnum PROOF_OF_RESIDENCE = new DocumentTypeEnum("PROOF_OF_RESIDENCE", 20);
    public static final DocumentTypeEnum STATEMENTS_OF_DEPOSITS = new DocumentTypeEnum("STATEMENTS_OF_DEPOSITS", 21);
    public static final DocumentTypeEnum SWIFT = new DocumentTypeEnum("SWIFT", 22);
    public static final DocumentTypeEnum THIRD_PARTY_PROOF_OF_ID = new DocumentTypeEnum("THIRD_PARTY_PROOF_OF_ID", 23);
    public static final DocumentTypeEnum THIRD_PARTY_PROOF_OF_RESIDENCE = new DocumentTypeEnum("THIRD_PARTY_PROOF_OF_RESIDENCE", 24);
    public static final DocumentTypeEnum WAIVER_LETTER = new DocumentTypeEnum("WAIVER_LETTER", 25);
    public static final DocumentTypeEnum WIRE_TRANSFER_DOCUMENT = new DocumentTypeEnum("WIRE_TRANSFER_DOCUMENT", 26);
    public static final DocumentTypeEnum WITHDRAWAL_REQUEST = new DocumentTypeEnum("WITHDRAWAL_REQUEST", 27);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public DocumentTypeEnum() {
    }

    /**
     * Registration is the last step, so the vector receives the constant after BaseEnum has stored
     * its name and ordinal.
     */
    private DocumentTypeEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    /**
     * Does no range check: an ordinal below 0 or above 27 makes Vector.elementAt throw
     * ArrayIndexOutOfBoundsException.
     */
    public static DocumentTypeEnum valueOf(int ordinal) {
        return (DocumentTypeEnum) LIST_BY_ID.elementAt(ordinal);
    }

    /**
     * An instance-level form of valueOf for code that holds only a BaseEnum; it returns the
     * registered constant, not this object.
     */
    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    /**
     * The clone comes from the public constructor, so it is left out of LIST_BY_ID, and only the
     * state copied by BaseEnum is carried over.
     */
    protected Object cloneInternal() {
        DocumentTypeEnum to = new DocumentTypeEnum();
        copySelf(to);
        return to;
    }

    /**
     * Adds nothing to the base copy, because this class declares no instance fields of its own.
     */
    protected void copySelf(DocumentTypeEnum to) {
        super.copySelf(to);
    }

    /**
     * Wraps the base text, which includes whatever name and ordinal BaseEnum prints.
     */
    public String toString() {
        return "DocumentTypeEnum{" + super.toString() + "}";
    }
}

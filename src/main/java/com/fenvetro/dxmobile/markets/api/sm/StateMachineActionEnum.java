/*
 * Closed set of 31 next steps the server can ask of the user, built on BaseEnum. Each constant
 * appends itself to LIST_BY_ID during class initialization, so its ordinal is also its list index.
 * valueOf and dynValueOf map an ordinal back to the shared constant. Copies made by cloneInternal
 * use the unregistered constructor.
 */
package com.fenvetro.dxmobile.markets.api.sm;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Next step the server asks the user to take.
 */
public class StateMachineActionEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * UNDEFINED holds ordinal 0 and is the value StateMachineActionTO starts with.
     */
    public static final StateMachineActionEnum UNDEFINED = new StateMachineActionEnum("UNDEFINED", 0);
    /**
     * After UNDEFINED the constants are in alphabetical order with ordinals 1 to 30. Adding a name
     * at its alphabetical place would renumber every constant after it, so valueOf would return a
     * different constant for those ordinals.
     */
    public static final StateMachineActionEnum CREDIT_CARD_VERIFY = new StateMachineActionEnum("CREDIT_CARD_VERIFY", 1);
    /**
     * Several steps come in two forms, one with the DEMO_ prefix and one without, such as
     * DEMO_DEPOSIT at 3 and DEPOSIT at 15. Each form has its own ordinal.
     */
    public static final StateMachineActionEnum DEMO_CREDIT_CARD_VERIFY = new StateMachineActionEnum("DEMO_CREDIT_CARD_VERIFY", 2);
    public static final StateMachineActionEnum DEMO_DEPOSIT = new StateMachineActionEnum("DEMO_DEPOSIT", 3);
    public static final StateMachineActionEnum DEMO_DEPOSIT_BONUS = new StateMachineActionEnum("DEMO_DEPOSIT_BONUS", 4);
    public static final StateMachineActionEnum DEMO_DOCUMENTS_EXPIRED = new StateMachineActionEnum("DEMO_DOCUMENTS_EXPIRED", 5);
    public static final StateMachineActionEnum DEMO_DOCUMENTS_GOING_TO_EXPIRE = new StateMachineActionEnum("DEMO_DOCUMENTS_GOING_TO_EXPIRE", 6);
    public static final StateMachineActionEnum DEMO_FULL_REGISTRATION = new StateMachineActionEnum("DEMO_FULL_REGISTRATION", 7);
    public static final StateMachineActionEnum DEMO_FULL_REGISTRATION_BONUS = new StateMachineActionEnum("DEMO_FULL_REGISTRATION_BONUS", 8);
    public static final StateMachineActionEnum DEMO_MULTIQUIZ_ELIGIBLE_QUIZ = new StateMachineActionEnum("DEMO_MULTIQUIZ_ELIGIBLE_QUIZ", 9);
    public static final StateMachineActionEnum DEMO_QUIZ = new StateMachineActionEnum("DEMO_QUIZ", 10);
    public static final StateMachineActionEnum DEMO_QUIZ_FAILED = new StateMachineActionEnum("DEMO_QUIZ_FAILED", 11);
    public static final StateMachineActionEnum DEMO_SMS_VERIFICATION = new StateMachineActionEnum("DEMO_SMS_VERIFICATION", 12);
    public static final StateMachineActionEnum DEMO_VERIFY_ACCOUNT = new StateMachineActionEnum("DEMO_VERIFY_ACCOUNT", 13);
    public static final StateMachineActionEnum DEMO_VERIFY_ACCOUNT_BONUS = new StateMachineActionEnum("DEMO_VERIFY_ACCOUNT_BONUS", 14);
    public static final StateMachineActionEnum DEPOSIT = new StateMachineActionEnum("DEPOSIT", 15);
    public static final StateMachineActionEnum DEPOSIT_BONUS = new StateMachineActionEnum("DEPOSIT_BONUS", 16);
    public static final StateMachineActionEnum DOCUMENTS_EXPIRED = new StateMachineActionEnum("DOCUMENTS_EXPIRED", 17);
    public static final StateMachineActionEnum DOCUMENTS_GOING_TO_EXPIRE = new StateMachineActionEnum("DOCUMENTS_GOING_TO_EXPIRE", 18);
    public static final StateMachineActionEnum DOCUMENTS_IN_REVIEW = new StateMachineActionEnum("DOCUMENTS_IN_REVIEW", 19);
    public static final StateMachineActionEnum ECDD_PENDING_PHONE_VERIFICATION = new StateMachineActionEnum("ECDD_PENDING_PHONE_VERIFICATION", 20);
    public static final StateMachineActionEnum FIRST_DEPOSIT_NO_BONUS = new StateMachineActionEnum("FIRST_DEPOSIT_NO_BONUS", 21);
    public static final StateMachineActionEnum FULL_REGISTRATION = new StateMachineActionEnum("FULL_REGISTRATION", 22);
    public static final StateMachineActionEnum LEVERAGE_SETTINGS = new StateMachineActionEnum("LEVERAGE_SETTINGS", 23);
    public static final StateMachineActionEnum MARGIN_CALL = new StateMachineActionEnum("MARGIN_CALL", 24);
    public static final StateMachineActionEnum QUIZ = new StateMachineActionEnum("QUIZ", 25);
    public static final StateMachineActionEnum QUIZ_FAILED = new StateMachineActionEnum("QUIZ_FAILED", 26);
    public static final StateMachineActionEnum SMS_VERIFICATION = new StateMachineActionEnum("SMS_VERIFICATION", 27);
    public static final StateMachineActionEnum SWITCH_TO_REAL = new StateMachineActionEnum("SWITCH_TO_REAL", 28);
    public static final StateMachineActionEnum TRADE = new StateMachineActionEnum("TRADE", 29);
    public static final StateMachineActionEnum UPLOAD_DOCUMENTS = new StateMachineActionEnum("UPLOAD_DOCUMENTS", 30);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public StateMachineActionEnum() {
    }

    /**
     * Registration happens here, so the list order is the order the static fields above are
     * initialized, top to bottom.
     */
    private StateMachineActionEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static StateMachineActionEnum valueOf(int ordinal) {
        // For example, valueOf(15) returns DEPOSIT. An ordinal below 0 or above 30 makes
        // Vector.elementAt throw ArrayIndexOutOfBoundsException.
        return (StateMachineActionEnum) LIST_BY_ID.elementAt(ordinal);
    }

    /**
     * Instance form of valueOf, for code that holds only a BaseEnum and needs a constant of this
     * same type for an ordinal.
     */
    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        // Building the copy with the public constructor keeps LIST_BY_ID at 31 entries, however
        // many clones exist.
        StateMachineActionEnum to = new StateMachineActionEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(StateMachineActionEnum to) {
        super.copySelf(to);
    }

    /**
     * Wraps the base class's text in the class name, so constants of different enum types print
     * apart.
     */
    public String toString() {
        return "StateMachineActionEnum{" + super.toString() + "}";
    }
}

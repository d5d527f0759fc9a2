/*
 * Nine ways to show a question, from UNKNOWN at 0 to LIST at 8, each registered in LIST_BY_ID at
 * the index equal to its ordinal so valueOf can map a number back to the shared constant.
 */
package com.fenvetro.dxmobile.markets.api.questionnaire;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * How a questionnaire question is shown.
 */
public class RenderStyleEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final RenderStyleEnum UNKNOWN = new RenderStyleEnum("UNKNOWN", 0);
    public static final RenderStyleEnum LABEL = new RenderStyleEnum("LABEL", 1);
    public static final RenderStyleEnum EDIT_TEXT = new RenderStyleEnum("EDIT_TEXT", 2);
    public static final RenderStyleEnum EDIT_TEXT_AREA = new RenderStyleEnum("EDIT_TEXT_AREA", 3);
    public static final RenderStyleEnum CHECKBOX = new RenderStyleEnum("CHECKBOX", 4);
    public static final RenderStyleEnum MULTI_CHECKBOX = new RenderStyleEnum("MULTI_CHECKBOX", 5);
    public static final RenderStyleEnum RADIO = new RenderStyleEnum("RADIO", 6);
    public static final RenderStyleEnum HORIZONTAL_RADIO = new RenderStyleEnum("HORIZONTAL_RADIO", 7);
    /**
     * Last one built, at index 8; a new style has to come after it with ordinal 9 to keep index
     * and ordinal equal.
     */
    public static final RenderStyleEnum LIST = new RenderStyleEnum("LIST", 8);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public RenderStyleEnum() {
    }

    private RenderStyleEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static RenderStyleEnum valueOf(int ordinal) {
        // Direct index lookup: valueOf(6) gives RADIO, while 9 or any negative number throws
        // ArrayIndexOutOfBoundsException.
        return (RenderStyleEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        // Instance-level route to valueOf, for code that holds an instance but does not name the
        // class.
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        // Uses the no-arg constructor, so a clone never adds an entry to LIST_BY_ID or shifts the
        // nine indexes.
        RenderStyleEnum to = new RenderStyleEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(RenderStyleEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "RenderStyleEnum{" + super.toString() + "}";
    }
}

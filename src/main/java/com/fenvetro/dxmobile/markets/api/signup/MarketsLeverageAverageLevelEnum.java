/*
 * Defines a fixed set of leverage-level constants, each given a name and an ordinal equal to its
 * declaration position by the private constructor during class initialization. valueOf and
 * dynValueOf both map an ordinal back to a constant from the same ordered list. Serialization
 * delegates to BaseEnum but refuses protocol versions below 137 in both directions, and cloning
 * builds an unregistered instance and copies base state into it.
 */
package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class MarketsLeverageAverageLevelEnum extends BaseEnum implements CustomSerializable {
    /**
     * Name-to-constant table filled only by the private constructor; it and LIST_BY_ID must stay
     * declared above the constants, because static fields initialize in text order and the
     * constants' constructors write to both.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * Holds constants in declaration order, so a constant's index equals its ordinal.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Ordinals follow this order: UNKNOWN is 0, UP_TO_10 is 1 and L_1_TO_50 is 12; inserting a
     * constant mid-list shifts every later ordinal, so new ones belong at the end.
     */
    public static final MarketsLeverageAverageLevelEnum UNKNOWN = new MarketsLeverageAverageLevelEnum("UNKNOWN");
    public static final MarketsLeverageAverageLevelEnum UP_TO_10 = new MarketsLeverageAverageLevelEnum("UP_TO_10");
    public static final MarketsLeverageAverageLevelEnum BETWEEN_10_TO_25 = new MarketsLeverageAverageLevelEnum("BETWEEN_10_TO_25");
    public static final MarketsLeverageAverageLevelEnum BETWEEN_25_TO_50 = new MarketsLeverageAverageLevelEnum("BETWEEN_25_TO_50");
    public static final MarketsLeverageAverageLevelEnum BETWEEN_50_TO_100 = new MarketsLeverageAverageLevelEnum("BETWEEN_50_TO_100");
    public static final MarketsLeverageAverageLevelEnum MORE_THAN_100 = new MarketsLeverageAverageLevelEnum("MORE_THAN_100");
    public static final MarketsLeverageAverageLevelEnum NONE = new MarketsLeverageAverageLevelEnum("NONE");
    public static final MarketsLeverageAverageLevelEnum LOWER_THAN_50 = new MarketsLeverageAverageLevelEnum("LOWER_THAN_50");
    public static final MarketsLeverageAverageLevelEnum BETWEEN_50_TO_200 = new MarketsLeverageAverageLevelEnum("BETWEEN_50_TO_200");
    public static final MarketsLeverageAverageLevelEnum L_1_TO_300 = new MarketsLeverageAverageLevelEnum("L_1_TO_300");
    public static final MarketsLeverageAverageLevelEnum L_1_TO_200 = new MarketsLeverageAverageLevelEnum("L_1_TO_200");
    public static final MarketsLeverageAverageLevelEnum L_1_TO_100 = new MarketsLeverageAverageLevelEnum("L_1_TO_100");
    public static final MarketsLeverageAverageLevelEnum L_1_TO_50 = new MarketsLeverageAverageLevelEnum("L_1_TO_50");


    /**
     * Builds an instance that is added to neither table; cloneInternal uses it before copying base
     * state in.
     */
    public MarketsLeverageAverageLevelEnum() {
    }

    // Registers the constant under its name, with the next ordinal in declaration order.
    private MarketsLeverageAverageLevelEnum(final String name) {
        // The list size before adding becomes the ordinal, so the fourth constant constructed gets
        // 3.
        super(name, LIST_BY_ID.size());
        MAP_BY_NAME.put(name, this);
        LIST_BY_ID.addElement(this);
    }

    public static MarketsLeverageAverageLevelEnum valueOf(int ordinal) {
        // Vector.elementAt throws ArrayIndexOutOfBoundsException for a negative ordinal or one of
        // 13 or more, before the null check runs.
        MarketsLeverageAverageLevelEnum found = (MarketsLeverageAverageLevelEnum) LIST_BY_ID.elementAt(ordinal);
        if (found == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return found;
    }

    /**
     * The copy is a distinct object, not one of the registered constants.
     */
    protected Object cloneInternal() {
        MarketsLeverageAverageLevelEnum copy = new MarketsLeverageAverageLevelEnum();
        copySelf(copy);
        return copy;
    }

    protected void copySelf(MarketsLeverageAverageLevelEnum to) {
        super.copySelf(to);
    }

    /**
     * Same lookup as the static valueOf, reachable through a BaseEnum reference.
     */
    public BaseEnum dynValueOf(int ordinal) {
        MarketsLeverageAverageLevelEnum found = (MarketsLeverageAverageLevelEnum) LIST_BY_ID.elementAt(ordinal);
        if (found == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return found;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Version 136 fails here before the base class reads anything; 137 and above pass through.
        if (version < 137) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
    }

    public java.lang.String toString() {
        return "MarketsLeverageAverageLevelEnum{" + super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        // Same 137 floor as readSelf, checked before anything is written.
        if (version < 137) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
    }

}

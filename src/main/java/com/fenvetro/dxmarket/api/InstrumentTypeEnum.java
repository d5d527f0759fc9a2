/*
 * Defines a fixed set of twelve instrument-type constants, with ordinals 0 to 11. Each constant is
 * built through the private constructor, and the static block then registers it in a name table
 * and in an ordinal-indexed list. Ordinal lookup, through the static valueOf or the instance
 * dynValueOf, reads that list, so each constant's position in it must equal its ordinal.
 * Serialization is delegated to the base class but refused for protocol versions below 120.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class InstrumentTypeEnum extends BaseEnum implements CustomSerializable {
    
    /**
     * Name-to-constant table; its keys are the same strings passed to the constructors.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * Constants stored in ordinal order, so index N holds the constant whose ordinal is N; a new
     * constant must be appended here in sequence or ordinal lookup returns the wrong one.
     */
    private static final Vector LIST_BY_ID = new Vector();
    
    public static final InstrumentTypeEnum UNDEFINED = new InstrumentTypeEnum("UNDEFINED", 0);
    public static final InstrumentTypeEnum CURRENCY = new InstrumentTypeEnum("CURRENCY", 1);
    public static final InstrumentTypeEnum STOCK = new InstrumentTypeEnum("STOCK", 2);
    public static final InstrumentTypeEnum FOREX = new InstrumentTypeEnum("FOREX", 3);
    public static final InstrumentTypeEnum FUTURES = new InstrumentTypeEnum("FUTURES", 4);
    public static final InstrumentTypeEnum PRODUCT = new InstrumentTypeEnum("PRODUCT", 5);
    public static final InstrumentTypeEnum INDEX = new InstrumentTypeEnum("INDEX", 6);
    public static final InstrumentTypeEnum CFD = new InstrumentTypeEnum("CFD", 7);
    public static final InstrumentTypeEnum OPTION = new InstrumentTypeEnum("OPTION", 8);
    public static final InstrumentTypeEnum SPREAD = new InstrumentTypeEnum("SPREAD", 9);
    public static final InstrumentTypeEnum OPTION_CFD = new InstrumentTypeEnum("OPTION_CFD", 10);
    public static final InstrumentTypeEnum SB = new InstrumentTypeEnum("SB", 11);
    static {;
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
        MAP_BY_NAME.put("CURRENCY", CURRENCY);
        LIST_BY_ID.addElement(CURRENCY);
        MAP_BY_NAME.put("STOCK", STOCK);
        LIST_BY_ID.addElement(STOCK);
        MAP_BY_NAME.put("FOREX", FOREX);
        LIST_BY_ID.addElement(FOREX);
        MAP_BY_NAME.put("FUTURES", FUTURES);
        LIST_BY_ID.addElement(FUTURES);
        MAP_BY_NAME.put("PRODUCT", PRODUCT);
        LIST_BY_ID.addElement(PRODUCT);
        MAP_BY_NAME.put("INDEX", INDEX);
        LIST_BY_ID.addElement(INDEX);
        MAP_BY_NAME.put("CFD", CFD);
        LIST_BY_ID.addElement(CFD);
        MAP_BY_NAME.put("OPTION", OPTION);
        LIST_BY_ID.addElement(OPTION);
        MAP_BY_NAME.put("SPREAD", SPREAD);
        LIST_BY_ID.addElement(SPREAD);
        MAP_BY_NAME.put("OPTION_CFD", OPTION_CFD);
        LIST_BY_ID.addElement(OPTION_CFD);
        MAP_BY_NAME.put("SB", SB);
        LIST_BY_ID.addElement(SB);
        
    }
    
    /**
     * Creates empty instance.
     */
    public InstrumentTypeEnum() {
        // This no-argument form gives cloneInternal an instance that copySelf then fills with the
        // base-class state.
        super();
    }

    private InstrumentTypeEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    public static InstrumentTypeEnum valueOf(int ordinal) {
        // The index equals the ordinal: valueOf(3) returns FOREX, while an ordinal outside 0 to 11
        // makes Vector.elementAt throw ArrayIndexOutOfBoundsException.
        InstrumentTypeEnum res = (InstrumentTypeEnum)LIST_BY_ID.elementAt(ordinal);
        if (res == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return res;
    }
    /**
     * Clones by building an empty instance and copying the base-class state into it through
     * copySelf.
     */
    protected Object cloneInternal() {
        InstrumentTypeEnum res = new InstrumentTypeEnum();
        copySelf(res);
        return res;
    }
    
    protected void copySelf(InstrumentTypeEnum res) {
        super.copySelf(res);
    }
    
    /**
     * Same list lookup as valueOf, reachable through an instance so callers holding only a
     * BaseEnum can resolve an ordinal.
     */
    public BaseEnum dynValueOf(int ordinal) {
        InstrumentTypeEnum res = (InstrumentTypeEnum)LIST_BY_ID.elementAt(ordinal);
        if (res == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return res;
    }
    
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
		// Versions 0 to 119 are rejected here, before the base class reads anything from the
		// stream.
		if (protocolVersion < 120) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		}
        super.readSelf(in);
    }

    public String toString() {
        return "InstrumentTypeEnum{" + super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
		// Uses the same 120 floor as readSelf so writer and reader agree: a stream below version
		// 120 never carries this type.
		if (protocolVersion < 120) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		}
        super.writeSelf(out);
    }
}

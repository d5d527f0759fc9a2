/*
 * Defines a fixed set of language constants, UNDEFINED, EN and RU, each stored in a name map and
 * an id-ordered list as soon as it is created. Lookup by id reads that list, so the static blocks
 * must append constants in ascending id order starting at 0. Cloning, serialization and the string
 * form all defer to BaseEnum.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Language.
 */
public class LanguageEnum extends BaseEnum implements CustomSerializable {

    //########################## FIELDS ##############################

    private static final Hashtable MAP_BY_NAME = new Hashtable();

    /**
     * The position in this vector is the id, so valueOf(1) finds EN only because EN was the second
     * element appended.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final LanguageEnum UNDEFINED = new LanguageEnum("UNDEFINED", 0);

    static {
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
    }

    /**
     * Each constant is registered in its own static block placed after its declaration; a block
     * placed before the declaration would register null.
     */
    public static final LanguageEnum EN = new LanguageEnum("EN", 1);

    static {
        MAP_BY_NAME.put("EN", EN);
        LIST_BY_ID.addElement(EN);
    }

    public static final LanguageEnum RU = new LanguageEnum("RU", 2);
    static {
        MAP_BY_NAME.put("RU", RU);
        LIST_BY_ID.addElement(RU);
    }


    /**
     * Used by cloneInternal to create a blank instance that copySelf then fills with BaseEnum
     * state.
     */
    public LanguageEnum() {
    }

    //#############################  METHODS ##############################
    private LanguageEnum(String name, int id) {
        super(name, id);
    }

    public static LanguageEnum valueOf(int ordinal) {
        LanguageEnum result = null;

        // Ids 0 to 2 return the constants; any other ordinal makes Vector.elementAt throw
        // ArrayIndexOutOfBoundsException before the null check is reached.
        result = (LanguageEnum)LIST_BY_ID.elementAt(ordinal);

        if (result == null){
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return result;


    }

    //#######################  CLONEABLE INTERFACE METHODS  ############################

    protected Object cloneInternal() {
        LanguageEnum self = new LanguageEnum();
        copySelf(self);
        return self;
    }

    protected void copySelf(LanguageEnum to) {
        super.copySelf(to);
    }

    //############################  ENUM INTERFACE METHODS ##############################

    public BaseEnum dynValueOf(int ordinal) {
        // Same lookup as valueOf, but callable on an instance, so code holding only a BaseEnum can
        // resolve an ordinal to a constant.
        LanguageEnum result = null;

        result = (LanguageEnum)LIST_BY_ID.elementAt(ordinal);

        if (result == null){
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return result;


    }

    //############################  CUSTOM SERIALIZABLE  ##############################

    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
    }

    public String toString() {
        return "LanguageEnum{" +
                super.toString() +
                "}";
    }
}

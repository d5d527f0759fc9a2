/*
 * Defines a fixed set of language values, each a singleton instance that carries a name and a
 * numeric id through the base enum type. Static initialisation creates each constant and
 * immediately registers it in a name map and an id-ordered list, so a lookup by id is just a list
 * index. Instances can be cloned through the base class. They are written to and read from the
 * custom streams only when the stream's protocol version is at least 51.
 */
package com.fenvetro.dxmobile.markets.api.signup;

public class MarketsLanguageEnum extends com.fenvetro.mobtr.api.BaseEnum implements com.fenvetro.mobtr.api.CustomSerializable {

    /**
     * Name-to-constant table filled by the static blocks, for example "ENGLISH" maps to ENGLISH.
     * It and the list below must be declared above the constants, because static initialisers run
     * in textual order and the blocks would otherwise find them still null.
     */
    private static final java.util.Hashtable MAP_BY_NAME = new java.util.Hashtable();
    /**
     * Holds the constants in registration order. Each block appends right after its constant is
     * created, and ids start at 0 and rise by one, so the element at index n is the constant with
     * id n.
     */
    private static final java.util.Vector LIST_BY_ID = new java.util.Vector();

    /**
     * Each constant is followed by a block that registers it. A new value needs the next unused id
     * and its own block in the same position, or id lookups will return the wrong constant.
     */
    public static final MarketsLanguageEnum UNKNOWN = new MarketsLanguageEnum("UNKNOWN", 0);

    static { MAP_BY_NAME.put("UNKNOWN", UNKNOWN); LIST_BY_ID.addElement(UNKNOWN); }

    public static final MarketsLanguageEnum OTHER = new MarketsLanguageEnum("OTHER", 1);

    static { MAP_BY_NAME.put("OTHER", OTHER); LIST_BY_ID.addElement(OTHER); }

    public static final MarketsLanguageEnum ALBANIAN = new MarketsLanguageEnum("ALBANIAN", 2);

    static { MAP_BY_NAME.put("ALBANIAN", ALBANIAN); LIST_BY_ID.addElement(ALBANIAN); }

    public static final MarketsLanguageEnum ARABIC = new MarketsLanguageEnum("ARABIC", 3);

    static { MAP_BY_NAME.put("ARABIC", ARABIC); LIST_BY_ID.addElement(ARABIC); }

    public static final MarketsLanguageEnum BULGARIAN = new MarketsLanguageEnum("BULGARIAN", 4);

    static { MAP_BY_NAME.put("BULGARIAN", BULGARIAN); LIST_BY_ID.addElement(BULGARIAN); }

    public static final MarketsLanguageEnum CATALAN = new MarketsLanguageEnum("CATALAN", 5);

    static { MAP_BY_NAME.put("CATALAN", CATALAN); LIST_BY_ID.addElement(CATALAN); }

    public static final MarketsLanguageEnum CHINESE = new MarketsLanguageEnum("CHINESE", 6);

    static { MAP_BY_NAME.put("CHINESE", CHINESE); LIST_BY_ID.addElement(CHINESE); }

    public static final MarketsLanguageEnum CROATIAN = new MarketsLanguageEnum("CROATIAN", 7);

    static { MAP_BY_NAME.put("CROATIAN", CROATIAN); LIST_BY_ID.addElement(CROATIAN); }

    public static final MarketsLanguageEnum CZECH = new MarketsLanguageEnum("CZECH", 8);

    static { MAP_BY_NAME.put("CZECH", CZECH); LIST_BY_ID.addElement(CZECH); }

    public static final MarketsLanguageEnum DANISH = new MarketsLanguageEnum("DANISH", 9);

    static { MAP_BY_NAME.put("DANISH", DANISH); LIST_BY_ID.addElement(DANISH); }

    public static final MarketsLanguageEnum DUTCH = new MarketsLanguageEnum("DUTCH", 10);

    static { MAP_BY_NAME.put("DUTCH", DUTCH); LIST_BY_ID.addElement(DUTCH); }

    public static final MarketsLanguageEnum ENGLISH = new MarketsLanguageEnum("ENGLISH", 11);

    static { MAP_BY_NAME.put("ENGLISH", ENGLISH); LIST_BY_ID.addElement(ENGLISH); }

    public static final MarketsLanguageEnum ESTONIAN = new MarketsLanguageEnum("ESTONIAN", 12);

    static { MAP_BY_NAME.put("ESTONIAN", ESTONIAN); LIST_BY_ID.addElement(ESTONIAN); }

    public static final MarketsLanguageEnum FINNISH = new MarketsLanguageEnum("FINNISH", 13);

    static { MAP_BY_NAME.put("FINNISH", FINNISH); LIST_BY_ID.addElement(FINNISH); }

    public static final MarketsLanguageEnum FRENCH = new MarketsLanguageEnum("FRENCH", 14);

    static { MAP_BY_NAME.put("FRENCH", FRENCH); LIST_BY_ID.addElement(FRENCH); }

    public static final MarketsLanguageEnum GALICIAN = new MarketsLanguageEnum("GALICIAN", 15);

    static { MAP_BY_NAME.put("GALICIAN", GALICIAN); LIST_BY_ID.addElement(GALICIAN); }

    public static final MarketsLanguageEnum GERMAN = new MarketsLanguageEnum("GERMAN", 16);

    static { MAP_BY_NAME.put("GERMAN", GERMAN); LIST_BY_ID.addElement(GERMAN); }

    public static final MarketsLanguageEnum GREEK = new MarketsLanguageEnum("GREEK", 17);

    static { MAP_BY_NAME.put("GREEK", GREEK); LIST_BY_ID.addElement(GREEK); }

    public static final MarketsLanguageEnum HINDI = new MarketsLanguageEnum("HINDI", 18);

    static { MAP_BY_NAME.put("HINDI", HINDI); LIST_BY_ID.addElement(HINDI); }

    public static final MarketsLanguageEnum HUNGARIAN = new MarketsLanguageEnum("HUNGARIAN", 19);

    static { MAP_BY_NAME.put("HUNGARIAN", HUNGARIAN); LIST_BY_ID.addElement(HUNGARIAN); }

    public static final MarketsLanguageEnum INDONESIAN = new MarketsLanguageEnum("INDONESIAN", 20);

    static { MAP_BY_NAME.put("INDONESIAN", INDONESIAN); LIST_BY_ID.addElement(INDONESIAN); }

    public static final MarketsLanguageEnum ITALIAN = new MarketsLanguageEnum("ITALIAN", 21);

    static { MAP_BY_NAME.put("ITALIAN", ITALIAN); LIST_BY_ID.addElement(ITALIAN); }

    public static final MarketsLanguageEnum JAPANESE = new MarketsLanguageEnum("JAPANESE", 22);

    static { MAP_BY_NAME.put("JAPANESE", JAPANESE); LIST_BY_ID.addElement(JAPANESE); }

    public static final MarketsLanguageEnum KOREAN = new MarketsLanguageEnum("KOREAN", 23);

    static { MAP_BY_NAME.put("KOREAN", KOREAN); LIST_BY_ID.addElement(KOREAN); }

    public static final MarketsLanguageEnum LATVIAN = new MarketsLanguageEnum("LATVIAN", 24);

    static { MAP_BY_NAME.put("LATVIAN", LATVIAN); LIST_BY_ID.addElement(LATVIAN); }

    public static final MarketsLanguageEnum LITHUANIAN = new MarketsLanguageEnum("LITHUANIAN", 25);

    static { MAP_BY_NAME.put("LITHUANIAN", LITHUANIAN); LIST_BY_ID.addElement(LITHUANIAN); }

    public static final MarketsLanguageEnum MALTESE = new MarketsLanguageEnum("MALTESE", 26);

    static { MAP_BY_NAME.put("MALTESE", MALTESE); LIST_BY_ID.addElement(MALTESE); }

    public static final MarketsLanguageEnum NORWEGIAN = new MarketsLanguageEnum("NORWEGIAN", 27);

    static { MAP_BY_NAME.put("NORWEGIAN", NORWEGIAN); LIST_BY_ID.addElement(NORWEGIAN); }

    public static final MarketsLanguageEnum PERSIAN = new MarketsLanguageEnum("PERSIAN", 28);

    static { MAP_BY_NAME.put("PERSIAN", PERSIAN); LIST_BY_ID.addElement(PERSIAN); }

    public static final MarketsLanguageEnum POLISH = new MarketsLanguageEnum("POLISH", 29);

    static { MAP_BY_NAME.put("POLISH", POLISH); LIST_BY_ID.addElement(POLISH); }

    public static final MarketsLanguageEnum PORTUGUESE = new MarketsLanguageEnum("PORTUGUESE", 30);

    static { MAP_BY_NAME.put("PORTUGUESE", PORTUGUESE); LIST_BY_ID.addElement(PORTUGUESE); }

    public static final MarketsLanguageEnum ROMANIAN = new MarketsLanguageEnum("ROMANIAN", 31);

    static { MAP_BY_NAME.put("ROMANIAN", ROMANIAN); LIST_BY_ID.addElement(ROMANIAN); }

    public static final MarketsLanguageEnum RUSSIAN = new MarketsLanguageEnum("RUSSIAN", 32);

    static { MAP_BY_NAME.put("RUSSIAN", RUSSIAN); LIST_BY_ID.addElement(RUSSIAN); }

    public static final MarketsLanguageEnum SERBIAN = new MarketsLanguageEnum("SERBIAN", 33);

    static { MAP_BY_NAME.put("SERBIAN", SERBIAN); LIST_BY_ID.addElement(SERBIAN); }

    public static final MarketsLanguageEnum SLOVAK = new MarketsLanguageEnum("SLOVAK", 34);

    static { MAP_BY_NAME.put("SLOVAK", SLOVAK); LIST_BY_ID.addElement(SLOVAK); }

    public static final MarketsLanguageEnum SLOVENIAN = new MarketsLanguageEnum("SLOVENIAN", 35);

    static { MAP_BY_NAME.put("SLOVENIAN", SLOVENIAN); LIST_BY_ID.addElement(SLOVENIAN); }

    public static final MarketsLanguageEnum SPANISH = new MarketsLanguageEnum("SPANISH", 36);

    static { MAP_BY_NAME.put("SPANISH", SPANISH); LIST_BY_ID.addElement(SPANISH); }

    public static final MarketsLanguageEnum SWEDISH = new MarketsLanguageEnum("SWEDISH", 37);

    static { MAP_BY_NAME.put("SWEDISH", SWEDISH); LIST_BY_ID.addElement(SWEDISH); }

    public static final MarketsLanguageEnum TAGALOG = new MarketsLanguageEnum("TAGALOG", 38);

    static { MAP_BY_NAME.put("TAGALOG", TAGALOG); LIST_BY_ID.addElement(TAGALOG); }

    public static final MarketsLanguageEnum THAI = new MarketsLanguageEnum("THAI", 39);

    static { MAP_BY_NAME.put("THAI", THAI); LIST_BY_ID.addElement(THAI); }

    public static final MarketsLanguageEnum TURKISH = new MarketsLanguageEnum("TURKISH", 40);

    static { MAP_BY_NAME.put("TURKISH", TURKISH); LIST_BY_ID.addElement(TURKISH); }

    public static final MarketsLanguageEnum UKRAINIAN = new MarketsLanguageEnum("UKRAINIAN", 41);

    static { MAP_BY_NAME.put("UKRAINIAN", UKRAINIAN); LIST_BY_ID.addElement(UKRAINIAN); }

    public static final MarketsLanguageEnum VIETNAMESE = new MarketsLanguageEnum("VIETNAMESE", 42);

    static { MAP_BY_NAME.put("VIETNAMESE", VIETNAMESE); LIST_BY_ID.addElement(VIETNAMESE); }

    /**
     * Gives an instance with no name or id of its own; cloneInternal uses it as an empty target
     * that copySelf then fills.
     */
    public MarketsLanguageEnum() {}

    /**
     * Private, so only the declared constants get real names and ids; the base constructor stores
     * both values.
     */
    private MarketsLanguageEnum(String name, int id) {
        super(name, id);
    }

    /**
     * Resolves an id by indexing the id-ordered list, so valueOf(11) returns ENGLISH, the twelfth
     * element added. An id outside 0 to 42 makes Vector.elementAt throw
     * ArrayIndexOutOfBoundsException before the null check is reached.
     */
    public static MarketsLanguageEnum valueOf(int id) {
        MarketsLanguageEnum result = (MarketsLanguageEnum) LIST_BY_ID.elementAt(id);
        if (result == null) {
            throw new IllegalArgumentException("No element with ordinal: " + id);
        }
        return result;
    }

    /**
     * Builds a fresh instance and copies the base state into it. The result matches the source in
     * name and id but is a different object from the registered constant, so an identity
     * comparison with a constant does not match it.
     */
    protected Object cloneInternal() {
        MarketsLanguageEnum clone = new MarketsLanguageEnum();
        copySelf(clone);
        return clone;
    }

    /**
     * Adds no fields of its own; all copying is done by the base class.
     */
    protected void copySelf(MarketsLanguageEnum clone) {
        super.copySelf(clone);
    }

    /**
     * Instance-level form of valueOf that returns the base type. It lets code holding any instance
     * resolve an id against this class's list, with the same result and the same exceptions as
     * valueOf for the same id.
     */
    public com.fenvetro.mobtr.api.BaseEnum dynValueOf(int id) {
        MarketsLanguageEnum result = (MarketsLanguageEnum) LIST_BY_ID.elementAt(id);
        if (result == null) {
            throw new IllegalArgumentException("No element with ordinal: " + id);
        }
        return result;
    }

    public void readSelf(com.fenvetro.mobtr.api.CustomInputStream in) throws java.io.IOException {

        // Check protocol
        final int protocolVersion = in.getProtocolVersion();
        // Versions below 51 are rejected before anything is read. For example, version 50 throws
        // InvalidObjectException while 51 goes on to the base read.
        if (protocolVersion < 51)
            throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

        // The base class reads the encoded value only after the version check has passed.
        super.readSelf(in);
    }

    public String toString() {
        // Wraps the base text in the class name, so the output shows which enum type the value
        // belongs to.
        return "MarketsLanguageEnum{" + super.toString() + "}";
    }

    public void writeSelf(com.fenvetro.mobtr.api.CustomOutputStream out) throws java.io.IOException {

        // Check protocol
        final int protocolVersion = out.getProtocolVersion();
        // Uses the same threshold of 51 as readSelf, so a protocol too old for this type fails on
        // both writing and reading.
        if (protocolVersion < 51)
            throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

        // Delegates to the base class only after the check, so nothing is written for a rejected
        // version.
        super.writeSelf(out);
    }

}

/*
 * Base for enumeration-like transfer objects that hold a name and an ordinal, are marked read-only
 * as soon as they are built, and serialize both fields after the superclass state. Ordering and
 * hashing use the ordinal alone, while equality also needs the same concrete class and the same
 * name.
 */
package com.fenvetro.mobtr.api;

import java.io.IOException;

public abstract class BaseEnum extends ComparableTransferObject implements com.fenvetro.mobtr.util.Comparable, CustomSerializable {

    /**
     * The default instance gets ordinal 0 and a placeholder name, then is frozen just like the
     * named constructor's result.
     */
    protected BaseEnum() {
        ordinal = 0;
        name = "NONAME";
        setReadOnly();
    }

    public int compareTo(Object other) {
        if (!(other instanceof BaseEnum))
            throw new ClassCastException("Objects are not Enums");
        // Subtracts the ordinals, so ordinal 2 against 5 gives -3; a null or non-BaseEnum argument
        // fails the check above with ClassCastException.
        return ordinal() - ((BaseEnum) other).ordinal();
    }

    public BaseEnum dynValueOf(int value) {
        throw new IllegalStateException("BaseEnum class doesn't support valueOf()");
    }

    public String name() {
        return name;
    }

    public int ordinal() {
        return ordinal;
    }

    protected BaseEnum(String name, int ordinal) {
        this.ordinal = ordinal;
        this.name = name;
        setReadOnly();
    }

    public Object clone() {
        // Instances are frozen after construction, so cloning returns the same object.
        return this;
    }

    protected Object cloneInternal() {
        return null;
    }

    protected void copySelf(BaseEnum target) {
        super.copySelf(target);
        target.ordinal = ordinal;
        target.name = name;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;

        BaseEnum otherEnum = (BaseEnum) other;
        if (ordinal != otherEnum.ordinal)
            return false;

        return name.equals(otherEnum.name);
    }

    public int hashCode() {
        // Agrees with equals, since equal enums always share an ordinal.
        return ordinal;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
        // Read order must match writeSelf: superclass state, then name, then ordinal.
        name = in.readString();
        ordinal = in.readCompactInt();
    }

    public String toString() {
        return new StringBuffer("[ ").append(name).append(" ]").toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        out.writeString(name);
        out.writeCompactInt(ordinal);
    }

    private int ordinal;
    private String name;
    public static final int ENUMS_MAX_NUMBER = 127;

    public static BaseEnum valueOf(int i) {
        throw new IllegalStateException("BaseEnum class doesn't support valueOf()");
    }
}

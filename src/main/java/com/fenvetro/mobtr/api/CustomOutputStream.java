package com.fenvetro.mobtr.api;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Hashtable;

/**
 * Writes CustomSerializable objects for the CUSTOM protocol of a given version.
 * <p>
 * Each object starts with a compact int tag: 0 for null, -1 for a class not yet written on this
 * stream (its name follows as a string and it takes the next class number), or n > 0 for the
 * class numbered n. Then the object writes its own fields (writeSelf).
 */
public class CustomOutputStream extends CompactOutputStream {
    static final int TAG_NULL = 0;
    static final int TAG_NEW_CLASS = -1;

    private final int protocolVersion;
    private final Hashtable classNumbers = new Hashtable();

    public CustomOutputStream(OutputStream out, int protocolVersion) {
        super(out);
        this.protocolVersion = protocolVersion;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    public void writeCustomSerializable(CustomSerializable object) throws IOException {
        if (object == null) {
            writeCompactInt(TAG_NULL);
            return;
        }
        Class cls = object.getClass();
        Integer number = (Integer) classNumbers.get(cls);
        if (number == null) {
            classNumbers.put(cls, Integer.valueOf(classNumbers.size() + 1));
            writeCompactInt(TAG_NEW_CLASS);
            writeString(cls.getName());
        } else {
            writeCompactInt(number.intValue());
        }
        object.writeSelf(this);
    }

    /**
     * Writes an object the caller knows to be CustomSerializable (or null).
     */
    public void writeObjectUnsafe(Object object) throws IOException {
        writeCustomSerializable((CustomSerializable) object);
    }
}

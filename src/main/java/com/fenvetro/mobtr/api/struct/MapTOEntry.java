/*
 * Holds one key/value pair for a MapTO bucket, with a String or TransferObject key and a
 * TransferObject value, and gives the pair the framework's diff, patch, read-only and stream
 * behaviour. keyIsTO is set from the key's type at construction and carried on the stream. It
 * decides how the key is cloned, diffed, patched, locked and encoded. writeSelf and readSelf move
 * the fields in one order: base state, the flag, the value, then the key.
 */
package com.fenvetro.mobtr.api.struct;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class MapTOEntry extends DiffableObject implements CustomSerializable {

    /**
     * Written by writeSelfCustom and read by readSelfCustom, after the value.
     */
    transient Object key;
    TransferObject value;

    private boolean keyIsTO;

    /**
     * Pair with a null key and null value, returned by getEmptyInstance; its keyIsTO is false.
     */
    public static MapTOEntry EMPTY = new MapTOEntry(null, null);

    MapTOEntry(Object key, TransferObject value) {
        this.key = key;
        this.value = value;
        // instanceof is false for null, so a null key counts as a plain key.
        this.keyIsTO = key instanceof TransferObject ? true : false;
    }

    /**
     * Depends on keyIsTO having already been read by readSelf. For protocol versions above 21 a
     * compact int comes first: 1 means a String follows, and any other value leaves key as it was.
     */
    private void readSelfCustom(CustomInputStream stream) throws IOException {
        if (keyIsTO) {
            key = stream.readObjectUnsafe();
        } else {
            if (stream.getProtocolVersion() > 21) {
                if (stream.readCompactInt() == 1)
                    key = stream.readString();
            } else {
                key = stream.readString();
            }
        }
    }

    /**
     * For protocol versions above 21, a plain key is written as a marker 1 followed by the String,
     * or as 0 alone when it is not a String, such as null. Older versions get only the String.
     */
    private void writeSelfCustom(CustomOutputStream stream) throws IOException {
        if (keyIsTO) {
            stream.writeObjectUnsafe(key);
        } else {
            if (key instanceof String) {
                if (stream.getProtocolVersion() > 21) {
                    stream.writeCompactInt(1);
                }
                stream.writeString((String)key);
            } else if (stream.getProtocolVersion() > 21) {
                stream.writeCompactInt(0);
            }
        }
    }

    /**
     * A TransferObject key and the value are cloned, while a String key is immutable and shared.
     * The constructor then recomputes keyIsTO from the cloned key.
     */
    public Object clone() {
        Object clonedKey = null;
        if (key != null) {
            if (keyIsTO) {
                clonedKey = ((TransferObject) key).clone();
            } else {
                clonedKey = key;
            }
        }

        TransferObject clonedValue = null;
        if (value != null)
            clonedValue = (TransferObject) value.clone();

        return new MapTOEntry(clonedKey, clonedValue);
    }

    /**
     * The cast to TransferObject selects the overload that diffs against empty when the other key
     * is null; plain keys always go through Util.diff.
     */
    protected void diffImpl(DiffableObject diffable) {
        MapTOEntry toDiff = (MapTOEntry) diffable;

        key = keyIsTO ? diffPairElement((TransferObject)key, (TransferObject)toDiff.key) :
                diffPairElement(key, toDiff.key);
        value = diffPairElement(value, toDiff.value);
    }

    /**
     * Pairs are equal when their classes match and key and value are each equal or both null;
     * keyIsTO is not compared.
     */
    public boolean equals(Object obj) {
        boolean isEquals = true;

        if (this == obj) {
            return isEquals;
        }

        if (obj == null || getClass() != obj.getClass()) {
            isEquals = false;
            return isEquals;
        }

        MapTOEntry obj2 = (MapTOEntry) obj;

        if (this.key != null ? !this.key.equals(obj2.key) : obj2.key != null) {
            isEquals = false;
            return isEquals;
        }
        if (this.value != null ? !this.value.equals(obj2.value) : obj2.value != null) {
            isEquals = false;
            return isEquals;
        }

        return isEquals;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Combines the key and value hashes with the 31 multiplier, counting null as 0, which keeps it
     * consistent with equals.
     */
    public int hashCode() {
        int result = (key != null) ? key.hashCode() : 0;
        result = 31 * result + ((value != null) ? value.hashCode() : 0);
        return result;
    }

    /**
     * Mirror of diffImpl: a null key or value on the other side keeps this side's value, and the
     * TransferObject form also calls patchEmpty on it.
     */
    protected void patchImpl(DiffableObject diffable) {
        MapTOEntry toPatch = (MapTOEntry) diffable;

        key = keyIsTO ? patchPairElement((TransferObject)key, (TransferObject)toPatch.key) :
                patchPairElement(key, toPatch.key);
        value = patchPairElement(value, toPatch.value);
    }

    /**
     * Also locks a TransferObject key and the value, but only when the base call returns true.
     */
    public boolean setReadOnly() {
        if(super.setReadOnly()) {
            if (key != null && keyIsTO)
                ((TransferObject)key).setReadOnly();
            if (value != null)
                value.setReadOnly();

            return true;
        }

        return false;
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append('[');
        buffer.append(key);
        buffer.append(',');
        buffer.append(value);
        buffer.append(']');

        return buffer.toString();
    }

    private static final Object diffPairElement(Object src, Object dst) {
        return Util.diff(src, dst);
    }

    /**
     * A null other side leaves src unchanged.
     */
    private static final Object patchPairElement(Object src, Object dst) {
        return dst != null ? Util.patch(src, dst) : src;
    }

    /**
     * When the other side is missing, src is diffed against empty, so src must be non-null here.
     */
    private static final TransferObject diffPairElement(TransferObject src, TransferObject dst) {
        return dst != null ? Util.diff(src, dst) : src.diffEmpty();
    }

    /**
     * Patches src in place with patchEmpty when the other side is null; otherwise it returns the
     * result of Util.patch, which may be a different object.
     */
    private static final TransferObject patchPairElement(TransferObject src, TransferObject dst) {
        if (dst == null) {
            if (src != null)
                src.patchEmpty();
        } else {
            src = Util.patch(src, dst);
        }
        return src;
    }

    protected Object cloneInternal() {
        // The copy shares key and value with this pair by reference, unlike clone.
        MapTOEntry toReturn = new MapTOEntry(null, null);
        copySelf(toReturn);
        return toReturn;
    }

    protected void copySelf(MapTOEntry toCopy) {
        super.copySelf(toCopy);
        toCopy.keyIsTO = keyIsTO;
        toCopy.key = key;
        toCopy.value = value;
    }

    /**
     * Fields are read in the same order writeSelf writes them. The key comes last because its
     * encoding depends on keyIsTO.
     */
    public void readSelf(CustomInputStream stream) throws IOException {
        super.readSelf(stream);
        keyIsTO = stream.readBoolean();
        value = (TransferObject)stream.readCustomSerializable();
        readSelfCustom(stream);
    }

    public void writeSelf(CustomOutputStream stream) throws IOException {
        super.writeSelf(stream);
        stream.writeBoolean(keyIsTO);
        stream.writeCustomSerializable(value);
        writeSelfCustom(stream);
    }

}

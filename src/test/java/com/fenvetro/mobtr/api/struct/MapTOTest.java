/*
 * Checks that a MapTO diff sent through CustomOutputStream and read back through
 * CustomInputStream, then patched onto its base, gives the current map again. It also checks that
 * changing and diffing a clone leaves the source map as it was. The maps are built read-only from
 * alternating key/value strings, each value wrapped in a StringTO.
 */
package com.fenvetro.mobtr.api.struct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fenvetro.dxmobile.markets.api.wrap.StringTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Maps of transfer objects (properties, bonus configuration, free-form request params): their diff
 * over the wire, and copies that are changed apart from the map they were made from.
 */
public class MapTOTest {
    @Test
    public void mapDiffPatchedOntoTheBaseGivesTheCurrentMap() throws IOException {
        // 'a' is unchanged, 'b' changes from 2 to 3, 'z' exists only in the base and 'c' only in
        // the current map, so the diff carries each kind of entry change.
        MapTO base = map("a", "1", "b", "2", "z", "9");
        MapTO current = map("a", "1", "b", "3", "c", "4");

        MapTO received = (MapTO) wire(current.diff(base));
        received.patch(base);
        assertEquals(current, received);
        // A size of 3 (a, b, c) shows that the patch removed 'z' rather than keeping it next to
        // the new keys.
        assertEquals(3, received.size());
    }

    @Test
    public void changingAndDiffingACloneLeavesTheOriginal() {
        MapTO original = map("a", "1");
        // The source map is read-only, yet its clone accepts put, so the clone is a writable copy.
        MapTO clone = (MapTO) original.clone();
        clone.put("a", string("2"));
        clone.put("b", string("3"));
        clone.diff(original);

        assertEquals("1", ((StringTO) original.get("a")).getValue());
        assertNull(original.get("b"));
        assertEquals(1, original.size());
    }

    private static StringTO string(String value) {
        StringTO string = new StringTO();
        string.setValue(value);
        return string;
    }

    /** A read-only map, as a response or request holds it. */
    private static MapTO map(String... keysAndValues) {
        MapTO map = new MapTO();
        for (int i = 0; i < keysAndValues.length; i += 2)
            map.put(keysAndValues[i], string(keysAndValues[i + 1]));
        map.setReadOnly();
        return map;
    }

    private static Object wire(Object object) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CustomOutputStream out = new CustomOutputStream(bytes, 170);
        out.writeObjectUnsafe(object);
        out.flush();
        return new CustomInputStream(new ByteArrayInputStream(bytes.toByteArray()), 170).readCustomSerializable();
    }
}

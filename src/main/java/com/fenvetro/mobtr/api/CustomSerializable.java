package com.fenvetro.mobtr.api;

import java.io.IOException;

/**
 * An object that writes and reads its own fields on the CUSTOM protocol streams. The class needs
 * a no-argument constructor: the reader creates an empty instance and lets it read itself.
 */
public interface CustomSerializable {
    void readSelf(CustomInputStream in) throws IOException;

    void writeSelf(CustomOutputStream out) throws IOException;
}

package com.fenvetro.mobtr.api;

import com.fenvetro.mobtr.util.List;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes a batch of objects to a stream and reads a batch back, in the format its params name.
 */
public interface Marshaller {
    MarshallerParams getParams();

    /**
     * Reads one batch of objects into the list and returns how many were read.
     */
    int readObjects(List list, InputStream in) throws IOException;

    void writeObjects(List list, OutputStream out) throws IOException;
}

package com.fenvetro.mobtr.api.zip;

import com.jcraft.jzlib.i_2;
import com.jcraft.jzlib.j_2;

import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Factory for creation wrapped zip stream.
 *
 */
public final class CompressFactory {
    private CompressFactory() {
    }

    /**
     * JZLIB compression.
     */
    public static final int JZLIB = 2;

    /**
     * JZLIB is the only type createInputStream and createOutputStream accept, so the default can
     * never be rejected.
     */
    public static final int DEFAULT = JZLIB;

    /**
     * Creates a new compressed input stream.
     *
     * @param inputStream input stream.
     * @return wrapped input stream.
     */
    public static InputStream createInputStream(InputStream inputStream) {
        return createInputStream(DEFAULT, inputStream);
    }

    /**
     * Creates a new compressed output stream.
     *
     * @param outputStream output stream
     * @return wrapped output stream.
     */
    public static OutputStream createOutputStream(OutputStream outputStream) {
        return createOutputStream(DEFAULT, outputStream);
    }

    /**
     * Creates a new compressed input stream.
     *
     * @param compressType compression type
     * @param inputStream  input stream.
     * @return wrapped input stream
     */
    public static InputStream createInputStream(int compressType, InputStream inputStream) {
        // Any value other than JZLIB throws IllegalArgumentException rather than returning the
        // stream unwrapped.
        switch (compressType) {
            case JZLIB:
                return new i_2(inputStream);
            default:
                throw new IllegalArgumentException("Unknown compression type");
        }
    }

    /**
     * Creates a new compressed output stream.
     *
     * @param compressType compression type
     * @param outputStream output stream.
     * @return wrapped output stream.
     */
    public static OutputStream createOutputStream(int compressType, OutputStream outputStream) {
        switch (compressType) {
            case JZLIB:
                j_2 deflaterOutputStream;
                deflaterOutputStream = new j_2(outputStream, 9);
                deflaterOutputStream.c(1);
                // Writes pass through a 4096-byte buffer, so callers must flush or close the
                // returned stream before the wrapped stream holds all the data.
                return new BufferedOutputStream(deflaterOutputStream, 4096);
            default:
                throw new IllegalArgumentException("Unknown compress_type!");
        }
    }
}

package com.fenvetro.mobtr.api;

import com.fenvetro.bouncycastle.util.io.StreamOverflowException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Checks the length of an array before it is allocated, so that a broken length read from the
 * network fails with an exception instead of exhausting memory.
 */
public class CharArrayOverflowHandler {
    public static final CharArrayOverflowHandler INSTANCE = new CharArrayOverflowHandler();

    /**
     * Largest array length accepted.
     */
    public static final int MAX_LENGTH = 16 * 1024 * 1024;

    public void handle(int length) {
        if (length < 0 || length > MAX_LENGTH)
            throw new IllegalArgumentException("Illegal array length: " + length);
    }

    /**
     * Checks a length read from the stream.
     */
    public void handle(int length, InputStream from, CompactReader reader) throws IOException {
        if (length < 0 || length > MAX_LENGTH)
            throw new StreamOverflowException("Illegal length in stream: " + length);
    }
}

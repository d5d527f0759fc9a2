package com.fenvetro.mobtr.util;

/**
 * Checks the length of an object array before it is allocated, so that a broken size read from
 * the network fails with an exception instead of exhausting memory.
 */
public class ArrayOverflowHandler {
    public static final ArrayOverflowHandler INSTANCE = new ArrayOverflowHandler();

    /**
     * Largest array length accepted.
     */
    public static final int MAX_LENGTH = 16 * 1024 * 1024;

    public void handle(int length) {
        if (length < 0 || length > MAX_LENGTH)
            throw new IllegalArgumentException("Illegal array length: " + length);
    }
}

/*
 * Each compact value goes through one CompactWriter to the wrapped stream, in the encodings
 * CompactInputStream reads back; writeInt is the fixed 4-byte form.
 */
package com.fenvetro.mobtr.api;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes compact ints, longs and strings (see CompactWriter) to the wrapped stream.
 */
public class CompactOutputStream extends FilterOutputStream {
    private final CompactWriter writer = new CompactWriter();

    public CompactOutputStream(OutputStream out) {
        super(out);
    }

    /**
     * FilterOutputStream's array write sends one byte per call; this passes the whole range to the
     * wrapped stream at once.
     */
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }

    public void writeBoolean(boolean value) throws IOException {
        writer.writeBoolean(value, out);
    }

    public void writeCompactInt(int value) throws IOException {
        // An int uses the long encoding, so equal int and long values give the same bytes: 100
        // becomes two bytes, 0x80 0x64.
        writer.writeCompactInt(value, out);
    }

    public void writeCompactLong(long value) throws IOException {
        writer.writeCompactLong(value, out);
    }

    public void writeString(String value) throws IOException {
        writer.writeString(value, out);
    }

    /**
     * Writes 4 bytes, big-endian.
     */
    public void writeInt(int value) throws IOException {
        // 258 is written as 00 00 01 02, which readInt turns back into 258.
        out.write((value >>> 24) & 0xFF);
        out.write((value >>> 16) & 0xFF);
        out.write((value >>> 8) & 0xFF);
        out.write(value & 0xFF);
    }
}

package com.fenvetro.mobtr.api;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Encodes compact ints, longs and strings in the form CompactReader decodes: the count of leading
 * 1 bits of the first byte gives the number of extra bytes, and values are two's complement,
 * big-endian, in the fewest bytes that hold them.
 */
public class CompactWriter {

    public final void writeBoolean(boolean value, OutputStream to) throws IOException {
        to.write(value ? 1 : 0);
    }

    public final void writeByte(int value, OutputStream to) throws IOException {
        to.write(value);
    }

    public final void writeShort(int value, OutputStream to) throws IOException {
        to.write((value >>> 8) & 0xFF);
        to.write(value & 0xFF);
    }

    /**
     * Length -1 encodes null; otherwise the length in chars, then each char in modified UTF-8.
     */
    public final void writeString(String value, OutputStream to) throws IOException {
        if (value == null) {
            writeCompactInt(NULL_STRING_LENGTH, to);
            return;
        }
        int length = value.length();
        writeCompactInt(length, to);
        for (int i = 0; i < length; i++)
            writeUtfChar(value.charAt(i), to);
    }

    /**
     * 0x01..0x7F in one byte, up to 0x7FF in two, the rest in three.
     */
    public final void writeUtfChar(char c, OutputStream to) throws IOException {
        if (c >= 0x01 && c <= 0x7F) {
            to.write(c);
        } else if (c <= 0x7FF) {
            to.write(0xC0 | ((c >> 6) & 0x1F));
            to.write(0x80 | (c & 0x3F));
        } else {
            to.write(0xE0 | ((c >> 12) & 0x0F));
            to.write(0x80 | ((c >> 6) & 0x3F));
            to.write(0x80 | (c & 0x3F));
        }
    }

    public final void writeCompactInt(int value, OutputStream to) throws IOException {
        writeCompactLong(value, to);
    }

    public final void writeCompactLong(long v, OutputStream to) throws IOException {
        if (v >= -0x40L && v < 0x40L) { // 7 bits
            to.write((int) v & 0x7F);
        } else if (v >= -0x2000L && v < 0x2000L) { // 14 bits
            to.write(0x80 | ((int) (v >> 8) & 0x3F));
            to.write((int) v & 0xFF);
        } else if (v >= -0x100000L && v < 0x100000L) { // 21 bits
            to.write(0xC0 | ((int) (v >> 16) & 0x1F));
            to.write((int) (v >> 8) & 0xFF);
            to.write((int) v & 0xFF);
        } else if (v >= -0x8000000L && v < 0x8000000L) { // 28 bits
            to.write(0xE0 | ((int) (v >> 24) & 0x0F));
            to.write((int) (v >> 16) & 0xFF);
            to.write((int) (v >> 8) & 0xFF);
            to.write((int) v & 0xFF);
        } else if (v >= -0x400000000L && v < 0x400000000L) { // 35 bits
            to.write(0xF0 | ((int) (v >> 32) & 0x07));
            writeFixed4((int) v, to);
        } else if (v >= -0x20000000000L && v < 0x20000000000L) { // 42 bits
            to.write(0xF8 | ((int) (v >> 40) & 0x03));
            to.write((int) (v >> 32) & 0xFF);
            writeFixed4((int) v, to);
        } else if (v >= -0x1000000000000L && v < 0x1000000000000L) { // 49 bits
            to.write(0xFC | ((int) (v >> 48) & 0x01));
            to.write((int) (v >> 40) & 0xFF);
            to.write((int) (v >> 32) & 0xFF);
            writeFixed4((int) v, to);
        } else if (v >= -0x80000000000000L && v < 0x80000000000000L) { // 56 bits
            to.write(0xFE);
            to.write((int) (v >> 48) & 0xFF);
            to.write((int) (v >> 40) & 0xFF);
            to.write((int) (v >> 32) & 0xFF);
            writeFixed4((int) v, to);
        } else {
            to.write(0xFF);
            writeFixed4((int) (v >> 32), to);
            writeFixed4((int) v, to);
        }
    }

    private void writeFixed4(int v, OutputStream to) throws IOException {
        to.write((v >>> 24) & 0xFF);
        to.write((v >>> 16) & 0xFF);
        to.write((v >>> 8) & 0xFF);
        to.write(v & 0xFF);
    }

    private static final int NULL_STRING_LENGTH = -1;
}

/*
 * Decodes primitives, strings and variable-length integers from an InputStream that is passed into
 * every call. Compact ints mark their length with a unary prefix in the high bits of the first
 * byte and are sign-extended. Strings are a compact length followed by that many characters in a
 * modified UTF-8 form. Multi-byte integer reads go through prefetchBytes into a small reusable
 * buffer, and position tracks how much of that buffer has been consumed.
 */
package com.fenvetro.mobtr.api;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UTFDataFormatException;

public class CompactReader {
    /**
     * Reads exactly len bytes into the buffer and resets the position to its start.
     */
    private void prefetchBytes(int len, InputStream from) throws IOException {
        // The 8-byte buffer fits the longest compact form, so the overflow handler is asked only
        // when a longer read is requested.
        if (buffer.length < len) {
            CharArrayOverflowHandler.INSTANCE.handle(len);
            buffer = new byte[len];
        }
        int offset = 0;
        while (offset < len) {
            int nRead = from.read(buffer, offset, len - offset);
            if (nRead < 0) {
                throw new EOFException();
            }
            offset += nRead;
        }
        position = 0;
    }

    public final boolean readBoolean(InputStream from) throws IOException {
        int readChar = from.read();
        if (readChar < 0) throw new EOFException();
        return readChar != 0;
    }

    public final byte readByte(InputStream from) throws IOException {
        int readByte = from.read();
        if (readByte < 0) throw new EOFException();
        return (byte) readByte;
    }

    public final short readShort(InputStream from) throws IOException {
        int ch1 = from.read();
        int ch2 = from.read();
        // Big-endian, so the first byte is the high one; if either read hit end of stream, the OR
        // is negative.
        if ((ch1 | ch2) < 0) throw new EOFException();
        // No prefetch for that
        return (short) ((ch1 << 8) + (ch2 << 0));
    }

    public final String readString(InputStream from) throws IOException {
        int readLength = readCompactInt(from);
        // A length of -1 encodes null, which differs from an empty string of length 0.
        if (NULL_STRING_LENGTH == readLength) return null;
        if (readLength < 0) {
            throw new IOException("input stream contains broken data, length = " + readLength);
        }
        CharArrayOverflowHandler.INSTANCE.handle(readLength, from, this);
        char[] readChars = new char[readLength];
        for (int i = 0; i < readLength; i++) {
            // The length counts characters, not bytes, since each char takes one to three bytes.
            readChars[i] = readUtfChar(from);
        }
        return String.valueOf(readChars);
    }

    public final char readUtfChar(InputStream from) throws IOException {
        int c = readByte(from);
        // A single zero byte is rejected as a character.
        if (c == 0)
            throw new UTFDataFormatException("unable to readUtfChar with zero char");
        // readByte is signed, so any byte below 0x80 arrives non-negative and is a plain one-byte
        // char.
        if (c >= 0)
            return (char) c;
        if ((c & 0xE0) == 0xC0) {
            c &= 0x1F;
            // Rejects two-byte forms whose value is below 0x80, which would fit in one byte.
            if (c < 2)
                throw new UTFDataFormatException();
        } else if ((c & 0xF0) == 0xE0) {
            int c2 = readByte(from);
            if ((c2 & 0xC0) != 0x80)
                throw new UTFDataFormatException();
            c = ((c & 0x0F) << 6) + (c2 & 0x3F);
            // Here c holds the value shifted right by 6, so below 0x20 means a value under 0x800,
            // which is rejected as an overlong three-byte form.
            if (c < 0x20)
                throw new UTFDataFormatException();
        } else
            throw new UTFDataFormatException();
        int c2 = readByte(from);
        if ((c2 & 0xC0) != 0x80)
            throw new UTFDataFormatException();
        // For example, bytes C3 A9 give c = 3 and a final byte of 0x29, so (3 << 6) + 0x29 = 0xE9.
        c = (c << 6) + (c2 & 0x3F);
        return (char) c;
    }

    public final int readCompactInt(InputStream from) throws IOException {
        return readCompactIntMore(readByte(from), from);
    }

    public final long readCompactLong(InputStream from) throws IOException {
        int c = readByte(from);
        // A first byte with all four top bits set starts a form of five or more bytes; every other
        // first byte goes through the int path.
        if ((c & 0xF0) == 0xF0)
            return readCompact5PlusMore(c, from);
        else
            return (long) readCompactIntMore(c, from);
    }

    private int readCompactIntMore(int c, InputStream from) throws IOException {
        long ret;
        if ((c & 0x80) == 0) { // 1^7
            // One byte holds a 7-bit signed value: 0x3F gives 63 and 0x7F gives -1.
            return ((c & 0x7F) << 25) >> 25;
        } else if ((c & 0xC0) == 0x80) { // 01^14
            prefetchBytes(1, from);
            int c2 = buffer[position++];
            // Two bytes hold 14 bits, sign-extended from bit 13: 0x80 0x80 gives 128.
            return (((c & 0x3F) << 8) | (c2 & 0xFF)) << 18 >> 18;
        } else if ((c & 0xE0) == 0xC0) { // 001^21
            prefetchBytes(2, from);
            int c2 = buffer[position++];
            int c3 = buffer[position++];
            ret = ((c & 0x1F) << 16) | ((c2 & 0xFF) << 8) | (c3 & 0xFF);
            return (int) (ret << 11) >> 11;
        } else if ((c & 0xF0) == 0xE0) { // 0001^28
            prefetchBytes(3, from);
            int c2 = buffer[position++];
            int c3 = buffer[position++];
            int c4 = buffer[position++];
            ret = ((c & 0x0F) << 24) | ((c2 & 0xFF) << 16) | ((c3 & 0xFF) << 8) | (c4 & 0xFF);
            return (int) (ret << 4) >> 4;
        }
        long readLong = readCompact5PlusMore(c, from);
        // Five-byte and longer forms are read as a long and clamped to the int range rather than
        // truncated.
        if (readLong > Integer.MAX_VALUE) return Integer.MAX_VALUE;
        if (readLong < Integer.MIN_VALUE) return Integer.MIN_VALUE;
        return (int) readLong;
    }

    private long readCompact5PlusMore(int c, InputStream from) throws IOException {
        long c1, c2;
        if ((c & 0xF8) == 0xF0) { // 00001^35 4 more
            prefetchBytes(4, from);
            // In each branch, c1 holds the high bits moved up to start at bit 32 and
            // sign-extended, and c2 holds the low 32 bits. Here 3 bits from the first byte plus 4
            // bytes make 35 bits.
            c1 = (long) (c & 0x07) << 61 >> 29; // sign extension
            c2 = takeFixed4();
        } else if ((c & 0xFC) == 0xF8) { // 000001^42 5 more
            prefetchBytes(5, from);
            c1 = (long) (((c & 0x03) << 8) | (buffer[position++] & 0xFF)) << 54 >> 22;
            c2 = takeFixed4();
        } else if ((c & 0xFE) == 0xFC) { // 0000001^49 6 more
            prefetchBytes(6, from);
            int c3 = buffer[position++];
            c1 = (long) (((c & 0x01) << 16) | ((c3 & 0xFF) << 8) | (buffer[position++] & 0xFF)) << 47 >> 15;
            c2 = takeFixed4();
        } else if (c == -2) { // 0x00000001 7 more
            prefetchBytes(7, from);
            // Java evaluates operands left to right, so the three position++ reads take bytes in
            // stream order.
            c1 = (long) (((buffer[position++] & 0xFF) << 16) | ((buffer[position++] & 0xFF) << 8) | (buffer[position++] & 0xFF)) << 40 >> 8;
            c2 = takeFixed4();
        } else { // 0xFF 8 more
            prefetchBytes(8, from);
            c1 = (long) takeFixed4() << 32;
            c2 = takeFixed4();
        }
        // & binds tighter than |, so c2 is masked to 32 unsigned bits before it is joined with c1.
        return c1 | c2 & 0xFFFFFFFFl;
    }

    private int takeFixed4() {
        // Big-endian; the first byte needs no mask because it fills the top bits.
        return (buffer[position++] << 24) |
                ((buffer[position++] & 0xFF) << 16) |
                ((buffer[position++] & 0xFF) << 8) |
                (buffer[position++] & 0xFF);

    }

    private byte[] buffer = new byte[8];
    private int position;

    private static final int NULL_STRING_LENGTH = -1;
}

/*
 * Each compact read goes to one CompactReader, which decodes from the wrapped stream; readInt is
 * the fixed form CompactOutputStream.writeInt writes.
 */
package com.fenvetro.mobtr.api;

import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads compact ints, longs and strings (see CompactReader) from the wrapped stream.
 */
public class CompactInputStream extends FilterInputStream {
    private final CompactReader reader = new CompactReader();

    public CompactInputStream(InputStream in) {
        super(in);
    }

    public boolean readBoolean() throws IOException {
        // Reads from the wrapped stream in, not through this class's own read methods.
        return reader.readBoolean(in);
    }

    public int readCompactInt() throws IOException {
        return reader.readCompactInt(in);
    }

    public long readCompactLong() throws IOException {
        return reader.readCompactLong(in);
    }

    public String readString() throws IOException {
        return reader.readString(in);
    }

    /**
     * Reads 4 bytes, big-endian.
     */
    public int readInt() throws IOException {
        int b1 = in.read(), b2 = in.read(), b3 = in.read(), b4 = in.read();
        // read gives -1 at the end, so OR-ing the four results is negative if any byte is missing,
        // and a short stream throws instead of giving a wrong int.
        if ((b1 | b2 | b3 | b4) < 0)
            throw new EOFException();
        // Bytes 00 00 01 02 give 258.
        return (b1 << 24) + (b2 << 16) + (b3 << 8) + b4;
    }
}

/*
 * Reads a stream of named entries, each a header followed by length-prefixed data chunks, all in
 * compact ints and strings. nextEntry skips what is left of the current entry and parses the next
 * header, a name plus key/value parameter pairs; the read methods then return only that entry's
 * chunk bytes. entrySize holds the bytes still unread in the current chunk: 0 means a chunk length
 * comes next, and a negative value means the entry's data has ended, so reads return -1 until
 * nextEntry runs.
 */
package com.fenvetro.mobtr.api;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import lombok.SneakyThrows;

public class BundleInputStream extends InputStream {

    public BundleInputStream(InputStream in) {
        this.in = new CompactInputStream(in);
    }

    private CompactInputStream in;
    private int entrySize;

    private int readInt() throws IOException {
        // End of stream is reported as -1, the same value that ends an entry's data, so both stop
        // the read methods.
        int ret = -1;
        try {
            ret = in.readCompactInt();
        } catch (EOFException ignore) {}
        return ret;
    }

    public void close() throws IOException {
        in.close();
    }

    public BundleEntry nextEntry() throws IOException {
        BundleEntry e = null;
        try {
            while (read() != -1);
            e = new BundleEntry(in.readString());
            int cnt = in.readCompactInt();
            for (int i = 0; i < cnt; i++)
                e.setParameter(in.readString(), in.readString());
            // A fresh entry starts with no open chunk, so the first read fetches a chunk length.
            entrySize = 0;
        } catch (EOFException ignore) {}
        return e;
    }

    @Override
    @SneakyThrows
    public int read(byte[] buf, int ofs, int len) {
        if (buf == null)
            throw new NullPointerException();
        if (ofs < 0 || len < 0 || ofs + len < 0 || ofs + len > buf.length)
            throw new IndexOutOfBoundsException();
        if (len == 0)
            return 0;
        int pos = 0;
        while (true) {
            if (entrySize >= len) {
                int n = in.read(buf, ofs, len);
                if (n < 0)
                    return pos > 0 ? pos : -1;
                entrySize -= n;
                return pos + n;
            }
            if (entrySize > 0) {
                int n = in.read(buf, ofs, entrySize);
                if (n < 0)
                    return pos > 0 ? pos : -1;
                // A short read leaves the rest of the chunk for the next call. For example, with
                // entrySize 3 and len 10, followed by a chunk of 5 and then -1, the method copies
                // 3 bytes, then 5, and returns 8.
                if (n < entrySize) {
                    entrySize -= n;
                    return pos + n;
                }
                entrySize = readInt();
                if (entrySize < 0)
                    return pos + n;
                pos += n;
                ofs += n;
                len -= n;
                continue;
            }
            if (entrySize != 0)
                return -1;
            entrySize = readInt();
        }
    }

    @Override
    public int read(byte[] buf) {
        return read(buf, 0, buf.length);
    }

    @Override
    public int read() throws IOException {
        do {
            if (entrySize > 0) {
                entrySize--;
                return in.read();
            }
            if (entrySize != 0)
                return -1;
            entrySize = readInt();
        } while (entrySize != -1);
        return -1;
    }
}

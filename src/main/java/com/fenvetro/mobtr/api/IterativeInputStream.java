/*
 * Reads length-prefixed bundles: each starts with a four-byte big-endian length, and reads return
 * -1 once that many bytes have been consumed. next blocks for the next header, while tryNext uses
 * the wrapped stream's available count to tell whether a whole bundle is buffered, recording a
 * consumed header in waiting so it is not read twice.
 */
package com.fenvetro.mobtr.api;

import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class IterativeInputStream extends FilterInputStream {
    
    /**
     * Bytes left in the current bundle; reads return -1 at zero until next or tryNext loads
     * another header.
     */
    private int available = 0;
    private boolean waiting = false;
    
    public IterativeInputStream(InputStream in) {
        super(in);
    }
    
    @Override
    public int available() {
        return available;
    }
    
    public void next() throws IOException {
        if (available != 0) {
            if (!waiting)
                throw new IOException("previous bundle is not fully read from stream!");
            // A header already consumed by tryNext is used as it is instead of reading another.
            waiting = false;
            return;
        }
        int b = in.read(), b1 = in.read(), b2 = in.read(), b3 = in.read();
        if ((b | b1 | b2 | b3) < 0)
            throw new EOFException();
        available = (b << 24) + (b1 << 16) + (b2 << 8) + b3;
        // A length with the top bit set turns negative after the shifts and is rejected.
        if (available < 0)
            throw new IOException("broken data!");
    }

    @Override
    public int read() throws IOException {
        if (available == 0)
            return -1;
        int b = super.read();
        if (b == -1)
            throw new EOFException("bundle is not fully available!");
        available--;
        return b;
    }
    
    public boolean tryNext() throws IOException {
        if (available != 0 && !waiting)
            throw new IOException("previous bundle is not fully read from stream!");
        int m = in.available();
        if (!waiting) {
            if (m < 4)
                return false;
            int b = in.read(), b1 = in.read(), b2 = in.read(), b3 = in.read();
            if ((b | b1 | b2 | b3) < 0)
                throw new EOFException();
            available = (b << 24) + (b1 << 16) + (b2 << 8) + b3;
            if (available < 0)
                throw new IOException("broken data!");
            waiting = true;
            m -= 4;
        }
        // Once a header has been read, m is compared directly with the body length; length 100
        // with 60 bytes buffered returns false and keeps waiting set.
        if (m >= available) {
            waiting = false;
            return true;
        }
        return false;
    }
    
    public int read(byte b[], int off, int len) throws IOException {
        if (available == 0)
            return -1;
        len = super.read(b, off, Math.min(len, available));
        if (len == -1)
            throw new EOFException("bundle is not fully available!");
        available -= len;
        return len;
    }
}

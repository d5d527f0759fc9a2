/*
 * Caps reads from a wrapped stream at limit bytes, returning -1 once they are spent; reuse resets
 * the limit and optionally the source so one instance serves many reads. close only zeroes the
 * limit and leaves the wrapped stream open.
 */
package com.fenvetro.mobtr.api;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends FilterInputStream {
    
    private int limit;
    
    public LimitedInputStream() {
        this(null);
    }
    
    public LimitedInputStream(InputStream in) {
        super(in);
    }
    
    public int available() {
        return limit;
    }
    
    public void close() {
        limit = 0;
    }
    
    public int read() throws IOException {
        int l = limit;
        if (l <= 0)
            return -1;
        limit = l - 1;
        return l > 0 ? super.read() : -1;
    }
    
    public int read(byte b[]) throws IOException {
        return read(b, 0, b.length);
    }
    
    public int read(byte b[], int off, int len) throws IOException {
        int l = limit;
        if (l <= 0)
            return -1;
        len = super.read(b, off, Math.min(len, l));
        // Example: limit 5 and a read of 3 leaves 2; an end-of-stream result of -1 keeps the limit
        // as it was.
        limit = len < 0 ? l : len >= l ? 0 : l - len;
        return len;
    }
    
    public LimitedInputStream reuse(int limit) {
        this.limit = limit;
        return this;
    }
    
    public LimitedInputStream reuse(InputStream in, int limit) {
        this.in = in;
        this.limit = limit;
        return this;
    }
}

/*
 * Collects written bytes in a buffer and sends them only on next, as a four-byte big-endian length
 * followed by the bytes, the framing IterativeInputStream reads. flush and close act on the
 * wrapped stream alone and do not emit buffered bytes.
 */
package com.fenvetro.mobtr.api;

import java.io.IOException;
import java.io.OutputStream;

public class IterativeOutputStream extends OutputStream {
    
    private OutputStream out;
    private ByteBuffer buf = new ByteBuffer();
    
    public IterativeOutputStream(OutputStream out) {
        this.out = out;
    }
    
    @Override
    public void close() throws IOException {
        out.close();
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }
    
    public void next() throws IOException {
        int n = buf.size();
        out.write(n >>> 24 & 0xFF);
        out.write(n >>> 16 & 0xFF);
        out.write(n >>> 8 & 0xFF);
        out.write(n >>> 0 & 0xFF);
        buf.writeTo(out);
        out.flush();
        buf.reset();
    }
    
    @Override
    public void write(int b) {
        buf.write(b);
    }
    
    @Override
    public void write(byte b[], int off, int len) {
        buf.write(b, off, len);
    }
    
    @Override
    public void write(byte b[]) {
        buf.write(b);
    }
}

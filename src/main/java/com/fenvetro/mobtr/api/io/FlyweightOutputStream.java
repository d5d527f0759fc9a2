package com.fenvetro.mobtr.api.io;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Flyweight output stream that allows to modify output stream at runtime.
 * It also tracks total bytes output.
 */
public class FlyweightOutputStream extends FilterOutputStream {
    /**
     * One counter shared by all instances with no synchronization.
     */
    public static int total_output;

    public FlyweightOutputStream() {
        // There is no target yet, so setOutputStream must be called before writing.
        super(null);
    }

    public FlyweightOutputStream(OutputStream out) {
        super(out);
    }

    public OutputStream getOutputStream() {
        return out;
    }

    public void setOutputStream(OutputStream out) {
        this.out = out;
    }
    /**
     * Passes the array on in one call instead of byte by byte. len is counted before writing, even
     * if the write then fails.
     */
    public void write(byte b[], int off, int len) throws IOException {
        total_output += len;
        out.write(b, off, len);
    }

    public void write(int b) throws IOException {
        total_output++;
        out.write(b);
    }
}

package com.fenvetro.mobtr.api.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Flyweight input stream that allows to modify input stream at runtime.
 * It also tracks total input bytes consumed.
 */
public class FlyweightInputStream extends FilterInputStream implements SuckingStream {
    /**
     * One counter shared by all instances with no synchronization. Only single-byte reads add to
     * it.
     */
    public static int total_input;

    public FlyweightInputStream() {
        // There is no source yet, so setInputStream must be called before reading.
        super(null);
    }

    public FlyweightInputStream(InputStream in) {
        super(in);
    }

    public InputStream getInputStream() {
        return in;
    }

    public int read() throws IOException {
        total_input++;
        return super.read();
    }

    public void setInputStream(InputStream in) {
        this.in = in;
    }

    /**
     * Makes efforts to read any left data from the underlying stream.
     * See the documentation of {@link SuckingStream} for more details and
     * reasons.
     */
    public void suck() throws IOException {
        // Delegates only when the current source can suck; otherwise nothing is read.
        if (in instanceof SuckingStream)
            ((SuckingStream) in).suck();
    }
}

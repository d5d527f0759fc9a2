/*
 * Joins several input streams into one that reads each stream to its end and then moves on to the
 * next. index points at the current stream and only increases, so streams already used up are
 * never read again.
 */
package com.fenvetro.mobtr.api.io;

import java.io.IOException;
import java.io.InputStream;

public class CompositeInputStream extends InputStream {
    private final InputStream[] streams;
    private int index = 0;

    public CompositeInputStream(InputStream in1, InputStream in2) {
		// throw null raises a NullPointerException.
		if (in1 == null || in2 == null)
			throw null;
		this.streams = new InputStream[] {in1, in2};
	}

	public CompositeInputStream(InputStream[] streams) {
        // Copies the caller's array, so later changes to it do not affect this stream.
        this.streams = new InputStream[streams.length];
        for (int i = 0; i < streams.length; ++i) {
            if (streams[i] == null)
                throw null; // throws NullPointerException
            this.streams[i] = streams[i];
        }
    }

    public void close() throws IOException {
    	super.close();
    	// Every stream is closed even if an earlier close fails; the first IOException is rethrown
    	// after all of them have been tried.
    	IOException first = null;
    	for (int i = 0; i < streams.length; ++i) {
    		try {
    			streams[i].close();
    		} catch (IOException e) {
    			if (first == null)
    				first = e;
    		}
    	}
    	if (first != null)
    		throw first;
    }

    public int available() throws IOException {
// assumes that all streams of composite one support 'available' value
        int available = 0;
        // Counts only the current and later streams, since earlier ones are exhausted.
        for (int i = index; i < streams.length; ++i)
            available += streams[i].available();
        return available;
    }

    public int read(byte[] b, int off, int len) throws IOException {
    	int result = -1;
    	if (index < streams.length) {
    		do {
    			// When the current stream returns -1, index moves on and the read is retried: with
    			// streams A and B where A is exhausted, the call returns B's data. -1 comes back
    			// only after the last stream ends.
    			result = streams[index].read(b, off, len);
    		} while (result == -1 && ++index < streams.length);
    	}
    	return result;
    }

    public int read() throws IOException {
    	int result = -1;
    	if (index < streams.length) {
    		do {
    			result = streams[index].read();
    		} while (result == -1 && ++index < streams.length);
    	}
    	return result;
    }
}

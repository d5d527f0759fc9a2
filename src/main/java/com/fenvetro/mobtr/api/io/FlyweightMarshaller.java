package com.fenvetro.mobtr.api.io;

import com.fenvetro.mobtr.api.Marshaller;
import com.fenvetro.mobtr.api.MarshallerParams;
import com.fenvetro.mobtr.util.List;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Marshaller base class that simplifies implementation of
 * Marshaller interface for typical cases where
 * "prefix with object count" is used. Objects are read and written
 * one by one by the subclass through flyweight streams.
 *
 * Marshaller classes are not thread-safe objects.
 */
public abstract class FlyweightMarshaller implements Marshaller {

	private final FlyweightOutputStream foutput;
	private final FlyweightInputStream finput;
	private final MarshallerParams params;
	
    protected FlyweightMarshaller(
    	MarshallerParams params,
    	FlyweightInputStream in, FlyweightOutputStream out) {
        this.params = params;
    	// The wrap hooks run during construction, before any subclass fields are assigned.
    	this.foutput = wrapOutput(params, out);
    	this.finput = wrapInput(params, in);
    }

    /**
     * Provides access to marshaller's params, its protocol format specification.
     */
    public MarshallerParams getParams() {
        return params;
    }

    /**
     * Reads a one-byte object count from the input stream, then reads that many
     * objects into the list and finally sucks the rest of the input.
     * Returns 0 at the end of the input stream.
     */
    public int readObjects(List list, InputStream in) throws IOException {
    	finput.setInputStream(in);
		// The count is one byte, 0 to 255; -1 means the input has ended.
		int count = finput.read();
		if (count < 0)
			return 0;
		for (int i = 0; i < count; i++) {
			list.addElement(read(finput));
		}
		// Reads any bytes left after the objects, so the next batch starts at its own count.
		finput.suck();
        return count;
    }

    /**
     * Writes a one-byte object count followed by the objects themselves and flushes.
     * Nothing is written for an empty list.
     *
     * @throws IllegalArgumentException if the list has more than 255 objects.
     */
    public void writeObjects(List list, OutputStream out) throws IOException {
		int n = list.size();
		if (n == 0)
			return;
		// A one-byte count can carry at most 255.
		if (n > 0xFF)
            throw new IllegalArgumentException("Too many objects: " + n);
		foutput.setOutputStream(out);
		foutput.write(n);
		for (int i = 0; i < n; i++)
			write(list.getElement(i), foutput);
		// Flushing pushes the batch through any wrapping streams.
		foutput.flush();
    }

    /**
     * Writes single object into the output stream.
     */
    protected abstract void write(Object obj, FlyweightOutputStream out) throws IOException;

    /**
     * Reads single object from the input stream.
     * Method is normally called by {@link #readObjects(List, InputStream)}
     */
    protected abstract Object read(FlyweightInputStream in) throws IOException;

    protected FlyweightOutputStream wrapOutput(MarshallerParams params, FlyweightOutputStream out) {
    	return out;
    }

    protected FlyweightInputStream wrapInput(MarshallerParams params, FlyweightInputStream in) {
    	return in;
    }
}

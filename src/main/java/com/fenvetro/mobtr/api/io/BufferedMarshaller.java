package com.fenvetro.mobtr.api.io;

import com.fenvetro.mobtr.api.ByteBufferOutputStream;
import com.fenvetro.mobtr.api.CompactReader;
import com.fenvetro.mobtr.api.CompactWriter;
import com.fenvetro.mobtr.api.LimitedInputStream;
import com.fenvetro.mobtr.api.Marshaller;
import com.fenvetro.mobtr.api.MarshallerParams;
import com.fenvetro.mobtr.util.List;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * BufferedMarshaller class is a wrapper that implements Marshaller interface methods
 * readObjects(List list, InputStream in) and writeObjects(List list, OutputStream out).
 * Written objects are collected in a memory buffer and prefixed with the number of bytes;
 * reading is limited to the number of bytes specified by that prefix.
 * Main purpose of this class is a reuse memory buffer for incoming/outgoing transfer objects
 */

public class BufferedMarshaller implements Marshaller {
	
	private final CompactReader compactReader = new CompactReader();
	private final CompactWriter compactWriter = new CompactWriter();
	private final ByteBufferOutputStream bbwrite = new ByteBufferOutputStream();
	private final LimitedInputStream bbread = new LimitedInputStream();
	private final Marshaller marshaller;
	
	public BufferedMarshaller(Marshaller marshaller) {
		this.marshaller = marshaller;
	}

    public MarshallerParams getParams() {
        return marshaller.getParams();
    }
	
	public int readObjects(List list, InputStream in) throws IOException {
		// Each frame is a compact byte count followed by that many bytes. The lock guards the
		// shared reader and limited stream.
		synchronized(bbread) {
			int size = compactReader.readCompactInt(in);
			// A zero-length frame yields no objects, and the wrapped marshaller is not called.
			if (size == 0)
				return 0;
			return marshaller.readObjects(list, bbread.reuse(in, size));
		}
	}

	public void writeObjects(List list, OutputStream out) throws IOException {
		synchronized(bbwrite) {
			// The whole batch is buffered first because its byte count must be written before it.
			marshaller.writeObjects(list, bbwrite.reuse()); // write all objects from list into the buffer
			compactWriter.writeCompactInt(bbwrite.buffer().size(), out); // format requires number of bytes in buffer
			bbwrite.buffer().writeTo(out);
		}
		// Flush happens after the lock is released.
		out.flush();
	}
}

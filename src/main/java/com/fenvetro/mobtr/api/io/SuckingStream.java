package com.fenvetro.mobtr.api.io;

import java.io.IOException;

/**
 * A stream over framed input that can take in what is left of the current frame, so that the next
 * frame can be read from its start. Data that belongs to the session rather than to the frame
 * (such as the tail of a compressed block) stays readable.
 */
public interface SuckingStream {
    void suck() throws IOException;
}

/*
 * An IOException subtype that carries only a message string.
 */
package com.fenvetro.bouncycastle.util.io;

import java.io.IOException;

public class StreamOverflowException extends IOException
{
    public StreamOverflowException(String msg)
    {
        super(msg);
    }
}

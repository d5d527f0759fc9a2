package com.fenvetro.mobtr.net;

/**
 * Generic Transport layer exception. Can contain corresponding transport layer exception
 */
public class TransportException extends Exception {

    /**
     * Not passed to super, so getCause() returns null. Read it with getParentException().
     */
    private Throwable transportCause;

    public TransportException(String msg) {
        super(msg);
    }

    /**
     * Transport layer exception
     */
    public TransportException(String msg, Throwable cause) {
        super(msg);
        this.transportCause = cause;
    }

    /**
     * Get transport layer exception
     */
    public Throwable getParentException() {
        // Null when the message-only constructor was used.
        return transportCause;
    }

}

package com.fenvetro.mobtr.api;

/**
 * Thrown when no marshaller can be made for the given params.
 */
public class UnsupportedMarshallerParamsException extends Exception {
    public UnsupportedMarshallerParamsException(String message) {
        super(message);
    }
}

package com.fenvetro.mobtr.api;

/**
 * The server's answer for a live object. It carries the change request it answers, whose id names
 * the live object and whose requestVersion tells which request it is up to date with.
 */
public abstract class UpdateResponse extends DiffableObject implements CustomSerializable {

    /**
     * Returns the request this response answers.
     */
    public abstract ChangeRequest getChangeRequest();

    /**
     * Returns the request in a writable state, held by this (writable) response.
     */
    public abstract ChangeRequest changeRequest();
}

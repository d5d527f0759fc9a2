package com.fenvetro.mobtr.api;

/**
 * An item known by its name.
 */
public interface NamedItem {
    String getName();
}

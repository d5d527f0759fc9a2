package com.fenvetro.dxmobile.cosmos.rest.parsers;

/**
 * Told how a free-form reply turned out: parsed into T, no content (204), an error, or a body
 * that could not be parsed.
 */
public interface JsonParseListener<T> {

    void onActionError();

    void onNoContent();

    void onParseException();

    void onParseFinish(T parseResult);
}

/*
 * Gives empty versions of the three error callbacks, so subclasses implement only the rest of
 * JsonParseListener.
 */
package com.fenvetro.dxmobile.cosmos.rest;

import com.fenvetro.dxmobile.cosmos.rest.parsers.JsonParseListener;

public abstract class SimpleParseListener<T> implements JsonParseListener<T> {
    @Override
    public void onActionError() {
    }

    @Override
    public void onNoContent() {
    }

    @Override
    public void onParseException() {
    }
}

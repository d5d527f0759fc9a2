package com.fenvetro.dxmobile.cosmos.ui.custom.spinner;

/**
 * Gives the title of an item shown by an ItemSelector, as a string resource id.
 */
public interface ContentResolver<T> {
    int resolveTitle(T item);
}

package com.fenvetro.dxmobile.cosmos.ui.custom.spinner;

/**
 * Told of the item that the user selected.
 */
public interface OnItemSelectListener<T> {
    void onItemSelected(T item);
}

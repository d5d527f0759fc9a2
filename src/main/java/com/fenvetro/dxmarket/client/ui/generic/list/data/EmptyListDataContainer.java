package com.fenvetro.dxmarket.client.ui.generic.list.data;

import java.util.Collections;

/**
 * Empty {@link ListDataContainer}. does not contain any data.
 */
public class EmptyListDataContainer<T> extends SimpleListDataContainer<T> {
    /**
     * Backed by an immutable empty list, so nothing can be added through getItemList().
     */
    public EmptyListDataContainer() {
        super(Collections.<T>emptyList());
    }
}

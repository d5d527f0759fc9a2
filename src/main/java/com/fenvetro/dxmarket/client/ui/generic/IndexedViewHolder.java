package com.fenvetro.dxmarket.client.ui.generic;

/**
 * View holder of a list item which knows the item's position in the list.
 */
public interface IndexedViewHolder {

    void setCurrentIndex(int index);
}

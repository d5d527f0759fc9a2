package com.fenvetro.dxmarket.client.ui.generic.list.data;

import java.util.List;

/**
 * Data of a list: its items, and the sections they are grouped in.
 */
public interface ListDataContainer<T> {

    List<T> getItemList();

    int getPositionForSection(int section);

    int getSectionForPosition(int position);

    Object[] getSections();
}

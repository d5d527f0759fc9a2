package com.fenvetro.dxmarket.client.ui.generic.list;

/**
 * List whose items are grouped in sections: a click on an item is reported with its section.
 *
 * @param <S> section
 * @param <T> item
 */
public interface SectionedListView<S, T> {

    GenericListView.SectionedUIListClickedEvent<S, T> newSectionedUIListClickedEvent(S section, T item, int position);
}

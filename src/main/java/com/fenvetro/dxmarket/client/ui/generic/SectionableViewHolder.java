package com.fenvetro.dxmarket.client.ui.generic;

/**
 * View holder of a list item which also shows data of the item's section.
 *
 * @param <S> section
 */
public interface SectionableViewHolder<S> {

    void setDataFromSecton(S section);
}

package com.fenvetro.dxmarket.client.model.sectioned;

/**
 * An item of a sectioned response (an order or a position) together with the section it belongs
 * to (its account).
 */
public interface SectionedItem {

    Object getItem();

    Object getSection();
}

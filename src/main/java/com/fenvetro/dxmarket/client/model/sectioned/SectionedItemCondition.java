package com.fenvetro.dxmarket.client.model.sectioned;

/**
 * Visits the items of a sectioned response one by one, until it asks to stop.
 */
public interface SectionedItemCondition {

    void visit(SectionedItem sectionedItem);

    boolean shouldStop();
}

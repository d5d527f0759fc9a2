/*
 * Keeps the most recently visited SectionedItem and never asks for a stop, so after a full pass
 * getSectionedItem returns the last item, or null if none was visited.
 */
package com.fenvetro.dxmarket.client.model.sectioned;

public class SectionedItemStoringCondition implements SectionedItemCondition {
    private SectionedItem sectionedItem;

    public SectionedItem getSectionedItem() {
        return sectionedItem;
    }

    @Override
    public void visit(SectionedItem sectionedItem) {
        this.sectionedItem = sectionedItem;
    }

    @Override
    public boolean shouldStop() {
        return false;
    }
}

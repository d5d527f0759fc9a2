package com.fenvetro.dxmarket.client.util;

import com.fenvetro.mobtr.api.ListTO;

/**
 * Finds items in sectioned responses: the section list (accounts) is index-aligned with a list of
 * item lists (the orders or positions of each account).
 */
public final class SectionedResponseHelper {

    private SectionedResponseHelper() {
    }

    /**
     * Decides whether an item of a section is the one looked for.
     */
    public interface Condition<S, I> {
        boolean satisfiedBy(S section, I item);
    }

    /**
     * An item with its section. Both are null when nothing was found.
     */
    public static class SectionedItem<S, I> implements com.fenvetro.dxmarket.client.model.sectioned.SectionedItem {
        private final S section;
        private final I item;

        public SectionedItem(S section, I item) {
            this.section = section;
            this.item = item;
        }

        @Override
        public I getItem() {
            return item;
        }

        @Override
        public S getSection() {
            return section;
        }
    }

    /**
     * The first item, in section order, that satisfies the condition, with its section.
     */
    @SuppressWarnings("unchecked")
    public static <S, I> SectionedItem<S, I> getSectionedItem(ListTO sections, ListTO itemLists, Condition<S, I> condition) {
        for (int i = 0; i < sections.size() && i < itemLists.size(); i++) {
            S section = (S) sections.get(i);
            ListTO items = (ListTO) itemLists.get(i);
            for (int j = 0; j < items.size(); j++) {
                I item = (I) items.get(j);
                if (condition.satisfiedBy(section, item)) {
                    return new SectionedItem<S, I>(section, item);
                }
            }
        }
        return new SectionedItem<S, I>(null, null);
    }
}

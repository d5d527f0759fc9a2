package com.thoughtbot.expandablerecyclerview.models;

import java.util.List;

/**
 * Stand-in for the expandable RecyclerView library (com.thoughtbot:expandablerecyclerview, served
 * only for the old support library): a titled group of items. Only the members the app calls.
 */
public class ExpandableGroup<T> {

    private final String title;
    private final List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<T> getItems() {
        return items;
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}

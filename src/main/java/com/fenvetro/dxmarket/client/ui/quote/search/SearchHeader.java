/*
 * Titles for the two search result sections, each read from a string resource, plus a mutable
 * expanded flag on each header.
 */
package com.fenvetro.dxmarket.client.ui.quote.search;

import android.content.Context;

import com.fenvetro.dxmarket.library.R;

public enum SearchHeader {
    ALREADY_IN_LIST(R.string.already_in_list_header_text),
    SEARCH_RESULT(R.string.search_result_header_text);

    private final int resourceId;
    /**
     * Each enum constant is a single shared instance, so this flag is seen and changed by every
     * user of that header.
     */
    private boolean expanded;

    private SearchHeader(int resourceId) {
        this.resourceId = resourceId;
    }

    public String getTitle(Context context) {
        return context.getResources().getString(resourceId);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}

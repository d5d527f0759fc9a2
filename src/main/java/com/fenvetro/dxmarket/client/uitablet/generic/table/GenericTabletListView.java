/*
 * Base for tablet table list views: it points the inherited list at the tablet row layout by
 * resource name and keeps the header layout name alongside.
 */
package com.fenvetro.dxmarket.client.uitablet.generic.table;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;

/**
 * Generic list implementation for tablet with list holder extending
 * {@link com.fenvetro.dxmarket.client.uitablet.generic.data.GenericListDataHolder}
 */
public abstract class GenericTabletListView<T> extends GenericListView<T> {

    /**
     * Matches the layout that the controller inflates by id for its header; it is not used inside
     * this class.
     */
    public final static String DEFAULT_TABLET_HEADER_LAYOUT_NAME = "tablet_list_header";

    public final static String DEFAULT_TABLET_LIST_ITEM_LAYOUT_NAME = "default_tablet_list_item_layout";

    public GenericTabletListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getDefaultListItemLayoutName() {
        return DEFAULT_TABLET_LIST_ITEM_LAYOUT_NAME;
    }

}

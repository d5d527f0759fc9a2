/*
 * A fixed set of named sources, each holding a string resource id. getValue turns the id into its
 * text through the given Context, so the text comes from the app's resources for the current
 * configuration.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import android.content.Context;

import com.fenvetro.dxmarket.library.R;

public enum OpenPositionSource {

    DEEP_LINK(R.string.custom_view_source_deeplink),
    POPULAR(R.string.custom_view_source_popular),
    FAVORITES(R.string.custom_view_source_favorites),
    OPEN_POSITIONS(R.string.custom_view_source_open_positions),
    ORDERS(R.string.custom_view_source_orders),
    CATEGORY(R.string.custom_view_source_category),
    TRENDING_NOW(R.string.custom_view_source_trending_now),
    SEARCH(R.string.custom_view_source_search);

    private final int id;

    OpenPositionSource(int id) {
        this.id = id;
    }

    public String getValue(Context context) {
        return context.getString(id);
    }
}

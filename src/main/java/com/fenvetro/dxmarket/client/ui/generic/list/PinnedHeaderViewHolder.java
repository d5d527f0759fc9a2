package com.fenvetro.dxmarket.client.ui.generic.list;

import android.content.Context;
import android.view.View;

/**
 * Holder of a section header of a list, the one pinned at the top as well.
 */
public interface PinnedHeaderViewHolder {

    void init(Context context, View headerView);

    /**
     * @param opaque alpha of the header, 0 - 255, while the next header pushes it up
     */
    void setOpaque(int opaque);

    void setSectionItem(Object sectionItem);
}

/*
 * Switches a tabbed layout between its pager views and an empty-content view according to the
 * subclass's isEmpty answer, while respecting any indication that is showing.
 */
package com.fenvetro.dxmarket.client.ui.generic.list.spinner;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.library.R;

/**
 * This holder will show empty data layout if there is no data in container
 */
public abstract class EmptyContainerViewHolder extends GenericViewHolder<IndicationManager> {
    private final View pagerTabs;
    private final View pager;
    private final View emptyContent;

    /**
     * The root view must contain pager_tabs, pager and empty_content, since setDataFromObject uses
     * all three.
     */
    public EmptyContainerViewHolder(Context context, View rootView, UIEventListener listener) {
        super(context, rootView, listener);
        pagerTabs = rootView.findViewById(R.id.pager_tabs);
        pager = rootView.findViewById(R.id.pager);
        emptyContent = rootView.findViewById(R.id.empty_content);
    }

    @Override
    public final void setDataFromObject(IndicationManager indicationManager) {
        boolean empty = isEmpty();
        // Tags record the wanted visibility every time, even when it cannot be applied now.
        pagerTabs.setTag(R.id.need_to_be_visible, !empty);
        pager.setTag(R.id.need_to_be_visible, !empty);
        emptyContent.setTag(R.id.need_to_be_visible, empty);
        // While an indication is shown, visibility is left alone; otherwise empty hides tabs and
        // pager and shows the empty content, and not empty does the reverse.
        if (!(indicationManager.isIndicationShown())) {
            pagerTabs.setVisibility(empty ? View.GONE : View.VISIBLE);
            pager.setVisibility(empty ? View.GONE : View.VISIBLE);
            emptyContent.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }

    public abstract boolean isEmpty();
}

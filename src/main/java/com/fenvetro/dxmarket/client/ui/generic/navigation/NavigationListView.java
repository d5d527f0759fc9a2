/*
 * Configures a generic list for navigation entries. The constructor sets a divider drawable chosen
 * by the vendor factory, a dimension-based divider height and a transparent cache colour hint.
 * Adapter creation and click events are specialised for NavigationItem.
 */
package com.fenvetro.dxmarket.client.ui.generic.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;
import com.fenvetro.dxmarket.client.ui.generic.navigation.event.NavigationListClickedEvent;
import com.fenvetro.dxmarket.library.R;

@SuppressWarnings("unused")
public class NavigationListView extends GenericListView<NavigationItem> {

    public NavigationListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Resources res = context.getResources();

        setDivider(res.getDrawable(getApp().getVendorFactory().getNavigationListItemDivider()));
        // getDimension returns pixels as a float, and the cast truncates it, so 1.5 becomes 1.
        setDividerHeight((int) res.getDimension(R.dimen.navigation_item_divider));

        setCacheColorHint(res.getColor(android.R.color.transparent));
    }

    @Override
    public GenericListAdapter<NavigationItem> newAdapter(int itemLayoutId) {
        // The vendor factory decides the adapter class; this list is passed to it along with the
        // layout id.
        return getApp().getVendorFactory().newNavigationAdapter(getContext(), itemLayoutId, this);
    }

    @Override
    protected UIListClickedEvent<NavigationItem> newUIListClickedEvent(NavigationItem object, int position) {
        return new NavigationListClickedEvent(this, object, position);
    }

    @Override
    protected String getDefaultListItemLayoutName() {
        // Layouts are given by resource name as a string rather than by R id.
        return "navigation_item_layout";
    }

    @Override
    protected String getDefaultSectionHeaderLayoutName() {
        return "list_item_header";
    }
}

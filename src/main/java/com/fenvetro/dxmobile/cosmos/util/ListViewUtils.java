/*
 * Sets a ListView's layout height to the sum of all its rows' measured heights plus the dividers
 * between them, so every row fits without the list scrolling.
 */
package com.fenvetro.dxmobile.cosmos.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewUtils {

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        int count = listAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // Each row is built afresh and measured with unspecified specs, so width and height
            // are unconstrained.
            listItem.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            totalHeight += listItem.getMeasuredHeight();
        }

        // Dividers sit only between rows: 3 rows of 40 px with a 2 px divider give 124 px, and an
        // empty adapter gives 0.
        totalHeight += listView.getDividerHeight() * Math.max(count - 1, 0);

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Requires the list to already have layout params, for example from being in a layout.
        params.height = totalHeight ;
        listView.setLayoutParams(params);
        listView.requestLayout();
    }
}

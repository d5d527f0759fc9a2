/*
 * Builds a row of clickable items in which each item except the last shows an arrow toward the
 * next one; clicking an item cuts the row back.
 */
package com.fenvetro.dxmarket.client.ui.generic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvetro.dxmarket.library.R;

/**
 * Place sequence of views on the line and inserts a directed arrows between them
 */
public class TreeNavigationView extends LinearLayout {

    public interface TreeNavigationItem {

        String getText();

        void onClick();

    }

    public TreeNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addItem(final TreeNavigationItem item) {
        View.OnClickListener onClickListener;
        View v = LayoutInflater.from(getContext()).inflate(R.layout.tree_navigation_view_layout, null);
        TextView textView = (TextView) v.findViewById(R.id.category_name);
        View arrowView = v.findViewById(R.id.next_page_arrow);
        arrowView.setVisibility(GONE);
        textView.setText(item.getText());
        onClickListener = new OnClickListener() {

            @Override
            public void onClick(View v) {
                item.onClick();
                // Removes the clicked view and every view after it. With A, B, C, clicking B at
                // index 1 removes 3 - 1 = 2 views, leaving A, whose arrow is then hidden.
                removeViews(indexOfChild(v), getChildCount() - indexOfChild(v));
                if (getChildCount() != 0)
                    getChildAt(getChildCount() - 1).findViewById(R.id.next_page_arrow).setVisibility(GONE);
            }

        };
        v.setOnClickListener(onClickListener);
        // The current last item gets its arrow before the new item is added, so arrows appear only
        // between items.
        if (getChildCount() != 0)
            getChildAt(getChildCount() - 1).findViewById(R.id.next_page_arrow).setVisibility(VISIBLE);
        addView(v);
    }
}

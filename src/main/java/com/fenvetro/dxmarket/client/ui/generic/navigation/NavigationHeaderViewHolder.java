/*
 * Binds a pinned list section header. init stores the header view and its text view, which
 * setOpaque and setSectionItem then use, so init must run first.
 */
package com.fenvetro.dxmarket.client.ui.generic.navigation;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.list.PinnedHeaderViewHolder;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.library.R;

public class NavigationHeaderViewHolder implements PinnedHeaderViewHolder {

    private TextView headerText;
    private View content;

    @Override
    public void init(Context context, View viewHeader) {
        this.content = viewHeader;
        headerText = viewHeader.findViewById(R.id.header_text);
    }

    @Override
    public void setOpaque(int fraction) {
        UIUtils.setBackgroundAlpha(fraction, content);
    }

    @Override
    public void setSectionItem(Object item) {
        // The section item must be a CharSequence; any other type throws ClassCastException.
        headerText.setText(((CharSequence) item));
    }
}

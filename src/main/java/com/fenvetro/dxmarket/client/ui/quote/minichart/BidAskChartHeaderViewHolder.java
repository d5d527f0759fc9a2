/*
 * Pinned header for the bid/ask chart list that fades its background and two text views together
 * by one opacity value.
 */
package com.fenvetro.dxmarket.client.ui.quote.minichart;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.list.PinnedHeaderViewHolder;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.library.R;

public class BidAskChartHeaderViewHolder implements PinnedHeaderViewHolder {
    private View header;
    private TextView t1;
    private TextView t2;

    public BidAskChartHeaderViewHolder() {
    }

    @Override
    public void init(Context context, View headerView) {
        // All three views are looked up inside headerView; init has to run before setOpaque, since
        // the fields stay null until then.
        header = headerView.findViewById(R.id.bid_ask_chart_header);
        t1 = (TextView) headerView.findViewById(R.id.text1);
        t2 = (TextView) headerView.findViewById(R.id.text2);
    }

    @Override
    public void setOpaque(int opaque) {
        // The same value goes to the background and both texts, so the whole header fades evenly.
        UIUtils.setBackgroundAlpha(opaque, header);
        UIUtils.setTextViewOpaque(t1, opaque);
        UIUtils.setTextViewOpaque(t2, opaque);
    }

    @Override
    public void setSectionItem(Object item) {
    }
}

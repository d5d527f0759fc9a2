/*
 * Row holder for the tablet news list. It shows a message's title rendered from HTML, its provider
 * name from a string resource id, and its time formatted from epoch milliseconds.
 */
package com.fenvetro.dxmarket.client.uitablet.news;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.news.NewsMessage;
import com.fenvetro.dxmarket.client.util.OrderUtils;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmarket.library.R;

public class NewsItemTabletViewHolder extends GenericViewHolder<NewsMessage> {

    private TextView title;
    private TextView body;
    private TextView provider;
    private TextView date;

    public NewsItemTabletViewHolder(Context context, View mainView, UIEventListener listener) {
        super(context, mainView, listener);

        title =  (TextView) mainView.findViewById(R.id.news_title);
        date = (TextView) mainView.findViewById(R.id.news_date);
        provider = (TextView) mainView.findViewById(R.id.news_provider);
    }

    @Override
    public void setDataFromObject(NewsMessage data) {
        // The title goes through Utils.fromHtml, so markup in a title is rendered rather than
        // shown as raw tags.
        title.setText(Utils.fromHtml(data.getTitle()));
        provider.setText(data.getProviderTitleResId());
        // getDate().getTime() gives epoch milliseconds for OrderUtils.formatTime.
        date.setText(OrderUtils.formatTime(getApp(), data.getDate().getTime()));
    }
}

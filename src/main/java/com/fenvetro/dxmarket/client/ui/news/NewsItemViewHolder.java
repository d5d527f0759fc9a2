/*
 * Binds one news message to a list row. The title goes through Utils.fromHtml, and the time of day
 * is shown as hour, minutes and AM/PM marker in lower case. The title and date views are looked up
 * once, in the constructor.
 */
package com.fenvetro.dxmarket.client.ui.news;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmarket.library.R;

import java.text.SimpleDateFormat;

public class NewsItemViewHolder extends GenericViewHolder<NewsMessage> {

    private static final SimpleDateFormat CLIENT_FORMATTER = new SimpleDateFormat("h:mma");

    private TextView title;
    private TextView date;

    public NewsItemViewHolder(Context context, View view, UIEventListener listener) {
        super(context, view, listener);
        this.title = (TextView) view.findViewById(R.id.news_title);
        this.date = (TextView) view.findViewById(R.id.news_date);
    }

    @Override
    public void setDataFromObject(NewsMessage message) {
        this.title.setText(Utils.fromHtml(message.getTitle()));
        // In an English locale, a message at 3:05 PM formats as "3:05PM" and is shown as "3:05pm".
        this.date.setText(CLIENT_FORMATTER.format(message.getDate()).toLowerCase());
    }
}

/*
 * Loads news messages for the categories of a NewsCategoriesHolder and shows them under one
 * section per calendar day, with days newest first. updateData posts a message to a Handler, which
 * snapshots the categories and starts a DownloadNewsTask. The task fetches messages in the
 * background through the NewsMessagesHolder, then either retries after a second or installs a new
 * container. setListDataContainer is overridden, so every container, including the one set in the
 * constructor, is regrouped into a date-keyed map before the base class sees it.
 */
package com.fenvetro.dxmarket.client.ui.news;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.fenvetro.dxmarket.client.news.NewsMessagesHolder;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationTypes;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.PinnedHeaderViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.list.data.ListDataContainer;
import com.fenvetro.dxmarket.client.ui.generic.list.data.MappedListDataContainer;
import com.fenvetro.dxmarket.client.ui.generic.list.data.SimpleListDataContainer;
import com.fenvetro.dxmarket.library.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsListAdapter extends GenericListAdapter<NewsMessage> {
    private static final int UPDATE_DATA = 0;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the adapter, so
     * UPDATE_DATA is handled and the task is started on that thread.
     */
    private final Handler mUpdateDataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPDATE_DATA) {
                int count = filterHolder.getCategoriesCount();
                // A negative count is treated as not ready. Any pending request is dropped and one
                // retry is scheduled 10 ms later, so repeated attempts collapse into a single
                // pending message.
                if (count < 0) {
                    mUpdateDataHandler.removeMessages(UPDATE_DATA);
                    mUpdateDataHandler.sendEmptyMessageDelayed(UPDATE_DATA, 10);
                    return;
                } else {
                    // A count of zero yields an empty array, which the task treats as a finished,
                    // empty result rather than a reason to retry.
                    NewsCategory[] categories = new NewsCategory[count];
                    for (int i = 0; i < count; i++) {
                        categories[i] = filterHolder.getCategory(i);
                    }
                    new DownloadNewsTask(getDataHolder(NewsMessagesHolder.class)).execute(categories);
                }

            }
        }
    };

    /**
     * Truncates a timestamp to midnight of its day in the default time zone, so all messages of
     * one day share an equal Date key in the map.
     */
    private static Date trimDate(Date date) {
        final Calendar instance = Calendar.getInstance();
        instance.clear();
        instance.setTime(date);
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);

        return instance.getTime();
    }

    private NewsCategoriesHolder filterHolder = null;

    /**
     * The negated comparison orders messages newest first.
     */
    private Comparator<NewsMessage> comparator = new Comparator<NewsMessage>() {
        @Override
        public int compare(NewsMessage lhs, NewsMessage rhs) {
            return -lhs.getDate().compareTo(rhs.getDate());
        }
    };

    public NewsListAdapter(Context context, int layoutResId, UIEventListener eventListener, NewsCategoriesHolder filterHolder) {
        super(context, layoutResId, eventListener);
        setListDataContainer(new SimpleListDataContainer<NewsMessage>(new ArrayList<NewsMessage>(), comparator));
        this.filterHolder = filterHolder;
        updateData();
    }

    @Override
    protected int getHeaderViewId() {
        return R.id.news_header;
    }

    @Override
    protected PinnedHeaderViewHolder newHeaderViewHolder(Context context, View view, UIEventListener eventListener) {
        NewsHeaderViewHolder newsHeaderViewHolder = new NewsHeaderViewHolder();
        newsHeaderViewHolder.init(context, view);
        return newsHeaderViewHolder;
    }

    @Override
    protected GenericViewHolder<? extends NewsMessage> newViewHolder(Context context, View view, UIEventListener eventListener) {
        return new NewsItemViewHolder(context, view, eventListener);
    }

    @Override
    public void setListDataContainer(ListDataContainer<NewsMessage> dataContainer) {
        // Buckets messages by day. Example: messages at 09:00 and 17:30 on one day and at 08:00 on
        // the next give two keys, and the first key holds two messages in container order.
        Map<Date, List<NewsMessage>> dataMap = new HashMap<Date, List<NewsMessage>>();

        for (NewsMessage message : dataContainer.getItemList()) {
            Date date = trimDate(message.getDate());
            List<NewsMessage> messages = dataMap.get(date);
            if (messages == null) {
                messages = new ArrayList<NewsMessage>();
                dataMap.put(date, messages);
            }
            messages.add(message);
        }
        // The supplied container's comparator is not passed on; sections are ordered by this
        // descending date comparator instead.
        super.setListDataContainer(new MappedListDataContainer<Date, NewsMessage>(dataMap, new Comparator<Date>() {
            @Override
            public int compare(Date lhs, Date rhs) {
                return -lhs.compareTo(rhs);
            }
        }));
    }

    public void updateData() {
        mUpdateDataHandler.sendEmptyMessage(UPDATE_DATA);
    }


    class DownloadNewsTask extends AsyncTask<NewsCategory, Integer, List<NewsMessage>> {

        private final NewsMessagesHolder messagesHolder;
        /**
         * Volatile because it is written in doInBackground and read in onPostExecute, which run on
         * different threads.
         */
        private volatile boolean emptyCategoriesList;

        DownloadNewsTask(NewsMessagesHolder messagesHolder) {
            this.messagesHolder = messagesHolder;
        }

        @Override
        protected void onPreExecute() {
            showProgress(DefaultIndicationTypes.DEFAULT);
        }

        @Override
        protected List<NewsMessage> doInBackground(NewsCategory... categories) {
            emptyCategoriesList = categories.length == 0;
            return messagesHolder.getMessages(categories);
        }

        @Override
        protected void onPostExecute(List<NewsMessage> messages) {
            // An empty result for a non-empty category list is retried after one second with
            // progress still shown; otherwise progress is hidden and the list is replaced.
            if (messages.size() <= 0 && !emptyCategoriesList)
                mUpdateDataHandler.sendEmptyMessageDelayed(UPDATE_DATA, 1000);
            else {
                hideProgress(DefaultIndicationTypes.DEFAULT);
                setListDataContainer(new SimpleListDataContainer<NewsMessage>(messages, comparator));
            }
        }

    }
}

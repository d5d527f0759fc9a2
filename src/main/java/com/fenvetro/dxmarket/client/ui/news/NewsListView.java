/*
 * A news list for one category that acts as its own single-entry NewsCategoriesHolder, so its
 * NewsListAdapter downloads only that category. The view is also the adapter's event listener, and
 * it turns item clicks into NewsListViewClickedEvent instances that carry the clicked message.
 */
package com.fenvetro.dxmarket.client.ui.news;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;

public class NewsListView extends GenericListView<NewsMessage> implements NewsCategoriesHolder {

    public static class NewsListViewClickedEvent extends UIListClickedEvent<NewsMessage> {

        public NewsListViewClickedEvent(Object source, NewsMessage messageList) {
            super(source, messageList);
        }

        @Override
        public boolean processBy(UIEventProcessor processor) {
            return processor.process(this);
        }
    }

    private final NewsCategory category;

    public NewsListView(Context context, AttributeSet attrs, NewsCategory category) {
        super(context, attrs);
        this.category = category;
    }

    @Override
    public GenericListAdapter<NewsMessage> newAdapter(int layoutId) {
        // The view is passed twice: once as the event listener and once as the category source.
        return new NewsListAdapter(getContext(), layoutId, this, this);
    }

    @Override
    protected UIListClickedEvent<NewsMessage> newUIListClickedEvent(NewsMessage element, int resId) {
        return new NewsListViewClickedEvent(this, element);
    }

    @Override
    protected String getDefaultListItemLayoutName() {
        return "news_item_layout";
    }

    @Override
    protected String getDefaultSectionHeaderLayoutName() {
        return "simple_header";
    }

    @Override
    public int getCategoriesCount() {
        return 1;
    }

    @Override
    public NewsCategory getCategory(int position) {
        return category;
    }
}

/*
 * Keeps the news item shown in the details pane and an on/off flag per news category, and tells
 * listeners through dataChanged with CURRENT_NEWS or NEWS_FILTER as the data name. save writes the
 * flags as a list of "true"/"false" strings and the current item's title, link, date and provider
 * resource id as strings. restore reads the same shape back. The flag array's length is fixed at
 * construction from the vendor's category count, so every position passed to isEnabled or
 * setEnabled must lie in that range.
 */
package com.fenvetro.dxmarket.client.uitablet.news;

import android.os.Bundle;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.ui.news.NewsMessage;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmarket.client.util.ValueWrapper;

import java.util.ArrayList;
import java.util.Date;

public class NewsDetailsDataHolder extends DataHolder {

    public static final String CURRENT_NEWS = "current_news";
    public static final String NEWS_FILTER = "news_filter";
    public static final String NEWS_TITLE = "news_title";
    public static final String NEWS_DATE = "news_date";
    public static final String NEWS_LINK = "news_link";
    public static final String NEWS_PROVIDER_RES = "news_provider_res";

    /**
     * Starts as NewsMessage.EMPTY rather than null.
     */
    private ValueWrapper<NewsMessage> currentNews = new ValueWrapper<NewsMessage>(NewsMessage.EMPTY);
    private final boolean[] categoriesEnabled;


    public NewsDetailsDataHolder(DXMarketApplication app) {
        super(app);

        // Length comes from the vendor categories holder and never changes afterwards; the loop
        // below starts every category as enabled.
        categoriesEnabled = new boolean[app.getVendorFactory().getNewsCategoriesHolder(app).getCategoriesCount()];

        for (int i = 0; i < categoriesEnabled.length; i++) {
            categoriesEnabled[i] = true;
        }
    }

    @Override
    public void clear() {
        // Goes through setCurrentNews, so listeners hear of the clear only if updateValue reports
        // a change.
        setCurrentNews(null);
    }

    public NewsMessage getCurrentNews() {
        return currentNews.getValue();
    }

    public boolean isEnabled(int position) {
        return categoriesEnabled[position];
    }

    @Override
    public void restore(Bundle data) {
        super.restore(data);

        ArrayList<String> filterString = data.getStringArrayList(NEWS_FILTER);
        // Saved flags are applied only when their count matches the current category count. For
        // example, 3 saved flags against 4 categories leaves all 4 enabled.
        if (filterString.size() == categoriesEnabled.length) {
            for (int i = 0; i < filterString.size(); i++) {
                String stringValue = filterString.get(i);
                categoriesEnabled[i] = Boolean.valueOf(stringValue);
            }
        }

        NewsMessage news = new NewsMessage();
        news.setTitle(data.getString(NEWS_TITLE));
        news.setLink(data.getString(NEWS_LINK));
        // The date travels as a string of epoch milliseconds, as written by save.
        news.setDate(new Date(Long.parseLong(data.getString(NEWS_DATE))));
        // The string "0" is passed as the fallback for the provider resource id.
        news.setProviderTitleResId(Integer.parseInt(Utils.getString(data,NEWS_PROVIDER_RES, "0")));
        // updateValue is called directly here rather than through setCurrentNews, so restoring
        // does not fire CURRENT_NEWS.
        currentNews.updateValue(news);
    }

    @Override
    public Bundle save() {
        Bundle result = super.save();

        ArrayList<String> filterString = new ArrayList<String>();
        for (boolean value : categoriesEnabled) {
            filterString.add(Boolean.toString(value));
        }
        result.putStringArrayList(NEWS_FILTER, filterString);
        result.putString(NEWS_TITLE, currentNews.getValue().getTitle());
        result.putString(NEWS_LINK, currentNews.getValue().getLink());
        result.putString(NEWS_DATE, String.valueOf(currentNews.getValue().getDate().getTime()));
        result.putString(NEWS_PROVIDER_RES, String.valueOf(currentNews.getValue().getProviderTitleResId()));
        return result;
    }

    public boolean setCurrentNews(NewsMessage value) {
        // Notifies only when the wrapper reports a change; the returned flag lets NewsWidget
        // choose between opening and closing the details pane.
        if (currentNews.updateValue(value)) {
            dataChanged(this, CURRENT_NEWS);
            return true;
        }
        return false;
    }

    public void setEnabled(int position, boolean value) {
        categoriesEnabled[position] = value;
        // Fires NEWS_FILTER on every call, even when the flag already had this value.
        dataChanged(this, NEWS_FILTER);
    }
}

/*
 * Fetches and caches news per category. On a cache miss, getMessages parses that category's feed
 * synchronously on the calling thread and converts each Message to a NewsMessage tagged with the
 * category's title resource. It then joins the lists in argument order.
 */
package com.fenvetro.dxmarket.client.news;

import android.util.Log;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.ui.news.NewsCategory;
import com.fenvetro.dxmarket.client.ui.news.NewsMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds news messages loaded per category.
 */
public class NewsMessagesHolder extends DataHolder {
    // Loaded messages cache
	private ConcurrentHashMap<NewsCategory, List<NewsMessage>> messages = new ConcurrentHashMap<>();

    // Constructor
    public NewsMessagesHolder(DXMarketApplication app) {
        super(app);
    }

//-------------------------- DATA HOLDER ----------------------------------------------------

    public List<NewsMessage> getMessages(NewsCategory... newsCategories) {
		List<NewsMessage> result = new ArrayList<>();
		for (NewsCategory newsCategory : newsCategories) {
			List<NewsMessage> newsMessageList = messages.get(newsCategory);
			if (newsMessageList == null) {
				newsMessageList = loadFeed(newsCategory);
				// Only non-empty results are cached, so an empty feed or a failed load, which
				// yields an empty list, is fetched again on the next call.
				if (newsMessageList.size() > 0) {
					messages.put(newsCategory, newsMessageList);
				}
			}
			// A category given twice adds its messages twice; calling with no categories gives an
			// empty list.
			result.addAll(newsMessageList);
		}
        return result;
    }

//-------------------------- SERVICE METHODS ----------------------------------------------------

    private List<NewsMessage> loadFeed(NewsCategory source) {
        List<NewsMessage> list;
        try {
            String url = source.getURL();
            FeedParser parser = FeedParserFactory.getParser(ParserType.ANDROID_SAX);
            parser.setUrl(url);
            long start = System.currentTimeMillis();
            List<Message> messages = parser.parse();
            long duration = System.currentTimeMillis() - start;
            Log.i("AndroidNews", "Parser duration=" + duration);
            list = new ArrayList<>(messages.size());
            for (Message msg : messages) {
                NewsMessage newsMessage = fromMessage(msg, source);
                list.add(newsMessage);
            }
        } catch (Throwable t) {
            // Any failure, whether from the network, parsing or conversion, is logged and turns
            // the whole category into an empty immutable list; no partial result is kept.
            Log.e("AndroidNews", t.getMessage(), t);
            return Collections.emptyList();
        }
        return list;
    }

    private NewsMessage fromMessage(Message msg, NewsCategory news) {
        NewsMessage notice = new NewsMessage();
        notice.setTitle(msg.getTitle());
        notice.setDescription(msg.getDescription());
        // A message without a link throws NullPointerException here. loadFeed catches it and drops
        // the category's whole feed.
        notice.setLink(msg.getLink().toString());
        notice.setDate(msg.getDate());
        notice.setProviderTitleResId(news.getTitleResId());
        return notice;
    }
}

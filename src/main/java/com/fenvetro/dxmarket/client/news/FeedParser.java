package com.fenvetro.dxmarket.client.news;

import java.util.List;

/**
 * Reads the items of an RSS feed into messages.
 */
public interface FeedParser {

    void setUrl(String url);

    /**
     * Downloads and parses the feed at the url set; blocks the calling thread.
     */
    List<Message> parse();
}

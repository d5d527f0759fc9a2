/*
 * Hands out an RSS feed parser for a parser type; the one parser made registers android.sax
 * listeners on rss/channel/item, then streams the feed from the URL set earlier and collects one
 * message per item. setUrl must come before parse: with no URL set, parse ends in a
 * RuntimeException. Parsing is synchronous, so parse blocks until the whole feed is read.
 */
package com.fenvetro.dxmarket.client.news;

import android.sax.Element;
import android.sax.EndElementListener;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.util.Xml;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes RSS feed parsers.
 */
public final class FeedParserFactory {

    private FeedParserFactory() {
    }

    public static FeedParser getParser(ParserType type) {
        // Every type, including any added to ParserType later, falls to the default branch; a null
        // type makes the switch throw NullPointerException.
        switch (type) {
            case ANDROID_SAX:
            default:
                return new AndroidSaxFeedParser();
        }
    }

    /**
     * Parses rss/channel/item elements (title, link, description, pubDate) with the android.sax
     * element listeners.
     */
    private static class AndroidSaxFeedParser implements FeedParser {
        private URL feedUrl;

        @Override
        public void setUrl(String url) {
            try {
                feedUrl = new URL(url);
            } catch (java.net.MalformedURLException e) {
                // A malformed URL becomes an unchecked exception carrying the cause, and feedUrl
                // keeps its previous value.
                throw new IllegalArgumentException(e);
            }
        }

        @Override
        public List<Message> parse() {
            // One message is reused for all items and never reset, so an item lacking, say,
            // pubDate keeps the date of the item before it.
            final Message currentMessage = new Message();
            final List<Message> messages = new ArrayList<Message>();
            RootElement root = new RootElement("rss");
            Element item = root.getChild("channel").getChild("item");
            item.setEndElementListener(new EndElementListener() {
                public void end() {
                    // A copy is stored because the next item's listeners overwrite currentMessage;
                    // storing it directly would fill the list with one object.
                    messages.add(currentMessage.copy());
                }
            });
            item.getChild("title").setEndTextElementListener(new EndTextElementListener() {
                public void end(String body) {
                    currentMessage.setTitle(body);
                }
            });
            item.getChild("link").setEndTextElementListener(new EndTextElementListener() {
                public void end(String body) {
                    currentMessage.setLink(body);
                }
            });
            item.getChild("description").setEndTextElementListener(new EndTextElementListener() {
                public void end(String body) {
                    currentMessage.setDescription(body);
                }
            });
            item.getChild("pubDate").setEndTextElementListener(new EndTextElementListener() {
                public void end(String body) {
                    currentMessage.setDate(body);
                }
            });
            try {
                InputStream in = feedUrl.openConnection().getInputStream();
                try {
                    // The stream is closed in finally even when parsing fails; any network or SAX
                    // failure is rethrown as RuntimeException.
                    Xml.parse(in, Xml.Encoding.UTF_8, root.getContentHandler());
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Messages come in document order; a feed with no items gives an empty list.
            return messages;
        }
    }
}

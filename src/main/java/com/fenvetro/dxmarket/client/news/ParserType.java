package com.fenvetro.dxmarket.client.news;

/**
 * The kinds of RSS feed parser FeedParserFactory makes.
 */
public enum ParserType {
    ANDROID_SAX
}

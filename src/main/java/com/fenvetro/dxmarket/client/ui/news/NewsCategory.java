/*
 * A news category, given by a URL and a title string resource.
 */
package com.fenvetro.dxmarket.client.ui.news;

public interface NewsCategory {
    String getURL();

    int getTitleResId();
}

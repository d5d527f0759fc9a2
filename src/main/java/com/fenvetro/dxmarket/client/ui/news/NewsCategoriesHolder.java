/*
 * Indexed source of news categories, read by count then position.
 */
package com.fenvetro.dxmarket.client.ui.news;

public interface NewsCategoriesHolder {

    int getCategoriesCount();

    NewsCategory getCategory(int position);

}

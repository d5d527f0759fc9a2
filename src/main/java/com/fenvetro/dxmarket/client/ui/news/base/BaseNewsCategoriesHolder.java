/*
 * Exposes a fixed set of news feeds as NewsCategory items. Each feed is a constant of a private
 * enum that carries a title string resource and a feed URL. Positions follow enum declaration
 * order, so the count and the lookup always agree.
 */
package com.fenvetro.dxmarket.client.ui.news.base;

import com.fenvetro.dxmarket.client.ui.news.NewsCategoriesHolder;
import com.fenvetro.dxmarket.client.ui.news.NewsCategory;
import com.fenvetro.dxmarket.library.R;

public class BaseNewsCategoriesHolder implements NewsCategoriesHolder {

	private enum NewsEnum implements NewsCategory {

		GOOGLE {
			@Override
			public int getTitleResId() {
				return R.string.news_google;
			}

			@Override
			public String getURL() {
				return "http://news.google.com/?output=rss";
			}

		},

		BWEEK {
			@Override
			public int getTitleResId() {
				return R.string.news_businessweek;
			}

			@Override
			public String getURL() {
				return "http://www.businessweek.com/feeds/most-popular.rss";
			}

		};

		/**
		 * These fallbacks throw. Each declared constant overrides both methods, so a new constant
		 * without its own overrides fails on first use.
		 */
		@Override
		public int getTitleResId() {
			throw new RuntimeException();
		}

		@Override
		public String getURL() {
			throw new RuntimeException();
		}

	}

	@Override
	public int getCategoriesCount() {
		return NewsEnum.values().length;
	}

	@Override
	public NewsCategory getCategory(int position) {
		// Positions outside 0 to count minus one throw ArrayIndexOutOfBoundsException.
		return NewsEnum.values()[position];
	}

}

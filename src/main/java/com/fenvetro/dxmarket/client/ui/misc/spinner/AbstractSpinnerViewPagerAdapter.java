/*
 * Feeds a ViewPager that wraps around: the item list is padded with SHIFT extra pages at each end,
 * and titles come from the item list taken modulo its length. Every page is a placeholder view, so
 * the tabs strip shows only the titles.
 */
package com.fenvetro.dxmarket.client.ui.misc.spinner;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.astuetz.viewpagertabs.TabbedPagerAdapter;

public abstract class AbstractSpinnerViewPagerAdapter<T> extends TabbedPagerAdapter {

    public interface SlidingSpinnerItem<T> {
        public String getTitle();
        public T      getValue();
    }

    /**
     * Number of padding pages on each side of the real items.
     */
    static final int SHIFT = 2;

    public AbstractSpinnerViewPagerAdapter(final Context context) {
        super(context);
    }

    protected abstract SlidingSpinnerItem<T>[] items();

    @Override
    public int getCount() {
        // Five items give 9 pages, with real items at pages 2 to 6.
        return items().length + SHIFT + SHIFT;
    }

    @Override
    public String getTitle(final int position) {
        final int  n   = items().length;
        // With 5 items, page 0 maps to item 3, page 2 to item 0 and page 7 to item 0, so the
        // padding repeats the items from the opposite end.
        final int idx  = (position + n - SHIFT) % n;
        return items()[idx].getTitle();
    }

    public T getValue(final int position) {
        // Indexes the item array directly with the given position, without removing the SHIFT
        // padding.
        return items()[position].getValue();
    }

    @Override
    protected View instantiateItemImpl(final View linearLayout, final int position) {
        // Pages carry no content and stay invisible.
        final View view = new View(getContext());
        view.setBackgroundColor(Color.BLACK);
        view.setVisibility(View.INVISIBLE);
        return view;
    }

}

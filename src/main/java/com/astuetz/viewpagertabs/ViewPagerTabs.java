/*
 * Keeps one tab per adapter page lined up with a ViewPager's scroll. setViewPager registers this
 * view as the pager's page listener, seeds position and builds the tabs. After that,
 * onPageScrolled and onPageSelected store the pager's position and offset and request layout, and
 * onLayout slides each tab by its distance from that point. Page callbacks then go on to the
 * optional additional listener. Tabs exist only once a pager with an adapter is set, and only
 * notifyDataSetChanged rebuilds them.
 */
package com.astuetz.viewpagertabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Row of tab titles over a ViewPager. The current page's tab sits in the middle and its neighbours
 * to the sides; the row follows the pager's scrolling, and tapping a tab selects its page. Titles
 * come from a TabTitleProvider adapter, else from the adapter's page titles.
 */
public class ViewPagerTabs extends ViewGroup implements ViewPager.OnPageChangeListener {

    private ViewPager pager;
    private ViewPager.OnPageChangeListener additionalListener;
    private boolean disableOnTouch;
    private int position;
    private float positionOffset;

    public ViewPagerTabs(Context context) {
        this(context, null);
    }

    public ViewPagerTabs(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The pager must be non-null because it is used at once; position is seeded from its current
     * item so the tabs are centred before any scroll callback arrives.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(this);
        position = pager.getCurrentItem();
        notifyDataSetChanged();
    }

    /**
     * Only one extra listener is kept; a new call replaces the old one, and null stops forwarding.
     */
    public void setAdditionalListener(ViewPager.OnPageChangeListener listener) {
        additionalListener = listener;
    }

    /**
     * With true the tabs take no touches, so input goes to the views underneath.
     */
    public void setDisableOnTouch(boolean disableOnTouch) {
        this.disableOnTouch = disableOnTouch;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Builds one tab per page of the pager's adapter.
     */
    public void notifyDataSetChanged() {
        // Old tabs are dropped first, so repeated calls rebuild the row instead of appending to
        // it; with no pager or no adapter the row stays empty.
        removeAllViews();
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            ViewPagerTab tab = new ViewPagerTab(getContext());
            CharSequence title = adapter instanceof TabTitleProvider
                    ? ((TabTitleProvider) adapter).getTitle(i) : adapter.getPageTitle(i);
            tab.setText(title);
            tab.setIndex(i);
            tab.setGravity(android.view.Gravity.CENTER);
            // The loop index is copied to a final local so each click listener captures its own
            // page; a tap while this view is disabled does nothing.
            final int page = i;
            tab.setOnClickListener(v -> {
                if (isEnabled()) {
                    pager.setCurrentItem(page);
                }
            });
            addView(tab);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Every tab is forced to exactly a third of the offered width, so 900 px gives three 300
        // px tabs: the centre tab and one neighbour on each side. Height is the tallest tab plus
        // vertical padding unless the parent fixes it.
        int tabWidth = MeasureSpec.makeMeasureSpec(Math.max(width / 3, 0), MeasureSpec.EXACTLY);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(tabWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        height += getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            ViewPagerTab tab = (ViewPagerTab) getChildAt(i);
            int tabWidth = tab.getMeasuredWidth();
            // Distance in pages from the middle: 0 for the current page, -1 and 1 for its
            // neighbours while the pager rests.
            float distance = i - position - positionOffset;
            // Example: width 900, tabWidth 300, position 2, positionOffset 0.25. Tab 3 has
            // distance 0.75 and left 300 + 225 = 525, and tab 2 has distance -0.25 and left 225,
            // so both slide left as the drag goes on.
            int left = Math.round((width - tabWidth) / 2f + distance * tabWidth);
            tab.layout(left, getPaddingTop(), left + tabWidth, height - getPaddingBottom());
            // The ratio is 1 for the tab exactly in the middle and falls linearly to 0 at one page
            // away or more. It is positive for tabs at or left of the middle and negative to the
            // right, so above tab 2 gets 0.75 and tab 3 gets -0.25.
            float ratio = 1 - Math.min(Math.abs(distance), 1);
            tab.setCenterRatio(distance <= 0 ? ratio : -ratio);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !disableOnTouch && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With the flag set the && short-circuits, so the event reaches neither this group nor its
        // tabs and is reported as unhandled.
        return !disableOnTouch && super.dispatchTouchEvent(ev);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        requestLayout();
        if (additionalListener != null) {
            additionalListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        this.positionOffset = 0;
        requestLayout();
        if (additionalListener != null) {
            additionalListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (additionalListener != null) {
            additionalListener.onPageScrollStateChanged(state);
        }
    }
}

/*
 * Reports the spinner's selected item once a drag or settle has come to rest, instead of on every
 * page change. The listener remembers whether motion happened and, on returning to idle, calls
 * onPageSelectedImpl with the spinner's item index.
 */
package com.fenvetro.dxmarket.client.ui.misc.spinner;

import androidx.viewpager.widget.ViewPager;

public abstract class OnPageChangeListenerImpl implements ViewPager.OnPageChangeListener {

    private final SlidingSpinner spinner;

    public OnPageChangeListenerImpl(final SlidingSpinner spinner) {
        this.spinner = spinner;
    }

    /**
     * Set while dragging or settling and cleared after reporting, so idle changes without prior
     * motion report nothing.
     */
    private boolean update = false;

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
        switch (state) {
        case ViewPager.SCROLL_STATE_IDLE:
            if (update) {
                // Reports the spinner's item index, which already has the SHIFT padding removed.
                onPageSelectedImpl(spinner.getCurrentItem());
                update = false;
            }
            break;
        case ViewPager.SCROLL_STATE_DRAGGING:
        case ViewPager.SCROLL_STATE_SETTLING:
            update = true;
        }
    }

    @Override
    public void onPageSelected(final int position) {
    }

    protected abstract void onPageSelectedImpl(int selectedPage);
}

/*
 * Shows a tab strip of item titles stacked on a ViewPager, with the pager wrapping around through
 * the padded adapter. A tap opens a popup list of all items, and choosing one jumps there. Swipes
 * that settle on a padding page are moved without animation to the matching real page. Page
 * changes are passed on to an optional outside listener, except page selections that land on
 * padding. A disabled spinner takes every touch itself, which blocks interaction.
 */
package com.fenvetro.dxmarket.client.ui.misc.spinner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.viewpager.widget.ViewPager;

import com.astuetz.viewpagertabs.ViewPagerTabs;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.misc.PopupListAdapter;
import androidx.appcompat.widget.ListPopupWindow;

import java.util.Arrays;
import java.util.List;

public class SlidingSpinner extends ViewGroup {

    private ViewPagerTabs tabs;
    private ViewPager pager;

    /**
     * Registered on the tabs in setAdapterFactory; it handles wrap-around and forwards events to
     * the outside listener.
     */
    private ViewPager.OnPageChangeListener listener = new OnPageChangeListenerImpl();
    private ViewPager.OnPageChangeListener additionalListener;

    private GestureDetector detector;
    private AbstractSpinnerViewPagerAdapter<?> adapter;

    private DXMarketApplication getApp() {
        return (DXMarketApplication) this.getContext().getApplicationContext();
    }

    public SlidingSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs = new ViewPagerTabs(context, attrs);
        // Touches on the tab strip itself are disabled, so taps reach the gesture detector and
        // swipes go to the pager.
        tabs.setDisableOnTouch(true);
        pager = new ViewPager(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                final ListPopupWindow popupWindow = new ListPopupWindow(context);
                popupWindow.setAnchorView(tabs);
                Drawable background = context.getResources().getDrawable(getApp().getVendorFactory().getSpinnerPopupDrawableId());
                popupWindow.setBackgroundDrawable(background);
                popupWindow.setModal(true);
                // With a tabs view 300 pixels wide and 60 high, the popup sits 15 pixels higher,
                // is shifted right by 50 and is 200 wide, the middle two thirds.
                popupWindow.setVerticalOffset(-tabs.getHeight()/4);
                final int width = tabs.getWidth() / 3;
                popupWindow.setHorizontalOffset(width/2);
                popupWindow.setContentWidth(width * 2);
                popupWindow.setPromptPosition(0);
                popupWindow.setAdapter(new PopupAdapter(context, Arrays.asList(adapter.items())));
                popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
                        // Popup rows follow the item array order, so the row index is an item
                        // index that setCurrentItem shifts into pager pages.
                        setCurrentItem(position);
                        popupWindow.dismiss();
                    }
                });
                popupWindow.show();
                return true;
            }
        });
        addView(tabs);
        addView(pager);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A disabled spinner swallows the event before the detector or any child sees it.
        if (!isEnabled())
            return true;
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public int getCurrentItem() {
        // Converts a pager page to an item index by removing the leading padding.
        return pager.getCurrentItem() - AbstractSpinnerViewPagerAdapter.SHIFT;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When disabled, touches are taken from the children; together with onTouchEvent returning
        // true, this blocks interaction.
        return !isEnabled();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        tabs.layout(0, 0, tabs.getMeasuredWidth(), tabs.getMeasuredHeight());
        // The pager is laid out over exactly the same rectangle as the tabs, so the two overlap.
        pager.layout (0, 0, tabs.getMeasuredWidth(), tabs.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (tabs.isLayoutRequested()) {
            tabs.measure(widthMeasureSpec, heightMeasureSpec);
        }
        if (pager.isLayoutRequested()) {
            // Adding EXACTLY to the size builds an exact measure spec, so the pager matches the
            // tabs' measured size.
            pager.measure(MeasureSpec.EXACTLY + tabs.getMeasuredWidth(), MeasureSpec.EXACTLY + tabs.getMeasuredHeight());
        }
        setMeasuredDimension(tabs.getMeasuredWidth(), tabs.getMeasuredHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !isEnabled() || super.onTouchEvent(event);
    }

	public void setAdapterFactory(final SpinnerAdapterFactory<?> adapterFactory) {
		pager.setAdapter(adapter = adapterFactory.newAdapter(getContext()));
        tabs.setViewPager(pager);
        tabs.setAdditionalListener(listener);
        // Moves to the adapter's start position, which setCurrentItem treats as an item index and
        // shifts past the padding.
        setCurrentItem(adapter.getStartPosition());
	}

	public void setCurrentItem(final int position) {
		pager.setCurrentItem(position + AbstractSpinnerViewPagerAdapter.SHIFT);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
        pager.setEnabled(enabled);
        tabs.setEnabled(enabled);
	}

    public void setOnPageChangeListener(final ViewPager.OnPageChangeListener additionalListener) {
        this.additionalListener = additionalListener;
    }

    private class OnPageChangeListenerImpl implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            if (additionalListener != null) {
                additionalListener.onPageScrolled(arg0, arg1, arg2);
            }
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
            int position = pager.getCurrentItem();
            if (arg0 == ViewPager.SCROLL_STATE_IDLE) {
                // With 5 items there are 9 pages and last is 6: settling on page 1 jumps to 6, and
                // settling on page 7 jumps to 2, both showing the same title.
                int last = adapter.getCount() - AbstractSpinnerViewPagerAdapter.SHIFT - 1;
                if (position < AbstractSpinnerViewPagerAdapter.SHIFT) {
                    pager.setCurrentItem(last, false);
                } else if (position > last) {
                    pager.setCurrentItem(AbstractSpinnerViewPagerAdapter.SHIFT, false);
                }
       	    } else if (arg0 == ViewPager.SCROLL_STATE_DRAGGING) {
                // Once a drag starts, ancestors may not intercept, so the swipe stays with the
                // pager.
                SlidingSpinner.this.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (additionalListener != null) {
                additionalListener.onPageScrollStateChanged(arg0);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Selections of padding pages are not forwarded; the jump onto the matching real page
            // reaches the outside listener instead.
            if (!(position < AbstractSpinnerViewPagerAdapter.SHIFT
                    || position > adapter.getCount() - AbstractSpinnerViewPagerAdapter.SHIFT - 1)) {
                if (additionalListener != null)
                    additionalListener.onPageSelected(position);
            }
        }
    }

    private static class PopupAdapter extends PopupListAdapter<AbstractSpinnerViewPagerAdapter.SlidingSpinnerItem<?>> {

        public PopupAdapter(Context context, List<? extends AbstractSpinnerViewPagerAdapter.SlidingSpinnerItem<?>> list) {
            super(context, list);
        }

        @Override
        protected String getItemTitle(AbstractSpinnerViewPagerAdapter.SlidingSpinnerItem<?> item) {
            return item.getTitle();
        }
    }

    public static interface SpinnerAdapterFactory<T> {
		public AbstractSpinnerViewPagerAdapter<T> newAdapter(Context context);
	}
}

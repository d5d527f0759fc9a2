/*
 * Shows the quiz pages in a StaticViewPager whose adapter inflates one view per data-holder page.
 * The last position gets a separate layout and a QuizStatusViewHolder, while every other position
 * gets a QuizPageViewHolder. The holder listens to QuizDataHolder, and when the page-number
 * property changes it moves the pager to the current step and fires a title update.
 */
package com.fenvetro.dxmobile.cosmos.ui.quiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.misc.StaticViewPager;
import com.fenvetro.dxmobile.cosmos.ui.sms.event.UpdateActivityTitleEvent;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public class QuizViewPagerHolder extends SimpleViewHolder {
    private final StaticViewPager viewPager;
    private PagerAdapterImpl pagerAdapter;
    private final UIEventListener listener;

    public QuizViewPagerHolder(Context context, View rootView, @NonNull UIEventListener eventListener) {
        super(context, rootView, eventListener);
        this.viewPager = rootView.findViewById(ViewIds.quiz_view_pager);
        this.listener = eventListener;
        // Registering here is what routes DataHolderChangedEvent into onEvent below.
        getDataHolder().addListener(this);
        initPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // Setting the offscreen limit to the page count keeps every page retained once created, so
        // the pager does not destroy pages as the user moves between steps.
        viewPager.setOffscreenPageLimit(getDataHolder().getViewsCount());
    }

    private void initPagerAdapter() {
        pagerAdapter = new PagerAdapterImpl() {
            @Override
            public GenericViewHolder getCurrentHolder(View[] views, int position) {
                // The final position holds the status page: with 4 pages, position 3 gets
                // QuizStatusViewHolder.
                if (position == getCount() - 1) {
                    return new QuizStatusViewHolder(getContext(), views[position], listener, position);
                } else {
                    return new QuizPageViewHolder(getContext(), views[position], listener, position);
                }
            }
        };
    }

    public QuizDataHolder getDataHolder() {
        return getDataHolder(QuizDataHolder.class);
    }

    @Override
    public boolean onEvent(UIEvent event) {
        if (event instanceof DataHolderChangedEvent
                && "quiz_page_number_property".equals(((DataHolderChangedEvent) event).getDataName())) {
            int step = getDataHolder().getQuizStep();

            // A step past the last index is ignored: with 4 pages, step 4 neither moves the pager
            // nor changes the title.
            if (step >= getDataHolder().getViewsCount()) {
                return false;
            }

            viewPager.setCurrentItem(step);
            getPerformer().fireEvent(new UpdateActivityTitleEvent(this, getDataHolder().getStepTitle()));
        }
        // Returns false in every case, so this holder never reports an event as consumed.
        return false;
    }

    protected abstract class PagerAdapterImpl extends PagerAdapter{
        /**
         * Sized once from the page count when the adapter is built, with one slot per position for
         * its inflated view.
         */
        private final View[] views = new View[getDataHolder().getViewsCount()];
        private final LayoutInflater inflater = LayoutInflater.from(getContext());

        public abstract GenericViewHolder getCurrentHolder(View[] views, int index);

        public View getView(int index) {
            return views[index];
        }

        @Override
        public int getCount() {
            return getDataHolder().getViewsCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int layoutId;
            if (position == getCount() - 1) {
                layoutId = LayoutIds.quiz_not_passed_layout;
            } else {
                layoutId = LayoutIds.quiz_step_container_layout;
            }
            // Inflated with no parent and attached by addView just below. The tag then carries the
            // page's holder alongside its view.
            views[position] = inflater.inflate(layoutId, null);
            views[position].setTag(getCurrentHolder(views, position));

            container.addView(views[position]);

            return views[position];
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view; the views array keeps its entry until instantiateItem
            // overwrites that position.
            container.removeView((View) object);
        }
    }
}

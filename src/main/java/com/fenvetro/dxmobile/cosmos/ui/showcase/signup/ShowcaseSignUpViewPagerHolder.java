/*
 * The holder builds its pages once from the application's onboarding list and keeps the indicator
 * and the next button text in step with the selected page. Page taps and next clicks share one
 * step method that either advances the pager or ends the flow. Skip and finishing both send a
 * CloseFragmentEvent with false through the inherited onEvent.
 */
package com.fenvetro.dxmobile.cosmos.ui.showcase.signup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenShortRegistrationEvent;
import com.fenvetro.dxmobile.cosmos.ui.showcase.ShowcaseUtils;
import com.fenvetro.dxmobile.cosmos.ui.showcase.ShowcaseViewPagerIndicator;

import app.resources.StringResourceIds;
import app.resources.ViewIds;

/**
 * Onboarding pages shown on the first launch, before the user has an account. Tapping a page or
 * the next button moves on; the button on the last page opens the short registration, and skip
 * returns to the login screen.
 */
public class ShowcaseSignUpViewPagerHolder extends SimpleViewHolder {

    /**
     * Needed after construction to read and change the current page in showNextPage.
     */
    private final ViewPager viewPager;
    /**
     * Kept so the page count can be read for the last page test and the indicator.
     */
    private final ShowcaseViewPagerAdapter adapter;
    private final ShowcaseViewPagerIndicator indicator;
    private final TextView nextButton;

    public ShowcaseSignUpViewPagerHolder(Context context, View root, UIEventListener listener) {
        super(context, root, listener);
        viewPager = (ViewPager) root.findViewById(ViewIds.showcase_sign_up_view_pager);
        indicator = (ShowcaseViewPagerIndicator) root.findViewById(ViewIds.showcase_indicator);
        nextButton = (TextView) root.findViewById(ViewIds.showcase_last_page_button);
        View skipButton = root.findViewById(ViewIds.showcase_skip_button);

        // The page list is read once here, so later changes to it are not reflected.
        adapter = new ShowcaseViewPagerAdapter(ShowcaseUtils.getOnBoardingScreenList(getApp()), context);
        // A tap on any page behaves like the next button, whatever the tapped position.
        adapter.setOnPageClickListener((position, view) -> showNextPage());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePage(position);
            }
        });
        nextButton.setOnClickListener(v -> showNextPage());
        // Skip only closes the fragment. Unlike finishing on the last page, it opens no
        // registration.
        skipButton.setOnClickListener(v -> onEvent(new CloseFragmentEvent(this, false)));
        // Sets up the initial indicator and button text, since the listener only reacts to page
        // changes.
        updatePage(0);
    }

    private boolean isLastPage(int position) {
        // With 4 pages the last position is 3. With no pages, count - 1 is -1, so no position
        // counts as last.
        return position == adapter.getCount() - 1;
    }

    /**
     * Called for the initial page and for every selection, so the button reads as the action only
     * on the last page.
     */
    private void updatePage(int position) {
        indicator.updateIndicator(position, adapter.getCount());
        nextButton.setText(isLastPage(position) ? StringResourceIds.showcase_sign_up_action
                : StringResourceIds.showcase_sign_up_next);
    }

    private void showNextPage() {
        // Reads the pager's current item rather than a stored index, so swipes and button clicks
        // stay consistent.
        int position = viewPager.getCurrentItem();
        if (isLastPage(position)) {
            // The fragment is closed first, with the same false flag as skip, and then the short
            // registration is requested.
            onEvent(new CloseFragmentEvent(this, false));
            onEvent(new OpenShortRegistrationEvent(this));
        } else {
            // Changing the item fires onPageSelected, which updates the indicator and button text.
            viewPager.setCurrentItem(position + 1);
        }
    }

    @Override
    protected CosmosApplication getApp() {
        // Narrows the return type by casting, which assumes the application object is a
        // CosmosApplication.
        return (CosmosApplication) super.getApp();
    }
}

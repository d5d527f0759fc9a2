/*
 * Wires a view pager, a page indicator and a got it button inside a translucent dialog with no
 * title bar. A page change listener keeps the indicator and the button in step with the current
 * page. Both close buttons only dismiss the dialog, and the dismiss listener is what invokes the
 * callback.
 */
package com.fenvetro.dxmobile.cosmos.ui.showcase;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fenvetro.dxmobile.cosmos.ui.showcase.signup.ShowcaseViewPagerAdapter;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import java.util.List;

/**
 * Full screen onboarding dialog: one page per ShowcaseInfo with a page indicator. Skip, or got it
 * on the last page, closes it; onFinish runs whenever the dialog is dismissed.
 */
public class ShowcaseViewPager extends Dialog {

    public ShowcaseViewPager(Context context, List<ShowcaseInfo> pages, final Runnable onFinish) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        setContentView(LayoutIds.showcase);

        final ViewPager viewPager = (ViewPager) findViewById(ViewIds.showcase_view_pager);
        final ShowcaseViewPagerIndicator indicator = (ShowcaseViewPagerIndicator) findViewById(ViewIds.showcase_indicator);
        final View gotItButton = findViewById(ViewIds.showcase_got_it);
        // Size is captured once. With an empty list no position equals count - 1, so got it never
        // shows.
        final int count = pages.size();

        viewPager.setAdapter(new ShowcaseViewPagerAdapter(pages, context));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.updateIndicator(position, count);
                // The button appears only on the last page. For example, with 3 pages it shows at
                // position 2 and hides at 0 and 1.
                gotItButton.setVisibility(position == count - 1 ? View.VISIBLE : View.GONE);
            }
        });
        indicator.updateIndicator(0, count);
        // The listener only reacts to page changes, so the state for page 0 is set here. With one
        // page, page 0 is also the last, so got it starts visible.
        gotItButton.setVisibility(count == 1 ? View.VISIBLE : View.GONE);

        gotItButton.setOnClickListener(v -> dismiss());
        findViewById(ViewIds.showcase_skip_button).setOnClickListener(v -> dismiss());
        // Running onFinish in the dismiss listener rather than in the click handlers covers every
        // way the dialog closes, once per dismissal.
        setOnDismissListener(dialog -> onFinish.run());
    }
}

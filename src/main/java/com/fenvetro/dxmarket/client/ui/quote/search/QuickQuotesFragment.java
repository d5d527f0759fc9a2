/*
 * Fragment for the quick-quotes screen, built on the instrument search fragment and using a
 * QuickQuotesViewController. On attach it registers the hosting activity as an event listener. It
 * forwards show and hide changes to the controller, keeps the app-wide button visible and stays
 * off the back stack.
 */
package com.fenvetro.dxmarket.client.ui.quote.search;

import android.app.Activity;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.library.R;

public class QuickQuotesFragment extends InstrumentSearchFragment {

    @Override
    protected int getActionBarTitleId() {
        return R.string.quick_quotes;
    }

    @Override
    public boolean isShowCustomView() {
        return getApp().getVendorFactory().isShowCustomViewInQuickQuotes();
    }

    @Override
    public void onAttach(Activity activity) {
        // The activity is added as a listener only if it implements UIEventListener, and this
        // happens before the parent's attach logic runs. Other activities are attached without a
        // listener.
        if (activity instanceof UIEventListener) {
            getPerformer().addListener((UIEventListener) activity);
        }
        super.onAttach(activity);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        getViewController().hiddenChanged(hidden);
    }

    @Override
    protected QuickQuotesViewController getViewController() {
        return (QuickQuotesViewController) super.getViewController();
    }

    @Override
    protected QuickQuotesViewController newViewController() {
        return new QuickQuotesViewController(getActivity());
    }

    @Override
    protected boolean hideAppWideButton() {
        return false;
    }

    @Override
    public boolean addToBackstack() {
        return false;
    }

}

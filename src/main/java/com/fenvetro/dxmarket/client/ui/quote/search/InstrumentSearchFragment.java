/*
 * Shows the instrument search screen as a ViewControllerFragment backed by an
 * InstrumentSearchViewController, with its own action bar title and the app-wide button hidden.
 */
package com.fenvetro.dxmarket.client.ui.quote.search;

import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmarket.library.R;

public class InstrumentSearchFragment extends ViewControllerFragment {
    @Override
    protected int getActionBarTitleId() {
        return R.string.ab_instrument_search_title;
    }

    @Override
    public void onStop() {
        super.onStop();
        // The controller is destroyed only when the fragment is being removed; a plain stop keeps
        // it for a later start.
        if (isRemoving()) {
            getViewController().onDestroy();
        }
    }

    @Override
    protected DetailsViewController newViewController() {
        return new InstrumentSearchViewController(getActivity());
    }

    @Override
    protected boolean hideAppWideButton() {
        return true;
    }
}

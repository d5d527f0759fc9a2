/*
 * Quick-quotes controller for tablets: it inflates the tablet layout and, if a customizer has been
 * set, passes it the inflated header view.
 */
package com.fenvetro.dxmarket.client.uitablet.quotes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.quote.search.QuickQuotesViewController;
import com.fenvetro.dxmarket.client.uitablet.menu.QuickQuotePopupHelper;
import com.fenvetro.dxmarket.library.R;

public class TabletQuickQuotesViewController extends QuickQuotesViewController {

    private QuickQuotePopupHelper.QuickQuotePopupCustomizer mCustomizer;

    public TabletQuickQuotesViewController(Context context) {
        super(context);
    }

    @Override
    protected View createViewImpl(LayoutInflater inflater) {
        View rootView = super.createViewImpl(inflater);
        // The customizer only affects views created after setCustomizer is called; a view that
        // already exists is not changed.
        if (mCustomizer != null) {
            mCustomizer.customizeHeader(rootView.findViewById(R.id.quick_quotes_header));
        }
        return rootView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tablet_quick_quotes;
    }

    /**
     * May be set to null, in which case the header is left as inflated.
     */
    public void setCustomizer(QuickQuotePopupHelper.QuickQuotePopupCustomizer customizer) {
        mCustomizer = customizer;
    }
}

/*
 * Resolver for alert types that need no extra input. Its constructor only clears the container,
 * which removes whatever the previous resolver inflated; quotes and alert data are then ignored.
 */
package com.fenvetro.dxmobile.cosmos.alerts.viewholders.dynamicview;

import android.widget.LinearLayout;

import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmobile.cosmos.alerts.dataholders.datawrapers.AlertWrapper;

public class EmptyViewResolver implements ViewResolver {

    public EmptyViewResolver(LinearLayout container) {
        container.removeAllViews();
    }

    @Override
    public void handleQuote(QuoteTO quoteTO) {
        // do nothing
    }

    @Override
    public void initDefaultView(AlertWrapper alertWrapper) {
        // do nothing
    }
}

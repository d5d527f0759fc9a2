/*
 * Contract for per-alert-type editors: one method receives quote updates, the other fills views
 * from an alert.
 */
package com.fenvetro.dxmobile.cosmos.alerts.viewholders.dynamicview;

import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmobile.cosmos.alerts.dataholders.datawrapers.AlertWrapper;

public interface ViewResolver {

    void handleQuote(QuoteTO quoteTO);

    void initDefaultView(AlertWrapper alertWrapper);
}

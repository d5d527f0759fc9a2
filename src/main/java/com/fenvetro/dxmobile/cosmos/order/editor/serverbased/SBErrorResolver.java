/*
 * Turns a server error transfer object into display text by handing it, with the application given
 * at construction, to DynamicStringResourceSupplier.
 */
package com.fenvetro.dxmobile.cosmos.order.editor.serverbased;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.order.ServerErrorResolver;
import com.fenvetro.dxmarket.client.util.DynamicStringResourceSupplier;

public class SBErrorResolver implements ServerErrorResolver {

    private final DXMarketApplication app;

    public SBErrorResolver(DXMarketApplication app) {
        this.app = app;
    }

    @Override
    public String resolve(ErrorTO errorTO) {
        return DynamicStringResourceSupplier.getErrorString(app, errorTO);
    }

}

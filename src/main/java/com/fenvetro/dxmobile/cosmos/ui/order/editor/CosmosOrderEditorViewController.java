/*
 * Order editor controller that supplies its own indication manager. The constructor builds one
 * from the context, this controller and an indication provider made by the vendor factory, and
 * getIndicationManager returns that same instance on every call.
 */
package com.fenvetro.dxmobile.cosmos.ui.order.editor;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorViewController;

public class CosmosOrderEditorViewController extends OrderEditorViewController {

    private final DefaultIndicationManagerImpl indicationHelper;

    public CosmosOrderEditorViewController(Context context) {
        super(context);
        this.indicationHelper = new DefaultIndicationManagerImpl(getContext(), this,
                getApp().getVendorFactory().newIndicationProvider(getContext(), this, this));
    }

    @Override
    protected IndicationManager getIndicationManager() {
        return indicationHelper;
    }
}

/*
 * Tablet variant of the holder cache. Before reflective creation, the requested class is swapped
 * for the class the vendor factory maps it to. Each newly created holder gets the tablet widget
 * registered as a listener.
 */
package com.fenvetro.dxmarket.client.conf.data;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.uitablet.generic.TabletWidget;

public class TabletParentHolderCache extends ParentDataHoldersCache {

    private final TabletWidget widget;

    public TabletParentHolderCache(DXMarketApplication application, TabletWidget widget) {
        super(application);
        this.widget = widget;
    }

    private Class<? extends DataHolder> mapHolderClass(Class<? extends DataHolder> cls) {
        return getApp().getVendorFactory().mapTabletHolderClass(cls);
    }

    @Override
    protected DataHolder retrieve(Class<? extends DataHolder> cls) {
        // If the mapping yields a subclass, DataHoldersCache stores the instance under both
        // classes. Because results are cached, the widget is added as a listener once per holder.
        DataHolder holder = super.retrieve(mapHolderClass(cls));
        holder.addListener(widget);
        return holder;
    }

}

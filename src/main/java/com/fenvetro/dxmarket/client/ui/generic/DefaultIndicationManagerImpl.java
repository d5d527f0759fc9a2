/*
 * Shows and hides indications through an IndicationModel, using the IndicationDataProvider to pick
 * which IndicationType counts as the default. UI events arrive through onEvent, where
 * ShowIndicationEvent and HideIndicationEvent are sent to showIndication and hideIndication. Other
 * event types are handled by DefaultUIEventProcessor's own overloads.
 */
package com.fenvetro.dxmarket.client.ui.generic;

import android.content.Context;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.HideIndicationEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.ShowIndicationEvent;

public class DefaultIndicationManagerImpl implements IndicationManager {

    private final Context context;
    private final IndicationModel indication;

    private final IndicationDataProvider dataProvider;

    public DefaultIndicationManagerImpl(Context context, IndicationDataProvider dataProvider) {
        // The static getApp(context) is needed because instance fields are not yet set while the
        // arguments to this(...) are evaluated. The vendor factory builds the view provider,
        // passing null as its third argument.
        this(context, dataProvider, getApp(context).getVendorFactory().newIndicationProvider(context, dataProvider, null));
    }

    public DefaultIndicationManagerImpl(Context context, IndicationDataProvider dataProvider,
                                        IndicationModel.IndicationViewProvider viewProvider) {
        this.context = context;
        this.dataProvider = dataProvider;
        indication = new IndicationModel(getApp(), viewProvider);
    }

    private static DXMarketApplication getApp(Context context) {
        return (DXMarketApplication) context.getApplicationContext();
    }

    private DXMarketApplication getApp() {
        return getApp(context);
    }

    /**
     * Only the show and hide overloads are overridden, and each returns true to mark the event as
     * handled.
     */
    private final DefaultUIEventProcessor processor = new DefaultUIEventProcessor() {

        @Override
        public boolean process(HideIndicationEvent event) {
            DefaultIndicationManagerImpl.this.hideIndication(event.getAction());
            return true;
        }

        @Override
        public boolean process(ShowIndicationEvent event) {
            DefaultIndicationManagerImpl.this.showIndication(event.getAction());
            return true;
        }

    };

    /**
     * Final, so subclasses cannot change how the default type is chosen; the data provider alone
     * decides it.
     */
    @Override
    public final void hideDefaultIndication() {
        indication.hide(dataProvider.getDefaultIndicationType());
    }

    @Override
    public void hideIndication(IndicationType event) {
        indication.hide(event);
    }

    @Override
    public boolean isIndicationShown() {
        return indication.isIndicationShown();
    }

    @Override
    public boolean onEvent(UIEvent e) {
        // Returns whatever the matching process overload of the processor returns for this event
        // type.
        return e.processBy(processor);
    }

    @Override
    public final void showDefaultIndication() {
        indication.show(dataProvider.getDefaultIndicationType());
    }

    @Override
    public void showIndication(IndicationType event) {
        indication.show(event);
    }

}

/*
 * Drives the platform settings details screen. It keeps the setting names passed in. Each time the
 * network connects it fires a GetPlatformSettingsEvent with itself as the live object listener,
 * and the response reaches PlatformSettingsViewHolder. Events go to a Cosmos processor first and
 * to the base controller only if that processor declines. The loading indication is shown on start
 * and whenever data stops being up to date, and hidden when the live object becomes inactive.
 */
package com.fenvetro.dxmobile.cosmos.platform.settings.ui;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.platform.settings.events.GetPlatformSettingsEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.mobtr.model.LiveObject;

import app.resources.LayoutIds;

import java.util.Arrays;
import java.util.List;

public class PlatformSettingsViewController extends DetailsViewController {

    /**
     * An anonymous subclass of DefaultCosmosEventProcessor that overrides nothing.
     */
    private final MarketsUIEventProcessor processor = new DefaultCosmosEventProcessor() {
    };

    private final List<String> settings;
    private final DefaultIndicationManagerImpl indicationManager;

    public PlatformSettingsViewController(Context context, String... settings) {
        super(context);
        // Arrays.asList gives a fixed-size list backed by the varargs array.
        this.settings = Arrays.asList(settings);
        indicationManager = new DefaultIndicationManagerImpl(getContext(), this);
    }

    /**
     * Overrides the base behaviour without calling super; the only effect is hiding a visible
     * indication.
     */
    @Override
    public void becomeInactive(LiveObject lo) {
        // do not become inactive
        if (indicationManager.isIndicationShown()) {
            hideDefaultIndication();
        }
    }

    @Override
    public void becomeNotUpToDate(LiveObject lo) {
        // The check keeps the indication from being shown a second time while it is already up.
        if (!indicationManager.isIndicationShown()) {
            showDefaultIndication();
        }
    }

    @Override
    protected IndicationManager getIndicationManager() {
        return indicationManager;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.platform_settings_layout;

    }

    @Override
    protected GenericViewHolder[] newViewHolders(View rootView) {
        return new GenericViewHolder[]{
                new PlatformSettingsViewHolder(rootView, this),
        };
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // Short-circuit: the base controller sees the event only when the Cosmos processor returns
        // false.
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    protected void onNetworkConnected() {
        // A fresh request goes out on every reconnect, with this controller receiving live object
        // callbacks.
        onEvent(new GetPlatformSettingsEvent(this)
                .addSettingNames(settings)
                .appendLiveObjectListener(this));
    }

    @Override
    protected void onStart() {
        // The indication is shown before the base start logic runs.
        showDefaultIndication();
        super.onStart();
    }
}

/*
 * Shows platform settings received as live object updates. It accepts only
 * PlatformSettingsResponse updates and copies the time zone entry from their settings MapTO into
 * an ordered string map. For each response it sets a new PlatformSettingsAdapter on the
 * RecyclerView. All adapters share one SaveIndicationHandler created with the root view.
 */
package com.fenvetro.dxmobile.cosmos.platform.settings.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.api.platform.settings.PlatformSettingsResponse;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.platform.settings.PlatformSettings;
import com.fenvetro.dxmobile.cosmos.ui.indication.SaveIndicationHandler;
import com.fenvetro.dxmobile.markets.api.wrap.StringTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.struct.MapTO;

import app.resources.ViewIds;

import java.util.LinkedHashMap;
import java.util.Map;

public class PlatformSettingsViewHolder extends GenericViewHolder<UpdateResponse> {

    private final RecyclerView recyclerView;
    private final SaveIndicationHandler indicationHandler;

    public PlatformSettingsViewHolder(View root, UIEventListener eventListener) {
        super(root.getContext(), root, eventListener);
        // The RecyclerView needs a layout manager before it can lay out any adapter; this one
        // stacks items vertically.
        this.recyclerView = (RecyclerView) root.findViewById(ViewIds.platform_features_recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The handler is created once, so it outlives the adapter that is replaced on each
        // response.
        indicationHandler = new SaveIndicationHandler(getApp(), root);
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    protected UpdateResponse getObjectFromUpdate(Object update) {
        // Updates of any other type become null here.
        if (update instanceof PlatformSettingsResponse) {
            return (PlatformSettingsResponse) update;
        }
        return null;
    }

    @Override
    public void setDataFromObject(UpdateResponse object) {
        //noinspection ConstantConditions
        if (object instanceof PlatformSettingsResponse) {
            handlePlatformFeatures((PlatformSettingsResponse) object);
        }
    }

    /**
     * Each response replaces the whole adapter, so item holders are rebuilt from the new values
     * and not updated in place.
     */
    private void handlePlatformFeatures(PlatformSettingsResponse platformSettingsResponse) {
        Map<String, String> platformFeaturesMap = preparePlatformFeatureState(platformSettingsResponse.getSettings());
        PlatformSettingsAdapter adapter = new PlatformSettingsAdapter(platformFeaturesMap, getApp(), this,
                indicationHandler);
        recyclerView.setAdapter(adapter);
    }

    @SuppressWarnings("unchecked")
    private Map<String, String> preparePlatformFeatureState(MapTO platformSettingsResponse) {
        LinkedHashMap<String, String> preparedData = new LinkedHashMap<>();

        StringTO userTimeZone = (StringTO) platformSettingsResponse.get(PlatformSettings.TIME_ZONE);
        if (userTimeZone != null) {
            preparedData.put(PlatformSettings.TIME_ZONE, userTimeZone.getValue());
        }
        return preparedData;
    }
}

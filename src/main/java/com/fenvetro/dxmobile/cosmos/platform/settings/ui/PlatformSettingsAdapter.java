/*
 * Shows platform settings in a RecyclerView. The constructor turns the settings map into wrappers,
 * keeping only keys it knows, which at present is the time zone key. Each item's view type is a
 * layout resource id that onCreateViewHolder inflates directly and maps to a holder; binding
 * passes the wrapper to updateContent. The app, event listener and indication handler go to every
 * holder it creates.
 */
package com.fenvetro.dxmobile.cosmos.platform.settings.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.platform.settings.PlatformSettings;
import com.fenvetro.dxmobile.cosmos.ui.indication.IndicationHandler;

import app.resources.LayoutIds;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PlatformSettingsAdapter extends RecyclerView.Adapter<BaseAdapterViewHolder> {

    private final List<PlatformSettingWrapper> settings;
    private final CosmosApplication app;
    private final UIEventListener eventListener;
    private final IndicationHandler indicationHandler;

    public PlatformSettingsAdapter(Map<String, String> platformSettings, CosmosApplication application,
                                   UIEventListener eventListener, IndicationHandler indicationHandler) {
        settings = wrapSettings(platformSettings);
        this.app = application;
        this.eventListener = eventListener;
        this.indicationHandler = indicationHandler;
    }

    /**
     * Only the time zone key produces a wrapper, holding the key and its raw string value. Every
     * other key yields null.
     */
    private PlatformSettingWrapper prepareWrapper(Map.Entry<String, String> platformSetting) {
        String platformKey = platformSetting.getKey();
        String settingValue = platformSetting.getValue();

        switch (platformKey) {
            case PlatformSettings.TIME_ZONE: {
                PlatformSettingWrapper<String> wrapper = new PlatformSettingWrapper<>();
                wrapper.setPlatformSettingName(platformKey);
                wrapper.setPlatformSettingValue(settingValue);
                return wrapper;
            }
        }
        return null;
    }

    /**
     * The list follows the map's iteration order and skips the null wrappers. For example, a map
     * holding "userTimezone" and one unknown key gives a one-item list.
     */
    private List<PlatformSettingWrapper> wrapSettings(Map<String, String> platformSettings) {
        List<PlatformSettingWrapper> tempSettings = new ArrayList<>();

        for (Map.Entry<String, String> platformSetting : platformSettings.entrySet()) {
            PlatformSettingWrapper wrappedPlatformSetting = prepareWrapper(platformSetting);
            if (wrappedPlatformSetting != null) {
                tempSettings.add(wrappedPlatformSetting);
            }
        }
        return tempSettings;
    }

    @Override
    public int getItemCount() {
        return settings.size();
    }

    /**
     * The returned value is a layout id, so onCreateViewHolder can inflate the view type without a
     * separate lookup.
     */
    @Override
    public int getItemViewType(int position) {
        String settingName = settings.get(position).getPlatformSettingName();

        switch (settingName) {
            case PlatformSettings.TIME_ZONE: {
                return LayoutIds.user_time_zone_select_layout;
            }
            default: {
                return LayoutIds.empty_adapter_item_layout;
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseAdapterViewHolder holder, int position) {
        holder.updateContent(settings.get(position));
    }

    @Override
    public BaseAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is used directly as the layout resource to inflate.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);

        // Only the time zone layout gets a holder; any other view type returns null.
        if (viewType == LayoutIds.user_time_zone_select_layout) {
            return new TimeZoneAdapterViewHolder(view, app, eventListener, indicationHandler);
        }
        return null;
    }
}

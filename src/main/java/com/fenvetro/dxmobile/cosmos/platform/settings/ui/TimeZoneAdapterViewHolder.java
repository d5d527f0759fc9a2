/*
 * Binds the time zone setting to a spinner. updateContent fills the spinner from
 * TimeZonesDataHolder and preselects the setting's zone, or the user's profile zone when the
 * setting is empty. Picking a zone different from the holder's current one sends an
 * UpdateUserSettingEvent and starts the indication. The update listener then ends the indication
 * with the response's error.
 */
package com.fenvetro.dxmobile.cosmos.platform.settings.ui;

import android.view.View;
import android.widget.Spinner;

import com.fenvetro.dxmarket.api.platform.settings.UpdatePlatformSettingsResponse;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.platform.settings.PlatformSettings;
import com.fenvetro.dxmobile.cosmos.platform.timezones.TimeZoneHelper;
import com.fenvetro.dxmobile.cosmos.platform.timezones.data.TimeZonesDataHolder;
import com.fenvetro.dxmobile.cosmos.rest.model.TimeZoneModel;
import com.fenvetro.dxmobile.cosmos.ui.custom.spinner.SpinnerController;
import com.fenvetro.dxmobile.cosmos.ui.indication.IndicationHandler;
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.SpinnerSelectCallBack;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

import app.resources.ViewIds;

import java.util.List;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class TimeZoneAdapterViewHolder extends BaseAdapterViewHolder<PlatformSettingWrapper<String>> {
    private final Spinner spinner;
    private final SpinnerController<TimeZoneModel> spinnerController;
    private final TimeZonesDataHolder dataHolder;
    private final UIEventListener eventListener;

    private final IndicationHandler indicationHandler;

    /**
     * Called when the update's live object changes. The cast assumes its current value is an
     * UpdatePlatformSettingsResponse, whose error is passed to finish.
     */
    private LiveObjectListener updateZoneLiveObjectListener = new SimpleLiveObjectListener() {
        @Override
        public void dataChanged(LiveObject lo) {
            UpdatePlatformSettingsResponse response = (UpdatePlatformSettingsResponse) lo.getCurrent();
            indicationHandler.finish(response.getError());
        }
    };

    public TimeZoneAdapterViewHolder(View itemView, CosmosApplication app,
                                     UIEventListener eventListener, IndicationHandler indicationHandler) {
        super(itemView);
        spinner = (Spinner) itemView.findViewById(ViewIds.platform_feature_time_zone_spinner);
        // Built with the context cached by the base holder from the item view.
        spinnerController = new SpinnerController<>(context);
        spinnerController.setSpinner(spinner);
        // The time zone list and the current zone both come from this holder.
        dataHolder = DataHolderProvider.Factory.getTimeZonesDataHolder(app);
        this.eventListener = eventListener;
        this.indicationHandler = indicationHandler;
    }


    @Override
    public void updateContent(PlatformSettingWrapper<String> data) {
        String settingValue = data.getPlatformSettingValue();
        TimeZoneModel currentTimeZone = getCurrentTimeZone(settingValue);
        List<TimeZoneModel> timeZones = dataHolder.getTimeZonesList();

        // Each selection runs the callback, which compares against the holder's current zone
        // before sending anything.
        spinnerController.setDefaultSelection(true);
        spinnerController.applyData(timeZones, new SpinnerSelectCallBack<TimeZoneModel>() {

            @Override
            public String getTitle(TimeZoneModel data) {
                return TimeZoneHelper.prepareDisplayText(data, dataHolder.getApp());
            }

            @Override
            public void onItemSelected(TimeZoneModel data) {
                // The comparison ignores case, so "Europe/London" against "europe/london" sends no
                // request. The reference is the holder's current zone, not the setting value bound
                // here.
                String currentTimeZoneName = dataHolder.getCurrentTimeZone().getZoneId();
                String proposedTimeZoneName = data.getZoneId();
                if (!currentTimeZoneName.equalsIgnoreCase(proposedTimeZoneName)){
                    applyTimeZone(data);
                }
            }
        }, currentTimeZone);
    }

    private void applyTimeZone(TimeZoneModel timeZone) {
        // A null zone sends nothing and starts no indication.
        if (timeZone != null) {
            eventListener.onEvent(new UpdateUserSettingEvent(this)
                    .addSettingUpdate(PlatformSettings.TIME_ZONE, timeZone.getZoneId())
                    .addLiveObjectListener(updateZoneLiveObjectListener)
            );
            // The indication starts after the event is dispatched; updateZoneLiveObjectListener
            // finishes it when the response changes.
            indicationHandler.start();
        }
    }

    private TimeZoneModel getCurrentTimeZone(String timeZoneId) {
        // falls back to the user's profile time zone when no setting value is present
        String appliedTimeZoneId = TextUtils.isEmpty(timeZoneId)
                ? UserInfoLO.getInstance(dataHolder.getApp().getRegistry()).getUserInfo().getUserTimeZone().getZoneId()
                : timeZoneId;
        // The chosen id, from the setting or the profile, is resolved to a TimeZoneModel in the
        // holder's list.
        return dataHolder.getTimeZoneById(appliedTimeZoneId);
    }
}

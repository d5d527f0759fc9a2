/*
 * Shows a mini chart for one instrument on the order details screen and opens that instrument's
 * quote details when the chart is tapped. Updates carrying a mini chart response supply the first
 * chart in it, which becomes the current item. The chart's time zone comes from the user info live
 * object, set once at construction and again on each change notification. Until the first update
 * arrives, the chart shows empty quote and chart values and taps do nothing.
 */
package com.fenvetro.dxmarket.client.ui.order.details;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.ChartTO;
import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZoneTO;
import com.fenvetro.dxmarket.api.quote.MiniChartResponseTO;
import com.fenvetro.dxmarket.api.quote.MiniChartTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.quote.event.OpenQuotesDetailsEvent;
import com.fenvetro.dxmarket.client.ui.quote.minichart.MiniChartView;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.model.LiveObject;

public class DetailsChartViewHolder extends GenericViewHolder<MiniChartTO> {

    private final MiniChartView chartView;
    /**
     * Null until setDataFromObject runs; the click handler reads it to find the instrument to
     * open.
     */
    private MiniChartTO item;

    public DetailsChartViewHolder(Context context, View root, UIEventListener listener) {
        super(context, root, listener);

        chartView = (MiniChartView) root.findViewById(R.id.mini_chart);
        // Feeds empty values so the chart can draw before any real data has been received.
        chartView.dataChanged(QuoteTO.EMPTY, ChartTO.EMPTY);
        chartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // no chart data received yet
                if (item == null) {
                    return;
                }
                getPerformer().fireEvent(new OpenQuotesDetailsEvent(DetailsChartViewHolder.this,
                        item.getQuote().getInstrument()));
            }
        });

        UserInfoLO userInfoLO = UserInfoLO.getInstance(getApp().getRegistry());
        userInfoLO.addLiveObjectListener(new SimpleLiveObjectListener() {
            @Override
            public void dataChanged(LiveObject liveObject) {
                // Reads the zone from the live object's current value and casts it to the user
                // info response.
                final TimeZoneTO timeZoneTO = ((UserInfoResponse) liveObject.getCurrent()).getUserTimeZone();
                chartView.setTimeZone(timeZoneTO);
            }
        });
        // Applies the zone available now instead of waiting for the listener's next change
        // notification.
        chartView.setTimeZone(userInfoLO.getUserInfo().getUserTimeZone());
    }

    @Override
    protected MiniChartTO getObjectFromUpdate(Object update) {
        if (update instanceof MiniChartResponseTO) {
            // Only the first mini chart of the response is used. Any other update type yields
            // null.
            return (MiniChartTO) ((MiniChartResponseTO) update).getMiniCharts().get(0);
        }
        return null;
    }

    @Override
    public void setDataFromObject(MiniChartTO object) {
        // Kept so that a later tap can read the quote's instrument.
        item = object;
        chartView.dataChanged(item.getQuote(), item.getChart());
    }
}

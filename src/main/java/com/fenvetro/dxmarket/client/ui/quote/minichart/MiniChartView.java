/*
 * Custom view that draws a small price chart for one quote. dataChanged pushes the quote and chart
 * into a MiniChartProvider, which feeds the MiniChartDrawer through a LiveObjectChartSource, and
 * onDraw hands the canvas to that drawer through a ChartCanvasWrapper. setTimeZone only stores the
 * zone; it reaches the provider on the next dataChanged call, so it should be set before data
 * arrives.
 */
package com.fenvetro.dxmarket.client.ui.quote.minichart;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.fenvetro.dxmarket.api.ChartTO;
import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZoneTO;
import com.fenvetro.dxmarket.client.model.chart.impl.LiveObjectChartSource;
import com.fenvetro.dxmarket.client.model.chart.impl.MiniChartDrawer;
import com.fenvetro.dxmarket.client.model.chart.impl.MiniChartProvider;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartCanvasWrapper;
import com.fenvetro.dxmarket.library.R;

public class MiniChartView extends View {

    /**
     * Multiplied by screen density to give the value passed to ChartCanvasWrapper; at density 2.0
     * the wrapper receives 3.0.
     */
    private static final float RATIO = 1.5f;

    private MiniChartProvider provider;
    private MiniChartDrawer miniChartDrawer;
    private TimeZoneTO timeZone = TimeZoneTO.EMPTY;

    private final ChartCanvasWrapper canvasWrapper;

    public MiniChartView(Context context, AttributeSet attrs) {
        super(context, attrs);

        canvasWrapper = new ChartCanvasWrapper(context.getResources().getDisplayMetrics().density * RATIO);

        provider = new MiniChartProvider();
        miniChartDrawer = new MiniChartDrawer();
        miniChartDrawer.setMetrics(new MiniChartMetrics(context));
        miniChartDrawer.setSource(new LiveObjectChartSource(provider));
        miniChartDrawer.setLastLineColor(context.getResources().getColor(R.color.mini_chart_last_line));
        miniChartDrawer.setLoadingStr(context.getResources().getString(R.string.loading));
        // setLayerType exists only from Honeycomb on, so older devices keep their default layer
        // type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    public void dataChanged(QuoteTO quote, ChartTO chart) {
        provider.setQuote(quote);
        provider.setChart(chart);
        provider.getTimeZoneHolder().updateCustomTimeZone(timeZone);
        // A chart equal to ChartTO.EMPTY puts the drawer into its loading state, which uses the
        // loading string set in the constructor; chart must not be null or this call throws, after
        // the provider has already been updated.
        miniChartDrawer.setLoading(chart.equals(ChartTO.EMPTY));
        // Requests a redraw so onDraw paints the new data.
        invalidate();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        try {
            canvasWrapper.startDraw(canvas, getWidth(), getHeight());

            // Text size is set again on every draw to 12 dp in pixels, for example 24 px at
            // density 2.0.
            canvasWrapper.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()));
            miniChartDrawer.drawInContext(canvasWrapper);
        } finally {
            // Kept in finally so endDraw pairs with startDraw even when drawing throws.
            canvasWrapper.endDraw();
        }
    }

    public void setTimeZone(TimeZoneTO timeZone) {
        this.timeZone = timeZone;
    }

}

/*
 * Holds the map from instrument symbol to basket info and renders one basket's makeup into a
 * panel. setBasketInstruments replaces the whole map, and isVisibleForInstrument tests whether a
 * symbol has an entry. updateBasketInstrumentsView turns that entry into a row of colored lines
 * sized by weight, a grid of matching colored labels, and start date and start price texts. The
 * map starts as MapTO.EMPTY rather than null.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.api.order.BasketInfoItemTO;
import com.fenvetro.dxmarket.api.order.BasketInfoTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.util.DateTOUtils;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.basket.BasketItem;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.basket.BasketItemAdapter;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.struct.MapTO;

import app.resources.ArrayResources;
import app.resources.DimenRes;
import app.resources.ViewIds;
import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BasketInstrumentsDataHolder extends DataHolder {

    /**
     * Goes between the weight and the display name in each label, as in "25% Name".
     */
    private static final String PERCENT = "% ";

    private MapTO basketInstrumentsMap = MapTO.EMPTY;

    public BasketInstrumentsDataHolder(DXMarketApplication app) {
        super(app);
    }

    public MapTO getBasketInstrumentsMap() {
        return basketInstrumentsMap;
    }

    public boolean isVisibleForInstrument(String symbol) {
        // A symbol counts as a basket only while the current map holds a non-null value for it.
        return basketInstrumentsMap.get(symbol) != null;
    }

    public void setBasketInstruments(MapTO basketInstruments) {
        this.basketInstrumentsMap = basketInstruments;
    }

    /**
     * Requires a BasketInfoTO entry for symbol, or the cast or the list read fails. Earlier views
     * in basket_container are removed before the colored lines are added.
     */
    void updateBasketInstrumentsView(Context context, View panelView, String symbol) {
        BasketInfoTO basketInfo = (BasketInfoTO) basketInstrumentsMap.get(symbol);
        ListTO instruments = basketInfo.getBasketInfoItemsList();
        int[] colors = context.getResources().getIntArray(ArrayResources.basket_colors);
        int colorsLength = colors.length;
        List<BasketItem> items = new ArrayList<>();
        StringBuilder tempBuf = new StringBuilder(); // builder for basket item texts

        LinearLayout basketContainer = panelView.findViewById(ViewIds.basket_container);
        // Without this, each repeated call would add another set of lines beside the old ones.
        basketContainer.removeAllViews();
        for (int i = 0; i < instruments.size(); i++) {
            BasketInfoItemTO instrument = (BasketInfoItemTO) instruments.get(i);
            double weight = LongDecimal.toDouble(instrument.getWeight());
            // create colored line
            View line = new View(context);
            // Width 0 with a layout weight lets the lines share the container's width in
            // proportion to their weights.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, basketContainer.getContext().getResources().getDimensionPixelSize(DimenRes.sentiment_line_height));
            line.setLayoutParams(params);
            // Percent weights become fractions, so weights of 60 and 40 give 0.6 and 0.4 and split
            // the row 60/40.
            params.weight = (float) (weight / 100);
            int color;
            // Palette colors are used in order by index. Instruments beyond the palette length get
            // a random color, so their colors can differ between calls. The chosen color also goes
            // into the BasketItem so each label matches its line.
            if (i < colorsLength) {
                color = colors[i];
            } else {
                color = UIUtils.getRandomColor();
            }
            line.setBackgroundColor(color);
            basketContainer.addView(line);
            // show weight
            long l = (long) weight;
            // Whole weights print without a decimal part, so 25.0 gives "25". Other values go
            // through %s, so 12.5 gives "12.5".
            String weightStr = weight == l ? String.format(Locale.US, "%d", l) : String.format("%s", weight);
            tempBuf.append(weightStr).append(PERCENT);
            tempBuf.append(instrument.getDisplayName());
            items.add(new BasketItem(color, tempBuf.toString()));
            // Clears the builder so the next item's text starts empty.
            tempBuf.setLength(0);
        }
        String startDate = DateTOUtils.getFormattedDate(basketInfo.getStartDate(), context.getString(StringResourceIds.date_format_pattern_dd_MM_yyyy));
        String startDateStr = context.getString(StringResourceIds.basket_start_date, startDate);
        ((TextView) panelView.findViewById(ViewIds.basket_start_date)).setText(startDateStr);

        // The start price is formatted with the current account's currency formatting.
        String startPriceStr = context.getString(StringResourceIds.basket_start_price, getApp().getAccount().formatCurrency(basketInfo.getStartPrice()));
        ((TextView) panelView.findViewById(ViewIds.basket_start_price)).setText(startPriceStr);

        RecyclerView recyclerView = panelView.findViewById(ViewIds.basketRecyclerView);
        // Labels are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        BasketItemAdapter basketItemAdapter = new BasketItemAdapter(items);
        recyclerView.setAdapter(basketItemAdapter);
    }

    /**
     * Narrows the application type. The cast fails if the holder was built with an application
     * that is not a CosmosApplication.
     */
    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }
}

/*
 * Fills a sentiment widget with an instrument's buy and sell rates. The widget is shown only when
 * at least one rate is non-zero. Two line views are then sized by layout weights equal to the
 * rates, and each rate is labelled as a one-decimal percentage. The title and the help message
 * both include the brand name from the application's links provider.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.mobtr.api.LongDecimal;

import app.resources.DimenRes;
import app.resources.StringResourceIds;
import app.resources.ViewIds;

public class SentimentUtils {

    /**
     * One digit after the decimal point, e.g. 37 becomes "37.0".
     */
    public static final String FORMATTER_PATTERN = "%.1f";

    public static boolean isVisibleForInstrument(InstrumentTO instrument) {
        // Compares the raw encoded rates, before any conversion to double.
        return instrument.getBuyRate() != 0 || instrument.getSellRate() != 0;
    }

    private static String formatSentimentValue(float value) {
        // String.format uses the default locale, which may print a decimal comma; the replace
        // turns "37,0" into "37.0" before "%" is appended, giving "37.0%".
        return String.format(FORMATTER_PATTERN, value).replace(",", ".") + "%";
    }

    public static double getBuyRate(InstrumentTO instrumentTO) {
        // The stored rate is in LongDecimal form and is converted here to a plain double.
        return LongDecimal.toDouble(instrumentTO.getBuyRate());
    }

    public static double getSellRate(InstrumentTO instrumentTO) {
        return LongDecimal.toDouble(instrumentTO.getSellRate());
    }

    public static void initSentimentLayout(
            View sentimentLayout, InstrumentTO instrumentTO, final DXMarketApplication dxApp) {
        // A null layout leaves everything untouched.
        if (sentimentLayout != null) {
            final Context ctx = sentimentLayout.getContext();
            final View sentimentQuestionMarker = sentimentLayout.findViewById(ViewIds.sentiment_question_mark);
            final View sentimentSellLineView = sentimentLayout.findViewById(ViewIds.sentiment_sell_line);
            final View sentimentBuyLineView = sentimentLayout.findViewById(ViewIds.sentiment_buy_line);
            final TextView sentimentSellRateView = (TextView) sentimentLayout.findViewById(ViewIds.sell_rate);
            final TextView sentimentBuyRateView = (TextView) sentimentLayout.findViewById(ViewIds.buy_rate);
            final TextView sentimentTitleView = (TextView) sentimentLayout.findViewById(ViewIds.sentiment_title_view);

            if (SentimentUtils.isVisibleForInstrument(instrumentTO)) {

                String title = ctx.getString(StringResourceIds.sentiment_title, dxApp.getLinksProvider().getBrandName());
                sentimentTitleView.setText(title);
                sentimentLayout.setVisibility(View.VISIBLE);

                // Tapping the question mark shows the sentiment description through the vendor's
                // default message displayer.
                sentimentQuestionMarker.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dxApp.getVendorFactory()
                                .newDefaultMessageDisplayer(ctx)
                                .showMessage(ctx.getString(
                                        StringResourceIds.sentiment_description,
                                        dxApp.getLinksProvider().getBrandName()));
                    }
                });

                // Both lines share this height; the zero width with a weight makes them split the
                // row's free width by the ratio of the rates.
                int lineHeight = ctx.getResources().getDimensionPixelSize(DimenRes.sentiment_line_height);

                float sellRateValue = (float) SentimentUtils.getSellRate(instrumentTO);
                float buyRateValue = (float) SentimentUtils.getBuyRate(instrumentTO);
                LinearLayout.LayoutParams sellParams =
                        new LinearLayout.LayoutParams(0, lineHeight, sellRateValue);
                LinearLayout.LayoutParams buyParams =
                        new LinearLayout.LayoutParams(0, lineHeight, buyRateValue);
                sentimentSellLineView.setLayoutParams(sellParams);
                sentimentBuyLineView.setLayoutParams(buyParams);

                sentimentSellRateView.setText(SentimentUtils.formatSentimentValue(sellRateValue));
                sentimentBuyRateView.setText(SentimentUtils.formatSentimentValue(buyRateValue));
            } else {
                // GONE also removes the widget's space from the layout, not just its drawing.
                sentimentLayout.setVisibility(View.GONE);
            }
        }
    }
}

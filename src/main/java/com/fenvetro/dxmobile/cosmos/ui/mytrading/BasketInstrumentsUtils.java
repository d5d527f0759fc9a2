/*
 * Shows or hides an instrument's basket section. If the basket data holder has an entry for the
 * instrument's symbol, the layout is made visible and filled by updateBasketInstrumentsView. It
 * also gets a description naming the instrument, and its question-mark button is wired to pop up
 * an explanatory message. Otherwise the layout is hidden as GONE.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;

import app.resources.ViewIds;
import app.resources.StringResourceIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class BasketInstrumentsUtils {

    public static void initBasketInstrumentsLayout(View expandedLayout, InstrumentTO instrumentTO, final CosmosApplication app) {

        BasketInstrumentsDataHolder basketInstrumentsDataHolder = DataHolderProvider.Factory.getBasketInstrumentsDataHolder(app);
        // Returns without changing visibility when either the layout or the holder is absent.
        if (expandedLayout == null || basketInstrumentsDataHolder == null) {
            return;
        }

        if (basketInstrumentsDataHolder.isVisibleForInstrument(instrumentTO.getSymbol())) {
            expandedLayout.setVisibility(View.VISIBLE);

            final Context context = expandedLayout.getContext();
            basketInstrumentsDataHolder.updateBasketInstrumentsView(context, expandedLayout, instrumentTO.getSymbol());

            TextView basketDesc = expandedLayout.findViewById(ViewIds.basket_instruments_desc);

            View questionMarkBtn = expandedLayout.findViewById(ViewIds.basket_instruments_question_mark);


            basketDesc.setText(context.getString(StringResourceIds.basket_instruments_desc, instrumentTO.getDisplayName()));

            // A new message displayer is created on each click from the context captured above.
            questionMarkBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    app.getVendorFactory().
                            newDefaultMessageDisplayer(context).
                            showMessage(context.getString(StringResourceIds.basket_instruments_popup_message));
                }
            });

        } else {
            expandedLayout.setVisibility(View.GONE);
        }
    }

}

/*
 * Shows the instrument symbol and description of the quote carried in an order editor's validation
 * details. getObjectFromUpdate pulls that quote out of an OrderEditorResponse, and
 * setDataFromObject writes two of its instrument's fields into text views looked up once in the
 * constructor; updates of any other type yield null.
 */
package com.fenvetro.dxmarket.client.ui.quote;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorResponse;
import com.fenvetro.dxmarket.api.editor.OrderValidationDetailsTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.order.editor.ValidationDetailsExtractor;
import com.fenvetro.dxmarket.library.R;

public class OrderEntryQuoteSymbolViewHolder extends GenericViewHolder<QuoteTO> {
	private TextView quoteSymbolText;
    private TextView quoteDescriptionText;

	public OrderEntryQuoteSymbolViewHolder(Context context, View rootView, UIEventListener clickListener) {
		super(context, rootView, clickListener);
		quoteSymbolText = (TextView) rootView.findViewById(R.id.quoteSymbolText);
        quoteDescriptionText = (TextView) rootView.findViewById(R.id.symbol_description_text);
	}

	@Override
	protected QuoteTO getObjectFromUpdate(Object update) {
		QuoteTO result = null;

		if (update instanceof OrderEditorResponse) {
            // The extractor is a visitor: getDetails is only meaningful after visitWith has run it
            // over the response.
            ValidationDetailsExtractor extractor =
                    new ValidationDetailsExtractor();
            ((OrderEditorResponse)update).visitWith(extractor);
            OrderValidationDetailsTO validationDetailsTO = extractor.getDetails();
            // A response without validation details leaves result null, as does any update that is
            // not an OrderEditorResponse.
            if (validationDetailsTO != null)
                result = validationDetailsTO.getQuote();
		}
		
		return result;
	}

    @Override
    public void setDataFromObject(QuoteTO dataObject) {
        // Each view is checked on its own because findViewById returns null when the layout lacks
        // that id, so a layout may carry either text.
        if (quoteSymbolText != null)
            quoteSymbolText.setText(dataObject.getInstrument().getSymbol());
        if (quoteDescriptionText != null)
            quoteDescriptionText.setText(dataObject.getInstrument().getDescription());
    }

}

/*
 * Renders the bid and ask of the quote carried in an order editor's validation details, styled by
 * each price's direction. The quote is extracted by letting a ValidationDetailsExtractor visit the
 * OrderEditorResponse. setDataFromObject hands the quote to a PriceTextHelper built with this
 * file's OrderEntryStyleProvider values, which choose an order-entry text appearance for each of
 * the three price regions.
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

public class OrderEntryQuoteViewHolder extends GenericViewHolder<QuoteTO> {
	private TextView quoteBidPrice;
	private TextView quoteAskPrice;
	private final PriceTextHelper colorHelper;

	public OrderEntryQuoteViewHolder(Context context, View rootView, UIEventListener clickListener) {
		super(context, rootView, clickListener);
		quoteBidPrice = (TextView) rootView.findViewById(R.id.quoteBidPrice);
		quoteAskPrice = (TextView) rootView.findViewById(R.id.quoteAskPrice);
		// The providers go in pre-pips, pips, frac-pips order, the order the helper's constructor
		// stores them in.
		colorHelper = new PriceTextHelper(context, OrderEntryStyleProvider.PRE, OrderEntryStyleProvider.PIPS, OrderEntryStyleProvider.FRAC);
	}

	@Override
	protected QuoteTO getObjectFromUpdate(Object update) {
		QuoteTO result = null;

		if (update instanceof OrderEditorResponse) {
            ValidationDetailsExtractor extractor =
                    new ValidationDetailsExtractor();
            ((OrderEditorResponse)update).visitWith(extractor);
            OrderValidationDetailsTO validationDetailsTO = extractor.getDetails();
            if (validationDetailsTO != null)
                result = validationDetailsTO.getQuote();
		}
		
		return result;
	}

    @Override
	public void setDataFromObject(QuoteTO dataObject) {
		final QuoteTO quoteTO = dataObject;
		// A null quote returns early and leaves the prices already shown untouched.
		if (quoteTO == null)
			return;

        // Each call reads the value and direction for its selector from the same quote, so bid and
        // ask can be styled differently.
        colorHelper.updateQuote(quoteBidPrice, PriceTextHelper.QuoteValue.BID, quoteTO);
        colorHelper.updateQuote(quoteAskPrice, PriceTextHelper.QuoteValue.ASK, quoteTO);
	}

    // direction: 1 - up, 2 - down, anything else - unchanged
    public enum OrderEntryStyleProvider implements PriceTextHelper.StyleProvider {
        /**
         * Appearance for the digits before the pips region.
         */
        PRE {
            @Override
            public int resolveAppearance(int direction) {
                // Example: direction 2 gives OrderEntry_PrePips_Down, 1 gives
                // OrderEntry_PrePips_Up, and 0 or any other value gives the plain
                // OrderEntry_PrePips.
                return direction == 2 ? R.style.OrderEntry_PrePips_Down :
                        (direction == 1 ? R.style.OrderEntry_PrePips_Up : R.style.OrderEntry_PrePips);
            }
        },
        PIPS {
            @Override
            public int resolveAppearance(int direction) {
                return direction == 2 ? R.style.OrderEntry_Pips_Down :
                        (direction == 1 ? R.style.OrderEntry_Pips_Up : R.style.OrderEntry_Pips);
            }
        },
        FRAC {
            @Override
            public int resolveAppearance(int direction) {
                return direction == 2 ? R.style.OrderEntry_FracPips_Down :
                        (direction == 1 ? R.style.OrderEntry_FracPips_Up : R.style.OrderEntry_FracPips);
            }
        }
    }
}

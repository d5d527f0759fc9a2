/*
 * Shows one position as a row in a list grouped by account. setDataFromSecton stores the group's
 * account, and setDataFromObject draws nothing until that account is set. A full bind sets the
 * symbol, the floating P/L in the account's currency (coloured green or red), the direction and
 * quantity through PositionUtils, and, where the layout has them, short take-profit and stop-loss
 * labels.
 */
package com.fenvetro.dxmarket.client.ui.position;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.SectionableViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.quote.PriceTextHelper;
import com.fenvetro.dxmarket.client.util.PositionUtils;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.api.LongDecimal;

public class PositionViewHolder extends GenericViewHolder<PositionTO> implements SectionableViewHolder<AccountTO> {

    /**
     * Set only by setDataFromSecton and null until then. While it is null, setDataFromObject
     * leaves every view unchanged, so the section must be bound before the item.
     */
    private AccountTO account;

    private TextView instrumentSymbolView;
    private TextView fpl;
    private TextView directionView;
    private TextView quantityView;
    /**
     * takeProfit and stopLoss may be null when the inflated layout lacks those ids, which is why
     * setDataFromObject checks each before use.
     */
    private TextView takeProfit;
    private TextView stopLoss;
    private PriceTextHelper priceHelper;

    public PositionViewHolder(Context context, View view, UIEventListener uiEventListener) {
        super(context, view, uiEventListener);
        instrumentSymbolView = (TextView) view.findViewById(R.id.instrument_symbol);
        fpl = (TextView) view.findViewById(R.id.position_fpl);
        directionView = (TextView) view.findViewById(R.id.position_direction);
        quantityView = (TextView) view.findViewById(R.id.position_quantity);
        takeProfit = (TextView) view.findViewById(R.id.take_profit_text);
        stopLoss = (TextView) view.findViewById(R.id.stop_loss_text);
        // Used only to format the attached take-profit and stop-loss orders in the two optional
        // labels.
        priceHelper = getApp().getVendorFactory().newMiniChartPageTextHelper(context);
    }

    /**
     * Subclasses can override this to change the P/L text. Callers pass a non-null account,
     * because setDataFromObject checks it first.
     */
    protected String getFplText(PositionTO position, AccountTO account) {
        return account.formatCurrency(position.getFpl());
    }

    @Override
    public void setDataFromObject(PositionTO currentObject) {
        if (currentObject != null && account != null) {
            instrumentSymbolView.setText(currentObject.getInstrument().getSymbol());

            fpl.setText(getFplText(currentObject, account));
            // The colour depends only on LongDecimal.compare against 1L: a result of 0 or more
            // gives fpl_green, and anything below gives fpl_red.
            if (LongDecimal.compare(currentObject.getFpl(), 1L) >= 0) {
                fpl.setTextColor(getContext().getResources().getColor(R.color.fpl_green));
            } else {
                fpl.setTextColor(getContext().getResources().getColor(R.color.fpl_red));
            }

            // The quantity is converted from LongDecimal to a double here and passed next to the
            // position, so PositionUtils gets both the raw object and the numeric amount.
            double quantity = LongDecimal.toDouble(currentObject.getQuantity());
            PositionUtils.updatePositionAmountViews(getContext(), directionView, quantityView, 
                    currentObject, quantity);

            // Each label's prefix comes from a string resource, and PositionUtils.formatOrder
            // writes the attached order into the label.
            if (takeProfit != null) {
                final String takeProfitText = getContext().getString(R.string.take_profit_short);
                PositionUtils.formatOrder(currentObject.getTakeProfit(), priceHelper, takeProfit, takeProfitText);
            }
            if (stopLoss != null) {
                final String stopLossText = getContext().getString(R.string.stop_loss_short);
                PositionUtils.formatOrder(currentObject.getStopLoss(), priceHelper, stopLoss, stopLossText);
            }
        }
    }

    @Override
    public void setDataFromSecton(AccountTO section) {
        this.account = section;
    }
}

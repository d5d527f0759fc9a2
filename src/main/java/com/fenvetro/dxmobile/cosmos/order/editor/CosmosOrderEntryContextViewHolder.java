/*
 * Shows the fill price, price change and P/L of the position being modified in the order editor.
 * getObjectFromUpdate turns an incoming update into an account/position pair only when the editor
 * model's order type is 7 and the update is a PositionsResponseTO with non-empty matches.
 * setDataFromObject then fills the panels. Two settings decide what it shows: a feature flag
 * controls the price-change panel, and the gross/net P&L property chooses the help icon, the title
 * and the P/L value.
 */
package com.fenvetro.dxmobile.cosmos.order.editor;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.api.position.PositionsResponseTO;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModelHelper;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.DialogBuilder;
import com.fenvetro.dxmarket.client.ui.quote.OrderEntryQuoteViewHolder;
import com.fenvetro.dxmarket.client.ui.quote.PriceTextHelper;
import com.fenvetro.dxmarket.client.util.PositionUtils;
import com.fenvetro.dxmarket.client.util.SectionedResponseHelper;
import com.fenvetro.dxmarket.client.util.ValueFormatUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.mobtr.api.LongDecimal;

import app.resources.ColorResources;
import app.resources.StringResourceIds;
import app.resources.ViewIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class CosmosOrderEntryContextViewHolder extends GenericViewHolder<SectionedResponseHelper.SectionedItem<AccountTO, PositionTO>> {

    private View fillPricePanel;
    private View fplPanel;
    private TextView fillValue;
    private ImageView plQuestion;
    private TextView plTitle;
    private TextView plValue;
    private final View priceChangePercentagePanel;
    private final TextView priceChangePercentageValue;
    private final PriceTextHelper helper;

    public CosmosOrderEntryContextViewHolder(Context context, View rootView, UIEventListener listener) {
        super(context, rootView, listener);

        fillPricePanel = rootView.findViewById(ViewIds.position_modify_fill_price_panel);
        fplPanel = rootView.findViewById(ViewIds.position_modify_pl_panel);
        fillValue = (TextView) rootView.findViewById(ViewIds.fillPrice);
        plQuestion = (ImageView) rootView.findViewById(ViewIds.pl_question);
        plTitle = (TextView) rootView.findViewById(ViewIds.pl_title);
        plValue = (TextView) rootView.findViewById(ViewIds.pl_value);
        priceChangePercentagePanel = rootView.findViewById(ViewIds.position_modify_price_change_percentage_panel);
        priceChangePercentageValue = (TextView) rootView.findViewById(ViewIds.price_change_percentage_value);

        // Formats prices in three styled parts, using the order-entry quote styles.
        helper = new PriceTextHelper(context, OrderEntryQuoteViewHolder.OrderEntryStyleProvider.PRE,
                OrderEntryQuoteViewHolder.OrderEntryStyleProvider.PIPS,
                OrderEntryQuoteViewHolder.OrderEntryStyleProvider.FRAC);
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    protected SectionedResponseHelper.SectionedItem<AccountTO, PositionTO> getObjectFromUpdate(Object update) {
        OrderEditorModel model = DataHolderProvider.factory.getOrderEditorDataHolder(getApp()).getModel();
        // Type 7 is the same type for which CosmosOrderPreferencesViewHolder inflates
        // modify_position_panel. For a missing model or any other type, every update yields null.
        if (model != null && model.getOrderData().getOrderType() == 7) {
            if (update instanceof PositionsResponseTO) {
                PositionsResponseTO positions = (PositionsResponseTO) update;
                AccountTO acc = OrderEditorModelHelper.getContextAccount(positions, model);
                PositionTO pos = OrderEditorModelHelper.getContextPosition(positions, model);
                // Both lookups must return real entries. If either returns its EMPTY sentinel, no
                // item is produced.
                if (!acc.equals(AccountTO.EMPTY) && !pos.equals(PositionTO.EMPTY)) {
                    return new SectionedResponseHelper.SectionedItem<AccountTO, PositionTO>(acc, pos);
                }
            }
        }
        return null;
    }

    @Override
    public void setDataFromObject(SectionedResponseHelper.SectionedItem<AccountTO, PositionTO> positionSectionedItem) {
            // The item holds the position. The section holds its account, which is used later only
            // for the currency format.
            PositionTO orderPosition = positionSectionedItem.getItem();
            fillPricePanel.setVisibility(View.VISIBLE);
            fplPanel.setVisibility(View.VISIBLE);
            // Empty strings are passed as the prefix and suffix, so only the formatted fill price
            // appears.
            helper.updatePrice(fillValue, orderPosition.getInstrument(), "", orderPosition.getPrice(), "");
            if (DataHolderProvider.factory.getPropertiesDataHolder(getApp()).
                    isFeatureEnabled("open.position.change.price.enabled")) {
                priceChangePercentagePanel.setVisibility(View.VISIBLE);
                PositionUtils.updateView(priceChangePercentageValue, orderPosition);
            } else {
                priceChangePercentagePanel.setVisibility(View.GONE);
            }
            if (getApp().getProperties().isGrossNetPnLEnabled(getApp())) {
                plQuestion.setVisibility(View.VISIBLE);
                // Each call installs a new listener, which replaces the previous one. The dialog
                // shows the localized gross P/L help text.
                plQuestion.setOnClickListener(v -> {
                    DialogBuilder builder = new DialogBuilder(getContext());
                    builder.setMessage(getApp().getLocalizationService().getTextForKey("help_position_gross_p_l"));
                    builder.setDefaultPositiveButton().build().show();
                });
            } else {
                plQuestion.setVisibility(View.GONE);
            }
            // The string resource title goes with the gross P/L value below. The localized net
            // title goes with getFpl.
            String title = getApp().getProperties().isGrossNetPnLEnabled(getApp()) ?
                    getContext().getString(StringResourceIds.position_fpl_label) :
                    getApp().getLocalizationService().getTextForKey("net_pnl_tooltip_title");
            plTitle.setText(title);
            // The gross/net property is read again here. It picks getGrossPL when enabled and
            // getFpl otherwise.
            long plCurrency = getApp().getProperties().isGrossNetPnLEnabled(
                    getApp()) ? orderPosition.getGrossPL() : orderPosition.getFpl();

            // The account's currency pattern and the app's separator format the raw long value.
            plValue.setText(ValueFormatUtils.formatCurrency(plCurrency,
                    positionSectionedItem.getSection().getCurrencyFormatPattern(), ValueFormatUtils.separator(getApp())));
            // Values that LongDecimal.compare ranks at or above 1l show green, and all others show
            // red.
            if (LongDecimal.compare(plCurrency, 1l) >= 0) {
                plValue.setTextColor(getContext().getResources().getColor(ColorResources.fpl_green));
            } else {
                plValue.setTextColor(getContext().getResources().getColor(ColorResources.fpl_red));
            }
        }

}

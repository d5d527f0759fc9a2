/*
 * Renders the body of the deposit amounts page: a two-column grid of amount cells from
 * DepositAmountsRVAdapter, and a description built from the leverage response and the default
 * amount in the data holder. It is the click listener for every cell and reads the amount from the
 * cell's tag. It then requests a deposit URL for that amount, or, for the free-entry cell, opens a
 * custom amount screen when the feature flag allows it and otherwise requests the default amount.
 * Each request logs an add-funds analytics event. When the URL data changes, this page is closed
 * and a DepositRequestedEvent is raised.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit.amounts;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.api.account.settings.LeverageItemTO;
import com.fenvetro.dxmarket.api.account.settings.LeverageResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmarket.client.util.ValueFormatUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.CosmosDepositUrlAction;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.OpenCustomAmountFragmentEvent;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils;
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlResponseTO;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.model.LiveObject;

import app.resources.StringResourceIds;
import app.resources.ViewIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class DepositAmountsViewHolder extends GenericViewHolder<LeverageResponseTO> implements View.OnClickListener {
    private DepositAmountsRVAdapter adapter;

    private final RecyclerView depositAmountsGridView;
    private final TextView depositAmountsDesc;
    private final IndicationManager indicationManager;

    public DepositAmountsViewHolder(Context context, View itemContent, UIEventListener uiEventListener, IndicationManager.IndicationDataProvider indicationDataProvider) {
        super(context, itemContent, uiEventListener);
        // This holder owns its own indication manager, separate from the controller's, though both
        // use the controller as data provider; a cell click shows it.
        indicationManager = new DefaultIndicationManagerImpl(context, indicationDataProvider);
        depositAmountsGridView = (RecyclerView) itemContent.findViewById(ViewIds.deposit_amounts_grid_view);
        depositAmountsDesc = (TextView) itemContent.findViewById(ViewIds.deposit_amounts_desc);
        UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();
        // With two columns, four presets plus the extra cell fill three rows.
        depositAmountsGridView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new DepositAmountsRVAdapter(getApp(), context, this);
        depositAmountsGridView.setAdapter(adapter);

    }

    private DepositAmountsDataHolder getDataHolder() {
        return DataHolderProvider.factory.getDepositAmountsDataHolder(getApp());
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    protected LeverageResponseTO getObjectFromUpdate(Object o) {
        // An update of any other type maps to null.
        return o instanceof LeverageResponseTO ? (LeverageResponseTO) o : null;
    }

    @Override
    public void setDataFromObject(LeverageResponseTO leverageResponseTO) {

        // The default comes from the per-account limits when they are set, and from the global
        // value otherwise.
        int defaultAmount = getDataHolder().getDefaultAmount();
        String defaultAmountString = ValueFormatUtils.formatCurrency(
                LongDecimal.compose(defaultAmount),
                ManageAccountUtils.getCurrencyFormatPattern(getApp(), getDataHolder().getTradingAccountId()),
                ValueFormatUtils.separator(getApp()));

        long leverageRatioValue = 0;
        String leverageRatioQuotesValue = "";
        // Only the first active leverage item is used. If none is active, the ratio stays 0 and
        // the quote text stays empty, so the leveraged figure is based on zero.
        for (int i = 0; i < leverageResponseTO.getLeverageList().size(); i++) {
            LeverageItemTO leverageItemTO = (LeverageItemTO) leverageResponseTO.getLeverageList().get(i);
            if (leverageItemTO.isActive()) {
                leverageRatioValue = leverageItemTO.getRatio();
                leverageRatioQuotesValue = leverageItemTO.getValue();
                break;
            }
        }

        String leverageRatioValueString = ValueFormatUtils.formatCurrency(
                LongDecimal.compose(leverageRatioValue * defaultAmount),
                ManageAccountUtils.getCurrencyFormatPattern(getApp(), getDataHolder().getTradingAccountId()),
                ValueFormatUtils.separator(getApp()));

        // The format arguments, in order, are the formatted default, the leveraged figure and the
        // leverage quote text.
        String depositAmountsDescText = getContext().getString(StringResourceIds.deposit_amounts_desc,
                defaultAmountString,
                leverageRatioValueString,
                leverageRatioQuotesValue);

        depositAmountsDesc.setText(depositAmountsDescText);
    }

    @Override
    public void onClick(View view) {
        indicationManager.showDefaultIndication();
        // The tag is the raw amount string set by the cell, and an empty string marks the other
        // cell.
        final String amount = view.getTag().toString();
        // The amount is stored even when empty, and the data holder turns an empty value into the
        // other_header text.
        getDataHolder().setLastSelectedPosition(amount);
        String defaultAmountText = String.valueOf(getDataHolder().getDefaultAmount());

        // There are three outcomes. A preset amount requests its URL. An empty amount with the
        // custom-amount feature on closes this page and opens the custom entry screen. An empty
        // amount with the feature off falls back to the default amount, e.g. "250" when the
        // default is 250.
        if (!com.fenvetro.dxmarket.client.util.TextUtils.isEmpty(amount)) {
            requestURL(amount);
        } else if (com.fenvetro.dxmarket.client.util.TextUtils.isEmpty(amount) &&
                getApp().getProperties().isFeatureEnabled("deposit.other.specify.amount.dialog.enabled")) {
            // An empty amount makes the analytics value the event_params_other_amount text.
            logFirebaseAddFundsEvent("");
            onEvent(new CloseFragmentEvent(this, true));
            onEvent(new OpenCustomAmountFragmentEvent(this));
        } else {
            requestURL(defaultAmountText);
        }
    }

    private void logFirebaseAddFundsEvent(String amount) {
        // The currency parameter is taken from the application account's currency code.
        String amountString = TextUtils.isEmpty(amount) ? getContext().getString(StringResourceIds.event_params_other_amount) : amount;
        getApp().getVendorFactory().getAnalyticsManager()
                .getFirebaseAnalyticsBuilder()
                .withName(StringResourceIds.event_add_funds)
                .withParam("value", amountString)
                .withParam("currency", getApp().getAccount().getCurrencyCode())
                .logEvent();
    }

    private void requestURL(String amount) {
        // The event is logged before the request executes, so it is recorded whatever the response
        // turns out to be.
        logFirebaseAddFundsEvent(amount);
        // The request is scoped to the trading account id in the data holder, which is empty when
        // none was chosen.
        new CosmosDepositUrlAction(getContext(), null, amount, false, getDataHolder().getTradingAccountId(), new SimpleLiveObjectListener() {
            @Override
            public void dataChanged(LiveObject liveObject) {
                DepositUrlResponseTO to = (DepositUrlResponseTO) liveObject.getCurrent();
                // Closing the page comes first, then the URL event; the second event's source is
                // the anonymous listener, not this holder.
                DepositAmountsViewHolder.this.onEvent(new CloseFragmentEvent(DepositAmountsViewHolder.this, true));
                DepositAmountsViewHolder.this.onEvent(new DepositRequestedEvent(this, to.getDepositUrl()));
            }
        }).execute();
    }

}

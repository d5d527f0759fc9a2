/*
 * Drives the alert editor: it turns update responses into an alert-type selector and a
 * type-specific set of input fields, and sends the edited alert on submit. An alert-types response
 * builds the selector. Each selection stores the type in the shared AlertDataHolder and replaces
 * the ViewResolver that fills the dynamic container. Instrument responses pick out the quote for
 * the holder's symbol and pass it to both the data holder and the current resolver. Data-change
 * events re-check whether submit is allowed, and submit emits a create or update event built from
 * the holder's local alert.
 */
package com.fenvetro.dxmobile.cosmos.alerts.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.pricealerts.ActionTypeEnum;
import com.fenvetro.dxmarket.api.pricealerts.AlertTypeEnum;
import com.fenvetro.dxmarket.api.pricealerts.AlertTypesResponse;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmobile.cosmos.alerts.dataholders.AlertDataHolder;
import com.fenvetro.dxmobile.cosmos.alerts.events.QuestionMarkDialogEvent;
import com.fenvetro.dxmobile.cosmos.alerts.events.SubmitAlertEvent;
import com.fenvetro.dxmobile.cosmos.alerts.viewholders.dynamicview.DailyChangeViewResolver;
import com.fenvetro.dxmobile.cosmos.alerts.viewholders.dynamicview.EmptyViewResolver;
import com.fenvetro.dxmobile.cosmos.alerts.viewholders.dynamicview.PriceChangeViewResolver;
import com.fenvetro.dxmobile.cosmos.alerts.viewholders.dynamicview.ReminderViewResolver;
import com.fenvetro.dxmobile.cosmos.alerts.viewholders.dynamicview.TrendBuyViewResolver;
import com.fenvetro.dxmobile.cosmos.alerts.viewholders.dynamicview.TrendSellViewResolver;
import com.fenvetro.dxmobile.cosmos.alerts.viewholders.dynamicview.ViewResolver;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO;
import com.fenvetro.dxmobile.cosmos.api.response.TradingInstrumentsResponse;
import com.fenvetro.dxmobile.cosmos.ui.custom.spinner.ContentResolver;
import com.fenvetro.dxmobile.cosmos.ui.custom.spinner.ItemSelector;
import com.fenvetro.dxmobile.cosmos.ui.custom.spinner.OnItemSelectListener;
import com.fenvetro.mobtr.api.UpdateResponse;

import app.resources.StringResourceIds;
import app.resources.ViewIds;

public class AlertValueViewHolder extends GenericViewHolder<UpdateResponse>
        implements OnItemSelectListener<AlertTypeEnum> {
    /**
     * Parent view that each new ViewResolver fills with the fields of the selected alert type.
     */
    private final LinearLayout container;
    private final Button submitButton;
    private final View layout;
    /**
     * Stays null until a non-empty alert-types response arrives; onItemSelected dereferences it,
     * so selection callbacks depend on that response having been handled.
     */
    private ItemSelector<AlertTypeEnum> itemSelector;
    /**
     * Null until the first type selection, which is why handleQuote checks it before forwarding
     * quotes.
     */
    private ViewResolver viewResolver;

    public AlertValueViewHolder(Context context, View view, UIEventListener uiEventListener) {
        super(context, view, uiEventListener);
        container = (LinearLayout) view.findViewById(ViewIds.dynamic_fields_container);
        submitButton = (Button) view.findViewById(ViewIds.submit_button);
        layout = view;
        initButton();
        // Registers with the data holder; onEvent then reacts to its "alertData" change events by
        // re-evaluating the submit button.
        getDataHolder().addListener(this);
    }

    private void handleAlertTypesResponse(AlertTypesResponse response) {
        // An empty type list builds no selector, so no type can be chosen and no resolver is
        // created.
        if (!response.getAlertTypesList().isEmpty()) {
            itemSelector = new ItemSelector<>(this, layout);
            itemSelector.setDescription(StringResourceIds.alert_type);
            itemSelector.setDefaultSelection(true);
            // Four types map to their own titles; any other value, including PRICE_REACH, falls
            // through to the price alert title.
            itemSelector.setResolver(new ContentResolver<AlertTypeEnum>() {
                @Override
                public int resolveTitle(AlertTypeEnum item) {
                    if (AlertTypeEnum.REMINDER.equals(item)) {
                        return StringResourceIds.reminder_alert_item_description;
                    } else if (AlertTypeEnum.DAILY_CHANGE.equals(item)) {
                        return StringResourceIds.daily_change_alert_item_description;
                    }  else if (AlertTypeEnum.HIGH_SENTIMENT_SHORT.equals(item)) {
                        return StringResourceIds.trend_sell_alert_item_description;
                    }  else if (AlertTypeEnum.HIGH_SENTIMENT_LONG.equals(item)) {
                        return StringResourceIds.trend_buy_alert_item_description;
                    } else {
                        return StringResourceIds.price_alert_item_description;
                    }
                }
            });

            AlertTypeEnum selectedAlertType = getDataHolder().getLocal().getType();
            // UNDEFINED means no type is chosen yet, so it becomes null and no preselection is
            // passed; an existing alert's type is preselected instead.
            selectedAlertType = selectedAlertType == AlertTypeEnum.UNDEFINED ? null : selectedAlertType;
            itemSelector.applyData(response.getAlertTypesList(), selectedAlertType);
        }
    }

    private void handleQuote(QuoteTO quoteTO) {
        // The quote is kept in the data holder even with no resolver yet, so onItemSelected can
        // hand it to the resolver it builds later.
        getDataHolder().setQuote(quoteTO);
        if (viewResolver != null) {
            viewResolver.handleQuote(quoteTO);
        }
    }

    private void handleTradingInstrumentResponse(TradingInstrumentsResponse response) {
        for (TradingInstrumentItemTO item : (Iterable<TradingInstrumentItemTO>) response.getInstruments()) {
            // Only the first instrument whose quote symbol equals the holder's symbol is used; if
            // none matches, nothing is updated.
            if (getDataHolder().getSymbol().equals(item.getQuote().getInstrument().getSymbol())) {
                handleQuote(item.getQuote());
                break;
            }
        }
    }

    private void initButton() {
        submitButton.setText(StringResourceIds.set_alert_button);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no notification method chosen, an error dialog is shown and no submit event
                // is sent.
                if(getDataHolder().emptyNotificationMethods()) {
                    getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).getDialogBuilder()
                            .setMessage(StringResourceIds.set_alert_error_no_notification_methods)
                            .setDefaultPositiveButton().build()
                            .show();
                    return;
                }
                // An empty remote alert means the alert does not yet exist on the server side, so
                // CREATE is sent; otherwise UPDATE. The payload always comes from the local,
                // edited copy.
                ActionTypeEnum actionType = getDataHolder().getRemote().isEmpty() ? ActionTypeEnum.CREATE : ActionTypeEnum.UPDATE;
                onEvent(new SubmitAlertEvent(this).addActionType(actionType)
                        .addSymbol(getDataHolder().getSymbol())
                        .addAlertTO(getDataHolder().getLocal().toAlertTO()));
            }
        });
    }

    private boolean isFirstSelection(AlertTypeEnum selectedItem) {
        // True while the local type is still UNDEFINED, that is, before updateAlertType has
        // applied any selection.
        return getDataHolder().getLocal().getType().equals(AlertTypeEnum.UNDEFINED);
    }

    private boolean isSelectionChanged(AlertTypeEnum selectedItem) {
        // Compares against the local type as it was before updateAlertType runs, so it must be
        // called first.
        return !getDataHolder().getLocal().getType().equals(selectedItem);
    }

    private ViewResolver newViewResolver(AlertTypeEnum alertType) {
        // REMINDER's resolver is the only one built without this holder as a listener; any type
        // not matched below, such as UNDEFINED, gets an EmptyViewResolver.
        if (AlertTypeEnum.REMINDER.equals(alertType)) {
            return new ReminderViewResolver(container, getDataHolder());
        }
        if (AlertTypeEnum.PRICE_REACH.equals(alertType)) {
            return new PriceChangeViewResolver(container, getDataHolder(), this);
        }
        if (AlertTypeEnum.DAILY_CHANGE.equals(alertType)) {
            return new DailyChangeViewResolver(container, getDataHolder(), this);
        }
        if (AlertTypeEnum.HIGH_SENTIMENT_LONG.equals(alertType)) {
            return new TrendBuyViewResolver(container, getDataHolder(), this);
        }
        if (AlertTypeEnum.HIGH_SENTIMENT_SHORT.equals(alertType)) {
            return new TrendSellViewResolver(container, getDataHolder(), this);
        }

        return new EmptyViewResolver(container);
    }

    protected AlertDataHolder getDataHolder() {
        return getDataHolder(AlertDataHolder.class);
    }

    @Override
    public boolean onEvent(UIEvent ev) {
        if (ev instanceof DataHolderChangedEvent &&
                ((DataHolderChangedEvent) ev).getDataName().equalsIgnoreCase("alertData")) {
            submitButton.setEnabled(getDataHolder().changed() && getDataHolder().valid());
        }
        return super.onEvent(ev);
    }

    @Override
    protected UpdateResponse getObjectFromUpdate(Object update) {
        return (UpdateResponse) update;
    }

    @Override
    public void onItemSelected(AlertTypeEnum item) {
        // Custom fields reset only when switching between two defined types. For example,
        // UNDEFINED to PRICE_REACH keeps them, PRICE_REACH to DAILY_CHANGE resets them, and
        // picking PRICE_REACH again keeps them.
        if (!isFirstSelection(item) && isSelectionChanged(item)) {
            getDataHolder().resetLocalCustomFields();
        }

        getDataHolder().updateAlertType(item);

        // A fresh resolver is built for every selection. It is initialised from the local alert
        // and then given the last stored quote, so the fields show prices without waiting for the
        // next update.
        viewResolver = newViewResolver(item);
        viewResolver.initDefaultView(getDataHolder().getLocal());
        viewResolver.handleQuote(getDataHolder().getQuote());

        // The question-mark listener is set again on every selection and always opens the same
        // general alert-types help dialog, whatever the selected item.
        itemSelector.setQuestionMarkClickListener(new ItemSelector.QuestionMarkClickListener<AlertTypeEnum>() {
            @Override
            public void onQuestionMarkClick(AlertTypeEnum selectedItem, View view) {
                AlertValueViewHolder.this.onEvent(new QuestionMarkDialogEvent(this).setTitle(StringResourceIds.alert_types_dialog_title)
                        .setDescription(StringResourceIds.alert_types_dialog_description));
            }
        });
    }

    @Override
    public void setDataFromObject(UpdateResponse updateResponse) {
        // Only these two response types are handled; any other UpdateResponse is ignored.
        if (updateResponse instanceof AlertTypesResponse) {
            handleAlertTypesResponse((AlertTypesResponse) updateResponse);
        } else if (updateResponse instanceof TradingInstrumentsResponse) {
            handleTradingInstrumentResponse((TradingInstrumentsResponse) updateResponse);
        }
    }
}

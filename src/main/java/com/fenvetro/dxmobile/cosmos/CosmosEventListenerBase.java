/*
 * Turns batches of server events into UI reactions. onNewEvents walks the new trade events from
 * the given index, reports rejected and filled orders to analytics, builds a message body and
 * header for each, and shows them in a popup; it then walks the new notifications, driving the
 * margin-call popup, banner and countdown and passing bonus-related UI events to the listener
 * given at construction. The dialog handler is shared state set separately and must be in place
 * before events arrive.
 */
package com.fenvetro.dxmobile.cosmos;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvetro.dxmarket.api.events.EventTO;
import com.fenvetro.dxmarket.api.events.EventTypeEnum;
import com.fenvetro.dxmarket.api.events.NotificationEventEnum;
import com.fenvetro.dxmarket.api.events.NotificationEventTO;
import com.fenvetro.dxmarket.api.events.order.OrderEventTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.client.model.event.EventManager;
import com.fenvetro.dxmarket.client.ui.generic.AnalyticsManager;
import com.fenvetro.dxmarket.client.ui.generic.EventListenerBase;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.DefaultCharSequenceBuilder;
import com.fenvetro.dxmarket.client.util.OpenPositionSourceDataHolder;
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum;
import com.fenvetro.dxmobile.cosmos.common.tradeevents.builder.EventStringProviderImpl;
import com.fenvetro.dxmobile.cosmos.common.tradeevents.builder.TradeEventsMessageBuilder;
import com.fenvetro.dxmobile.cosmos.dialogs.EventsDialogHandler;
import com.fenvetro.dxmobile.cosmos.events.BonusOffersRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.bonus.PendingBonusRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.MyTradingViewController;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.LongDecimal;

import app.resources.StringResourceIds;

import ua.gartevan.cosmos.old.features.connectors.helpers.UIConnectorActivity;
import ua.gartevan.cosmos.utils.DataHolderProvider;

public class CosmosEventListenerBase extends EventListenerBase {

    private final CosmosApplication app;
    /**
     * Neither constructor sets this; onNewEvents calls it for every event with no null check, so
     * setEventsDialogHandler has to run first.
     */
    private EventsDialogHandler eventsDialogHandler;
    private final UIEventListener eventListener;

    public CosmosEventListenerBase(CosmosApplication app, AppCompatActivity activity, UIEventListener eventListener) {
        super(activity);
        this.app = app;
        this.eventListener = eventListener;
    }

    /**
     * In this variant the connector activity itself receives the UI events that onNewEvents
     * raises.
     */
    public CosmosEventListenerBase(UIConnectorActivity activity, CosmosApplication app) {
        super(activity);
        this.app = app;
        this.eventListener = activity;
    }


    /**
     * Reads the account type of the current credentials on each call, so the answer follows
     * whichever login is active.
     */
    private boolean isRealAccount() {
        return app.getLoginInfo().getCurrentCredentials().getAccountType().equals(AccountTypeEnum.REAL_ACCOUNT);
    }

    /**
     * Only rejected and filled order events are reported; any other type returns without tracking.
     * Types are matched by ordinal, and matching events are cast to OrderEventTO.
     */
    private void sendEventsHubEvent(EventTO ev) {
        if (ev.getEventType().ordinal() == EventTypeEnum.REJECTED_ORDER_EVENT.ordinal()
                || ev.getEventType().ordinal() == EventTypeEnum.FILLED_ORDER_EVENT.ordinal()) {
            OrderEventTO orderEventTO = (OrderEventTO) ev;
            OrderTO orderTO = orderEventTO.getOrder();
            // Five slots in fixed order: status, instrument, order id, price, position; the
            // position slot stays null when the order has no position code.
            String[] customFields = new String[5];

            customFields[0] = app.getString(
                    StringResourceIds.custom_order_status,
                    ev.getEventType().ordinal() == EventTypeEnum.REJECTED_ORDER_EVENT.ordinal()
                            ? app.getString(StringResourceIds.custom_order_rejected)
                            : app.getString(StringResourceIds.custom_order_filled));
            customFields[1] = app.getString(StringResourceIds.custom_instrument_name,
                    orderTO.getInstrument().getSymbol());
            customFields[2] = app.getString(StringResourceIds.custom_order_id, orderTO.getOrderId());
            customFields[3] = app.getString(StringResourceIds.custom_price,
                    LongDecimal.toString(orderEventTO.getOrder().getPrice()));
            if (!TextUtils.isEmpty(orderTO.getPositionCode())) {
                customFields[4] = app.getString(StringResourceIds.custom_position_id, orderTO.getPositionCode());
            }

            OpenPositionSourceDataHolder openPositionSourceDataHolder =
                    DataHolderProvider.factory.getOpenPositionSourceDataHolder(app);
            // Rejections get a dedicated tracking call in addition to the generic events-hub event
            // below.
            if (ev.getEventType().ordinal() == EventTypeEnum.REJECTED_ORDER_EVENT.ordinal()) {
                app.getVendorFactory().getAnalyticsManager().trackRejectOrder();
            }
            // This response's custom fields are merged with the fields saved for the last order in
            // the open-position data holder.
            app.getVendorFactory().getAnalyticsManager().trackEventsHubEvent(
                    StringResourceIds.tradingPlatform_category,
                    StringResourceIds.orderForm_subCategory,
                    StringResourceIds.action_server_response,
                    AnalyticsManager.mergeCustomFields(customFields, openPositionSourceDataHolder.getLastOrderCustomFields())
            );
        }
    }

    /**
     * eventsIndex and notificationsIndex mark where unhandled entries start in the full lists;
     * earlier entries are not handled again, though the last notification of the whole list is
     * still read.
     */
    @Override
    public void onNewEvents(EventManager eventManager, ListTO allEvents, int eventsIndex,
                            ListTO allNotifications, int notificationsIndex, long servertime) {
        for (int i = eventsIndex; i < allEvents.size(); ++i) {
            DefaultCharSequenceBuilder builder = new DefaultCharSequenceBuilder();
            DefaultCharSequenceBuilder headerBuilder = new DefaultCharSequenceBuilder();

            EventTO event = (EventTO) allEvents.get(i);
            NotificationEventTO lastNotification;

            // The message builders get the newest notification of the whole list, or
            // NotificationEventTO.EMPTY when it is empty, not one matched to the event.
            if (allNotifications.isEmpty()) {
                lastNotification = NotificationEventTO.EMPTY;
            } else {
                lastNotification = (NotificationEventTO) allNotifications.get(allNotifications.size() - 1);
            }

            sendEventsHubEvent(event);

            // A fresh builder and string provider are created for every event.
            TradeEventsMessageBuilder tradeEventsBuilder =
                    new TradeEventsMessageBuilder(app, new EventStringProviderImpl(app));
            tradeEventsBuilder.prepareText(builder, event, lastNotification);

            tradeEventsBuilder.prepareHeader(headerBuilder, event, lastNotification);

            // The cast requires every new event to be an order event.
            eventsDialogHandler.showEventPopup(
                    builder, headerBuilder, (OrderEventTO) event);
        }

        for (int i = notificationsIndex; i < allNotifications.size(); ++i) {
            NotificationEventTO notification = (NotificationEventTO) allNotifications.get(i);
            if (notification.getAction().equals(NotificationEventEnum.MARGIN_CALL_EVENT_START)) {

                // If either parameter is missing, only this notification is skipped.
                if (TextUtils.isEmpty(notification.getParams().lookup("margin_call_start_time"))
                        || TextUtils.isEmpty(notification.getParams().lookup("margin_call_grace_period"))) {
                    continue;
                }
                long mcStartTime = Long.parseLong(notification.getParams().lookup("margin_call_start_time"));
                // grasePeriod holds the deadline, start time plus grace period. Example: start
                // 1000 and grace 300 give 1300; servertime 1400 calls showMCBanner(false), 1100
                // shows the popup with 200 left, and exactly 1000 or 1300 shows nothing.
                long grasePeriod = Long.parseLong(notification.getParams().lookup("margin_call_grace_period")) + mcStartTime;
                if (servertime > grasePeriod) {
                    eventsDialogHandler.showMCBanner(false);
                } else if (servertime > mcStartTime && servertime < grasePeriod) {
                    eventsDialogHandler.showMCPopup((grasePeriod - servertime));
                }
            } else if (notification.getAction().equals(NotificationEventEnum.MARGIN_CALL_EVENT_COMPLETED)) {
                // Completion stops the countdown timer and hides the banner, whatever the server
                // time.
                app.getTimeHandler().finishCountDownTimer();
                eventsDialogHandler.showMCBanner(false);
            } else if (notification.getAction().equals(NotificationEventEnum.BONUS_OFFERS_REQUEST_EVENT)) {
                eventListener.onEvent(new BonusOffersRequestEvent(this));
            } else if (isRealAccount() && (notification.getAction().equals(NotificationEventEnum.POSITION_OPEN_EVENT) ||
                    notification.getAction().equals(NotificationEventEnum.POSITION_CLOSE_EVENT))) {
                // Reached only for position open or close notifications on a real account; the
                // request names the my-trading view controller class.
                eventListener.onEvent(new PendingBonusRequestEvent(MyTradingViewController.class));
            }
        }
    }

    /**
     * Must be called before the first onNewEvents; the handler is kept until replaced.
     */
    public void setEventsDialogHandler(EventsDialogHandler eventsDialogHandler) {
        this.eventsDialogHandler = eventsDialogHandler;
    }
}

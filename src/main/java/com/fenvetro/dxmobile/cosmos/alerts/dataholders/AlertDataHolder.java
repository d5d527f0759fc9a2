/*
 * Keeps the state of one alert being edited as two separate AlertWrapper copies: remote, a
 * snapshot of the alert as loaded, and local, which every update method edits. Each edit reports a
 * named change through dataChanged. ALERT_DATA goes out for any field, and ALERT_TYPE is added
 * when one defined type is swapped for another, so listening view holders can refresh. changed()
 * compares the two copies, and valid() asks the local copy whether its type-specific fields are
 * filled in. The current symbol and quote live beside them. Switching to another symbol drops the
 * quote and the local value and reminder.
 */
package com.fenvetro.dxmobile.cosmos.alerts.dataholders;

import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.pricealerts.AlertTO;
import com.fenvetro.dxmarket.api.pricealerts.AlertTypeEnum;
import com.fenvetro.dxmarket.api.pricealerts.NotificationMethodEnum;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmobile.cosmos.alerts.dataholders.datawrapers.AlertWrapper;
import com.fenvetro.dxmobile.cosmos.alerts.dataholders.datawrapers.ReminderDataWrapper;
import com.fenvetro.dxmobile.cosmos.alerts.viewholders.NotificationType;
import com.fenvetro.mobtr.api.LongDecimal;

public class AlertDataHolder extends DataHolder {

    private static final AlertWrapper EMPTY = new AlertWrapper();

    /**
     * Change name sent when the alert type moves from one defined type to a different one.
     * Listeners use it to reset type-dependent state.
     */
    public static final String ALERT_TYPE = "alertType";

    /**
     * Change name sent after any edit of the local alert or of the symbol.
     */
    public static final String ALERT_DATA = "alertData";

    private String symbol = "";

    private AlertWrapper local = new AlertWrapper();

    private AlertWrapper remote = new AlertWrapper();

    private QuoteTO quote = QuoteTO.EMPTY;

    /**
     * This flag is only stored and read here. It goes back to true on clear and on
     * resetLocalCustomFields.
     */
    private boolean floating = true;

    public AlertDataHolder(DXMarketApplication application) {
        super(application);
    }

    /**
     * Maps the view-side notification choice onto the API enum by matching constants. Any case not
     * listed falls through to UNDEFINED.
     */
    private NotificationMethodEnum toNotificationMethodEnum(NotificationType notificationType) {
        switch (notificationType) {
            case PUSH:
                return NotificationMethodEnum.PUSH;
            case EMAIL:
                return NotificationMethodEnum.EMAIL;
            case SMS:
                return NotificationMethodEnum.SMS;
            case WEB_PUSH:
                return NotificationMethodEnum.WEB_PUSH;
        }
        return NotificationMethodEnum.UNDEFINED;
    }

    /**
     * True once local differs from remote. AlertWrapper.equals leaves out uniqueId, so only the
     * editable fields count.
     */
    public boolean changed() {
        return !remote.equals(local);
    }

    @Override
    public void clear() {
        floating = true;
        remote = new AlertWrapper();
        local = new AlertWrapper();
        quote = QuoteTO.EMPTY;
    }

    public boolean emptyNotificationMethods() {
        return local.getNotificationMethods().isEmpty();
    }

    /**
     * Returns the live local wrapper. Edits made through it directly send no change notification.
     */
    public AlertWrapper getLocal() {
        return local;
    }

    public QuoteTO getQuote() {
        return quote;
    }

    public AlertWrapper getRemote() {
        return remote;
    }

    public String getSymbol() {
        return symbol;
    }

    public boolean isValueFloating() {
        return floating;
    }

    /**
     * 1L is the wrapper's marker for an unset value. After this call isValueEmpty() is true, and
     * validCustomFields() fails for non-reminder types until a new value is set.
     */
    public void resetLocalCustomFields() {
        local.setValue(1L);
        local.setReminderData(new ReminderDataWrapper());
        floating = true;
    }

    public void setQuote(QuoteTO quote) {
        this.quote = quote;
    }

    /**
     * Builds two distinct wrappers from the same AlertTO so that edits to local never reach
     * remote. Right after this call changed() is false.
     */
    public void setRemote(AlertTO alertTO) {
        remote = new AlertWrapper(alertTO);
        local = new AlertWrapper(alertTO);
        local.setUniqueId(alertTO.getUniqueId());
    }

    public void setSymbol(String symbol) {
        // The comparison ignores case. "eurusd" after "EURUSD" keeps the quote and local fields,
        // while a different symbol clears both. ALERT_DATA is sent in either case.
        if (!symbol.equalsIgnoreCase(this.symbol)) {
            setQuote(QuoteTO.EMPTY);
            resetLocalCustomFields();
        }
        this.symbol = symbol;
        dataChanged(ALERT_DATA);
    }

    public boolean updateAlertType(AlertTypeEnum type) {
        AlertTypeEnum oldType = local.getType();
        local.setType(type);
        dataChanged(ALERT_DATA);
        // With old type UNDEFINED and new REMINDER, only ALERT_DATA is sent and the result is
        // false. With old REMINDER and any other type, ALERT_TYPE is also sent and the result is
        // true. Setting the same type again returns false.
        if (!oldType.equals(AlertTypeEnum.UNDEFINED) && !oldType.equals(type)) {
            dataChanged(ALERT_TYPE);
            return true;
        }
        return false;
    }

    public void updateFloating(boolean floating) {
        this.floating = floating;
    }

    public void updateNotificationCheck(NotificationType notificationType, boolean check) {
        NotificationMethodEnum notification = toNotificationMethodEnum(notificationType);
        if (check) {
            // The contains check keeps each method in the list once. AlertWrapper.equals relies on
            // this, since it compares list sizes before calling containsAll.
            if (!local.getNotificationMethods().contains(notification)) {
                local.getNotificationMethods().add(notification);

            }
        } else {
            local.getNotificationMethods().remove(notification);
        }
        dataChanged(ALERT_DATA);
    }

    public void updateReminderBody(String body) {
        local.getReminderData().setMessage(body);
        dataChanged(ALERT_DATA);
    }

    public void updateReminderDays(Integer days) {
        // A null leaves the reminder unchanged and sends no change. The hours and minutes setters
        // below follow the same rule.
        if (days == null) return;
        local.getReminderData().setDays(days);
        dataChanged(ALERT_DATA);
    }

    public void updateReminderHours(Integer hours) {
        if (hours == null) return;
        local.getReminderData().setHours(hours);
        dataChanged(ALERT_DATA);
    }

    public void updateReminderMinutes(Integer minutes) {
        if (minutes == null) return;
        local.getReminderData().setMinutes(minutes);
        dataChanged(ALERT_DATA);
    }

    public void updateReminderTitle(String title) {
        local.getReminderData().setTitle(title);
        dataChanged(ALERT_DATA);
    }

    public void updateValue(double value) {
        // The double is packed into LongDecimal's long form. That same long is later compared with
        // 1L and sent in the AlertTO.
        local.setValue(LongDecimal.compose(value));
        dataChanged(ALERT_DATA);
    }

    public boolean valid() {
        // Delegates to the local wrapper. Reminders need a message and a non-zero period,
        // UNDEFINED is never valid, and other types need a value other than 1L.
        return local.validCustomFields();
    }
}

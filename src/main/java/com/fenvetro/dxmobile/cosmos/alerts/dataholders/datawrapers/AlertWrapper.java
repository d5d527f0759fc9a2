/*
 * Mutable model of one alert, built empty or copied from an AlertTO and turned back into one by
 * toAlertTO. Equality and hashing cover type, value, notification methods and reminder data but
 * not uniqueId, so an edited copy can be compared with the loaded one. A value of 1L serves as the
 * unset marker for isEmpty, isValueEmpty and the validity checks. validCustomFields chooses which
 * fields must be filled according to the alert type.
 */
package com.fenvetro.dxmobile.cosmos.alerts.dataholders.datawrapers;

import android.text.TextUtils;

import com.fenvetro.dxmarket.api.pricealerts.AlertTO;
import com.fenvetro.dxmarket.api.pricealerts.AlertTypeEnum;
import com.fenvetro.dxmarket.api.pricealerts.NotificationMethodEnum;
import com.fenvetro.mobtr.api.ListTO;

import java.util.ArrayList;
import java.util.List;

public class AlertWrapper {

    private AlertTypeEnum type = AlertTypeEnum.UNDEFINED;

    /**
     * 1L means no value has been set; see isValueEmpty.
     */
    private long value = 1L;

    private long uniqueId;

    private List<NotificationMethodEnum> notificationMethods = new ArrayList<>();

    private ReminderDataWrapper reminderData = new ReminderDataWrapper();

    public AlertWrapper() {
    }

    public AlertWrapper(AlertTO alertTO) {
        uniqueId = alertTO.getUniqueId();
        type = alertTO.getType();
        value = alertTO.getValue();
        // Copies the elements into this wrapper's own list, so later add or remove calls here
        // leave the AlertTO's list as it was.
        notificationMethods.addAll(alertTO.getNotificationMethods());
        reminderData = new ReminderDataWrapper(alertTO.getReminderData());
    }

    /**
     * The title is not required. A blank message or a 0:0:0 period makes the reminder invalid.
     */
    private boolean validReminderData() {
        return !TextUtils.isEmpty(reminderData.getMessage()) &&
                !reminderData.emptyPeriod();
    }

    private boolean validValue() {
        return value != 1L;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof AlertWrapper)) return false;

        AlertWrapper that = (AlertWrapper) object;

        // Notification methods are compared without regard to order. [PUSH, EMAIL] equals [EMAIL,
        // PUSH] because the sizes match and each list contains the other's entries.
        if (getValue() != that.getValue()) return false;
        if (!getType().equals(that.getType())) return false;
        if (getNotificationMethods().size() != that.getNotificationMethods().size())
            return false;
        if (!getNotificationMethods().containsAll(that.getNotificationMethods())) {
            return false;
        }
        return getReminderData().equals(that.getReminderData());
    }

    public List<NotificationMethodEnum> getNotificationMethods() {
        return notificationMethods;
    }

    public ReminderDataWrapper getReminderData() {
        return reminderData;
    }

    public AlertTypeEnum getType() {
        return type;
    }

    public long getUniqueId() {
        return uniqueId;
    }

    public long getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        int result = getType().hashCode();
        result = 31 * result + (int) (getValue() ^ (getValue() >>> 32));
        // Only the list size enters the hash. Two wrappers that equals() treats as equal despite a
        // different order therefore get the same hash.
        result = 31 * result + getNotificationMethods().size();
        result = 31 * result + getReminderData().hashCode();
        return result;
    }

    /**
     * True only when every field still holds its default: UNDEFINED type, value 1L, no methods and
     * an empty reminder.
     */
    public boolean isEmpty() {
        if (!AlertTypeEnum.UNDEFINED.equals(type)) return false;
        if (value != 1L) return false;
        if (!notificationMethods.isEmpty()) return false;
        if (!reminderData.isEmpty()) return false;
        return true;
    }

    public boolean isValueEmpty() {
        return value == 1L;
    }

    public void setReminderData(ReminderDataWrapper reminderData) {
        this.reminderData = reminderData;
    }

    public void setType(AlertTypeEnum type) {
        this.type = type;
    }

    public void setUniqueId(long uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public AlertTO toAlertTO() {
        AlertTO result = new AlertTO();
        result.setUniqueId(getUniqueId());
        result.setType(getType());
        result.setValue(getValue());
        result.setNotificationMethods(new ListTO(notificationMethods));
        result.setReminderData(getReminderData().toReminderDataTO());
        return result;
    }

    public boolean validCustomFields() {
        // REMINDER is checked first because reminders are judged by their reminder data, and their
        // value is ignored.
        if (AlertTypeEnum.REMINDER.equals(type)) return validReminderData();
        if (AlertTypeEnum.UNDEFINED.equals(type)) return false;
        return validValue();
    }
}

/*
 * Lists notification channels, each tied to the string resource id used as its row label.
 * NotificationAdapter passes getDescription() to setText, which resolves the id to text.
 */
package com.fenvetro.dxmobile.cosmos.alerts.viewholders;

import app.resources.StringResourceIds;

public enum NotificationType {
    EMAIL(StringResourceIds.email_notification_description),
    PUSH(StringResourceIds.push_notification_description),
    WEB_PUSH(StringResourceIds.web_push_notification_description),
    SMS(StringResourceIds.sms_notification_description);

    private final int description;

    private NotificationType(int description) {
        this.description = description;
    }

    public int getDescription() {
        return description;
    }

}

package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a Firebase Cloud Messaging message (push can't run here): the string extras of the
 * message bundle are its data; "gcm.notification.title" and "gcm.notification.body" make up its
 * notification part, which is null when the bundle has neither. Only the members the app calls.
 */
public class RemoteMessage {

    private static final String NOTIFICATION_TITLE = "gcm.notification.title";
    private static final String NOTIFICATION_BODY = "gcm.notification.body";

    private final Map<String, String> data = new HashMap<String, String>();
    private final Notification notification;

    public RemoteMessage(Bundle bundle) {
        String title = null;
        String body = null;
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (NOTIFICATION_TITLE.equals(key)) {
                    title = String.valueOf(value);
                } else if (NOTIFICATION_BODY.equals(key)) {
                    body = String.valueOf(value);
                } else if (value instanceof String) {
                    data.put(key, (String) value);
                }
            }
        }
        notification = title == null && body == null ? null : new Notification(title, body);
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getBody() {
            return body;
        }

        public String getTitle() {
            return title;
        }
    }
}

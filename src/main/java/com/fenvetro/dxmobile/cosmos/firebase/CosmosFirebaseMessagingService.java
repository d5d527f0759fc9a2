/*
 * Turns incoming push messages into system notifications and keeps the device's push token
 * registered. onMessageReceived merges the notification payload with the data map into a
 * NotificationData, then hands it to handleMessage. handleMessage ensures the channel exists, gets
 * a builder with its tap action from buildNotification and preparePendingIntent, and posts it,
 * either at once or after fetching a picture on a background thread. onNewToken stores each
 * refreshed token, reports it to analytics and forwards it to AppsFlyer.
 */
package com.fenvetro.dxmobile.cosmos.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.appsflyer.AppsFlyerLib;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.CosmosSplashscreenActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import com.bumptech.glide.Glide;
import app.resources.DrawableIds;
import app.resources.StringResourceIds;

import java.util.Map;
import java.util.concurrent.ExecutionException;

public class CosmosFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MessagingService";

    private static final String TITLE = "title";
    private static final String BODY = "body";
    private static final String IMAGE_URL = "image_url";


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // AppsFlyer uninstall-tracking messages are not shown.
        if(remoteMessage.getData().containsKey("af-uinstall-tracking" )){
            return;
        }
        
        // The notification payload wins over the data map; the data map only fills gaps, e.g. a
        // notification with a title but no body takes its body from data "body" and keeps its own
        // title.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        Map<String, String> data = remoteMessage.getData();
        NotificationData notificationData = new NotificationData();

        // Data-only messages have no notification payload, so every field then comes from the data
        // map.
        if (notification != null) {
            notificationData
                    .appendBody(notification.getBody())
                    .appendTitle(notification.getTitle());
        }

        // TextUtils.isEmpty treats null and "" alike, so an empty payload body is also replaced by
        // the data value.
        if (TextUtils.isEmpty(notificationData.body)) {
            notificationData.appendBody(data.get(BODY));
        }

        if (TextUtils.isEmpty(notificationData.title)) {
            notificationData.appendTitle(data.get(TITLE));
        }

        // The link and the picture come only from the data map; missing keys leave them null.
        notificationData
                .appendUrl(data.get("url"))
                .appendImageUrl(data.get(IMAGE_URL));

        // A message with no body from either source is dropped without a notification.
        if (!TextUtils.isEmpty(notificationData.body)) {
            handleMessage(notificationData);
        }
    }

    private void handleMessage(final NotificationData data) {
        // The same id names the builder's channel and the channel created below; on API 26+ a
        // notification posted to a channel that does not exist is not shown.
        final String channelId = getString(StringResourceIds.default_notification_channel_id);
        final NotificationCompat.Builder builder = buildNotification(data, channelId);
        final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26; creating one again with the same id on each message is
        // allowed and does not reset the importance the user chose.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final CharSequence name = getString(R.string.push_notification_channel_name, getApplicationInfo().loadLabel(getPackageManager()).toString());
            NotificationChannel channel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        if (TextUtils.isEmpty(data.imageUrl)) {
            showNotification(notificationManager, builder);
        } else {
            loadImageAndShowNotification(data.imageUrl, notificationManager, builder);
        }
    }

    /**
     * Glide's get() blocks until the load ends, so it runs in doInBackground on a worker thread,
     * while onPostExecute posts on the main thread.
     */
    private void loadImageAndShowNotification(final String url, final NotificationManager notificationManager, final NotificationCompat.Builder notificationBuilder) {
        new AsyncTask<Void, Void, Void>() {
            Bitmap image;

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    image = Glide.with(getBaseContext())
                            .load(url)
                            .asBitmap()
                            .into(-1, -1)
                            .get();
                } catch (ExecutionException e) {
                    // On failure image stays null and the notification is still posted, just
                    // without the picture.
                    Log.e(TAG, e.getMessage());
                } catch (InterruptedException e) {
                    Log.e(TAG, e.getMessage());
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                if (image != null) {
                    // This is the same builder object passed in, so the style applied here reaches
                    // the showNotification call below.
                    NotificationCompat.Builder builder = notificationBuilder;
                    NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
                    style.bigPicture(image);
                    // The null large icon in the expanded style keeps the picture from showing
                    // twice when expanded, while the collapsed view still shows it via
                    // setLargeIcon.
                    style.bigLargeIcon(null);
                    builder.setStyle(style);
                    builder.setLargeIcon(image);
                }

                showNotification(notificationManager, notificationBuilder);
            }
        }.execute();
    }

    private NotificationCompat.Builder buildNotification(NotificationData data, String channelId) {
        final PendingIntent contentPendingIntent = preparePendingIntent(data);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        builder.setSmallIcon(DrawableIds.push_notification_icon);
        builder.setContentText(data.body);
        // Auto-cancel dismisses the notification when it is tapped.
        builder.setAutoCancel(true);
        builder.setSound(defaultSoundUri);
        builder.setContentIntent(contentPendingIntent);

        // The title is optional; without it only the body text is shown.
        if (!TextUtils.isEmpty(data.title)) {
            builder.setContentTitle(data.title);
        }

        return builder;
    }

    private PendingIntent preparePendingIntent(NotificationData data) {
        final PendingIntent intent;

        // Only a link starting with the configured http scheme string opens in an outside viewer;
        // any other value, including null or empty, goes to the splash screen as the "url" extra.
        if (TextUtils.isEmpty(data.url)
                || !data.url.startsWith(getApp().getString(StringResourceIds.deep_link_scheme_http))) {
            intent = deepLinkPendingIntent(data.url);
        } else {
            intent = httpLinkPendingIntent(data.url);
        }

        return intent;
    }

    private PendingIntent deepLinkPendingIntent(String deepLinkUrl) {
        Intent intent = new Intent(this, CosmosSplashscreenActivity.class);
        // CLEAR_TOP removes activities above an existing splash screen instance instead of
        // stacking a new one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("url", deepLinkUrl);
        // A time-based request code keeps each PendingIntent distinct, so a later notification's
        // extras do not replace an earlier one's; the long-to-int cast keeps only the low 32 bits
        // and may be negative.
        return PendingIntent.getActivity(this, (int) System.currentTimeMillis() /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT);
    }

    private PendingIntent httpLinkPendingIntent(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // A fixed request code works here because the Uri is part of intent matching, so different
        // links still give different PendingIntents, while the same link reuses one.
        return PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT);
    }

    private void showNotification(NotificationManager notificationManager, NotificationCompat.Builder builder) {
        // A time-based id makes each message add a new notification rather than replace the last
        // one; two posted in the same millisecond would share an id and the later replaces the
        // earlier.
        notificationManager.notify((int) System.currentTimeMillis(), builder.build()); // build() creates the notification
    }

    private CosmosApplication getApp() {
        return (CosmosApplication) getApplication();
    }

    @Override
    public void onNewToken(String token) {
        String message = "Refreshed token: " + token;
        SharedPreferences.Editor edit = getApp().getDefaultSharedPreferences().edit();
        // apply() writes the token in the background, so a read right after sees the new value in
        // memory before it is on disk.
        edit.putString("firebase_instance_token_key", token);
        edit.apply();

        String message2 = getString(StringResourceIds.push_id, token);
        getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(
                StringResourceIds.onBoardFlow_category, StringResourceIds.login_page_subCategory,
                StringResourceIds.action_pushID_assigned, true, new String[]{message2});
        
        //Send push token to AppsFlyer
        AppsFlyerLib.getInstance().updateServerUninstallToken(getApp().getApplicationContext(), token);
    }

    /**
     * Mutable holder filled by onMessageReceived; each append method overwrites its field rather
     * than adding to it and returns this so calls can be chained.
     */
    private class NotificationData {
        private String title;
        private String body;
        private String url;
        private String imageUrl;

        public NotificationData appendTitle(String title) {
            this.title = title;
            return this;
        }

        public NotificationData appendBody(String body) {
            this.body = body;
            return this;
        }

        public NotificationData appendUrl(String url) {
            this.url = url;
            return this;
        }

        public NotificationData appendImageUrl(String url) {
            this.imageUrl = url;
            return this;
        }
    }
}

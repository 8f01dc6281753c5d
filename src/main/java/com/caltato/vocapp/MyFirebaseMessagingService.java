/*
 * Receives Firebase Cloud Messaging callbacks: it logs refreshed registration tokens and turns
 * incoming messages into a local notification that opens Splash when tapped. onMessageReceived
 * passes the title and text from the data payload, the notification payload or both into
 * showNotification. showNotification builds a custom RemoteViews layout and posts it on the
 * eScrivaLite channel, creating that channel first on Android 8.0 and later.
 */
package com.caltato.vocapp;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token){
        System.out.println("IS this the new token? "+ token);
        // The token is logged at error level under the NEW_TOKEN tag.
        Log.e("NEW_TOKEN", token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {


        // Reads the data keys "title" and "message"; a missing key passes null, which leaves that
        // text empty in the layout.
        if (remoteMessage.getData().size() > 0) {
            // This is a data message. We'll show it.
            showNotification(remoteMessage.getData().get("title"), remoteMessage.getData().get("message"));
        }

        // A message carrying both payloads runs both blocks, and because every post uses
        // notification id 0, the second replaces the first.
        if (remoteMessage.getNotification() != null) {
            // If a notification message, we'll show it.
            showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }
    }

    /**
     * Fills the notification layout with the title, the message and the launcher icon;
     * showNotification uses it as the notification's content view.
     */
    private RemoteViews getCustomDesign(String title, String message) {
        RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.notification);
        remoteViews.setTextViewText(R.id.title, title);
        remoteViews.setTextViewText(R.id.message, message);
        remoteViews.setImageViewResource(R.id.icon, R.drawable.ic_launcher);
        return remoteViews;
    }

    public void showNotification(String title, String message) {
        Intent intent = new Intent(this, Splash.class);
        String channel_id = "eScrivaLite";
        // CLEAR_TOP means that if Splash is already in the task, the activities above it are
        // closed instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_ONE_SHOT means the pending intent can be sent only once.
        // FLAG_IMMUTABLE: from Android 12 an app targeting 31+ must say mutable or immutable.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE
        );
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), channel_id)
                .setSmallIcon(R.drawable.god_calls)
                .setSound(uri)
                .setAutoCancel(true)
                .setVibrate(new long[]{1000, 1000, 1000, 1000})
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent);

        // API 16 and above get the custom RemoteViews layout; older versions fall back to a
        // standard title and text with the launcher icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            builder = builder.setContent(getCustomDesign(title, message));
        } else {
            builder = builder.setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(R.drawable.ic_launcher);
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8.0 and later the channel's importance and sound govern the alert.
            // Creating a channel whose id already exists does not change its importance, so later
            // edits here do not reach existing installs.
            NotificationChannel notificationChannel = new NotificationChannel(channel_id, "eScrivaLite", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setSound(uri, null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The fixed id 0 means each new notification replaces the one before instead of stacking.
        notificationManager.notify(0, builder.build());
    }
}

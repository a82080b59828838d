/*
 * Handles Firebase Cloud Messaging for the app. Each incoming message supplies a title and text,
 * from its notification payload or else its data map, plus an optional image URL whose bitmap is
 * downloaded inline. The notification is shown and logged to the local notifications table only
 * while the user is logged in. A refreshed token is fetched again from Firebase Instance ID and
 * passed to SaveFCMTokenService through an intent.
 */
package com.belmeria.superstore.servicesreceivers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.belmeria.superstore.R;
import com.belmeria.superstore.activities.NotificationActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.AppLogger;
import unnamed.DatabaseHelper;
import unnamed.PreferenceStore;
import androidx.core.app.NotificationCompat;

public class FirebaseNotificationService extends FirebaseMessagingService {

    public String TAG = FirebaseNotificationService.class.getSimpleName();
    /**
     * Overwritten for every message. It holds null when the message has no image or the download
     * fails.
     */
    public Bitmap notificationImage;

    @Override
    public void onCreate() {
        super.onCreate();
        AppLogger.info(TAG, "::started...");
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onMessageReceived(@NonNull final RemoteMessage remoteMessage) {


        final String title;
        final String message;
        final String channelId;
        // The notification payload wins. Otherwise the values come from the data keys title,
        // message and channel_id.
        if (remoteMessage.getNotification() != null) {
            title = remoteMessage.getNotification().getTitle();
            message = remoteMessage.getNotification().getBody();
            channelId = remoteMessage.getNotification().getChannelId();

        } else {
            title = remoteMessage.getData().get("title");
            message = remoteMessage.getData().get("message");
            channelId = remoteMessage.getData().get("channel_id");
        }

        // The image URL is always taken from the data map, whichever payload supplied the text.
        final String imageUri = remoteMessage.getData().get("image");

        if (!TextUtils.isEmpty(imageUri)) {
            // The download runs inline, so the notification is not shown until it completes or
            // fails.
            notificationImage = downloadBitmap(imageUri);
        } else {
            notificationImage = null;
        }

        final WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // A fixed id is used, so each new notification replaces the previous one instead of
        // stacking.
        showNotification(11221, this, (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE),
                windowManager, title, message, imageUri, notificationImage);
    }

    @Override
    public void onMessageSent(@NonNull final String msgId) {
        super.onMessageSent(msgId);
    }

    @Override
    public void onNewToken(@NonNull final String newToken) {
        super.onNewToken(newToken);
        AppLogger.info(TAG, "onNewIntent : " + newToken);
        // Both listeners call sendTokenToService, so a successful fetch sends the token twice. A
        // failed fetch sends nothing.
        FirebaseInstanceId.getInstance()
                          .getInstanceId()
                          .addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                              @Override
                              public void onSuccess(final InstanceIdResult instanceIdResult) {
                                  sendTokenToService(instanceIdResult.getToken());
                              }
                          })
                          .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                              @Override
                              public void onComplete(@NonNull final Task<InstanceIdResult> task) {
                                  if (!task.isSuccessful()) {
                                      AppLogger.error(TAG, "getInstanceId failed");
                                      task.getException().printStackTrace();
                                      return;
                                  }

                                  final String token = task.getResult().getToken();
                                  AppLogger.info(TAG, "onNewIntent: getInstanceId : " + token);
                                  sendTokenToService(token);
                              }
                          });
    }

    public final void sendTokenToService(final String token) {
        // The token is handed over as the "TOKEN" extra for SaveFCMTokenService to read.
        final Intent intent = new Intent(this, SaveFCMTokenService.class);
        intent.putExtra("TOKEN", token);
        startService(intent);
    }

    public void showNotification(int notificationId, final Context context, @NonNull final NotificationManager notificationManager, @NonNull final WindowManager windowManager, final String title, final String htmlString, final String imageUri, @Nullable Bitmap bitmap) {
        final Display display = windowManager.getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);
        // Screen width in pixels. The image is later stretched to this width minus 150, keeping
        // its own height.
        int width = size.x;

        if (bitmap != null) {
            // Example: on a 1080 px wide screen a 600x400 image becomes 930x400, so its aspect
            // ratio changes. The screen must be wider than 150 px for a valid width.
            width -= 150;
            bitmap = Bitmap.createScaledBitmap(bitmap, width, bitmap.getHeight(), true);
        }

        // When logged out, the message is neither shown nor stored.
        if (PreferenceStore.get("LOGIN_STATUS", false)) {
            final Intent intent = new Intent(context, NotificationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses a single pending intent.
            // FLAG_IMMUTABLE is required by newer Android versions.
            final PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            final Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, context.getString(R.string.default_notification_channel_id));
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            // With no image, both the large icon and the big picture are left empty.
            notificationBuilder.setLargeIcon(bitmap);
            notificationBuilder.setContentText(htmlString);
            final NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.bigPicture(bitmap);
            notificationBuilder.setStyle(bigPictureStyle);

            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setSound(soundUri);
            notificationBuilder.setContentIntent(pendingIntent);

            if (!TextUtils.isEmpty(title)) {
                notificationBuilder.setContentTitle(title);
            } else {
                notificationBuilder.setContentTitle("ShopNow");
            }

            // Channels exist only from Android O on. Re-creating an existing channel id updates
            // its name and description, here this message's title and text, but keeps the
            // importance it was first given.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                final String channelId = context.getString(R.string.default_notification_channel_id);
                final int importance = NotificationManager.IMPORTANCE_DEFAULT;
                final NotificationChannel channel = new NotificationChannel(channelId, title, importance);
                channel.setDescription(htmlString);
                notificationManager.createNotificationChannel(channel);
                notificationBuilder.setChannelId(channelId);
            }

            notificationManager.notify(notificationId, notificationBuilder.build());

            // Every shown notification is logged with the current time. The image URL is stored
            // even when its download failed.
            final SQLiteDatabase sqLiteDatabase = DatabaseHelper.getInstance(context).getWritableDatabase();
            final ContentValues contentValues = new ContentValues();
            contentValues.put("title", title);
            contentValues.put("description", htmlString);
            contentValues.put("imageurl", imageUri);
            contentValues.put("date", System.currentTimeMillis());
            sqLiteDatabase.insert("notifications", null, contentValues);
        }
    }

    /**
     * Returns null on any failure, including a bad URL, a network error or undecodable data. The
     * stream is closed and the connection released once read.
     */
    public Bitmap downloadBitmap(final String url) {
        try {
            final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (final InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            } finally {
                connection.disconnect();
            }
        } catch (Exception exc) {
            exc.printStackTrace();
            return null;
        }
    }
}

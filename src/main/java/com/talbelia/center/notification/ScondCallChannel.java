/*
 * Creates the high-importance notification channel used for incoming calls, with its own alarm
 * sound, vibration, DND bypass and public lock-screen visibility. It also deletes the older
 * channel id. CALL_NOTIFICATION_ID is shared by the service's foreground notification, every
 * cancel call and the PendingIntent request codes. Below API 26, createChannel does nothing.
 */
package com.talbelia.center.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import com.talbelia.center.R;

public class ScondCallChannel {

    /**
     * A channel's sound and vibration can't be changed once created, so these settings live under
     * CHANNEL_ID and the older id is removed.
     */
    private static final String OLD_CHANNEL_ID = "scond_call_channel";
    public static final String CHANNEL_ID = "scond_call_channel_v2";
    /**
     * Also the base for request codes 7001 to 7005 in IncomingCallService.buildCallNotification.
     */
    public static final int CALL_NOTIFICATION_ID = 7001;
    private static final long[] VIBRATION_PATTERN = {0, 100, 1000};

    private ScondCallChannel() {
    }

    public static void createChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager == null) return;
            // Runs on every call; deleting a channel that doesn't exist has no effect.
            notificationManager.deleteNotificationChannel(OLD_CHANNEL_ID);
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    context.getString(R.string.call_channel_name),
                    NotificationManager.IMPORTANCE_HIGH
            );
            channel.setDescription(context.getString(R.string.call_channel_description));
            channel.enableVibration(true);
            channel.setVibrationPattern(VIBRATION_PATTERN);
            channel.setBypassDnd(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.alarm);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .build();
            channel.setSound(soundUri, audioAttributes);

            // If CHANNEL_ID already exists, this only updates its name and description; its sound
            // and vibration stay as first created.
            notificationManager.createNotificationChannel(channel);
        }
    }
}

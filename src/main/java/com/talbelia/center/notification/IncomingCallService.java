/*
 * Foreground service behind an incoming call. start() sends ACTION_SHOW_CALL with an Interfone;
 * the service then posts a full-screen CallStyle notification under the shared call id and loops a
 * ringtone and vibration. stop() sends ACTION_STOP and is used by the reject/dismiss receiver and
 * the endcall path; the system timeout stops it directly. A screen wake lock is taken in onCreate
 * and released in onDestroy, together with the player and vibrator, so cleanup happens whichever
 * way the service is stopped. Every path through onStartCommand returns START_NOT_STICKY, so the
 * system doesn't recreate the service after killing it.
 */
package com.talbelia.center.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.Person;

import com.talbelia.center.R;
import com.talbelia.center.model.Interfone;
import com.talbelia.center.ui.activity.ligacao.LigacaoActivity;
import com.talbelia.center.ui.activity.ligacao.LigacaoSipActivity;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Foreground service que exibe a notificação full-screen da chamada e toca
 * o ringtone + vibração.
 */
public class IncomingCallService extends Service {

    public static final String ACTION_SHOW_CALL = "com.talbelia.center.ACTION_SHOW_CALL";
    public static final String ACTION_STOP = "com.talbelia.center.ACTION_STOP_CALL_SERVICE";
    /**
     * Marcador adicionado APENAS no PendingIntent que vai pro {@code fullScreenIntent}.
     */
    public static final String EXTRA_LAUNCHED_BY_FULL_SCREEN_INTENT = "extra_launched_by_full_screen_intent";
    public static final String EXTRA_INTERFONE = "extra_interfone";
    /**
     * Timings in ms: no delay, 500 on, 1000 off. startVibration repeats the pattern from index 0
     * until it is cancelled.
     */
    private static final long[] VIBRATION_PATTERN = new long[]{0, 500, 1000};

    private MediaPlayer mediaPlayer;
    private Vibrator vibrator;
    private PowerManager.WakeLock wakeLock;

    @Override
    public void onCreate() {
        super.onCreate();
        // Acquired before any command is handled, so it is also taken for an ACTION_STOP start;
        // onDestroy releases it.
        acquireWakeLock();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent means a restart with no pending command; there is no call to show, so the
        // service ends at once.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        String action = intent.getAction();
        if (ACTION_STOP.equals(action)) {
            // STOP_FOREGROUND_REMOVE also removes the call notification posted under the shared
            // id.
            stopForeground(STOP_FOREGROUND_REMOVE);
            stopSelf();
            return START_NOT_STICKY;
        }
        if (ACTION_SHOW_CALL.equals(action)) {
            // Null when start() was given a null Interfone, for example after Gson parsed an empty
            // payload.
            Interfone interfone = intent.getParcelableExtra(EXTRA_INTERFONE);
            if (interfone == null) {
                stopSelf();
                CallLoggerService.log("incoming_call_service_stopped", Collections.singletonMap("reason", "interfone_missing"));
                return START_NOT_STICKY;
            }
            showCallNotification(interfone);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onTimeout(int startId) {
        // Called when the short-service time limit set by FOREGROUND_SERVICE_TYPE_SHORT_SERVICE
        // runs out; stopping here also ends ringing through onDestroy.
        stopForeground(STOP_FOREGROUND_REMOVE);
        stopSelf();
        CallLoggerService.log("incoming_call_service_timeout", Collections.singletonMap("start_id", startId));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any order works here, since each helper does nothing when its resource is already gone.
        stopRingtone();
        stopVibration();
        releaseWakeLock();
    }

    private void acquireWakeLock() {
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager == null) return;

        // A bright screen lock that also turns the screen on when acquired and keeps it on briefly
        // after release, so a locked phone lights up for the call.
        int flags = PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                | PowerManager.ACQUIRE_CAUSES_WAKEUP
                | PowerManager.ON_AFTER_RELEASE;
        wakeLock = powerManager.newWakeLock(flags, "scond:IncomingCallService");
        // Expires after 60 s even if onDestroy never runs.
        wakeLock.acquire(60_000L);
    }

    private void releaseWakeLock() {
        // The isHeld check matters because calling release() on a lock that has already timed out
        // throws.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    private void showCallNotification(Interfone interfone) {
        // The channel has to exist before a notification is posted against CHANNEL_ID.
        ScondCallChannel.createChannel(this);
        // Only logged; the full-screen intent is attached whether or not it is allowed.
        boolean canUseFullScreenIntent = NotificationManagerCompat.from(this).canUseFullScreenIntent();
        Notification notification = buildCallNotification(this, interfone);
        // On API 34+ a foreground-service type is required at start, and the short-service type is
        // what later triggers onTimeout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(ScondCallChannel.CALL_NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SHORT_SERVICE);
        } else {
            startForeground(ScondCallChannel.CALL_NOTIFICATION_ID, notification);
        }
        CallLoggerService.log("incoming_call_service_started");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("fsi_allowed", canUseFullScreenIntent);
        data.put("webRTC", interfone.getWebRTC());
        CallLoggerService.log("incoming_call_notification_posted", data);
        // The service drives ringing here, while buildCallNotification clears the notification's
        // own sound and vibration fields.
        startRingtone();
        startVibration();
    }

    /**
     * Builds the notification that opens the call screen on tap, on accept or by full-screen
     * launch, and sends reject and clear actions to CallActionReceiver.
     */
    static Notification buildCallNotification(Context context, Interfone interfone) {
        Intent callIntent = getCallIntent(context, interfone);
        // NEW_TASK allows launching from a non-activity context, and SINGLE_TOP with CLEAR_TOP
        // reuses an existing call screen instead of stacking a new one.
        callIntent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP
        );
        callIntent.putExtra("PUSH_LIGACAO", interfone);
        callIntent.putExtra("getBase64Com", false);

        // FLAG_IMMUTABLE is mandatory from API 31. FLAG_UPDATE_CURRENT refreshes the extras of a
        // matching pending intent, so a new call replaces the previous Interfone.
        int pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT
                | PendingIntent.FLAG_IMMUTABLE;
        // Request codes 7001 to 7005 (CALL_NOTIFICATION_ID plus 0 to 4) keep these pending intents
        // separate. Content and accept wrap the same Intent, so a shared code would merge them
        // into one.
        PendingIntent contentPendingIntent = PendingIntent.getActivity(
                context,
                ScondCallChannel.CALL_NOTIFICATION_ID,
                callIntent,
                pendingFlags
        );
        PendingIntent acceptPendingIntent = PendingIntent.getActivity(
                context,
                ScondCallChannel.CALL_NOTIFICATION_ID + 1,
                callIntent,
                pendingFlags
        );
        // Reject and dismiss are broadcasts, so they stop the service without opening an activity.
        Intent rejectIntent = new Intent(context, CallActionReceiver.class);
        rejectIntent.setAction(CallActionReceiver.ACTION_REJECT_CALL);
        PendingIntent rejectPendingIntent = PendingIntent.getBroadcast(
                context,
                ScondCallChannel.CALL_NOTIFICATION_ID + 2,
                rejectIntent,
                pendingFlags
        );
        Intent dismissIntent = new Intent(context, CallActionReceiver.class);
        dismissIntent.setAction(CallActionReceiver.ACTION_DISMISS_CALL);
        PendingIntent dismissPendingIntent = PendingIntent.getBroadcast(
                context,
                ScondCallChannel.CALL_NOTIFICATION_ID + 4,
                dismissIntent,
                pendingFlags
        );
        String title = context.getString(R.string.notification_call_title);
        // Falls back to "Interfone" when the name is null or empty; it is shown as the content
        // text.
        String callerName = TextUtils.isEmpty(interfone.getNome()) ? "Interfone" : interfone.getNome();
        // The Person shown by CallStyle carries the title string, not callerName.
        Person caller = new Person.Builder()
                .setName(title)
                .setImportant(true)
                .build();
        // Ongoing and not auto-cancelled; if it is cleared anyway, the delete intent sends the
        // dismiss action.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, ScondCallChannel.CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_telefone)
                .setContentTitle(title)
                .setContentText(callerName)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(true)
                .setAutoCancel(false)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(contentPendingIntent)
                .setDeleteIntent(dismissPendingIntent)
                .setStyle(NotificationCompat.CallStyle
                        .forIncomingCall(caller, rejectPendingIntent, acceptPendingIntent));

        Intent fullScreenIntent = new Intent(callIntent);
        // Only this copy of callIntent carries the marker, which is how the activity can tell a
        // full-screen launch from a tap.
        fullScreenIntent.putExtra(EXTRA_LAUNCHED_BY_FULL_SCREEN_INTENT, true);
        PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(
                context,
                ScondCallChannel.CALL_NOTIFICATION_ID + 3,
                fullScreenIntent,
                pendingFlags
        );
        builder.setFullScreenIntent(fullScreenPendingIntent, true);
        android.app.Notification notification = builder.build();
        // Clears the notification's own sound, vibration and defaults; the service plays the
        // looping ringtone and vibration itself.
        notification.sound = null;
        notification.vibrate = null;
        notification.defaults = 0;
        return notification;
    }

    private void startRingtone() {
        // Releases any earlier player first, so a second show-call command doesn't leave two
        // players running.
        stopRingtone();
        // On failure the call still shows with vibration only, and the half-built player is
        // released by the next stopRingtone.
        try {
            Uri alarmSound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.alarm);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(this, alarmSound);
            // Ringtone usage plays the sound on the ringer stream, so it follows the ringer
            // volume.
            mediaPlayer.setAudioAttributes(
                    new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build()
            );
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception ignored) {
        }
    }

    private void stopRingtone() {
        if (mediaPlayer != null) {
            try {
                // stop() is only called while playing, but release() runs either way.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            } catch (Exception ignored) {
            }
            // Set to null even if release threw, so later calls do nothing.
            mediaPlayer = null;
        }
    }

    private void startVibration() {
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Devices without a vibrator only ring.
        if (vibrator == null || !vibrator.hasVibrator()) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Repeat index 0 loops the whole pattern until stopVibration cancels it.
            vibrator.vibrate(VibrationEffect.createWaveform(VIBRATION_PATTERN, 0));
        } else {
            vibrator.vibrate(VIBRATION_PATTERN, 0);
        }
    }

    private void stopVibration() {
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    private static Intent getCallIntent(Context context, Interfone interfone) {
        // Picks the SIP screen when getWebRTC() is true, otherwise the plain call screen; both
        // receive the same extras.
        return interfone.getWebRTC()
                ? new Intent(context, LigacaoSipActivity.class)
                : new Intent(context, LigacaoActivity.class);
    }

    public static void start(Context context, Interfone interfone) {
        Intent intent = new Intent(context, IncomingCallService.class);
        intent.setAction(ACTION_SHOW_CALL);
        // The Interfone travels as a Parcelable extra and may be null, which onStartCommand treats
        // as a missing payload.
        intent.putExtra(EXTRA_INTERFONE, interfone);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // The service then has to call startForeground promptly, which
                // showCallNotification does; background start restrictions can make this throw
                // instead.
                context.startForegroundService(intent);
            } catch (IllegalStateException e) {
                // Iniciar o foreground service pode falhar; apenas registra o erro.
                CallLoggerService.log("incoming_call_service_start_failed", Collections.singletonMap("error", e.getClass().getSimpleName()));
            }
        } else {
            context.startService(intent);
        }
    }

    public static void stop(Context context, String reason) {
        // Stopping through onStartCommand lets stopForeground remove the notification before
        // stopSelf runs.
        CallLoggerService.log("incoming_call_service_stopped", Collections.singletonMap("reason", reason));
        try {
            Intent intent = new Intent(context, IncomingCallService.class);
            intent.setAction(ACTION_STOP);
            context.startService(intent);
        } catch (IllegalStateException e) {
            // Com o app em background, startService pode falhar; recorre a stopService.
            try {
                // stopService still leads to onDestroy, so the ringtone, vibration and wake lock
                // are released.
                context.stopService(new Intent(context, IncomingCallService.class));
            } catch (Exception ignored) {}
        }
    }

}

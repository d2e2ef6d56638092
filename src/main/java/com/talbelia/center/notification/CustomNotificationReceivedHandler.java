/*
 * Intercepts OneSignal pushes before display and turns them into call handling. An entidade of
 * "call" suppresses the default notification, parses the payload into an Interfone, drops it if
 * stale or already handled, records its id and starts IncomingCallService. An "endcall" push tears
 * the call down, unless it arrives within the grace period after markCallAnswered. The static
 * volatile fields are shared by all instances, so the last handled id and the answer time carry
 * over between pushes. Pushes with no additional data, or with any other entidade, are left to
 * OneSignal's normal display.
 */
package com.talbelia.center.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.onesignal.notifications.IDisplayableMutableNotification;
import com.onesignal.notifications.INotificationReceivedEvent;
import com.onesignal.notifications.INotificationServiceExtension;
import com.talbelia.center.application.ScondApplication;
import com.talbelia.center.helper.SharedPreferencesHelper;
import com.talbelia.center.model.Interfone;
import com.talbelia.center.ui.activity.inicio.MainActivityK;
import com.talbelia.center.ui.activity.ligacao.LigacaoActivity;
import com.talbelia.center.ui.activity.ligacao.LigacaoSipActivity;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomNotificationReceivedHandler implements INotificationServiceExtension {

    private static final String ENTIDADE = "entidade";

    /**
     * ID da última notificação de chamada tratada, usado para descartar pushes duplicados.
     */
    private static volatile String lastHandledCallNotificationId = null;
    /**
     * Staleness limit, in seconds, used when the payload's getTempoChamada() is null or not
     * positive.
     */
    private static final long DEFAULT_MAX_CALL_PUSH_AGE_SECONDS = 60;
    /**
     * Epoch millis of the last markCallAnswered(); 0 means there is no answer to protect.
     */
    private static volatile long answeredAtMillis = 0L;
    /**
     * Example: answered at t, an endcall at t+3000 ms is ignored, while one at t+6000 ms ends the
     * call.
     */
    private static final long ENDCALL_GRACE_PERIOD_MS = 5_000;

    private final Context context;

    public CustomNotificationReceivedHandler() {
        // Takes the application context from ScondApplication; it is used for channel setup,
        // service start and stop, and broadcasts.
        this.context = ScondApplication.getAppContext();
    }

    /**
     * Resets duplicate detection, so a push carrying the last handled id would be shown again.
     */
    static void clearLastHandledCall() {
        lastHandledCallNotificationId = null;
    }

    /**
     * Marca o momento em que a ligação foi atendida; um endcall recebido em até
     * 5s depois disso é ignorado.
     */
    public static void markCallAnswered() {
        answeredAtMillis = System.currentTimeMillis();
    }

    /**
     * Also called after an ignored endcall and by cancelCallNotification, so each answer
     * suppresses at most one early endcall.
     */
    public static void clearAnswered() {
        answeredAtMillis = 0;
    }

    @Override
    public void onNotificationReceived(INotificationReceivedEvent event) {
        final IDisplayableMutableNotification notification = event.getNotification();
        final JSONObject data = notification.getAdditionalData();

        // Only JSONException is caught here; a RuntimeException from parsing is logged inside
        // parseCallPayload and then propagates.
        try {
            setupCall(data, event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setupCall(JSONObject data, INotificationReceivedEvent event) throws JSONException {
        if (data == null) return;

        final String entidade = data.optString(ENTIDADE, "");
        if (entidade.equals("call")) {
            // Stops OneSignal from showing its own notification; the call UI comes from
            // IncomingCallService instead.
            event.preventDefault(true);

            IDisplayableMutableNotification notification = event.getNotification();
            // Parsing and its logging run before the stale and duplicate checks, so even a
            // discarded push logs push_received and sets the call tenant.
            Interfone interfone = parseCallPayload(getJson(data, event));
            if (shouldDiscardCall(notification, interfone)) return;

            // Recorded only after the push passes both checks, and before the service is started.
            lastHandledCallNotificationId = notification.getNotificationId();

            ScondCallChannel.createChannel(context);
            showCallNotification(interfone);

        } else if (entidade.equals("endcall")) {
            // An endcall push is never displayed as a notification.
            event.preventDefault();
            CallLoggerService.log("push_received", Collections.singletonMap(ENTIDADE, "endcall"));
            // An endcall within ENDCALL_GRACE_PERIOD_MS of answering is dropped and clears the
            // answer time, so the next endcall ends the call.
            if (answeredAtMillis > 0) {
                long elapsed = System.currentTimeMillis() - answeredAtMillis;
                if (elapsed < ENDCALL_GRACE_PERIOD_MS) {
                    CallLoggerService.log("endcall_ignored_after_answer",
                            Collections.singletonMap("elapsed_ms", elapsed));
                    clearAnswered();
                    return;
                }
            }
            cancelCallNotification();
        }
    }

    /**
     * Recupera o JSON estruturado (entidadeCall) ou cai no {@code body} como fallback.
     */
    private String getJson(JSONObject data, INotificationReceivedEvent event) {
        try {
            // Prefers the structured entidadeCall value; if that key is missing, get throws and
            // the notification body is parsed instead.
            return data.get("entidadeCall").toString();
        } catch (Throwable throwable) {
            return event.getNotification().getBody();
        }
    }

    private Interfone parseCallPayload(String json) {
        Interfone interfone;
        try {
            // Gson throws JsonSyntaxException, a RuntimeException, on malformed JSON, and returns
            // null for an empty string.
            interfone = getInterfone(json);
        } catch (RuntimeException e) {
            CallLoggerService.setCallTenant(null);
            Map<String, String> data = new LinkedHashMap<>();
            data.put("reason", "parse_error");
            data.put("error", e.getClass().getSimpleName());
            CallLoggerService.log("push_payload_invalid", data);
            // Because of the rethrow, no stale or duplicate check, id recording or service start
            // happens for this push.
            throw e;
        }
        logCallPush(interfone);
        return interfone;
    }

    private boolean shouldDiscardCall(IDisplayableMutableNotification notification, Interfone interfone) {
        long sentTime = notification.getSentTime();
        // A sentTime of 0 leaves age at 0, so such a push is never treated as stale.
        long age = 0L;
        if (sentTime > 0L) {
            // sentTime is compared in seconds. For example, sent at 1000 with now at 1075 gives
            // age 75, which is over the 60 s default, so the push is discarded.
            age = (System.currentTimeMillis() / 1000L) - sentTime;
        }
        if (age > maxCallPushAgeSeconds(interfone)) {
            logPushDiscarded("stale", age);
            return true;
        }

        String notificationId = notification.getNotificationId();
        // Checked after staleness, so a stale duplicate is logged as "stale"; a null id never
        // counts as a duplicate.
        if (notificationId != null && notificationId.equals(lastHandledCallNotificationId)) {
            logPushDiscarded("duplicate", age);
            return true;
        }

        return false;
    }

    private static void logPushDiscarded(String reason, long age) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("reason", reason);
        data.put("age_s", age);
        CallLoggerService.log("push_discarded", data);
    }

    /**
     * A null Interfone or a tempoChamada of 0 or less falls back to 60 s; a tempoChamada of 90
     * would keep the 75 s push from the example.
     */
    private static long maxCallPushAgeSeconds(Interfone interfone) {
        Integer configured = interfone == null ? null : interfone.getTempoChamada();
        if (configured != null && configured > 0) {
            return configured;
        }
        return DEFAULT_MAX_CALL_PUSH_AGE_SECONDS;
    }

    private void showCallNotification(Interfone interfone) {
        // LIGACAO_ATENDIDA is set false when ringing starts and true when cancelCallNotification
        // ends the call.
        setStatusLigacaoWith(false);
        IncomingCallService.start(context, interfone);
    }

    private void logCallPush(Interfone interfone) {
        // A null result (from an empty payload) is logged as invalid, but processing continues;
        // IncomingCallService then stops itself because the Interfone is missing.
        if (interfone == null) {
            CallLoggerService.setCallTenant(null);
            CallLoggerService.log("push_payload_invalid", Collections.singletonMap("reason", "interfone_null"));
            return;
        }
        CallLoggerService.setCallTenant(interfone.getTenant());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(ENTIDADE, "call");
        data.put("webRTC", interfone.getWebRTC());
        data.put("has_ramal", interfone.getRamal() != null);
        data.put("nome", interfone.getNome());
        CallLoggerService.log("push_received", data);
    }

    @Deprecated
    private void irParaTelaDeLigacao(String json) {
        final Interfone interfone = getInterfone(json);
        setStatusLigacaoWith(false);

        final Intent intent = getIntent(interfone);
        intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
        );

        intent.putExtra("PUSH_LIGACAO", interfone);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("getBase64Com", false);

        context.startActivity(intent);
    }

    /**
     * Ends the call everywhere: it sets the preference flag, stops the ringing service, cancels
     * the notification, broadcasts to any open call screen, and finally clears the answer time.
     */
    private void cancelCallNotification() {
        setStatusLigacaoWith(true);
        IncomingCallService.stop(context, "endcall");
        NotificationManagerCompat.from(context).cancel(ScondCallChannel.CALL_NOTIFICATION_ID);

        Intent intent = new Intent(ACTION_FINALIZAR_LIGACAO);
        // setPackage limits delivery of ACTION_FINALIZAR_LIGACAO to receivers inside this app's
        // package.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
        clearAnswered();
    }

    public static final String ACTION_FINALIZAR_LIGACAO = "com.talbelia.center.ACTION_FINALIZAR_LIGACAO";

    @Deprecated
    private void finalizarLigacao() {
        setStatusLigacaoWith(true);

        Intent intent = new Intent(context, MainActivityK.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intent.putExtra("finishApplication", true);
        ScondApplication.getAppContext().startActivity(intent);
    }

    private Intent getIntent(Interfone interfone) {
        // Uses the same WebRTC-based screen choice as IncomingCallService.getCallIntent.
        return interfone.getWebRTC()
                ? new Intent(context, LigacaoSipActivity.class)
                : new Intent(context, LigacaoActivity.class);
    }

    private Interfone getInterfone(String json) {
        Gson gson = new Gson();
        Interfone interfone = gson.fromJson(json, Interfone.class);
        return interfone;
    }

    // setar cache local
    private void setStatusLigacaoWith(Boolean value) {
        SharedPreferencesHelper.putBoolean("LIGACAO_ATENDIDA", value);
    }

}

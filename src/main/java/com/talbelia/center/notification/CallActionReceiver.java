/*
 * Handles the reject and dismiss actions sent by the incoming-call notification. For either action
 * it logs the event, stops IncomingCallService with reason "reject" or "dismiss", and cancels the
 * shared call notification id. Null intents, null actions and any other action are ignored.
 */
package com.talbelia.center.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

public class CallActionReceiver extends BroadcastReceiver {

    public static final String ACTION_REJECT_CALL = "com.talbelia.center.ACTION_REJECT_CALL";
    public static final String ACTION_DISMISS_CALL = "com.talbelia.center.ACTION_DISMISS_CALL";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        if (ACTION_REJECT_CALL.equals(action) || ACTION_DISMISS_CALL.equals(action)) {
            // Only two actions pass the check, so anything that isn't reject here is the dismiss
            // sent by the notification's delete intent.
            boolean rejected = ACTION_REJECT_CALL.equals(action);
            CallLoggerService.log(rejected ? "call_rejected_from_notification" : "call_notification_dismissed");
            IncomingCallService.stop(context, rejected ? "reject" : "dismiss");
            NotificationManagerCompat.from(context).cancel(ScondCallChannel.CALL_NOTIFICATION_ID);
        }
    }
}

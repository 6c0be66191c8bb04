/*
 * Posts a notification when its broadcast arrives, and tapping the notification opens the devotion
 * detail screen. The receiver builds an activity intent, wraps it in a one-shot pending intent,
 * and attaches that to a notification with the default sound, vibration and lights. It posts the
 * notification under the fixed id 0, so each new post replaces the one before it.
 */
package com.syvelor.kufus.bible.altl.misactivs;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syvelor.kufus.bible.altl.R;

public class MiAlarmReceiverVity extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent intent2 = new Intent(context, MiDevotionssDetailsActivityViy.class);
        // CLEAR_TOP with SINGLE_TOP reuses a detail screen already at the top of the task instead
        // of stacking another one. NEW_TASK is needed because a receiver's context is not an
        // activity.
        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);

        // With FLAG_ONE_SHOT this pending intent can be sent only once, so a second tap on the
        // same notification does nothing.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent2,
                PendingIntent.FLAG_ONE_SHOT
        );

        Notification.Builder builder = new Notification.Builder(context);

        builder.setAutoCancel(true);
        builder.setDefaults(Notification.DEFAULT_ALL);
        Notification notification = builder
                .setContentTitle("Holy Bible Reading")
                .setContentText("Today's Devotion")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)
                .build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The same id on every alarm makes each day's notification overwrite the previous day's.
        notificationManager.notify(0, notification);
    }
}

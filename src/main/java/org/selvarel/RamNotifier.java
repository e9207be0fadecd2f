/*
 * Keeps an ongoing notification that shows memory use as a percent, with an icon chosen by load.
 * startRamNotification schedules a task on the application's executor that runs after one second
 * and then every 10 seconds. Each run reads JunkManager's RAM usage, fills a custom RemoteViews
 * layout and posts it under one process-wide id, so each post replaces the previous one. Tapping
 * it starts NotiRamService through a PendingIntent.
 */
package org.selvarel;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import milatro.liteapp.freejunkclean.MyAPP;
import milatro.liteapp.freejunkclean.R;
import milatro.liteapp.freejunkclean.ui.NotiRamService;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class RamNotifier {
    private static final String tag = RamNotifier.class.getSimpleName();
    /**
     * -1 means "not chosen yet"; getNotificationId fills it in once.
     */
    private static int notificationId = -1;

    private static int getNotificationId() {
        if (notificationId == -1) {
            // nextInt(9000) yields 0 to 8999, so the id falls between 10000 and 18999; it is
            // picked once per process and serves both as the notification id and, as text, as the
            // channel id.
            notificationId = 10000 + new Random().nextInt(9000);
        }
        return notificationId;
    }

    public static void startRamNotification(final Context context) {

        // Each call schedules one more repeating task, so two calls give two tasks posting under
        // the same id.
        Runnable command = new Runnable() {
            @Override
            public void run() {
                int value;
                NotificationManager notificationManager = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);

                final RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                        R.layout.bk);

                if (notificationManager == null) {
                    return;
                }

                Intent intent = new Intent(context, NotiRamService.class);
                // Request code 1 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on every
                // run and only updates its extras.
                PendingIntent pendingIntent = PendingIntent.getService(context, 1,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT);
                double usage = JunkManager.getInstance().getRamUsage();
                // Usage is a fraction and is truncated, so 0.657 shows "65%".
                value = (int) (usage * 100);
                remoteViews.setTextViewText(R.id.jm, value + "%");
                // Above 0.6 picks g4, above 0.4 up to 0.6 picks g7, and anything lower picks g6;
                // exactly 0.6 falls into the middle band.
                if (usage > .6) {
                    remoteViews.setImageViewResource(R.id.ed, R.drawable.g4);
                } else if (usage > .4) {
                    remoteViews.setImageViewResource(R.id.ed, R.drawable.g7);
                } else {
                    remoteViews.setImageViewResource(R.id.ed, R.drawable.g6);
                }

                Notification notification;

                // From API 26 a notification needs a channel; it is re-created on every run with
                // low importance and no lights or vibration, and re-creating an existing channel
                // id does not reset it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel(getNotificationId() + "",
                            context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
                    channel.enableLights(false);
                    channel.enableVibration(false);
                    notificationManager.createNotificationChannel(channel);

                    Notification.Builder builder = new Notification.Builder(context, getNotificationId() + "");
                    builder.setOngoing(true);
                    builder.setAutoCancel(false);
                    builder.setCustomContentView(remoteViews);
                    builder.setContentIntent(pendingIntent);
                    builder.setTicker(context.getString(R.string.app_name));
                    builder.setSmallIcon(R.mipmap.ic_launcher_quick);
                    notification = builder.build();
                } else {
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                    builder.setOngoing(true);
                    builder.setAutoCancel(false);
                    builder.setContent(remoteViews);
                    builder.setContentIntent(pendingIntent);
                    builder.setTicker(context.getString(R.string.app_name));
                    builder.setSmallIcon(R.mipmap.ic_launcher_quick);
                    notification = builder.build();
                }

                // The assignment replaces any flags the builder set, leaving only no-clear and
                // ongoing, so the user cannot swipe it away.
                notification.flags = Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;
                int id = getNotificationId();
                notificationManager.notify(id, notification);

            }
        };
        int delay = 1;
        int delaySeconds = 10;
        MyAPP.getInstance().getExecutor().scheduleAtFixedRate(command, delay, delaySeconds, TimeUnit.SECONDS);
    }
}

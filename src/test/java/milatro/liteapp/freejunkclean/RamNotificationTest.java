/*
 * Checks that the started app posts an ongoing notification showing the used-memory percent, and
 * that tapping it goes through NotiRamService to the boost screen. Memory is set to 1 GiB free of
 * 4 GiB, so the expected text is "75%". awaitNotification polls the shadow NotificationManager in
 * wall-clock time, because the test does not drive the posting itself. The service is then run by
 * hand to check what its start command returns and starts.
 */
package milatro.liteapp.freejunkclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import milatro.liteapp.freejunkclean.ui.NotiRamService;
import milatro.liteapp.freejunkclean.ui.activity.PhoneBoostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RamNotificationTest {

    private static final long GIB = 1024L * 1024 * 1024;

    /** The first notification the app's schedule posts whose view shows the text, within 12 s. */
    private static Notification awaitNotification(Application app, String text) throws Exception {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls every 100 ms for up to twelve seconds, inflating each posted notification's
        // RemoteViews to read its jm text; a match must also show drawable g4 in ed, or the
        // assertion fails.
        long end = System.currentTimeMillis() + 12000;
        while (System.currentTimeMillis() < end) {
            List<Notification> posted = shadowOf(nm).getAllNotifications();
            for (Notification notification : posted) {
                View view = notification.contentView.apply(app, null);
                if (text.equals(((TextView) view.findViewById(R.id.jm)).getText().toString())) {
                    assertEquals(R.drawable.g4, shadowOf(((ImageView) view.findViewById(R.id.ed)).getDrawable())
                            .getCreatedFromResId());
                    return notification;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no notification showing " + text);
    }

    @Test
    public void appStartPostsTheRamUsageNotificationWhoseTapOpensTheBoostForAllApps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = 4 * GIB;
        // Three of four GiB used gives 75%.
        info.availMem = GIB;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);

        Notification notification = awaitNotification(app, "75%");
        // The flags must be exactly no-clear plus ongoing, with no others set.
        assertEquals(Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT, notification.flags);

        // The tap starts a service rather than an activity, which the shadow records as the next
        // started service.
        notification.contentIntent.send();
        Intent serviceIntent = shadowOf(app).getNextStartedService();
        assertNotNull(serviceIntent);
        assertEquals(NotiRamService.class.getName(), serviceIntent.getComponent().getClassName());

        // onStartCommand is called directly: it returns START_NOT_STICKY, stops the service itself
        // and starts PhoneBoostActivity with source_type 2, where the default 0 would show a
        // missing extra.
        NotiRamService service = Robolectric.buildService(NotiRamService.class, serviceIntent).create().get();
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(serviceIntent, 0, 1));
        assertTrue(shadowOf(service).isStoppedBySelf());
        Intent boost = shadowOf(app).getNextStartedActivity();
        assertEquals(PhoneBoostActivity.class.getName(), boost.getComponent().getClassName());
        assertEquals(2, boost.getIntExtra("source_type", 0));
    }
}

/*
 * Robolectric tests for the phone-boost flow, plus shared helpers that BatteryFlowTest also uses.
 * launch installs the APPS packages, maps a bind intent for the service to a real service binder
 * and starts the activity. The tests then wait on the fragment in the container, drive the app
 * list through uncheckTwoAndClick, and compare the recorded kills, the settings flag and the
 * started activities. One test follows the list path; the other uses source_type 2, which skips
 * the list.
 */
package milatro.liteapp.freejunkclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import milatro.liteapp.freejunkclean.ui.PhoneBoostService;
import milatro.liteapp.freejunkclean.ui.activity.CleanCompleteActivity;
import milatro.liteapp.freejunkclean.ui.activity.CleanCompleteFullActivity;
import milatro.liteapp.freejunkclean.ui.activity.PhoneBoostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivityManager;
import org.selvarel.AppListFragment;
import org.selvarel.BoostCleanFragment;
import org.selvarel.BoostOkFragment;
import org.selvarel.ScanProgressFragment;
import org.selvarel.Settings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BoostFlowTest.KillRecorder.class)
public class BoostFlowTest {

    /**
     * Already in sorted order, so it can be compared directly with sortedKills().
     */
    static final List<String> APPS = List.of("com.example.one", "com.example.three", "com.example.two");

    /** Records every killBackgroundProcesses call (the stock shadow keeps only the last). */
    @Implements(ActivityManager.class)
    public static class KillRecorder extends ShadowActivityManager {
        /**
         * Static, so it outlives each test and launch clears it; kills may be added from a task's
         * worker thread while the test thread reads, which CopyOnWriteArrayList allows without
         * locking.
         */
        static final List<String> killed = new CopyOnWriteArrayList<>();

        @Implementation
        protected void killBackgroundProcesses(String packageName) {
            killed.add(packageName);
        }
    }

    /** Installs APPS, registers the service's binder as the host would and starts the activity. */
    static <T extends FragmentActivity> T launch(Class<? extends Service> service, Class<T> activity, Intent intent) {
        for (String app : APPS) {
            TestApps.installLaunchable(app);
        }
        // Clearing here keeps kills from an earlier test out of this test's assertions.
        KillRecorder.killed.clear();
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, service);
        // Robolectric then answers a bindService with a matching intent by connecting this binder
        // from a real service instance, so the activity talks to the service under test.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, service),
                Robolectric.setupService(service).onBind(bind));
        // setup runs the activity through create, start and resume.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    static Fragment fragment(FragmentActivity activity, int id) {
        return activity.getSupportFragmentManager().findFragmentById(id);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static List<String> sortedKills() {
        // Copies before sorting because kill order follows the list order, which the assertions
        // ignore.
        List<String> kills = new ArrayList<>(KillRecorder.killed);
        Collections.sort(kills);
        return kills;
    }

    /** Checks the list's counts and rows (one per app, by label), unchecks "com.example.two" and clicks the button. */
    static void uncheckTwoAndClick(View list, int button) {
        assertEquals("3", text(list, R.id.jb));
        assertEquals("3", text(list, R.id.jo));
        RecyclerView rows = list.findViewById(R.id.gv);
        // A RecyclerView adds its rows only during layout, so it is measured and laid out at a
        // full-screen size of 1080 by 1920 px.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            names.add(text(row, R.id.app_name));
            // Rows are matched by the name they show; clicking toggles the box, and since the test
            // expects only two kills, this row must start checked.
            if (text(row, R.id.app_name).equals("Label com.example.two")) {
                row.findViewById(R.id.app_check).performClick();
            }
        }
        // Sorted because row order on screen is not asserted.
        Collections.sort(names);
        assertEquals(List.of("Label com.example.one", "Label com.example.three", "Label com.example.two"), names);
        list.findViewById(button).performClick();
    }

    @Test
    public void boostKillsTheCheckedAppsAndEndsOnTheBoostResult() throws Exception {
        PhoneBoostActivity activity = launch(PhoneBoostService.class, PhoneBoostActivity.class, new Intent());
        // Right after setup, the container must already hold ScanProgressFragment.
        assertTrue(fragment(activity, R.id.b4) instanceof ScanProgressFragment);
        TestApps.waitFor(() -> fragment(activity, R.id.b4) instanceof AppListFragment);

        uncheckTwoAndClick(fragment(activity, R.id.b4).getView(), R.id.b9);
        TestApps.waitFor(() -> fragment(activity, R.id.b4) instanceof BoostCleanFragment);
        TestApps.waitFor(() -> fragment(activity, R.id.b4) instanceof BoostOkFragment);
        assertEquals(List.of("com.example.one", "com.example.three"), sortedKills());
        // The flag is still false before the delayed work runs.
        assertFalse(Settings.getFlag());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After a second of idling, the flag is set and CleanCompleteFullActivity has been started
        // with tag "boost".
        assertTrue(Settings.getFlag());
        ShadowActivity shadow = shadowOf(activity);
        Intent full = shadow.getNextStartedActivity();
        assertEquals(CleanCompleteFullActivity.class.getName(), full.getComponent().getClassName());
        assertEquals("boost", full.getStringExtra("tag"));
        // Returning RESULT_OK from that screen leads the activity to start CleanCompleteActivity
        // after further idling.
        shadow.receiveResult(full, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent done = shadow.getNextStartedActivity();
        assertEquals(CleanCompleteActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("boost", done.getStringExtra("tag"));
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void sourceType2BoostsEveryScannedAppWithoutTheList() throws Exception {
        PhoneBoostActivity activity = launch(PhoneBoostService.class, PhoneBoostActivity.class,
                new Intent().putExtra("source_type", 2));
        TestApps.waitFor(() -> {
            // Each time the condition is evaluated, the list fragment must be absent on this path.
            assertFalse(fragment(activity, R.id.b4) instanceof AppListFragment);
            return fragment(activity, R.id.b4) instanceof BoostOkFragment;
        });
        // Every installed app is killed, since nothing was unchecked.
        assertEquals(APPS, sortedKills());
    }
}

/*
 * Robolectric test of the battery saver screen. With BoostFlowTest's helpers it installs three
 * apps, binds the real BatterySaverService, unchecks one app in the scan result and saves. It then
 * checks the kills and the final screen, while KillRecorder records each kill request.
 */
package milatro.liteapp.freejunkclean;

import static milatro.liteapp.freejunkclean.BoostFlowTest.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import milatro.liteapp.freejunkclean.ui.BatterySaverService;
import milatro.liteapp.freejunkclean.ui.activity.BatterySaverActivity;
import milatro.liteapp.freejunkclean.ui.activity.CleanCompleteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.selvarel.BatteryCleanFragment;
import org.selvarel.BatteryOkFragment;
import org.selvarel.BatteryResultFragment;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BoostFlowTest.KillRecorder.class)
public class BatteryFlowTest {

    @Test
    public void batterySaverKillsTheCheckedAppsShowsTheirCountAndEndsOnTheBatteryResult() throws Exception {
        BatterySaverActivity activity = BoostFlowTest.launch(BatterySaverService.class, BatterySaverActivity.class,
                new Intent());
        // The scan must reach BatteryResultFragment before its list can be used.
        TestApps.waitFor(() -> fragment(activity, R.id.ax) instanceof BatteryResultFragment);

        BoostFlowTest.uncheckTwoAndClick(fragment(activity, R.id.ax).getView(), R.id.b8);
        TestApps.waitFor(() -> fragment(activity, R.id.ax) instanceof BatteryCleanFragment);
        // Two apps stay checked, and the text at R.id.jc must read "2" while the clean fragment
        // shows.
        assertEquals("2", BoostFlowTest.text(fragment(activity, R.id.ax).getView(), R.id.jc));
        TestApps.waitFor(() -> fragment(activity, R.id.ax) instanceof BatteryOkFragment);
        // com.example.two was unchecked, so only the other two packages are killed.
        assertEquals(List.of("com.example.one", "com.example.three"), BoostFlowTest.sortedKills());

        // Idling for a second lets delayed main-thread work start the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowActivity shadow = shadowOf(activity);
        Intent done = shadow.getNextStartedActivity();
        assertEquals(CleanCompleteActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("battery", done.getStringExtra("tag"));
        // Unlike the boost flow, no full-screen result comes first, and nothing else is started.
        assertNull(shadow.getNextStartedActivity());
    }
}

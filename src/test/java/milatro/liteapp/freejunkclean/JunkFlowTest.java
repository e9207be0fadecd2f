/*
 * Runs the junk clean screen end to end in Robolectric, from the storage permission through the
 * cache scan, row selection, cleaning and the result screens, and also the path where the
 * permission is refused. Apps are installed through TestApps and their cache files are written
 * under CacheDirs.CACHE_ROOT, which the scan then reads through a JunkCleanService bound with a
 * binder the shadow supplies. The activity swaps fragments in its eh container from scanning to a
 * result list, then a cleaning fragment and a done fragment, and the test tells the stages apart
 * by fragment class. The scan and the clean run off the main thread, so TestApps.waitFor idles the
 * main looper until the expected fragment appears.
 */
package milatro.liteapp.freejunkclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import milatro.liteapp.freejunkclean.ui.JunkCleanService;
import milatro.liteapp.freejunkclean.ui.activity.CleanCompleteActivity;
import milatro.liteapp.freejunkclean.ui.activity.CleanCompleteFullActivity;
import milatro.liteapp.freejunkclean.ui.activity.JunkCleanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.selvarel.CacheDirs;
import org.selvarel.JunkCleanFragment;
import org.selvarel.JunkOkFragment;
import org.selvarel.JunkResultFragment;
import org.selvarel.Settings;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class JunkFlowTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Whatever fragment currently fills the activity's eh container.
     */
    private Fragment shown(JunkCleanActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.eh);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void grantedScanListsAppsWithCacheAndCleansOnlyTheCheckedOnes() throws Exception {
        // With the permission already granted, the activity scans at once instead of asking for
        // it.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestApps.installLaunchable("com.example.junka");
        TestApps.installLaunchable("com.example.junkb");
        TestApps.installLaunchable("com.example.junkc");
        // Only junka and junkb get cache files, junkc none, so two rows are expected; a lies under
        // cache/ and b directly in the package folder, and both places count toward the size.
        File a = TestApps.writeFile(new File(CacheDirs.CACHE_ROOT + "com.example.junka/cache/img.tmp"), 2048);
        File b = TestApps.writeFile(new File(CacheDirs.CACHE_ROOT + "com.example.junkb/log.tmp"), 5000);
        // Without this mapping bindService would find no service; the shadow now hands this binder
        // to any bind for the matching intent.
        IBinder binder = Robolectric.setupService(JunkCleanService.class).onBind(null);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, JunkCleanService.class),
                new ComponentName(app, JunkCleanService.class), binder);

        final JunkCleanActivity activity = Robolectric.buildActivity(JunkCleanActivity.class).setup().get();
        TextView percent = activity.findViewById(R.id.jk);
        // The percent text reads 100 once the result fragment is shown.
        TestApps.waitFor(() -> shown(activity) instanceof JunkResultFragment);
        assertEquals("100", percent.getText().toString());
        View list = shown(activity).getView();
        // jb and jo both show 2, the number of apps with cache.
        assertEquals("2", text(list, R.id.jb));
        assertEquals("2", text(list, R.id.jo));
        RecyclerView rows = list.findViewById(R.id.gv);
        // No parent layout pass runs here, so measuring and laying out by hand makes the
        // RecyclerView create the row views that are read below.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // Rows are keyed by label, which TestApps sets to "Label " plus the package name.
        Map<String, View> byName = new HashMap<>();
        for (int k = 0; k < rows.getChildCount(); k++) {
            byName.put(text(rows.getChildAt(k), R.id.app_name), rows.getChildAt(k));
        }
        assertEquals(2, byName.size());
        assertEquals(Formatter.formatFileSize(app, 2048), text(byName.get("Label com.example.junka"), R.id.app_cache));
        assertEquals(Formatter.formatFileSize(app, 5000), text(byName.get("Label com.example.junkb"), R.id.app_cache));

        // Clicking junkb's check takes it out of the clean, so bc deletes a and leaves b in place.
        byName.get("Label com.example.junkb").findViewById(R.id.app_check).performClick();
        list.findViewById(R.id.bc).performClick();
        // One idle right after the click shows the cleaning fragment before the background clean
        // finishes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof JunkCleanFragment);
        TestApps.waitFor(() -> shown(activity) instanceof JunkOkFragment);
        assertFalse(a.exists());
        assertTrue(b.exists());

        // The Settings flag stays false until two seconds after the done fragment shows; it is the
        // same flag that makes the home screen show its score dialog.
        assertFalse(Settings.getFlag());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(Settings.getFlag());
        // After the delay CleanCompleteFullActivity is started for result with request code 2 and
        // tag "junk"; feeding RESULT_OK back and waiting half a second more starts
        // CleanCompleteActivity and finishes the clean screen.
        ShadowActivity.IntentForResult full = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CleanCompleteFullActivity.class.getName(), full.intent.getComponent().getClassName());
        assertEquals(2, full.requestCode);
        assertEquals("junk", full.intent.getStringExtra("tag"));
        shadowOf(activity).receiveResult(full.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent done = shadowOf(activity).getNextStartedActivity();
        assertEquals(CleanCompleteActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("junk", done.getStringExtra("tag"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedPermissionToastsAndFinishesAndForGoodOpensSettings() {
        String p = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        int toasts = 0;
        // The first pass denies while a rationale would still be shown, and the second denies with
        // no rationale, which should also open the app's settings page.
        for (boolean rationale : new boolean[]{true, false}) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(p, rationale);
            JunkCleanActivity activity = Robolectric.buildActivity(JunkCleanActivity.class).setup().get();
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            // Throws away any start queued during setup, so the later read sees only what the
            // denial started.
            shadowOf(activity).getNextStartedActivity();
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_DENIED});
            shadowOf(Looper.getMainLooper()).idle();

            // ShadowToast keeps every toast shown during the test, so the expected count grows
            // across passes: 1, then 2.
            assertEquals(++toasts, ShadowToast.shownToastCount());
            assertEquals(app.getString(R.string.e_), ShadowToast.getTextOfLatestToast());
            assertTrue(activity.isFinishing());
            Intent settings = shadowOf(activity).getNextStartedActivity();
            if (rationale) {
                assertNull(settings);
            } else {
                assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
                assertEquals("package:" + app.getPackageName(), settings.getDataString());
            }
        }
    }
}

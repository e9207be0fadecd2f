/*
 * Tests the app scanners directly: which installed apps RunningAppScanner.isScannable keeps, how
 * JunkAppScanner.getDirTotalSize sums a folder tree, and which apps JunkAppScanner.getJunkApps
 * lists. Apps come from TestApps, the size test writes into a TemporaryFolder that JUnit removes
 * after each test, and getJunkApps reads cache files written under CacheDirs.CACHE_ROOT.
 */
package milatro.liteapp.freejunkclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.selvarel.AppEntry;
import org.selvarel.CacheDirs;
import org.selvarel.JunkAppScanner;
import org.selvarel.RunningAppScanner;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScannerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Sorted, so the comparisons don't depend on the scanner's order.
     */
    private static List<String> names(List<AppEntry> entries) {
        List<String> names = new ArrayList<>();
        for (AppEntry entry : entries) {
            names.add(entry.getPackageName());
        }
        Collections.sort(names);
        return names;
    }

    private static boolean scannable(String packageName) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getApplicationInfo throws NameNotFoundException for a package that isn't installed,
        // which fails the test.
        ApplicationInfo ai = context.getPackageManager().getApplicationInfo(packageName, 0);
        return RunningAppScanner.getInstance().isScannable(context, ai);
    }

    @Test
    public void isScannableKeepsUserAppsAndDropsTheProtectedOnes() throws Exception {
        // Only game should pass; each other app differs from it in one way: system flag, stopped
        // flag, no launcher activity, a home activity, a name containing clock or alarm (the
        // latter with a capital A), or being the registered input method.
        TestApps.installLaunchable("com.example.game");
        TestApps.install("com.example.system", ApplicationInfo.FLAG_SYSTEM, Intent.CATEGORY_LAUNCHER);
        TestApps.install("com.example.stopped", ApplicationInfo.FLAG_STOPPED, Intent.CATEGORY_LAUNCHER);
        TestApps.install("com.example.nolaunch", 0);
        TestApps.install("com.example.home", 0, Intent.CATEGORY_LAUNCHER, Intent.CATEGORY_HOME);
        TestApps.installLaunchable("com.example.worldclock");
        TestApps.installLaunchable("com.example.AlarmPro");
        TestApps.installLaunchable("com.example.keyboard");
        Context context = RuntimeEnvironment.getApplication();
        // The keyboard app is launchable like game, so its rejection comes only from this
        // input-method entry.
        shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .setInputMethodInfoList(Collections.singletonList(
                        new InputMethodInfo("com.example.keyboard", "Ime", "Keyboard", null)));

        assertTrue(scannable("com.example.game"));
        assertFalse(scannable("com.example.system"));
        assertFalse(scannable("com.example.stopped"));
        assertFalse(scannable("com.example.nolaunch"));
        assertFalse(scannable("com.example.home"));
        assertFalse(scannable("com.example.worldclock"));
        assertFalse(scannable("com.example.AlarmPro"));
        assertFalse(scannable("com.example.keyboard"));
        // The app under test is rejected too.
        assertFalse(scannable(context.getPackageName()));
    }

    @Test
    public void getDirTotalSizeAddsNestedFilesAndGivesZeroForAMissingFolder() throws Exception {
        File root = folder.newFolder("cache");
        TestApps.writeFile(new File(root, "a.bin"), 100);
        TestApps.writeFile(new File(root, "sub/b.bin"), 20);
        TestApps.writeFile(new File(root, "sub/deeper/c.bin"), 3);
        TestApps.writeFile(new File(root, "other/d.bin"), 4000);

        // 100 + 20 + 3 + 4000 = 4123, so files at every depth and in sibling folders all count.
        assertEquals(4123, JunkAppScanner.getDirTotalSize(root));
        assertEquals(0, JunkAppScanner.getDirTotalSize(new File(root, "missing")));
    }

    @Test
    public void getJunkAppsListsTheAppsWithCacheOrElseEveryScannableApp() throws Exception {
        TestApps.installLaunchable("com.example.clean");
        TestApps.installLaunchable("com.example.messy");
        // With no cache files anywhere, both scannable apps are listed.
        assertEquals(List.of("com.example.clean", "com.example.messy"),
                names(JunkAppScanner.getInstance().getJunkApps()));

        // Once one app has cache, only it is listed, with its 2048-byte size.
        TestApps.writeFile(new File(CacheDirs.CACHE_ROOT + "com.example.messy/cache/img.tmp"), 2048);
        List<AppEntry> junk = JunkAppScanner.getInstance().getJunkApps();
        assertEquals(List.of("com.example.messy"), names(junk));
        assertEquals(2048, junk.get(0).getCacheSize());
    }
}

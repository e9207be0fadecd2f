package milatro.liteapp.freejunkclean;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

/** Installs apps and writes files for the tests, and waits for work on background threads. */
final class TestApps {

    private TestApps() {
    }

    /** Installs a user app with the given flags and, when categories are given, an activity filtered by them. */
    static void install(String packageName, int flags, String... categories) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = flags;
        info.applicationInfo.name = packageName;
        info.applicationInfo.nonLocalizedLabel = "Label " + packageName;
        pm.installPackage(info);
        if (categories.length > 0) {
            ComponentName component = new ComponentName(packageName, packageName + ".Main");
            pm.addActivityIfNotPresent(component);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            for (String category : categories) {
                filter.addCategory(category);
            }
            pm.addIntentFilterForActivity(component, filter);
        }
    }

    /** Installs an app that a scan keeps: a user app with a launcher activity. */
    static void installLaunchable(String packageName) {
        install(packageName, 0, Intent.CATEGORY_LAUNCHER);
    }

    static File writeFile(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    /** Clicks the toolbar's navigation button. */
    static void clickNavigation(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    /** Runs the main looper until the condition holds, for up to 20 s. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}

/*
 * Builds whichever activity the package manager names as the launch entry, the way a launcher
 * starts the app, and prints the memory and score figures and every visible text to standard
 * output. useHostMemory first copies the host's MemTotal and MemAvailable into the emulated
 * ActivityManager when /proc/meminfo exists, and otherwise leaves Robolectric's figures. The
 * assertion comes after the printing, so the output appears even when the launch entry is not
 * MainActivity.
 */
package milatro.liteapp.freejunkclean;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import milatro.liteapp.freejunkclean.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** Starts the app as its launcher would and prints what the home screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static void printTexts(View view) {
        // isShown is false for a hidden view or one under a hidden ancestor, so a hidden group's
        // whole subtree is skipped; empty texts are skipped too.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Gives the emulated device this machine's RAM figures from /proc/meminfo, when it has one. */
    private static void useHostMemory(Application app) throws Exception {
        File meminfo = new File("/proc/meminfo");
        if (!meminfo.exists()) {
            return;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        for (String line : Files.readAllLines(meminfo.toPath())) {
            // A line such as "MemTotal: 16384 kB" splits into name, value and unit, and the value
            // in kibibytes times 1024 gives bytes, 16777216 here; a missing line leaves its field
            // at 0.
            String[] parts = line.split("\\s+");
            if (parts[0].equals("MemTotal:")) {
                info.totalMem = Long.parseLong(parts[1]) * 1024;
            } else if (parts[0].equals("MemAvailable:")) {
                info.availMem = Long.parseLong(parts[1]) * 1024;
            }
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        useHostMemory(app);
        // getLaunchIntentForPackage resolves the MAIN/LAUNCHER activity, and asSubclass throws
        // ClassCastException if that class is not an Activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started " + app.getClass().getSimpleName() + ", launcher " + launcher.getSimpleName());
        System.out.println("RAM: " + ((TextView) activity.findViewById(R.id.jj)).getText());
        System.out.println("Score: " + ((TextView) activity.findViewById(R.id.ji)).getText());
        System.out.println("Home screen texts:");
        printTexts(activity.getWindow().getDecorView());
        assertEquals(MainActivity.class, launcher);
    }
}

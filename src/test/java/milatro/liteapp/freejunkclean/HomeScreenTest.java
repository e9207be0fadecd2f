/*
 * Drives the home activity, its exit dialog, its score dialog and the private web screen inside
 * Robolectric, checking what each screen shows and which activity each control starts. Before
 * every test, setMemory fixes the locale and the emulated device's memory so the home figures come
 * out the same on any host. The helpers read a TextView's text, pop the class name of the next
 * started activity, and let a drawer's slide reach its end. Each test builds its own activity. The
 * score test steps one controller through pause and resume so the same dialog object is shown
 * again between ratings.
 */
package milatro.liteapp.freejunkclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import milatro.liteapp.freejunkclean.ui.activity.BatterySaverActivity;
import milatro.liteapp.freejunkclean.ui.activity.ExitingActivity;
import milatro.liteapp.freejunkclean.ui.activity.JunkCleanActivity;
import milatro.liteapp.freejunkclean.ui.activity.MainActivity;
import milatro.liteapp.freejunkclean.ui.activity.PhoneBoostActivity;
import milatro.liteapp.freejunkclean.ui.activity.WebPrivateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.selvarel.ActionDialog;
import org.selvarel.Settings;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * One gibibyte in bytes, so the memory figures below read as whole or half gigabytes.
     */
    private static final long GIB = 1024L * 1024 * 1024;

    @Before
    public void setMemory() {
        // Pinning Locale.US keeps decimal output such as "1.50GB" independent of the host's
        // locale.
        Locale.setDefault(Locale.US);
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = 4 * GIB;
        // 3 * GIB / 2 is 1610612736 bytes, 1.5 GiB free out of 4 GiB total.
        info.availMem = 3 * GIB / 2;
        // Every activity built later in the test reads these figures through getMemoryInfo.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
    }

    private static String text(View root, int id) {
        // The cast means id must name a TextView under root, and an id that isn't found ends in a
        // NullPointerException rather than a failed assertion.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String started(Activity activity) {
        // Each call consumes one queued start, so two calls in a row see two successive starts; it
        // returns null when nothing is queued.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Runs the drawer's slide to its end, as drawing frames would. */
    private static void settle(DrawerLayout drawer) {
        // With no frames drawn, the second of looper time runs the drawer's posted callbacks,
        // computeScroll moves the drawer to where its slide ends, and the last idle runs whatever
        // that move posted, so the open or closed state is final.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        drawer.computeScroll();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void homeShowsRamFiguresTheBannerTilesOpenTheirScreensAndTheToolbarOpensTheDrawer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first text is available over total memory, each to two decimals; the score 62
        // matches used memory as a truncated percent, (4 − 1.5) / 4 = 62.5%.
        assertEquals("1.50GB/4.00GB", text(activity.getWindow().getDecorView(), R.id.jj));
        assertEquals("62", text(activity.getWindow().getDecorView(), R.id.ji));
        // The ad area starts hidden, appears once ten seconds of main-looper time have passed, and
        // is hidden again by clicking e5.
        View adArea = activity.findViewById(R.id.gl);
        assertEquals(View.GONE, adArea.getVisibility());
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, adArea.getVisibility());
        activity.findViewById(R.id.e5).performClick();
        assertEquals(View.GONE, adArea.getVisibility());

        // Each tile click queues one start, and started pops it before the next click, so each
        // assertion sees only its own tile's target.
        activity.findViewById(R.id.f1).performClick();
        assertEquals(JunkCleanActivity.class.getName(), started(activity));
        activity.findViewById(R.id.gr).performClick();
        assertEquals(WebPrivateActivity.class.getName(), started(activity));

        DrawerLayout drawer = activity.findViewById(R.id.f8);
        Toolbar toolbar = activity.findViewById(R.id.f_);
        // Opening the drawer first makes the later back press close it; the null latest dialog
        // proves back did not also raise the exit dialog.
        TestApps.clickNavigation(toolbar);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backShowsTheExitDialogWhoseConfirmOpensItsFlowAndCancelExits() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Context context = RuntimeEnvironment.getApplication();
        // flows and titles line up by index: a dialog showing titles[i] should start flows[i] on
        // confirm, so the test accepts whichever of the three types the dialog picks.
        Class<?>[] flows = {PhoneBoostActivity.class, JunkCleanActivity.class, BatterySaverActivity.class};
        String[] titles = {context.getString(R.string.bu), context.getString(R.string.bv), context.getString(R.string.bw)};

        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ActionDialog);
        assertTrue(dialog.isShowing());
        // indexOf gives -1 for a title outside the three, which the next assertion rejects.
        int type = Arrays.asList(titles).indexOf(text(dialog.getWindow().getDecorView(), R.id.jh));
        assertTrue(type >= 0);
        // Confirm starts the matching flow and dismisses the dialog, but the home activity keeps
        // running.
        dialog.findViewById(R.id.b_).performClick();
        assertEquals(flows[type].getName(), started(activity));
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // A second back press shows the dialog again; its other button ba starts ExitingActivity
        // and finishes home.
        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ba).performClick();
        assertEquals(ExitingActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void scoreDialogAfterACleanThanksForThreeStarsAndOpensTheStoreForFive() {
        // The activity is only created and started here so the flag can be set before resume; the
        // dialog is found showing only after resume and visible run.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start();
        Settings.setFlag(true);
        controller.resume().visible();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog);
        assertTrue(dialog.isShowing());
        // i4 then the submit view h1 shows the dt toast, closes the dialog and starts nothing.
        dialog.findViewById(R.id.i4).performClick();
        dialog.findViewById(R.id.h1).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dt), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The store address's query is "id=" plus the package under test.
        String id = "id=" + RuntimeEnvironment.getApplication().getPackageName();
        // Pausing and resuming brings back the same dialog object, which the same references below
        // rely on.
        controller.pause().resume();
        assertTrue(dialog.isShowing());
        // With no store app resolvable, i6 then h1 starts an intent whose data is the https store
        // page.
        dialog.findViewById(R.id.i6).performClick();
        dialog.findViewById(R.id.h1).performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?" + id, store.getDataString());
        assertFalse(dialog.isShowing());

        // With the store app installed, five stars open its URL handler on this app's page.
        ResolveInfo storeHome = new ResolveInfo();
        storeHome.activityInfo = new ActivityInfo();
        storeHome.activityInfo.packageName = "com.android.vending";
        storeHome.activityInfo.name = "com.android.vending.Home";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.android.vending"),
                storeHome);
        controller.pause().resume();
        dialog.findViewById(R.id.i6).performClick();
        dialog.findViewById(R.id.h1).performClick();
        store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.google.android.finsky.activities.LaunchUrlHandlerActivity", store.getComponent().getClassName());
        assertEquals("market://details?" + id, store.getDataString());

        controller.pause().resume();
        // h2 closes the dialog without choosing a rating.
        dialog.findViewById(R.id.h2).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void webScreenLoadsTheTypedAddressIgnoresAnEmptyOneAndKeepsNothingOnceClosed() {
        ActivityController<WebPrivateActivity> controller = Robolectric.buildActivity(WebPrivateActivity.class).setup();
        WebPrivateActivity activity = controller.get();
        EditText address = activity.findViewById(R.id.web_address);
        WebView web = activity.findViewById(R.id.web_view);
        // An address of only spaces loads nothing, so nothing has been loaded yet.
        address.setText("  ");
        activity.findViewById(R.id.web_go).performClick();
        assertNull(shadowOf(web).getLastLoadedUrl());
        address.setText("example.com");
        activity.findViewById(R.id.web_go).performClick();
        assertEquals("http://example.com", shadowOf(web).getLastLoadedUrl());
        // The cookie is stored after the load so that its removal on destroy can be seen.
        CookieManager.getInstance().setCookie("http://example.com", "visit=1");
        // Destroying the activity clears the WebView's cache and history and removes the cookie
        // set above.
        controller.destroy();
        assertTrue(shadowOf(web).wasClearCacheCalled() && shadowOf(web).wasClearHistoryCalled());
        assertNull(CookieManager.getInstance().getCookie("http://example.com"));
    }
}

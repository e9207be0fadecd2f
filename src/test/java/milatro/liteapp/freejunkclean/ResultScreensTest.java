/*
 * Covers the two result screens a finished flow opens, both set up by the "tag" extra. For
 * CleanCompleteActivity it checks the title, icon and follow-up button each tag selects, that the
 * header shrinks to a fixed height before ads show, and that the navigation button closes the
 * screen. For CleanCompleteFullActivity it checks that the ad placement matches the tag and that
 * tapping the ad returns RESULT_OK. launch builds each activity with its tag, and idle advances
 * the looper in frame-sized steps so animations run while the Choreographer is paused.
 */
package milatro.liteapp.freejunkclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import milatro.liteapp.freejunkclean.ui.activity.BatterySaverActivity;
import milatro.liteapp.freejunkclean.ui.activity.CleanCompleteActivity;
import milatro.liteapp.freejunkclean.ui.activity.CleanCompleteFullActivity;
import milatro.liteapp.freejunkclean.ui.activity.JunkCleanActivity;
import milatro.liteapp.freejunkclean.ui.activity.PhoneBoostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.selvarel.BannerAds;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private <T extends Activity> T launch(Class<T> type, String tag) {
        // A null tag is stored as a null String extra, which getStringExtra reads back as null,
        // the same as an absent one.
        return Robolectric.buildActivity(type, new Intent(app, type).putExtra("tag", tag)).setup().get();
    }

    /** Steps the clock a frame at a time, so a paused Choreographer draws each frame. */
    private static void idle(int ms) {
        // Steps of 20 ms, so idle(100) is five frames and idle(1000) is fifty.
        for (int t = 0; t < ms; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void cleanCompleteTakesItsLookFromTheTagShowsTheAdAfterTheHeaderOpensAFlowAndBackCloses() {
        // The arrays line up by index, and a null tag selects the third look; each button opens a
        // different flow from the one just finished: junk to battery saver, battery to boost, null
        // to junk clean.
        String[] tags = {"junk", "battery", null};
        int[] titles = {R.string.d1, R.string.ai, R.string.boosted};
        int[] icons = {R.drawable.fw, R.drawable.fe, R.drawable.fq};
        int[] buttons = {R.id.by, R.id.bz, R.id.c0};
        Class<?>[] opened = {BatterySaverActivity.class, PhoneBoostActivity.class, JunkCleanActivity.class};
        // While paused, frames run only as the clock advances, so the header height can be sampled
        // partway through its animation.
        ShadowChoreographer.setPaused(true);
        int settled = app.getResources().getDimensionPixelSize(R.dimen.bv);
        for (int k = 0; k < tags.length; k++) {
            CleanCompleteActivity activity = launch(CleanCompleteActivity.class, tags[k]);
            assertEquals(app.getString(titles[k]), ((Toolbar) activity.findViewById(R.id.c1)).getTitle().toString());
            assertEquals(icons[k], shadowOf(((ImageView) activity.findViewById(R.id.e9)).getDrawable()).getCreatedFromResId());
            View header = activity.findViewById(R.id.gu);
            View ads = activity.findViewById(R.id.ex);
            idle(100);
            // After 100 ms the header is still taller than bv and the ads are hidden; after a
            // further second it rests at bv and the ads are visible.
            assertTrue(header.getLayoutParams().height > settled);
            assertNotEquals(View.VISIBLE, ads.getVisibility());
            idle(1000);
            assertEquals(settled, header.getLayoutParams().height);
            assertEquals(View.VISIBLE, ads.getVisibility());

            activity.findViewById(buttons[k]).performClick();
            assertEquals(opened[k].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
        // A fresh screen, since every one in the loop has already finished.
        CleanCompleteActivity activity = launch(CleanCompleteActivity.class, "junk");
        Toolbar toolbar = activity.findViewById(R.id.c1);
        TestApps.clickNavigation(toolbar);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cleanCompleteFullShowsItsTagsPlacementAndReturnsOkWhenTapped() {
        // Each placement is loaded with a layout holding a distinct marker id, so finding that id
        // inside the ad shows which placement the screen used.
        String[] placements = {"junk_inter", "power_inter", "boost_inter"};
        String[] tags = {"junk", "battery", null};
        int[] layouts = {R.layout.app_item, R.layout.b9, R.layout.b7};
        int[] marks = {R.id.app_name, R.id.bc, R.id.eg};
        for (int k = 0; k < tags.length; k++) {
            BannerAds.getInstance(app).load(placements[k],
                    new BannerAds.BannerAdConfig.Builder().context(app).layout(layouts[k]).build());
        }
        for (int k = 0; k < tags.length; k++) {
            CleanCompleteFullActivity activity = launch(CleanCompleteFullActivity.class, tags[k]);
            // The ad is the first child of the window's content view.
            View ad = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            assertNotNull(ad.findViewById(marks[k]));
            ad.performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            assertTrue(activity.isFinishing());
        }
    }
}

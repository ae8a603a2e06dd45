/*
 * Starts MainActivity from the package's launch intent and clicks the items of its CircularLayout
 * menu. It checks which activity each item starts, or which fragment it puts in
 * android.R.id.content. Further tests check that item 0 switches from CreateCV to the chooser once
 * template-7.pdf exists, and that the children form a centre and a ring.
 */
package veltenix.com.cv;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import veltenix.com.cv.activities.ChooserActivity;
import veltenix.com.cv.activities.CreateCV;
import veltenix.com.cv.activities.DisplayActivity;
import veltenix.com.cv.activities.EmailAddressFragment;
import veltenix.com.cv.activities.ItemFragment;
import veltenix.com.cv.activities.MainActivity;
import veltenix.com.cv.customwidgets.CircularLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's circular menu, started as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static final File SAVED = new File("/sdcard/CV");
    private MainActivity home;
    private CircularLayout menu;

    private void launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("veltenix.com.cv");
        // Confirms that MainActivity is what the launcher would start, then builds it with that
        // same intent.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        menu = (CircularLayout) home.findViewById(R.id.main_cv_layout);
    }

    /** Clicks the item at the menu position (-1 is the centre) and returns what it started. */
    private String click(int position) {
        // Child 0 is the centre, so menu position p is child p + 1. This matches the listener's
        // indexOfChild minus one.
        menu.getChildAt(position + 1).performClick();
        // Idling runs the work the click posted, such as a fragment transaction, before the result
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(home).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    private Fragment onTop() {
        return home.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @After
    public void removeSavedPdfs() {
        for (String name : new String[]{"template-7.pdf", "template-8.pdf"}) {
            // File.delete returns false for a missing file, so the cleanup does no harm when a
            // test made neither file.
            new File(SAVED, name).delete();
        }
    }

    @Test
    public void eachItemOpensItsScreen() {
        launch();
        assertEquals(CreateCV.class.getName(), click(-1));
        assertEquals(CreateCV.class.getName(), click(0));
        assertEquals(DisplayActivity.class.getName(), click(1));

        // Items 2 and 3 start no activity but show a fragment. Back pops each fragment, so the
        // content frame is empty again.
        assertNull(click(2));
        assertTrue(onTop() instanceof EmailAddressFragment);
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(onTop());

        assertNull(click(3));
        assertTrue(onTop() instanceof ItemFragment);
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(onTop());
    }

    @Test
    public void myCvOpensTheChooserOnlyWhenOneOfTheFirstSevenPdfsIsSaved() throws Exception {
        launch();
        SAVED.mkdirs();
        // template-8.pdf alone is not enough: item 0 still starts CreateCV until template-7.pdf
        // also exists.
        new File(SAVED, "template-8.pdf").createNewFile();
        assertEquals(CreateCV.class.getName(), click(0));
        new File(SAVED, "template-7.pdf").createNewFile();
        assertEquals(ChooserActivity.class.getName(), click(0));
    }

    @Test
    public void placesTheFirstChildInTheCentreAndTheOthersOnACircle() {
        launch();
        int centreX = menu.getWidth() / 2;
        int centreY = menu.getHeight() / 2;
        View centre = menu.getChildAt(0);
        // Both the layout and this check halve integers, so a midpoint may sit a pixel off; the
        // delta of 1 allows for that.
        assertEquals(centreX, (centre.getLeft() + centre.getRight()) / 2, 1);
        assertEquals(centreY, (centre.getTop() + centre.getBottom()) / 2, 1);
        double radius = distance(menu.getChildAt(1), centreX, centreY);
        // The first outer child must lie farther out than half the centre child's width, so the
        // ring has not collapsed onto the centre.
        assertTrue(radius > centre.getWidth() / 2);
        for (int i = 2; i < menu.getChildCount(); i++) {
            // Each outer centre comes from rounding radius·sin and radius·cos separately, so the
            // distances may differ by about a pixel.
            assertEquals(radius, distance(menu.getChildAt(i), centreX, centreY), 1.5);
        }
    }

    private static double distance(View child, int x, int y) {
        return Math.hypot((child.getLeft() + child.getRight()) / 2.0 - x,
                (child.getTop() + child.getBottom()) / 2.0 - y);
    }
}

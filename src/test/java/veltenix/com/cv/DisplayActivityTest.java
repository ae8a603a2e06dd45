/*
 * Stores a CV with StoredCv and builds DisplayActivity. It then checks that texts from each
 * section appear among the strings StoredCv.texts returns for the window's decor view.
 */
package veltenix.com.cv;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import veltenix.com.cv.activities.DisplayActivity;

import static org.junit.Assert.assertTrue;

/** The stored CV, shown through the Pdf* adapters. */
@RunWith(RobolectricTestRunner.class)
public class DisplayActivityTest {

    @Test
    public void showsEverySection() throws Exception {
        // The data is stored before the activity is built, so the activity can find it when it is
        // set up.
        StoredCv.store(RuntimeEnvironment.getApplication());
        Activity display = Robolectric.buildActivity(DisplayActivity.class).setup().get();
        List<String> shown = StoredCv.texts(display.getWindow().getDecorView());
        // The expected texts mix StoredCv constants with literal strings.
        for (String text : new String[]{StoredCv.NAME, "Writes the first programs", StoredCv.LEVEL,
                StoredCv.LEVEL2, "Analytical Engine Ltd", StoredCv.SKILL, "Calculus",
                "Charles Babbage"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
    }
}

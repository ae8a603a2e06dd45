/*
 * Checks three pieces of layout logic on their own: MainActivity's circular photo crop, the
 * page-break flags and height chosen by PageBreaksInDoubleTheme, and ScrolleDisabledListView's
 * measuring and touch handling. NATIVE graphics mode gives bitmaps real pixels, so their colours
 * can be read back.
 */
package veltenix.com.cv.activities;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

import veltenix.com.cv.Utility.ScrolleDisabledListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The circle crop, the page-break rules of the two-column designs, and the non-scrolling list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RulesTest {

    @Test
    public void circleCropKeepsOnlyTheDiscOfHalfTheWidth() {
        Bitmap square = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        square.eraseColor(Color.RED);
        // The activity is only built, not created, which is enough to call the crop. On this
        // square the centre is (50, 50): (50, 2) lies 48 away, inside radius 50, so it stays red,
        // while the corners lie about 68 and 66 away and must be fully transparent.
        Bitmap circle = Robolectric.buildActivity(MainActivity.class).get().createCircleBitmap(square);
        assertEquals(Color.RED, circle.getPixel(50, 50));
        assertEquals(Color.RED, circle.getPixel(50, 2));
        assertEquals(0, Color.alpha(circle.getPixel(2, 2)));
        assertEquals(0, Color.alpha(circle.getPixel(97, 97)));
    }

    @Test
    public void pageBreaksFollowTheListSizesAndTheTallerColumn() {
        // These inputs are static, so each must be set before the decision that reads it, and the
        // values carry over into later code. With 4 experiences and 6 references the expected
        // flags are true and false; with 3 and 7 they swap.
        PageBreaksInDoubleTheme.sizeOfExperienceList = 4;
        PageBreaksInDoubleTheme.sizeOfReferenceList = 6;
        PageBreaksInDoubleTheme.userNameHeight = 100;
        PageBreaksInDoubleTheme.educationListHeight = 300;
        PageBreaksInDoubleTheme breaks = new PageBreaksInDoubleTheme();
        breaks.decidePageBreakForExperience();
        breaks.decidePageBreakForReference();
        // Between a name height of 100 and an education height of 300, the larger value, 300, is
        // expected.
        breaks.calculateMaxHeightAmongTwo();
        assertTrue(breaks.experienceBreak);
        assertFalse(breaks.referenceBreak);
        assertEquals(300, breaks.maxHeight);

        PageBreaksInDoubleTheme.sizeOfExperienceList = 3;
        PageBreaksInDoubleTheme.sizeOfReferenceList = 7;
        breaks.decidePageBreakForExperience();
        breaks.decidePageBreakForReference();
        assertFalse(breaks.experienceBreak);
        assertTrue(breaks.referenceBreak);
    }

    @Test
    public void listMeasuresEveryRowAndSwallowsMoves() {
        ScrolleDisabledListView list = new ScrolleDisabledListView(RuntimeEnvironment.getApplication());
        list.setAdapter(new ArrayAdapter<>(RuntimeEnvironment.getApplication(),
                android.R.layout.simple_list_item_1, Collections.nCopies(40, "row")));
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST));
        // Under an AT_MOST limit of 100 pixels the list still reports more than 40 rows times 20
        // pixels, so it is sized to all its rows rather than to the limit.
        assertTrue(list.getMeasuredHeight() > 40 * 20);
        // The list must consume a move event.
        assertTrue(list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, 5, 0)));
    }
}

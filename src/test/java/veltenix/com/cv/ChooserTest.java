/*
 * Builds ChooserActivity through Robolectric, checks that its RecyclerView holds eleven tiles, and
 * taps tiles 0 and 3 to read which activity each one starts, expecting TemplateSecond and
 * TemplateSeven.
 */
package veltenix.com.cv;

import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import veltenix.com.cv.activities.ChooserActivity;
import veltenix.com.cv.activities.TemplateSecond;
import veltenix.com.cv.activities.TemplateSeven;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The chooser's tiles open the designs that DataAdapter names. */
@RunWith(RobolectricTestRunner.class)
public class ChooserTest {

    @Test
    public void elevenTilesEachOpeningItsDesign() {
        ChooserActivity chooser = Robolectric.buildActivity(ChooserActivity.class).setup().get();
        RecyclerView tiles = (RecyclerView) chooser.findViewById(R.id.card_recycler_view);
        assertEquals(11, tiles.getAdapter().getItemCount());
        assertEquals(TemplateSecond.class.getName(), tap(tiles, 0));
        assertEquals(TemplateSeven.class.getName(), tap(tiles, 3));
    }

    private static String tap(RecyclerView tiles, int position) {
        tiles.scrollToPosition(position);
        // scrollToPosition only requests a layout; idling the main looper runs it, so the view
        // holder for the position is bound before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        tiles.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.img_android).performClick();
        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedActivity takes the intent off the application's queue of started
        // activities, so each tap reads its own start and not one left by an earlier tap.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }
}

/*
 * Stores one education row, builds Sample, and checks two things: that CV/temp4.pdf on external
 * storage holds that level, and that the screen then asks to view the file.
 */
package veltenix.com.cv;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import veltenix.com.cv.activities.Sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sample screen writes the stored education into CV/temp4.pdf and opens it. */
@RunWith(RobolectricTestRunner.class)
public class SampleTest {

    @Test
    public void writesAndOpensTheSamplePdf() throws Exception {
        // The row must exist before setup, because the PDF is checked right after the activity is
        // built.
        StoredCv.education(RuntimeEnvironment.getApplication(), StoredCv.LEVEL);
        Sample sample = Robolectric.buildActivity(Sample.class).setup().get();
        File pdf = new File(Environment.getExternalStorageDirectory(), "CV/temp4.pdf");
        assertTrue(StoredCv.pdfText(pdf).contains(StoredCv.LEVEL));
        Intent view = shadowOf(sample).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The view intent points at the file through a file Uri built from its path.
        assertEquals(Uri.fromFile(pdf), view.getData());
    }
}

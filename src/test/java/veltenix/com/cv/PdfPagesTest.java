/*
 * Turns blank 300-pixel-wide bitmaps, 1000, 800 and 2000 pixels tall, into PDFs with
 * CutPagesInPdf. It counts the pages written under CV on external storage, expecting 2, 1 and 3.
 */
package veltenix.com.cv;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import veltenix.com.cv.activities.CutPagesInPdf;

import static org.junit.Assert.assertEquals;

/** A bitmap becomes a PDF of A4 pages: one when it fits, two when taller, three past two pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfPagesTest {

    @Test
    public void aBitmapTallerThanA4TakesTwoPages() throws Exception {
        // A plain Activity is enough as the writer's context, and all three writers share it.
        // Native graphics mode gives createBitmap real pixel buffers.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CutPagesInPdf tall = new CutPagesInPdf(activity, "tall.pdf");
        tall.createFolder();
        // The bitmaps are blank and share one width, so only their height varies the page count.
        // The three heights fall on either side of one page and of two pages.
        tall.decidePagesForBitmap(Bitmap.createBitmap(300, 1000, Bitmap.Config.ARGB_8888));
        assertEquals(2, StoredCv.pdfPages(new File(Environment.getExternalStorageDirectory(), "CV/tall.pdf")));

        CutPagesInPdf shortPage = new CutPagesInPdf(activity, "short.pdf");
        shortPage.createFolder();
        shortPage.decidePagesForBitmap(Bitmap.createBitmap(300, 800, Bitmap.Config.ARGB_8888));
        assertEquals(1, StoredCv.pdfPages(new File(Environment.getExternalStorageDirectory(), "CV/short.pdf")));

        CutPagesInPdf taller = new CutPagesInPdf(activity, "taller.pdf");
        taller.createFolder();
        taller.decidePagesForBitmap(Bitmap.createBitmap(300, 2000, Bitmap.Config.ARGB_8888));
        assertEquals(3, StoredCv.pdfPages(new File(Environment.getExternalStorageDirectory(), "CV/taller.pdf")));
    }
}

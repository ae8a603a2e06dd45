/*
 * Runs every test once per design, and each parameter pairs an activity class with the PDF file
 * name it is expected to write under CV/ in external storage. Storage write permission is granted
 * before each test. Each test then stores a CV or not, sets up the activity and drives its save
 * and email buttons. The checks cover the PDF text, the view intent, the stored address and the
 * send intent.
 */
package veltenix.com.cv;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;

import veltenix.com.cv.activities.TemplateEight;
import veltenix.com.cv.activities.TemplateFirst;
import veltenix.com.cv.activities.TemplateFive;
import veltenix.com.cv.activities.TemplateFour;
import veltenix.com.cv.activities.TemplateNineActivity;
import veltenix.com.cv.activities.TemplateSecond;
import veltenix.com.cv.activities.TemplateSeven;
import veltenix.com.cv.activities.TemplateSix;
import veltenix.com.cv.activities.TemplateTenActivity;
import veltenix.com.cv.activities.TemplateThree;
import veltenix.com.cv.activities.TemplateTwelveActivity;
import veltenix.com.cv.database.EmailDAO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each of the eleven designs shows the stored CV, saves it as its own PDF and emails it. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class TemplatesTest {
    private final Class<? extends Activity> template;
    private final String pdfName;
    private Application app;

    public TemplatesTest(Class<? extends Activity> template, String pdfName) {
        this.template = template;
        this.pdfName = pdfName;
    }

    /**
     * The name shown for each run is the second column, the PDF file name.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{1}")
    public static Collection<Object[]> templates() {
        return Arrays.asList(new Object[][]{
                {TemplateFirst.class, "template-1.pdf"}, {TemplateSecond.class, "template-2.pdf"},
                {TemplateThree.class, "template-3.pdf"}, {TemplateFour.class, "template-4.pdf"},
                {TemplateFive.class, "template-5.pdf"}, {TemplateSix.class, "template-6.pdf"},
                {TemplateSeven.class, "template-7.pdf"}, {TemplateEight.class, "template-8.pdf"},
                {TemplateNineActivity.class, "template-9.pdf"},
                {TemplateTenActivity.class, "template-10.pdf"},
                {TemplateTwelveActivity.class, "template-11.pdf"}});
    }

    @Before
    public void grantStorage() {
        app = RuntimeEnvironment.getApplication();
        // savesOnceTheStoragePermissionIsGranted overrides this grant by denying the permission
        // first.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void showsSavesAndEmailsTheStoredCv() throws Exception {
        StoredCv.store(app);
        Activity activity = Robolectric.buildActivity(template).setup().get();
        // setup() runs the activity through create, start and resume, so the stored CV must
        // already be in its views at this point.
        assertTrue(StoredCv.texts(activity.getWindow().getDecorView()).toString().contains(StoredCv.NAME));

        activity.findViewById(R.id.savePdf).performClick();
        File pdf = new File(Environment.getExternalStorageDirectory(), "CV/" + pdfName);
        String text = StoredCv.pdfText(pdf);
        // LEVEL holds & and < >, so this also checks that those characters reach the PDF as text;
        // on failure the whole PDF text is the assertion message.
        assertTrue(text, text.contains(StoredCv.NAME) && text.contains(StoredCv.POST)
                && text.contains(StoredCv.LEVEL) && text.contains(StoredCv.COUNTRY));
        // Started intents are queued in order, so the save's view intent is read here, before the
        // email's send intent.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(pdf), view.getData());
        assertEquals("application/pdf", view.getType());

        activity.findViewById(R.id.generatePdf).performClick();
        // The email button is expected to open a dialog with a text field and an OK button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.textInput)).setText("hr@example.com");
        dialog.findViewById(R.id.dialogButtonOK).performClick();
        // The address typed in the dialog must be the first row EmailDAO returns.
        assertEquals("hr@example.com", new EmailDAO(app).getAllEmail().get(0).getEmail());
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertArrayEquals(new String[]{"hr@example.com"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The mail must attach the same file that was saved.
        assertEquals(Uri.fromFile(pdf), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void savesOnceTheStoragePermissionIsGranted() {
        // The permission is denied while the activity is created and granted only afterwards. The
        // grant is then reported through onRequestPermissionsResult with request code 1, as the
        // system would report it after the user allows it.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity activity = Robolectric.buildActivity(template).setup().get();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        activity.findViewById(R.id.savePdf).performClick();
        // Only the file's existence is checked here, not its content.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "CV/" + pdfName).exists());
    }

    @Test
    public void opensWithNothingStored() {
        // Nothing is stored in this test, so the design must set up with empty tables and still
        // show its save button.
        Activity activity = Robolectric.buildActivity(template).setup().get();
        assertTrue(activity.findViewById(R.id.savePdf).isShown());
    }
}

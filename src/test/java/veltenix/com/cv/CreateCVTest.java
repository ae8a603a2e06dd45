/*
 * Drives CreateCV as a user would, typing into its fields and pressing each section's save button.
 * It picks a photo through a faked activity result, then builds a template screen to check that
 * the saved sections are shown. A second test presses save with nothing typed and expects a toast
 * and an empty education table.
 */
package veltenix.com.cv;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import veltenix.com.cv.activities.ChooserActivity;
import veltenix.com.cv.activities.CreateCV;
import veltenix.com.cv.activities.TemplateFirst;
import veltenix.com.cv.database.EducationDAO;
import veltenix.com.cv.database.UserImageDAO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The form that feeds the database. */
@RunWith(RobolectricTestRunner.class)
public class CreateCVTest {
    private CreateCV form;

    /**
     * Sets the text directly on the view; every id passed must belong to an EditText, or the cast
     * fails.
     */
    private void type(int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private void press(int id) {
        form.findViewById(id).performClick();
    }

    @Test
    public void savedSectionsShowInATemplate() {
        form = Robolectric.buildActivity(CreateCV.class).setup().get();
        type(R.id.personal_name, "Grace Hopper");
        press(R.id.save_personal);
        type(R.id.edu_level, "BA Mathematics");
        press(R.id.save_education);
        // Saving clears the field, so the second level is typed into an empty box and is not added
        // to the first.
        assertEquals("", ((EditText) form.findViewById(R.id.edu_level)).getText().toString());
        type(R.id.edu_level, "PhD Mathematics");
        press(R.id.save_education);
        type(R.id.exp_post, "Rear Admiral");
        press(R.id.save_experience);
        type(R.id.skill_title, "COBOL");
        press(R.id.save_skill);
        type(R.id.skill_title, "Compilers");
        press(R.id.save_skill);
        type(R.id.ref_name, "Howard Aiken");
        press(R.id.save_reference);

        press(R.id.pick_photo);
        // The photo button starts a content picker for a result, and its intent is taken back so
        // the reply can be matched to that request.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // Returning RESULT_OK with the photo Uri makes the form store the Uri's string as the
        // image path, which is read back as the first stored image.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(photo.toString(),
                new UserImageDAO(form).getAllImages().get(0).getImagePath());

        press(R.id.choose_template);
        assertEquals(ChooserActivity.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        // TemplateFirst is built on its own rather than reached through the chooser, so it has to
        // find the saved sections in the database by itself.
        Activity template = Robolectric.buildActivity(TemplateFirst.class).setup().get();
        List<String> shown = StoredCv.texts(template.getWindow().getDecorView());
        for (String text : new String[]{"Grace Hopper", "BA Mathematics", "PhD Mathematics",
                "COBOL", "Compilers", "Rear Admiral"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
    }

    @Test
    public void anEmptySectionSavesNothing() {
        form = Robolectric.buildActivity(CreateCV.class).setup().get();
        // Nothing is typed before the press, so the education section is empty when it is saved.
        press(R.id.save_education);
        assertEquals("Nothing to save", ShadowToast.getTextOfLatestToast());
        assertTrue(new EducationDAO(RuntimeEnvironment.getApplication()).getAllEducation().isEmpty());
    }
}

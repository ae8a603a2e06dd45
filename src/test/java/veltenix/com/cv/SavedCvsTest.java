/*
 * Opens the home menu's items 3 and 2 and checks the fragments they show. The first is a list of
 * eleven templates whose rows either open a saved PDF or ask in a dialog before starting another
 * screen. The second is a list of the addresses stored through EmailDAO. Each test gets a fresh
 * MainActivity, and the saved PDF is removed after each one.
 */
package veltenix.com.cv;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import veltenix.com.cv.Model.EmailDTO;
import veltenix.com.cv.activities.ChooserActivity;
import veltenix.com.cv.activities.CreateCV;
import veltenix.com.cv.activities.MainActivity;
import veltenix.com.cv.customwidgets.CircularLayout;
import veltenix.com.cv.database.EmailDAO;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The saved-CVs list and the sent-to addresses, opened from the home menu. */
@RunWith(RobolectricTestRunner.class)
public class SavedCvsTest {
    private static final File SAVED = new File("/sdcard/CV/template-2.pdf");
    private MainActivity home;

    @Before
    public void launchHome() {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void removeSavedPdf() {
        SAVED.delete();
    }

    private void openItem(int position) {
        ((CircularLayout) home.findViewById(R.id.main_cv_layout)).getChildAt(position + 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView savedCvs() {
        // Menu item 3 shows the saved-CV list, which is found by its id once the fragment is in
        // place.
        openItem(3);
        return (RecyclerView) home.findViewById(R.id.list);
    }

    /** Taps the row's name, as the user does. */
    private void tapRow(RecyclerView list, int row) {
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.content).performClick();
    }

    private String yesStarts() {
        // Presses the positive button of the most recent dialog and idles so the click's work runs
        // before the started activity is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void listsElevenTemplatesAndOffersToCreateWhenNoneIsSaved() {
        RecyclerView list = savedCvs();
        assertEquals(11, list.getAdapter().getItemCount());
        // With no PDF saved, row 0 asks in a dialog, and Yes starts CreateCV.
        tapRow(list, 0);
        assertEquals(CreateCV.class.getName(), yesStarts());
    }

    @Test
    public void opensASavedPdfAndOffersToSaveAnotherWhenOneExists() throws Exception {
        SAVED.getParentFile().mkdirs();
        SAVED.createNewFile();
        RecyclerView list = savedCvs();
        // The saved file is offered through a chooser that wraps a view intent with the PDF MIME
        // type.
        tapRow(list, 1);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(SAVED), view.getData());
        assertEquals("application/pdf", view.getType());

        // With a PDF saved, row 0 still asks, but Yes now starts ChooserActivity.
        tapRow(list, 0);
        assertEquals(ChooserActivity.class.getName(), yesStarts());
    }

    @Test
    public void listsTheAddressesSentTo() {
        EmailDAO emails = new EmailDAO(home);
        for (String address : new String[]{"a@example.com", "b@example.com"}) {
            EmailDTO email = new EmailDTO();
            email.setEmail(address);
            // The addresses are inserted with the activity as context before the menu item opens
            // the list.
            emails.insertEmail(email);
        }
        openItem(2);
        ListView list = (ListView) home.findViewById(R.id.email_list);
        assertEquals(2, list.getAdapter().getCount());
        // Items are the address strings themselves, in insertion order.
        assertEquals("a@example.com", list.getAdapter().getItem(0));
        assertEquals("b@example.com", list.getAdapter().getItem(1));
    }
}

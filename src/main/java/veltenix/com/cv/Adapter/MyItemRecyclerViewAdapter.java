/*
 * Shows a list of names in a RecyclerView and links each row at position n, for positions 0
 * through 10, to the PDF at /sdcard/CV/template-(n+1).pdf. When a row is bound, its thumbnail
 * shows a saved-CV drawable if that PDF exists and a create-new drawable if it does not. Tapping a
 * row's text opens its PDF through a chooser of viewer apps. If that PDF is missing, the click
 * handler checks the other ten template files: if any exists it calls savePdf, whose Yes button
 * opens ChooserActivity, and if none exists it calls createPdf, whose Yes button opens CreateCV.
 * The Context given at construction is shared by every dialog, toast and activity launch, and file
 * existence is read from disk again on every bind and every click.
 */
package veltenix.com.cv.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.List;

import veltenix.com.cv.R;
import veltenix.com.cv.activities.ChooserActivity;
import veltenix.com.cv.activities.CreateCV;
import veltenix.com.cv.activities.ItemFragment;

/**
 * Adapter whose rows pair a text from the list with a thumbnail chosen by whether a fixed PDF path
 * exists. Row count follows the list size, but only positions 0 to 10 are tied to a template file.
 */
public class MyItemRecyclerViewAdapter extends RecyclerView.Adapter<MyItemRecyclerViewAdapter.ViewHolder> {

    /**
     * Row texts, indexed by adapter position; index n is also the position that selects
     * template-(n+1).pdf in both switches below.
     */
    private final List<String> mValues;
    private final ItemFragment.OnListFragmentInteractionListener mListener;
    /**
     * Shared by the click handler and both dialog methods: it builds each AlertDialog, shows the
     * toast and starts the PDF viewer, CreateCV or ChooserActivity, so it must stay valid while
     * the list is on screen.
     */
    private  Context context;
    /**
     * Keeps references to the list, listener and context as given, without copying the list, so
     * the adapter reads whatever the list holds at bind time.
     */
    public MyItemRecyclerViewAdapter(List<String> items, ItemFragment.OnListFragmentInteractionListener listener, Context context) {
        mValues = items;
        mListener = listener;
        this.context = context;
    }

    /**
     * The viewType is ignored: every row is built from the same fragment_item layout.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so that the layout params of the row root are resolved, and
        // attachToRoot is false because RecyclerView attaches the row itself; attaching here would
        // make it throw when adding the view.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Sets the row text, then picks the thumbnail for this position from the disk state, then
     * installs a click handler on the text that decides between viewing, saving and creating.
     * Position n always refers to template-(n+1).pdf; for example, position 4 checks
     * template-5.pdf.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // mItem is overwritten on every bind, so it always holds the text of the position this
        // holder currently shows.
        holder.mItem = mValues.get(position);
        holder.mContentView.setText(mValues.get(position));

        // Each case checks one file and picks one of two drawables. Positions above 10 match no
        // case, so no image resource is set here for them.
        switch (position) {
            case 0: {
                //check if template is saved
                File file = new File("/sdcard/CV/template-1.pdf");
                // exists() is called on every bind, so a PDF created elsewhere shows as saved the
                // next time this row is bound; a row already on screen keeps its old icon until it
                // is bound again.
                if (file.exists()) {
                    // The saved-CV drawable marks that template-1.pdf is already on disk for
                    // position 0.
                    holder.image.setImageResource(R.drawable.custom_saved_cv);
                }else {
                    // The create-new drawable marks that nothing has been written yet at that
                    // path.
                    holder.image.setImageResource(R.drawable.custom_create_new);
                }
            }
            break;

            // Position 1 follows the same rule with template-2.pdf.
            case 1:{
                File file = new File("/sdcard/CV/template-2.pdf");
                if (file.exists()) {
                    holder.image.setImageResource(R.drawable.custom_saved_cv);
                }else {
                    holder.image.setImageResource(R.drawable.custom_create_new);
                }
            }
            break;
            // Position 2 checks template-3.pdf.
            case 2:{
                File file = new File("/sdcard/CV/template-3.pdf");
                if (file.exists()) {
                    holder.image.setImageResource(R.drawable.custom_saved_cv);
                }else {
                    holder.image.setImageResource(R.drawable.custom_create_new);
                }
            }
            break;
            // Position 3 checks template-4.pdf.
            case 3:{
                File file = new File("/sdcard/CV/template-4.pdf");
                if (file.exists()) {
                    holder.image.setImageResource(R.drawable.custom_saved_cv);
                }else {
                    holder.image.setImageResource(R.drawable.custom_create_new);
                }
            }
            break;
            // Position 4 checks template-5.pdf.
            case 4:{
                File file = new File("/sdcard/CV/template-5.pdf");
                if (file.exists()) {
                    holder.image.setImageResource(R.drawable.custom_saved_cv);
                }else {
                    holder.image.setImageResource(R.drawable.custom_create_new);
                }
            }
            break;
            // Position 5 checks template-6.pdf.
            case 5:{
                File file = new File("/sdcard/CV/template-6.pdf");
                if (file.exists()) {
                    holder.image.setImageResource(R.drawable.custom_saved_cv);
                }else {
                    holder.image.setImageResource(R.drawable.custom_create_new);
                }
            }
            break;
            // Position 6 checks template-7.pdf.
            case 6:{
                //check if template is saved
                File file = new File("/sdcard/CV/template-7.pdf");
                if (file.exists()) {
                    holder.image.setImageResource(R.drawable.custom_saved_cv);
                }else {
                    holder.image.setImageResource(R.drawable.custom_create_new);
                }
            }
            break;

            // Position 7 checks template-8.pdf.
            case 7:{
                //check if template is saved
                File file = new File("/sdcard/CV/template-8.pdf");
                if (file.exists()) {
                    holder.image.setImageResource(R.drawable.custom_saved_cv);
                }else {
                    holder.image.setImageResource(R.drawable.custom_create_new);
                }
            }
            break;

            // Position 8 checks template-9.pdf.
            case 8:{
                //check if template is saved
                File file = new File("/sdcard/CV/template-9.pdf");
                if (file.exists()) {
                    holder.image.setImageResource(R.drawable.custom_saved_cv);
                }else {
                    holder.image.setImageResource(R.drawable.custom_create_new);
                }
            }
            break;

            // Position 9 checks template-10.pdf.
            case 9:{
                //check if template is saved
                File file = new File("/sdcard/CV/template-10.pdf");
                if (file.exists()) {
                    holder.image.setImageResource(R.drawable.custom_saved_cv);
                }else {
                    holder.image.setImageResource(R.drawable.custom_create_new);
                }
            }
            break;

            // Position 10 checks template-11.pdf, the last template path; list entries beyond
            // index 10 have no file.
            case 10:{
                //check if template is saved
                File file = new File("/sdcard/CV/template-11.pdf");
                if (file.exists()) {
                    holder.image.setImageResource(R.drawable.custom_saved_cv);
                }else {
                    holder.image.setImageResource(R.drawable.custom_create_new);
                }
            }
            break;

        }

        // The listener is attached to the text view only, so taps on the thumbnail or elsewhere in
        // the row trigger nothing. It uses the position value captured when this bind ran.
        holder.mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Each case first tries to open its own PDF. If it is missing, the case checks the
                // other ten template files; since its own file is already known to be absent, this
                // amounts to asking whether any of the eleven exists. For positions above 10 no
                // case matches and the click does nothing.
                switch (position) {
                    case 0: {
                        // The intent is built before the check but is only used when the file
                        // exists; otherwise it is discarded.
                        Intent intent = new Intent(Intent.ACTION_VIEW);

                        // Re-checked at click time, not taken from the drawable chosen at bind
                        // time, so the decision reflects the disk as it is now.
                        File file = new File("/sdcard/CV/template-1.pdf");

                        if (file.exists()) {
                            // setDataAndType sets both values together; calling setData and then
                            // setType separately would clear the data, because each of those calls
                            // resets the other.
                            intent.setDataAndType(Uri.fromFile(file),"application/pdf");
                            // setFlags replaces any existing flags. NO_HISTORY keeps the viewer
                            // out of the back stack once the user leaves it, so returning to the
                            // app does not bring that viewer back.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                            // The chooser titled "Pdf viewer" is shown every time, even when a
                            // default PDF app has been set.
                            context.startActivity(Intent.createChooser(intent,"Pdf viewer"));
                        }else
                        {
                            // The fallback list for position 0 is template-2 through template-11,
                            // which are the ten paths other than its own.
                            File file1 = new File("/sdcard/CV/template-2.pdf");
                            File file2 = new File("/sdcard/CV/template-3.pdf");
                            File file3 = new File("/sdcard/CV/template-4.pdf");
                            File file4 = new File("/sdcard/CV/template-5.pdf");
                            File file5 = new File("/sdcard/CV/template-6.pdf");
                            File file6 = new File("/sdcard/CV/template-7.pdf");
                            File file7 = new File("/sdcard/CV/template-8.pdf");
                            File file8 = new File("/sdcard/CV/template-9.pdf");
                            File file9 = new File("/sdcard/CV/template-10.pdf");
                            File file10 = new File("/sdcard/CV/template-11.pdf");

                            // The OR short-circuits at the first file that exists. For example, if
                            // template-1.pdf is missing but template-4.pdf exists, checking stops
                            // at file3 and savePdf is called; if all eleven are absent, createPdf
                            // runs.
                            if (file1.exists()||file2.exists()||file3.exists()||file4.exists()||file5.exists()
                                    ||file6.exists()||file7.exists()||file8.exists()||file9.exists()||file10.exists())
                            {
                                // At least one other template has been saved, so the save prompt
                                // is shown instead of the create prompt.
                                savePdf();
                            }else {
                                // No template exists at all, so the user is offered the CreateCV
                                // screen.
                                createPdf();
                            }

                        }

                    }
                    break;
                    // Position 1 opens template-2.pdf; its fallback list puts template-1 in the
                    // first slot, so every path except template-2 is covered.
                    case 1:
                    {
                        Intent intent = new Intent(Intent.ACTION_VIEW);

                        File file = new File("/sdcard/CV/template-2.pdf");

                        if (file.exists())
                        {
                            intent.setDataAndType(Uri.fromFile(file),"application/pdf");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                            context.startActivity(Intent.createChooser(intent,"Pdf viewer"));
                        }else
                        {
                            // The ten paths here are template-1 and template-3 through
                            // template-11, excluding this row's own file.
                            File file1 = new File("/sdcard/CV/template-1.pdf");
                            File file2 = new File("/sdcard/CV/template-3.pdf");
                            File file3 = new File("/sdcard/CV/template-4.pdf");
                            File file4 = new File("/sdcard/CV/template-5.pdf");
                            File file5 = new File("/sdcard/CV/template-6.pdf");
                            File file6 = new File("/sdcard/CV/template-7.pdf");
                            File file7 = new File("/sdcard/CV/template-8.pdf");
                            File file8 = new File("/sdcard/CV/template-9.pdf");
                            File file9 = new File("/sdcard/CV/template-10.pdf");
                            File file10 = new File("/sdcard/CV/template-11.pdf");

                            if (file1.exists()||file2.exists()||file3.exists()||file4.exists()||file5.exists()
                                    ||file6.exists()||file7.exists()||file8.exists()||file9.exists()||file10.exists())
                            {
                                savePdf();
                            }else {
                                createPdf();
                            }


                        }

                    }
                    break;
                    // Position 2 opens template-3.pdf; its fallback swaps template-1 into the
                    // second slot.
                    case 2:
                    {
                        Intent intent = new Intent(Intent.ACTION_VIEW);

                        File file = new File("/sdcard/CV/template-3.pdf");

                        if (file.exists()) {
                            intent.setDataAndType(Uri.fromFile(file), "application/pdf");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                            context.startActivity(Intent.createChooser(intent, "Pdf viewer"));
                        }else
                        {
                            // The check order here starts with template-2 and then template-1, but
                            // since only existence matters, the order changes nothing in the
                            // result.
                            File file1 = new File("/sdcard/CV/template-2.pdf");
                            File file2 = new File("/sdcard/CV/template-1.pdf");
                            File file3 = new File("/sdcard/CV/template-4.pdf");
                            File file4 = new File("/sdcard/CV/template-5.pdf");
                            File file5 = new File("/sdcard/CV/template-6.pdf");
                            File file6 = new File("/sdcard/CV/template-7.pdf");
                            File file7 = new File("/sdcard/CV/template-8.pdf");
                            File file8 = new File("/sdcard/CV/template-9.pdf");
                            File file9 = new File("/sdcard/CV/template-10.pdf");
                            File file10 = new File("/sdcard/CV/template-11.pdf");

                            if (file1.exists()||file2.exists()||file3.exists()||file4.exists()||file5.exists()
                                    ||file6.exists()||file7.exists()||file8.exists()||file9.exists()||file10.exists())
                            {
                                savePdf();
                            }else {
                                createPdf();
                            }


                        }

                    }
                    break;
                    // Position 3 opens template-4.pdf; its fallback places template-1 where
                    // template-4 would be.
                    case 3:
                    {
                        Intent intent = new Intent(Intent.ACTION_VIEW);

                        File file = new File("/sdcard/CV/template-4.pdf");

                        if (file.exists()) {
                            intent.setDataAndType(Uri.fromFile(file), "application/pdf");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                            context.startActivity(Intent.createChooser(intent, "Pdf viewer"));
                        }else
                        {
                            File file1 = new File("/sdcard/CV/template-2.pdf");
                            File file2 = new File("/sdcard/CV/template-3.pdf");
                            File file3 = new File("/sdcard/CV/template-1.pdf");
                            File file4 = new File("/sdcard/CV/template-5.pdf");
                            File file5 = new File("/sdcard/CV/template-6.pdf");
                            File file6 = new File("/sdcard/CV/template-7.pdf");
                            File file7 = new File("/sdcard/CV/template-8.pdf");
                            File file8 = new File("/sdcard/CV/template-9.pdf");
                            File file9 = new File("/sdcard/CV/template-10.pdf");
                            File file10 = new File("/sdcard/CV/template-11.pdf");

                            if (file1.exists()||file2.exists()||file3.exists()||file4.exists()||file5.exists()
                                    ||file6.exists()||file7.exists()||file8.exists()||file9.exists()||file10.exists())
                            {
                                savePdf();
                            }else {
                                createPdf();
                            }


                        }

                    }
                    break;
                    // Position 4 opens template-5.pdf; its fallback substitutes template-1 for
                    // template-5 in the fourth slot.
                    case 4:{
                        Intent intent = new Intent(Intent.ACTION_VIEW);

                        File file = new File("/sdcard/CV/template-5.pdf");

                        if (file.exists())
                        {
                            intent.setDataAndType(Uri.fromFile(file),"application/pdf");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                            context.startActivity(Intent.createChooser(intent,"Pdf viewer"));
                        }else
                        {

                            File file1 = new File("/sdcard/CV/template-2.pdf");
                            File file2 = new File("/sdcard/CV/template-3.pdf");
                            File file3 = new File("/sdcard/CV/template-4.pdf");
                            File file4 = new File("/sdcard/CV/template-1.pdf");
                            File file5 = new File("/sdcard/CV/template-6.pdf");
                            File file6 = new File("/sdcard/CV/template-7.pdf");
                            File file7 = new File("/sdcard/CV/template-8.pdf");
                            File file8 = new File("/sdcard/CV/template-9.pdf");
                            File file9 = new File("/sdcard/CV/template-10.pdf");
                            File file10 = new File("/sdcard/CV/template-11.pdf");

                            if (file1.exists()||file2.exists()||file3.exists()||file4.exists()||file5.exists()
                                    ||file6.exists()||file7.exists()||file8.exists()||file9.exists()||file10.exists())
                            {
                                savePdf();
                            }else {
                                createPdf();
                            }
                        }

                    }
                    break;
                    // Position 5 opens template-6.pdf; its fallback substitutes template-1 for
                    // template-6 in the fifth slot.
                    case 5:{
                        Intent intent = new Intent(Intent.ACTION_VIEW);

                        File file = new File("/sdcard/CV/template-6.pdf");

                        if (file.exists()) {
                            intent.setDataAndType(Uri.fromFile(file), "application/pdf");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                            context.startActivity(Intent.createChooser(intent, "Pdf viewer"));
                        }else
                        {

                            File file1 = new File("/sdcard/CV/template-2.pdf");
                            File file2 = new File("/sdcard/CV/template-3.pdf");
                            File file3 = new File("/sdcard/CV/template-4.pdf");
                            File file4 = new File("/sdcard/CV/template-5.pdf");
                            File file5 = new File("/sdcard/CV/template-1.pdf");
                            File file6 = new File("/sdcard/CV/template-7.pdf");
                            File file7 = new File("/sdcard/CV/template-8.pdf");
                            File file8 = new File("/sdcard/CV/template-9.pdf");
                            File file9 = new File("/sdcard/CV/template-10.pdf");
                            File file10 = new File("/sdcard/CV/template-11.pdf");

                            if (file1.exists()||file2.exists()||file3.exists()||file4.exists()||file5.exists()
                                    ||file6.exists()||file7.exists()||file8.exists()||file9.exists()||file10.exists())
                            {
                                savePdf();

                            }else {
                                createPdf();
                            }


                        }

                    }
                    break;
                    // Position 6 opens template-7.pdf; its fallback places template-1 in the sixth
                    // slot and covers template-8 through template-11 after it.
                    case 6: {
                        Intent intent = new Intent(Intent.ACTION_VIEW);

                        File file = new File("/sdcard/CV/template-7.pdf");

                        if (file.exists()) {
                            intent.setDataAndType(Uri.fromFile(file), "application/pdf");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                            context.startActivity(Intent.createChooser(intent, "Pdf viewer"));
                        }else
                        {

                            File file1 = new File("/sdcard/CV/template-2.pdf");
                            File file2 = new File("/sdcard/CV/template-3.pdf");
                            File file3 = new File("/sdcard/CV/template-4.pdf");
                            File file4 = new File("/sdcard/CV/template-5.pdf");
                            File file5 = new File("/sdcard/CV/template-6.pdf");
                            File file6 = new File("/sdcard/CV/template-1.pdf");
                            File file7 = new File("/sdcard/CV/template-8.pdf");
                            File file8 = new File("/sdcard/CV/template-9.pdf");
                            File file9 = new File("/sdcard/CV/template-10.pdf");
                            File file10 = new File("/sdcard/CV/template-11.pdf");


                            if (file1.exists()||file2.exists()||file3.exists()||file4.exists()||file5.exists()
                                    ||file6.exists()||file7.exists()||file8.exists()||file9.exists()||file10.exists())
                            {
                                savePdf();

                            }else {
                                createPdf();
                            }


                        }

                    }
                    break;
                    // Position 7 opens template-8.pdf; its fallback contains template-1 and
                    // template-7 but not template-8.
                    case 7: {
                        Intent intent = new Intent(Intent.ACTION_VIEW);

                        File file = new File("/sdcard/CV/template-8.pdf");

                        if (file.exists()) {
                            intent.setDataAndType(Uri.fromFile(file), "application/pdf");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                            context.startActivity(Intent.createChooser(intent, "Pdf viewer"));
                        }else
                        {

                            // For example, with only template-7.pdf on disk, all checks before
                            // file7 fail, file7 succeeds, and savePdf is called.
                            File file1 = new File("/sdcard/CV/template-2.pdf");
                            File file2 = new File("/sdcard/CV/template-3.pdf");
                            File file3 = new File("/sdcard/CV/template-4.pdf");
                            File file4 = new File("/sdcard/CV/template-5.pdf");
                            File file5 = new File("/sdcard/CV/template-6.pdf");
                            File file6 = new File("/sdcard/CV/template-1.pdf");
                            File file7 = new File("/sdcard/CV/template-7.pdf");
                            File file8 = new File("/sdcard/CV/template-9.pdf");
                            File file9 = new File("/sdcard/CV/template-10.pdf");
                            File file10 = new File("/sdcard/CV/template-11.pdf");

                            if (file1.exists()||file2.exists()||file3.exists()||file4.exists()||file5.exists()
                                    ||file6.exists()||file7.exists()||file8.exists()||file9.exists()||file10.exists())
                            {
                                savePdf();

                            }else {
                                createPdf();
                            }

                        }

                    }
                    break;
                    // Position 8 opens template-9.pdf; its fallback swaps template-7 into the slot
                    // that would hold template-9.
                    case 8: {

                        Intent intent = new Intent(Intent.ACTION_VIEW);

                        File file = new File("/sdcard/CV/template-9.pdf");

                        if (file.exists()) {
                            intent.setDataAndType(Uri.fromFile(file), "application/pdf");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                            context.startActivity(Intent.createChooser(intent, "Pdf viewer"));
                        }else
                        {
                            File file1 = new File("/sdcard/CV/template-2.pdf");
                            File file2 = new File("/sdcard/CV/template-3.pdf");
                            File file3 = new File("/sdcard/CV/template-4.pdf");
                            File file4 = new File("/sdcard/CV/template-5.pdf");
                            File file5 = new File("/sdcard/CV/template-6.pdf");
                            File file6 = new File("/sdcard/CV/template-1.pdf");
                            File file7 = new File("/sdcard/CV/template-8.pdf");
                            File file8 = new File("/sdcard/CV/template-7.pdf");
                            File file9 = new File("/sdcard/CV/template-10.pdf");
                            File file10 = new File("/sdcard/CV/template-11.pdf");

                            if (file1.exists()||file2.exists()||file3.exists()||file4.exists()||file5.exists()
                                    ||file6.exists()||file7.exists()||file8.exists()||file9.exists()||file10.exists())
                            {
                                savePdf();

                            }else {
                                createPdf();
                            }

                        }

                    }
                    break;
                    // Position 9 opens template-10.pdf; its fallback swaps template-7 into the
                    // ninth slot in place of template-10.
                    case 9: {

                        Intent intent = new Intent(Intent.ACTION_VIEW);

                        File file = new File("/sdcard/CV/template-10.pdf");

                        if (file.exists()) {
                            intent.setDataAndType(Uri.fromFile(file), "application/pdf");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                            context.startActivity(Intent.createChooser(intent, "Pdf viewer"));
                        }else
                        {

                            File file1 = new File("/sdcard/CV/template-2.pdf");
                            File file2 = new File("/sdcard/CV/template-3.pdf");
                            File file3 = new File("/sdcard/CV/template-4.pdf");
                            File file4 = new File("/sdcard/CV/template-5.pdf");
                            File file5 = new File("/sdcard/CV/template-6.pdf");
                            File file6 = new File("/sdcard/CV/template-1.pdf");
                            File file7 = new File("/sdcard/CV/template-8.pdf");
                            File file8 = new File("/sdcard/CV/template-9.pdf");
                            File file9 = new File("/sdcard/CV/template-7.pdf");
                            File file10 = new File("/sdcard/CV/template-11.pdf");

                            if (file1.exists()||file2.exists()||file3.exists()||file4.exists()||file5.exists()
                                    ||file6.exists()||file7.exists()||file8.exists()||file9.exists()||file10.exists())
                            {
                                savePdf();

                            }else {
                                createPdf();
                            }

                        }

                    }
                    break;
                    // Position 10 opens template-11.pdf; its fallback swaps template-7 into the
                    // last slot in place of template-11.
                    case 10:
                    {
                        Intent intent = new Intent(Intent.ACTION_VIEW);

                        File file = new File("/sdcard/CV/template-11.pdf");

                        if (file.exists())
                        {
                            intent.setDataAndType(Uri.fromFile(file),"application/pdf");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                            context.startActivity(Intent.createChooser(intent,"Pdf viewer"));
                        }else
                        {

                            // This list holds template-1 through template-10, which covers every
                            // path except template-11.
                            File file1 = new File("/sdcard/CV/template-2.pdf");
                            File file2 = new File("/sdcard/CV/template-3.pdf");
                            File file3 = new File("/sdcard/CV/template-4.pdf");
                            File file4 = new File("/sdcard/CV/template-5.pdf");
                            File file5 = new File("/sdcard/CV/template-6.pdf");
                            File file6 = new File("/sdcard/CV/template-1.pdf");
                            File file7 = new File("/sdcard/CV/template-8.pdf");
                            File file8 = new File("/sdcard/CV/template-9.pdf");
                            File file9 = new File("/sdcard/CV/template-10.pdf");
                            File file10 = new File("/sdcard/CV/template-7.pdf");

                            if (file1.exists()||file2.exists()||file3.exists()||file4.exists()||file5.exists()
                                    ||file6.exists()||file7.exists()||file8.exists()||file9.exists()||file10.exists())
                            {
                                savePdf();


                            }else {
                                createPdf();
                            }
                        }

                    }
                    break;
                }

            }
        });

    }

    /**
     * Reports the full list size, which can exceed the eleven positions that have a template file.
     */
    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Asks whether to create a CV when no template PDF exists. Yes opens CreateCV and No only
     * closes the dialog; neither choice writes a file here.
     */
    public void createPdf() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // setCancelable(false) means the back button and taps outside the dialog do not dismiss
        // it, so the user must pick Yes or No.
        builder.setMessage("File does not exists \nWould you like to create ?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // CreateCV is started from the shared context before the dialog is
                        // cancelled, and the dialog is then closed in both branches.
                        context.startActivity(new Intent(context, CreateCV.class));

                        dialog.cancel();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        // The builder only holds the settings; nothing is visible until create() builds the dialog
        // and show() displays it.
        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Called when this row's PDF is missing but some other template PDF exists. The toast is shown
     * at once, before the user answers, and Yes leads to ChooserActivity while No only closes the
     * dialog.
     */
    public void savePdf() {
        Toast.makeText(context, "you have saved pdf", Toast.LENGTH_SHORT).show();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // As in createPdf, the dialog cannot be dismissed by back or an outside tap; only its two
        // buttons close it.
        builder.setMessage("File does not exists \nWould you like to save")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // ChooserActivity is opened from the shared context, and no position or
                        // file path is passed in the intent.
                        context.startActivity(new Intent(context, ChooserActivity.class));

                        dialog.cancel();

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // No only closes the dialog; no file or state is changed.
                        dialog.cancel();
                    }
                });
        // Building and showing happen on each call, so repeated taps create a new dialog every
        // time.
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Looks up the thumbnail and text views once, when the row is inflated, so that binds reuse
     * them without searching the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final ImageView image;
        public final TextView mContentView;
        /**
         * The text of the bound position, assigned on each bind; it is not final because a
         * recycled holder gets a new item.
         */
        public String mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            // The casts expect R.id.thumbnail to be an ImageView and R.id.content a TextView in
            // fragment_item; a different widget type there would throw ClassCastException when the
            // holder is built.
            image = (ImageView) view.findViewById(R.id.thumbnail);
            mContentView = (TextView) view.findViewById(R.id.content);
        }

        @Override
        public String toString() {
            // Adds the row's current text in quotes to the default description, which makes
            // holders easy to tell apart in logs.
            return super.toString() + " '" + mContentView.getText() + "'";
        }
    }
}

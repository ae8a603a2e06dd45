/*
 * Shows one row per template entry, each row inflated from row_layout with an image loaded by
 * Glide from the entry's URI string and the template name as its caption. RecyclerView calls
 * onCreateViewHolder to build a row and onBindViewHolder to fill it for a position. It sizes the
 * list with getItemCount from the list given to the constructor. Tapping a row's image opens an
 * activity chosen only by the row's position, so the list order must match the fixed
 * position-to-activity mapping in the click handler.
 */
package veltenix.com.cv.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import veltenix.com.cv.Model.AndroidVersion;
import veltenix.com.cv.R;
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

public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder>{

    /**
     * The entries shown, one per row; its size is the item count and each bound position indexes
     * it directly.
     */
    private ArrayList<AndroidVersion> android;
    /**
     * Used both for Glide loads and for starting template activities.
     */
    private Context context;
    String count;

    /**
     * Keeps the list reference as given, so later changes to that list appear only after the
     * adapter is notified.
     */
    public DataAdapter(Context context,ArrayList<AndroidVersion> android) {
        this.android = android;
        this.context = context;
    }

    @Override
    public DataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_layout, parent, false);
        return new DataAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {

        // The URI string is parsed on each bind; centerCrop scales the picture to fill the
        // ImageView and trims what overflows.
        Uri myUri = Uri.parse(android.get(i).getImageUri());
        Glide.with(context).load(myUri).centerCrop().into(viewHolder.img_android);
        viewHolder.tv_android.setText(android.get(i).getTemplateName());
        count=android.get(i).getImageUri();
        // Each bind sets a new listener that replaces the old one, so a recycled holder opens the
        // activity for the position it now shows, captured here as i.
        viewHolder.img_android.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position, not the entry's content, picks the activity. For example, a tap on the
                // third row (i = 2) starts TemplateSix. Positions 0 to 10 each map to one
                // activity, and a position above 10 matches no case, so the tap does nothing.
                switch (i){
                    case 0:{
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a non-Activity
                        // context, which otherwise throws.
                        context.startActivity(new Intent(context, TemplateSecond.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        break;
                    }

                    case 1:{
                        context.startActivity(new Intent(context, TemplateFirst.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        break;
                    }

                    case 2:{
                        context.startActivity(new Intent(context, TemplateSix.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        break;
                    }

                    case 3:{
                        context.startActivity(new Intent(context, TemplateSeven.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        break;
                    }
                    case 4:{
                        context.startActivity(new Intent(context, TemplateFive.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        break;
                    }
                    case 5:{
                        context.startActivity(new Intent(context, TemplateFour.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        break;
                    }
                    case 6:{
                        context.startActivity(new Intent(context, TemplateThree.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        break;
                    }
                    case 7:{
                        context.startActivity(new Intent(context, TemplateEight.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        break;
                    }
                    case 8:{
                        context.startActivity(new Intent(context, TemplateNineActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        break;
                    }
                    case 9:{
                        context.startActivity(new Intent(context, TemplateTenActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        break;
                    }

                    // The last mapped position, 10, opens TemplateTwelveActivity.
                    case 10:{
                        context.startActivity(new Intent(context, TemplateTwelveActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        break;
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return android.size();
    }

    /**
     * Holds the caption and image views, looked up once per inflated row so that binds skip
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_android;
        private ImageView img_android;
        public ViewHolder(View view) {
            super(view);

            tv_android = (TextView)view.findViewById(R.id.tv_android);
            img_android = (ImageView)view.findViewById(R.id.img_android);

        }
    }

}

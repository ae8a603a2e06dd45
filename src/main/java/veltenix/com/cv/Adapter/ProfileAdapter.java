/*
 * Shows each profile record as a custom_profile row with its profile summary in one text view;
 * recycled rows are reused and only the text is replaced.
 */
package veltenix.com.cv.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import veltenix.com.cv.Model.ProfileDTO;
import veltenix.com.cv.R;

public class ProfileAdapter extends ArrayAdapter<ProfileDTO> {
Context mContext;
    ArrayList<ProfileDTO> profile;
    public ProfileAdapter(Context context, ArrayList<ProfileDTO> users) {
        // With 0 as the resource, rows are produced only by getView.
        super(context, 0, users);
        mContext=context;
        profile=users;
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_profile, parent, false);
        }
        // The id is the project's own simple_list_item_1 and must exist in custom_profile.
        TextView profileText = (TextView) convertView.findViewById(R.id.simple_list_item_1);

        
        // Overwriting the text each call clears a recycled row's earlier summary.
        profileText.setText(profile.get(position).getProfileSummary());

       
 
        return convertView;
    }
}

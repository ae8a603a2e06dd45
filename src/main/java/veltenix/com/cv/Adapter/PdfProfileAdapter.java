/*
 * Shows each profile record as a disp_custom_profile row whose single text view holds the profile
 * summary; recycled rows are reused and only their text is replaced.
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

public class PdfProfileAdapter extends ArrayAdapter<ProfileDTO> {
Context mContext;
    ArrayList<ProfileDTO> profile;
    public PdfProfileAdapter(Context context, ArrayList<ProfileDTO> users) {
        // With 0 as the resource, ArrayAdapter never inflates rows itself; getView supplies them.
        super(context, 0, users);
        mContext=context;
        profile=users;
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.disp_custom_profile, parent, false);
        }
        // The id comes from the project's own R class and must exist in disp_custom_profile, or
        // the lookup returns null.
        TextView profileText = (TextView) convertView.findViewById(R.id.simple_list_item_1);
        profileText.setText(profile.get(position).getProfileSummary());
        return convertView;
    }
}

/*
 * Builds one disp_custom_experience row per experience record, showing post, company, duration and
 * responsibilities. The superclass count over the same list decides which positions getView
 * receives; for three records it is called with positions 0 to 2. A recycled row is refilled
 * rather than inflated again.
 */
package veltenix.com.cv.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import veltenix.com.cv.Model.ExperienceDTO;
import veltenix.com.cv.R;

public class PdfExperienceAdapter extends ArrayAdapter<ExperienceDTO> {
Context mContext;
    List<ExperienceDTO> experiences;
    public PdfExperienceAdapter(Context context, List<ExperienceDTO> users) {
        // Passing 0 as the layout resource leaves row creation entirely to getView.
        super(context, 0, users);
        mContext=context;
        experiences=users;
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
 
        if (convertView == null) {
            // Inflation only runs when no recycled row is offered.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.disp_custom_experience, parent, false);
        }
        TextView post = (TextView) convertView.findViewById(R.id.post);
        TextView company = (TextView) convertView.findViewById(R.id.company);
        TextView duration = (TextView) convertView.findViewById(R.id.duration);
        TextView responsibility = (TextView) convertView.findViewById(R.id.responsibilities);

        // Every field is set on each call so a reused row shows only this record; a position
        // outside the list throws IndexOutOfBoundsException.
        post.setText(experiences.get(position).getPost());
        company.setText(experiences.get(position).getCompany());
        duration.setText(experiences.get(position).getDuration());
        responsibility.setText(experiences.get(position).getResponsibility());

        
 
        return convertView;
    }
}

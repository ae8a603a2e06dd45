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

/**
 * Lists work experience entries using custom_experience. Resource id 0 goes to super because
 * getView inflates its own layout.
 */
public class ExperienceAdapter extends ArrayAdapter<ExperienceDTO> {
    Context mContext;
    List<ExperienceDTO> experiences;

    public ExperienceAdapter(Context c,List<ExperienceDTO> users) {
        super(c, 0, users);
        this.mContext = c;
        this.experiences = users;
    }

    /**
     * A recycled convertView keeps the previous entry's text until all four fields below are set
     * again. There is no holder, so the views are looked up on every call.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_experience, parent, false);
        }

        // Lookup view for data population
        TextView post = (TextView) convertView.findViewById(R.id.post);
        TextView company = (TextView) convertView.findViewById(R.id.company);
        TextView duration = (TextView) convertView.findViewById(R.id.duration);
        TextView responsibility = (TextView) convertView.findViewById(R.id.responsibilities);

        // Populate the data into the template view using the data object
        post.setText(experiences.get(position).getPost());
        company.setText(experiences.get(position).getCompany());
        duration.setText(experiences.get(position).getDuration());
        responsibility.setText(experiences.get(position).getResponsibility());
        // Return the completed view to render on screen
        return convertView;
    }
}

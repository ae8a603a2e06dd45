/*
 * Fills one custom_education row per qualification for a ListView-style ArrayAdapter, writing
 * level, board, institution, passed year and grade into its text views. Four of those values are
 * also logged at debug level. getView reuses a recycled row when it is given one and otherwise
 * inflates a new one, then overwrites every field from the entry at the requested position.
 */
package veltenix.com.cv.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import veltenix.com.cv.Model.QualificationDTO;
import veltenix.com.cv.R;

public class EducationAdapter extends ArrayAdapter<QualificationDTO> {
    Context mContext;
    List<QualificationDTO> education;

    public EducationAdapter(Context c,List<QualificationDTO> users) {
        // Passes 0 as the layout resource because getView inflates custom_education itself; the
        // same list is kept for indexed reads.
        super(c, 0, users);
        this.mContext = c;
        this.education = users;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            // attachToRoot is false because the list view adds the returned row itself.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_education, parent, false);
        }

        // Lookup view for data population
        TextView level = (TextView) convertView.findViewById(R.id.level);
        // These lookups run on every call, for recycled rows as well, since no holder caches them.
        TextView board = (TextView) convertView.findViewById(R.id.board);
        TextView institute = (TextView) convertView.findViewById(R.id.institution);
        TextView passedYear = (TextView) convertView.findViewById(R.id.passed_year);
        TextView grade = (TextView) convertView.findViewById(R.id.grade);
        // Populate the data into the template view using the data object
        level.setText(education.get(position).getLevel());
        // Every field is set on every call, so a recycled row never keeps text from an earlier
        // position.
        board.setText(education.get(position).getBoard());
        // Each debug log repeats the value just written to its view, tagged by field name.
        Log.d("board:::::from adapter",education.get(position).getBoard());

        institute.setText(education.get(position).getInstitution());
        Log.d("institute::from adapter",education.get(position).getInstitution());

        passedYear.setText(education.get(position).getPassed_year());
        Log.d("passedYear:from adapter",education.get(position).getPassed_year());
        grade.setText(education.get(position).getGrade());
        Log.d("grade:::::from adapter",education.get(position).getGrade());
        // Return the completed view to render on screen
        return convertView;
    }
}

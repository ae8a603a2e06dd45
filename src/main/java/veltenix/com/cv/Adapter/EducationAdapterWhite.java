/*
 * Fills custom_education rows from qualification entries exactly as EducationAdapter does, and
 * also forces all five text views to white. getView reuses a recycled row or inflates a new one,
 * sets the colour, writes the entry's fields for the position, and logs four of them.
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

public class EducationAdapterWhite extends ArrayAdapter<QualificationDTO> {
    Context mContext;
    List<QualificationDTO> education;

    public EducationAdapterWhite(Context c,List<QualificationDTO> users) {
        // Resource 0 is passed because getView inflates the row layout itself; mContext is kept
        // for colour lookups.
        super(c, 0, users);
        this.mContext = c;
        this.education = users;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            // This is the same layout as the default adapter, so white text is applied in code
            // rather than by a separate layout.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_education, parent, false);
        }

        // Lookup view for data population
        TextView level = (TextView) convertView.findViewById(R.id.level);
        // Views are looked up on every call, since no holder caches them.
        TextView board = (TextView) convertView.findViewById(R.id.board);
        TextView institute = (TextView) convertView.findViewById(R.id.institution);
        TextView passedYear = (TextView) convertView.findViewById(R.id.passed_year);
        TextView grade = (TextView) convertView.findViewById(R.id.grade);

        // The colour is set on every call, not only when a row is first inflated, so fresh and
        // recycled rows both show white text.
        level.setTextColor(mContext.getResources().getColor(R.color.white));
        board.setTextColor(mContext.getResources().getColor(R.color.white));
        institute.setTextColor(mContext.getResources().getColor(R.color.white));
        passedYear.setTextColor(mContext.getResources().getColor(R.color.white));
        grade.setTextColor(mContext.getResources().getColor(R.color.white));
        // Populate the data into the template view using the data object
        level.setText(education.get(position).getLevel());
        // All text is rewritten each time, so a reused row shows only the current position's data.
        board.setText(education.get(position).getBoard());
        // Each debug log repeats the value just written, tagged by field name.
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

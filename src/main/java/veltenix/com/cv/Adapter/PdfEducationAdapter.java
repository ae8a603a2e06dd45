/*
 * Turns a list of qualification records into list rows, one disp_custom_education row per record
 * showing level, board, institution, passed year and grade. The superclass is built over the same
 * list, so its item count decides which positions getView is asked for, and getView reads the
 * record at that position from the stored field. A row handed back for reuse is refilled in place
 * rather than inflated again.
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

public class PdfEducationAdapter extends ArrayAdapter<QualificationDTO> {
Context mContext;
    List<QualificationDTO> education;
    public PdfEducationAdapter(Context context, List<QualificationDTO> users) {
        // Resource id 0 gives ArrayAdapter no row layout of its own, so rows come only from the
        // getView override below.
        super(context, 0, users);
        mContext=context;
        education=users;
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
 
        // A recycled row already holds this layout, so inflation happens only when there is none
        // to reuse; attachToRoot false leaves adding the row to the AdapterView.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.disp_custom_education, parent, false);
        }
        TextView level = (TextView) convertView.findViewById(R.id.level);
        TextView board = (TextView) convertView.findViewById(R.id.board);
        TextView institute = (TextView) convertView.findViewById(R.id.institution);
        TextView passedYear = (TextView) convertView.findViewById(R.id.passed_year);
        TextView grade = (TextView) convertView.findViewById(R.id.grade);

        // All five fields are overwritten on each call, so a reused row never keeps text from the
        // record it showed before.
        level.setText(education.get(position).getLevel());
        board.setText(education.get(position).getBoard());
        // Board, institution, year and grade are also written to the debug log as each row is
        // filled.
        Log.d("board:::::from adapter",education.get(position).getBoard());
        institute.setText(education.get(position).getInstitution());
        Log.d("institute::from adapter",education.get(position).getInstitution());
        passedYear.setText(education.get(position).getPassed_year());
        Log.d("passedYear:from adapter",education.get(position).getPassed_year());
        grade.setText(education.get(position).getGrade());
        Log.d("grade:::::from adapter",education.get(position).getGrade());

        return convertView;
    }
}

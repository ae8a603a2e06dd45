/*
 * Builds a disp_custom_training row per training record with title, institution, duration and
 * address. The superclass, built over the same list, supplies the item count, so with two records
 * getView is called for positions 0 and 1. A row offered for reuse is refilled rather than
 * inflated again.
 */
package veltenix.com.cv.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import veltenix.com.cv.Model.TrainingDTO;
import veltenix.com.cv.R;

public class PdfTrainingAdapter extends ArrayAdapter<TrainingDTO> {
Context mContext;
    ArrayList<TrainingDTO> trainings;
    public PdfTrainingAdapter(Context context, ArrayList<TrainingDTO> users) {
        // Resource 0 means rows come only from the getView override.
        super(context, 0, users);
        mContext=context;
        trainings=users;
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflation happens only when no recycled row is supplied.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.disp_custom_training, parent, false);
        }
        TextView title = (TextView) convertView.findViewById(R.id.title);
        TextView institution = (TextView) convertView.findViewById(R.id.institution);
        TextView duration = (TextView) convertView.findViewById(R.id.duration);
        TextView address = (TextView) convertView.findViewById(R.id.address);

        // All four fields are written on each call, so a reused row keeps nothing from its earlier
        // record.
        title.setText(trainings.get(position).getTitle());
        institution.setText(trainings.get(position).getInstitution());
        duration.setText(trainings.get(position).getDuration());
        address.setText(trainings.get(position).getAddress());
        
 
        return convertView;
    }
}

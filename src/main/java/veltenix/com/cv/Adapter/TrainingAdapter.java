/*
 * Builds a custom_training row per training record showing title, institution, duration and
 * address. The superclass, built over the same list, supplies the item count, and getView reads
 * the record at each requested position from the stored field. A row offered for reuse is refilled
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

import veltenix.com.cv.Model.TrainingDTO;
import veltenix.com.cv.R;

public class TrainingAdapter extends ArrayAdapter<TrainingDTO> {
    Context mContext;
    List<TrainingDTO> trainings;
    public TrainingAdapter(Context context, List<TrainingDTO> users) {
        // Resource 0 means rows come only from the getView override.
        super(context, 0, users);
        mContext=context;
        trainings=users;
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating only when convertView is null reuses rows as the list scrolls.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_training, parent, false);
        }
        TextView title = (TextView) convertView.findViewById(R.id.title);
        TextView institution = (TextView) convertView.findViewById(R.id.institution);
        TextView duration = (TextView) convertView.findViewById(R.id.duration);
        TextView address = (TextView) convertView.findViewById(R.id.address);

        // All four fields are set on each call, so a recycled row shows only the current record.
        title.setText(trainings.get(position).getTitle());
        institution.setText(trainings.get(position).getInstitution());
        duration.setText(trainings.get(position).getDuration());
        address.setText(trainings.get(position).getAddress());
 
        return convertView;
    }
}

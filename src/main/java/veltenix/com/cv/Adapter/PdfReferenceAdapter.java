/*
 * Renders each reference record as a disp_custom_reference row with name, designation,
 * institution, contact number and email. The superclass, built over the same list, reports the
 * item count, and getView reads the record at the requested position from the stored field. Rows
 * offered for reuse are refilled in place instead of inflated.
 */
package veltenix.com.cv.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import veltenix.com.cv.Model.ReferenceDTO;
import veltenix.com.cv.R;

public class PdfReferenceAdapter extends ArrayAdapter<ReferenceDTO> {
    Context mContext;
    List<ReferenceDTO> reference;
 
    public PdfReferenceAdapter(Context context, List<ReferenceDTO> users) {
        // Resource 0 means rows are built only by getView, not by ArrayAdapter.
        super(context, 0, users);
        mContext=context;
        reference=users;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating only when convertView is null keeps one inflation per visible row rather than
        // per call.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.disp_custom_reference, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.name);
        TextView designation = (TextView) convertView.findViewById(R.id.designation);
        TextView institute = (TextView) convertView.findViewById(R.id.institution);
        TextView contact = (TextView) convertView.findViewById(R.id.contact_no);
        TextView email = (TextView) convertView.findViewById(R.id.email);

        // All five fields are rewritten each time, so a recycled row shows nothing of its previous
        // record.
        name.setText(reference.get(position).getName());
        designation.setText(reference.get(position).getDesignation());
        institute.setText(reference.get(position).getInstitution());
        contact.setText(reference.get(position).getContact());
        email.setText(reference.get(position).getEmail());

        return convertView;
    }
}

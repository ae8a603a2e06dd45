/*
 * Renders each reference record as a custom_reference row with name, designation, institution,
 * contact number and email. The superclass, built over the same list, reports how many rows exist,
 * and getView reads the record at the requested position from the stored field. Rows offered for
 * reuse skip inflation and only have their text replaced.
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

public class ReferenceAdapter extends ArrayAdapter<ReferenceDTO> {
Context mContext;
    List<ReferenceDTO> reference;
 
    public ReferenceAdapter(Context context, List<ReferenceDTO> users) {
        // Resource id 0 means ArrayAdapter never builds rows itself; getView does.
        super(context, 0, users);
        mContext=context;
        reference=users;
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            // attachToRoot false leaves adding the row to the AdapterView.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_reference, parent, false);
        }
        // Lookup view for data population
        TextView name = (TextView) convertView.findViewById(R.id.name);
        // Each of these ids must exist in custom_reference, or the lookup returns null and the
        // matching setText throws.
        TextView designation = (TextView) convertView.findViewById(R.id.designation);
        TextView institute = (TextView) convertView.findViewById(R.id.institution);
        TextView contact = (TextView) convertView.findViewById(R.id.contact_no);
        TextView email = (TextView) convertView.findViewById(R.id.email);

        // Populate the data into the template view
        name.setText(reference.get(position).getName());
        // Setting every field on each call means a reused row shows only this record; an index
        // outside the list throws IndexOutOfBoundsException.
        designation.setText(reference.get(position).getDesignation());
        institute.setText(reference.get(position).getInstitution());
        contact.setText(reference.get(position).getContact());
        email.setText(reference.get(position).getEmail());
 
        // Return the completed view to render on screen
        return convertView;
    }
}

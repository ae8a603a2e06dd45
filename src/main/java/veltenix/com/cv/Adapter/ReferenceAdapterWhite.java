/*
 * Fills custom_reference_white rows with a reference record's name, designation, institution,
 * contact number and email. It follows the same steps as ReferenceAdapter and differs only in the
 * inflated layout, which must carry the same ids. The superclass count over the same list decides
 * which positions are requested.
 */
package veltenix.com.cv.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import veltenix.com.cv.Model.ReferenceDTO;
import veltenix.com.cv.R;

public class ReferenceAdapterWhite extends ArrayAdapter<ReferenceDTO> {
    Context mContext;
    ArrayList<ReferenceDTO> reference;
 
    public ReferenceAdapterWhite(Context context, ArrayList<ReferenceDTO> users) {
        // Resource 0 leaves row creation to getView.
        super(context, 0, users);
        mContext=context;
        reference=users;
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflation runs only when there is no recycled row.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_reference_white, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.name);
        TextView designation = (TextView) convertView.findViewById(R.id.designation);
        TextView institute = (TextView) convertView.findViewById(R.id.institution);
        TextView contact = (TextView) convertView.findViewById(R.id.contact_no);
        TextView email = (TextView) convertView.findViewById(R.id.email);
 
        // All five fields are rewritten each time, so nothing from a recycled row's old record
        // remains.
        name.setText(reference.get(position).getName());
        designation.setText(reference.get(position).getDesignation());
        institute.setText(reference.get(position).getInstitution());
        contact.setText(reference.get(position).getContact());
        email.setText(reference.get(position).getEmail());
 
        // Return the completed view to render on screen
        return convertView;
    }
}

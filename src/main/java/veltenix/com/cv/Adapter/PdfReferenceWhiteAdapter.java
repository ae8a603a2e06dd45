/*
 * Fills disp_custom_reference_white rows with a reference record's name, designation, institution,
 * contact number and email. It matches PdfReferenceAdapter in every step except the layout it
 * inflates, so both layouts must share the same view ids. The superclass count over the same list
 * decides the positions getView receives.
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

public class PdfReferenceWhiteAdapter extends ArrayAdapter<ReferenceDTO> {
    Context mContext;
    List<ReferenceDTO> reference;
 
    public PdfReferenceWhiteAdapter(Context context, List<ReferenceDTO> users) {
        // Resource 0 leaves row creation to getView alone.
        super(context, 0, users);
        mContext=context;
        reference=users;
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.disp_custom_reference_white, parent, false);
        }
        // Each id must exist in disp_custom_reference_white; a missing one makes findViewById
        // return null and the setText below throw.
        TextView name = (TextView) convertView.findViewById(R.id.name);
        TextView designation = (TextView) convertView.findViewById(R.id.designation);
        TextView institute = (TextView) convertView.findViewById(R.id.institution);
        TextView contact = (TextView) convertView.findViewById(R.id.contact_no);
        TextView email = (TextView) convertView.findViewById(R.id.email);
 
        // All fields are set on every call, replacing whatever a recycled row last showed.
        name.setText(reference.get(position).getName());
        designation.setText(reference.get(position).getDesignation());
        institute.setText(reference.get(position).getInstitution());
        contact.setText(reference.get(position).getContact());
        email.setText(reference.get(position).getEmail());
 
        return convertView;
    }
}

/*
 * Shows each skill record's title in a custom_skill row. The superclass count over the same list
 * decides which positions getView receives; for four skills these are 0 to 3. Recycled rows are
 * refilled rather than inflated.
 */
package veltenix.com.cv.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import veltenix.com.cv.Model.SkillDTO;
import veltenix.com.cv.R;

public class SkillAdapter extends ArrayAdapter<SkillDTO> {
     Context mContext;
    List<SkillDTO> skill;
    public SkillAdapter(Context context, List<SkillDTO> users) {
        // Resource 0 means ArrayAdapter inflates no rows itself.
        super(context, 0, users);
        mContext=context;
        skill=users;
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_skill, parent, false);
        }
        TextView skillText = (TextView) convertView.findViewById(R.id.simple_list_item_1);
        // Only the title is displayed, replacing any text from a reused row.
        skillText.setText(skill.get(position).getSkillTitle());
       
 
        // Return the completed view to render on screen
        return convertView;
    }
}

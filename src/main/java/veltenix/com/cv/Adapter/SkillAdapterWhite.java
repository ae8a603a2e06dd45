/*
 * Shows each skill record's title in a custom_skill_white row. It matches SkillAdapter except for
 * the inflated layout, which must also contain the simple_list_item_1 id. Recycled rows are reused
 * and only their text is replaced.
 */
package veltenix.com.cv.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import veltenix.com.cv.Model.SkillDTO;
import veltenix.com.cv.R;

public class SkillAdapterWhite extends ArrayAdapter<SkillDTO> {
    Context mContext;
    ArrayList<SkillDTO> skill;
 
    public SkillAdapterWhite(Context context, ArrayList<SkillDTO> users) {
        // Resource 0 leaves row creation to getView alone.
        super(context, 0, users);
        mContext=context;
        skill=users;
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_skill_white, parent, false);
        }
        TextView skillText = (TextView) convertView.findViewById(R.id.simple_list_item_1);
        // A position outside the list throws IndexOutOfBoundsException.
        skillText.setText(skill.get(position).getSkillTitle());
 
        // Return the completed view to render on screen
        return convertView;
    }
}

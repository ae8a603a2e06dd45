/*
 * Shows each skill record as a disp_custom_skill row holding its title in one text view. The
 * superclass count over the same list decides the positions, and recycled rows are refilled rather
 * than inflated.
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

public class PdfSkillAdapter extends ArrayAdapter<SkillDTO> {
Context mContext;
    List<SkillDTO> skill;
    public PdfSkillAdapter(Context context, List<SkillDTO> users) {
        // Resource 0 means ArrayAdapter inflates nothing itself.
        super(context, 0, users);
        mContext=context;
        skill=users;
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.disp_custom_skill, parent, false);
        }
        TextView skillText = (TextView) convertView.findViewById(R.id.simple_list_item_1);
        // Only the title is shown; a position outside the list throws IndexOutOfBoundsException.
        skillText.setText(skill.get(position).getSkillTitle());
        return convertView;
    }
}

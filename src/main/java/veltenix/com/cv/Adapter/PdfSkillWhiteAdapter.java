/*
 * Shows each skill record's title in a disp_custom_skill_white row. It matches PdfSkillAdapter
 * except for the inflated layout, which must also contain the simple_list_item_1 id.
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

public class PdfSkillWhiteAdapter extends ArrayAdapter<SkillDTO> {
 Context mContext;
    List<SkillDTO> skill;
    public PdfSkillWhiteAdapter(Context context, List<SkillDTO> users) {
        // Resource 0 leaves all row creation to getView.
        super(context, 0, users);
        mContext=context;
        skill=users;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.disp_custom_skill_white, parent, false);
        }
        TextView skillText = (TextView) convertView.findViewById(R.id.simple_list_item_1);
        // Setting the text on every call replaces the title a recycled row held before.
        skillText.setText(skill.get(position).getSkillTitle());
        return convertView;
    }
}

package veltenix.com.cv.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import veltenix.com.cv.Model.EmailDTO;
import veltenix.com.cv.R;
import veltenix.com.cv.database.EmailDAO;

/**
 * Lists every email address stored through EmailDAO, one row each, in the order they are read.
 */
public class EmailAddressFragment extends Fragment {

    ListView emailList;
    EmailDAO emailDB;

    public EmailAddressFragment() {
    }

    /**
     * Creates the fragment. The addresses form a single list, so the column count is not used.
     */
    public static EmailAddressFragment newInstance(int columnCount) {
        return new EmailAddressFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        emailDB = new EmailDAO(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_email_list, container, false);
        emailList = (ListView) view.findViewById(R.id.email_list);

        ArrayList<EmailDTO> emailDTOList = emailDB.getAllEmail();
        ArrayList<String> emails = new ArrayList<>();
        for (int i = 0; i < emailDTOList.size(); i++) {
            emails.add(emailDTOList.get(i).getEmail());
        }
        emailList.setAdapter(new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_1, emails));
        return view;
    }
}

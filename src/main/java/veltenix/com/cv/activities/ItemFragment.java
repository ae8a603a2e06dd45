package veltenix.com.cv.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import veltenix.com.cv.Adapter.MyItemRecyclerViewAdapter;
import veltenix.com.cv.R;

/**
 * Saved CVs: one row per template, "Template-1" to "Template-11", shown by
 * MyItemRecyclerViewAdapter in one column or a grid of columnCount columns.
 */
public class ItemFragment extends Fragment {

    private static final String ARG_COLUMN_COUNT = "column-count";
    private int mColumnCount = 1;
    private OnListFragmentInteractionListener mListener;

    public ItemFragment() {
    }

    /**
     * Creates the fragment with the number of columns kept in its arguments.
     */
    public static ItemFragment newInstance(int columnCount) {
        ItemFragment fragment = new ItemFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_list, container, false);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list);
        if (mColumnCount <= 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), mColumnCount));
        }

        ArrayList<String> items = new ArrayList<>();
        for (int i = 1; i <= 11; i++) {
            items.add("Template-" + i);
        }
        // The adapter opens dialogs and starts activities, so it gets the activity as context.
        recyclerView.setAdapter(new MyItemRecyclerViewAdapter(items, mListener, getActivity()));
        return view;
    }

    /**
     * Keeps the activity as listener when it implements OnListFragmentInteractionListener, else
     * null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            mListener = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Type of the listener MyItemRecyclerViewAdapter takes. Nothing calls it, so it declares no
     * methods.
     */
    public interface OnListFragmentInteractionListener {
    }
}

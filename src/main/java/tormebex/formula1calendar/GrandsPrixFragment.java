package tormebex.formula1calendar;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.ew1;
import com.google.android.gms.internal.ads.j00;

import java.util.ArrayList;

import data.DatabaseHelper;

import errors.ListenerErrors;

import app.ui.GrandPrixAdapter;

/**
 * Lists grands prix from the database, either as one column or as a grid, depending on the
 * "column-count" argument.
 */
public class GrandsPrixFragment extends Fragment {
    // Parameter passed into the class
    public int columnCount = 1;

    // Interface for the main activity (it's the comunication channel with other components)
    public MainActivity listener;

    // Main view
    public RecyclerView recyclerView;
    public GrandPrixAdapter adapter;
    public ArrayList grandsPrix;

    public ProgressDialog progressDialog;

    public final ew1 loader = new ew1(5, this);

    /**
     * Called when the fragment is attached to its context.
     * */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Only MainActivity is accepted as host. Any other context is reported and listener stays
        // null, and null is then passed to GrandPrixAdapter.
        if (context instanceof MainActivity) {
            listener = (MainActivity) context;
        } else {
            ListenerErrors.report(context, " must implement OnListFragmentInteractionListener");
        }
    }

    /**
     * Reads the column count passed in the arguments.
     * */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing "column-count" key yields 0, which onCreateView handles like 1.
            columnCount = getArguments().getInt("column-count");
        }
    }

    /**
     * Called when we want to show the fragment
     * */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grandsprix_list, container, false);

        // Set the adapter
        if (view instanceof RecyclerView) {
            view.getContext();
            // Nothing below runs unless the layout root is a RecyclerView. Otherwise the inflated
            // view is returned as is and no load starts.
            recyclerView = (RecyclerView) view;
            // A count of 1 or less gives a vertical list. A count of 2 gives a two-column grid.
            if (columnCount <= 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), columnCount));
            }

            // Creates the new adapter and asign the array list (data) to it
            grandsPrix = new ArrayList();
            adapter = new GrandPrixAdapter(grandsPrix, listener);
            recyclerView.setAdapter(adapter);

            // Initialize the database
            DatabaseHelper dbHelper = new DatabaseHelper(getActivity());

            // Clear the data
            grandsPrix.clear();

            // Creates the loading dialog
            progressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.general_loading), true);

            // Passes the same 5 that loader was built with.
            new j00(this, dbHelper, 5).start();
        }

        return view;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }
}

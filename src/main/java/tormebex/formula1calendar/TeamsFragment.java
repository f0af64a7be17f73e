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

import app.ui.MultiTypeAdapter;

/**
 * Lists teams from the database, either as one column or as a grid, depending on the
 * "column-count" argument.
 */
public class TeamsFragment extends Fragment {
        // Parameter passed into the class
        public int columnCount = 1;

        // Interface for the main activity (it's the comunication channel with other components)
        public MainActivity listener;

        // Main view
        public RecyclerView recyclerView;
        public ArrayList teams;

        public ProgressDialog progressDialog;

        public final ew1 loader = new ew1(9, this);

        /**
         * Called when the fragment is attached to its context.
         * */
        @Override
        public final void onAttach(Context context) {
                super.onAttach(context);

                // Only MainActivity is accepted as host. Any other context is reported and
                // listener stays null, and null is then handed to the adapter.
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
                        // A missing "column-count" key yields 0, which onCreateView treats like 1.
                        columnCount = getArguments().getInt("column-count");
                }
        }

        /**
         * Called when we want to show the fragment
         * */
        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
                View view = inflater.inflate(R.layout.fragment_teams_list, container, false);

                // Set the adapter
                if (view instanceof RecyclerView) {
                        view.getContext();
                        // Everything below runs only when the layout root is a RecyclerView.
                        // Otherwise the view is returned empty and no load starts.
                        recyclerView = (RecyclerView) view;
                        // A count of 1 or less, including 0, gives a vertical list. A count of 4
                        // gives a four-column grid.
                        if (columnCount <= 1) {
                                recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
                        } else {
                                recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), columnCount));
                        }

                        // Creates the new adapter and asign the array list (data) to it
                        teams = new ArrayList();
                        // Unlike the drivers screen, the adapter is not kept in a field, so it is
                        // reachable only through recyclerView. It gets 1 where DriversFragment
                        // passes 0.
                        recyclerView.setAdapter(new MultiTypeAdapter(teams, listener, 1));

                        // Initialize the database
                        DatabaseHelper dbHelper = new DatabaseHelper(getActivity());

                        // Clear the data
                        teams.clear();

                        // Creates the loading dialog
                        progressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.general_loading), true);

                        // Passes the same 9 that loader was built with.
                        new j00(this, dbHelper, 9).start();
                }

                return view;
        }

        @Override
        public final void onDetach() {
                super.onDetach();
                listener = null;
        }
}

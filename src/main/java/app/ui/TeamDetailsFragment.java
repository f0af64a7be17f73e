/*
 * Shows one team's details and its drivers. The host must be a MainActivity, kept in activity
 * while attached. teamId comes from the arguments. onCreateView binds the detail views, sets up
 * the drivers RecyclerView with a MultiTypeAdapter over the drivers Vector, then shows a loading
 * dialog and starts a j00 worker thread given this fragment and a DatabaseHelper. The worker can
 * reach the dialog, drivers, the views and callback through the fragment it receives.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.ew1;
import com.google.android.gms.internal.ads.j00;

import java.util.Vector;

import errors.ListenerErrors;

import tormebex.formula1calendar.MainActivity;
import tormebex.formula1calendar.R;

import data.DatabaseHelper;

import androidx.fragment.app.FragmentActivity;

import model.TeamEntry;

public class TeamDetailsFragment extends Fragment {
    /**
     * Fixed at 1, so the drivers list always gets a LinearLayoutManager and the grid branch is not
     * taken.
     */
    public final int columns = 1;
    public MainActivity activity;
    public int teamId;
    public TeamEntry team;
    /**
     * Handed to the adapter in onCreateView; as a Vector its methods are synchronized.
     */
    public final Vector drivers = new Vector();
    public ProgressDialog progressDialog;
    public ImageView flagImage;
    public TextView entrantText;
    public TextView constructorText;
    public TextView chassisText;
    public TextView powerUnitText;
    public TextView tyreText;
    public TextView pointsText;
    public RecyclerView driversRecycler;
    public MultiTypeAdapter driversAdapter;
    /**
     * Built with this fragment when the fragment is created, before any lifecycle method runs.
     */
    public final ew1 callback = new ew1(8, this);

    public TeamDetailsFragment() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Any host that is not a MainActivity goes to ListenerErrors.report and leaves activity
        // null.
        if (context instanceof MainActivity) {
            // The activity is kept here for the adapter and cleared in onDetach.
            activity = (MainActivity) context;
        } else {
            ListenerErrors.report(context, " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments teamId stays 0.
        if (getArguments() != null) {
            teamId = getArguments().getInt("team_id");
        }
        // On recreation teamId is read again from the arguments, not from the saved bundle.
        if (savedInstanceState != null) {
            teamId = getArguments().getInt("team_id");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_details, container, false);

        flagImage = view.findViewById(R.id.img_flag);
        entrantText = view.findViewById(R.id.entrant);
        constructorText = view.findViewById(R.id.constructor);
        chassisText = view.findViewById(R.id.chassis);
        powerUnitText = view.findViewById(R.id.power_unit);
        tyreText = view.findViewById(R.id.tyre);
        pointsText = view.findViewById(R.id.points);

        View driversView = view.findViewById(R.id.driversList);
        if (driversView instanceof RecyclerView) {
            Context context = view.getContext();
            driversRecycler = (RecyclerView) driversView;
            // A columns value of 1 or less gives a vertical list; more would give a grid of that
            // many columns.
            if (columns <= 1) {
                driversRecycler.setLayoutManager(new LinearLayoutManager(context));
            } else {
                driversRecycler.setLayoutManager(new GridLayoutManager(context, columns));
            }
        }

        // Uses the activity stored in onAttach, which runs before onCreateView.
        driversAdapter = new MultiTypeAdapter(drivers, activity, 2);
        driversRecycler.setAdapter(driversAdapter);

        if (savedInstanceState != null) {
            // As in onCreate, a recreated view takes teamId from the arguments.
            teamId = getArguments().getInt("team_id");
        }

        // The dialog is shown before the thread starts; getActivity() must be non-null here.
        FragmentActivity hostActivity = getActivity();
        DatabaseHelper db = new DatabaseHelper(hostActivity);
        // An indeterminate dialog with an empty title, shown before the thread starts.
        progressDialog = ProgressDialog.show(getActivity(), "",
                getString(R.string.general_loading), true);
        // onCreateView runs each time the view is made, so each new view starts another load.
        new j00(this, db, 8).start();

        return view;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment holds no reference to the activity.
        activity = null;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Saved under the same key the arguments use.
        outState.putInt("team_id", teamId);
    }
}

package app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.ads.ew1;
import com.google.android.gms.internal.ads.j00;

import java.util.Vector;

import errors.ListenerErrors;

import tormebex.formula1calendar.MainActivity;
import tormebex.formula1calendar.R;

import data.DatabaseHelper;

/**
 * Shows driver and team standings, filled by a background loader.
 */
public class StandingsFragment extends Fragment {
    public TableLayout driverTable;
    public TableLayout teamTable;
    public final Vector driverList = new Vector();
    public final Vector teamList = new Vector();
    public ProgressDialog progressDialog;
    public final ew1 callback = new ew1(7, this);

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Only a MainActivity host is accepted; any other context goes to ListenerErrors.report.
        if (context instanceof MainActivity) {
            return;
        }
        ListenerErrors.report(context, " must implement OnFragmentInteractionListener");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // These arguments are read but never used.
            String param1 = getArguments().getString("param1");
            String param2 = getArguments().getString("param2");
        }

        DatabaseHelper db = new DatabaseHelper(getActivity());
        // The loading dialog is shown before the loader thread starts.
        progressDialog = ProgressDialog.show(getActivity(), "",
                getString(R.string.general_loading), true);
        // Tables are bound in onCreateView, so code using them must not assume they exist while
        // only onCreate has run.
        new j00(this, db, 7).start();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_standings, container, false);
        driverTable = view.findViewById(R.id.lytDriverStandings);
        teamTable = view.findViewById(R.id.lytTeamStandings);
        // Made again after the load has finished (back, or a screen of the back stack brought
        // back): fills the new view from the rows already held.
        if (!progressDialog.isShowing()) callback.onLoaded(null);
        return view;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }
}

/*
 * Shows one Grand Prix event. onCreate reads the season id, Grand Prix id and race number from the
 * arguments, shows a blocking progress dialog, and starts a j00 built with this fragment, a
 * DatabaseHelper and mode 4. The view fields and entry vectors are public so the callback object,
 * built with the same mode, can reach them. onCreateView looks up every widget and, if the dialog
 * is no longer showing, calls callback.onLoaded(null) at once. onCreate must run before
 * onCreateView, because the latter reads progressDialog.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.ads.ew1;
import com.google.android.gms.internal.ads.j00;

import java.text.DateFormat;
import java.util.Vector;

import errors.ListenerErrors;

import tormebex.formula1calendar.MainActivity;
import tormebex.formula1calendar.R;

import data.DatabaseHelper;
import model.GrandPrix;

/**
 * Default Events fragment class.
 */
public class EventsFragment extends Fragment {
    /**
     * Created in onCreate; whether it is still showing is how onCreateView tells that loading has
     * ended.
     */
    public ProgressDialog progressDialog;

    public int seasonId;
    public int grandPrixId;
    public int raceNumber;
    public GrandPrix event;
    /**
     * Locale-aware formats taken from the host's settings in onCreate.
     */
    public DateFormat dateFormat;
    public DateFormat timeFormat;

    public ImageView flagImage;
    public TextView grandPrixView;
    public ImageView circuitImage;
    public TextView circuitView;
    public TextView placeView;
    public TextView dateView;
    public TextView startsInView;
    public TextView titleStartsInView;
    public TextView canceledView;

    public TableLayout eventsTable;
    public LinearLayout sprintResultsLayout;
    public LinearLayout raceResultsLayout;
    public TableLayout sprintResultsTable;
    public TableLayout raceResultsTable;

    /**
     * Created with the fragment and never replaced, so their contents outlive any single view.
     */
    public final Vector entries = new Vector();
    public final Vector raceEntries = new Vector();
    public final Vector sprintEntries = new Vector();

    /**
     * Callback object built with mode 4 and this fragment, the same mode number given to the
     * loader in onCreate.
     */
    public final ew1 callback = new ew1(4, this);

    /**
     * Empty constructor
     */
    public EventsFragment() {}

    /**
     * Requires a MainActivity host; any other context is passed to ListenerErrors.report with the message.
     */
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);

        // A host other than MainActivity is only reported; attach still completes, since
        // super.onAttach has already run.
        if (context instanceof MainActivity) return;
        else ListenerErrors.report(context, " must implement OnFragmentInteractionListener");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the three ids keep their default value 0.
        if (getArguments() != null) {
            seasonId = getArguments().getInt("season_id");
            grandPrixId = getArguments().getInt("grandprix_id");
            raceNumber = getArguments().getInt("race_number");
        }

        // Uses the system's short date pattern and its time pattern, which follows the device's
        // 12/24-hour setting.
        dateFormat = android.text.format.DateFormat.getDateFormat(getActivity());
        timeFormat = android.text.format.DateFormat.getTimeFormat(getActivity());

        DatabaseHelper databaseHelper = new DatabaseHelper(getActivity());

        // Indeterminate dialog with an empty title, created before the load starts so onCreateView
        // always finds it non-null.
        progressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.general_loading), true);

        // Started only after the ids, formats and dialog are set.
        new j00(this, databaseHelper, 4).start();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_events, container, false);

        flagImage = (ImageView) view.findViewById(R.id.img_flag);
        grandPrixView = (TextView) view.findViewById(R.id.grandPrix);
        circuitImage = (ImageView) view.findViewById(R.id.img_circuit);
        circuitView = (TextView) view.findViewById(R.id.circuit);
        placeView = (TextView) view.findViewById(R.id.place);
        dateView = (TextView) view.findViewById(R.id.date);
        titleStartsInView = (TextView) view.findViewById(R.id.title_starts_in);
        startsInView = (TextView) view.findViewById(R.id.starts_in);
        canceledView = (TextView) view.findViewById(R.id.event_canceled);

        // Result tables and their wrapping layouts are looked up separately, so sprint and race
        // results can be filled or hidden apart.
        eventsTable = (TableLayout) view.findViewById(R.id.tbl_events);
        sprintResultsLayout = (LinearLayout) view.findViewById(R.id.lytSprintResults);
        raceResultsLayout = (LinearLayout) view.findViewById(R.id.lytRaceResults);
        sprintResultsTable = (TableLayout) view.findViewById(R.id.tbl_sprint_results);
        raceResultsTable = (TableLayout) view.findViewById(R.id.tbl_race_results);

        // Made again after the load has finished (back, or a screen of the back stack brought
        // back): fills the new view from the rows already held.
        if (!progressDialog.isShowing()) callback.onLoaded(null);

        return view;
    }

    @Override
    public final void onDetach() {
        // flag the lifecycle call as handled
        super.onDetach();
    }
}

/*
 * Drives the home screen. On attach to a MainActivity it keeps the host, shows a loading dialog
 * and starts a j00 built with this fragment, a DatabaseHelper and mode 6. The callback object,
 * built with the same mode, can reach the public widget fields and the next and previous events.
 * Loading starts in onAttach rather than onCreate, and onCreateView only looks up widgets without
 * calling the callback. Taps on the cards go through two HomeClickListener objects that read
 * nextEvent, previousEvent and hostActivity from this fragment.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.ads.ew1;
import com.google.android.gms.internal.ads.j00;

import java.util.Vector;

import androidx.fragment.app.FragmentActivity;
import errors.ListenerErrors;

import tormebex.formula1calendar.MainActivity;
import tormebex.formula1calendar.R;

import data.DatabaseHelper;
import model.NextEvent;

public class HomeFragment extends Fragment {
    public ProgressDialog progressDialog;
    public ImageView lastEventFlag;
    public TextView lastEventPlaceView;
    public TextView lastEventGrandPrixView;
    public TableLayout resultsTable;
    public CardView nextEventCard;
    public CardView previousEventCard;
    public CardView noMoreEventsCard;
    public TextView noMoreEventsTitle;

    /**
     * Stay null until loading sets them; HomeClickListener ignores taps while they are null.
     */
    public NextEvent nextEvent = null;
    public NextEvent previousEvent = null;
    public final ew1 callback = new ew1(6, this);
    /**
     * Set when attached and cleared in onDetach, so a null value means the fragment is detached.
     */
    public MainActivity hostActivity;
    /**
     * The same object as hostActivity, set and cleared together with it.
     */
    public MainActivity activity;

    /**
     * Mode 0 opens the next event, and mode 1 falls to the branch that opens the previous event.
     */
    public final HomeClickListener nextListener = new HomeClickListener(this, 0);
    public final HomeClickListener previousListener = new HomeClickListener(this, 1);
    public FragmentActivity host;
    public Vector items;

    public HomeFragment() {}

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);

        // A host that is not a MainActivity is only reported, and no dialog or load is started.
        if (context instanceof MainActivity) {
            hostActivity = (MainActivity) context;
            activity = hostActivity;
            // getActivity() is the host context here, so the helper and the dialog are built for the
            // activity being attached.
            final DatabaseHelper databaseHelper = new DatabaseHelper(getActivity());
            // Indeterminate dialog with an empty title, shown before the load thread starts.
            progressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.general_loading), true);
            new j00(this, databaseHelper, 6).start();
        } else ListenerErrors.report(context, " must implement OnFragmentInteractionListener");
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager attaches the returned view.
        final View view = inflater.inflate(R.layout.fragment_home, container, false);
        nextEventCard = (CardView) view.findViewById(R.id.card_next_event);
        noMoreEventsCard = (CardView) view.findViewById(R.id.card_no_more_events);
        noMoreEventsTitle = (TextView) view.findViewById(R.id.title_no_more_events);
        previousEventCard = (CardView) view.findViewById(R.id.card_previous_event);
        lastEventFlag = (ImageView) view.findViewById(R.id.img_last_event_flag);
        lastEventPlaceView = (TextView) view.findViewById(R.id.lbl_last_event_place);
        lastEventGrandPrixView = (TextView) view.findViewById(R.id.last_event_grandprix);
        resultsTable = (TableLayout) view.findViewById(R.id.tbl_race_results);
        // getActivity() is assigned to a FragmentActivity field, so the host has to be one.
        host = getActivity();

        return view;
    }

    @Override
    public final void onDetach() {
        // flag the lifecycle call as handled
        super.onDetach();

        // Cleared so that click listeners stop navigating through a host that is gone.
        hostActivity = null;
        activity = null;
    }
}

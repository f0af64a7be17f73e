package app.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.ads.ew1;
import com.google.android.gms.internal.ads.j00;

import java.util.Vector;

import tormebex.formula1calendar.R;

import data.DatabaseHelper;
import model.DriverEntry;

/**
 * Class for Driver Details fragment.
 */
public class DriverDetailsFragment extends Fragment {
    /**
     * Shown in onCreate while the background loader runs.
     */
    public ProgressDialog progressDialog;

    public ImageView flagImage;
    public TextView nameView;
    public TextView teamView;
    public TextView acronymView;
    public TextView numberView;
    public TextView pointsView;
    public TableLayout statsTable;

    /**
     * Read from the "driver_id" argument; stays 0 when no arguments are set.
     */
    public int driverId;
    public DriverEntry driver;

    /**
     * Rows gathered for the stats table.
     */
    public final Vector items = new Vector();

    /**
     * Callback object built with mode 2 and this fragment; the loader below is started with the
     * same mode number.
     */
    public final ew1 callback = new ew1(2, this);

    /**
     * Empty constructor
     */
    public DriverDetailsFragment() {}

    /**
     * Reads the driver id, shows a blocking progress dialog, then starts loading on a separate
     * thread.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            driverId = getArguments().getInt("driver_id");
        }

        // Built from the host activity returned by getActivity(), so this needs the fragment to be attached.
        DatabaseHelper databaseHelper = new DatabaseHelper(getActivity());

        progressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.general_loading), true);

        // Loading runs off the main thread; the dialog must exist before start() so the loader can
        // close it.
        new j00(this, databaseHelper, 2).start();
    }

    /**
     * Only looks up views here; they are filled once loading finishes.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_driver_details, container, false);

        flagImage = (ImageView) view.findViewById(R.id.img_flag);
        nameView = (TextView) view.findViewById(R.id.name);
        teamView = (TextView) view.findViewById(R.id.team);
        acronymView = (TextView) view.findViewById(R.id.acronym);
        numberView = (TextView) view.findViewById(R.id.number);
        pointsView = (TextView) view.findViewById(R.id.points);

        statsTable = (TableLayout) view.findViewById(R.id.tbl_stats);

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

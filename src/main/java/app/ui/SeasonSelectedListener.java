package app.ui;

import android.view.View;
import android.widget.AdapterView;

import tormebex.formula1calendar.MainActivity;
import tormebex.formula1calendar.R;

import utils.TimeUtils;

/**
 * Changing the season sets the shared selected year, then reloads the home fragment.
 */
public final class SeasonSelectedListener implements AdapterView.OnItemSelectedListener {
    public final MainActivity activity;
    public final String[][] seasonRows;

    public SeasonSelectedListener(MainActivity activity, String[][] seasonRows) {
        this.activity = activity;
        this.seasonRows = seasonRows;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Column 1 of the selected row must parse as an int, or this throws NumberFormatException.
        int year = Integer.parseInt(seasonRows[position][1]);
        // The spinner also reports its first selection: with a screen already shown (a restored
        // one, or the widget's event), the season it shows is no change.
        if (year == TimeUtils.selectedYear && activity.getSupportFragmentManager().findFragmentById(R.id.main_frame) != null) {
            return;
        }
        TimeUtils.selectedYear = year;
        // currentFragment is set before loadFragment runs.
        activity.currentFragment = "fragment_home";
        activity.loadFragment("fragment_home", null);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}

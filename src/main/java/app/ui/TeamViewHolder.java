/*
 * Row holder for a team list: looks up the flag, entrant, constructor, chassis, power unit and
 * tyre views once when built, so binding a TeamEntry later does not search the layout again.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import model.TeamEntry;

import recycler.ItemViewHolder;

import tormebex.formula1calendar.R;

/**
 * Holds the views of one team row and the TeamEntry it currently shows.
 */
public final class TeamViewHolder extends ItemViewHolder {
    public final View view;
    public final ImageView flagImage;
    public final TextView entrantText;
    public final TextView constructorText;
    public final TextView chassisText;
    public final TextView powerUnitText;
    public final TextView tyreText;
    /**
     * Not set here; it stays null until the code binding this row assigns it.
     */
    public TeamEntry team;

    public TeamViewHolder(View view) {
        super(view);
        this.view = view;
        flagImage = view.findViewById(R.id.img_flag);
        entrantText = view.findViewById(R.id.entrant);
        constructorText = view.findViewById(R.id.constructor);
        chassisText = view.findViewById(R.id.chassis);
        powerUnitText = view.findViewById(R.id.power_unit);
        tyreText = view.findViewById(R.id.tyre);
    }

    @Override
    public String toString() {
        // Appends the shown entrant text, so log output tells rows apart.
        return super.toString() + " '" + entrantText.getText() + "'";
    }
}

/*
 * Row holder for a driver list: looks up the flag, name, acronym, number and points views once
 * when built, so binding a DriverEntry later does not search the layout again.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import model.DriverEntry;

import recycler.ItemViewHolder;

import tormebex.formula1calendar.R;

/**
 * Holds the views of one driver row and the DriverEntry it currently shows.
 */
public final class DriverViewHolder2 extends ItemViewHolder {
    public final View view;
    public final ImageView flagImage;
    public final TextView nameText;
    public final TextView acronymText;
    public final TextView numberText;
    public final TextView pointsText;
    /**
     * Not set here; it stays null until the code binding this row assigns it.
     */
    public DriverEntry entry;

    public DriverViewHolder2(View view) {
        super(view);
        this.view = view;
        flagImage = view.findViewById(R.id.img_flag);
        nameText = view.findViewById(R.id.name);
        acronymText = view.findViewById(R.id.acronym);
        numberText = view.findViewById(R.id.number);
        pointsText = view.findViewById(R.id.points);
    }

    @Override
    public String toString() {
        // Appends the shown name text, so log output tells rows apart.
        return super.toString() + " '" + nameText.getText() + "'";
    }
}

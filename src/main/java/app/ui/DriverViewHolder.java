/*
 * Caches the widgets of one drivers-list row, found once when the row view is made, plus the
 * DriverEntry bound to it; MultiTypeAdapter sets driver on each bind and ListItemClickListener
 * reads it on a tap.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.ItemViewHolder;

import tormebex.formula1calendar.R;

import model.DriverEntry;

public final class DriverViewHolder extends ItemViewHolder {
    public final View rootView;
    public final ImageView flagImage;
    public final TextView nameView;
    public final TextView teamView;
    public final TextView acronymView;
    public final TextView numberView;
    /**
     * Not final, because it is replaced each time the holder is rebound to another position.
     */
    public DriverEntry driver;

    public DriverViewHolder(View view) {
        super(view);

        this.rootView = view;
        this.flagImage = (ImageView)view.findViewById(R.id.img_flag);
        this.nameView = (TextView)view.findViewById(R.id.name);
        this.teamView = (TextView)view.findViewById(R.id.team);
        this.acronymView = (TextView)view.findViewById(R.id.acronym);
        this.numberView = (TextView)view.findViewById(R.id.number);
    }

    @Override
    public final String toString() {
        // Appends the displayed name in quotes to the base description.
        return super.toString() + " '" + nameView.getText() + "'";
    }
}

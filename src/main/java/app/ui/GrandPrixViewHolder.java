/*
 * Caches the widgets of one Grand Prix card, found once when the row view is made, and the
 * GrandPrix last bound to it. GrandPrixAdapter sets event and switches the countdown and cancelled
 * labels on each bind. ListItemClickListener reads event when the card is tapped.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import recycler.ItemViewHolder;

import tormebex.formula1calendar.R;

import model.GrandPrix;

public final class GrandPrixViewHolder extends ItemViewHolder {
    public final View rootView;
    public final ImageView flagImage;
    public final TextView grandPrixView;
    public final TextView circuitView;
    public final TextView placeView;
    public final TextView dateView;
    public final TextView titleStartsInView;
    public final TextView startsInView;
    public final TextView canceledView;
    /**
     * The inner layout whose background colour marks an upcoming or a past race; rootView is the
     * whole row and takes the click.
     */
    public final RelativeLayout container;
    /**
     * Not final, because each rebind replaces it.
     */
    public GrandPrix event;

    public GrandPrixViewHolder(View view) {
        super(view);

        this.rootView = view;
        this.container = (RelativeLayout)view.findViewById(R.id.container);
        this.flagImage = (ImageView)view.findViewById(R.id.img_flag);
        this.grandPrixView = (TextView)view.findViewById(R.id.grandPrix);
        this.circuitView = (TextView)view.findViewById(R.id.circuit);
        this.placeView = (TextView)view.findViewById(R.id.place);
        this.dateView = (TextView)view.findViewById(R.id.date);
        this.titleStartsInView = (TextView)view.findViewById(R.id.title_starts_in);
        this.startsInView = (TextView)view.findViewById(R.id.starts_in);
        this.canceledView = (TextView)view.findViewById(R.id.event_canceled);
    }

    @Override
    public final String toString() {
        // Appends the displayed circuit name in quotes to the base description.
        return super.toString() + " '" + circuitView.getText() + "'";
    }
}

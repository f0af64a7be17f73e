/*
 * Binds a list of GrandPrix items to GrandPrixViewHolder cards, choosing each card's colour, date
 * text and status line from the race state. Each bind first resets the background and visibility
 * to the upcoming-race look, because a recycled holder keeps what its previous row set. A race
 * still to be confirmed shows a placeholder date and gets no click listener. A cancelled race
 * shows a cancelled label, and any other race shows a countdown or takes the past-race colour.
 * context is captured in onCreateViewHolder, so that must run before any bind.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.DateFormat;
import java.util.ArrayList;

import recycler.ItemAdapter;
import recycler.ItemViewHolder;

import tormebex.formula1calendar.MainActivity;
import tormebex.formula1calendar.R;

import formatting.CountdownFormatter;
import utils.TimeUtils;
import model.GrandPrix;

public final class GrandPrixAdapter extends ItemAdapter {
    /**
     * Held as passed, not copied, so the caller's list and this adapter share one list.
     */
    public final ArrayList events;
    public Context context;
    /**
     * Read by ListItemClickListener mode 1 to open the events screen.
     */
    public final MainActivity activity;

    public GrandPrixAdapter(final ArrayList list, final MainActivity activity) {
        this.events = list;
        this.activity = activity;
    }

    @Override
    public final void onBindViewHolder(final ItemViewHolder holder, final int position) {
        final GrandPrixViewHolder eventsListHolder = (GrandPrixViewHolder) holder;
        // Formats are fetched on each bind from the current locale settings.
        final DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        final DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        final GrandPrix entry = (GrandPrix) events.get(position);
        final View itemView = eventsListHolder.container;
        final View rootView = eventsListHolder.rootView;

        itemView.setBackgroundColor(context.getResources().getColor(R.color.card_grand_prix_incoming));
        eventsListHolder.titleStartsInView.setVisibility(View.VISIBLE);
        eventsListHolder.startsInView.setVisibility(View.VISIBLE);
        eventsListHolder.canceledView.setVisibility(View.GONE);

        eventsListHolder.event = entry;
        eventsListHolder.flagImage.setImageResource(flags.FlagResolver.getFlagResource(entry.country.id));
        eventsListHolder.grandPrixView.setText(entry.name);
        eventsListHolder.circuitView.setText(entry.circuit);
        eventsListHolder.placeView.setText(entry.place);

        // Checked before any date is formatted, so a race to be confirmed never shows a date;
        // setting a null listener also clears one left by a recycled holder.
        if (entry.race.toBeConfirmed) {
            eventsListHolder.dateView.setText(context.getString(R.string.general_event_tbc));
            eventsListHolder.titleStartsInView.setVisibility(View.GONE);
            eventsListHolder.startsInView.setVisibility(View.GONE);
            rootView.setOnClickListener(null);
        } else {

            // Date and time of the same instant, joined by one space.
            eventsListHolder.dateView.setText(dateFormat.format(entry.race.date) + " " + timeFormat.format(entry.race.date));

            // A cancelled race keeps the upcoming colour and still gets the click listener set
            // below.
            if (entry.race.canceled) {
                eventsListHolder.titleStartsInView.setVisibility(View.GONE);
                eventsListHolder.startsInView.setVisibility(View.GONE);
                eventsListHolder.canceledView.setVisibility(View.VISIBLE);
            } else {
                // no countdown text means the event is already over
                final String statusText = CountdownFormatter.format(context, TimeUtils.getTimeLeft(entry.race.date));
                // A past race keeps its date and click listener but loses the countdown and takes
                // the previous-event colour.
                if (null == statusText) {
                    itemView.setBackgroundColor(context.getResources().getColor(R.color.card_grand_prix_previous));
                    eventsListHolder.titleStartsInView.setVisibility(View.GONE);
                    eventsListHolder.startsInView.setVisibility(View.GONE);
                } else eventsListHolder.startsInView.setText(statusText);
            }

            // A new listener on each bind that holds this adapter and the holder, so a tap reads
            // the event the holder shows at that moment.
            rootView.setOnClickListener(new ListItemClickListener(this, eventsListHolder, 1));
        }
    }

    @Override
    public final int getItemCount() {
        return events.size();
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored for onBindViewHolder, which needs it for formats, colours and strings.
        context = parent.getContext();
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_grandsprix_list_item, parent, false);
        return new GrandPrixViewHolder(view);
    }
}

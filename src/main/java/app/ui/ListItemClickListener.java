/*
 * Turns a tap on a list row into navigation. The mode decides which adapter and holder types the
 * stored objects are cast to, and which screen MainActivity loads with an id bundle. Modes 0 and 2
 * open driver details from DriverViewHolder or DriverViewHolder2, mode 1 opens an event from
 * GrandPrixViewHolder, and any other mode opens team details. The mode must match the adapter and
 * holder given, or the cast fails with ClassCastException on the tap.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import recycler.ItemAdapter;
import recycler.ItemViewHolder;

import tormebex.formula1calendar.MainActivity;

import model.DriverEntry;
import model.GrandPrix;
import model.TeamEntry;

public final class ListItemClickListener implements View.OnClickListener {
    public final int mode;
    public final ItemAdapter adapter;
    public final ItemViewHolder holder;

    public ListItemClickListener(ItemAdapter adapter, ItemViewHolder holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                // With a null activity the tap does nothing.
                MainActivity activity = ((MultiTypeAdapter)adapter).activity;
                if (activity != null) {
                    // Reads the holder's driver at tap time, so a recycled holder opens the row it
                    // now shows.
                    DriverEntry entry = ((DriverViewHolder)holder).driver;
                    Bundle bundle = new Bundle();
                    bundle.putInt("driver_id", entry.id);
                    activity.loadFragment("fragment_driver_details", bundle);
                }
                break;
            }
            case 1: {
                final MainActivity activity = ((GrandPrixAdapter)adapter).activity;
                if (activity != null) {
                    final GrandPrix event = ((GrandPrixViewHolder)holder).event;
                    final Bundle bundle = new Bundle();
                    // Season and race number come from the event's race, and the Grand Prix id
                    // comes from the event itself.
                    bundle.putInt("season_id", event.race.season.id);
                    bundle.putInt("grand_prix_id", event.id);
                    bundle.putInt("race_number", event.race.raceNumber);
                    activity.loadFragment("fragment_events", bundle);
                }
                break;
            }
            case 2: {
                MainActivity activity = ((MultiTypeAdapter)adapter).activity;
                if (activity != null) {
                    // DriverViewHolder2 keeps its row in entry rather than driver.
                    DriverEntry entry = ((DriverViewHolder2)holder).entry;
                    Bundle bundle = new Bundle();
                    bundle.putInt("driver_id", entry.id);
                    activity.loadFragment("fragment_driver_details", bundle);
                }
                break;
            }
            // Reached by MultiTypeAdapter's team rows, which use mode 3.
            default: {
                MainActivity activity = ((MultiTypeAdapter)adapter).activity;
                if (activity != null) {
                    TeamEntry team = ((TeamViewHolder) holder).team;
                    Bundle bundle = new Bundle();
                    bundle.putInt("team_id", team.id);
                    activity.loadFragment("fragment_team_details", bundle);
                }
                break;
            }
        }
    }
}

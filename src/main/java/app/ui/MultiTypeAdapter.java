/*
 * Serves three kinds of row from one adapter, chosen once by the constructor's mode: 0 for the
 * drivers list, 1 for the teams list, and any other value for the driver rows of a team's details.
 * onCreateViewHolder inflates the layout and holder for that mode. onBindViewHolder casts the
 * holder and item to match and copies their fields into the views. Each row then gets a
 * ListItemClickListener with the matching navigation mode.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.DecimalFormat;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import recycler.ItemAdapter;
import recycler.ItemViewHolder;

import tormebex.formula1calendar.MainActivity;
import tormebex.formula1calendar.R;

import flags.FlagResolver;
import model.DriverEntry;
import model.TeamEntry;

public final class MultiTypeAdapter extends ItemAdapter {
    /**
     * Final, because holders made for one mode are cast by the same mode on bind.
     */
    public final int mode;
    public final MainActivity activity;
    /**
     * Stored as given; modes 0 and 1 cast it to ArrayList, so callers in those modes must pass
     * one.
     */
    public final List items;

    public MultiTypeAdapter(final AbstractList items, MainActivity activity, final int mode) {
        this.mode = mode;
        this.items = items;
        this.activity = activity;
    }

    @Override
    public final void onBindViewHolder(final ItemViewHolder holder, final int position) {
        switch (mode) {
            case 0: {
                final DriverViewHolder driversListHolder = (DriverViewHolder) holder;
                // Unchecked cast: the element is cast to DriverEntry when assigned, so a list of
                // another type fails here.
                DriverEntry driver = ((ArrayList<DriverEntry>)items).get(position);

                driversListHolder.driver = driver;
                driversListHolder.flagImage.setImageResource(flags.FlagResolver.getFlagResource(driver.country.id));
                driversListHolder.nameView.setText(driver.name);
                driversListHolder.teamView.setText(driver.team.name);
                driversListHolder.acronymView.setText(driver.acronym);
                driversListHolder.numberView.setText(driver.number);

                // Listener mode 0 reads DriverViewHolder.driver, which is set just above.
                driversListHolder.rootView.setOnClickListener(new ListItemClickListener(this, driversListHolder, 0));

                break;
            }
            case 1: {
                final TeamViewHolder entrantsListHolder = (TeamViewHolder) holder;
                TeamEntry team = ((ArrayList<TeamEntry>)items).get(position);

                entrantsListHolder.team = team;
                entrantsListHolder.flagImage.setImageResource(FlagResolver.getFlagResource(team.country.id));
                entrantsListHolder.entrantText.setText(team.name);
                entrantsListHolder.constructorText.setText(team.constructor);
                entrantsListHolder.chassisText.setText(team.chassis);
                entrantsListHolder.powerUnitText.setText(team.powerUnit);
                entrantsListHolder.tyreText.setText(team.tyre);

                // Team rows use listener mode 3, which falls to the team-details branch.
                entrantsListHolder.view
                        .setOnClickListener(new ListItemClickListener(this, entrantsListHolder, 3));
                break;
            }
            default: {
                final DriverViewHolder2 entrantDriverHolder = (DriverViewHolder2) holder;
                // Read through List without a cast, so any List works in this mode.
                final DriverEntry entry = (DriverEntry) items.get(position);

                entrantDriverHolder.entry = entry;
                entrantDriverHolder.flagImage.setImageResource(flags.FlagResolver.getFlagResource(entry.country.id));
                entrantDriverHolder.nameText.setText(entry.name);
                entrantDriverHolder.acronymText.setText(entry.acronym);
                entrantDriverHolder.numberText.setText(entry.number);
                // Pattern 0.# keeps at most one decimal: 25.0 shows as 25, 12.5 as 12.5, and 7.25
                // becomes 7.2 under DecimalFormat's default HALF_EVEN rounding.
                entrantDriverHolder.pointsText.setText(new DecimalFormat("0.#").format(entry.points));

                // Mode 2 reads DriverViewHolder2.entry, which is set above.
                entrantDriverHolder.view
                        .setOnClickListener(new ListItemClickListener(this, entrantDriverHolder, 2));
                    break;
            }
        }
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                // attachToRoot is false; the RecyclerView adds the row itself.
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_drivers_list_item, parent, false);

                return new DriverViewHolder(view);
            }
            case 1: {
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_teams_list_item, parent, false);

                return new TeamViewHolder(view);
            }
            default: {
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.team_details_driver_item, parent, false);

                return new DriverViewHolder2(view);
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the size of the same list; the casts do not change the count.
        switch (mode) {
            case 0: {
                return ((ArrayList<DriverEntry>)items).size();
            }
            case 1: {
                return ((ArrayList<TeamEntry>)items).size();
            }
            default: {
                return items.size();
            }
        }
    }
}

/*
 * Fills a screen's views on the main thread once its j00 loader has finished. The mode is the
 * loader's mode and picks the type the stored fragment is cast to. For list screens (3, 5, 8 and
 * the default) the loaded rows replace the list the adapter shows. For detail screens the fields
 * the loader set on the fragment are read and written into views, and tables grow one TableRow at
 * a time through addRow. Each branch takes the screen's progress dialog, and the dialog is
 * dismissed after the switch.
 */
package com.google.android.gms.internal.ads;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.ui.DriverDetailsFragment;
import app.ui.EventsFragment;
import app.ui.HomeFragment;
import app.ui.StandingsFragment;
import app.ui.TeamDetailsFragment;
import flags.FlagResolver;
import formatting.CountdownFormatter;
import model.DriverEntry;
import model.GrandPrix;
import model.NextEvent;
import model.Result;
import model.Session;
import model.TeamEntry;
import tormebex.formula1calendar.DriversFragment;
import tormebex.formula1calendar.GrandsPrixFragment;
import tormebex.formula1calendar.R;
import tormebex.formula1calendar.TeamsFragment;
import utils.TimeUtils;

/**
 * A screen's callback, built with the mode of its loader j00: on the main thread, fills the
 * screen with what was loaded and dismisses the screen's progress dialog.
 */
public final class ew1 {
    /**
     * Must equal the mode of the j00 that posts to this callback, since the cast of fragment
     * depends on it; a screen of another type makes the cast throw ClassCastException.
     */
    public final int mode;
    /**
     * The screen to fill, held as Object and cast in each branch of onLoaded.
     */
    public final Object fragment;

    public ew1(int mode, Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * rows are the loaded rows of the list that the screen's adapter shows, if it has one. A screen
     * whose view is not made yet (one of the back stack, brought back without it) is not filled;
     * it fills its view from the rows it holds once the view is made.
     */
    public void onLoaded(ArrayList rows) {
        // Each branch sets dialog before any early break, which Java's definite-assignment rule
        // needs for the dismiss at the end; so the dialog is dismissed even when no view is
        // filled.
        ProgressDialog dialog;
        switch (mode) {
            case 2: {
                DriverDetailsFragment screen = (DriverDetailsFragment) fragment;
                dialog = screen.progressDialog;
                // nameView alone is tested for whether the view exists; the other view fields
                // below are used without checks of their own.
                if (screen.nameView == null) break;
                DriverEntry driver = screen.driver;
                screen.flagImage.setImageResource(FlagResolver.getFlagResource(driver.country.id));
                screen.nameView.setText(driver.name);
                screen.teamView.setText(driver.team.name);
                screen.acronymView.setText(driver.acronym);
                screen.numberView.setText(driver.number);
                // Points go through points(), so 25.0 shows as "25" and 12.5 as "12.5".
                screen.pointsView.setText(points(driver.points));
                // items holds the driver's race results that the loader added; the rows argument
                // plays no part in this mode. Each row reads grand prix, position, points.
                for (Object item : screen.items) {
                    Result result = (Result) item;
                    addRow(screen.statsTable, result.name, String.valueOf(result.position), points(result.points));
                }
                break;
            }
            case 3: {
                DriversFragment screen = (DriversFragment) fragment;
                // The loaded rows replace the adapter's list here on the main thread, where the
                // adapter reads it.
                show(screen.drivers, rows, screen.recyclerView);
                dialog = screen.progressDialog;
                break;
            }
            case 4: {
                EventsFragment screen = (EventsFragment) fragment;
                dialog = screen.progressDialog;
                if (screen.dateView == null) break;
                GrandPrix event = screen.event;
                Context context = screen.dateView.getContext();
                screen.flagImage.setImageResource(FlagResolver.getFlagResource(event.country.id));
                screen.grandPrixView.setText(event.name);
                screen.circuitView.setText(event.circuit);
                screen.placeView.setText(event.place);
                String startsIn = null;
                // A race to be confirmed shows the placeholder text and leaves startsIn null, so
                // no countdown is shown.
                if (event.race.toBeConfirmed) {
                    screen.dateView.setText(R.string.general_event_tbc);
                } else {
                    // Date and time come from the screen's two formats, joined by a space.
                    screen.dateView.setText(screen.dateFormat.format(event.race.date) + " " + screen.timeFormat.format(event.race.date));
                    if (!event.race.canceled) {
                        // getTimeLeft gives days, hours and minutes; CountdownFormatter returns
                        // null when none of them is positive, so a race already run also leaves
                        // startsIn null.
                        startsIn = CountdownFormatter.format(context, TimeUtils.getTimeLeft(event.race.date));
                    }
                }
                // No countdown once the race is past, cancelled or not yet dated.
                screen.startsInView.setText(startsIn);
                screen.titleStartsInView.setVisibility(startsIn == null ? View.GONE : View.VISIBLE);
                screen.startsInView.setVisibility(startsIn == null ? View.GONE : View.VISIBLE);
                // The cancelled label depends only on the canceled flag, so it can show beside a
                // dated race.
                screen.canceledView.setVisibility(event.race.canceled ? View.VISIBLE : View.GONE);
                // One row per session, in the loader's order (by date): the session's name, then
                // its date and time.
                for (Object item : screen.entries) {
                    Session session = (Session) item;
                    addRow(screen.eventsTable, session.name,
                            screen.dateFormat.format(session.date) + " " + screen.timeFormat.format(session.date));
                }
                addResults(screen.sprintResultsTable, screen.sprintEntries);
                // A results section is hidden when it has no results, for example a weekend with
                // no sprint or a race not yet run.
                screen.sprintResultsLayout.setVisibility(screen.sprintEntries.isEmpty() ? View.GONE : View.VISIBLE);
                addResults(screen.raceResultsTable, screen.raceEntries);
                screen.raceResultsLayout.setVisibility(screen.raceEntries.isEmpty() ? View.GONE : View.VISIBLE);
                break;
            }
            case 5: {
                GrandsPrixFragment screen = (GrandsPrixFragment) fragment;
                show(screen.grandsPrix, rows, screen.recyclerView);
                dialog = screen.progressDialog;
                break;
            }
            case 6: {
                HomeFragment screen = (HomeFragment) fragment;
                dialog = screen.progressDialog;
                // nextEventCard is the view tested for whether the home view exists.
                if (screen.nextEventCard == null) break;
                NextEvent next = screen.nextEvent;
                // nextEvent is null when the selected season has no session after now; the
                // no-more-events card is shown instead.
                if (next != null) {
                    View card = screen.nextEventCard;
                    Context context = card.getContext();
                    ((TextView) card.findViewById(R.id.lbl_next_event_grandprix)).setText(next.grandPrix.name);
                    ((TextView) card.findViewById(R.id.lbl_next_event_session)).setText(next.event.name);
                    ((TextView) card.findViewById(R.id.lbl_next_event_date)).setText(
                            android.text.format.DateFormat.getDateFormat(context).format(next.startDate) + " "
                                    + android.text.format.DateFormat.getTimeFormat(context).format(next.startDate));
                    ((TextView) card.findViewById(R.id.lbl_next_event_starts_in)).setText(
                            CountdownFormatter.format(context, TimeUtils.getTimeLeft(next.startDate)));
                    // The card gets its click listener only when it has an event to open.
                    card.setOnClickListener(screen.nextListener);
                    card.setVisibility(View.VISIBLE);
                } else {
                    screen.noMoreEventsCard.setVisibility(View.VISIBLE);
                }
                NextEvent previous = screen.previousEvent;
                // With no previous race the previous-event card is left as it is; otherwise its
                // table gets the race results the loader put in items.
                if (previous != null) {
                    screen.lastEventFlag.setImageResource(FlagResolver.getFlagResource(previous.grandPrix.country.id));
                    screen.lastEventPlaceView.setText(previous.grandPrix.place);
                    screen.lastEventGrandPrixView.setText(previous.grandPrix.name);
                    addResults(screen.resultsTable, screen.items);
                    screen.previousEventCard.setOnClickListener(screen.previousListener);
                    screen.previousEventCard.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 7: {
                StandingsFragment screen = (StandingsFragment) fragment;
                dialog = screen.progressDialog;
                if (screen.driverTable == null) break;
                // Positions are counted from 1 in list order, which the database sorts by points
                // descending, then name; so the third driver gets "3", and drivers level on points
                // still get distinct positions.
                int position = 0;
                for (Object item : screen.driverList) {
                    DriverEntry driver = (DriverEntry) item;
                    addRow(screen.driverTable, String.valueOf(++position), driver.name, points(driver.points));
                }
                position = 0;
                for (Object item : screen.teamList) {
                    TeamEntry team = (TeamEntry) item;
                    addRow(screen.teamTable, String.valueOf(++position), team.name, points(team.points));
                }
                break;
            }
            case 8: {
                // Team details are written from screen.team, which the loader set; the team's
                // drivers come in as rows.
                TeamDetailsFragment screen = (TeamDetailsFragment) fragment;
                TeamEntry team = screen.team;
                screen.flagImage.setImageResource(FlagResolver.getFlagResource(team.country.id));
                screen.entrantText.setText(team.name);
                screen.constructorText.setText(team.constructor);
                screen.chassisText.setText(team.chassis);
                screen.powerUnitText.setText(team.powerUnit);
                screen.tyreText.setText(team.tyre);
                screen.pointsText.setText(points(team.points));
                // rows here are the team's drivers from getTeamDrivers, which replace the drivers
                // list.
                show(screen.drivers, rows, screen.driversRecycler);
                dialog = screen.progressDialog;
                break;
            }
            // Every mode other than 2 to 8 is taken as the teams screen.
            default: {
                TeamsFragment screen = (TeamsFragment) fragment;
                show(screen.teams, rows, screen.recyclerView);
                dialog = screen.progressDialog;
            }
        }
        dialog.dismiss();
    }

    /**
     * Clearing and refilling keeps the same list object that the adapter holds;
     * notifyDataSetChanged then redraws every item.
     */
    private static void show(List list, List rows, RecyclerView view) {
        list.clear();
        list.addAll(rows);
        view.getAdapter().notifyDataSetChanged();
    }

    /** Points with at most one decimal, as the lists show them. */
    private static String points(double points) {
        // The "0.#" pattern drops a zero decimal and rounds the rest half-even to one place: 18.0
        // gives "18", 0.5 gives "0.5", 7.25 gives "7.2".
        return new DecimalFormat("0.#").format(points);
    }

    /**
     * Result rows read position, name, points, unlike the driver details table, which puts the
     * name first.
     */
    private static void addResults(TableLayout table, List results) {
        for (Object item : results) {
            Result result = (Result) item;
            addRow(table, String.valueOf(result.position), result.name, points(result.points));
        }
    }

    /**
     * Each cell becomes a TextView with padding in pixels, and the row is appended; the table is
     * not cleared here, so each call adds to what it already shows.
     */
    private static void addRow(TableLayout table, String... cells) {
        TableRow row = new TableRow(table.getContext());
        for (String cell : cells) {
            TextView text = new TextView(table.getContext());
            text.setText(cell);
            text.setPadding(8, 4, 8, 4);
            row.addView(text);
        }
        table.addView(row);
    }
}

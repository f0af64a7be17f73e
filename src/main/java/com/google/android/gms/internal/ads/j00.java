/*
 * Loads one screen's data on its own thread, then posts the screen's ew1 to the main looper.
 * Queries run first, then the helper is closed, then the callback is posted, in that order. Detail
 * screens get their data written straight into fragment fields on this thread, and ew1 reads those
 * fields only after the post. List screens get their data only through the rows passed to ew1.
 */
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Vector;

import app.ui.DriverDetailsFragment;
import app.ui.EventsFragment;
import app.ui.HomeFragment;
import app.ui.StandingsFragment;
import app.ui.TeamDetailsFragment;
import data.DatabaseHelper;
import model.NextEvent;
import tormebex.formula1calendar.DriversFragment;
import tormebex.formula1calendar.GrandsPrixFragment;
import tormebex.formula1calendar.TeamsFragment;
import utils.TimeUtils;

/**
 * A screen's loader: runs the queries of its mode off the main thread, for the season
 * TimeUtils.selectedYear, then hands over to the screen's ew1 on the main thread. Modes: 2 driver
 * details, 3 drivers, 4 grand prix events, 5 grands prix, 6 home, 7 standings, 8 team details,
 * any other teams. Rows for a list that an adapter shows go to ew1, which changes the list on the
 * main thread; the rest goes to the screen's own fields.
 */
public final class j00 extends Thread {
    /**
     * The screen to load for, cast by mode; it also supplies the ids and the ew1 callback.
     */
    public final Object fragment;
    /**
     * The helper is closed at the end of run, so each j00 needs a helper that nothing else is
     * using.
     */
    public final DatabaseHelper db;
    /**
     * Picks both the queries and the fragment type; it must match the mode of the screen's ew1.
     */
    public final int mode;

    public j00(Object fragment, DatabaseHelper db, int mode) {
        this.fragment = fragment;
        this.db = db;
        this.mode = mode;
    }

    @Override
    public void run() {
        // The season is read once, so every query of this run uses the same year even if the
        // selection changes meanwhile.
        int season = TimeUtils.selectedYear;
        // Stays empty for the detail modes, whose data goes into fragment fields instead.
        ArrayList rows = new ArrayList();
        ew1 callback;
        switch (mode) {
            case 2: {
                DriverDetailsFragment screen = (DriverDetailsFragment) fragment;
                screen.driver = db.getDriver(screen.driverId);
                // addAll appends to the list the fragment already holds instead of replacing it.
                screen.items.addAll(db.getDriverResults(screen.driverId));
                callback = screen.callback;
                break;
            }
            case 3:
                rows = db.getDrivers(season);
                callback = ((DriversFragment) fragment).loader;
                break;
            case 4: {
                EventsFragment screen = (EventsFragment) fragment;
                screen.event = db.getGrandPrix(screen.seasonId, screen.raceNumber);
                screen.entries.addAll(db.getSessions(screen.seasonId, screen.raceNumber));
                screen.sprintEntries.addAll(db.getResults(screen.seasonId, screen.raceNumber, DatabaseHelper.SPRINT));
                screen.raceEntries.addAll(db.getResults(screen.seasonId, screen.raceNumber, DatabaseHelper.RACE));
                callback = screen.callback;
                break;
            }
            case 5:
                rows = db.getGrandsPrix(season);
                callback = ((GrandsPrixFragment) fragment).loader;
                break;
            case 6: {
                HomeFragment screen = (HomeFragment) fragment;
                screen.nextEvent = db.getNextEvent(season);
                NextEvent previous = db.getPreviousEvent(season);
                // Home gets a new Vector each run, so earlier results are dropped rather than
                // appended to.
                screen.items = new Vector();
                if (previous != null) {
                    screen.items.addAll(db.getResults(season, previous.raceNumber, DatabaseHelper.RACE));
                }
                screen.previousEvent = previous;
                callback = screen.callback;
                break;
            }
            case 7: {
                StandingsFragment screen = (StandingsFragment) fragment;
                screen.driverList.addAll(db.getDrivers(season));
                screen.teamList.addAll(db.getTeams(season));
                callback = screen.callback;
                break;
            }
            case 8: {
                TeamDetailsFragment screen = (TeamDetailsFragment) fragment;
                screen.team = db.getTeam(screen.teamId);
                rows = db.getTeamDrivers(screen.teamId);
                callback = screen.callback;
                break;
            }
            default:
                rows = db.getTeams(season);
                callback = ((TeamsFragment) fragment).loader;
        }
        // Closed after the last query; ew1 does not use the helper.
        db.close();
        final ArrayList loaded = rows;
        final ew1 target = callback;
        // The post makes ew1 touch views only on the main thread; loaded and target are final
        // copies so the lambda can capture them.
        new Handler(Looper.getMainLooper()).post(() -> target.onLoaded(loaded));
    }
}

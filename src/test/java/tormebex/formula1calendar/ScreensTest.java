/*
 * Opens each screen through MainActivity.loadFragment, as the app does, on TestData's season 12
 * rows, then reads the laid-out views: texts by id, table rows flattened to "[a, b, c]" strings,
 * and RecyclerView items by adapter position. The fixed screen size decides how many list items
 * are laid out, and item only finds holders that are. The last two tests call DatabaseHelper,
 * CountdownFormatter and FlagResolver directly to pin the rules the screens rest on. A new
 * activity is started before each test, and TestData.put resets the tables and the selected
 * season, so edits such as deleted sessions do not carry over.
 */
package tormebex.formula1calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static tormebex.formula1calendar.TestData.settle;
import static tormebex.formula1calendar.TestData.top;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ui.DriverDetailsFragment;
import app.ui.EventsFragment;
import app.ui.HomeFragment;
import app.ui.TeamDetailsFragment;
import data.DatabaseHelper;
import flags.FlagResolver;
import formatting.CountdownFormatter;
import utils.TimeUtils;

/**
 * Each screen opened as the app opens it, on the rows of TestData; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    @Before
    public void start() {
        activity = TestData.start(context);
    }

    @Test
    public void homeShowsNextSessionAndLastRace() {
        // Race 2's race session comes sooner, at 24 hours, but that race is cancelled, so the next
        // session shown is race 3's qualifying at 48 hours.
        assertEquals("Next GP", text(R.id.lbl_next_event_grandprix));
        assertEquals("Qualifying", text(R.id.lbl_next_event_session));
        assertTrue(text(R.id.lbl_next_event_starts_in).startsWith("1 days 23 hours"));
        assertEquals("Past GP", text(R.id.last_event_grandprix));
        // The last race is race 1, whose winner is Driver A with 25 points.
        assertEquals("[1, Driver A, 25]", row(R.id.tbl_race_results, 0));
        assertEquals(View.GONE, activity.findViewById(R.id.card_no_more_events).getVisibility());
        activity.findViewById(R.id.card_next_event).performClick();
        settle();
        assertEquals(3, ((EventsFragment) top(activity)).raceNumber);
        assertEquals("Next GP", text(R.id.grandPrix));
    }

    @Test
    public void homeWithoutNextSessionStillOpensLastRace() {
        // Deletes every session dated after put's clock reading, then reloads home so it queries
        // again.
        new DatabaseHelper(context).getWritableDatabase().execSQL("DELETE FROM sessions WHERE date > ?", new Object[] {TestData.at(0)});
        activity.loadFragment("fragment_home", null);
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.card_no_more_events).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.card_next_event).getVisibility());
        // With no next session the previous-event card must still open race 1's events.
        activity.findViewById(R.id.card_previous_event).performClick();
        settle();
        assertEquals(1, ((EventsFragment) top(activity)).raceNumber);
    }

    @Test
    public void grandsPrixShowPastCancelledComingAndUnconfirmedRaces() {
        RecyclerView list = open("fragment_grands_prix", null, GrandsPrixFragment.class).recyclerView;
        // Index 0 is race 1, run three days ago: previous-race colour and no countdown.
        View past = item(list, 0);
        assertEquals(activity.getColor(R.color.card_grand_prix_previous), ((ColorDrawable) past.findViewById(R.id.container).getBackground()).getColor());
        assertEquals(View.GONE, past.findViewById(R.id.starts_in).getVisibility());
        assertEquals(View.VISIBLE, item(list, 1).findViewById(R.id.event_canceled).getVisibility());
        // Race 3 is 72 hours away less a few milliseconds, 4319 whole minutes: 4319 / 1440 = 2
        // days, 4319 / 60 % 24 = 23 hours.
        assertTrue(((TextView) item(list, 2).findViewById(R.id.starts_in)).getText().toString().startsWith("2 days 23 hours"));
        // Race 4 has a null date, so it shows the to-be-confirmed text and cannot be clicked.
        View unconfirmed = item(list, 3);
        assertEquals(activity.getString(R.string.general_event_tbc), ((TextView) unconfirmed.findViewById(R.id.date)).getText().toString());
        assertFalse(unconfirmed.hasOnClickListeners());
        item(list, 2).performClick();
        settle();
        assertEquals(3, ((EventsFragment) top(activity)).raceNumber);
    }

    @Test
    public void eventsShowSessionsAndResults() {
        open("fragment_events", race(1), EventsFragment.class);
        assertEquals("Past GP", text(R.id.grandPrix));
        assertEquals("Place 1", text(R.id.place));
        // Race 1 has three sessions, qualifying, sprint and race, one table row each.
        assertEquals(3, ((TableLayout) activity.findViewById(R.id.tbl_events)).getChildCount());
        // Driver B won the sprint with 8 points; in the race B was second with 18.
        assertEquals("[1, Driver B, 8]", row(R.id.tbl_sprint_results, 0));
        assertEquals("[2, Driver B, 18]", row(R.id.tbl_race_results, 1));
        assertEquals(View.GONE, activity.findViewById(R.id.starts_in).getVisibility());
    }

    @Test
    public void eventsHideWhatARaceHasNot() {
        // Race 3 has no results yet, so both result blocks are hidden while the countdown shows.
        open("fragment_events", race(3), EventsFragment.class);
        assertEquals(View.GONE, activity.findViewById(R.id.lytSprintResults).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lytRaceResults).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.starts_in).getVisibility());
        open("fragment_events", race(2), EventsFragment.class);
        // Race 2's session is 24 hours ahead, but being cancelled it shows the cancelled mark and
        // no countdown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.event_canceled).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.starts_in).getVisibility());
    }

    @Test
    public void driversOpenTheirDetails() {
        RecyclerView list = open("fragment_drivers", null, DriversFragment.class).recyclerView;
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Team One", ((TextView) item(list, 0).findViewById(R.id.team)).getText().toString());
        item(list, 0).performClick();
        settle();
        assertEquals(1, ((DriverDetailsFragment) top(activity)).driverId);
        assertEquals("Driver A", text(R.id.name));
        // Driver A's 32 points are 25 from the race plus 7 from the sprint, yet the stats table
        // has one row, for the race result only.
        assertEquals("32", text(R.id.points));
        assertEquals("[Past GP, 1, 25]", row(R.id.tbl_stats, 0));
        assertEquals(1, ((TableLayout) activity.findViewById(R.id.tbl_stats)).getChildCount());
    }

    @Test
    public void teamsOpenTheirDetailsAndDrivers() {
        RecyclerView list = open("fragment_teams", null, TeamsFragment.class).recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        item(list, 0).performClick();
        settle();
        TeamDetailsFragment team = (TeamDetailsFragment) top(activity);
        assertEquals("Team One", text(R.id.entrant));
        // Team One's 58 points are Driver A's 32 plus Driver B's 26, and its driver list holds
        // both, so item 1 opens Driver B, id 2.
        assertEquals("58", text(R.id.points));
        assertEquals(2, team.drivers.size());
        item(team.driversRecycler, 1).performClick();
        settle();
        assertEquals(2, ((DriverDetailsFragment) top(activity)).driverId);
    }

    @Test
    public void standingsSumRaceAndSprintPointsInOrder() {
        open("fragment_standings", null, app.ui.StandingsFragment.class);
        // Rows are ordered by total points, race plus sprint: A 25 + 7 = 32, B 18 + 8 = 26, C with
        // no results at 0.
        assertEquals("[1, Driver A, 32]", row(R.id.lytDriverStandings, 0));
        assertEquals("[2, Driver B, 26]", row(R.id.lytDriverStandings, 1));
        assertEquals("[3, Driver C, 0]", row(R.id.lytDriverStandings, 2));
        assertEquals("[1, Team One, 58]", row(R.id.lytTeamStandings, 0));
        assertEquals("[2, Team Two, 0]", row(R.id.lytTeamStandings, 1));
    }

    @Test
    public void nextAndPreviousEventRules() {
        DatabaseHelper db = new DatabaseHelper(context);
        // getNextEvent(12) passes over cancelled race 2 and returns race 3's qualifying;
        // getPreviousEvent returns race 1's race, the latest past session.
        assertEquals("Qualifying", db.getNextEvent(12).event.name);
        assertEquals(3, db.getNextEvent(12).raceNumber);
        assertEquals(1, db.getPreviousEvent(12).raceNumber);
        assertEquals("Race", db.getPreviousEvent(12).event.name);
        // Season 11's only session is in the past, so it has no next event.
        assertNull(db.getNextEvent(11));
        // A season 11 session one hour ahead is sooner than anything in season 12, so the
        // no-argument getNextEvent must return it, while getNextEvent(12) stays on race 3.
        db.getWritableDatabase().execSQL("INSERT INTO sessions VALUES (11, 1, 'Race', ?)", new Object[] {TestData.at(1)});
        assertEquals(11, db.getNextEvent().season.id);
        assertEquals(3, db.getNextEvent(12).raceNumber);
    }

    @Test
    public void countdownIsNullOncePast() {
        // 26 hours 3 minutes 30 seconds ahead gives 1563 whole minutes: 1563 / 1440 = 1 day, 1563
        // / 60 % 24 = 2 hours, 1563 % 60 = 3 minutes; the 30 seconds are dropped.
        Date soon = new Date(System.currentTimeMillis() + ((26 * 60 + 3) * 60 + 30) * 1000L);
        assertEquals("1 days 2 hours 3 minutes", CountdownFormatter.format(context, TimeUtils.getTimeLeft(soon)));
        // 90 seconds ago is -1 minute, giving {0, 0, -1}; three days ago gives {-3, 0, 0}; with no
        // positive part the formatter returns null.
        assertNull(CountdownFormatter.format(context, TimeUtils.getTimeLeft(new Date(System.currentTimeMillis() - 90000))));
        assertNull(CountdownFormatter.format(context, TimeUtils.getTimeLeft(new Date(System.currentTimeMillis() - 3 * 86400000L))));
        // An id with no flag falls back to flag_unknown rather than failing.
        assertEquals(R.drawable.flag_unknown, FlagResolver.getFlagResource(99));
        assertEquals(R.drawable.flag_fr, FlagResolver.getFlagResource(11));
    }

    /**
     * The cast fails the test if another screen than the expected type ends up on top.
     */
    private <T> T open(String tag, Bundle params, Class<T> type) {
        activity.loadFragment(tag, params);
        settle();
        return type.cast(top(activity));
    }

    /**
     * Grand prix id and race number are the same because TestData gives race n the grand prix n.
     */
    private static Bundle race(int number) {
        Bundle params = new Bundle();
        params.putInt("season_id", 12);
        params.putInt("grand_prix_id", number);
        params.putInt("race_number", number);
        return params;
    }

    /**
     * Only holders that have been laid out are found; for any other position this throws a
     * NullPointerException.
     */
    private static View item(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Every cell of the row is taken to be a TextView; the texts are joined in column order.
     */
    private String row(int table, int index) {
        TableRow row = (TableRow) ((TableLayout) activity.findViewById(table)).getChildAt(index);
        StringBuilder cells = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            cells.append(i == 0 ? "[" : ", ").append(((TextView) row.getChildAt(i)).getText());
        }
        return cells.append("]").toString();
    }
}

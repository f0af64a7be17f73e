/*
 * Drives the whole MainActivity under Robolectric on TestData's rows: drawer navigation, the
 * season spinner, the floating button, back handling, recreation with screens in the back stack,
 * the home-screen widget with its alarms and error texts, and the ad banner. Every test begins
 * with TestData.put, directly or through start, which rewrites the tables and resets the static
 * TimeUtils.selectedYear to 12; without that, a season chosen or a table dropped in one test would
 * carry into the next. Screens load while dialogs are showing, so each load is followed by settle
 * before asserting, and top reads whatever fragment sits in main_frame.
 */
package tormebex.formula1calendar;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tormebex.formula1calendar.TestData.settle;
import static tormebex.formula1calendar.TestData.top;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import java.time.Duration;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

import ads.AdView;
import app.ui.AboutFragment;
import app.ui.EventsFragment;
import app.ui.HomeFragment;
import app.ui.StandingsFragment;
import data.DatabaseHelper;
import utils.TimeUtils;

/**
 * MainActivity's own jobs, the home-screen widget and the ad banner.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void drawerItemsOpenTheirScreensAndCloseTheDrawer() {
        MainActivity activity = TestData.start(context);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        // Parallel arrays: selecting items[i] must put screens[i] on top, in this order, with the
        // drawer reopened before each pick.
        int[] items = {R.id.nav_grands_prix, R.id.nav_teams, R.id.nav_drivers, R.id.nav_standings, R.id.nav_home, R.id.nav_credits};
        Class<?>[] screens = {GrandsPrixFragment.class, TeamsFragment.class, DriversFragment.class, StandingsFragment.class, HomeFragment.class, AboutFragment.class};
        for (int i = 0; i < items.length; i++) {
            // Opening without animation makes the drawer open at once, so performIdentifierAction
            // acts on an open drawer.
            drawer.openDrawer(GravityCompat.START, false);
            navigation.getMenu().performIdentifierAction(items[i], 0);
            settle();
            assertEquals(screens[i], top(activity).getClass());
            assertFalse(closed(drawer).isDrawerOpen(GravityCompat.START));
        }
        // The drawer header must show the app name and version.
        assertEquals("F1 Calendar 1.0", ((TextView) activity.findViewById(R.id.viewAppNameVersion)).getText().toString());
    }

    @Test
    public void choosingASeasonShowsThatSeason() {
        MainActivity activity = TestData.start(context);
        // The season spinner is not a plain view but the action view of the mniSeasons menu item.
        Spinner seasons = (Spinner) ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(R.id.mniSeasons).getActionView();
        // Position 1 must set the season to 11 and reload home, whose last race for season 11 is
        // Old GP.
        seasons.setSelection(1);
        settle();
        assertEquals(11, TimeUtils.selectedYear);
        assertEquals("Old GP", ((TextView) activity.findViewById(R.id.last_event_grandprix)).getText().toString());
        activity.loadFragment("fragment_drivers", null);
        settle();
        // The drivers screen then reads the chosen season, which holds only Driver D.
        assertEquals(1, ((DriversFragment) top(activity)).drivers.size());
    }

    @Test
    public void fabLoadsHome() {
        MainActivity activity = TestData.start(context);
        activity.loadFragment("fragment_teams", null);
        settle();
        activity.findViewById(R.id.fab).performClick();
        settle();
        assertTrue(top(activity) instanceof HomeFragment);
    }

    @Test
    public void backClosesTheDrawerElseGoesBackShowingTheScreenAgainAndReloadsHome() {
        // Standings then teams are loaded so the back stack holds both behind home.
        MainActivity activity = TestData.start(context);
        activity.loadFragment("fragment_standings", null);
        settle();
        activity.loadFragment("fragment_teams", null);
        settle();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, back only closes it; teams stays on top.
        activity.onBackPressed();
        assertFalse(closed(drawer).isDrawerOpen(GravityCompat.START));
        assertTrue(top(activity) instanceof TeamsFragment);
        // The second back pops to standings, which must fill its driver table again with all 3
        // drivers, not show an empty restored view.
        activity.onBackPressed();
        settle();
        assertEquals(3, ((StandingsFragment) top(activity)).driverTable.getChildCount());
        int entries = activity.getSupportFragmentManager().getBackStackEntryCount();
        // From standings, back goes to home and the back stack shrinks by exactly one entry; home
        // shows season 12's Past GP again.
        activity.onBackPressed();
        settle();
        assertTrue(top(activity) instanceof HomeFragment);
        assertEquals(entries - 1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("Past GP", ((TextView) activity.findViewById(R.id.last_event_grandprix)).getText().toString());
    }

    @Test
    public void recreatingWithScreensInTheBackStackLoadsTheRecordedScreenAgain() {
        TestData.put(context);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The keys the events screen reads: race 1 of season 12.
        Bundle race = new Bundle();
        race.putInt("season_id", 12);
        race.putInt("race_number", 1);
        controller.get().loadFragment("fragment_events", race);
        controller.get().loadFragment("fragment_standings", null);
        settle();
        // currentFragment is set by hand so recreation has the standings tag recorded.
        controller.get().currentFragment = "fragment_standings";
        controller.recreate();
        settle();
        Fragment screen = top(controller.get());
        assertTrue(screen instanceof StandingsFragment);
        // After recreate, standings must be back on top with its 3 driver rows reloaded.
        assertEquals(3, ((StandingsFragment) screen).driverTable.getChildCount());
    }

    @Test
    public void widgetShowsNextSessionAndOpensItsEvents() {
        TestData.put(context);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        // Creating the widget runs its update, which reads the next session from the database:
        // race 3's qualifying.
        int id = widgets.createWidget(ReceiverWidget.class, R.layout.lyt_widget);
        View widget = widgets.getViewFor(id);
        assertEquals("Next GP", ((TextView) widget.findViewById(R.id.lblGrandPrix)).getText().toString());
        assertEquals("Qualifying", ((TextView) widget.findViewById(R.id.lblEvent)).getText().toString());
        // Qualifying is 48 hours after put's clock reading, and a few milliseconds have passed
        // since, so getTimeLeft gets 2879 whole minutes: 2879 / 1440 = 1 day, 2879 / 60 % 24 = 23
        // hours.
        assertTrue(((TextView) widget.findViewById(R.id.lblStartsIn)).getText().toString().startsWith("1 days 23 hours"));
        // Clicking the widget's root starts an activity; that intent is replayed into a new
        // MainActivity, which must open the events of race 3.
        widget.findViewById(R.id.lytWidget).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        settle();
        assertEquals(3, ((EventsFragment) top(activity)).raceNumber);
        assertEquals("Next GP", ((TextView) activity.findViewById(R.id.grandPrix)).getText().toString());
        // Each widget schedules its own alarm, so a second widget makes two.
        int other = widgets.createWidget(ReceiverWidget.class, R.layout.lyt_widget);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        assertEquals(2, alarms.getScheduledAlarms().size());
        // Deleting the second widget must cancel only its alarm; the one left carries the first
        // widget's id.
        new ReceiverWidget().onReceive(context, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, other));
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(id, shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
    }

    @Test
    public void widgetTellsOfNoEventsAndOfADatabaseError() {
        TestData.put(context);
        // Dropping every session after put's clock reading leaves nothing upcoming, so the widget
        // shows the no-events text.
        new DatabaseHelper(context).getWritableDatabase().execSQL("DELETE FROM sessions WHERE date > ?", new Object[] {TestData.at(0)});
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        int id = widgets.createWidget(ReceiverWidget.class, R.layout.lyt_widget);
        assertEquals(context.getString(R.string.widget_msg_no_events), ((TextView) widgets.getViewFor(id).findViewById(R.id.lblGrandPrix)).getText().toString());
        // With the sessions table gone the query fails; updateWidget is called directly to
        // refresh, and the widget must show the database-error text instead of crashing.
        new DatabaseHelper(context).getWritableDatabase().execSQL("DROP TABLE sessions");
        ReceiverWidget.updateWidget(context, AppWidgetManager.getInstance(context), id);
        assertEquals(context.getString(R.string.widget_msg_error_db), ((TextView) widgets.getViewFor(id).findViewById(R.id.lblGrandPrix)).getText().toString());
    }

    @Test
    public void bannerIsShownOnceLoaded() {
        MainActivity activity = TestData.start(context);
        // The container must be visible and hold an AdView that already has content.
        assertEquals(View.VISIBLE, activity.adContainer.getVisibility());
        assertTrue(activity.adContainer.getChildAt(0) instanceof AdView);
        assertTrue(((AdView) activity.adContainer.getChildAt(0)).getChildCount() > 0);
    }

    /** Runs the drawer's closing slide to its end. */
    private static DrawerLayout closed(DrawerLayout drawer) {
        // A second of main-looper time covers the slide; computeScroll then lets the drawer take
        // its settled position, and the last idle runs what that posts, so isDrawerOpen can read
        // false.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(getMainLooper()).idle();
        return drawer;
    }
}

/*
 * Drives a home-screen widget that shows the next stored event with a days, hours and minutes
 * countdown to it. onUpdate arms a one-minute repeating alarm per widget, whose broadcast comes
 * back to onReceive as ACTION_APPWIDGET_UPDATE carrying one widget id, and onReceive then calls
 * updateWidget for that id; onDeleted cancels those alarms. updateWidget reads the event through
 * DatabaseHelper, fills a RemoteViews and makes a tap open MainActivity, adding the event's ids as
 * extras when there is an event.
 */
package tormebex.formula1calendar;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.RemoteViews;

import data.DatabaseHelper;

import flags.FlagResolver;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import model.NextEvent;

import utils.TimeUtils;

public class ReceiverWidget extends AppWidgetProvider {
        /**
         * Builds the whole view afresh on each call and pushes it with updateAppWidget, so nothing
         * from an earlier update carries over.
         */
        public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
                /* Local declarations */
                        PendingIntent pendingIntent;
                        final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.lyt_widget);
                        
                /* Instantiates the database wrapper */
                        DatabaseHelper dbHelper = new DatabaseHelper(context);

                                // Creates a custom event object
                                        NextEvent dbEvent = null;
                                        boolean error = false;
                                        // A failed read and an empty result both leave dbEvent
                                        // null; error records which one happened so the fallback
                                        // can show a database error instead of the no-events
                                        // message.
                                        try {
                                                // Gets the next event from the database and loads the data to our custom object
                                                        dbEvent = dbHelper.getNextEvent();
                                        } catch (Exception e) {
                                                error = true;
                                        }
                                // Load the new event information
                                        if (dbEvent != null) {
                                                // Loads the flag
                                                        views.setImageViewResource(R.id.imgFlag, FlagResolver.getFlagResource(dbEvent.grandPrix.country.id));
                                                // Loads the grand prix name
                                                        views.setTextViewText(R.id.lblGrandPrix, dbEvent.grandPrix.name);
                                                // Loads the circuit name
                                                        views.setTextViewText(R.id.lblCircuit, dbEvent.grandPrix.circuit);
                                                // Loads the event name
                                                        views.setTextViewText(R.id.lblEvent, dbEvent.event.name);
                                                // Loads the starting time of the event
                                                        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                                        DateFormat formatDate = new SimpleDateFormat("dd/MM/yyyy");
                                                        DateFormat formatTime = new SimpleDateFormat("HH:mm:ss");
                                                        String strDate = formatDate.format(dbEvent.startDate);
                                                        String strTime = formatTime.format(dbEvent.startDate);
                                                        // Days, hours and minutes left until the event
                                                                int[] diff = TimeUtils.getTimeLeft(dbEvent.startDate);
                                                                String strBeginsIn = "";
                                                                strBeginsIn += diff[0] + " " + context.getString(R.string.general_days) + " ";
                                                                strBeginsIn += diff[1] + " " + context.getString(R.string.general_hours) + " ";
                                                                strBeginsIn += diff[2] + " " + context.getString(R.string.general_minutes);
                                                        views.setTextViewText(R.id.lblStartsIn, strBeginsIn);
                                                // Creates the button to start the main activity
                                                        Intent intentOpen = new Intent(context, MainActivity.class);
                                                        // These keys are the ones MainActivity.onCreate
                                                        // checks: season_id makes it open the event list,
                                                        // and loadFragment also takes grand_prix_id and
                                                        // race_number from the same bundle.
                                                        intentOpen.putExtra("season_id", dbEvent.season.id);
                                                        intentOpen.putExtra("grand_prix_id", dbEvent.grandPrix.id);
                                                        intentOpen.putExtra("race_number", dbEvent.raceNumber);
                                                        // NEW_TASK is required because the widget starts the
                                                        // activity from outside an activity context;
                                                        // CLEAR_TOP removes activities above an existing
                                                        // MainActivity in that task.
                                                        intentOpen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                        // Request code 0 and the same target mean all
                                                        // widgets share one PendingIntent, and
                                                        // FLAG_UPDATE_CURRENT swaps in the newest extras;
                                                        // newer Android versions require a mutability flag
                                                        // such as FLAG_IMMUTABLE.
                                                        pendingIntent = PendingIntent.getActivity(context, 0 , intentOpen, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                                                        views.setOnClickPendingIntent(R.id.lytWidget, pendingIntent);
                                        } else  {
                                                // Overrides grand prix, circuit and time information
                                                        views.setTextViewText(R.id.lblCircuit, "-------------");
                                                        views.setTextViewText(R.id.lblEvent, "-------------");
                                                        views.setTextViewText(R.id.lblStartsIn, "-------------");
                                                // Overrides grand prix information
                                                        String msgGrandPrix = (error) ? context.getString(R.string.widget_msg_error_db) : context.getString(R.string.widget_msg_no_events);
                                                        views.setTextViewText(R.id.lblGrandPrix, msgGrandPrix);
                                                // Creates the button to start the main activity
                                                        Intent intentOpen = new Intent(context, MainActivity.class);
                                                        intentOpen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                        // With no extras MainActivity finds no season_id and
                                                        // does not open the event list.
                                                        pendingIntent = PendingIntent.getActivity(context, 0, intentOpen, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                                                        views.setOnClickPendingIntent(R.id.lytWidget, pendingIntent);
                                        }
                        
                        // Updates the widget with all the new information
                                appWidgetManager.updateAppWidget(appWidgetId, views);
        }
        
        @Override
        public final void onReceive(Context context, Intent intent) {
                // Both branches run before super.onReceive, which still applies
                // AppWidgetProvider's own handling to the same broadcast.
                final String action = intent.getAction();
                /* Controls the intent that updates the widget */
                        if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action)) {
                                final Bundle extras = intent.getExtras();
                                int appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
                                if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                                        // The id is wrapped in a one-element array so onDeleted
                                        // can cancel that widget's alarm.
                                        final int[] appWidgetIds = new int[] { appWidgetId };
                                        this.onDeleted(context, appWidgetIds);
                                }
                        } else if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {
                                        // Extracts the information about the widget we're updating
                                                int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
                                                // Alarm broadcasts from onUpdate carry one id under
                                                // EXTRA_APPWIDGET_ID; the system's own update
                                                // broadcast carries an array under
                                                // EXTRA_APPWIDGET_IDS, so here it reads as
                                                // INVALID_APPWIDGET_ID and is left to
                                                // super.onReceive, which calls onUpdate.
                                                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

                                        // Loads the new information into the widget
                                                if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                                                        this.updateWidget(context, appWidgetManager, appWidgetId);
                                                }
                        }
                super.onReceive(context, intent);
        }
        
        @Override
        public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
                for (int i=0; i<appWidgetIds.length; i++) {
                        int appWidgetId = appWidgetIds[i];

                        // The intent names this class with the update action, so each alarm firing
                        // arrives back at onReceive with this widget's id.
                        Intent intentUpdate = new Intent(context,ReceiverWidget.class);
                        intentUpdate.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                        intentUpdate.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

                        // The widget id as request code gives each widget its own alarm.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, appWidgetId, intentUpdate, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                        // We stop the pending intent if it was working
                        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                        // Cancelling clears whatever an earlier onUpdate scheduled for this widget
                        // before re-arming. ELAPSED_REALTIME counts from boot and does not wake a
                        // sleeping device; the first firing is now and then every 60*1000 ms, one
                        // minute, which is the countdown's finest unit.
                        manager.cancel(pendingIntent);

                        // Sets the repeating alarm to update the widget
                        manager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(), 60*1000, pendingIntent);

                        // The view is also refreshed directly in this call, so the widget shows
                        // data before any alarm broadcast is handled.
                        updateWidget(context, appWidgetManager, appWidgetId);
                }
        }

        @Override
        public final void onDeleted(Context context, int[] appWidgetIds) {
                // Stops the alarm that onUpdate set for each removed widget
                        for (int appWidgetId : appWidgetIds) {
                                // Extras are left out because PendingIntent matching ignores them;
                                // the same component, action and widget-id request code rebuild
                                // the PendingIntent that onUpdate registered, which is what cancel
                                // needs to match.
                                Intent intentUpdate = new Intent(context, ReceiverWidget.class).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                                ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(PendingIntent.getBroadcast(context, appWidgetId, intentUpdate, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                        }
        }
}

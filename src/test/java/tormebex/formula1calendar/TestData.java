package tormebex.formula1calendar;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.Fragment;

import java.util.Date;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import data.DatabaseHelper;
import utils.TimeUtils;

/**
 * Rows put in the database relative to the clock, in place of the sample: season 12 has a sprint
 * weekend run three days ago (race 1), a cancelled race (2), a race to come (3) and one to be
 * confirmed (4); drivers A and B of Team One scored, C of Team Two did not. Season 11 has one past
 * race.
 */
final class TestData {
    /** The one clock reading that every row's date is computed from. */
    private static long now;

    static void put(Context context) {
        now = System.currentTimeMillis();
        TimeUtils.selectedYear = 12;
        SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
        for (String table : new String[] {"grands_prix", "races", "sessions", "teams", "drivers", "results"}) {
            db.delete(table, null, null);
        }
        String[] names = {"Past GP", "Cancelled GP", "Next GP", "TBC GP", "Old GP"};
        for (int i = 0; i < names.length; i++) {
            db.execSQL("INSERT INTO grands_prix VALUES (?, ?, ?, ?, ?)", new Object[] {i + 1, names[i], "Circuit " + (i + 1), "Place " + (i + 1), i + 1});
        }
        race(db, 12, 1, -72, 0, 0);
        race(db, 12, 2, 24, 1, 0);
        race(db, 12, 3, 72, 0, 0);
        race(db, 12, 4, 0, 0, 1);
        db.execSQL("INSERT INTO races VALUES (11, 1, 5, ?, 0, 0)", new Object[] {at(-9000)});
        session(db, 12, 1, "Qualifying", -96);
        session(db, 12, 1, "Sprint", -84);
        session(db, 12, 1, "Race", -72);
        session(db, 12, 2, "Race", 24);
        session(db, 12, 3, "Qualifying", 48);
        session(db, 12, 3, "Race", 72);
        session(db, 11, 1, "Race", -9000);
        db.execSQL("INSERT INTO teams VALUES (1, 12, 'Team One', 'One', 'C1', 'PU1', 'Tyre', 5), (2, 12, 'Team Two', 'Two', 'C2', 'PU2', 'Tyre', 99), (3, 11, 'Team Old', 'Old', 'C3', 'PU3', 'Tyre', 6)");
        db.execSQL("INSERT INTO drivers VALUES (1, 12, 1, 'Driver A', 'AAA', '7', 1), (2, 12, 1, 'Driver B', 'BBB', '8', 2), (3, 12, 2, 'Driver C', 'CCC', '9', 3), (4, 11, 3, 'Driver D', 'DDD', '5', 4)");
        db.execSQL("INSERT INTO results VALUES (12, 1, 'Race', 1, 1, 25), (12, 1, 'Race', 2, 2, 18), (12, 1, 'Sprint', 1, 2, 8), (12, 1, 'Sprint', 2, 1, 7), (11, 1, 'Race', 1, 4, 25)");
        db.close();
    }

    /** The stored date this many hours from the clock reading of the last put. */
    static String at(long hours) {
        return DatabaseHelper.storedFormat().format(new Date(now + hours * 3600000L));
    }

    private static void race(SQLiteDatabase db, int season, int number, long hours, int canceled, int tbc) {
        db.execSQL("INSERT INTO races VALUES (?, ?, ?, ?, ?, ?)", new Object[] {season, number, number, tbc == 1 ? null : at(hours), canceled, tbc});
    }

    private static void session(SQLiteDatabase db, int season, int number, String name, long hours) {
        db.execSQL("INSERT INTO sessions VALUES (?, ?, ?, ?)", new Object[] {season, number, name, at(hours)});
    }

    /** Starts the app as the launcher does, on these rows. */
    static MainActivity start(Context context) {
        put(context);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /** Runs the main thread until every loader has finished and dismissed its dialog. */
    static void settle() {
        for (int i = 0; i < 500; i++) {
            shadowOf(getMainLooper()).idle();
            if (ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing)) {
                shadowOf(getMainLooper()).idle();
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("the loaders did not finish");
    }

    static Fragment top(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_frame);
    }
}

/*
 * Opens the app's SQLite database through SQLiteOpenHelper, building it from an asset script on
 * first use, and turns query rows into model objects. Queries are built from fixed column lists
 * with a WHERE clause appended, and every argument is bound as a string. Columns are read by
 * index, so each SELECT's column order must match the code that reads it. Dates are text in one
 * UTC format whose fields are fixed-width and most significant first, so SQL compares them as text
 * in time order against now().
 */
package data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Scanner;
import java.util.TimeZone;

import model.Country;
import model.DriverEntry;
import model.GrandPrix;
import model.NextEvent;
import model.Race;
import model.Result;
import model.Season;
import model.Session;
import model.TeamEntry;

/**
 * The app's database: its schema and data come from assets/formula1calendar.sql. Dates are stored
 * as "yyyy-MM-dd HH:mm:ss" in UTC; points are summed from the results.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "formula1calendar.db";
    /**
     * Raising the version makes the helper call onUpgrade, which reruns the whole script.
     */
    public static final int DATABASE_VERSION = 1;
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /** Session names, as results name their session. */
    public static final String RACE = "Race";
    public static final String SPRINT = "Sprint";

    /**
     * Indexes 0 to 9 are the ones grandPrix(Cursor) reads.
     */
    private static final String GRAND_PRIX_COLUMNS = "SELECT g.id, g.name, g.circuit, g.place, g.country_id, "
            + "r.season_id, r.race_number, r.date, r.canceled, r.tbc";
    private static final String GRANDS_PRIX = GRAND_PRIX_COLUMNS
            + " FROM races r JOIN grands_prix g ON g.id = r.grand_prix_id WHERE ";
    /**
     * One row per session, joined to its race and grand prix; s.name and s.date land at indexes 10
     * and 11.
     */
    private static final String EVENTS = GRAND_PRIX_COLUMNS + ", s.name, s.date FROM sessions s"
            + " JOIN races r ON r.season_id = s.season_id AND r.race_number = s.race_number"
            + " JOIN grands_prix g ON g.id = r.grand_prix_id WHERE ";
    /**
     * The LEFT JOIN keeps drivers without results, and TOTAL gives them 0.0 where SUM would give
     * NULL. Indexes 0 to 7 are read by drivers().
     */
    private static final String DRIVERS = "SELECT d.id, d.name, d.acronym, d.number, d.country_id, t.id, t.name,"
            + " TOTAL(x.points) AS total FROM drivers d JOIN teams t ON t.id = d.team_id"
            + " LEFT JOIN results x ON x.driver_id = d.id WHERE ";
    /**
     * A team's points are summed over all results of all its drivers.
     */
    private static final String TEAMS = "SELECT t.id, t.name, t.constructor, t.chassis, t.power_unit, t.tyre,"
            + " t.country_id, TOTAL(x.points) AS total FROM teams t LEFT JOIN drivers d ON d.team_id = t.id"
            + " LEFT JOIN results x ON x.driver_id = d.id WHERE ";

    /**
     * Kept to open the asset script in onCreate.
     */
    private final Context context;

    public DatabaseHelper(Context context) {
        // A null factory gives the platform's default cursors.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Runs the script in the assets, one statement at a time (each ends with ";" and a new line).
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try (InputStream in = context.getAssets().open("formula1calendar.sql")) {
            // The delimiter is ";" followed by whitespace that ends in a new line, so "CREATE
            // TABLE a(x);\nINSERT ..." gives "CREATE TABLE a(x)" first, while a ";" with more text
            // after it on the same line does not split.
            Scanner statements = new Scanner(in, "UTF-8").useDelimiter(";\\s*\\n");
            while (statements.hasNext()) {
                db.execSQL(statements.next());
            }
        } catch (IOException e) {
            // onCreate cannot throw a checked exception, so a failed read is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The script drops its tables first, so an upgrade loads the schema and data afresh.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // oldVersion and newVersion are not used; every upgrade takes the same path.
        onCreate(db);
    }

    /** The next session of any season, or null. */
    public NextEvent getNextEvent() {
        // Sessions of cancelled races are skipped; sorting by date ascending with event's LIMIT 1
        // gives the earliest session still to come.
        return event("s.date > ? AND r.canceled = 0 ORDER BY s.date", now());
    }

    /** The season's next session, or null. */
    public NextEvent getNextEvent(int seasonId) {
        return event("s.date > ? AND r.canceled = 0 AND r.season_id = ? ORDER BY s.date", now(), String.valueOf(seasonId));
    }

    /** The season's last race that has been run, or null. */
    public NextEvent getPreviousEvent(int seasonId) {
        // s.date = r.date keeps only the session held at the race's own time; descending race date
        // with LIMIT 1 gives the latest race not after now.
        return event("s.date = r.date AND r.date <= ? AND r.canceled = 0 AND r.season_id = ? ORDER BY r.date DESC",
                now(), String.valueOf(seasonId));
    }

    public ArrayList<GrandPrix> getGrandsPrix(int seasonId) {
        ArrayList<GrandPrix> grandsPrix = new ArrayList<>();
        // Ordered by race number, which is the order of the season's calendar.
        try (Cursor c = query(GRANDS_PRIX + "r.season_id = ? ORDER BY r.race_number", seasonId)) {
            while (c.moveToNext()) {
                grandsPrix.add(grandPrix(c));
            }
        }
        return grandsPrix;
    }

    public GrandPrix getGrandPrix(int seasonId, int raceNumber) {
        try (Cursor c = query(GRANDS_PRIX + "r.season_id = ? AND r.race_number = ?", seasonId, raceNumber)) {
            // null when the season has no race with that number.
            return c.moveToFirst() ? grandPrix(c) : null;
        }
    }

    public ArrayList<Session> getSessions(int seasonId, int raceNumber) {
        ArrayList<Session> sessions = new ArrayList<>();
        try (Cursor c = query("SELECT name, date FROM sessions WHERE season_id = ? AND race_number = ? ORDER BY date",
                seasonId, raceNumber)) {
            while (c.moveToNext()) {
                // A session with no date gets a null Date from date().
                sessions.add(new Session(c.getString(0), date(c, 1)));
            }
        }
        return sessions;
    }

    /** A session's results (RACE or SPRINT), by position, named by driver. */
    public ArrayList<Result> getResults(int seasonId, int raceNumber, String session) {
        // Ints go in as strings because rawQuery binds only strings.
        return results("SELECT x.position, d.name, x.points FROM results x JOIN drivers d ON d.id = x.driver_id"
                + " WHERE x.season_id = ? AND x.race_number = ? AND x.session = ? ORDER BY x.position",
                String.valueOf(seasonId), String.valueOf(raceNumber), session);
    }

    /** A driver's race results, in the order of the races, named by grand prix. */
    public ArrayList<Result> getDriverResults(int driverId) {
        // Only results of the RACE session count, so sprint results never appear here.
        return results("SELECT x.position, g.name, x.points FROM results x"
                + " JOIN races r ON r.season_id = x.season_id AND r.race_number = x.race_number"
                + " JOIN grands_prix g ON g.id = r.grand_prix_id"
                + " WHERE x.driver_id = ? AND x.session = ? ORDER BY x.race_number", String.valueOf(driverId), RACE);
    }

    /** The season's drivers, by points. */
    public ArrayList<DriverEntry> getDrivers(int seasonId) {
        return drivers("d.season_id = ?", seasonId);
    }

    public DriverEntry getDriver(int driverId) {
        ArrayList<DriverEntry> drivers = drivers("d.id = ?", driverId);
        // null when no driver has that id.
        return drivers.isEmpty() ? null : drivers.get(0);
    }

    /** A team's drivers, by points. */
    public ArrayList<DriverEntry> getTeamDrivers(int teamId) {
        return drivers("d.team_id = ?", teamId);
    }

    /** The season's teams, by points. */
    public ArrayList<TeamEntry> getTeams(int seasonId) {
        return teams("t.season_id = ?", seasonId);
    }

    public TeamEntry getTeam(int teamId) {
        ArrayList<TeamEntry> teams = teams("t.id = ?", teamId);
        return teams.isEmpty() ? null : teams.get(0);
    }

    /**
     * Converts each int to its decimal text for rawQuery's String[] arguments.
     */
    private Cursor query(String sql, int... values) {
        String[] args = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            args[i] = String.valueOf(values[i]);
        }
        // getReadableDatabase opens the database, and on first use creates it, which is when
        // onCreate runs.
        return getReadableDatabase().rawQuery(sql, args);
    }

    private NextEvent event(String where, String... args) {
        // LIMIT 1 goes after the caller's clause, so that clause's ORDER BY decides which row is
        // kept.
        try (Cursor c = getReadableDatabase().rawQuery(EVENTS + where + " LIMIT 1", args)) {
            if (!c.moveToFirst()) {
                return null;
            }
            NextEvent event = new NextEvent();
            event.grandPrix = grandPrix(c);
            // The session's name and date are the two columns EVENTS adds after the grand prix
            // columns.
            event.event = new Session(c.getString(10), date(c, 11));
            // The start is the session's date, so a null session date gives a null start.
            event.startDate = event.event.date;
            event.season = event.grandPrix.race.season;
            event.raceNumber = event.grandPrix.race.raceNumber;
            return event;
        }
    }

    private ArrayList<Result> results(String sql, String... args) {
        ArrayList<Result> results = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                // Columns are position, name and points; what name holds depends on the query.
                results.add(new Result(c.getInt(0), c.getString(1), c.getDouble(2)));
            }
        }
        return results;
    }

    private ArrayList<DriverEntry> drivers(String where, int value) {
        ArrayList<DriverEntry> drivers = new ArrayList<>();
        // GROUP BY d.id gives one row per driver carrying its total; drivers level on points are
        // ordered by name.
        try (Cursor c = query(DRIVERS + where + " GROUP BY d.id ORDER BY total DESC, d.name", value)) {
            while (c.moveToNext()) {
                DriverEntry driver = new DriverEntry();
                driver.id = c.getInt(0);
                driver.name = c.getString(1);
                driver.acronym = c.getString(2);
                driver.number = c.getString(3);
                driver.country = new Country(c.getInt(4));
                // The team is filled only with the id and name that the join provides.
                driver.team = new TeamEntry();
                driver.team.id = c.getInt(5);
                driver.team.name = c.getString(6);
                driver.points = c.getDouble(7);
                drivers.add(driver);
            }
        }
        return drivers;
    }

    private ArrayList<TeamEntry> teams(String where, int value) {
        ArrayList<TeamEntry> teams = new ArrayList<>();
        // Grouped per team, ordered by total points and then by name, as for drivers.
        try (Cursor c = query(TEAMS + where + " GROUP BY t.id ORDER BY total DESC, t.name", value)) {
            while (c.moveToNext()) {
                TeamEntry team = new TeamEntry();
                team.id = c.getInt(0);
                team.name = c.getString(1);
                team.constructor = c.getString(2);
                team.chassis = c.getString(3);
                team.powerUnit = c.getString(4);
                team.tyre = c.getString(5);
                team.country = new Country(c.getInt(6));
                team.points = c.getDouble(7);
                teams.add(team);
            }
        }
        return teams;
    }

    private static GrandPrix grandPrix(Cursor c) {
        GrandPrix grandPrix = new GrandPrix();
        grandPrix.id = c.getInt(0);
        grandPrix.name = c.getString(1);
        grandPrix.circuit = c.getString(2);
        grandPrix.place = c.getString(3);
        grandPrix.country = new Country(c.getInt(4));
        grandPrix.race = new Race();
        grandPrix.race.season = new Season(c.getInt(5));
        grandPrix.race.raceNumber = c.getInt(6);
        grandPrix.race.date = date(c, 7);
        // Both flags are stored as integers; any nonzero value is true.
        grandPrix.race.canceled = c.getInt(8) != 0;
        grandPrix.race.toBeConfirmed = c.getInt(9) != 0;
        return grandPrix;
    }

    /** The stored format, in UTC; a new one each time, as SimpleDateFormat is not thread-safe. */
    public static SimpleDateFormat storedFormat() {
        // Locale.US keeps ASCII digits whatever the device's locale, so text written and read
        // matches the stored strings.
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    private static String now() {
        // now is written in the stored format, so SQL compares it as text against the stored
        // dates.
        return storedFormat().format(new Date());
    }

    private static Date date(Cursor c, int column) {
        // A NULL column, such as the date of a race to be confirmed, gives null.
        if (c.isNull(column)) {
            return null;
        }
        try {
            return storedFormat().parse(c.getString(column));
        } catch (ParseException e) {
            // Text that does not match the stored format is rethrown unchecked rather than read as
            // a wrong date.
            throw new IllegalStateException(e);
        }
    }
}

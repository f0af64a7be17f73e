/*
 * Hosts one content frame and swaps screens into it by tag name. Drawer items, the widget's launch
 * extras and restored state all end up in loadFragment, which builds the fragment for a tag, sets
 * the toolbar title and commits it into main_frame under that tag. onSaveInstanceState stores
 * currentFragment and onRestoreInstanceState loads it again. onCreate also wires the toolbar and
 * drawer, starts ads setup through AdsSettingManager and fills the season spinner, whose
 * selections go to SeasonSelectedListener.
 */
package tormebex.formula1calendar;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.activity.i_2;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.emoji2.text.v_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import ads.AdBanner;
import ads.AdType;

import adsclient.AdPreloader;
import adsclient.AdsClient;
import adsclient.AdsSettingManager;
import adsclient.ClientConfig;
import adsclient.InitCallback;
import adsclient.InitTask;

import adsutil.AdExecutors;
import adsutil.AdsLog;

import com.google.android.gms.internal.ads.bm;
import com.google.android.gms.internal.ads.cr;
import com.google.android.gms.internal.ads.sv0;
import com.google.android.gms.internal.ads.wk;
import com.google.android.gms.internal.ads.zk;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import app.ui.AboutFragment;
import app.ui.AdBannerLoader;
import app.ui.DriverDetailsFragment;
import app.ui.EventsFragment;
import app.ui.HomeFragment;
import app.ui.SeasonSelectedListener;
import app.ui.StandingsFragment;
import app.ui.TeamDetailsFragment;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public static final int DEFAULT_INDEX = 0;

    // Fragment to load when the state is restored
    public String currentFragment;

    public Toolbar toolbar;
    public NavigationView navigationView;

    public AdBanner adView;

    public LinearLayout adContainer;
    public final i_2 initTask;


    public MainActivity() {
        initTask = new i_2(29, this);
        new sv0(this);
    }

    //#region Life cycle
    @Override
    public final void onBackPressed() {
        // Back first closes an open drawer; only when the drawer is already closed does the
        // default handling run, which pops the fragment back stack or finishes the activity.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // START is the edge the drawer is attached to.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
        // If there are no fragments left, we exit the app
        if (getSupportFragmentManager().getFragments().size() == 0) {
            // System.exit ends the whole process at once rather than only finishing this activity,
            // so the home check below is never reached in that case.
            System.exit(0);
        }
        // The check runs after the pop, so it sees whatever fragment now sits in main_frame, and
        // reaching home from a deeper screen commits a fresh home fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof HomeFragment) {
            // The reloaded home takes the place of the one shown, so the stack still shrinks.
            getSupportFragmentManager().popBackStack();
            loadFragment("fragment_home", null);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout and toolbar must exist before any loadFragment call, because loadFragment
        // sets the toolbar title, and navigationView must be found before the spinner is taken
        // from its menu at the end.
        setContentView(R.layout.activity_main);

        // Sets the toolbar as a primary action bar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Creates the floating action button
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new com.google.android.material.datepicker.j_2(7, this));

        // Initialize the drawer layout (left drawer) and the drawer click listener (toggle)
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Binds the toggle to the layout drawer
        drawer.setDrawerListener(toggle);
        // Syncs the toggle status (open/close) with the layout drawer status
        toggle.syncState();

        // Creates the defined NavigationListener for the navigation view
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setItemIconTintList(null);

        new Vector<>();

        initTask.run();

        // Android calls onRestoreInstanceState after onCreate, so on recreation the fragment saved
        // there is committed after this home fragment and ends up on top.
        if (savedInstanceState != null) {
            // Reloads the home screen when the activity is recreated
            loadFragment("fragment_home", null);
        }

        // If the activity was opened with an event (e.g. from the widget), this will be the final fragment loaded
        Bundle extras = getIntent().getExtras();
        // The widget's launch intent carries season_id, grand_prix_id and race_number; season_id
        // alone selects the events screen, and loadFragment reads all three keys from this same
        // bundle.
        if (extras != null) {
            if (extras.containsKey("season_id")) {
                loadFragment("fragment_events", extras);
            }
        }

        AdBannerLoader bannerListener = new AdBannerLoader(this);
        AdsSettingManager mssm = AdsSettingManager.getInstance();
        // Each early case leaves the block with break initialization: while setup is running the
        // banner loader only waits in mssm.listeners, once it has finished the loader is told at
        // once, and only the first caller marks initializing and goes on to connect and start
        // setup.
        initialization: {
            synchronized (mssm.lock) {
                if (mssm.initializing) {
                    mssm.listeners.add(bannerListener);
                    break initialization;
                }
                if (mssm.initialized) {
                    mssm.getStatus();
                    bannerListener.onInitializationComplete();
                    break initialization;
                }
                mssm.initializing = true;
                mssm.listeners.add(bannerListener);
            }
            // Connecting happens under clientLock, a different lock from the one guarding the
            // initializing and initialized flags, so that first lock is already released when the
            // client work starts.
            synchronized (mssm.clientLock) {
                try {
                    mssm.connect(this);
                    AdsClient client = mssm.client;
                    if (client != null) {
                        client.setInitListener(new InitCallback(0, mssm));
                        mssm.client.setAdapterCreator(new cr());
                    }
                } catch (RemoteException e) {
                    // A RemoteException from connect is only logged; the code still chooses a
                    // thread and creates the preloaders.
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
                zk.a(this);
                // Chooses the thread that runs the initialization
                threadChoice: {
                    // Exactly one of three paths runs: InitTask with 1 on the background executor,
                    // InitTask with 0 on the worker executor, or initializeNow on this thread,
                    // which is also the fallback whenever the checked values are false.
                    if ((Boolean) bm.a.v()) {
                        wk flag = zk.oc;
                        if ((Boolean) ClientConfig.instance.flags.a(flag)) {
                            AdsLog.info("Initializing on bg thread");
                            AdExecutors.background.execute(new InitTask(mssm, 1));
                            break threadChoice;
                        }
                    }
                    if ((Boolean) bm.b.v()) {
                        wk flag = zk.oc;
                        if ((Boolean) ClientConfig.instance.flags.a(flag)) {
                            AdExecutors.worker.execute(new InitTask(mssm, 0));
                        } else {
                            AdsLog.info("Initializing on calling thread");
                            mssm.initializeNow();
                        }
                    } else {
                        AdsLog.info("Initializing on calling thread");
                        mssm.initializeNow();
                    }
                }
                // Only the caller that started setup reaches this point; both early breaks above
                // skip the preloaders.
                mssm.interstitialPreloader = new AdPreloader(this, AdType.INTERSTITIAL);
                mssm.rewardedPreloader = new AdPreloader(this, AdType.REWARDED);
                mssm.appOpenPreloader = new AdPreloader(this, AdType.APP_OPEN_AD);
            }
        }

        // Load seasons
        List<String> seasons = new ArrayList<>();
        // Rows run from newest year to oldest, so spinner position i is row i, e.g. position 1 is
        // {"2025", "11"}; only the first value is shown, and the whole table goes to
        // SeasonSelectedListener.
        String[][] SeasonsArray = new String[][] {{"2026", "12"}, {"2025", "11"}, {"2024", "10"}, {"2023", "9"}, {"2022", "8"}, {"2021", "7"}, {"2020", "6"}, {"2019", "5"}, {"2018", "4"}, {"2017", "3"}, {"2016", "2"}, {"2015", "1"} };

        for (int i=0; i < SeasonsArray.length; i++)
        {
            seasons.add(SeasonsArray[i][0]);
        }

        // Applies the season list to the spinner
        Spinner spinSeasons = (Spinner) navigationView.getMenu().findItem(R.id.mniSeasons).getActionView();
        ArrayAdapter<String> dataAdapter =
                new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, seasons);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinSeasons.setAdapter(dataAdapter);
        spinSeasons.setOnItemSelectedListener(new SeasonSelectedListener(this, SeasonsArray));
    }


    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Load the same fragment again
        if (savedInstanceState == null) {
            if (currentFragment==null) currentFragment="fragment_home";
        } else {
            // With a saved bundle the stored tag is used; onSaveInstanceState always writes this
            // key, so it holds fragment_home when no other tag was set.
            currentFragment = savedInstanceState.getString("fragmentToLoad");
        }
        loadFragment(currentFragment, null);
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Save the current fragment to load the saved state later
        if (currentFragment==null) currentFragment="fragment_home";
        // currentFragment falls back to fragment_home when nothing has set it, so a null tag is
        // never saved.
        savedInstanceState.putString("fragmentToLoad", currentFragment);
    }
    //#endregion

    //#region Content management
    /**
     * Loads the fragment by tag name and the params in bundle format
     */
    public final void loadFragment(String tagName, Bundle params) {
        Fragment frgNew = null;
        // tagName must not be null, because switching on a null String throws
        // NullPointerException; a tag that matches no case leaves frgNew null, and that null still
        // goes on to the transaction.
        switch (tagName) {
            case "fragment_home":
                toolbar.setTitle(R.string.drawer_home);
                frgNew = new HomeFragment();
                break;
            case "fragment_grands_prix":
                toolbar.setTitle(R.string.drawer_grandsprix);
                frgNew = new GrandsPrixFragment();
                break;
            case "fragment_team_details":
                toolbar.setTitle(R.string.toolbar_team_details);
                // The team details, events and driver details cases read from params, so callers
                // must pass a bundle for them, while the other tags accept null; a key that is
                // missing reads as 0.
                int tdTeamID = params.getInt("team_id");
                new TeamDetailsFragment();
                frgNew = new TeamDetailsFragment();
                Bundle data = new Bundle();
                data.putInt("team_id", tdTeamID);
                frgNew.setArguments(data);
                break;
            case "fragment_teams":
                toolbar.setTitle(R.string.drawer_teams);
                frgNew = new TeamsFragment();
                break;
            case "fragment_drivers":
                toolbar.setTitle(R.string.drawer_drivers);
                frgNew = new DriversFragment();
                break;
            case "fragment_events":
                // Fills the season information into the events list fragment
                int rSeasonID = params.getInt("season_id");
                // This value is read under grand_prix_id, the key the widget sends, but stored for
                // EventsFragment under grandprix_id, so the fragment's arguments use the second
                // spelling.
                int rGrandPrixID = params.getInt("grand_prix_id");
                int rRaceNumber = params.getInt("race_number");
                toolbar.setTitle(R.string.toolbar_events);
                // Creates the new fragment (event list)
                new EventsFragment();
                frgNew = new EventsFragment();
                Bundle rData = new Bundle();
                rData.putInt("season_id", rSeasonID);
                rData.putInt("grandprix_id", rGrandPrixID);
                rData.putInt("race_number", rRaceNumber);
                frgNew.setArguments(rData);
                break;
            case "fragment_standings":
                toolbar.setTitle(R.string.drawer_standings);
                frgNew = new StandingsFragment();
                break;
            case "fragment_driver_details":
                toolbar.setTitle(R.string.toolbar_driver_details);
                int drDriverID = params.getInt("driver_id");
                new DriverDetailsFragment();
                frgNew = new DriverDetailsFragment();
                Bundle drData = new Bundle();
                drData.putInt("driver_id", drDriverID);
                frgNew.setArguments(drData);
                break;
            case "fragment_credits":
                toolbar.setTitle(R.string.drawer_credits);
                frgNew = new AboutFragment();
                break;
        }

        // Commits fragment changes
        FragmentManager frgManager = getSupportFragmentManager();
        a_2 frgTransaction = new a_2(frgManager);
        // The new fragment goes into main_frame and tagName is stored in field i before the commit
        // through d(false); each call returns right after committing, so the line below only runs
        // when h is false.
        frgTransaction.e(R.id.main_frame, frgNew, null, 2);
        // Adds the transaction to the back stack under the tag name
        if (frgTransaction.h) {
            frgTransaction.g = true;
            frgTransaction.i = tagName;
            frgTransaction.d(false);
            return;
        }
        // Reached only when h is false; nothing is committed and the message goes to v_2.u.
        v_2.u("This FragmentTransaction is not allowed to be added to the back stack.");
    }

    /**
     * Loads the screen of the chosen drawer item and closes the drawer.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Every item ends by closing the drawer and returning true, which keeps the tapped item
        // shown as selected; an id without a case loads nothing but still closes the drawer.
        switch (item.getItemId()) {
            case R.id.nav_home:
                loadFragment("fragment_home", null);
                break;
            case R.id.nav_grands_prix:
                loadFragment("fragment_grands_prix", null);
                break;
            case R.id.nav_teams:
                loadFragment("fragment_teams", null);
                break;
            case R.id.nav_drivers:
                loadFragment("fragment_drivers", null);
                break;
            case R.id.nav_standings:
                loadFragment("fragment_standings", null);
                break;
            case R.id.nav_credits:
                loadFragment("fragment_credits", null);
                break;
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        return true;
    }
    //#endregion
}

/*
 * Hosts the results and tools screens in one container behind a navigation drawer, and starts the
 * background work those screens read from. On a fresh start, onCreate reloads the four result
 * caches on a single-thread executor, requests the full sync, and picks at most one start dialog.
 * The sync response is queued on that same executor, so it runs after the reload. Drawer taps,
 * notification intents and openScreen all go through onNavigationItemSelected, which clears the
 * back stack and swaps the container. onTitleChanged sets the activity title from a string a
 * screen passes in.
 */
package net.zalriria.bongani.uklunchandtearesults;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Request;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.material.navigation.NavigationView;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import activity.HelpActivity;
import app.lotto.PrivacyPolicyFragment;
import app.dialog.ExitDialogFragment;
import app.dialog.NoticeDialogFragment;
import app.dialog.RateAppDialogFragment;
import app.dialog.UpdateAppDialogFragment;
import app.lotto.R;
import app.results.ResultsLoader;
import app.results.OctagonResultsRepository;
import app.results.DecadeResultsRepository;
import app.results.FamilyResultsRepository;
import app.results.sync.CustomJsonArrayRequest;
import app.results.sync.ResultsDbSync;
import app.results.sync.ServerAddress;
import app.tasks.AdConfigLoadTask;
import app.tasks.RequestManager;
import models.AdConfigEntry;
import stores.AdConfigStore;

/**
 * The launcher: an action bar, one fragment container and a navigation drawer whose entries open
 * the screens by the titles they set.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        NoticeDialogFragment.NoticeDialogListener, UpdateAppDialogFragment.UpdateAppDialogListener,
        RateAppDialogFragment.RateAppDialogListener,
        LunchResultsFragment.ResultsTitleListener, TeaResultsFragment.TeaResultsTitleListener,
        LunchTeaResultsFragment.ResultsTitleListener, SavedTicketsFragment.SavedTicketsTitleListener,
        RandomFragment.TitleListener, RandomSettingsFragment.RandomSettingsTitleListener,
        DreamWheelFragment.OnTitleListener, CombinationsFragment.TitleListener,
        LunchPairsFragment.PairsTitleListener, TeaPairsFragment.TeaPairsTitleListener,
        TripletsFragment.TitleListener, TeaTripletsFragment.TitleListener,
        BallPickerFragment.BallPickerTitleListener, GameSearchFragment.GameSearchTitleListener,
        HistoryDateFragment.HistoryTitleListener, SearchResultsFragment.SearchResultsTitleListener,
        LunchSkipsFragment.SkipsTitleListener, TeaSkipsFragment.TitleListener,
        LunchSkipsHistoryFragment.SkipsTitleListener, TeaSkipsHistoryFragment.TeaSkipsHistoryTitleListener,
        PatternsFragment.OnFragmentInteractionListener, FamiliesFragment.OnTitleChangeListener,
        WinningSkipsFragment.TitleListener, TeaWinSkipsFragment.TitleListener {
    /** The start on which the app asks to be rated (counted in the preference launch_count). */
    static final int RATE_APP_LAUNCH = 5;
    /** Loads the four result caches from the database, off the main thread. */
    static final ExecutorService cacheLoader = Executors.newSingleThreadExecutor();
    /** The full sync's address on the results server's host (ServerAddress may point it elsewhere). */
    static final String FULL_SYNC_URL = "https://results-api.example/api/UK49FullSync";
    /**
     * Set in onCreate. onBackPressed, onOptionsItemSelected and onNavigationItemSelected all use
     * it, so none of them may run before onCreate.
     */
    private DrawerLayout drawer;
    /** The ad origins whose interstitial ads are on, with how often they show (AdConfigStore). */
    final Map<String, Integer> adFrequencies = new HashMap<>();
    /**
     * Set only by onBackPressed. Once true, back on the first screen falls through to the default
     * back handling.
     */
    private boolean exitDialogShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which look up views in this layout.
        setContentView(R.layout.activity_main);
        drawer = findViewById(R.id.drawerLayout);
        ((NavigationView) findViewById(R.id.navigationView)).setNavigationItemSelectedListener(this);
        // Shows the home button, which onOptionsItemSelected turns into opening the drawer.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Only on a fresh start: after a recreation such as a rotation, the cache reload, sync and
        // start dialog are not repeated. openGame and the ad settings load still run every time.
        if (savedInstanceState == null) {
            // The four reloads run one after another, in this order, on the shared single thread.
            // The sync that downloadResults queues when its response arrives waits behind them.
            cacheLoader.execute(() -> {
                ResultsLoader.getInstance().reload();
                FamilyResultsRepository.getInstance().reload();
                DecadeResultsRepository.getInstance().loadResults();
                OctagonResultsRepository.getInstance().reload();
            });
            downloadResults();
            showStartDialog();
        }
        // Runs on recreation too; getIntent still holds the launch intent, so a notification's
        // game screen opens again.
        openGame(getIntent());
        // Started on every creation with the key "lunchtea". Until it finishes, adFrequencies
        // stays empty.
        new AdConfigLoadTask(this).execute("lunchtea");
    }

    /**
     * One dialog a start: the ads consent notice while the answer is unknown, else the update
     * advice after a push message set update_app, else the rate request on the RATE_APP_LAUNCH-th start.
     */
    private void showStartDialog() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Counted before any dialog is chosen, so every fresh start adds one. With RATE_APP_LAUNCH
        // at 5, the fifth start shows the rate request, unless the notice or the update advice
        // takes that start.
        int launches = preferences.getInt("launch_count", 0) + 1;
        preferences.edit().putInt("launch_count", launches).apply();
        ConsentInformation consent = ConsentInformation.getInstance(this);
        // The consent notice comes first. It shows only when the user is in the EEA or the
        // location is unknown, and no consent answer is stored yet.
        if (consent.isRequestLocationInEeaOrUnknown() && consent.getConsentStatus() == ConsentStatus.UNKNOWN) {
            new NoticeDialogFragment().show(getSupportFragmentManager(), "notice_dialog");
        } else if (preferences.getBoolean("update_app", false)) {
            // Cleared before the dialog is shown, so each push message that sets update_app gives
            // one showing of the advice.
            preferences.edit().putBoolean("update_app", false).apply();
            new UpdateAppDialogFragment().show(getSupportFragmentManager(), "update_app_dialog");
        } else if (launches == RATE_APP_LAUNCH) {
            new RateAppDialogFragment().show(getSupportFragmentManager(), "rate_app_dialog");
        }
    }

    /** Notice: personalised ads accepted. Update or rate: the app's page in the store. */
    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
        if (dialog instanceof NoticeDialogFragment) {
            ConsentInformation.getInstance(this).setConsentStatus(ConsentStatus.PERSONALIZED);
        } else {
            // The market: link opens the store app. If no activity can handle it, the same page is
            // opened on the store's website instead.
            Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
            if (store.resolveActivity(getPackageManager()) == null)
                store.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(store);
        }
    }

    /** Notice declined: ads that are not personalised. */
    @Override
    public void onDialogNegativeClick(DialogFragment dialog) {
        ConsentInformation.getInstance(this).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
    }

    /** Rate later: asked again RATE_APP_LAUNCH starts on. */
    @Override
    public void onDialogNeutralClick(DialogFragment dialog) {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("launch_count", 0).apply();
    }

    /** Back on the first screen tells once how to leave (the exit dialog); back again leaves. */
    @Override
    public void onBackPressed() {
        // Order of handling: an open drawer closes first; then the exit dialog shows once when no
        // screen is on the back stack; any other back pops a screen or leaves.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 0 && !exitDialogShown) {
            exitDialogShown = true;
            new ExitDialogFragment().show(getSupportFragmentManager(), "exit_dialog");
        } else {
            super.onBackPressed();
        }
    }

    /** Called by AdConfigLoadTask once AdConfigStore holds the ad settings. */
    public void readShowSettings() {
        // Cleared first, so origins that have been switched off since the last load drop out. If
        // two entries share an origin name, the later one's frequency wins.
        adFrequencies.clear();
        for (AdConfigEntry entry : AdConfigStore.entries) {
            // Both switches must equal 1. Any other value, including 0, leaves the origin out.
            if (entry.getShowAd() == 1 && entry.getGlobalSwitch() == 1) {
                adFrequencies.put(entry.getAdOriginName(), entry.getAdFrequency());
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A notification tap while the activity already exists arrives here rather than in
        // onCreate.
        openGame(intent);
    }

    /** A results notification names its game ("lunch" or "tea") in the extra "active_game_name". */
    private void openGame(Intent intent) {
        // A null extra means a normal launch, and nothing opens. Any value other than "tea",
        // compared case-insensitively, opens the lunchtime screen.
        String game = intent.getStringExtra("active_game_name");
        if (game != null) openScreen(game.equalsIgnoreCase("tea") ? "TEATIME Results" : "LUNCHTIME Results");
    }

    /** Opens the drawer entry with this title, as a tap on it does. */
    void openScreen(String title) {
        // Matches the visible title, ignoring case, so renaming a drawer entry changes which
        // titles open it. Only top-level menu items are searched, and every item that matches is
        // opened.
        Menu menu = ((NavigationView) findViewById(R.id.navigationView)).getMenu();
        for (int i = 0; i < menu.size(); i++)
            if (title.equalsIgnoreCase(String.valueOf(menu.getItem(i).getTitle()))) onNavigationItemSelected(menu.getItem(i));
    }

    /** Fetches the full results and hands them to ResultsDbSync, which refills the tables and the caches off the main thread. */
    void downloadResults() {
        // Queued on the shared queue under the tag "RequestResults". The response is handed to
        // cacheLoader, so parsing and the table writes run off the calling thread, after any cache
        // reloads already queued.
        RequestManager.getInstance(this).addToRequestQueue(new CustomJsonArrayRequest(Request.Method.GET,
                ServerAddress.url(this, FULL_SYNC_URL), null,
                response -> cacheLoader.execute(() -> {
                    try {
                        // A JSONException is logged and this download's data is dropped, with no
                        // retry; the tables keep their earlier contents.
                        ResultsDbSync.syncResults((JSONArray) response, getApplicationContext());
                    } catch (JSONException e) {
                        Log.w("MainActivity", "full sync not stored", e);
                    }
                }),
                error -> Log.w("MainActivity", "full sync failed", error)) { }, "RequestResults");
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home button set up in onCreate opens the drawer instead of navigating up.
        if (item.getItemId() == android.R.id.home) {
            drawer.openDrawer(GravityCompat.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Closed for every item, including those that start another activity and leave the
        // container unchanged.
        drawer.closeDrawer(GravityCompat.START, false);
        // Feedback hands the work to the application's loadHelp. Help and settings start
        // activities. None of these three clears the back stack.
        if (item.getItemId() == R.id.menuSendFeedback) {
            ((HSApplication) getApplication()).loadHelp();
        } else if (item.getItemId() == R.id.menuHelp) {
            startActivity(new Intent(this, HelpActivity.class));
        } else if (item.getItemId() == R.id.menuSavedTickets) {
            show(new SavedTicketsFragment());
        } else if (item.getItemId() == R.id.menuDidYouWin) {
            setTitle(item.getTitle()); // the screen sets no title of its own
            show(new DidYouWinActivityFragment());
        } else if (item.getItemId() == R.id.menuPrivacyPolicy) {
            setTitle(item.getTitle()); // the screen sets no title of its own
            show(PrivacyPolicyFragment.newInstance("", ""));
        } else if (item.getItemId() == R.id.menuLunchResults) {
            // Each results or statistics screen receives its data key as the first factory
            // argument.
            show(LunchResultsFragment.newInstance("lunch"));
        } else if (item.getItemId() == R.id.menuTeaResults) {
            show(TeaResultsFragment.newInstance("tea", ""));
        } else if (item.getItemId() == R.id.menuLunchTeaResults) {
            show(LunchTeaResultsFragment.newInstance("lunch_tea", ""));
        } else if (item.getItemId() == R.id.menuLunchPairs) {
            show(LunchPairsFragment.newInstance("lunchpairhits", ""));
        } else if (item.getItemId() == R.id.menuTeaPairs) {
            show(TeaPairsFragment.newInstance("teapairhits", ""));
        } else if (item.getItemId() == R.id.menuLunchTriplets) {
            show(TripletsFragment.newInstance("lunchtriplehits", ""));
        } else if (item.getItemId() == R.id.menuTeaTriplets) {
            show(TeaTripletsFragment.newInstance("teatriplehits", ""));
        } else if (item.getItemId() == R.id.menuLunchSkips) {
            show(LunchSkipsFragment.newInstance("lunchskips", ""));
        } else if (item.getItemId() == R.id.menuTeaSkips) {
            show(TeaSkipsFragment.newInstance("teaskips", ""));
        } else if (item.getItemId() == R.id.menuLunchSkipsHistory) {
            show(LunchSkipsHistoryFragment.newInstance("lunchmultiskips", ""));
        } else if (item.getItemId() == R.id.menuTeaSkipsHistory) {
            show(TeaSkipsHistoryFragment.newInstance("teamultiskips", ""));
        } else if (item.getItemId() == R.id.menuPatterns) {
            show(PatternsFragment.newInstance("patterns"));
        } else if (item.getItemId() == R.id.menuFamilies) {
            show(FamiliesFragment.newInstance());
        } else if (item.getItemId() == R.id.menuLunchWinSkips) {
            show(WinningSkipsFragment.newInstance("lunchwinskips", ""));
        } else if (item.getItemId() == R.id.menuTeaWinSkips) {
            show(TeaWinSkipsFragment.newInstance("teawinskips", ""));
        } else if (item.getItemId() == R.id.menuSettings) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (item.getItemId() == R.id.menuRandom) {
            show(RandomFragment.newInstance("", ""));
        } else if (item.getItemId() == R.id.menuDreamWheel) {
            show(DreamWheelFragment.newInstance("", ""));
        } else if (item.getItemId() == R.id.menuWheels) {
            setTitle(item.getTitle()); // the screen sets no title of its own
            show(new WheelsFragmentUK49original());
        } else if (item.getItemId() == R.id.menuBallPicker) {
            show(BallPickerFragment.newInstance("", ""));
        } else if (item.getItemId() == R.id.menuHistoryDate) {
            show(HistoryDateFragment.newInstance());
        }
        // Returns true for every item, matched or not, so the drawer marks the tapped item as
        // selected even when no branch handled it.
        return true;
    }

    private void show(Fragment screen) {
        // sub-screens (random settings, combinations, search results) opened from the last screen leave with it
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // Uses replace without addToBackStack, so the new screen becomes the root, and back from
        // it reaches the exit dialog path in onBackPressed.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, screen).commit();
    }

    @Override
    public void onTitleChanged(String title) {
        // Sets the activity title from whatever string the calling screen passes, so the shown
        // title follows the screen last opened.
        setTitle(title);
    }
}

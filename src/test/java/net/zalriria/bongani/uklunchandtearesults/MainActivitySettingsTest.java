/*
 * Drives the consent notice, the update, rate and exit dialogs, Settings and the ad settings
 * through MainActivity instances built by Robolectric. Helpers insert ad configuration rows
 * through the provider, open Settings from the drawer, start MainActivity and fetch a dialog
 * fragment by its tag, and click dialog buttons. Each start and click is followed by idling the
 * main looper, so work posted by listeners runs before the assertions. ConsentInformation and the
 * default SharedPreferences carry over between the several starts inside one test; that is what
 * lets one-time dialogs and the launch count be checked. Tests that are not about consent set
 * PERSONALIZED first, so the notice is not shown.
 */
package net.zalriria.bongani.uklunchandtearesults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.content.DialogInterface;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;

import androidx.preference.PreferenceFragmentCompat;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.material.navigation.NavigationView;


import net.zalriria.bongani.uklunchandtearesults.dbproviders.UK49DbProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Map;

import app.lotto.R;
import app.lotto.ViewIds;

/** Settings, the consent notice, the app's own dialogs and the ad settings, through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivitySettingsTest {
    /**
     * Inserts one interstitialconfig row: an origin name, its ad frequency and the two 0/1 flags
     * showad and globalswitch.
     */
    private static void adConfig(String origin, int frequency, int showAd, int globalSwitch) {
        ContentValues values = new ContentValues();
        values.put("adoriginname", origin);
        values.put("adfrequency", frequency);
        values.put("showad", showAd);
        values.put("globalswitch", globalSwitch);
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "interstitialconfig"), values);
    }

    @Test
    public void startLoadsTheAdSettingsOfOriginsSwitchedOn() {
        // Only lunch has both flags at 1; tea has showad 0 and lunchtea has globalswitch 0, so the
        // expected map {lunch=3} shows that an origin needs both flags set.
        adConfig("lunch", 3, 1, 1);
        adConfig("tea", 4, 0, 1);
        adConfig("lunchtea", 5, 1, 0);
        // Makes AsyncTask work run on the calling thread, so the ad settings load finishes inside
        // setup() rather than on a background thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs whatever the load posted back to the main thread before adFrequencies is read.
        ShadowLooper.idleMainLooper();
        assertEquals(Map.of("lunch", 3), activity.adFrequencies);
    }

    /** Opens Settings from MainActivity's drawer as a user does; returns its preference screen. */
    static PreferenceFragmentCompat openSettings(MainActivity main) {
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.menuSettings, 0);
        // Pops the intent recorded by the drawer tap; SettingsActivity is then built from that
        // same intent, so anything it carries reaches the activity.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        assertEquals("Settings", settings.getTitle().toString());
        // Looks the fragment up by the literal ViewIds.settingsContainer, which PinnedIdsTest
        // keeps equal to R.id.settingsContainer.
        return (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(ViewIds.settingsContainer);
    }

    /** The sort change that reloads the results: ResultsScreensTest.sortSettingShowsTheOldestFirst. */
    @Test
    public void settingsShowsItsPreferences() {
        PreferenceFragmentCompat screen = openSettings(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Every listed key must exist on the screen; a missing or renamed preference fails with
        // its key as the message.
        for (String key : new String[] {"sort_lunch_asc_desc_boolean", "sort_tea_asc_desc_boolean",
                "sort_lunch_with_tea_asc_desc_boolean", "show_notification", "reset_ads_consent"}) {
            assertNotNull(key, screen.findPreference(key));
        }
    }

    /**
     * Idling after the click lets the dialog's listener and its dismissal finish before the caller
     * asserts.
     */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Starts MainActivity; returns the dialog it shows under tag, or null. */
    private static AlertDialog startDialog(String tag) {
        // Each call builds a new MainActivity, so one test can count several app starts against
        // the same saved state.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // A missing fragment means that start did not show the dialog, which is reported as null.
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog == null ? null : (AlertDialog) dialog.getDialog();
    }

    @Test
    public void noticeAsksForConsentUntilAnsweredAndAgainAfterSettingsResetsIt() {
        ConsentInformation consent = ConsentInformation.getInstance(RuntimeEnvironment.getApplication());
        // Consent starts unanswered, so the first start shows the notice.
        AlertDialog notice = startDialog("notice_dialog");
        assertTrue(notice.isShowing());
        // Accepting sets PERSONALIZED, and the next start shows no notice.
        click(notice, DialogInterface.BUTTON_POSITIVE);
        assertEquals(ConsentStatus.PERSONALIZED, consent.getConsentStatus());
        assertNull(startDialog("notice_dialog"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openSettings(main).findPreference("reset_ads_consent").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ConsentStatus.PERSONALIZED, consent.getConsentStatus());
        AlertDialog reset = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming returns the status to UNKNOWN, so the following start shows the notice again,
        // and declining it records NON_PERSONALIZED.
        click(reset, DialogInterface.BUTTON_POSITIVE);
        assertEquals(ConsentStatus.UNKNOWN, consent.getConsentStatus());
        click(startDialog("notice_dialog"), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(ConsentStatus.NON_PERSONALIZED, consent.getConsentStatus());
    }

    @Test
    public void anUpdateMessageShowsTheUpdateDialogOnceWhoseAcceptOpensTheStorePage() {
        // Consent is answered first, so the notice does not come up instead of the update dialog.
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setConsentStatus(ConsentStatus.PERSONALIZED);
        // as UK49FcmListenerService leaves them on an update message
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("update_app", true).putString("update_app_display_message", "Version 2 is out").apply();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The cast to DialogFragment fails with a null pointer if this start showed no update
        // dialog.
        AlertDialog update = (AlertDialog) ((DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("update_app_dialog")).getDialog();
        // The dialog's message must be the text saved under update_app_display_message.
        assertEquals("Version 2 is out", ((TextView) update.findViewById(android.R.id.message)).getText().toString());
        click(update, DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link must end with details?id= followed by the app's own package name; the
        // data string doubles as the failure message.
        assertTrue(store.getDataString(), store.getDataString().endsWith("details?id=" + main.getPackageName()));
        // After Accept, a further start shows no update dialog, so it appears once per update
        // message.
        assertNull(startDialog("update_app_dialog"));
    }

    @Test
    public void theRateRequestComesOnTheFifthStartAndLaterPutsItOff() {
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setConsentStatus(ConsentStatus.PERSONALIZED);
        // Each start before RATE_APP_LAUNCH shows no rate dialog; for example, if RATE_APP_LAUNCH
        // were 5, starts 1 to 4 return null and the fifth shows it.
        for (int start = 1; start < MainActivity.RATE_APP_LAUNCH; start++) assertNull(startDialog("rate_app_dialog"));
        // The neutral button puts the request off: the next start shows nothing, and launch_count
        // reads 1 after that single start, so the count began again.
        click(startDialog("rate_app_dialog"), DialogInterface.BUTTON_NEUTRAL);
        assertNull(startDialog("rate_app_dialog"));
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getInt("launch_count", 0));
    }

    @Test
    public void backOnTheFirstScreenShowsTheExitDialogOnceThenLeaves() {
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setConsentStatus(ConsentStatus.PERSONALIZED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press on the first screen shows the exit dialog instead of finishing.
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        AlertDialog exit = (AlertDialog) ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("exit_dialog")).getDialog();
        click(exit, DialogInterface.BUTTON_POSITIVE);
        // The positive button keeps the activity open and only closes the dialog, so the second
        // back press below finishes the activity without asking again.
        assertTrue(!main.isFinishing() && !exit.isShowing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}

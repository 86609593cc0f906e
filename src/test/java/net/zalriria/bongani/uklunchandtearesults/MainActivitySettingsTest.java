package net.zalriria.bongani.uklunchandtearesults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;

import androidx.preference.PreferenceFragmentCompat;

import com.google.android.material.navigation.NavigationView;


import net.zalriria.bongani.uklunchandtearesults.dbproviders.UK49DbProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Map;

import app.lotto.R;
import app.lotto.ViewIds;
import app.results.ResultsLoader;
import models.LotteryResults;

/** Settings, the consent notice, the app's own dialogs and the ad settings, through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivitySettingsTest {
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
        adConfig("lunch", 3, 1, 1);
        adConfig("tea", 4, 0, 1);
        adConfig("lunchtea", 5, 1, 0);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(Map.of("lunch", 3), activity.adFrequencies);
    }

    /** Opens Settings from MainActivity's drawer as a user does; returns its preference screen. */
    static PreferenceFragmentCompat openSettings(MainActivity main) {
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.menuSettings, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        assertEquals("Settings", settings.getTitle().toString());
        return (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(ViewIds.settingsContainer);
    }

    @Test
    public void settingsShowsItsPreferencesAndASortChangeReloadsTheResults() throws Exception {
        for (String draw : new String[] {"1", "2"}) {
            ContentValues values = new ContentValues();
            values.put("date", draw + "/12/2026");
            for (int i = 1; i <= 7; i++) values.put("ball" + i, draw);
            RuntimeEnvironment.getApplication().getContentResolver()
                    .insert(Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchresults"), values);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.cacheLoader.submit(() -> { }).get();
        ShadowLooper.idleMainLooper();
        LotteryResults results = (LotteryResults) ResultsLoader.getInstance().getLiveData().getValue();
        assertEquals(2, (int) results.getLunchResults().get(0).getBalls().get(0));

        PreferenceFragmentCompat screen = openSettings(main);
        for (String key : new String[] {"sort_tea_asc_desc_boolean", "sort_lunch_with_tea_asc_desc_boolean",
                "show_notification", "reset_ads_consent"}) {
            assertNotNull(key, screen.findPreference(key));
        }
        screen.findPreference("sort_lunch_asc_desc_boolean").performClick();
        ShadowLooper.idleMainLooper();
        results = (LotteryResults) ResultsLoader.getInstance().getLiveData().getValue();
        assertEquals(1, (int) results.getLunchResults().get(0).getBalls().get(0));
    }
}

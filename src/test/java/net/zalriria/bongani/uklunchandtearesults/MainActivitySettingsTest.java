package net.zalriria.bongani.uklunchandtearesults;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.net.Uri;


import net.zalriria.bongani.uklunchandtearesults.dbproviders.UK49DbProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Map;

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
}

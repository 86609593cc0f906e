/*
 * Follows a new messaging token from the listener service to a local results server. onNewToken
 * clears the sent flag and queues two service starts; the first is handed by hand to
 * SubscriptionsIntentService. The test then polls until the flag is set again and the server holds
 * the token under this device's installation id.
 */
package net.zalriria.bongani.uklunchandtearesults.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.lotto.InstallationId;
import app.results.sync.ServerAddress;
import resultsserver.ResultsServer;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionsIntentServiceTest {
    @Test
    public void newTokenIsPostedToTheServerAndTopicsSubscribed() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        ResultsServer server = ResultsServer.start(0);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The server's url goes under ServerAddress.PREFERENCE so the upload posts to it, and the
        // sent flag starts true so the next assertion shows onNewToken resets it.
        preferences.edit().putString(ServerAddress.PREFERENCE, server.url()).putBoolean("sentTokenToServerVersion3", true).commit();

        Robolectric.setupService(UK49FcmListenerService.class).onNewToken("token-1");
        assertFalse(preferences.getBoolean("sentTokenToServerVersion3", true));
        assertTrue(preferences.getBoolean("new_token_received", false));
        // Robolectric records started services without running them, so the first one, the token
        // upload, is kept and run below.
        Intent sendToken = shadowOf(context).getNextStartedService();
        // The topic subscription is queued behind the token; it talks to Firebase alone, so it is not run here.
        assertTrue(shadowOf(context).getNextStartedService().getAction().endsWith("SUBSCRIBE"));

        Robolectric.setupService(SubscriptionsIntentService.class).onHandleIntent(sendToken);
        // Polls up to 200 times at 25 ms, about 5 s, idling the main looper each round so work
        // posted to it runs, until the sent flag turns true.
        for (int i = 0; i < 200 && !preferences.getBoolean("sentTokenToServerVersion3", false); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(preferences.getBoolean("sentTokenToServerVersion3", false));
        // The server keys registrations by installation id, so this lookup shows the token was
        // sent with this device's id.
        JsonObject registration = server.registrations().get(InstallationId.getInstallationId(context));
        assertEquals("token-1", registration.get("registrationToken").getAsString());
        server.stop();
    }
}

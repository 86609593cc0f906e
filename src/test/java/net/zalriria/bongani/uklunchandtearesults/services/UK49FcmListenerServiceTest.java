/*
 * Drives the messaging listener service with data messages built in-process, one test per
 * actionToTake value. Each test checks the effects: rows in the provider's tables, the in-memory
 * lunch results cache, notifications on the lunch, tea and general channels, and preferences.
 * Every delivery idles the main looper afterwards, so values posted there are applied before the
 * asserts run. Draw, win-skip and help messages are delivered twice to show that a repeated server
 * id or help id is stored once.
 */
package net.zalriria.bongani.uklunchandtearesults.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import androidx.preference.PreferenceManager;

import com.google.firebase.messaging.RemoteMessage;

import net.zalriria.bongani.uklunchandtearesults.MainActivity;
import net.zalriria.bongani.uklunchandtearesults.dbproviders.UK49DbProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.lotto.ResourceIds;
import app.lotto.StringIds;
import data.LunchResultsStore;

/** Each action as Firebase hands it over: a data message given to onMessageReceived. */
@RunWith(RobolectricTestRunner.class)
public class UK49FcmListenerServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = context.getSystemService(NotificationManager.class);
    /**
     * setupService runs onCreate, which channelsExistOnStart shows is where the notification
     * channels are made.
     */
    private final UK49FcmListenerService service = Robolectric.setupService(UK49FcmListenerService.class);

    /**
     * Arguments must come in key, value pairs; each pair becomes one data entry of the message.
     */
    private void deliver(String... keysAndValues) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("uk49s422");
        for (int i = 0; i < keysAndValues.length; i += 2)
            message.addData(keysAndValues[i], keysAndValues[i + 1]);
        service.onMessageReceived(message.build());
        // Lets the caches' posted values through, as the app's main thread does.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Counts the rows of a provider table that match an optional selection; a null selection
     * counts every row.
     */
    private int count(String table, String selection, String... args) {
        try (Cursor cursor = context.getContentResolver().query(Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, table), null, selection, args, null)) {
            return cursor.getCount();
        }
    }

    /**
     * Sends one draw of seven balls with uneven spacing in the list; the ball7 = 7 check in the
     * draw test shows it is still split into the right columns.
     */
    private void deliverDraw(String action, String game, String serverId) {
        deliver("actionToTake", action, "gamename", game, "message", "1, 2,3,4,5,6,7", "gamedate", "16 Dec 2026",
                "gamedatesort", "20261216", "serverId", serverId);
    }

    /** The game a notification opens MainActivity on. */
    private String openedGame(Notification notification) {
        // The content intent is a PendingIntent; its shadow gives back the Intent it wraps, which
        // must target MainActivity.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Gives null when the intent carries no game, as the general notice shows.
        return intent.getStringExtra("active_game_name");
    }

    @Test
    public void channelsExistOnStart() {
        // The channel ids are string resources, so each is resolved to its text before the lookup.
        for (int channel : new int[]{StringIds.generalChannelId, StringIds.lunchChannelId, StringIds.teaChannelId})
            assertNotNull(notifications.getNotificationChannel(context.getString(channel)));
    }

    @Test
    public void newDrawIsStoredOnceReloadedAndNotified() {
        // A lunch row with server id 5 is stored first, to show that a draw without serverDeleteId
        // leaves older rows in place.
        ContentValues older = new ContentValues();
        older.put("ball1", 9);
        older.put("serverid", 5);
        context.getContentResolver().insert(Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchresults"), older);

        deliverDraw("updateResultsVersion2", "lunch", "10");
        // The same serverId 10 is sent twice to check that the second copy adds no row.
        deliverDraw("updateResultsVersion2", "lunch", "10");
        // The duplicate is ignored; without serverDeleteId the older draw stays.
        assertEquals(2, count("lunchresults", null));
        assertEquals(1, count("lunchresults", "serverid = ? AND ball7 = ?", "10", "7"));
        // The first cached result is the new draw, the only lunch row with a date, so the cache
        // was reloaded after the store.
        assertEquals("16 Dec 2026", LunchResultsStore.results.get(0).getDrawDate());
        // The ids fetched here show that draw notifications use id 0, general notices id 1 and
        // update notices id 2; the tea draw below replaces the lunch one under id 0.
        Notification lunch = shadowOf(notifications).getNotification(0);
        assertEquals(context.getString(StringIds.lunchChannelId), lunch.getChannelId());
        assertEquals(ResourceIds.notificationIcon, lunch.getSmallIcon().getResId());
        assertEquals("lunch", openedGame(lunch));

        deliverDraw("updateResultsVersion2", "tea", "11");
        Notification tea = shadowOf(notifications).getNotification(0);
        assertEquals(context.getString(StringIds.teaChannelId), tea.getChannelId());
        assertEquals("tea", openedGame(tea));
        // Opening MainActivity with the tea notification's intent shows that its active_game_name
        // extra picks the tea screen, whose title is checked.
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, shadowOf(tea.contentIntent).getSavedIntent()).setup().get();
        assertEquals("TEATIME Results", String.valueOf(opened.getSupportActionBar().getTitle()));

        notifications.cancelAll();
        // cancelAll clears earlier notifications so the size check counts only this delivery; with
        // show_notification false the draw is stored but nothing is posted.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("show_notification", false).commit();
        // With serverDeleteId 12, the tea draw 11 stored earlier is gone, and only draw 12 is left
        // in tearesults.
        deliver("actionToTake", "updateResultsVersion2", "gamename", "tea", "message", "8,9,10,11,12,13,14", "serverId", "12", "serverDeleteId", "12");
        assertEquals(1, count("tearesults", null));
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void winSkipIsStoredOncePerServerId() {
        // Same pattern as the draw test: an older win-skip row with server id 5 must survive, and
        // id 7 sent twice must be stored once.
        ContentValues older = new ContentValues();
        older.put("serverid", 5);
        context.getContentResolver().insert(Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "teawinskips"), older);
        deliverDraw("updatewinskipss", "tea", "7");
        deliverDraw("updatewinskipss", "tea", "7");
        assertEquals(1, count("teawinskips", "serverid = ?", "7"));
        // without serverDeleteId the older row stays
        assertEquals(2, count("teawinskips", null));
    }

    @Test
    public void statsUpdateReplacesHitsAndSkips() {
        // without a game name nothing is stored
        deliver("actionToTake", "uk49statsupdate", "pairhits", "{\"pairHitDetails\":[{\"ball1\":1,\"ball2\":2,\"hits\":5}]}",
                "skipsexcludebonus", "{\"skipDetails\":[{\"ballnumber\":8,\"currentskip\":1}]}");
        assertEquals(0, count("lunchpairhits", null));
        // Each JSON key fills its own lunch table: pairhits, pairhitsexcludebonus, skips to
        // gamesskipped, skipsexcludebonus to gamesskippedexcludebonus and tripleHits to
        // triplehits, with a pair's ball1 landing in column num1.
        deliver("actionToTake", "uk49statsupdate", "gamename", "lunch",
                "pairhits", "{\"pairHitDetails\":[{\"ball1\":1,\"ball2\":2,\"hits\":5}]}",
                "pairhitsexcludebonus", "{\"pairHitDetails\":[{\"ball1\":3,\"ball2\":4,\"hits\":2}]}",
                "skips", "{\"skipDetails\":[{\"ballnumber\":7,\"currentskip\":3}]}",
                "skipsexcludebonus", "{\"skipDetails\":[{\"ballnumber\":8,\"currentskip\":1}]}",
                "tripleHits", "{\"tripleHitDetails\":[{\"ball1\":1,\"ball2\":2,\"ball3\":3,\"hits\":4}]}");
        assertEquals(1, count("lunchpairhits", "num1 = 1 AND hits = 5"));
        assertEquals(1, count("lunchpairhitsexcludebonus", "num1 = 3"));
        assertEquals(1, count("lunchgamesskipped", "ballnumber = 7"));
        assertEquals(1, count("lunchgamesskippedexcludebonus", "ballnumber = 8"));
        assertEquals(1, count("lunchtriplehits", "hits = 4"));
    }

    @Test
    public void multiSkipsUpdateReplacesMultiSkips() {
        // The multiskips entry replaces the tea multi-skip rows, and the skip1 to skip4 values
        // land in their own columns.
        deliver("actionToTake", "uk49mutiskipsupdate", "gamename", "tea", "multiskips",
                "{\"multiSkipDetails\":[{\"ballnumber\":4,\"currentskip\":0,\"skip1\":1,\"skip2\":2,\"skip3\":3,\"skip4\":4}]}");
        assertEquals(1, count("teamultigamesskipped", "ballnumber = 4 AND skip4 = 4"));
    }

    @Test
    public void generalNoticeIsNotified() {
        // A general notice carries no game name; it is posted under id 1 with the text as big
        // text, and it opens MainActivity with no game extra.
        deliver("actionToTake", "generalNotice", "message", "Results are late today");
        Notification notice = shadowOf(notifications).getNotification(1);
        assertEquals(context.getString(StringIds.generalChannelId), notice.getChannelId());
        assertEquals("Results are late today", notice.extras.getString(Notification.EXTRA_BIG_TEXT));
        assertNull(openedGame(notice));
    }

    @Test
    public void interstitialConfigIsReplaced() {
        deliver("actionToTake", "InterstitialConfig", "interstitialConfig",
                "[{\"Name\":\"lunch\",\"AdFrequency\":3,\"ShowAd\":1,\"GlobalSwitch\":1}]");
        assertEquals(1, count("interstitialconfig", "adoriginname = ? AND adfrequency = 3", "lunch"));
    }

    @Test
    public void updateNoticeAboveInstalledVersionIsKeptAndNotified() {
        // The message is a version code and a text split at the comma; 1000 counts as above the
        // installed version, so the update_app flag and the text are saved and a notification
        // under id 2 shows the text.
        deliver("actionToTake", "UpdateLunchTeaByVersionCode", "message", "1000, Please update");
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("update_app", false));
        assertEquals("Please update", PreferenceManager.getDefaultSharedPreferences(context).getString("update_app_display_message", null));
        assertEquals("Please update", shadowOf(notifications).getNotification(2).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void helpRowsAreAddedOnceAndUpdated() {
        // Adding the same helpid twice leaves one row, and the update message then changes that
        // row's helpanswer in place.
        deliver("actionToTake", "adduk495help", "gamename", "uk49help", "helpid", "3", "topic", "Skips", "helpanswer", "Draws since");
        deliver("actionToTake", "adduk495help", "gamename", "uk49help", "helpid", "3", "topic", "Skips", "helpanswer", "Draws since");
        assertEquals(1, count("pleasehelpme", "helpid = 3"));
        deliver("actionToTake", "updateuk49help", "gamename", "uk49help", "helpid", "3", "topic", "Skips", "helpanswer", "Draws since last hit");
        assertEquals(1, count("pleasehelpme", "helpid = 3 AND helpanswer = ?", "Draws since last hit"));
    }
}

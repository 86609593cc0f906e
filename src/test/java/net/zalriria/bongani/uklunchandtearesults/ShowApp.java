package net.zalriria.bongani.uklunchandtearesults;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.database.Cursor;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.function.BooleanSupplier;

import app.lotto.R;
import app.results.ResultsLoader;
import app.results.sync.ServerAddress;
import jakarta.mail.internet.MimeMessage;
import mail.MailConfig;
import models.LotteryResults;
import net.zalriria.bongani.uklunchandtearesults.services.UK49FcmListenerService;
import net.zalriria.bongani.uklunchandtearesults.dbproviders.UK49DbProvider;
import resultsserver.ResultsServer;

/**
 * The README's start command: starts MainActivity as a user would, opens the drawer, then each
 * screen named in -Dscreens (titles, comma separated) through the drawer's menu, and for each
 * prints the visible text and saves a PNG in target/screenshots; a screen that starts an activity
 * shows that activity. Then it taps, in its open dialog or else the last screen, each item named in -Dtap (texts or
 * descriptions, comma separated; a spinner entry, or "spinnerIdName=entry", is chosen) and shows
 * the result, and the text a Share sent. Surefire's default includes skip
 * it: {@code mvn -q test -Dtest=ShowApp -Dscreens="..." -Dtap="..."}. It first starts the results server stand-in
 * and points the app's results server address (ServerAddress) at it; MainActivity's full sync fills
 * the tables on start, and the rows the provider returns per table are printed. -Dpush=lunch (or tea) then
 * delivers a new-draw push message and taps its notification; -DstopServer=true stops the stand-in after the sync.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class ShowApp {
    @Test
    public void show() throws Exception {
        GreenMail mailServer = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort());
        mailServer.start();
        MailConfig.host = "127.0.0.1";
        MailConfig.port = mailServer.getSmtp().getPort();
        // The results server stand-in (stubs/server), started before MainActivity is built
        ResultsServer server = ResultsServer.start(0);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(ServerAddress.PREFERENCE, server.url()).commit();
        System.out.println("results server: " + server.url());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(ShowApp::synced, 600);
        StringBuilder rows = new StringBuilder("provider rows after the full sync:");
        for (String table : TABLES)
            try (Cursor cursor = activity.getContentResolver().query(Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, table), null, null, null, null)) {
                rows.append(' ').append(table).append('=').append(cursor.getCount());
            }
        System.out.println(rows);
        if (Boolean.getBoolean("stopServer")) {
            server.stop();
            System.out.println("results server stopped");
        }
        saveTickets(activity);
        if (!System.getProperty("push", "").isEmpty()) deliverDraw(activity, System.getProperty("push"));
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        drawer.openDrawer(GravityCompat.START, false);
        ShadowLooper.idleMainLooper();
        capture(activity, "MainActivity");
        AppCompatActivity shown = activity;
        Menu menu = ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu();
        for (String screen : System.getProperty("screens", "").split(",")) {
            if (screen.trim().isEmpty()) continue;
            MenuItem item = find(menu, screen.trim());
            if (item == null) throw new IllegalArgumentException("no menu entry " + screen);
            menu.performIdentifierAction(item.getItemId(), 0);
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) shown = Robolectric.buildActivity(
                    Class.forName(started.getComponent().getClassName()).asSubclass(AppCompatActivity.class), started).setup().get();
            settle();
            capture(shown, screen.trim());
        }
        drawer.closeDrawer(GravityCompat.START, false); // as a user does when no screen was tapped in it
        // A stand-in for another app on the device that takes shared text, so Share actions run
        ResolveInfo sharer = new ResolveInfo();
        sharer.activityInfo = new ActivityInfo();
        sharer.activityInfo.packageName = "some.messenger";
        sharer.activityInfo.name = "some.messenger.Share";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), sharer);
        for (String text : System.getProperty("tap", "").split(",")) {
            if (text.trim().isEmpty()) continue;
            View window = shown.getWindow().getDecorView();
            if (!tap(top(shown), text.trim()) && !tap(window, text.trim()) && !choose(window, text.trim()))
                throw new IllegalArgumentException("nothing shows " + text);
            settle();
            capture(shown, text.trim());
            Intent sent = shadowOf(shown).getNextStartedActivity();
            if (sent != null && sent.hasExtra(Intent.EXTRA_INTENT))
                System.out.println("shared: " + ((Intent) sent.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        }
        waitFor(() -> mailServer.getReceivedMessages().length > 0, 40);
        for (MimeMessage mail : mailServer.getReceivedMessages())
            System.out.println("== mail arrived at the SMTP server on 127.0.0.1 ==\nto: " + mail.getAllRecipients()[0]
                    + "\nsubject: " + mail.getSubject() + "\n" + GreenMailUtil.getBody(mail));
        mailServer.stop();
    }

    /** The provider tables that the full sync fills. */
    static final String[] TABLES = {"lunchresults", "tearesults", "lunchwinskips", "teawinskips",
            "lunchpairhits", "teapairhits", "lunchpairhitsexcludebonus", "teapairhitsexcludebonus",
            "lunchtriplehits", "teatriplehits", "lunchgamesskipped", "tesgamesskipped",
            "lunchgamesskippedexcludebonus", "tesgamesskippedexcludebonus", "lunchmultigamesskipped",
            "teamultigamesskipped", "lunchmultigamesskippedexcludebonus", "teamultigamesskippedexcludebonus",
            "interstitialconfig", "pleasehelpme"};

    /** True once the synced draws have reached ResultsLoader. */
    static boolean synced() {
        LotteryResults results = (LotteryResults) ResultsLoader.getInstance().getLiveData().getValue();
        return results != null && !results.getLunchResults().isEmpty();
    }

    /**
     * -Dpush=lunch|tea: hands the push service a new-draw data message as Firebase does, prints the
     * notification it posts, then taps it and shows the screen it opens.
     */
    static void deliverDraw(MainActivity activity, String game) throws Exception {
        Robolectric.setupService(UK49FcmListenerService.class).onMessageReceived(new RemoteMessage.Builder("uk49s422")
                .addData("actionToTake", "updateResultsVersion2").addData("gamename", game).addData("serverId", "1000")
                .addData("message", "3,11,19,27,35,43,49").addData("gamedate", "16 Dec 2026").addData("gamedatesort", "2026-12-16").build());
        settle();
        Notification notification = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(0);
        System.out.println("== push message (" + game + ") ==\nnotification on channel \"" + notification.getChannelId() + "\": "
                + notification.extras.getString(Notification.EXTRA_TITLE) + " / " + notification.extras.getString(Notification.EXTRA_TEXT));
        activity.onNewIntent(shadowOf(notification.contentIntent).getSavedIntent());
        settle();
        capture(activity, "Notification " + game);
    }

    /** A few saved tickets of several sets, through the provider: the app has no save action of its own. */
    static void saveTickets(MainActivity activity) {
        String[][] tickets = {{"2", "7", "23"}, {"2", "14", "41"}, {"3", "5", "18", "36"},
                {"Pick5_9n5c3if4", "3", "12", "25", "33", "47"}, {"super18", "2", "9", "16", "28", "35", "44"}};
        for (String[] ticket : tickets) {
            ContentValues row = new ContentValues();
            row.put("ticketset", ticket[0]);
            for (int i = 1; i < ticket.length; i++) row.put("ball" + i, Integer.parseInt(ticket[i]));
            activity.getContentResolver().insert(Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "savedtickets"), row);
        }
        System.out.println("saved tickets inserted through the provider: " + tickets.length);
    }

    static MenuItem find(Menu menu, String title) {
        for (int i = 0; i < menu.size(); i++)
            if (title.equalsIgnoreCase(String.valueOf(menu.getItem(i).getTitle()))) return menu.getItem(i);
        return null;
    }

    /** Lets background work run, the main looper idled every 50 ms, until done or tries run out; whether it is done. */
    static boolean waitFor(BooleanSupplier done, int tries) throws InterruptedException {
        for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return done.getAsBoolean();
    }

    /** Lets background loads finish and their results reach the screen. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /** The activity's open dialog's window, else the activity's. */
    static View top(AppCompatActivity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity ? dialog.getWindow() : activity.getWindow()).getDecorView();
    }

    /** Taps the shown view on screen whose text (or description) is text, as its list item or its nearest clickable parent. */
    static boolean tap(View v, String text) {
        CharSequence shows = v instanceof TextView ? ((TextView) v).getText() : v.getContentDescription();
        if (v.isShown() && v.getGlobalVisibleRect(new Rect()) && shows != null && text.equalsIgnoreCase(shows.toString())) {
            for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) {
                if (c.hasOnClickListeners()) return c.performClick();
                if (c.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) c.getParent();
                    int position = list.getPositionForView(c);
                    return list.performItemClick(c, position, list.getItemIdAtPosition(position));
                }
            }
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (tap(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** Chooses the entry text in a shown spinner that holds it; "idName=entry" names the spinner. */
    static boolean choose(View v, String text) {
        String[] named = text.split("=", 2);
        if (v.isShown() && v instanceof Spinner && (named.length == 1
                || v.getId() != View.NO_ID && named[0].equals(v.getResources().getResourceEntryName(v.getId()))))
            for (int i = 0; i < ((Spinner) v).getCount(); i++)
                if (named[named.length - 1].equalsIgnoreCase(String.valueOf(((Spinner) v).getItemAtPosition(i)))) {
                    ((Spinner) v).setSelection(i, false); // Robolectric's setSelection(i) tells the listener twice
                    return true;
                }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (choose(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    static void capture(AppCompatActivity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " (" + root.getWidth() + "x" + root.getHeight() + " px) ==");
        System.out.println("title: " + activity.getSupportActionBar().getTitle());
        printText(root, "");
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // Robolectric's drawing runs no animation clock: the animations a first frame starts (a list's
        // rows fading in) are shown at their end
        endAnimations(root);
        root.draw(canvas);
        // a dialog the screen shows (the consent notice on a first start, say), drawn over it
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
            View box = dialog.getWindow().getDecorView();
            System.out.println("dialog:");
            printText(box, "  ");
            canvas.translate((root.getWidth() - box.getWidth()) / 2f, (root.getHeight() - box.getHeight()) / 2f);
            box.draw(canvas);
        }
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        File png = new File(dir, name.replaceAll("[^A-Za-z0-9]+", "_") + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    static void endAnimations(View v) {
        v.clearAnimation();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) endAnimations(((ViewGroup) v).getChildAt(i));
    }

    static void printText(View v, String indent) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            System.out.println(indent + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        else if (v instanceof WebView && shadowOf((WebView) v).getLastLoadDataWithBaseURL() != null)
            System.out.println(indent + "WebView: " + shadowOf((WebView) v).getLastLoadDataWithBaseURL().data.replaceAll("<[^>]*>", " ").trim());
        else if (v.getContentDescription() != null)
            System.out.println(indent + v.getClass().getSimpleName() + " [" + v.getContentDescription() + "]");
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printText(((ViewGroup) v).getChildAt(i), indent);
    }
}

/*
 * Drives the Help screen end to end under Robolectric. openSkipsTopic inserts one help row through
 * UK49DbProvider, fires the Help item of MainActivity's navigation menu and builds HelpActivity
 * from the intent that this started. It then waits for the topics fragment to get an adapter,
 * checks the single topic and clicks it. The two tests inspect what the click leaves in the
 * WebView and the progress bar. OpenCursorsProvider is installed before the first query and
 * checked once the topic list has loaded.
 */
package activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.lotto.R;
import net.zalriria.bongani.uklunchandtearesults.MainActivity;
import net.zalriria.bongani.uklunchandtearesults.OpenCursorsProvider;
import net.zalriria.bongani.uklunchandtearesults.dbproviders.UK49DbProvider;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {
    /** Opens Help from MainActivity's menu and taps the topic "Skips"; returns the Help screen. */
    private HelpActivity openSkipsTopic() throws Exception {
        // Installed before MainActivity is built, so every query the activity and the help screen
        // make happens after it.
        OpenCursorsProvider.install();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ContentValues row = new ContentValues();
        row.put("helpid", "3");
        row.put("helptopic", "Skips");
        row.put("helpanswer", "100% of draws #1\nsince a ball came out");
        // The answer holds a newline, which the first test expects to be rendered as "<br />" in
        // the page.
        main.getContentResolver().insert(Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "pleasehelpme"), row);
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.menuHelp, 0);
        // Robolectric records the started intent but does not launch it, so HelpActivity is built
        // below from this same intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), intent.getComponent().getClassName());
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        // The fragment tagged "helpTopics" has a ListView as its root view, so its view is cast
        // directly.
        ListView topics = (ListView) help.getSupportFragmentManager().findFragmentByTag("helpTopics").getView();
        // The adapter arrives after an asynchronous load. Each round idles the main looper and
        // then sleeps 20 ms, for up to 100 rounds (about two seconds of sleep). If the adapter
        // never comes, the getAdapter calls below fail.
        for (int i = 0; i < 100 && topics.getAdapter() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals("Help", help.getTitle().toString());
        assertEquals(1, topics.getAdapter().getCount());
        assertEquals("Skips", topics.getAdapter().getItem(0));
        // Runs after the list is filled and before the click, so it covers the cursors used to
        // list the topics.
        OpenCursorsProvider.assertAllClosed();
        // Clicking position 0 opens "Skips"; idling the looper lets the page load that the click
        // starts finish before the screen is returned.
        shadowOf(topics).performItemClick(0);
        ShadowLooper.idleMainLooper();
        return help;
    }

    @Test
    public void helpListsTheTopicsAndOpensOneWithItsAnswer() throws Exception {
        WebView page = openSkipsTopic().findViewById(R.id.web_view);
        // The data of the last loadDataWithBaseURL call is the HTML the help page built for the
        // topic.
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        // Heading first, then the answer with its newline turned into a line break; the html
        // argument prints the page if the check fails.
        assertTrue(html, html.contains("<h3 class='heading'>Skips</h3>100% of draws #1<br />since a ball came out"));
    }

    @Test
    public void pageLoadingDrivesTheProgressBar() throws Exception {
        HelpActivity help = openSkipsTopic();
        WebView page = help.findViewById(R.id.web_view);
        ProgressBar bar = help.findViewById(R.id.helpProgress);
        // The WebChromeClient is called directly: at 50 the bar is shown with that progress, and
        // at 100 it is hidden with GONE.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 50);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(50, bar.getProgress());
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        assertEquals(View.GONE, bar.getVisibility());
    }
}

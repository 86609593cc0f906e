/*
 * Checks the saved-tickets and did-you-win screens, which group the tickets inserted into the
 * savedtickets table by ticket set. open() inserts the tickets, leaves an old group in the static
 * TicketData.savedTickets list and opens the screen from the navigation menu. It holds the
 * loader's AsyncTask work so the list can be laid out between the background step and the result,
 * then asserts the three groups and that no cursor stays open. The privacy test instead clicks the
 * policy button and checks the ACTION_VIEW intent it starts.
 */
package net.zalriria.bongani.uklunchandtearesults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import app.lotto.R;
import data.TicketData;
import models.TicketGroup;
import net.zalriria.bongani.uklunchandtearesults.dbproviders.UK49DbProvider;

@RunWith(RobolectricTestRunner.class)
public class SavedTicketsTest {
    private MainActivity activity;

    /**
     * Balls are stored as integers in ball1 onwards, as many as are given, with the set name in
     * ticketset.
     */
    private void save(String ticketSet, int... balls) {
        ContentValues row = new ContentValues();
        for (int i = 0; i < balls.length; i++) row.put("ball" + (i + 1), balls[i]);
        row.put("ticketset", ticketSet);
        activity.getContentResolver().insert(Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "savedtickets"), row);
    }

    /**
     * Saves tickets of three sets over a group left by an earlier visit, opens the menu entry and
     * lays the list out (a frame that moves its edge, with no new measure) after its loader's
     * background work and before the loader ends, as a device's frames may.
     */
    private ExpandableListView open(int menuId, int listId) throws InterruptedException {
        OpenCursorsProvider.install();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        save("2", 4, 17);
        save("super18", 1, 2, 3, 4, 5, 6);
        save("2", 9, 40);
        save("3", 11, 22, 33);
        TicketGroup earlier = new TicketGroup();
        earlier.setTitle("4 numbers ");
        // This old group must be gone after the load: only three groups are expected, and none of
        // them is titled 4 numbers.
        TicketData.savedTickets.add(earlier);
        List<Runnable> loads = new ArrayList<>();
        // AsyncTask work is collected into loads instead of being run, so the screen opens with
        // its load still pending.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(menuId, 0);
        ShadowLooper.idleMainLooper();
        ExpandableListView list = activity.findViewById(listId);
        // The captured work runs on the test thread here. Its result reaches the list only at the
        // next main-looper idle, after the layout call below.
        loads.forEach(Runnable::run);
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom() - 1);
        ShadowLooper.idleMainLooper();
        ExpandableListAdapter groups = list.getExpandableListAdapter();
        // Groups are expected in this order, with the two-ball set first. Set 2 holds two tickets,
        // hence two children.
        assertEquals(3, groups.getGroupCount());
        assertEquals("2 numbers ", ((TicketGroup) groups.getGroup(0)).getTitle());
        assertEquals("3 numbers ", ((TicketGroup) groups.getGroup(1)).getTitle());
        assertEquals("Pick 6 - Super 18", ((TicketGroup) groups.getGroup(2)).getTitle());
        assertEquals(2, groups.getChildrenCount(0));
        OpenCursorsProvider.assertAllClosed();
        return list;
    }

    @Test
    public void savedTicketsShowsTheTicketsGroupedBySet() throws Exception {
        ExpandableListView list = open(R.id.menuSavedTickets, R.id.ticketsListView);
        assertEquals("Saved Tickets", activity.getSupportActionBar().getTitle().toString());
        // the newest ticket first, with as many balls as its set has
        View row = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
        // Set 2 tickets have two balls, so ball2 shows an image while ball3 holds a BitmapDrawable
        // with no bitmap. The cast fails if the empty slot uses another drawable type.
        assertNotNull(((ImageView) row.findViewById(R.id.ball2)).getDrawable());
        assertNull(((BitmapDrawable) ((ImageView) row.findViewById(R.id.ball3)).getDrawable()).getBitmap());
        // The ticket saved last in set 2, the one starting with 9, comes first.
        assertEquals(9, ((models.Ticket) list.getExpandableListAdapter().getChild(0, 0)).getNumber1());
    }

    @Test
    public void didYouWinShowsTheLoadedTicketGroups() throws Exception {
        // All the group checks run inside open(); only the title is left to check here.
        open(R.id.menuDidYouWin, R.id.expandableList);
        assertEquals("Did you win", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void privacyButtonOpensThePage() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu()
                .performIdentifierAction(R.id.menuPrivacyPolicy, 0);
        ShadowLooper.idleMainLooper();
        // The button is expected to start an ACTION_VIEW intent with the policy page's address as
        // its data.
        activity.findViewById(R.id.privacyPolicyButton).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://apps.example/privacy-policy", page.getDataString());
    }
}

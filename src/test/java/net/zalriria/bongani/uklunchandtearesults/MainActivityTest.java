/*
 * Builds MainActivity through Robolectric's full lifecycle and checks the shell it sets up: an
 * action bar, the fragment container and a non-empty drawer menu.
 */
package net.zalriria.bongani.uklunchandtearesults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.lotto.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsWithActionBarContainerAndMenu() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.getSupportActionBar());
        assertNotNull(activity.findViewById(R.id.fragmentContainer));
        Menu menu = ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu();
        assertTrue(menu.size() > 0);
        // onTitleChanged is called directly; the title showing in the support action bar shows
        // that MainActivity passes titles on to it.
        activity.onTitleChanged("Patterns");
        assertEquals("Patterns", activity.getSupportActionBar().getTitle().toString());
    }
}

/*
 * Plain JUnit without Robolectric: each id that LayoutIds, ViewIds and SummaryIds hold as a
 * literal is compared both with a fixed number and with the generated R field. If the resource
 * table moves an id, this fails here instead of the literal silently naming a different resource.
 */
package net.zalriria.bongani.uklunchandtearesults;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.lotto.LayoutIds;
import app.lotto.R;
import app.lotto.SummaryIds;
import app.lotto.ViewIds;

/** The numbers the code holds as literals are the ones res/values/public.xml pins. */
public class PinnedIdsTest {
    /**
     * These ids are used by SettingsActivity's layout, container and the two consent summaries.
     */
    @Test
    public void settingsIdsKeepTheirNumbers() {
        assertEquals(0x7f0c0021, LayoutIds.settingsActivity);
        assertEquals(R.layout.settings_activity, LayoutIds.settingsActivity);
        assertEquals(0x7f0902da, ViewIds.settingsContainer);
        assertEquals(R.id.settingsContainer, ViewIds.settingsContainer);
        assertEquals(0x7f140003, SummaryIds.nonPersonalizedSummary);
        assertEquals(R.xml.non_personalized_summary, SummaryIds.nonPersonalizedSummary);
        assertEquals(0x7f140004, SummaryIds.personalizedSummary);
        assertEquals(R.xml.personalized_summary, SummaryIds.personalizedSummary);
    }

    /**
     * These ids are used by the did-you-win layout, its spinner and its expandable list.
     */
    @Test
    public void didYouWinIdsKeepTheirNumbers() {
        assertEquals(0x7f0c003d, LayoutIds.fragmentDidYouWin);
        assertEquals(R.layout.fragment_did_you_win, LayoutIds.fragmentDidYouWin);
        assertEquals(0x7f0902f2, ViewIds.spinner);
        assertEquals(R.id.spinner, ViewIds.spinner);
        assertEquals(0x7f090130, ViewIds.expandableList);
        assertEquals(R.id.expandableList, ViewIds.expandableList);
    }
}

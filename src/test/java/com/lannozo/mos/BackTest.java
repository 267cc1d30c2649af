/*
 * Checks that leaving a channel's details, by the on-screen arrow or by the back key, rebuilds the
 * list they came from with the same filter values. It also checks that the details and that list
 * keep their values across a recreation, and that the back key on the match list finishes the
 * activity. Each check reads the rebuilt fragment's fields directly and joins them with "|", so a
 * null field shows as "null".
 */
package com.lannozo.mos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.function.Supplier;

import org.junit.Test;

public class BackTest extends RunningApp {

    @Test
    public void arrowAndBackKeyReturnWithTheFilterValues() throws Exception {
        launch();
        // One case for each backTo value: "MCF" keeps the date and the empty competition, "CF"
        // comes back as a ChannelsFragment with no date or match, and "CMCF" keeps the competition
        // but not the date.
        check(() -> new ChannelDetailsFragment("", "2026-12-18", "MCF", "1", "Arabic", "Nilesat 201", "HD", "Free", "Arena Sport 1"),
                "MatchChannelsFragment |2026-12-18|1|Arabic|Nilesat 201|HD|Free");
        check(() -> new ChannelDetailsFragment("CF", "", "French", "Hot Bird 13E", "HD", "Viaccess", "Goal TV"),
                "ChannelsFragment |null||French|Hot Bird 13E|HD|Viaccess");
        check(() -> new ChannelDetailsFragment("CMCF", "Premier League", "1", "English", "Astra 28.2E", "SD", "Nagravision", "Stadium Plus"),
                "MatchChannelsFragment Premier League|null|1|English|Astra 28.2E|SD|Nagravision");
    }

    private void check(Supplier<ChannelDetailsFragment> details, String expected) throws Exception {
        // Each case runs twice, false for the arrow and true for the key, and opens fresh details
        // from the supplier each time, since the previous round replaced them.
        for (boolean byKey : new boolean[] {false, true}) {
            open(details.get());
            // Also waits for the view, since the arrow is looked up in the window and must exist
            // before the click.
            waitFor(() -> shown() instanceof ChannelDetailsFragment && shown().getView() != null);
            if (byKey) {
                // A full press needs both the down and the up event; the activity's back handling
                // runs on the up.
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else {
                activity.findViewById(R.id.back).performClick();
            }
            // ChannelsFragment extends MatchChannelsFragment, so this one wait covers all three
            // cases.
            waitFor(() -> shown() instanceof MatchChannelsFragment);
            MatchChannelsFragment back = (MatchChannelsFragment) shown();
            assertEquals(expected, back.getClass().getSimpleName() + " " + String.join("|", back.Competition, back.Date, back.Id_match, back.Languages, back.Satellite, back.Definition, back.Encryption));
        }
    }

    @Test
    public void detailsAndTheListTheyReturnToKeepTheirValuesThroughARotation() throws Exception {
        launch();
        open(new ChannelDetailsFragment("", "2026-12-18", "MCF", "1", "Arabic", "All satellites", "All definitions", "Free", "Arena Sport 1"));
        waitFor(() -> shown() instanceof ChannelDetailsFragment && shown().getView() != null);
        rotate();
        // The recreated details must load their rows again; these two texts come from the details
        // response.
        waitFor(() -> texts().contains("Qatar, Arabic") && texts().contains("SD Free"));
        activity.findViewById(R.id.back).performClick();
        waitFor(() -> shown() instanceof MatchChannelsFragment && !texts().isEmpty());
        rotate();
        // The recreated list gets its fields back from the saved state and must refill from a new
        // request before the checks below.
        waitFor(() -> shown() != null && shown().getView() != null && !texts().isEmpty());
        MatchChannelsFragment back = (MatchChannelsFragment) shown();
        assertEquals("|2026-12-18|1|Arabic|All satellites|All definitions|Free", String.join("|", back.Competition, back.Date, back.Id_match, back.Languages, back.Satellite, back.Definition, back.Encryption));
        // A single row shows that the restored Arabic and Free filters still narrow the list.
        assertEquals(Arrays.asList("Arena Sport 1"), texts());
    }

    @Test
    public void backKeyOnAScreenThatDoesNotHandleItLeavesTheApp() throws Exception {
        launch();
        waitFor(() -> shown() instanceof MatchesFragment);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}

/*
 * Checks the two channel lists, the menu's list of all channels and a single match's list: what a
 * tap on a row opens, and that the filter values given to either list narrow the rows it shows.
 */
package com.lannozo.mos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;

import org.junit.Test;

public class ChannelsTest extends RunningApp {

    @Test
    public void menuOpensAllChannelsAndATapOpensTheirDetails() throws Exception {
        launch();
        shadowOf(activity).clickMenuItem(R.id.channels);
        // Five rows are the whole unfiltered list.
        waitFor(() -> texts().size() == 5);
        assertEquals(ChannelsFragment.class, shown().getClass());
        assertEquals(Arrays.asList("Arena Sport 1", "Arena Sport 2", "Goal TV", "Stadium Plus", "Kick Off"), texts());
        tap("Goal TV");
        waitFor(() -> shown() instanceof ChannelDetailsFragment);
        // Details opened from the all-channels list are marked "CF".
        assertEquals("CF Goal TV", ((ChannelDetailsFragment) shown()).backTo + " " + ((ChannelDetailsFragment) shown()).ChannelName);
    }

    @Test
    public void aMatchChannelTapOpensItsDetails() throws Exception {
        launch();
        tap("Northfield");
        tap("Arena Sport 2");
        waitFor(() -> shown() instanceof ChannelDetailsFragment);
        ChannelDetailsFragment details = (ChannelDetailsFragment) shown();
        // "MCF" is the branch details() takes when Competition is empty, which it is for a list
        // opened from the start screen.
        assertEquals("MCF 1 Arena Sport 2", details.backTo + " " + details.Id_match + " " + details.ChannelName);
    }

    @Test
    public void filterValuesNarrowTheChannels() throws Exception {
        launch();
        // Match 1 with no competition, narrowed to Arabic and Free.
        open(new MatchChannelsFragment("", "1", "Arabic", "All satellites", "All definitions", "Free"));
        waitFor(() -> !texts().isEmpty());
        assertEquals(Arrays.asList("Arena Sport 1"), texts());
        // The all-channels list, narrowed by satellite and definition only.
        open(new ChannelsFragment("All language", "Astra 28.2E", "SD", "All encryption systems"));
        waitFor(() -> shown() instanceof ChannelsFragment && !texts().isEmpty());
        assertEquals(Arrays.asList("Stadium Plus"), texts());
    }
}

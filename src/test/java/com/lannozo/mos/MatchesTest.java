/*
 * Checks the start screen's match list: its order and one date header per day, times moved into
 * the zone saved under "tz" in the "Text" preferences, and a date or time that does not parse
 * shown unchanged. One test answers with its own fixed JSON body instead of the usual server.
 * Another builds ProvinsiAdapter directly and finds that it keeps the stored time even when a zone
 * is set.
 */
package com.lannozo.mos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lannozo.mos.Adapter.ProvinsiAdapter;
import com.lannozo.mos.Model.Provinsi;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MatchesTest extends RunningApp {

    @Test
    public void startShowsMatchesInGmtWithOneDateHeaderADay() throws Exception {
        launch();
        assertTrue(shown() instanceof MatchesFragment);
        // Waits for the last match's team, which is part of the same response as the rest of the
        // list.
        waitFor(() -> texts().contains("Olympique Nord"));
        // Rows in the backend's order; a header starts each day, and times stay GMT by default.
        assertEquals(Arrays.asList(
                "Friday, 18 December", "Premier League", "Northfield", "17:30", "Riverside",
                "La Liga", "Costa Real", "20:00", "Montana CF",
                "Saturday, 19 December", "Ligue 1", "Olympique Nord", "19:45", "AS Valle"), texts());
    }

    @Test
    public void timeIsShownInTheZoneOfPreference() throws Exception {
        // commit() writes the preference before launch, so the list already sees the zone when it
        // builds its rows.
        RuntimeEnvironment.getApplication().getSharedPreferences("Text", Context.MODE_PRIVATE)
                .edit().putString("tz", "GMT+02:00").commit();
        launch();
        waitFor(() -> texts().contains("Olympique Nord"));
        List<String> texts = texts();
        // Each GMT time moves two hours ahead: 17:30 becomes 19:30, 20:00 becomes 22:00 and 19:45
        // becomes 21:45.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("19:30", "22:00", "21:45")));
    }

    @Test
    public void tappingAMatchOpensTheChannelsThatShowIt() throws Exception {
        launch();
        tap("Costa Real");
        // Three rows, the channels for match 2.
        waitFor(() -> texts().size() == 3);
        MatchChannelsFragment channels = (MatchChannelsFragment) shown();
        assertEquals("2", channels.Id_match);
        assertEquals(Arrays.asList("Arena Sport 1", "Goal TV", "Kick Off"), texts());
    }

    @Test
    public void aTimeOrDateThatDoesNotParseIsShownAsGiven() throws Exception {
        // A match template whose slots take the id, the first team and the time; both matches
        // share the date "soon".
        String match = "{\"Id_match\":\"%s\",\"Championship\":\"Cup\",\"Team1\":\"%s\",\"Time\":\"%s\",\"Team2\":\"B\",\"Date\":\"soon\",\"Logo1\":\"http://backend.example/logo/000000.png\",\"Logo2\":\"http://backend.example/logo/ffffff.png\"}";
        // The first match has an empty time and the second has "TBA".
        byte[] body = ("{\"semuaProv\":[" + String.format(match, "1", "A", "") + "," + String.format(match, "2", "C", "TBA") + "]}").getBytes();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        proxyTo(server.getAddress().getPort());
        launch();
        waitFor(() -> texts().contains("C"));
        server.stop(0);
        // One header, since both rows share a date, shown as given; each time is left as it came,
        // the empty one included.
        assertEquals(Arrays.asList("soon", "Cup", "A", "", "B", "Cup", "C", "TBA", "B"), texts());
    }

    @Test
    public void provinsiAdapterShowsTheTimeAsStored() {
        // The adapter is built directly, with no server and no fragment.
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("Text", Context.MODE_PRIVATE).edit().putString("tz", "GMT+02:00").commit();
        ProvinsiAdapter adapter = new ProvinsiAdapter(Arrays.asList(new Provinsi("1", "Premier League", "Northfield", "17:30", "Riverside", "http://backend.example/logo/ad1457.png", "http://backend.example/logo/558b2f.png")), context);
        View row = adapter.getView(0, null, new ListView(context));
        // The zone preference set above does not change this adapter's time.
        assertEquals("17:30", ((TextView) row.findViewById(R.id.time)).getText().toString());
        assertEquals("Northfield", ((TextView) row.findViewById(R.id.team1)).getText().toString());
    }
}

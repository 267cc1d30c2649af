/*
 * Exercises the channel details screen: the rows shown for one channel, the dialogs shown when a
 * request fails, and that a failure answered after leaving the screen shows no dialog. Failures
 * come from small local HttpServer instances that the app reaches through proxyTo, and the proxy
 * is pointed back at the usual server before the last retry.
 */
package com.lannozo.mos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ChannelDetailsTest extends RunningApp {

    @Test
    public void detailsShowTheChannelAndOneRowPerFrequency() throws Exception {
        launch();
        // Reached through the menu and a tap, as a user would, rather than by opening the fragment
        // directly.
        shadowOf(activity).clickMenuItem(R.id.channels);
        tap("Stadium Plus");
        waitFor(() -> texts().contains("United Kingdom, English") && texts().contains("SD Nagravision"));
        // The name and the country with its language come first, then three rows for each
        // frequency: the satellite, the frequency line, and the definition with its encryption.
        assertEquals(Arrays.asList("Stadium Plus", "United Kingdom, English",
                "Astra 28.2E", "11426 H 27500 - 2/3", "HD Nagravision",
                "Astra 28.2E", "10847 V 23000 - 2/3", "SD Nagravision"), texts());
        assertEquals(View.GONE, activity.findViewById(R.id.pBar).getVisibility());
        waitFor(() -> ((ImageView) activity.findViewById(R.id.logo)).getDrawable() != null);
    }

    @Test
    public void failedFrequencyRequestShowsADialogWhoseTryAgainAsksAgain() throws Exception {
        launch();
        // Port 0 takes any free port, which is read back below for the proxy.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            // A 500 status with a five-byte body, the length of "error".
            exchange.sendResponseHeaders(500, 5);
            exchange.getResponseBody().write("error".getBytes());
            exchange.close();
        });
        failing.start();
        proxyTo(failing.getAddress().getPort());
        open(new ChannelDetailsFragment("CF", "", "All language", "All satellites", "All definitions", "All encryption systems", "Goal TV"));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog serverError = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Uh oh!", shadowOf(serverError).getTitle().toString());
        failing.stop(0);

        // Binding a socket and closing it at once gives a port with nothing listening, so the next
        // request fails to connect instead of getting a status.
        try (ServerSocket closed = new ServerSocket(0)) {
            proxyTo(closed.getLocalPort());
        }
        // Try again sends a new request, which now fails to connect and opens a different dialog.
        serverError.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Compared by identity, so the wait ends once a new dialog has replaced the first.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != serverError);
        AlertDialog noConnection = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Oops, No Connection", shadowOf(noConnection).getTitle().toString());

        // Back to the usual server, so that the second retry succeeds.
        proxyTo(backend.getAddress().getPort());
        noConnection.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> texts().contains("HD Viaccess") && texts().contains("France, French"));
        assertEquals(View.GONE, activity.findViewById(R.id.pBar).getVisibility());
    }

    @Test
    public void aFailureThatArrivesAfterLeavingTheDetailsShowsNoDialog() throws Exception {
        launch();
        CountDownLatch left = new CountDownLatch(1);
        AtomicInteger asked = new AtomicInteger();
        AtomicInteger answered = new AtomicInteger();
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A thread pool lets both held requests wait at the same time; without an executor the
        // server handles one exchange at a time on its own thread.
        failing.setExecutor(Executors.newCachedThreadPool());
        failing.createContext("/", exchange -> {
            asked.incrementAndGet();
            try {
                // Holds each answer until the test has left the details, so the failure arrives
                // after that fragment is gone.
                left.await();
                exchange.sendResponseHeaders(500, 5);
                exchange.getResponseBody().write("error".getBytes());
                exchange.close();
            } catch (InterruptedException e) {
                throw new IOException(e);
            } finally {
                answered.incrementAndGet();
            }
        });
        failing.start();
        proxyTo(failing.getAddress().getPort());
        open(new ChannelDetailsFragment("CF", "", "All language", "All satellites", "All definitions", "All encryption systems", "Goal TV"));
        // At least two requests must be waiting before the test leaves the screen.
        waitFor(() -> asked.get() >= 2);
        activity.findViewById(R.id.back).performClick();
        waitFor(() -> shown() instanceof ChannelsFragment);
        left.countDown();
        waitFor(() -> answered.get() >= 2);
        // Runs the looper for about one more second of simulated time, so any late failure
        // callback would have had its chance to show a dialog.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        failing.stop(0);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}

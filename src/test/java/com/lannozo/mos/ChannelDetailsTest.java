package com.lannozo.mos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ChannelDetailsTest extends RunningApp {

    @Test
    public void detailsShowTheChannelAndOneRowPerFrequency() throws Exception {
        launch();
        shadowOf(activity).clickMenuItem(R.id.channels);
        tap("Stadium Plus");
        waitFor(() -> texts().contains("United Kingdom, English") && texts().contains("SD Nagravision"));
        assertEquals(Arrays.asList("Stadium Plus", "United Kingdom, English",
                "Astra 28.2E", "11426 H 27500 - 2/3", "HD Nagravision",
                "Astra 28.2E", "10847 V 23000 - 2/3", "SD Nagravision"), texts());
        assertEquals(View.GONE, activity.findViewById(R.id.pBar).getVisibility());
        waitFor(() -> ((ImageView) activity.findViewById(R.id.logo)).getDrawable() != null);
    }

    @Test
    public void failedFrequencyRequestShowsADialogWhoseTryAgainAsksAgain() throws Exception {
        launch();
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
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

        try (ServerSocket closed = new ServerSocket(0)) {
            proxyTo(closed.getLocalPort());
        }
        serverError.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != serverError);
        AlertDialog noConnection = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Oops, No Connection", shadowOf(noConnection).getTitle().toString());

        proxyTo(backend.getAddress().getPort());
        noConnection.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> texts().contains("HD Viaccess") && texts().contains("France, French"));
        assertEquals(View.GONE, activity.findViewById(R.id.pBar).getVisibility());
    }
}

/*
 * Base for the app's tests. Before each test it makes sure the local backend server is running and
 * points the JVM's HTTP proxy at it, so the app's requests to its fixed host reach that server.
 * Tests then call launch(), drive the screen, and use waitFor() to run the main looper while
 * Volley answers on its own threads. shown(), texts() and tap() read and touch whatever fragment
 * main_frame holds.
 */
package com.lannozo.mos;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

/**
 * Robolectric as the app's host: starts the backend stand-in and points the app at it, creates
 * Picasso's provider as a device would from the manifest, launches MainActivity and reads its
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RunningApp {
    /**
     * Static, so one server serves every test in the JVM; it is started once and never stopped
     * here.
     */
    static HttpServer backend;
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void startBackend() throws IOException {
        if (backend == null) {
            backend = Backend.start(0);
        }
        // Set again before each test, because some tests point the proxy at their own servers.
        proxyTo(backend.getAddress().getPort());
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    void launch() {
        // setup() takes the activity through create, start, resume and visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** Recreates MainActivity, as a configuration change such as a rotation does. */
    void rotate() {
        // The controller returns the new instance; keeping the old one would leave the field on a
        // destroyed activity.
        activity = controller.recreate().get();
    }

    static void proxyTo(int port) {
        // System properties are JVM-wide, so they steer every HTTP connection the app opens after
        // this call.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** Runs the main looper, as the app's requests answer, until done holds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds, each 50 ms of looper time plus 20 ms of real sleep, so at least 6 s
        // of real time pass before the test fails.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
            // The looper's time is simulated; the real sleep gives Volley's threads time to
            // answer.
            Thread.sleep(20);
        }
        fail("timed out");
    }

    void open(Fragment fragment) {
        // The same replace that MainActivity uses, so back handling behaves as it does after a
        // menu switch.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.main_frame, fragment).commit();
    }

    Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_frame);
    }

    List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(activity.findViewById(R.id.main_frame), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Only visible TextViews count, collected depth-first, so rows come out in the order of
        // the view tree.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Taps the list row that shows text, as a finger would. */
    void tap(String text) throws InterruptedException {
        waitFor(() -> texts().contains(text));
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the given text, ignoring case,
        // and the first view found is the one tapped.
        activity.findViewById(R.id.main_frame).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        // Climbs until the parent is a list, so row ends up as the list's direct child.
        while (!(row.getParent() instanceof RecyclerView) && !(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        // A ListView reports taps through performItemClick, which calls its item-click listener; a
        // RecyclerView row takes the click itself.
        if (row.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else {
            row.performClick();
        }
    }
}

package com.lannozo.mos;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test (surefire's default run leaves it out): the app's start on this machine, where
 * Robolectric is its host. Run: mvn -B test -Dtest=AppStart
 * Launches MainActivity against the backend stand-in, prints the match list's texts and writes
 * the window to target/app.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends RunningApp {

    /**
     * Native graphics mode is what lets window.draw put real pixels in the bitmap.
     */
    @Test
    public void start() throws Exception {
        launch();
        // Waits for more than one visible text, so the list has rows before the logos are awaited.
        waitFor(() -> texts().size() > 1);
        // Picasso's logos arrive after the list.
        waitFor(() -> ((ImageView) activity.findViewById(R.id.team1_logo)).getDrawable() != null);
        // Lets the logos' fade-in end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        texts().forEach(System.out::println);
        View window = activity.getWindow().getDecorView();
        // The window's laid-out size; createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/app.png")) {
            // PNG is lossless, so the quality 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window written to target/app.png");
    }
}

/*
 * Shows one fragment at a time in main_frame, replacing it at start and from the options menu, and
 * sends the back key to the shown fragment first. No replace here is added to the back stack, so a
 * back press that the fragment does not take reaches the default handling, which finishes the
 * activity.
 */
package com.lannozo.mos;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * The start: opens with the match list in main_frame; its menu switches between the match list
 * and all channels.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on a fresh start; after a recreation the fragment manager restores the shown
        // fragment itself, and adding another here would replace it.
        if (savedInstanceState == null) {
            show(new MatchesFragment());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.matches) {
            show(new MatchesFragment());
            return true;
        }
        if (item.getItemId() == R.id.channels) {
            // These four strings go to the backend unchanged as the filter form fields.
            show(new ChannelsFragment("All language", "All satellites", "All definitions", "All encryption systems"));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_frame);
        // A fragment that does not implement IOnBackPressed, or that returns false, falls through
        // to the default handling.
        if (!(fragment instanceof IOnBackPressed) || !((IOnBackPressed) fragment).onBackPressed()) {
            super.onBackPressed();
        }
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.main_frame, fragment).commit();
    }
}

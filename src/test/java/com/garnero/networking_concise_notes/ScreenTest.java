/*
 * Base for screen tests: start clears process-wide singletons and then brings MainActivity up to
 * resumed. The helpers then find the current navigation destination, lay out and fetch a list row,
 * and click views. The main looper runs paused, so each action is followed by idle() to run the
 * work it posted, and await polls for results coming from other threads.
 */
package com.garnero.networking_concise_notes;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import scores.TopScoresDatabase;

/**
 * Starts MainActivity as its launcher does and drives it as a user would: menu items, rows, clicks.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    public MainActivity activity;

    @Before
    public void start() throws Exception {
        // Room's singleton and lifecycle's Application factory would outlive the previous test
        TopScoresDatabase.instance = null;
        // Reads a private static field by name, so if the library renames it, getDeclaredField
        // throws and every test fails in setup.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        // Once it is null, the next factory lookup builds a new one for this test's Application.
        factory.set(null, null);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the navigation and fragment work that setup posted.
        idle();
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the background work that a screen waits for has reached it. */
    public void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls at most 200 times, 10 ms apart, for roughly 2 seconds, then returns quietly and
        // leaves the failure to the caller's assertion.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    public void menu(int id) {
        shadowOf(activity).clickMenuItem(id);
        idle();
    }

    public Fragment screen() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The NavHostFragment makes the current destination its primary navigation fragment.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public RecyclerView list(int id) {
        return screen().requireView().findViewById(id);
    }

    public View row(int listId, int position) {
        RecyclerView list = list(listId);
        // tall enough that every row is laid out, as wide as the screen shows it
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, list.getWidth(), 100000);
        // Positions that are not laid out have no view holder, and this line would then throw a
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public void click(View view) {
        view.performClick();
        // performClick runs the listener synchronously, and idle lets any navigation it starts
        // finish.
        idle();
    }
}

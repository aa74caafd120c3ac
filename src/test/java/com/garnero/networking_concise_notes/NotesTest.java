/*
 * Robolectric screen tests for the notes app, each run on a fresh MainActivity from ScreenTest.
 * They check that the start screen lists the twelve chapter titles in order. They check that
 * tapping a row opens a detail screen whose WebView HTML opens with that title as a heading, and
 * that back returns to the list. They also cover an unknown "path" argument leaving the list with
 * no adapter, and the about screen's version summary.
 */
package com.garnero.networking_concise_notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;

import com.garnero.networking_concise_notes.ui.chapters.ChaptersFragment;
import com.garnero.networking_concise_notes.ui.detail.DetailFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

public class NotesTest extends ScreenTest {
    /**
     * Order matters: index i is compared with the row at adapter position i, both here and in the
     * detail test.
     */
    public static final String[] TITLES = {"Introduction", "Network Technology", "Network Topology",
            "The OSI Model", "Communication Protocols", "Network Types", "Network Hardware",
            "Switching Techniques", "Internet Basics", "Network Management", "Wireless Networking",
            "Network Security"};

    /** The README's start command: also writes target/screenshot.png of what MainActivity shows. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void startsOnTheTwelveNotesChapters() throws Exception {
        assertTrue(screen() instanceof ChaptersFragment);
        // The count check comes first so that extra or missing rows fail even when the listed
        // titles all match.
        assertEquals(TITLES.length, list(R.id.recycler_view_chapters).getAdapter().getItemCount());
        for (int i = 0; i < TITLES.length; i++) {
            assertEquals(TITLES[i], ((TextView) row(R.id.recycler_view_chapters, i).findViewById(R.id.tv_chapter_title)).getText().toString());
        }
        assertEquals("Chapters", activity.getActionBar().getTitle());

        // At xhdpi's scale of 2, the configured 360dp by 640dp screen lays the decor out at about
        // 720 by 1280 pixels, which sizes the bitmap.
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode is what makes this draw real pixels instead of a blank image.
        decor.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the target directory must
        // already exist or the constructor throws.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void aChapterShowsItsDecryptedNotesAndTitle() {
        // Covers the first row, a middle one and the last one (TITLES.length - 1).
        for (int chapter : new int[]{0, 2, 11}) {
            click(row(R.id.recycler_view_chapters, chapter));
            assertTrue(screen() instanceof DetailFragment);
            // The shadow keeps the arguments of the most recent loadDataWithBaseURL call, and data
            // is the HTML string passed to it.
            String html = shadowOf((WebView) screen().requireView().findViewById(R.id.webview_detail)).getLastLoadDataWithBaseURL().data;
            assertTrue(html, html.startsWith("<html><body><h1>" + TITLES[chapter] + "</h1>"));
            assertEquals(TITLES[chapter], activity.getActionBar().getTitle());
            // Each pass must end back on the list, because the next iteration finds its row there.
            activity.onBackPressed();
            idle();
            assertTrue(screen() instanceof ChaptersFragment);
        }
    }

    @Test
    public void anUnknownPathGivesAnEmptyList() {
        Bundle arguments = new Bundle();
        arguments.putString("path", "nope");
        // Pushes a second chapters screen on top of the first, this time with a path that matches
        // nothing.
        activity.getNavController().navigate(R.id.chaptersFragment, arguments);
        idle();
        // The expectation is no adapter at all, not an adapter with zero items.
        assertNull(list(R.id.recycler_view_chapters).getAdapter());
    }

    @Test
    public void aboutShowsTheVersion() {
        // The global navigation action's id doubles as the menu item id.
        menu(R.id.action_global_aboutFragment);
        assertEquals("6.0.1", ((PreferenceFragmentCompat) screen()).findPreference("app_version").getSummary());
    }
}

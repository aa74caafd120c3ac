/*
 * Hosts the navigation graph and receives callbacks from the MCQ chapter and category lists. It
 * stores its action bar in the activity-scoped SharedViewModel so that screens can set the title.
 * Options-menu picks go straight to the NavController as destination or action ids, and the home
 * button goes up one level. It also hides the soft keyboard when a list item opens and builds a
 * plain-text share of one MCQ.
 */
package com.garnero.networking_concise_notes;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.garnero.networking_concise_notes.mcqs_quiz.McqQuestion;

import app.mcq.ui.CategoryAdapter;
import app.mcq.ui.ChapterAdapter;
import shared.SharedViewModel;

/**
 * Hosts every screen in a NavHostFragment; the options menu's item ids are the graph's global
 * actions to the top-level screens.
 */
public class MainActivity extends FragmentActivity implements CategoryAdapter.CategoryClickListener, ChapterAdapter.ChapterClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before setContentView builds the nav host and its first screen, because the
        // screens call setTitle on it.
        new ViewModelProvider(this).get(SharedViewModel.class).toolbarTitle = getActionBar();
        setContentView(R.layout.activity_main);
    }

    public NavController getNavController() {
        return ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NavController navController = getNavController();
        if (item.getItemId() == android.R.id.home) {
            navController.navigateUp();
            // The up arrow stays shown only while a back stack entry remains below the new top.
            getActionBar().setDisplayHomeAsUpEnabled(navController.getPreviousBackStackEntry() != null);
        } else {
            // Any other item id must be a destination or action in the graph, or navigate throws.
            navController.navigate(item.getItemId());
        }
        return true;
    }

    // Closes the soft keyboard that the chapter search may have left open.
    @Override
    public void onChapterOpened() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public void onCategoryOpened() {
        onChapterOpened();
    }

    public void onListItemOpened() {
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void shareMcq(McqQuestion mcq) {
        StringBuilder text = new StringBuilder(mcq.getQuestion());
        for (int i = 0; i < mcq.getOptions().size(); i++) {
            // Letters option i as 'A' + i, so four options become A) to D). The answer is then
            // appended as text, not as its letter.
            text.append("\n").append((char) ('A' + i)).append(") ").append(mcq.getOptions().get(i));
        }
        text.append("\nAnswer: ").append(mcq.getAnswer());

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        startActivity(Intent.createChooser(intent, "Share MCQ"));
    }
}

/*
 * Robolectric tests that drive MainActivity through its options menu, list rows, radio options and
 * dialogs. They use helpers inherited from ScreenTest, such as menu, click, row, list, screen,
 * await and idle. They cover chapter search and highlighting, the subscription lock on chapter
 * rows, option marking, solved and favorites modes, and sharing. They also cover the finish flow
 * that saves practice and quiz scores and lists them best first. The assertions rely on the
 * bundled chapter assets, such as 60 MCQ chapters and the first Introduction questions.
 */
package com.garnero.networking_concise_notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garnero.networking_concise_notes.mcqs_quiz.McqCategoryFragment;
import com.garnero.networking_concise_notes.mcqs_quiz.McqQuestion;
import com.garnero.networking_concise_notes.mcqs_quiz.McqsPracticeFragment;
import com.garnero.networking_concise_notes.quiz.QuizResultFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import app.mcq.ui.FavoriteMcqsAdapter;
import scores.TopScore;
import scores.TopScoresDatabase;

public class McqTest extends ScreenTest {
    /**
     * Ids of the chapter list, the question list and the scores list, passed to row, list and
     * text.
     */
    public static final int CHAPTERS = R.id.recycler_view_mcq_category;
    public static final int MCQS = R.id.recycler_view_mcqs;
    public static final int SCORES = R.id.recycler_view_top_scores;

    public void search(String text, int expectedRows) throws InterruptedException {
        ((EditText) screen().requireView().findViewById(R.id.et_search_chapter)).setText(text);
        // Filtering finishes asynchronously, so the count is awaited first; the assert after it
        // turns a timeout into a clear failure.
        await(() -> list(CHAPTERS).getAdapter().getItemCount() == expectedRows);
        assertEquals(expectedRows, list(CHAPTERS).getAdapter().getItemCount());
    }

    public void open(int menuId, int row) {
        menu(menuId);
        click(row(CHAPTERS, row));
    }

    public RadioButton option(int mcq, int option) {
        // option is a 0-based index inside the row's radio group, while selectedAnswers stores
        // that index plus one.
        return (RadioButton) ((RadioGroup) row(MCQS, mcq).findViewById(R.id.radio_group_all_favorite_mcqs)).getChildAt(option);
    }

    public int background(View view) {
        // The shadow reports which drawable resource the background was created from, so it can be
        // compared with the radio_flat ids.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    public String text(int listId, int position) {
        return ((TextView) row(listId, position).findViewById(R.id.tv_item_facts_category)).getText().toString();
    }

    public void finish(int button) {
        click(screen().requireView().findViewById(R.id.button_finish));
        // Presses the given button of the confirmation dialog; idle then runs the queued
        // navigation before the test goes on.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    public SharedPreferences favorites() {
        // The Introduction chapter's favorites live in preferences named after its asset file.
        return activity.getSharedPreferences("introduction.json", Context.MODE_PRIVATE);
    }

    @Test
    public void searchFiltersAndHighlightsAndEmptyTextRestoresAll() throws Exception {
        menu(R.id.action_global_practiceMcqs);
        assertEquals(60, list(CHAPTERS).getAdapter().getItemCount());
        // lay matches titles case-insensitively, and the matched part of the first result,
        // Transport Layer, is colored.
        search("lay", 5);
        Spanned title = (Spanned) ((TextView) row(CHAPTERS, 0).findViewById(R.id.tv_item_facts_category)).getText();
        assertEquals("Transport Layer", title.toString());
        ForegroundColorSpan highlight = title.getSpans(0, title.length(), ForegroundColorSpan.class)[0];
        assertEquals("Lay", title.subSequence(title.getSpanStart(highlight), title.getSpanEnd(highlight)).toString());
        assertEquals(Color.parseColor("#FFEB3B"), highlight.getForegroundColor());
        // Clearing the text brings back all 60 rows in their first order.
        search("", 60);
        assertEquals("Introduction", text(CHAPTERS, 0));
    }

    @Test
    public void rowsPastTheThirdAsShownOpenOnlyWhenSubscribed() throws Exception {
        menu(R.id.action_global_practiceMcqs);
        // Row 4, the fifth chapter, stays locked while there is no subscription, so the screen
        // does not change.
        click(row(CHAPTERS, 4));
        assertTrue(screen() instanceof McqCategoryFragment);

        search("Network Layer", 1);
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(screen().requireView().findViewById(R.id.et_search_chapter), 0);
        // After filtering, Network Layer is row 0, so the lock depends on the row's position as
        // shown, not its place in the full list.
        click(row(CHAPTERS, 0));
        assertTrue(screen() instanceof McqsPracticeFragment);
        assertEquals("Network Layer", activity.getActionBar().getTitle());
        // Opening a chapter hides the keyboard shown just before it and turns on the up arrow.
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        assertTrue((activity.getActionBar().getDisplayOptions() & android.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
        menu(android.R.id.home);
        assertTrue(screen() instanceof McqCategoryFragment);

        // commit writes synchronously, so the next open already sees the flag.
        activity.getSharedPreferences("subscription", Context.MODE_PRIVATE).edit().putBoolean("subscribed", true).commit();
        open(R.id.action_global_practiceMcqs, 4);
        assertEquals("Digital Transmission", activity.getActionBar().getTitle());
    }

    @Test
    public void aPickIsMarkedRightOrWrongAndTakesNoSecondPick() {
        open(R.id.action_global_practiceMcqs, 0);
        click(option(0, 1));
        // A second pick on the same question is ignored.
        click(option(0, 0));
        assertEquals(R.drawable.radio_flat_selected, background(option(0, 1)));
        assertEquals(R.drawable.radio_flat_regular, background(option(0, 0)));

        click(option(1, 0));
        // A wrong pick gets the wrong background and white text, and the correct option, index 3,
        // is marked at the same moment.
        assertEquals(R.drawable.radio_flat_wrong, background(option(1, 0)));
        assertEquals(Color.WHITE, option(1, 0).getCurrentTextColor());
        assertEquals(R.drawable.radio_flat_selected, background(option(1, 3)));
    }

    @Test
    public void aRowReboundToAQuestionWithFewerOptionsHidesTheRest() {
        McqQuestion trueOrFalse = new McqQuestion();
        trueOrFalse.question = "TCP is connection-oriented.";
        trueOrFalse.options.addAll(Arrays.asList("True", "False"));
        trueOrFalse.answer = "True";
        FavoriteMcqsAdapter adapter = new FavoriteMcqsAdapter(activity,
                Arrays.asList(McqQuestion.load(activity, "introduction.json").get(0), trueOrFalse), "introduction.json");
        FavoriteMcqsAdapter.FavoriteViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        // The same holder is bound first to a four-option question, then to a two-option one, so
        // the leftover option views must be hidden.
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        assertEquals("False", holder.optionB.getText().toString());
        assertEquals(View.GONE, holder.optionC.getVisibility());
        assertEquals(View.GONE, holder.optionD.getVisibility());
    }

    @Test
    public void solvedModeShowsEveryCorrectAnswer() {
        open(R.id.action_global_solvedMcqs, 0);
        // In Introduction the correct options of the first three questions are B, D and A.
        assertEquals(R.drawable.radio_flat_selected, background(option(0, 1)));
        assertEquals(R.drawable.radio_flat_selected, background(option(1, 3)));
        assertEquals(R.drawable.radio_flat_selected, background(option(2, 0)));
        assertEquals(View.GONE, screen().requireView().findViewById(R.id.button_finish).getVisibility());
    }

    @Test
    public void favoritesAreCountedPerChapterAndListedWithTheirChapter() {
        open(R.id.action_global_practiceMcqs, 0);
        View first = row(MCQS, 0).findViewById(R.id.iv_favorite_all_favorite_mcqs);
        View second = row(MCQS, 1).findViewById(R.id.iv_favorite_all_favorite_mcqs);
        click(first);
        click(second);
        // The second question is favorited and then unfavorited, which leaves a count of 1.
        click(second);
        assertEquals(1, favorites().getInt("total_mcqs_in_category", 0));

        menu(R.id.action_global_favoriteCategoriesFragment);
        assertEquals(1, list(CHAPTERS).getAdapter().getItemCount());
        assertEquals("Introduction", text(CHAPTERS, 0));
        click(row(CHAPTERS, 0));
        // Only the favorited question is listed when the chapter is opened from Favorites.
        assertEquals(1, list(MCQS).getAdapter().getItemCount());
        assertEquals("A computer network is best described as:",
                ((TextView) row(MCQS, 0).findViewById(R.id.tvQuestionAllFavoriteMcqs)).getText().toString());
    }

    @Test
    public void theFavoriteCountNeverGoesBelowZero() {
        // Marks question id 1 as a favorite without raising total_mcqs_in_category, so removing it
        // must not take the count below zero.
        favorites().edit().putInt("1", 1).commit();
        open(R.id.action_global_practiceMcqs, 0);
        click(row(MCQS, 0).findViewById(R.id.iv_favorite_all_favorite_mcqs));
        assertEquals(0, favorites().getInt("1", -1));
        assertEquals(0, favorites().getInt("total_mcqs_in_category", 0));
    }

    @Test
    public void shareSendsTheQuestionItsOptionsAndAnswer() {
        open(R.id.action_global_practiceMcqs, 0);
        click(row(MCQS, 1).findViewById(R.id.iv_share_all_favorite_mcqs));
        // The activity starts a chooser, and the ACTION_SEND intent sits inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Which network covers the smallest area?\nA) WAN\nB) MAN\nC) LAN\nD) PAN\nAnswer: PAN",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void finishingPracticeShowsTheResultAndSavesAMockScore() throws Exception {
        open(R.id.action_global_practiceMcqs, 0);
        click(option(0, 1));
        click(option(1, 0));
        // Cancel leaves the practice screen in place.
        finish(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(screen() instanceof McqsPracticeFragment);

        finish(DialogInterface.BUTTON_POSITIVE);
        assertTrue(screen() instanceof QuizResultFragment);
        // Question 0 right, question 1 wrong and question 2 skipped give 1 of 3.
        assertEquals("Introduction: 1/3", ((TextView) screen().requireView().findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(3, list(R.id.recycler_view_quiz_result).getAdapter().getItemCount());
        assertEquals("Which network covers the smallest area?\nYour answer: WAN\nCorrect answer: PAN", text(R.id.recycler_view_quiz_result, 1));
        // A result row pops the back stack to the questions.
        click(row(R.id.recycler_view_quiz_result, 0));
        assertTrue(screen() instanceof McqsPracticeFragment);

        menu(R.id.action_global_mockScores);
        // The score is inserted on a background executor and the list fills from LiveData, so the
        // test waits for the adapter.
        await(() -> list(SCORES).getAdapter() != null);
        assertEquals("Introduction: 1/3", text(SCORES, 0));
    }

    @Test
    public void aQuizFinishIsATopScoreAndNoScoresShowTheEmptyText() throws Exception {
        menu(R.id.action_global_topScores);
        View empty = screen().requireView().findViewById(R.id.empty_text);
        // With no quiz scores saved, the empty text shows once the query returns.
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());

        open(R.id.action_global_quiz, 0);
        click(option(0, 1));
        // Only the first question is answered, and correctly, so the saved top score is 1/3.
        finish(DialogInterface.BUTTON_POSITIVE);
        menu(R.id.action_global_topScores);
        await(() -> list(SCORES).getAdapter() != null);
        assertEquals(1, list(SCORES).getAdapter().getItemCount());
        assertEquals("Introduction: 1/3", text(SCORES, 0));
    }

    @Test
    public void scoresAreListedBestFirst() throws Exception {
        // The inserts run off the main thread because Room rejects main-thread queries, and join
        // waits for them before the screen opens.
        Thread insert = new Thread(() -> {
            TopScoresDatabase.getInstance(activity).dao().insert(new TopScore("Introduction", 1, 3, true));
            TopScoresDatabase.getInstance(activity).dao().insert(new TopScore("IPv6", 1, 1, true));
            TopScoresDatabase.getInstance(activity).dao().insert(new TopScore("Network Models", 2, 3, true));
        });
        insert.start();
        insert.join();
        menu(R.id.action_global_mockScores);
        await(() -> list(SCORES).getAdapter() != null);
        // Best first by share of correct answers: 1/1, then 2/3, then 1/3.
        assertEquals("IPv6: 1/1", text(SCORES, 0));
        assertEquals("Network Models: 2/3", text(SCORES, 1));
        assertEquals("Introduction: 1/3", text(SCORES, 2));
    }
}

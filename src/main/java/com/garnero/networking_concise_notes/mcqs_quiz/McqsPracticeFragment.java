/*
 * Loads one chapter's questions in onCreate, then, depending on mode, narrows them to favorites or
 * prefills the correct picks. It shows them through FavoriteMcqsAdapter, whose selectedAnswers
 * array holds each row's pick as a 1-based option number, with 0 for none. In practice and quiz
 * modes a Finish button opens a confirmation dialog whose listeners receive this fragment.
 * onDialogConfirmed scores the picks, stores the score in Room off the main thread, fills the
 * activity-scoped QuizResultViewModel and only then navigates to the result screen.
 */
package com.garnero.networking_concise_notes.mcqs_quiz;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.networking_concise_notes.R;

import java.util.ArrayList;
import java.util.List;

import app.mcq.ui.CancelDialogListener;
import app.mcq.ui.FavoriteMcqsAdapter;
import app.mcq.ui.PracticeDialogListener;
import quizzes.QuizResultViewModel;
import scores.TopScore;
import scores.TopScoresDatabase;
import shared.SharedViewModel;

/**
 * One chapter's MCQs. The graph's "mode" argument tells its destinations apart: "practice" and
 * "quiz" end with Finish, "solved" shows every correct answer, "favorites" shows the chapter's
 * favorite MCQs. A chapter's favorites are kept under its file name.
 */
public class McqsPracticeFragment extends Fragment {

    public String mode;
    public String chapterName;
    public List<McqQuestion> mcqs;
    public FavoriteMcqsAdapter adapter;
    public SharedViewModel sharedViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        Bundle arguments = requireArguments();
        mode = arguments.getString("mode");
        chapterName = arguments.getString("category_name");
        // The chapter key, which is also the name of its asset and of its favorites preferences,
        // comes from mcq_chapter_name when that argument exists and from mcq_chapter_file_name
        // otherwise.
        String chapterKey = arguments.containsKey("mcq_chapter_name")
                ? arguments.getString("mcq_chapter_name") : arguments.getString("mcq_chapter_file_name");

        mcqs = McqQuestion.load(requireContext(), chapterKey);
        if (mode.equals("favorites")) {
            SharedPreferences prefs = requireContext().getSharedPreferences(chapterKey, Context.MODE_PRIVATE);
            List<McqQuestion> favorites = new ArrayList<>();
            for (McqQuestion mcq : mcqs) {
                // Favorites are keyed by the question id as text, so id 1 is stored under "1"; any
                // nonzero value counts.
                if (prefs.getInt(String.valueOf(mcq.getId()), 0) != 0) {
                    favorites.add(mcq);
                }
            }
            mcqs = favorites;
        }
        // Built after the favorites filter, so row positions and selectedAnswers indexes refer to
        // the filtered list.
        adapter = new FavoriteMcqsAdapter(requireContext(), mcqs, chapterKey);
        if (mode.equals("solved")) {
            for (int i = 0; i < mcqs.size(); i++) {
                // Stores the answer's 1-based option number, so an answer at index 1 gives 2. An
                // answer text that matches no option gives indexOf -1, which stores 0 and shows as
                // unanswered.
                adapter.selectedAnswers[i] = mcqs.get(i).getOptions().indexOf(mcqs.get(i).getAnswer()) + 1;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_mcqs_practice, container, false);
        sharedViewModel.toolbarTitle.setTitle(chapterName);

        RecyclerView recyclerView = v.findViewById(R.id.recycler_view_mcqs);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);

        View finishButton = v.findViewById(R.id.button_finish);
        // Solved and favorites modes have no scoring, so the button is hidden there.
        finishButton.setVisibility(mode.equals("practice") || mode.equals("quiz") ? View.VISIBLE : View.GONE);
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(requireContext())
                        .setMessage("Finish and see your score?")
                        .setPositiveButton("Finish", new PracticeDialogListener(McqsPracticeFragment.this))
                        .setNegativeButton("Cancel", new CancelDialogListener(McqsPracticeFragment.this))
                        .show();
            }
        });
        return v;
    }

    /**
     * Saves the score (quiz mode: a top score, practice: a mock score) and shows the result.
     */
    public void onDialogConfirmed() {
        List<QuizResultViewModel.QuizResult> results = new ArrayList<>();
        int correct = 0;
        for (int i = 0; i < mcqs.size(); i++) {
            McqQuestion mcq = mcqs.get(i);
            int selected = adapter.selectedAnswers[i];
            // selected - 1 turns the stored 1-based pick back into an options index.
            String pick = selected == 0 ? "Not answered" : mcq.getOptions().get(selected - 1);
            // A pick counts only when its text equals the answer text. With one correct pick, one
            // wrong pick and one skipped question out of three, correct ends at 1 and the title
            // reads Introduction: 1/3.
            if (selected != 0 && pick.equals(mcq.getAnswer())) {
                correct++;
            }
            results.add(new QuizResultViewModel.QuizResult(mcq.getQuestion(), pick, mcq.getAnswer()));
        }

        // Every mode but quiz is saved as mock, so a practice finish appears among the mock
        // scores.
        final TopScore score = new TopScore(chapterName, correct, mcqs.size(), !mode.equals("quiz"));
        final TopScoresDatabase database = TopScoresDatabase.getInstance(requireContext());
        // Room rejects database access on the main thread by default, so the insert runs on its
        // query executor; the navigation below does not wait for it.
        database.getQueryExecutor().execute(new Runnable() {
            @Override
            public void run() {
                database.dao().insert(score);
            }
        });

        QuizResultViewModel resultViewModel = new ViewModelProvider(requireActivity()).get(QuizResultViewModel.class);
        resultViewModel.resultInfo.title = chapterName + ": " + correct + "/" + mcqs.size();
        resultViewModel.results.setValue(results);
        // a result row goes back to this chapter's questions
        resultViewModel.listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.findNavController(view).popBackStack();
            }
        };
        // Navigates only after the view model is filled, so the result screen finds its title,
        // rows and listener already set.
        NavHostFragment.findNavController(this).navigate(R.id.quizResultFragment);
    }
}

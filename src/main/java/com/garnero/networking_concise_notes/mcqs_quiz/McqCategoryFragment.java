/*
 * Builds the MCQ chapter list from the required mode argument. In favorites mode it hides the
 * search field and keeps only chapters that count at least one favorite in their preference file,
 * which is named by the chapter's file name. It hands the titles and file names to CategoryAdapter
 * as parallel lists. In every other mode it shows all chapters through ChapterAdapter, tells it
 * whether the mode is solved or quiz, and refilters on each change of the search text.
 */
package com.garnero.networking_concise_notes.mcqs_quiz;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.networking_concise_notes.R;

import java.util.ArrayList;
import java.util.List;

import app.mcq.ui.CategoryAdapter;
import app.mcq.ui.ChapterAdapter;
import app.mcq.ui.ChapterInfo;
import shared.SharedViewModel;

/**
 * The MCQ chapters with a search field, opened by the "mode" argument in practice, solved or quiz
 * mode; in "favorites" mode, the chapters that hold favorites.
 */
public class McqCategoryFragment extends Fragment {

    public ChapterAdapter chapterAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_mcq_category, container, false);
        // mode must be present, because a missing argument makes the equals calls below throw.
        String mode = requireArguments().getString("mode");
        SharedViewModel sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);

        RecyclerView recyclerView = v.findViewById(R.id.recycler_view_mcq_category);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        EditText searchField = v.findViewById(R.id.et_search_chapter);

        if (mode.equals("favorites")) {
            sharedViewModel.toolbarTitle.setTitle("Favorites");
            searchField.setVisibility(View.GONE);
            List<String> titles = new ArrayList<>();
            List<String> chapterKeys = new ArrayList<>();
            // A chapter counts when total_mcqs_in_category is above zero; a missing value reads as
            // 0, so that chapter is left out.
            for (ChapterInfo chapter : ChapterInfo.getChapters()) {
                if (requireContext().getSharedPreferences(chapter.fileName, Context.MODE_PRIVATE)
                        .getInt("total_mcqs_in_category", 0) > 0) {
                    titles.add(chapter.name);
                    // Both lists are added to together, so index i of each names the same chapter.
                    chapterKeys.add(chapter.fileName);
                }
            }
            recyclerView.setAdapter(new CategoryAdapter(titles, chapterKeys));
        } else {
            sharedViewModel.toolbarTitle.setTitle("MCQs");
            chapterAdapter = new ChapterAdapter(ChapterInfo.getChapters(), mode.equals("solved"), mode.equals("quiz"));
            recyclerView.setAdapter(chapterAdapter);
            searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each change refilters with the whole current text, not only the character
                    // just typed.
                    chapterAdapter.getFilter().filter(s);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
        return v;
    }
}

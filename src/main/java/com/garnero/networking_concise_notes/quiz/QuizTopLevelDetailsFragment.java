/*
 * Displays a list of top scores, using either real or mock scores depending on the
 * "is_request_for_mock_scores" argument. onCreate obtains both view models and reads that flag,
 * and onCreateView inflates the binding and sets the toolbar title. onViewCreated picks the
 * matching LiveData and observes it. That LiveData is fetched lazily from the repository's dao and
 * cached in both the repository and the view model. The observer switches the screen between its
 * loading, empty and list states.
 */
package com.garnero.networking_concise_notes.quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import shared.SharedViewModel;

import scores.TopScore;
import scores.TopScoresRepository;
import scores.TopScoresViewModel;

import java.util.List;

import quizzes.TopScoresAdapter;

import bindings.FragmentTopLevelDetailsBinding;

public class QuizTopLevelDetailsFragment extends Fragment {

  public SharedViewModel sharedViewModel;
  public TopScoresViewModel topScoresViewModel;
  public FragmentTopLevelDetailsBinding binding;
  /**
   * Stays false when the argument is absent, so real scores are the default.
   */
  public boolean mockScoresRequested;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Scoped to this fragment, while SharedViewModel comes from requireActivity() and is shared beyond it.
    topScoresViewModel = new ViewModelProvider(this).get(TopScoresViewModel.class);
    sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
    if (getArguments() != null && getArguments().containsKey("is_request_for_mock_scores")) {
      mockScoresRequested = getArguments().getBoolean("is_request_for_mock_scores");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    binding = FragmentTopLevelDetailsBinding.inflate(inflater, container, false);
    // Set through the activity-scoped SharedViewModel each time the view is created, including
    // after the fragment returns from the back stack.
    sharedViewModel.toolbarTitle.setTitle("Top Scores");
    return binding.root;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    LiveData<List<TopScore>> scoresLiveData;
    Observer<List<TopScore>> scoresObserver;

    // The two branches differ only in which cached LiveData they use; their observers behave
    // identically.
    if (!mockScoresRequested) {
      TopScoresViewModel viewModel = this.topScoresViewModel;
      // the scores are loaded once and cached in the repository and the view model
      if (viewModel.topScores == null) {
        TopScoresRepository repository = viewModel.repository;
        // The repository's field is checked too, so the dao is queried only when neither the view
        // model nor the repository already holds a LiveData.
        if (repository.topScores == null) {
          repository.topScores = repository.dao.getTopScores();
        }
        viewModel.topScores = repository.topScores;
      }
      scoresLiveData = viewModel.topScores;
      scoresObserver = new Observer<List<TopScore>>() {
        @Override
        public void onChanged(List<TopScore> topScores) {
          // The loading text is hidden on the first emission, whether or not the list has entries.
          binding.loadingText.setVisibility(View.GONE);

          // An empty list shows the empty text and hides the list; three scores, for example, show
          // the list backed by an adapter over those three entries.
          if (topScores.size() == 0) {
            binding.emptyText.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
          } else {
            binding.emptyText.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are built on every emission, so each update redraws
            // the whole list.
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.recyclerView.setAdapter(new TopScoresAdapter(topScores));
          }
        }
      };
    } else {
      TopScoresViewModel viewModel = this.topScoresViewModel;
      // Same two-level lazy caching as the real-score branch, using the mock fields instead.
      if (viewModel.mockScores == null) {
        TopScoresRepository repository = viewModel.repository;
        if (repository.mockScores == null) {
          repository.mockScores = repository.dao.getMockScores();
        }
        viewModel.mockScores = repository.mockScores;
      }
      scoresLiveData = viewModel.mockScores;
      scoresObserver = new Observer<List<TopScore>>() {
        @Override
        public void onChanged(List<TopScore> topScores) {
          binding.loadingText.setVisibility(View.GONE);

          if (topScores.size() == 0) {
            binding.emptyText.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
          } else {
            binding.emptyText.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.recyclerView.setAdapter(new TopScoresAdapter(topScores));
          }
        }
      };
    }
    // If the LiveData already holds a value, it is delivered to the observer once the view
    // lifecycle is started, so a recreated view is filled without a new dao query.
    scoresLiveData.observe(getViewLifecycleOwner(), scoresObserver);
  }
}

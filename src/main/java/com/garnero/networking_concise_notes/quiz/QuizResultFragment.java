/*
 * Shows the outcome of a finished quiz: a title plus a list of results, both read from a
 * QuizResultViewModel held at activity scope. The callbacks must run in lifecycle order. onCreate
 * fetches the view model, and onCreateView inflates the layout and builds the binding by hand.
 * onViewCreated then uses both of those to fill the title and observe the results list.
 */
package com.garnero.networking_concise_notes.quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garnero.networking_concise_notes.R;

import java.util.List;

import quizzes.QuizResultAdapter;
import quizzes.QuizResultViewModel;

import bindings.FragmentQuizResultBinding;

public class QuizResultFragment extends Fragment {

    public QuizResultViewModel viewModel;
    public FragmentQuizResultBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_quiz_result, container, false);
        // id of the view currently looked up, reported if it is missing
        int missingId = R.id.recycler_view_quiz_result;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view,
                R.id.recycler_view_quiz_result);
        // missingId is moved to each id just before that id is looked up, so a failure names the
        // first view not found; for example, a layout lacking tvTitle reports tvTitle's resource
        // name.
        if (recyclerView != null) {
            missingId = R.id.tvTitle;
            TextView titleView = ViewBindings.findChildViewById(view, R.id.tvTitle);
            if (titleView != null) {
                // The cast requires the layout root to be a RelativeLayout; any other root type
                // throws ClassCastException here.
                binding = new FragmentQuizResultBinding((RelativeLayout) view, recyclerView, titleView);
                return binding.root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The title is read once when the view is created and is not observed, so later changes to
        // resultInfo are not shown.
        binding.titleView.setText(viewModel.resultInfo.title);
        // Tied to the view lifecycle so the observer is dropped when the view is destroyed and a
        // fresh one is registered when the view is recreated.
        viewModel.results.observe(getViewLifecycleOwner(), new Observer<List>() {
            @Override
            public void onChanged(List quizResults) {
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
                // Every emission replaces the adapter with a new one over the whole list, passing
                // along the view model's listener.
                binding.recyclerView.setAdapter(new QuizResultAdapter(quizResults, viewModel.listener));
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(QuizResultViewModel.class);
    }
}

/*
 * Lists the chapters of a book selected by the "path" argument. onCreate fetches the
 * activity-scoped SharedViewModel, which onCreateView needs when it sets the toolbar title, so
 * onCreate must run first. onCreateView then builds a fixed Chapter array for a recognised book
 * path and binds it to a RecyclerView through ChapterAdapter. For an unknown path it only logs,
 * and the list is left without an adapter.
 */
package com.garnero.networking_concise_notes.ui.chapters;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.networking_concise_notes.R;

import java.util.Objects;

import shared.SharedViewModel;

import adapters.ChapterAdapter;

import paths.PathUtils;

import content.Chapter;

public class ChaptersFragment extends Fragment {

  /**
   * Null until a known book path is matched; while it stays null, the list setup below is skipped.
   */
  public Chapter[] chapters;
  public SharedViewModel sharedViewModel;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_chapters, container, false);
    sharedViewModel.toolbarTitle.setTitle("Chapters");

    // Assumes arguments were supplied; requireNonNull turns a missing "path" into a
    // NullPointerException before the switch.
    String bookPath = getArguments().getString("path");
    switch (Objects.requireNonNull(bookPath)) {
      // "net" is the only book path handled here.
      case "net": {
        // Each chapter's page path is built by joining this book prefix with the chapter's html
        // file name.
        String path = PathUtils.join(bookPath, "/");
        // Twelve chapters, each with a title, an icon drawable and a page path; the array order is
        // the order shown in the list.
        chapters = new Chapter[]{
                new Chapter("Introduction", R.drawable.ic_one, PathUtils.join(path, "netch1.html")),
                new Chapter("Network Technology", R.drawable.ic_two, PathUtils.join(path, "netch2.html")),
                new Chapter("Network Topology", R.drawable.ic_three, PathUtils.join(path, "netch3.html")),
                new Chapter("The OSI Model", R.drawable.ic_four, PathUtils.join(path, "netch4.html")),
                new Chapter("Communication Protocols", R.drawable.five, PathUtils.join(path, "netch5.html")),
                new Chapter("Network Types", R.drawable.ic_six, PathUtils.join(path, "netch6.html")),
                new Chapter("Network Hardware", R.drawable.ic_seven, PathUtils.join(path, "netch7.html")),
                new Chapter("Switching Techniques", R.drawable.ic_eight, PathUtils.join(path, "netch8.html")),
                new Chapter("Internet Basics", R.drawable.ic_nine, PathUtils.join(path, "netch9.html")),
                new Chapter("Network Management", R.drawable.ic_ten, PathUtils.join(path, "netch10.html")),
                new Chapter("Wireless Networking", R.drawable.ic_eleven, PathUtils.join(path, "netch11.html")),
                new Chapter("Network Security", R.drawable.ic_twelve, PathUtils.join(path, "netch12.html"))
        };
      } break;
      // Any other path leaves chapters null, so the screen shows an empty list.
      default: {
        Log.d("ChaptersFragment", "No matching chapters!");
      }
    }

    if (chapters != null) {
      RecyclerView recyclerView = v.findViewById(R.id.recycler_view_chapters);
      ChapterAdapter chapterAdapter = new ChapterAdapter(chapters);
      recyclerView.setAdapter(chapterAdapter);

      // The activity serves as the Context for the layout manager.
      LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
      recyclerView.setLayoutManager(layoutManager);
    }

    return v;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
  }
}

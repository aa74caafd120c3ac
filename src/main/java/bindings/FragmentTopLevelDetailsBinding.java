/*
 * Wraps the inflated top-level details layout and looks up its loading text, empty text and score
 * list by id once, in the constructor.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garnero.networking_concise_notes.R;

/**
 * View binding of fragment_top_level_details.
 */
public class FragmentTopLevelDetailsBinding {
    public final FrameLayout root;
    public final TextView loadingText;
    public final TextView emptyText;
    public final RecyclerView recyclerView;

    public FragmentTopLevelDetailsBinding(FrameLayout root) {
        this.root = root;
        // findChildViewById returns null when the id is absent under root, so these fields can be
        // null.
        loadingText = ViewBindings.findChildViewById(root, R.id.loading_text);
        emptyText = ViewBindings.findChildViewById(root, R.id.empty_text);
        recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view_top_scores);
    }

    public static FragmentTopLevelDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, inflate returns the parent rather than the layout's root, so
        // the cast then needs the parent to be a FrameLayout.
        View root = inflater.inflate(R.layout.fragment_top_level_details, parent, attachToParent);
        return new FragmentTopLevelDetailsBinding((FrameLayout) root);
    }
}

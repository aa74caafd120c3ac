/*
 * Holds the quiz result screen's root, its result list and its title view; the caller finds and
 * passes in all three, so this class looks nothing up.
 */
package bindings;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of fragment_quiz_result.
 */
public class FragmentQuizResultBinding {
    public final RelativeLayout root;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    public FragmentQuizResultBinding(RelativeLayout root, RecyclerView recyclerView, TextView titleView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}

package androidx.fragment.app;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of fragment_quiz_result: n is the root, o the result list, p the title.
 */
public class i0_2 {
    public final RelativeLayout n;
    public final RecyclerView o;
    public final TextView p;

    public i0_2(RelativeLayout n, RecyclerView o, TextView p) {
        this.n = n;
        this.o = o;
        this.p = p;
    }
}

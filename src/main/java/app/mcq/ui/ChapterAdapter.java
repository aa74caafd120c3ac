/*
 * Shows chapter rows with a number, a name and a random-colour divider, and filters them by a
 * search string through Android's Filter. The displayed list is the caller's own list, cleared and
 * refilled on each filter result, while allChapters keeps the full set taken at construction. The
 * filter also saves the trimmed query, which the bind step uses to highlight the first match in
 * each name. A tap opens the solved, quiz-settings or practice destination depending on the mode
 * flags, passing the chapter's file name, id and name.
 */
package app.mcq.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.networking_concise_notes.MainActivity;
import com.garnero.networking_concise_notes.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import subscription.SubscriptionUtils;

public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ChapterViewHolder> implements Filterable {
    public List<ChapterInfo> chapters;
    /**
     * Copy taken once in the constructor; every filter pass searches this list, so chapters
     * dropped by an earlier filter can come back.
     */
    public List<ChapterInfo> allChapters;
    public Context context;
    public ChapterClickListener listener;

    /**
     * Checked before quizMode, so if both flags are true a tap opens the solved view.
     */
    public boolean solvedMode;
    public final boolean quizMode;

    /**
     * Trimmed filter text in its original case, or null after an empty filter; onBindViewHolder
     * reads it to highlight matches.
     */
    public String query;

    public ChapterAdapter(List<ChapterInfo> chapters, boolean solvedMode, boolean quizMode) {
        this.chapters = chapters;
        allChapters = new ArrayList<>(chapters);
        this.solvedMode = solvedMode;
        this.quizMode = quizMode;
    }

    @NonNull
    @Override
    public ChapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        listener = (ChapterClickListener) parent.getContext();

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_mcqs_category, parent, false);
        return new ChapterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterViewHolder holder, int position) {
        String categoryName = chapters.get(position).name;

        if (query != null && query.length() > 0) {
            // The search is case-insensitive, but the name's own text is wrapped. For the name
            // Internet Protocol and the query proto, the index is 9 and the end is 14, so temp is
            // Proto, and Proto is wrapped in a yellow font tag.
            int table_index = categoryName.toLowerCase().indexOf(query.toLowerCase());
            final int endIndex = table_index + query.length();
            if (table_index != -1) {
                String temp = categoryName.substring(table_index, endIndex);
                categoryName = categoryName.replaceFirst(temp, "<font color='#FFEB3B'>" + temp + "</font>");
            }
        }

        holder.counterText.setText(String.valueOf(position + 1));
        // fromHtml renders the inserted font tag as coloured text.
        holder.titleText.setText(HtmlCompat.fromHtml(categoryName, HtmlCompat.FROM_HTML_MODE_COMPACT));

        //Setting Random Color for the line
        Random rand = new Random();
        // Same range as in CategoryAdapter: 0x989680 to 0xBC614D, always a six-digit opaque
        // colour.
        int n = rand.nextInt(2345678) + 10000000;
        String randomColor = "#" + Integer.toHexString(n);
        holder.divider.setBackgroundColor(Color.parseColor(randomColor));
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    public interface ChapterClickListener {
        void onChapterOpened();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public Filter filter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            List<ChapterInfo> filteredList = new ArrayList<>();

            // The empty check uses the untrimmed text, so a constraint of only spaces takes the
            // else branch. Query and pattern both trim to empty, contains of an empty string is
            // true for every name, and all chapters come back with no highlight.
            if (constraint.toString().isEmpty()) {
                filteredList.addAll(allChapters);
                query = null;
            } else {
                query = constraint.toString().trim();
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (ChapterInfo item : allChapters) {
                    if (item.name.toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;

            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Clears and refills the list passed to the constructor instead of replacing it, so
            // the caller's list object changes too.
            chapters.clear();
            chapters.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    public class ChapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView counterText;
        public TextView titleText;
        public View divider;

        public ChapterViewHolder(View itemView) {
            super(itemView);

            counterText = itemView.findViewById(R.id.tv_item_facts_category_counter);
            titleText = itemView.findViewById(R.id.tv_item_facts_category);
            divider = itemView.findViewById(R.id.divider_facts_category);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Items past the third position only open when the check passes
            if (getAdapterPosition() <= 2 || SubscriptionUtils.isSubscribed(context)) {
                Bundle arguments = new Bundle();
                // The position is in the current, possibly filtered list, so these arguments
                // belong to the chapter shown in that row.
                arguments.putString("mcq_chapter_file_name", chapters.get(getAdapterPosition()).fileName);
                arguments.putInt("category_id", chapters.get(getAdapterPosition()).id);
                arguments.putString("category_name", chapters.get(getAdapterPosition()).name);

                if (solvedMode) {
                    Navigation.findNavController(view).navigate(R.id.action_mcqCategoryFragment_to_solvedMcqsFragment, arguments, null);
                } else if (quizMode) {
                    Navigation.findNavController(view).navigate(R.id.action_mcqCategoryFragment_to_quizSettingsFragment, arguments, null);
                } else {
                    Navigation.findNavController(view).navigate(R.id.action_mcqCategoryFragment_to_mcqsPracticeFragment, arguments, null);
                }

                listener.onChapterOpened();
                ((MainActivity) context).onListItemOpened();
            }
        }
    }
}

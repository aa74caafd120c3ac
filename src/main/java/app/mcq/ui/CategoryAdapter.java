/*
 * Lists category titles in a RecyclerView, each row showing its 1-based number, the title and a
 * divider in a random colour. Rows come from two parallel lists, titles and chapterKeys, matched
 * by position, and titles decides the row count. A tap builds a Bundle with the chapter key and
 * the shown title and navigates to the category-wise favourites destination. It then tells the
 * hosting activity through CategoryClickListener and MainActivity.onListItemOpened.
 */
package app.mcq.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.networking_concise_notes.MainActivity;
import com.garnero.networking_concise_notes.R;

import java.util.List;
import java.util.Random;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    public List<String> titles;
    public List<String> chapterKeys;
    public Context context;
    public CategoryClickListener listener;

    public CategoryAdapter(List<String> titles, List<String> chapterKeys) {
        this.titles = titles;
        this.chapterKeys = chapterKeys;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Context and listener are taken from the parent each time a row is created, so the host
        // context must be an activity that implements CategoryClickListener, or this cast throws
        // ClassCastException.
        context = parent.getContext();
        listener = (CategoryClickListener) parent.getContext();

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_mcqs_category, parent, false);
        return new CategoryViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        holder.counterText.setText(String.valueOf(position + 1));
        holder.titleText.setText(titles.get(position));

        //Setting Random Color for the line
        Random rand = new Random();
        // nextInt gives 0 to 2345677, so n is 10000000 to 12345677, which is 0x989680 to 0xBC614D
        // in hex. That is always six hex digits, so parseColor reads an opaque RGB colour such as
        // #989680.
        int n = rand.nextInt(2345678) + 10000000;
        String randomColor = "#" + Integer.toHexString(n);
        holder.divider.setBackgroundColor(Color.parseColor(randomColor));
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public interface CategoryClickListener {
        void onCategoryOpened();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView counterText;
        public TextView titleText;
        public View divider;

        public CategoryViewHolder(View itemView) {
            super(itemView);

            counterText = itemView.findViewById(R.id.tv_item_facts_category_counter);
            titleText = itemView.findViewById(R.id.tv_item_facts_category);
            divider = itemView.findViewById(R.id.divider_facts_category);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Bundle arguments = new Bundle();
            // The key comes from chapterKeys by position, while the name is read back from the
            // row's text view rather than from titles.
            arguments.putString("mcq_chapter_name", chapterKeys.get(getAdapterPosition()));
            arguments.putString("category_name", titleText.getText().toString());
            Navigation.findNavController(view).navigate(R.id.action_favoriteCategoriesFragment_to_categoryWiseFavoriteMcqsFragment, arguments, null);
            listener.onCategoryOpened();
            ((MainActivity) context).onListItemOpened();
        }
    }
}

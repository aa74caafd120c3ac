/*
 * Shows an array of Chapter objects as a list, one row per element in array order, each with its
 * icon and title. Each row's holder is its own click listener. On a click it reads the chapter at
 * the row's current adapter position. It then navigates to detailFragment and passes that
 * chapter's path and title as the path and chapter_title arguments.
 */
package adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.networking_concise_notes.R;

import content.Chapter;

/**
 * Lists the notes chapters, icon and title; a row opens its notes in detailFragment.
 */
public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ChapterViewHolder> {
    /**
     * Read on every bind and every click, so a replaced array needs a notify call before the rows
     * follow it.
     */
    public Chapter[] chapters;

    public ChapterAdapter(Chapter[] chapters) {
        this.chapters = chapters;
    }

    @NonNull
    @Override
    public ChapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_chapter, parent, false);
        return new ChapterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterViewHolder holder, int position) {
        // icon holds a drawable resource id, not an image.
        holder.iconImage.setImageResource(chapters[position].icon);
        holder.titleText.setText(chapters[position].title);
    }

    @Override
    public int getItemCount() {
        return chapters.length;
    }

    public class ChapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView iconImage;
        public TextView titleText;

        public ChapterViewHolder(View itemView) {
            super(itemView);

            iconImage = itemView.findViewById(R.id.iv_chapter_icon);
            titleText = itemView.findViewById(R.id.tv_chapter_title);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Bundle arguments = new Bundle();
            // The position is looked up at click time rather than captured at bind time, so a
            // recycled holder opens the chapter it shows now.
            arguments.putString("path", chapters[getAdapterPosition()].path);
            arguments.putString("chapter_title", chapters[getAdapterPosition()].title);
            Navigation.findNavController(view).navigate(R.id.detailFragment, arguments);
        }
    }
}

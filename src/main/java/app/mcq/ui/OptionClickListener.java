/*
 * Handles a click on one of a row's option views for FavoriteMcqsAdapter: it stores the pick in
 * the adapter's selectedAnswers and redraws that row at once.
 */
package app.mcq.ui;

import android.view.View;

/**
 * Records the clicked option of one row, counting from 1, and rebinds the row to show it right or
 * wrong.
 */
public class OptionClickListener implements View.OnClickListener {
    public final FavoriteMcqsAdapter adapter;
    public final int position;
    public final FavoriteMcqsAdapter.FavoriteViewHolder holder;

    public OptionClickListener(FavoriteMcqsAdapter adapter, int position, FavoriteMcqsAdapter.FavoriteViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // indexOfChild counts from 0, so the second option stores 2, leaving 0 to mean no pick.
        adapter.selectedAnswers[position] = holder.optionsGroup.indexOfChild(view) + 1;
        adapter.onBindViewHolder(holder, position);
    }
}

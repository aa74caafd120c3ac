/*
 * Shows saved TopScore rows numbered from 1 as chapter: correct/total, such as Introduction: 1/3.
 * It reuses the quiz result row layout and ResultViewHolder but sets no click listener, so tapping
 * a row does nothing. Rows follow the list's order, so sorting is left to the query that produced
 * the list.
 */
package quizzes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.networking_concise_notes.R;

import java.util.List;

import scores.TopScore;

/**
 * One row per saved score, in the order given: the chapter and correct/total.
 */
public class TopScoresAdapter extends RecyclerView.Adapter<QuizResultAdapter.ResultViewHolder> {
    public List<TopScore> topScores;

    public TopScoresAdapter(List<TopScore> topScores) {
        this.topScores = topScores;
    }

    @NonNull
    @Override
    public QuizResultAdapter.ResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_mcqs_category, parent, false);
        return new QuizResultAdapter.ResultViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull QuizResultAdapter.ResultViewHolder holder, int position) {
        TopScore score = topScores.get(position);
        holder.counterText.setText(String.valueOf(position + 1));
        // No percentage is computed here; correct and total are shown as stored.
        holder.titleText.setText(score.chapterName + ": " + score.correct + "/" + score.total);
    }

    @Override
    public int getItemCount() {
        return topScores.size();
    }
}

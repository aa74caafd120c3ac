/*
 * Lists a finished quiz's QuizResult rows, numbered from 1, with the question, the pick and the
 * correct answer on three lines of one text view. The click listener given at construction is
 * attached to every row as it is created, so all rows react the same way whatever their position.
 * TopScoresAdapter also uses its static holder.
 */
package quizzes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.networking_concise_notes.R;

import java.util.List;

/**
 * One row per question of a finished quiz: the question, the pick and the correct answer.
 */
public class QuizResultAdapter extends RecyclerView.Adapter<QuizResultAdapter.ResultViewHolder> {
    public List<QuizResultViewModel.QuizResult> results;
    public View.OnClickListener listener;

    public QuizResultAdapter(List<QuizResultViewModel.QuizResult> results, View.OnClickListener listener) {
        this.results = results;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_mcqs_category, parent, false);
        // Set once when the row is created, not on each bind, because the listener does not depend
        // on the row.
        itemView.setOnClickListener(listener);
        return new ResultViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ResultViewHolder holder, int position) {
        QuizResultViewModel.QuizResult result = results.get(position);
        holder.counterText.setText(String.valueOf(position + 1));
        // A wrong pick gives three lines: the question, then Your answer: WAN, then Correct
        // answer: PAN.
        holder.titleText.setText(result.question + "\nYour answer: " + result.selectedAnswer + "\nCorrect answer: " + result.correctAnswer);
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    public static class ResultViewHolder extends RecyclerView.ViewHolder {
        public TextView counterText;
        public TextView titleText;

        public ResultViewHolder(View itemView) {
            super(itemView);
            counterText = itemView.findViewById(R.id.tv_item_facts_category_counter);
            titleText = itemView.findViewById(R.id.tv_item_facts_category);
        }
    }
}

/*
 * Shows each question of a list with its number and text, radio-button options, a favourite heart
 * and a share icon. Favourite state lives in a SharedPreferences file named by chapterKey: the
 * question's id is the key, a non-zero value marks it as favourite, and total_mcqs_in_category
 * tracks the count. selectedAnswers holds one slot per question, read as 0 for unanswered or as a
 * 1-based option number. An unanswered row gets clickable options wired to OptionClickListener; an
 * answered row is locked and coloured to show the chosen and the correct answers.
 */
package app.mcq.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.networking_concise_notes.MainActivity;
import com.garnero.networking_concise_notes.R;
import com.garnero.networking_concise_notes.mcqs_quiz.McqQuestion;

import java.util.List;

public class FavoriteMcqsAdapter extends RecyclerView.Adapter<FavoriteMcqsAdapter.FavoriteViewHolder> {
    public List<McqQuestion> mcqs;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Sized once from mcqs in the constructor, so the question list must not grow afterwards, or
     * binding a new position would run past the end of the array.
     */
    public int[] selectedAnswers;

    public FavoriteMcqsAdapter(Context context, List<McqQuestion> mcqs, String chapterKey) {
        this.mcqs = mcqs;

        selectedAnswers = new int[mcqs.size()];

        // Favourites for each chapter key sit in their own private preferences file.
        prefs = context.getSharedPreferences(chapterKey, Context.MODE_PRIVATE);
        // One editor is kept for the adapter's life, and each heart tap ends with apply.
        prefsEditor = prefs.edit();
    }

    @NonNull
    @Override
    public FavoriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_all_favorite_mcqs, parent, false);
        return new FavoriteViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull FavoriteViewHolder holder, int position) {
        //Setting Number of the mcqs and Question Text
        holder.counterText.setText("(" + (position + 1) + ")");
        holder.questionText.setText(mcqs.get(position).getQuestion());

        //Setting Favorite Icon
        int fav = prefs.getInt(String.valueOf(mcqs.get(position).getId()), 0);
        // The value is read from prefs, not from the question object, and any non-zero value, not
        // only 1, shows the filled heart.
        if (fav != 0) {
            holder.favoriteIcon.setImageResource(R.drawable.ic_favorite_filled);
        } else {
            holder.favoriteIcon.setImageResource(R.drawable.ic_favorite_empty);
        }

        //Setting Default Properties of Unselected Options
        holder.optionA.setBackgroundResource(R.drawable.radio_flat_regular);
        // Colours are reset on every bind because rows are recycled; without this, a red
        // background or white text from an earlier answered question would stay on the four named
        // buttons.
        holder.optionA.setTextColor(Color.BLACK);
        holder.optionB.setBackgroundResource(R.drawable.radio_flat_regular);
        holder.optionB.setTextColor(Color.BLACK);
        holder.optionC.setBackgroundResource(R.drawable.radio_flat_regular);
        holder.optionC.setTextColor(Color.BLACK);
        holder.optionD.setBackgroundResource(R.drawable.radio_flat_regular);
        holder.optionD.setTextColor(Color.BLACK);

        // A question must have no more options than the group has radio buttons. Otherwise
        // getChildAt returns null and the next call on it throws. Buttons past its options are
        // hidden, so a recycled row shows none of the previous question's options.
        int count = mcqs.get(position).getOptions().size();
        for (int i = count; i < holder.optionsGroup.getChildCount(); i++) {
            holder.optionsGroup.getChildAt(i).setVisibility(View.GONE);
        }

        // Zero means unanswered: each option gets its text and a new listener that holds this
        // adapter, the position and the holder.
        if (selectedAnswers[position] == 0) {
            for (int i = 0; i < count; i++) {
                holder.optionsGroup.getChildAt(i).setVisibility(View.VISIBLE);
                ((RadioButton) holder.optionsGroup.getChildAt(i)).setText(mcqs.get(position).getOptions().get(i));
                holder.optionsGroup.getChildAt(i).setClickable(true);
                holder.optionsGroup.getChildAt(i).setOnClickListener(new OptionClickListener(this, position, holder));
            }
        } else {
            for (int i = 0; i < count; i++) {
                holder.optionsGroup.getChildAt(i).setVisibility(View.VISIBLE);
                ((RadioButton) holder.optionsGroup.getChildAt(i)).setText(mcqs.get(position).getOptions().get(i));
                // Answered rows are locked by making the options unclickable and dropping their
                // listeners.
                holder.optionsGroup.getChildAt(i).setClickable(false);
                holder.optionsGroup.getChildAt(i).setOnClickListener(null);

                // Example: the answer text is in option B and selectedAnswers holds 3. At i equal
                // to 2, option C gets the wrong background and white text; at i equal to 1, option
                // B gets the selected background.
                if (i == selectedAnswers[position] - 1) {
                    RadioButton rb = (RadioButton) holder.optionsGroup.getChildAt(selectedAnswers[position] - 1);
                    if (!rb.getText().toString().equals(mcqs.get(position).getAnswer())) {
                        rb.setBackgroundResource(R.drawable.radio_flat_wrong);
                        rb.setTextColor(Color.WHITE);
                    } else if (rb.getText().toString().equals(mcqs.get(position).getAnswer())) {
                        rb.setBackgroundResource(R.drawable.radio_flat_selected);
                    }
                }

                // Runs for every option, so the correct one is marked whether or not it was
                // chosen; matching uses the exact option text.
                if (((RadioButton) holder.optionsGroup.getChildAt(i)).getText().toString().equals(mcqs.get(position).getAnswer())) {
                    holder.optionsGroup.getChildAt(i).setBackgroundResource(R.drawable.radio_flat_selected);
                }
            }
        }
    }

    public int getItemCount() {
        return mcqs.size();
    }

    public class FavoriteViewHolder extends RecyclerView.ViewHolder {
        public TextView counterText;
        public TextView questionText;
        public ImageView favoriteIcon;
        public RadioGroup optionsGroup;
        public RadioButton optionA;
        public RadioButton optionB;
        public RadioButton optionC;
        public RadioButton optionD;

        public FavoriteViewHolder(View itemView) {
            super(itemView);

            counterText = itemView.findViewById(R.id.text_view_all_favorite_mcq_counter);
            questionText = itemView.findViewById(R.id.tvQuestionAllFavoriteMcqs);
            favoriteIcon = itemView.findViewById(R.id.iv_favorite_all_favorite_mcqs);
            optionsGroup = itemView.findViewById(R.id.radio_group_all_favorite_mcqs);
            optionA = itemView.findViewById(R.id.radio_a_all_favorite_mcqs);
            optionB = itemView.findViewById(R.id.radio_b_all_favorite_mcqs);
            optionC = itemView.findViewById(R.id.radio_c_all_favorite_mcqs);
            optionD = itemView.findViewById(R.id.radio_d_all_favorite_mcqs);
            ImageView ivShare = itemView.findViewById(R.id.iv_share_all_favorite_mcqs);

            // Shares the question at the row's current position; the view's context must be
            // MainActivity for the cast to work.
            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MainActivity) v.getContext()).shareMcq(mcqs.get(getAdapterPosition()));
                }
            });

            //Store Favorite Mcqs
            favoriteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles on the stored value: 0 becomes favourite, and any other value is
                    // cleared.
                    int fav = prefs.getInt(String.valueOf(mcqs.get(getAdapterPosition()).getId()), 0);

                    if (fav == 0) {
                        mcqs.get(getAdapterPosition()).setFavorite(1);
                        // Stores the model's new favourite value under the question id, so the
                        // stored value is 1 here.
                        prefsEditor.putInt(String.valueOf(mcqs.get(getAdapterPosition()).getId()), mcqs.get(getAdapterPosition()).getFavorite());
                        //Changing the total mcqs count
                        int num = prefs.getInt("total_mcqs_in_category", 0);
                        prefsEditor.putInt("total_mcqs_in_category", num + 1);
                        favoriteIcon.setImageResource(R.drawable.ic_favorite_filled);
                    } else {
                        mcqs.get(getAdapterPosition()).setFavorite(0);
                        prefsEditor.putInt(String.valueOf(mcqs.get(getAdapterPosition()).getId()), mcqs.get(getAdapterPosition()).getFavorite());
                        //Changing the total mcqs count
                        int num = prefs.getInt("total_mcqs_in_category", 0);
                        // This tap does not push the count below zero: with num 0, num - 1 is -1,
                        // so the stored count stays 0.
                        if (num - 1 >= 0) {
                            prefsEditor.putInt("total_mcqs_in_category", num - 1);
                        }
                        favoriteIcon.setImageResource(R.drawable.ic_favorite_empty);
                    }

                    // apply updates the in-memory prefs at once and writes to disk later, so the
                    // next tap already reads the new value.
                    prefsEditor.apply();
                }
            });
        }
    }
}

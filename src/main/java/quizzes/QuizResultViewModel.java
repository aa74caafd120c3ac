/*
 * Carries one finished quiz from the screen that finishes it to the result screen. It is obtained
 * at activity scope, so both screens share one instance, and each finish overwrites the previous
 * one.
 */
package quizzes;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

/**
 * The last finished quiz, filled by the screen that finished it: its title, one row per question,
 * and what a click on a row does.
 */
public class QuizResultViewModel extends ViewModel {
    public ResultInfo resultInfo = new ResultInfo();
    public MutableLiveData<List<QuizResult>> results = new MutableLiveData<>();
    public View.OnClickListener listener;

    public static class ResultInfo {
        public String title;
    }

    public static class QuizResult {
        /**
         * selectedAnswer holds the picked option's text, or Not answered when no option was
         * picked.
         */
        public String question;
        public String selectedAnswer;
        public String correctAnswer;

        public QuizResult(String question, String selectedAnswer, String correctAnswer) {
            this.question = question;
            this.selectedAnswer = selectedAnswer;
            this.correctAnswer = correctAnswer;
        }
    }
}

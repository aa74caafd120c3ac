/*
 * Holds one multiple-choice question and parses a chapter's whole question list from a JSON asset.
 * The answer is stored as option text, so callers find the correct option by comparing text or by
 * indexOf on options. favorite is set only through setFavorite; load leaves it at 0.
 */
package com.garnero.networking_concise_notes.mcqs_quiz;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * One MCQ: its id within the chapter, the question, its options and the correct option's text.
 */
public class McqQuestion {
    public int id;
    public String question;
    public List<String> options = new ArrayList<>();
    public String answer;
    public int favorite;

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public List<String> getOptions() {
        return options;
    }

    public String getAnswer() {
        return answer;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    /**
     * Reads a chapter's questions from its JSON asset: an array of {id, question, options, answer}.
     */
    public static List<McqQuestion> load(Context context, String fileName) {
        List<McqQuestion> mcqs = new ArrayList<>();
        try (InputStream in = context.getAssets().open(fileName)) {
            // The whole asset is read and decoded as UTF-8 before parsing.
            JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                McqQuestion mcq = new McqQuestion();
                mcq.id = item.getInt("id");
                mcq.question = item.getString("question");
                JSONArray options = item.getJSONArray("options");
                // The option count comes from the file, so a question may have two, four or any
                // other number of options.
                for (int j = 0; j < options.length(); j++) {
                    mcq.options.add(options.getString(j));
                }
                mcq.answer = item.getString("answer");
                mcqs.add(mcq);
            }
        } catch (Exception e) {
            // Any I/O or JSON error, such as a missing key, fails the whole load rather than
            // returning a partial list.
            throw new RuntimeException("Can't read MCQs from " + fileName, e);
        }
        return mcqs;
    }
}

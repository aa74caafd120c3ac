/*
 * Room entity in the top_scores table, one row per saved finish.
 */
package scores;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One finished chapter's score. mock marks a practice score; the others are quiz top scores.
 */
@Entity(tableName = "top_scores")
public class TopScore {
    /**
     * autoGenerate lets Room assign the id on insert while it is still 0, which is where the
     * constructor leaves it.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String chapterName;
    public int correct;
    public int total;
    public boolean mock;

    public TopScore(String chapterName, int correct, int total, boolean mock) {
        this.chapterName = chapterName;
        this.correct = correct;
        this.total = total;
        this.mock = mock;
    }
}

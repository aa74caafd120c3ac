/*
 * Room access to top_scores: it inserts one score and returns quiz or mock scores as LiveData that
 * Room refreshes after the table changes.
 */
package scores;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface TopScoreDao {
    @Insert
    void insert(TopScore score);

    // best first: the highest share of correct answers, then the most correct answers
    @Query("SELECT * FROM top_scores WHERE mock = 0 ORDER BY correct * 1.0 / total DESC, correct DESC")
    LiveData<List<TopScore>> getTopScores();

    /**
     * Mock scores use the same order. correct * 1.0 forces real division, so 1/1, 2/3 and 1/3 sort
     * as 1.0, 0.67 and 0.33 instead of truncating to integers.
     */
    @Query("SELECT * FROM top_scores WHERE mock = 1 ORDER BY correct * 1.0 / total DESC, correct DESC")
    LiveData<List<TopScore>> getMockScores();
}

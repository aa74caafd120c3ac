/*
 * Gets the score DAO from the shared database singleton when constructed; any context works, since
 * the database uses the application context.
 */
package scores;

import android.content.Context;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * The scores' dao; topScores and mockScores are loaded on first use and cached here.
 */
public class TopScoresRepository {
    public TopScoreDao dao;
    public LiveData<List<TopScore>> topScores;
    public LiveData<List<TopScore>> mockScores;

    public TopScoresRepository(Context context) {
        dao = TopScoresDatabase.getInstance(context).dao();
    }
}

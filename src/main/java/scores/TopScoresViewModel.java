/*
 * View model for the score screens that receives the Application and builds its
 * TopScoresRepository from it, so it holds no activity context while it outlives configuration
 * changes.
 */
package scores;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

public class TopScoresViewModel extends AndroidViewModel {
    public TopScoresRepository repository;
    public LiveData<List<TopScore>> topScores;
    public LiveData<List<TopScore>> mockScores;

    public TopScoresViewModel(@NonNull Application application) {
        super(application);
        repository = new TopScoresRepository(application);
    }
}

/*
 * Room database holding only the TopScore table, built once and then shared.
 */
package scores;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {TopScore.class}, version = 1, exportSchema = false)
public abstract class TopScoresDatabase extends RoomDatabase {
    public static TopScoresDatabase instance;

    public abstract TopScoreDao dao();

    // synchronized so that two threads cannot both see null and build two instances; the
    // application context keeps the singleton from holding an activity.
    public static synchronized TopScoresDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), TopScoresDatabase.class, "top_scores.db").build();
        }
        return instance;
    }
}

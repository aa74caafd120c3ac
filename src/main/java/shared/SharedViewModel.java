/*
 * Fetched from the activity's ViewModelProvider, so the activity and every screen get the same
 * instance.
 */
package shared;

import android.app.ActionBar;

import androidx.lifecycle.ViewModel;

/**
 * Shared by the activity and its screens: toolbarTitle is the activity's action bar, whose title
 * each screen sets.
 */
public class SharedViewModel extends ViewModel {
    public ActionBar toolbarTitle;
}

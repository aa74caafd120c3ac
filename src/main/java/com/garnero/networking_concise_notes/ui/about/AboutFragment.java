/*
 * Builds the About preference screen from R.xml.about_preferences, optionally narrowing it to a
 * nested screen named by rootKey. It then fills in the summary of the "app_version" preference.
 */
package com.garnero.networking_concise_notes.ui.about;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import com.garnero.networking_concise_notes.R;

import text.TextJoiner;

public class AboutFragment extends PreferenceFragmentCompat {

  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    PreferenceManager preferenceManager = getPreferenceManager();
    // The preference manager is created in the fragment's onCreate, so it is null if this runs
    // earlier.
    if (preferenceManager == null) {
      throw new RuntimeException("This should be called after super.onCreate.");
    }

    Context context = requireContext();
    PreferenceScreen inflated = preferenceManager.inflateFromResource(context, R.xml.about_preferences, null);
    Preference screen = inflated;

    // With a null rootKey the whole inflated hierarchy is shown; otherwise the key must name a
    // nested PreferenceScreen, or an exception quoting the key is thrown.
    if (rootKey != null) {
      screen = inflated.findPreference(rootKey);
      if (!(screen instanceof PreferenceScreen)) {
        throw new IllegalArgumentException(TextJoiner.join("Preference object with key ", rootKey,
            " is not a PreferenceScreen"));
      }
    }
    // Only a different screen is swapped in and bound to the list.
    setPreferenceScreen((PreferenceScreen) screen);

    // Looked up after the screen is set, so it is found only if it lies within the chosen screen;
    // if it is absent, the summary is left alone.
    Preference version_pref = findPreference("app_version");
    if (version_pref != null) {
      version_pref.setSummary("6.0.1");
    }
  }
}

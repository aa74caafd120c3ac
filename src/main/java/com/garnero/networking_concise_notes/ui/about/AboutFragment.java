package com.garnero.networking_concise_notes.ui.about;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import com.garnero.networking_concise_notes.R;

import prefs.PreferenceInflater;

import text.TextJoiner;

/**
 * Builds the about screen from R.xml.about_preferences and fills in the version entry.
 */
public class AboutFragment extends PreferenceFragmentCompat {

  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    PreferenceManager preferenceManager = this.mPreferenceManager;
    if (preferenceManager == null) {
      throw new RuntimeException("This should be called after super.onCreate.");
    }

    Context context = l();
    // Held on while inflating so writes are gathered in the editor and applied once, then
    // released.
    preferenceManager.mNoCommit = true;
    PreferenceInflater inflater = new PreferenceInflater(context, preferenceManager);
    XmlResourceParser parser = context.getResources()
        .getXml(R.xml.about_preferences);
    Preference preference;
    try {
      preference = inflater.inflate(parser, null);
    } finally {
      parser.close();
    }
    PreferenceScreen inflated = (PreferenceScreen) preference;
    Preference screen = inflated;
    screen
        .onAttachedToHierarchy(preferenceManager);
    SharedPreferences.Editor editor = preferenceManager.mEditor;
    if (editor != null) {
      editor.apply();
    }
    boolean screenChanged = false;
    preferenceManager.mNoCommit = false;

    // A rootKey selects a nested screen; any other preference type is rejected.
    if (rootKey != null) {
      screen = inflated.findPreference(rootKey);
      if (!(screen instanceof PreferenceScreen)) {
        throw new IllegalArgumentException(TextJoiner.join("Preference object with key ", rootKey,
            " is not a PreferenceScreen"));
      }
    }
    PreferenceScreen root = (PreferenceScreen) screen;
    PreferenceManager manager = this.mPreferenceManager;
    PreferenceGroup current = manager.mPreferenceScreen;
    // Only a different screen is swapped in; the same one leaves screenChanged false and skips the
    // rebind.
    if (root != current) {
      if (current != null) {
        current.t();
      }
      manager.mPreferenceScreen = root;
      screenChanged = true;
    }
    if (screenChanged && root != null) {
      mHavePrefs = true;
      // message 1 asks the handler to bind the preferences to the list
      if (mInitDone && !mHandler.hasMessages(1)) {
        mHandler.obtainMessage(1).sendToTarget();
      }
    }

    // findPreference gives null if the key is absent from the XML, so the entry is optional.
    Preference version_pref = findPreference("app_version");
    if (version_pref != null) {
      // The version text is a literal, so it changes only when this line does.
      version_pref.D("6.0.1");
    }
  }
}

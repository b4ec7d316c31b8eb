/*
 * Shows the camera settings screen and keeps its two values, the auto-capture flag and the default
 * filter index, in the "scannerPref" preferences that LoadTask also reads. onCreate loads the
 * stored values into the switch and the list. Each change updates the matching field and rewrites
 * both keys through savePref.
 */
package com.torbezo.camera.docscanner.scanner.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;

import com.torbezo.camera.R;

public final class SettingsFragment extends PreferenceFragment {

    /**
     * An index into filtervalues_list_preference; it is stored as an int rather than as the list's
     * string value.
     */
    int mDefaultFilterID = 1;
    boolean mbAutoCapture = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings_camera);

        SharedPreferences sharedPref = getActivity().getSharedPreferences("scannerPref", Context.MODE_PRIVATE);

        final SwitchPreference switchCapture = (SwitchPreference)
                getPreferenceManager().findPreference(getString(R.string.pref_key_auto_capture_enable));

        final ListPreference listFilters = (ListPreference)
                getPreferenceManager().findPreference(getString(R.string.pref_key_default_filter));

        mbAutoCapture = sharedPref.getBoolean("pref_auto_capture", true);
        mDefaultFilterID = sharedPref.getInt("pref_default_filter", 1);

        switchCapture.setChecked(mbAutoCapture);

        final String[] filters = getResources().getStringArray(R.array.filtervalues_list_preference);
        // The stored index selects the list entry, so it must lie within the bounds of the filters
        // array.
        listFilters.setValue(filters[mDefaultFilterID]);

        // The listener maps the chosen string back to its array index, and a value that matches no
        // entry keeps the previous index. Returning false stops the framework from saving the
        // string itself, which is why setValue and savePref are called here.
        listFilters.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // Save the filter selected
                for (int i = 0; i < filters.length; i++) {
                    if (newValue != null && newValue.equals(filters[i])) {
                        mDefaultFilterID = i;
                        break;
                    }
                }

                listFilters.setValue(filters[mDefaultFilterID]);
                savePref();
                return false;
            }
        });
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        if (getString(R.string.pref_key_auto_capture_enable).equals(preference.getKey())) {
            // Each click on the auto-capture row flips the field, not the switch's state, and
            // saves it.
            mbAutoCapture = mbAutoCapture ? false : true;
            savePref();
        }

        return true;
    }

    void savePref() {
        SharedPreferences sharedPref = getActivity().getSharedPreferences("scannerPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("pref_auto_capture", mbAutoCapture);
        editor.putInt("pref_default_filter", mDefaultFilterID);
        // commit writes synchronously, so both values are stored before the method returns.
        editor.commit();
    }

}

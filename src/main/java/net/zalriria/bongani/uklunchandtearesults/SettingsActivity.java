package net.zalriria.bongani.uklunchandtearesults;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceDialogFragmentCompat;
import androidx.preference.PreferenceFragmentCompat;

import app.lotto.LayoutIds;
import app.lotto.SummaryIds;
import app.lotto.ViewIds;
import app.results.ResultsLoader;
import app.results.OctagonResultsRepository;
import app.results.DecadeResultsRepository;
import app.results.FamilyResultsRepository;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before the transaction, because settingsContainer has to exist in the
        // inflated layout.
        setContentView(LayoutIds.settingsActivity);
        getSupportFragmentManager().beginTransaction()
                .replace(ViewIds.settingsContainer, new SettingsFragment())
                .commit();
    }

    public static class SettingsFragment extends PreferenceFragmentCompat
            implements SharedPreferences.OnSharedPreferenceChangeListener {

        /**
         * This pairs with onResume: the listener is added in onResume and removed here, so it is
         * registered at most once and not notified after onPause runs.
         */
        @Override
        public void onPause() {
            super.onPause();
            getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onResume() {
            super.onResume();
            getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        }

        /**
         * The XML screen depends on isRequestLocationInEeaOrUnknown() of the consent information: true loads
         * personalizedSummary, false loads nonPersonalizedSummary. getAppContext is set by
         * HSApplication.onCreate, which runs before any activity.
         */
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Load the preferences from an XML resource
            setPreferencesFromResource(ConsentInformation.getInstance(HSApplication.getAppContext()).isRequestLocationInEeaOrUnknown()? SummaryIds.personalizedSummary
                            : SummaryIds.nonPersonalizedSummary,
                    rootKey);
        }

        @Override
        public void onSharedPreferenceChanged(
                SharedPreferences sharedPreferences, String key) {
                // Only the three sort keys, compared ignoring case, trigger a reload; any other
                // key is ignored. The results repository loads first, then the loader, store and
                // pager reload in that order.
                if (key.equalsIgnoreCase("sort_lunch_asc_desc_boolean") ||
                        key.equalsIgnoreCase("sort_tea_asc_desc_boolean") ||
                        key.equalsIgnoreCase("sort_lunch_with_tea_asc_desc_boolean")) {
                    ResultsLoader loader = ResultsLoader.getInstance();
                    FamilyResultsRepository repository = FamilyResultsRepository.getInstance();
                    DecadeResultsRepository decadeResultsRepository = DecadeResultsRepository.getInstance();
                    OctagonResultsRepository octagonResultsRepository = OctagonResultsRepository.getInstance();
                    decadeResultsRepository.loadResults();
                    loader.reload();
                    repository.reload();
                    octagonResultsRepository.reload();
                }
        }


        public static class OptionDialogFragment extends PreferenceDialogFragmentCompat {
            public static OptionDialogFragment newInstance(String key) {
                final OptionDialogFragment fragment = new OptionDialogFragment();
                final Bundle b = new Bundle(1);
                b.putString("key", key);
                fragment.setArguments(b);
                return fragment;
            }

            @Override
            public void onDialogClosed(boolean positiveResult) {
                // Only a positive result resets the consent status to UNKNOWN; any other result
                // leaves it unchanged.
                if (positiveResult) {
                    ConsentInformation.getInstance(HSApplication.getAppContext()).setConsentStatus(ConsentStatus.UNKNOWN);
                }
            }
        }

        @Override
        public void onDisplayPreferenceDialog(Preference preference) {
            // Try if the preference is one of our custom Preferences
            OptionDialogFragment dialogFragment = null;
            // Only OptionDialogPreference gets an OptionDialogFragment; every other preference
            // falls through to super.onDisplayPreferenceDialog.
            if (preference instanceof OptionDialogPreference) {
                dialogFragment = OptionDialogFragment.newInstance(preference.getKey());
            }

            if (dialogFragment != null) {
                // The dialog was created (it was one of our custom Preferences), show the dialog for it
                dialogFragment.setTargetFragment(this,0);
                dialogFragment.show(getParentFragmentManager(),null);
            } else {
                // Was not one of our custom Preferences. Let the super implementation handle it.
                super.onDisplayPreferenceDialog(preference);
            }
        }
    }
}

/*
 * Edits number filters for random picks: six High/Low spinners and six Odd/Even spinners.
 * onCreateView sets each spinner from the default SharedPreferences and stores each new choice
 * back, using keys spinner_high_low_N and spinner_odd_even_N. The reset button moves all twelve
 * spinners to their first position, and the back button hands control to the activity's back
 * handling. The host activity must implement RandomSettingsTitleListener.
 */
package net.zalriria.bongani.uklunchandtearesults;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import app.lotto.LayoutIds;
import app.lotto.ViewIds;

/**
 * select game number properties and save them to SharedPreferences
 *
 */
public class RandomSettingsFragment extends Fragment implements View.OnClickListener {
    /**
     * Bundle keys used by newInstance to store its two arguments. onCreate reads them back with the
     * same keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled from the arguments in onCreate when they exist.
     */
    private String firstParam;
    private String secondParam;

    /**
     * Host activity set in onAttach and cleared in onDetach.
     */
    private RandomSettingsTitleListener titleListener;
    /**
     * Default preferences, read in onCreateView and written through a fresh editor on each
     * selection.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    View rootView;

    Button backButton;
    Button resetButton;

    public RandomSettingsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * Instantiates a new RandomSettingsFragment.
     * @param param1 the param1
     * @param param2 the param2
     *
     * @return the RandomSettingsFragment
     */
    public static RandomSettingsFragment newInstance(String param1, String param2) {
        RandomSettingsFragment fragment = new RandomSettingsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // An activity without the listener makes attach throw a RuntimeException.
        if (context instanceof RandomSettingsTitleListener) {
            titleListener = (RandomSettingsTitleListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(
                LayoutIds.random_settings_layout, container, false );

        // onDetach sets titleListener to null, so it is checked before use.
        if (titleListener != null) {
            titleListener.onTitleChanged("Random Settings");
        }

        // The same default preference file other screens would read through PreferenceManager.
        preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(getActivity());

        resetButton = rootView.findViewById(ViewIds.buttonReset);
        backButton = rootView.findViewById(ViewIds.buttonBack);

        resetButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // low high spinners
        for (int i = 1; i < 7; i++) {
            final int x = i;

            final int resSpinnerId = getResources().getIdentifier("spinnerHighLow" + x, "id", getActivity().getPackageName());

            Spinner spinner = rootView.findViewById(resSpinnerId);
            spinner.setTag("spinnerHighLow" + x);
            String spinnerPref = preferences.getString("spinner_high_low_" + x, "Any");

            // Stored text maps to positions Any 0, High 1 and Low 2, so the spinner entries must
            // be in that order. An unknown value leaves the spinner where it was.
            if (spinnerPref.equalsIgnoreCase("Any")) {
                spinner.setSelection(0);

            } else if (spinnerPref.equalsIgnoreCase("High")) {
                spinner.setSelection(1);

            } else if (spinnerPref.equalsIgnoreCase("Low")) {
                spinner.setSelection(2);

            }

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> spinner, View selectedItemView, int position, long id) {

                    // Saves the chosen item's text, not its position, which is why loading
                    // compares text.
                    String stringToSave = spinner.getItemAtPosition(position).toString();
                    String spinnerTag = spinner.getTag().toString();

                    editor = preferences.edit();

                    // The tag set above picks the key. For example, choosing "Low" on
                    // spinnerHighLow2 stores "Low" under spinner_high_low_2. A tag matching none
                    // of the six stores nothing.
                    if (spinnerTag.equalsIgnoreCase("spinnerHighLow1")) {
                        // apply writes asynchronously without blocking the UI thread.
                        editor.putString("spinner_high_low_1", stringToSave).apply();

                    } else if (spinnerTag.equalsIgnoreCase("spinnerHighLow2")) {
                        editor.putString("spinner_high_low_2", stringToSave).apply();

                    } else if (spinnerTag.equalsIgnoreCase("spinnerHighLow3")) {
                        editor.putString("spinner_high_low_3", stringToSave).apply();

                    } else if (spinnerTag.equalsIgnoreCase("spinnerHighLow4")) {
                        editor.putString("spinner_high_low_4", stringToSave).apply();

                    } else if (spinnerTag.equalsIgnoreCase("spinnerHighLow5")) {
                        editor.putString("spinner_high_low_5", stringToSave).apply();

                    } else if (spinnerTag.equalsIgnoreCase("spinnerHighLow6")) {
                        editor.putString("spinner_high_low_6", stringToSave).apply();

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        }

        // odd even spinners
        for (int i = 1; i < 7; i++) {
            final int x = i;

            // Same scheme for parity: view spinnerOddEvenN, key spinner_odd_even_N, default "Any".
            final int resSpinnerId = getResources().getIdentifier("spinnerOddEven" + x, "id", getActivity().getPackageName());

            Spinner spinner = rootView.findViewById(resSpinnerId);
            spinner.setTag("spinnerOddEven" + x);
            String spinnerPref = preferences.getString("spinner_odd_even_" + x, "Any");

            // Positions Any 0, Odd 1 and Even 2 must match the spinner entries' order; an unknown
            // stored value changes nothing.
            if (spinnerPref.equalsIgnoreCase("Any")) {
                spinner.setSelection(0);

            } else if (spinnerPref.equalsIgnoreCase("Odd")) {
                spinner.setSelection(1);

            } else if (spinnerPref.equalsIgnoreCase("Even")) {
                spinner.setSelection(2);

            }

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> spinner, View selectedItemView, int position, long id) {

                    String stringToSave = spinner.getItemAtPosition(position).toString();
                    String spinnerTag = spinner.getTag().toString();
                    editor = preferences.edit();

                    // For example, "Even" on spinnerOddEven5 is stored under spinner_odd_even_5;
                    // other tags store nothing.
                    if (spinnerTag.equalsIgnoreCase("spinnerOddEven1")) {
                        editor.putString("spinner_odd_even_1", stringToSave).apply();

                    } else if (spinnerTag.equalsIgnoreCase("spinnerOddEven2")) {
                        editor.putString("spinner_odd_even_2", stringToSave).apply();

                    } else if (spinnerTag.equalsIgnoreCase("spinnerOddEven3")) {
                        editor.putString("spinner_odd_even_3", stringToSave).apply();

                    } else if (spinnerTag.equalsIgnoreCase("spinnerOddEven4")) {
                        editor.putString("spinner_odd_even_4", stringToSave).apply();

                    } else if (spinnerTag.equalsIgnoreCase("spinnerOddEven5")) {
                        editor.putString("spinner_odd_even_5", stringToSave).apply();

                    } else if (spinnerTag.equalsIgnoreCase("spinnerOddEven6")) {
                        editor.putString("spinner_odd_even_6", stringToSave).apply();

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        }

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        titleListener = null;
    }

    /**
     * reset spinners.
     */
    public void resetSpinners() {
        // For x = 1 to 6, sets both the parity and high/low spinners to position 0, the position
        // loading uses for "Any". It needs rootView, so it is valid only after onCreateView.
        for (int i = 1; i < 7; i++) {
            final int x = i;

            final int resSpinnerId = getResources().getIdentifier("spinnerOddEven" + x, "id",
                    getActivity().getPackageName());
            Spinner spinner = rootView.findViewById(resSpinnerId);
            spinner.setSelection(0);

            final int resSpinnerId2 = getResources().getIdentifier("spinnerHighLow" + x, "id",
                    getActivity().getPackageName());
            Spinner spinner2 = rootView.findViewById(resSpinnerId2);
            spinner2.setSelection(0);
        }
    }

    @Override
    public void onClick(View v) {
        // Reset clears the spinners in place; Back leaves through the activity's own back
        // handling.
        if (v.getId() == ViewIds.buttonReset) {
            resetSpinners();

        } else if (v.getId() == ViewIds.buttonBack) {
            if (getActivity() != null) {
                // Back is skipped when getActivity() returns null.
                getActivity().onBackPressed();
            }
        }
    }

    /**
     * Random Settings title listener
     *
     */
    public interface RandomSettingsTitleListener {
        void onTitleChanged(String newTitle);
    }
}

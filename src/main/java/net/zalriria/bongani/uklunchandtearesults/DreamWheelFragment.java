/*
 * Lets the user pick numbers from 1 to 75 on a grid of image views, choose a ticket type and a
 * banker on two spinners, and expand the picks into every pair, triple, quad or quint. For banker
 * types the banker is appended to each combination. Picks live in a fragment-scoped
 * NumberSelectionViewModel, and the static selectedNumbers field is reassigned from it before each
 * use. Both spinner positions persist in the default SharedPreferences. Generate clears
 * ResultsViewModel, fills it and the static combination stores, then replaces this fragment with
 * CombinationsFragment on the back stack.
 */
package net.zalriria.bongani.uklunchandtearesults;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import app.dialog.HelpDialogFragment;
import entity.PairRow;
import entity.QuadRow;
import entity.QuintRow;
import entity.TripleRow;
import app.model.AltImageResources;
import model.ArrayItem;
import model.FiveImageSet;
import model.FourNumberCombo;
import model.ImageResolver;
import model.Game3Result;
import app.lotto.LayoutIds;
import app.lotto.MiscIds;
import app.lotto.StringIds;
import app.lotto.ViewIds;
import viewmodel.NumberSelectionViewModel;
import store.FiveNumberCombinations;
import store.FourNumberCombinations;
import store.PairResultStore;
import store.ThreeNumberCombinations;
import viewmodel.ResultsViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for the Clear and Generate buttons and as the item listener for
 * both spinners. Buttons are told apart by view id and spinners by the tag strings set in
 * onCreateView.
 */
public class DreamWheelFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Static, so every instance shares it. Each method that reads it first reassigns it to the
     * list returned by selectionViewModel.getSelectedNumbers(), so it reflects the view model at
     * that moment.
     */
    private static List<Integer> selectedNumbers = new ArrayList<>();

    /**
     * The host activity, cast in onAttach and set to null in onDetach, which is why onCreateView
     * checks it before setting the title.
     */
    private OnTitleListener titleListener;

    private View rootView;
    /**
     * Set from the restored banker spinner when the view is made. The buildBanker methods read
     * the value again from the spinner.
     */
    private Integer banker = 1;
    /**
     * Text of the selected ticket-type item, such as "3 numbers" or "2 + banker". It is assigned
     * only in onItemSelected, and onClick and toggleImage compare it case-insensitively.
     */
    private String ticketType;
    /**
     * Kept as a field because its enabled state marks a banker ticket type. toggleImage and
     * onItemSelected check isEnabled, and the buildBanker methods read its current item.
     */
    private Spinner bankerSpinner;

    /**
     * Obtained in onViewCreated with this fragment as owner, so the picks are kept apart from the
     * activity-scoped resultsViewModel.
     */
    private NumberSelectionViewModel selectionViewModel;
    private SharedPreferences preferences;
    private SharedPreferences.Editor preferenceEditor;


    /**
     * Implemented by the host activity so the fragment can set the screen title.
     */
    public interface OnTitleListener {
        void onTitleChanged(String title);
    }

    /**
     * Activity-scoped, so ViewModelProvider returns this same instance to any fragment of the host
     * activity that asks for it.
     */
    private ResultsViewModel resultsViewModel;


    /**
     * Stores both strings in the argument bundle under the keys "param1" and "param2".
     */
    public static DreamWheelFragment newInstance(String paramOne, String paramTwo) {
        DreamWheelFragment fragment = new DreamWheelFragment();
        Bundle args = new Bundle();
        args.putString("param1", paramOne);
        args.putString("param2", paramTwo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host does not implement OnTitleListener, rethrowing a
        // ClassCastException that names the host.
        try {
            titleListener = (OnTitleListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(MiscIds.menu_dream_wheel, menu);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(LayoutIds.fragment_dream_wheel, viewGroup, false);
        View v;

        if (titleListener != null) {
            titleListener.onTitleChanged("Dream Wheel");
        }

        preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity());

        resultsViewModel = new ViewModelProvider(requireActivity()).get(ResultsViewModel.class);

        Button clearButton = (Button) rootView.findViewById(ViewIds.clear_button);
        Button generateButton = (Button) rootView.findViewById(ViewIds.generate_button);
        Spinner spinnerTicketType = (Spinner) rootView.findViewById(ViewIds.spinner_ticket_type);

        // Restores the ticket-type position last saved by onItemSelected, or 0 (the first item)
        // when nothing has been saved yet.
        int spinner_wheel_ticket_type = preferences.getInt("spinner_wheel_ticket_type", 0);
        spinnerTicketType.setSelection(spinner_wheel_ticket_type);
        // onItemSelected uses this tag to pick its branch, and writes the tag string as the
        // preference key.
        spinnerTicketType.setTag("spinner_wheel_ticket_type");
        spinnerTicketType.setOnItemSelectedListener(this);

        bankerSpinner = (Spinner) rootView.findViewById(ViewIds.spinner_banker);
        int spinner_wheel_banker = preferences.getInt("spinner_wheel_banker",0);
        bankerSpinner.setSelection(spinner_wheel_banker);
        // Parses the restored item's text as an integer, so every banker spinner item must be a
        // numeric string.
        banker = Integer.valueOf(bankerSpinner.getSelectedItem().toString());
        bankerSpinner.setTag("spinner_wheel_banker");
        bankerSpinner.setOnItemSelectedListener(this);

        clearButton.setOnClickListener(this);
        generateButton.setOnClickListener(this);

        // Wires the 75 grid cells. Ids are looked up by the names "imageView1" to "imageView75",
        // and each cell gets the tag "image"+i. toggleImage, clearSelection, onViewCreated and the
        // banker branch of onItemSelected read that tag back.
        for (int i = 1; i < 76; i++) {
            int resId = getResources().getIdentifier("imageView" + i, "id", getActivity().getPackageName());

            v = rootView.findViewById(resId);
            v.setTag("image" + i);
            v.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleImage(v);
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true only when the explain action is consumed; every other item is passed to the
        // superclass.
        int itemId = item.getItemId();
        if (itemId == ViewIds.action_explain){
            showExplainDialog();
        } else{
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView, so every grid cell already has its tag when the saved picks are
        // redrawn.
        selectionViewModel = new ViewModelProvider(this).get(NumberSelectionViewModel.class);

        // Redraws each number the view model still holds, for example after the view is recreated
        // on return from the back stack, using the selected-style image from ImageResolver.
        // substring(5) drops the "image" prefix, so "image12" gives 12.
        selectedNumbers = selectionViewModel.getSelectedNumbers();
        for (Integer numValue : selectedNumbers) {
            int imageId = getResources().getIdentifier("imageView" + numValue, "id", getActivity().getPackageName());
            ImageView image = view.findViewById(imageId);
            if (image.getTag() != null) {
                image.setImageResource(ImageResolver.imageFor(Integer.parseInt(image.getTag().toString().substring(5))));
            }
        }
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == ViewIds.clear_button) {
            clearSelection();
        } else if (view.getId() == ViewIds.generate_button) {
            // Earlier results are cleared before building. If a build method returns false because
            // too few numbers are picked, no navigation happens and the cleared view model stays
            // empty.
            resultsViewModel.clearAll();

            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            // Each ticket type maps to one build method and to the combination length passed to
            // CombinationsFragment. Banker types pass one more than the group picked from the
            // grid; for example, "2 + banker" builds pairs plus the banker and passes "3" with
            // "yes_banker".
            if (ticketType.equalsIgnoreCase("2 numbers")) {
                if (buildPairs()) {
                    // Replaces this fragment in fragment_container and adds the transaction to the
                    // back stack. Back then returns to the grid, and onViewCreated redraws the
                    // picks.
                    fragmentManager.beginTransaction().replace(ViewIds.fragment_container, CombinationsFragment.newInstance("2", ""), "fragNumListActivity")
                            .addToBackStack("NumListActivity").commit();
                }
            } else if (ticketType.equalsIgnoreCase("3 numbers")) {
                if (buildTriples()) {
                    fragmentManager.beginTransaction().replace(ViewIds.fragment_container, CombinationsFragment.newInstance("3", ""), "fragNumListActivity")
                            .addToBackStack("NumListActivity").commit();
                }
            } else if (ticketType.equalsIgnoreCase("4 numbers")) {
                if (buildQuads()) {
                    fragmentManager.beginTransaction().replace(ViewIds.fragment_container, CombinationsFragment.newInstance("4", ""), "fragNumListActivity")
                            .addToBackStack("NumListActivity").commit();
                }
            } else if (ticketType.equalsIgnoreCase("5 numbers")) {
                if (buildQuints()) {
                    fragmentManager.beginTransaction().replace(ViewIds.fragment_container, CombinationsFragment.newInstance("5", ""), "fragNumListActivity")
                            .addToBackStack("NumListActivity").commit();
                }
            } else if (ticketType.equalsIgnoreCase("2 + banker")) {
                if (buildBankerPairs()) {
                    selectedNumbers = selectionViewModel.getSelectedNumbers();
                    fragmentManager.beginTransaction().replace(ViewIds.fragment_container, CombinationsFragment.newInstance("3", "yes_banker"), "fragNumListActivity")
                            .addToBackStack("NumListActivity").commit();
                }
            } else if (ticketType.equalsIgnoreCase("3 + banker")) {
                if (buildBankerTriples()) {
                    selectedNumbers = selectionViewModel.getSelectedNumbers();
                    fragmentManager.beginTransaction().replace(ViewIds.fragment_container, CombinationsFragment.newInstance("4", "yes_banker"), "fragNumListActivity")
                            .addToBackStack("NumListActivity").commit();
                }
            } else if (ticketType.equalsIgnoreCase("4 + banker")) {
                if (buildBankerQuads()) {
                    selectedNumbers = selectionViewModel.getSelectedNumbers();
                    fragmentManager.beginTransaction().replace(ViewIds.fragment_container, CombinationsFragment.newInstance("5", "yes_banker"), "fragNumListActivity")
                            .addToBackStack("NumListActivity").commit();
                }
            }

        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Both spinners share this callback, and the tag set in onCreateView selects the branch.
        String spinnerAlias = parent.getTag().toString();
        if (spinnerAlias.equalsIgnoreCase("spinner_wheel_ticket_type")) {
            preferenceEditor = preferences.edit();
            // Saves the position under the same key that onCreateView restores from.
            preferenceEditor.putInt("spinner_wheel_ticket_type", position).apply();
            ticketType = parent.getItemAtPosition(position).toString();
            // Enables or disables the banker spinner. That state decides whether toggleImage
            // protects the banker cell and whether the banker cell is highlighted below.
            updateBankerSpinner(ticketType);
        } else if (spinnerAlias.equalsIgnoreCase("spinner_wheel_banker")) {
            int newBanker = Integer.parseInt(parent.getItemAtPosition(position).toString());

            // When the banker changes, the old banker's cell reverts to its unselected
            // AltImageResources image and is dropped from the picks. For example, changing the
            // banker from 5 to 12 resets cell 5 here and highlights cell 12 below.
            if (newBanker != banker) {
                ImageView image = (ImageView) requireView().findViewWithTag("image" + banker);
                if (image != null && image.getTag() != null) {
                    image.setImageResource(AltImageResources.imageFor(banker));
                    selectionViewModel.removeNumber(banker);
                }
            }

            preferenceEditor = preferences.edit();
            preferenceEditor.putInt("spinner_wheel_banker", position).apply();
            banker = newBanker;

            // The new banker's cell is drawn as selected only while the banker spinner is enabled.
            // It is removed from the picks, so the banker is never also combined as an ordinary
            // number.
            ImageView image = (ImageView) requireView().findViewWithTag("image" + banker);
            if (image != null && image.getTag() != null && bankerSpinner.isEnabled()) {
                image.setImageResource(ImageResolver.imageFor(newBanker));
                selectionViewModel.removeNumber(newBanker);
            }

        }
    }

    /**
     * Nothing to undo: the saved position, ticketType and banker keep their last values.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Reverts each picked cell to its unselected image, then clears the view model; the list must
     * still hold the numbers while the loop runs. The banker cell is not in the list, so it keeps
     * its highlighted image.
     */
    public void clearSelection() {
        selectedNumbers = selectionViewModel.getSelectedNumbers();
        for (int numValue : selectedNumbers) {
            int imageId = getResources().getIdentifier("imageView" + numValue, "id", getActivity().getPackageName());
            ImageView image = (ImageView) rootView.findViewById(imageId);
            if (image.getTag() != null) {
                image.setImageResource(AltImageResources.imageFor(Integer.valueOf(image.getTag().toString().substring(5))));
            }
        }

        selectionViewModel.clearSelection();
    }

    // built up by iterating over the list of selected numbers and appending to it...
    private boolean buildPairs() {
        selectedNumbers = selectionViewModel.getSelectedNumbers();

        // Fewer than 2 picks shows a hint and returns false, so onClick stays on the grid. Exactly
        // 2 picks shows a tip and still builds the single pair.
        if (selectedNumbers.size() < 2) {
            Toast.makeText(getActivity(), "Select 2 or more numbers", Toast.LENGTH_LONG).show();
            return false;
        } else if (selectedNumbers.size() == 2) {
            Toast.makeText(getActivity(), "Tip: You can select more than 2 numbers", Toast.LENGTH_LONG).show();
        }

        // The static store is emptied first, so rows from an earlier run are not mixed in.
        PairResultStore.pairs.clear();
        int i, j;
        ArrayItem twoVal;
        int p = 1;
        List<PairRow> combination = new ArrayList<>();
        // Indices are 1-based and shifted by one on get. Keeping i < j yields each unordered pair
        // once, C(n,2) in all, in pick order. For example, picks [3,7,9] give rows 1:(3,7),
        // 2:(3,9), 3:(7,9).
        for (i = 1; i < selectedNumbers.size(); i++) {
            for (j = i+1; j < selectedNumbers.size() + 1; j++) {
                int a = (int) selectedNumbers.get(i - 1);
                int b = (int) selectedNumbers.get(j - 1);
                twoVal = new ArrayItem(a, b);
                combination.add(new PairRow(p, a, b));
                PairResultStore.pairs.add(twoVal);
                p += 1;
            }
        }
        // The same combinations are held twice: as ArrayItem in PairResultStore and as numbered
        // PairRow in the view model.
        resultsViewModel.savePairs(combination);
        return true;
    }

    // built up by combinations using selectedNumbers and banker
    private boolean buildBankerPairs() {
        selectedNumbers = selectionViewModel.getSelectedNumbers();
        if(selectedNumbers.size() < 2){
            Toast.makeText(getActivity(), "Select 2 or more numbers", Toast.LENGTH_LONG).show();
            return false;
        } else if (selectedNumbers.size() == 2) {
            Toast.makeText(getActivity(), "Tip: You can select more than 2 numbers", Toast.LENGTH_LONG).show();
        }

        ThreeNumberCombinations.combos.clear();
        int i, j;
        Game3Result threeNums;
        int p = 1;
        // The field is overwritten with the spinner's current item before building, so the
        // combinations use what the spinner shows.
        banker = Integer.valueOf(bankerSpinner.getSelectedItem().toString());

        List<TripleRow> combination = new ArrayList<>();

        for (i = 1; i < selectedNumbers.size(); i++) {
            for (j = i+1; j < selectedNumbers.size() + 1; j++) {
                int a = (int) selectedNumbers.get(i - 1);
                int b = (int) selectedNumbers.get(j - 1);

                // Pairs that contain the banker are skipped, and p counts only kept rows. For
                // example, picks [2,4,6] with banker 9 give (2,4,9), (2,6,9) and (4,6,9), while
                // picks [2,4,9] with banker 9 give only (2,4,9).
                if (a != banker && b != banker) {
                    threeNums = new Game3Result(a, b, banker);
                    combination.add(new TripleRow(p, a, b, banker));
                    ThreeNumberCombinations.combos.add(threeNums);
                    p += 1;
                }
            }
        }

        resultsViewModel.saveTriples(combination);

        return true;
    }

    // built up by iterating over the list of selected numbers and appending to it...
    private boolean buildTriples() {
        selectedNumbers = selectionViewModel.getSelectedNumbers();

        if (selectedNumbers.size()  < 3) {
            Toast.makeText(getActivity(), "Select at least 3 numbers", Toast.LENGTH_SHORT).show();
            return false;
        } else if (selectedNumbers.size() == 3) {
            Toast.makeText(getActivity(), "Tip: You can select more than 3 numbers", Toast.LENGTH_LONG).show();
        }

        ThreeNumberCombinations.combos.clear();
        int i, j, k;
        Game3Result threeNums;
        int p = 1;

        List<TripleRow> combination = new ArrayList<>();

        // Three nested loops with i < j < k give C(n,3) triples. For example, picks [1,2,3,4] give
        // 4 rows: (1,2,3), (1,2,4), (1,3,4), (2,3,4).
        for (i = 1; i < selectedNumbers.size() - 1; i++) {
            for (j = i+1; j < selectedNumbers.size(); j++) {
                for (k = j+1; k < selectedNumbers.size() + 1; k++) {
                    int a = (int) selectedNumbers.get(i - 1);
                    int b = (int) selectedNumbers.get(j - 1);
                    int c = (int) selectedNumbers.get(k - 1);

                    threeNums = new Game3Result(a, b, c);
                    combination.add(new TripleRow(p, a, b, c));
                    ThreeNumberCombinations.combos.add(threeNums);
                    p += 1;
                }
            }
        }

        resultsViewModel.saveTriples(combination);

        return true;
    }

    // built up by combinations using selectedNumbers and banker
    private boolean buildBankerTriples() {
        selectedNumbers = selectionViewModel.getSelectedNumbers();

        // A banker type needs one fewer pick than its combination length, because the banker fills
        // the last slot.
        if(selectedNumbers.size() < 3){
            Toast.makeText(getActivity(), "Select 3 or more numbers",Toast.LENGTH_LONG).show();
            return false;
        } else if (selectedNumbers.size() == 3){
            Toast.makeText(getActivity(), "Tip: You can select more than 3 numbers",Toast.LENGTH_LONG).show();
        }

        FourNumberCombinations.combos.clear();
        int i, j, k;
        FourNumberCombo fourNums;
        int p = 1;
        banker = Integer.valueOf(bankerSpinner.getSelectedItem().toString());

        List<QuadRow> combination = new ArrayList<>();
        // Uses the same triple enumeration as buildTriples, drops any triple that holds the
        // banker, and appends the banker as the fourth number. The rows go to the four-number
        // store and the view model as QuadRow.
        for (i = 1; i < selectedNumbers.size() - 1; i++) {
            for (j = i+1; j < selectedNumbers.size(); j++) {
                for (k = j+1; k < selectedNumbers.size() + 1; k++) {
                    int a = (int) selectedNumbers.get(i - 1);
                    int b = (int) selectedNumbers.get(j - 1);
                    int c = (int) selectedNumbers.get(k - 1);

                    if (a != banker & b != banker & c != banker) {
                        fourNums = new FourNumberCombo(a, b, c, banker);
                        combination.add(new QuadRow(p, a, b, c, banker));
                        FourNumberCombinations.combos.add(fourNums);
                        p += 1;
                    }
                }
            }
        }

        resultsViewModel.saveQuads(combination);
        return true;
    }

    private boolean buildQuads() {
        selectedNumbers = selectionViewModel.getSelectedNumbers();

        if(selectedNumbers.size() < 4){
            Toast.makeText(getActivity(), "Select 4 or more numbers",Toast.LENGTH_SHORT).show();
            return false;
        } else if (selectedNumbers.size() == 4){
            Toast.makeText(getActivity(), "Tip: You can select more than 4 numbers",Toast.LENGTH_LONG).show();
        }

        FourNumberCombinations.combos.clear();
        int i, j, k, l;
        FourNumberCombo fourNums;
        int p = 1;

        List<QuadRow> combination = new ArrayList<>();

        // Four nested loops give C(n,4) rows; for example, 6 picks give 15 rows and 16 picks give
        // 1820.
        for (i = 1; i < selectedNumbers.size() - 2; i++) {
            for (j = i+1; j < selectedNumbers.size() - 1; j++) {
                for (k = j+1; k < selectedNumbers.size(); k++) {
                    for (l = k+1; l < selectedNumbers.size() + 1; l++) {
                        int a = (int) selectedNumbers.get(i - 1);
                        int b = (int) selectedNumbers.get(j - 1);
                        int c = (int) selectedNumbers.get(k - 1);
                        int d = (int) selectedNumbers.get(l - 1);

                        fourNums = new FourNumberCombo(a, b, c, d);
                        combination.add(new QuadRow(p, a, b, c, d));
                        FourNumberCombinations.combos.add(fourNums);
                        p += 1;
                    }
                }
            }
        }

        resultsViewModel.saveQuads(combination);
        return true;
    }

    private boolean buildBankerQuads() {
        selectedNumbers = selectionViewModel.getSelectedNumbers();

        if(selectedNumbers.size() < 4){
            Toast.makeText(getActivity(), "Select 4 or more numbers",Toast.LENGTH_LONG).show();
            return false;
        } else if (selectedNumbers.size() == 4){
            Toast.makeText(getActivity(), "Tip: You can select more than 4 numbers",Toast.LENGTH_LONG).show();
        }

        FiveNumberCombinations.combos.clear();
        int i, j, k, l;
        int a, b, c, d;
        FiveImageSet quad;
        int p = 1;
        banker = Integer.valueOf(bankerSpinner.getSelectedItem().toString());

        List<QuintRow> combination = new ArrayList<>();

        // Enumerates groups of 4 like buildQuads, skips any group that holds the banker, and
        // stores 5-number rows in the five-number store and as QuintRow. This is why onClick
        // passes "5" for "4 + banker".
        for (i = 1; i < selectedNumbers.size() - 2; i++) {
            for (j = i+1; j < selectedNumbers.size() - 1; j++) {
                for (k = j+1; k < selectedNumbers.size(); k++) {
                    for (l = k+1; l < selectedNumbers.size() + 1; l++) {
                        a = (int) selectedNumbers.get(i - 1);
                        b = (int) selectedNumbers.get(j - 1);
                        c = (int) selectedNumbers.get(k - 1);
                        d = (int) selectedNumbers.get(l - 1);

                        if (a != banker && b != banker && c != banker && d != banker) {
                            quad = new FiveImageSet(a, b, c, d, banker);
                            combination.add(new QuintRow(p, a, b, c, d, banker));
                            FiveNumberCombinations.combos.add(quad);
                            p += 1;
                        }
                    }
                }
            }
        }

        resultsViewModel.saveQuints(combination);
        return true;
    }

    private boolean buildQuints(){
        selectedNumbers = selectionViewModel.getSelectedNumbers();

        if(selectedNumbers.size() < 5){
            Toast.makeText(getActivity(), StringIds.five_numbers_minimum,Toast.LENGTH_SHORT).show();
            return false;
        } else if (selectedNumbers.size() == 5){
            Toast.makeText(getActivity(), StringIds.five_numbers_tip,Toast.LENGTH_LONG).show();
        }

        FiveNumberCombinations.combos.clear();
        int i, j, k, l, m;
        int a, b, c, d, e;
        FiveImageSet quint;
        int p = 1;

        List<QuintRow> combination = new ArrayList<>();

        // Five nested loops give C(n,5) rows: 5 picks give 1, 10 give 252 and 16 give 4368.
        for (i = 1; i < selectedNumbers.size() - 3; i++) {
            for (j = i+1; j < selectedNumbers.size() - 2; j++) {
                for (k = j+1; k < selectedNumbers.size() - 1; k++) {
                    for (l = k+1; l < selectedNumbers.size(); l++) {
                        for (m = l+1; m < selectedNumbers.size() + 1; m++) {
                            a = (int) selectedNumbers.get(i - 1);
                            b = (int) selectedNumbers.get(j - 1);
                            c = (int) selectedNumbers.get(k - 1);
                            d = (int) selectedNumbers.get(l - 1);
                            e = (int) selectedNumbers.get(m - 1);

                            quint = new FiveImageSet(a, b, c, d, e);
                            combination.add(new QuintRow(p, a, b, c, d, e));
                            FiveNumberCombinations.combos.add(quint);
                            p += 1;
                        }
                    }
                }
            }
        }

        resultsViewModel.saveQuints(combination);
        return true;
    }

    private void updateBankerSpinner(String tickType) {
        selectedNumbers = selectionViewModel.getSelectedNumbers();
        // Enables the banker spinner only for the listed "+ banker" names. Any other type disables
        // it, which lifts toggleImage's guard on the banker cell and stops onItemSelected from
        // highlighting it.
        if(tickType.equalsIgnoreCase("1 + banker") | tickType.equalsIgnoreCase("2 + banker") |
                tickType.equalsIgnoreCase("3 + banker") | tickType.equalsIgnoreCase("4 + banker") |
                        tickType.equalsIgnoreCase("5 + banker")){

            bankerSpinner.setEnabled(true);
        } else {
            bankerSpinner.setEnabled(false);
        }
    }

    // bankerSpinner listens to changes on the banker value,
    // ticketSpinner listens to selected item change. choosing a new banker value causes an item on the grid to change accordingly.
    // choosing a non-applicable ticket type disables the banker spinner.

    // handle image selection...
    private void toggleImage(View v) {

        String tag = v.getTag().toString();

        // tags look like "image12"; skip the "image" prefix
        int imageNumber = Integer.parseInt(tag.substring(5));

        selectedNumbers = selectionViewModel.getSelectedNumbers();
        // While a banker type is active, the banker cell cannot be toggled; onItemSelected manages
        // its image.
        if(bankerSpinner.isEnabled()){
            if(imageNumber == banker){
                return;
            }
        }
        if (selectedNumbers.contains(imageNumber)) {

            // clicked and selected. Toggle the image then remove it from the selected list!
            ((ImageView) v).setImageResource(AltImageResources.imageFor(imageNumber));
            selectionViewModel.removeNumber(imageNumber);

        } else {
            // before having the selected number added to the list, check if we can still add. ticket types not listed
            // here are limited to 16 numbers. if so, exit without adding the current clicked number. Toast a hint!..
            if (ticketType.equalsIgnoreCase("2 numbers")| ticketType.equalsIgnoreCase("3 numbers") |
                    ticketType.equalsIgnoreCase("2 + banker")| ticketType.equalsIgnoreCase("4 numbers") |
                    ticketType.equalsIgnoreCase("3 + banker")| ticketType.equalsIgnoreCase("5 numbers") |
                    ticketType.equalsIgnoreCase("4 + banker")) {} else if (selectedNumbers.size() >= 16) {
                // The count is checked against 16 before the new number is added, so the
                // selection stops at 16 (or where an unlimited type left it).
                Toast.makeText(getActivity(), "Maximum 16 reached. Use Generate button.",Toast.LENGTH_LONG).show();
                return;
            }

            ((ImageView) v).setImageResource(ImageResolver.imageFor(imageNumber));
            selectionViewModel.addNumber(imageNumber);
        }
    }

    private void showExplainDialog()
    {
        // Shown on the activity's fragment manager under a fixed tag.
        new HelpDialogFragment().show(requireActivity().getSupportFragmentManager(), "explain_dream_wheel_fragment");
    }
}

/*
 * Lets the user tap numbers 1 to 49 on a grid of image views and expands the chosen set into every
 * pair, triple, four-number or five-number combination, depending on the game type picked in a
 * spinner. The selection is held in a NumberSelectionViewModel scoped to this fragment, and each
 * tap, clear or game-type change updates both that model and the affected images. Image views are
 * found by building the resource name "imageView" plus the number, and they are tagged "image"
 * plus the number, which toggleNumber parses back. Generate fills one static store list with the
 * combinations, then swaps in CombinationsFragment and passes it the combination size as a string.
 */
package net.zalriria.bongani.uklunchandtearesults;

import android.content.Context;
import android.os.Bundle;
import android.transition.Explode;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.HelpDialogFragment;
import app.lotto.CombinationsFragment;
import app.lotto.LayoutIds;
import app.lotto.MiscIds;
import app.lotto.StringIds;
import app.lotto.ViewIds;
import store.FiveNumberCombinations;
import store.FourNumberCombinations;
import store.PairResultStore;
import store.ThreeNumberCombinations;
import app.model.AltImageResources;
import model.ArrayItem;
import model.FiveImageSet;
import model.FourNumberCombo;
import model.Game3Result;
import model.ImageResolver;
import viewmodel.NumberSelectionViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A WheelsFragment {@link Fragment} subclass.
 */
public class WheelsFragmentUK49original extends Fragment implements
        View.OnClickListener, AdapterView.OnItemSelectedListener {


    /**
     * Working reference to the selection, reassigned from selectionModel.getSelectedNumbers() at
     * the start of each method that reads it; the view model holds the selection itself.
     */
    private List selectedNumbers = new ArrayList();
    /**
     * Kept from onCreateView so the clear and refresh helpers can look up image views after
     * inflation.
     */
    View rootView;
    private Integer startNumber = 1;
    /**
     * Spinner text such as "3 numbers". It is only assigned in onItemSelected, and toggleNumber
     * and onClick read it.
     */
    private String gameType;
    private NumberSelectionViewModel selectionModel;

    public WheelsFragmentUK49original() {
        // Required empty public constructor
    }


    private void showExplainDialog() {
        HelpDialogFragment helpDialog = new HelpDialogFragment();
        helpDialog.show(getActivity().getSupportFragmentManager(), "explain_dream_wheel_fragment");
    }


    /**
     * Replaces the contents of PairResultStore.pairs with every unordered pair of selected
     * numbers, in selection order. With fewer than two numbers it shows a toast and returns false
     * without touching the store. The 1-based loop indices are shifted down by one when reading
     * the list. For a selection of 5, 12, 30 it stores (5,12), (5,30) and (12,30). v numbers give
     * v(v-1)/2 pairs, so the 40-number cap gives 780.
     */
    private boolean buildPairs() {
        selectedNumbers = selectionModel.getSelectedNumbers();
        if (selectedNumbers.size() <= 1) {
            Toast.makeText(getActivity(), "Select 2 or more numbers", Toast.LENGTH_LONG).show();
            return false;
        }

        if (selectedNumbers.size() == 2){
            Toast.makeText(getActivity(), "Tip: You can select more than 2 numbers", Toast.LENGTH_LONG).show();
        }

        PairResultStore.pairs.clear();

        int v = selectedNumbers.size();

        for (int s = 1; s < v - 0; s++)
            for (int t = s + 1; t < v + 1; t++){
                Integer s1 = (Integer)selectedNumbers.get(s - 1);
                Integer t1 = (Integer)selectedNumbers.get(t - 1);
                ArrayItem pair = new ArrayItem(s1, t1);
                PairResultStore.pairs.add(pair);
            }

        return true;
    }

    /**
     * Same scheme for triples, written into ThreeNumberCombinations.combos: s runs to v-2, t to
     * v-1 and u to v, so each index stays strictly above the previous one. Four numbers give 4
     * triples, and the 25-number cap gives 2300.
     */
    private boolean buildTriples() {
        selectedNumbers = selectionModel.getSelectedNumbers();
        if (selectedNumbers.size() <= 2) {
            Toast.makeText(getActivity(), "Select at least 3 numbers", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (selectedNumbers.size() == 3){
            Toast.makeText(getActivity(), "Tip: You can select more than 3 numbers", Toast.LENGTH_LONG).show();
        }

        ThreeNumberCombinations.combos.clear();

        int v = selectedNumbers.size();

        for (int s = 1; s < v - 1; s++)
            for (int t = s + 1; t < v - 0; t++)
                for (int u = t + 1; u < v + 1; u++){
                    Integer s1 = (Integer)selectedNumbers.get(s - 1);
                    Integer t1 = (Integer)selectedNumbers.get(t - 1);
                    Integer u1 = (Integer)selectedNumbers.get(u - 1);
                    Game3Result triple = new Game3Result(s1, t1, u1);
                    ThreeNumberCombinations.combos.add(triple);
                }
        return true;
    }

    /**
     * Four nested loops fill FourNumberCombinations.combos with every strictly increasing choice
     * of four positions. v numbers give v(v-1)(v-2)(v-3)/24 quads, which is 4845 at the 20-number
     * cap.
     */
    private boolean buildQuads() {
        selectedNumbers = selectionModel.getSelectedNumbers();
        if (selectedNumbers.size() <= 3) {
            Toast.makeText(getActivity(), "Select 4 or more numbers", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (selectedNumbers.size() == 4){
            Toast.makeText(getActivity(), "Tip: You can select more than 4 numbers", Toast.LENGTH_LONG).show();
        }

        FourNumberCombinations.combos.clear();

        int v = selectedNumbers.size();

        for (int s = 1; s < v - 2; s++)
            for (int t = s + 1; t < v - 1; t++)
                for (int u = t + 1; u < v; u++)
                    for (int x = u + 1; x < v + 1; x++){
                        Integer s1 = (Integer)selectedNumbers.get(s - 1);
                        Integer t1 = (Integer)selectedNumbers.get(t - 1);
                        Integer u1 = (Integer)selectedNumbers.get(u - 1);
                        Integer x1 = (Integer)selectedNumbers.get(x - 1);
                        FourNumberCombo quad = new FourNumberCombo(s1, t1, u1, x1);
                        FourNumberCombinations.combos.add(quad);
                    }
        return true;
    }

    /**
     * Five nested loops fill FiveNumberCombinations.combos the same way. The 16-number cap gives
     * 4368 quints, and the toasts take their text from StringIds.
     */
    private boolean buildQuints() {
        selectedNumbers = selectionModel.getSelectedNumbers();
        if (selectedNumbers.size() <= 4) {
            Toast.makeText(getActivity(), StringIds.SELECT_FIVE_NUMBERS, Toast.LENGTH_SHORT).show();
            return false;
        }

        if (selectedNumbers.size() == 5){
            Toast.makeText(getActivity(), StringIds.TIP_FIVE_NUMBERS, Toast.LENGTH_LONG).show();
        }

        FiveNumberCombinations.combos.clear();

        int v = selectedNumbers.size();

        for (int s = 1; s < v - 3; s++)
            for (int t = s + 1; t < v - 2; t++)
                for (int u = t + 1; u < v - 1; u++)
                    for (int x = u + 1; x < v; x++)
                        for (int y = x + 1; y < v + 1; y++){
                            Integer s1 = (Integer)selectedNumbers.get(s - 1);
                            Integer t1 = (Integer)selectedNumbers.get(t - 1);
                            Integer u1 = (Integer)selectedNumbers.get(u - 1);
                            Integer x1 = (Integer)selectedNumbers.get(x - 1);
                            Integer y1 = (Integer)selectedNumbers.get(y - 1);
                            FiveImageSet quint = new FiveImageSet(s1, t1, u1, x1, y1);
                            FiveNumberCombinations.combos.add(quint);
                        }
        return true;
    }

    /**
     * Runs when the game type changes. If the current selection exceeds the new type's cap (25, 20
     * or 16), the selection is cut down in the model and the images of numbers that fell out are
     * reset. No trim is applied for "2 numbers".
     */
    private void onGameTypeSelected(String selected){
        selectedNumbers = selectionModel.getSelectedNumbers();

        // Trim to 25 if game type is for 3 numbers
        if (selectedNumbers.size() > 25 && (selected.equalsIgnoreCase("3 numbers"))){
            selectionModel.trimTo25();
            refreshUnselectedImages();
        }

        // Trim to 20 if game type is for 4 numbers
        if (selectedNumbers.size() > 20 && (selected.equalsIgnoreCase("4 numbers"))){
            selectionModel.trimTo20();
            refreshUnselectedImages();
        }

        // Trim to 16 if game type is for 5 numbers
        if (selectedNumbers.size() > 16 && (selected.equalsIgnoreCase("5 numbers"))){
            selectionModel.trimTo16();
            refreshUnselectedImages();
        }

    }

    private void toggleNumber(View view) {
        // Tags are "image" followed by the number, so substring(5) yields the number; for example,
        // "image17" gives 17.
        int number = Integer.valueOf(view.getTag().toString().substring(5));
        selectedNumbers = selectionModel.getSelectedNumbers();
        // Caps apply only when a number is added: 40 for "2 numbers", 25 for three, 20 for four,
        // and 16 for any other type text. Removing a number is always allowed.
        if (!selectedNumbers.contains(number)) {
            if (gameType.equalsIgnoreCase("2 numbers")) {
                if (selectedNumbers.size() == 40) {
                    Toast.makeText(getActivity(), "Maximum 40 reached. Use Generate button.", Toast.LENGTH_LONG).show();
                    return;
                }
            }else if (gameType.equalsIgnoreCase("3 numbers")){
                if (selectedNumbers.size() == 25){
                    Toast.makeText(getActivity(), "Maximum 25 reached. Use Generate button.", Toast.LENGTH_LONG).show();
                    return;
                }
            }else if (gameType.equalsIgnoreCase("4 numbers")){
                if (selectedNumbers.size() == 20){
                    Toast.makeText(getActivity(), "Maximum 20 reached. Use Generate button.", Toast.LENGTH_LONG).show();
                    return;
                }
            }else{
                if (selectedNumbers.size() == 16){
                    Toast.makeText(getActivity(), "Maximum 16 reached. Use Generate button.", Toast.LENGTH_LONG).show();
                    return;
                }
            }
            ((ImageView) view).setImageResource(ImageResolver.selectedImage(number));
            selectionModel.addNumber(number);
        } else {
            ((ImageView) view).setImageResource(AltImageResources.defaultImage(number));
            selectionModel.removeNumber(number);
        }
    }

    /**
     * Resets each selected number's image before clearing the model, because the loop walks the
     * very selection that clearSelection empties.
     */
    private void clearSelectedImages() {
        selectedNumbers = selectionModel.getSelectedNumbers();

        for (int r = 0; r < selectedNumbers.size(); r++) {
            int resID = getResources().getIdentifier("imageView" + selectedNumbers.get(r), "id", getActivity().getPackageName());
            ImageView imageView = (ImageView) rootView.findViewById(resID);
            if (imageView.getTag() != null) {
                int number = Integer.parseInt(imageView.getTag().toString().substring(5));
                imageView.setImageResource(AltImageResources.defaultImage(number));
            }
        }
        selectionModel.clearSelection();
    }

    /**
     * Walks numbers 1 to 49 and resets the image of each number not in the selection; it is used
     * after a trim and leaves the selected images as they are.
     */
    private void refreshUnselectedImages(){
        selectedNumbers = selectionModel.getSelectedNumbers();

        for (int i = 1; i < 50; i++) {
            if (!selectedNumbers.contains(i)) {
                int resID = getResources().getIdentifier("imageView" + i, "id", getActivity().getPackageName());
                ImageView imageView = (ImageView) rootView.findViewById(resID);
                if (imageView.getTag() != null) {
                    int number = Integer.valueOf(imageView.getTag().toString().substring(5));
                    imageView.setImageResource(AltImageResources.defaultImage(number));
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

        // Enter animation: an explode transition that runs over 1000 ms and decelerates.
        Transition explodeTransition = new Explode();
        explodeTransition.setDuration(1000);
        explodeTransition.setInterpolator(new DecelerateInterpolator());
        setEnterTransition(explodeTransition);

        // Needed so that onCreateOptionsMenu is called, which adds the menu holding the explain
        // item.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(MiscIds.MENU_WHEELS, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.WHEELS_FRAGMENT, container, false);

        Button clearButton = (Button) rootView.findViewById(ViewIds.CLEAR_BUTTON);
        Button generateButton = (Button) rootView.findViewById(ViewIds.GENERATE_BUTTON);
        Spinner gameTypeSpinner = (Spinner) rootView.findViewById(ViewIds.GAME_TYPE_SPINNER);

        gameTypeSpinner.setOnItemSelectedListener(this);

        clearButton.setOnClickListener(this);
        generateButton.setOnClickListener(this);

        // Wires all 49 number images: each is looked up by the name "imageView" plus r, tagged
        // "image" plus r for toggleNumber to parse, and has its taps routed to toggleNumber.
        for (int r = 1; r < 50; r++) {
            int resID = getResources().getIdentifier("imageView"
                    + r, "id", getActivity().getPackageName());
            ImageView imageView = (ImageView) rootView
                    .findViewById(resID);
            imageView.setTag("image" + r);
            imageView.setOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(View v) {
                            toggleNumber(v);
                        }
                    }
            );
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
       int itemId = item.getItemId();
        // The explain item opens the help dialog; other items fall through to the default
        // handling.
        if(itemId == ViewIds.MENU_EXPLAIN) {
            showExplainDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the selection outlives a rebuilt view; the loop below marks
        // the selected numbers again on the newly inflated images.
        selectionModel = new ViewModelProvider(this).get(NumberSelectionViewModel.class);
        selectedNumbers = selectionModel.getSelectedNumbers();

        for (int r = 0; r < selectedNumbers.size(); r++) {
            int resID = getResources().getIdentifier("imageView" + selectedNumbers.get(r), "id", getActivity().getPackageName());
            ImageView imageView = (ImageView) view.findViewById(resID);
            if (imageView.getTag() != null) {
                int number = Integer.parseInt(imageView.getTag().toString().substring(5));
                imageView.setImageResource(ImageResolver.selectedImage(number));
            }
        }
    }

    @Override
    public void onClick(View v) {

        selectedNumbers = selectionModel.getSelectedNumbers();

        // Clear resets the images and the selection. Generate builds the combinations for the
        // current game type and, only when the build succeeds, replaces the fragment container
        // with CombinationsFragment. The transaction goes on the back stack, so pressing back
        // returns here.
        if (v.getId() == ViewIds.CLEAR_BUTTON) {
            clearSelectedImages();
        } else if (v.getId() == ViewIds.GENERATE_BUTTON) {
            androidx.fragment.app.FragmentManager manager = getActivity().getSupportFragmentManager();
            if (gameType.equalsIgnoreCase("2 numbers")) {
                if (buildPairs()) manager.beginTransaction().replace(ViewIds.FRAGMENT_CONTAINER, CombinationsFragment.newInstance("2", ""), "fragNumListActivity").addToBackStack("NumListActivity").commit();
            }else if (gameType.equalsIgnoreCase("3 numbers")) {
                if (buildTriples()) manager.beginTransaction().replace(ViewIds.FRAGMENT_CONTAINER, CombinationsFragment.newInstance("3", ""), "fragNumListActivity").addToBackStack("NumListActivity").commit();
            }else if (gameType.equalsIgnoreCase("4 numbers")) {
                if (buildQuads()) {
                    manager.beginTransaction().replace(ViewIds.FRAGMENT_CONTAINER, CombinationsFragment.newInstance("4", ""), "fragNumListActivity").addToBackStack("NumListActivity").commit();
                }
            }else if (gameType.equalsIgnoreCase("5 numbers")){
                if (buildQuints()) {
                    manager.beginTransaction().replace(ViewIds.FRAGMENT_CONTAINER, CombinationsFragment.newInstance("5", ""), "fragNumListActivity").addToBackStack("NumListActivity").commit();
                }
            }
        }
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Stores the chosen text as the game type and trims the selection to that type's cap.
        gameType = parent.getItemAtPosition(position).toString();
        onGameTypeSelected(gameType);

    }


    /**
     * Nothing to do here: the previous game type stays in force.
     */
    public void onNothingSelected(AdapterView<?> parent) {

    }
}

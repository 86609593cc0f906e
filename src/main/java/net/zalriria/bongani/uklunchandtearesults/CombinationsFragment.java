/*
 * Shows and shares the number combinations held in static store lists, for a game size of two to
 * five numbers. The "param1" argument picks the size, and "param2", when it equals "yes_banker",
 * picks which fixed sample row is shown. onCreateView sends a count-based title to the host, finds
 * the two RecyclerViews, then calls the matching setup method. That method binds one adapter over
 * the whole store list and another over a single sample row. The options menu sends the share item
 * to shareCombinations, which builds plain text from the same store list for a chooser, and the
 * explain item to a dialog.
 */
package net.zalriria.bongani.uklunchandtearesults;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import app.dialog.AboutDialogFragment;
import app.lotto.LayoutIds;
import app.lotto.MiscIds;
import app.lotto.ViewIds;
import model.ArrayItem;
import model.FiveImageSet;
import model.FourNumberCombo;
import model.Game3Result;
import store.FiveNumberCombinations;
import store.FourNumberCombinations;
import store.PairResultStore;
import store.ThreeNumberCombinations;
import app.tiles.ImageRowAdapter;
import app.tiles.FiveImageRowAdapter;
import app.tiles.NumberedRowAdapter;
import app.tiles.NumberedLineAdapter;
import app.tiles.PairListAdapter;
import app.tiles.QuadLineAdapter;
import app.tiles.TripleAdapter;
import app.tiles.TripleLineAdapter;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CombinationsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CombinationsFragment extends Fragment {

    /**
     * Size key read from "param1". Only "2", "3", "4" and "5" (compared ignoring case) produce a
     * title, adapters or shared rows.
     */
    private String gameType;
    /**
     * Read from "param2". Each setup method compares it, ignoring case, with "yes_banker" to
     * choose the sample row.
     */
    private String variant;
    /**
     * Host activity, cast in onAttach and cleared in onDetach. onCreateView sends a title only
     * while it is set.
     */
    private TitleListener listener;
    /**
     * Lists every combination in the store for the current size. combinationsRecycler holds just
     * one sample row.
     */
    private RecyclerView numbersRecycler;
    private RecyclerView combinationsRecycler;

    public CombinationsFragment() {
        // Required empty public constructor
    }

    /**
     * Opens AboutDialogFragment through the activity's fragment manager under a fixed tag.
     * getActivity() is dereferenced, so the fragment must be attached when the explain item is
     * tapped.
     */
    private void showExplainDialog() {
        DialogFragment dialog = new AboutDialogFragment();
        dialog.show(getActivity().getSupportFragmentManager(), "explain_numbers_list_fragment");
    }

    /**
     * Binds the full pair list to numbersRecycler and a one-row sample to combinationsRecycler,
     * each as a vertical list.
     */
    private void setupTwoNumbers() {
        NumberedLineAdapter numbersAdapter = new NumberedLineAdapter(getActivity(), PairResultStore.pairs);

        ArrayItem pair;

        // The sample keeps its first value and changes only the second when the variant is
        // yes_banker. Any other value, in any case, takes the first branch.
        if (!variant.equalsIgnoreCase("yes_banker")) {
            pair = new ArrayItem(101, 102);
        }
        else {
            pair = new ArrayItem(101, 108);
        }

        // Collections.singletonList is fixed-size, so the single row is copied into an ArrayList
        // before it is handed to the adapter.
        PairListAdapter combinationsAdapter =
                new PairListAdapter(getActivity(), new ArrayList<>(Collections.singletonList(pair)));

        combinationsRecycler.setAdapter(combinationsAdapter);
        combinationsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        numbersRecycler.setAdapter(numbersAdapter);
        numbersRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Three-number counterpart of setupTwoNumbers. The list comes from ThreeNumberCombinations,
     * and the two sample triples differ only in their third value.
     */
    private void setupThreeNumbers() {
        TripleLineAdapter numbersAdapter = new TripleLineAdapter(getActivity(), ThreeNumberCombinations.combinations);

        Game3Result triple;

        if (!variant.equalsIgnoreCase("yes_banker")) {
            triple = new Game3Result(101, 102, 103);
        }
        else {
            triple = new Game3Result(101, 102, 108);
        }

        TripleAdapter combinationsAdapter =
                new TripleAdapter(getActivity(), new ArrayList<>(Collections.singletonList(triple)));

        combinationsRecycler.setAdapter(combinationsAdapter);
        combinationsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        numbersRecycler.setAdapter(numbersAdapter);
        numbersRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Four-number counterpart. With yes_banker only the sample's fourth value changes, and the
     * first three stay the same.
     */
    private void setupFourNumbers() {
        QuadLineAdapter numbersAdapter = new QuadLineAdapter(getActivity(), FourNumberCombinations.combinations);

        FourNumberCombo combo;

        if (!variant.equalsIgnoreCase("yes_banker")) {
            combo = new FourNumberCombo(101, 102, 103, 104);
        }
        else {
            combo = new FourNumberCombo(101, 102, 103, 108);
        }

        ImageRowAdapter combinationsAdapter =
                new ImageRowAdapter(getActivity(), new ArrayList<>(Collections.singletonList(combo)));

        combinationsRecycler.setAdapter(combinationsAdapter);
        combinationsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        numbersRecycler.setAdapter(numbersAdapter);
        numbersRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Five-number counterpart. The two sample sets differ only in the fifth value.
     */
    private void setupFiveNumbers() {
        NumberedRowAdapter numbersAdapter = new NumberedRowAdapter(getActivity(), FiveNumberCombinations.combinations);

        FiveImageSet fiveSet;

        if (!variant.equalsIgnoreCase("yes_banker")) {
            fiveSet = new FiveImageSet(101, 102, 103, 104, 105);
        }
        else {
            fiveSet = new FiveImageSet(101, 102, 103, 104, 108);
        }

        FiveImageRowAdapter combinationsAdapter =
                new FiveImageRowAdapter(getActivity(), new ArrayList<>(Collections.singletonList(fiveSet)));

        combinationsRecycler.setAdapter(combinationsAdapter);
        combinationsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        numbersRecycler.setAdapter(numbersAdapter);
        numbersRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    }


    /**
     * Builds a plain-text list of every combination in the store for the current size and offers
     * it through a share chooser. Each row is its values joined by " - " and ended with a period,
     * then a blank line. For example, pairs (4,9) and (4,12) give "4 - 9.", an empty line, "4 -
     * 12.", an empty line, all after a header and its blank line.
     */
    private void shareCombinations() {

        StringBuilder text = new StringBuilder();

        if (gameType.equalsIgnoreCase("2")) {
            text.append("Here are all the 2 number combinations generated from the selected numbers ").
                    append(System.getProperty("line.separator")).append(System.getProperty("line.separator"));

            for (ArrayItem item : PairResultStore.pairs) {

                text.append(item.getFirst() + " - " + item.getSecond() + ".").append(System.getProperty("line.separator"));
                text.append(System.getProperty("line.separator"));

            }

        }
        else if (gameType.equalsIgnoreCase("3")) {
            text.append("Here are all the 3 number combinations generated from the selected numbers ").
                    append(System.getProperty("line.separator")).append(System.getProperty("line.separator"));

            for (Game3Result item : ThreeNumberCombinations.combinations) {

                text.append(item.getFirst() + " - " + item.getSecond() + " - " + item.getThird() + ".").append(System.getProperty("line.separator"));
                text.append(System.getProperty("line.separator"));

            }

        }

        else if (gameType.equalsIgnoreCase("4")) {
            text.append("Here are all the 4 number combinations generated from the selected numbers ").
                    append(System.getProperty("line.separator")).append(System.getProperty("line.separator"));

            for (FourNumberCombo item : FourNumberCombinations.combinations) {

                text.append(item.getFirst() + " - " + item.getSecond() + " - " + item.getThird() + " - " + item.getFourth() + ".").append(System.getProperty("line.separator"));
                text.append(System.getProperty("line.separator"));

            }

        }

        else if (gameType.equalsIgnoreCase("5")) {
            text.append("Here are all the 5 number combinations generated from the selected numbers ").
                    append(System.getProperty("line.separator")).append(System.getProperty("line.separator"));

            for (FiveImageSet item : FiveNumberCombinations.combinations) {

                // Chained appends give the same "a - b - c - d - e." form that string
                // concatenation gives for the smaller sizes.
                text.append(item.getFirst()).append(" - ").append(item.getSecond()).append(" - ").append(item.getThird()).append(" - ").append(item.getFourth()).append(" - ").append(item.getFifth()).append(".").append(System.getProperty("line.separator"));
                text.append(System.getProperty("line.separator"));

            }

        }


        // Appended for every game type, so a size outside "2" to "5" shares only this closing
        // line.
        text.append("Combinations generated by Lunch Tea Lotto Results app.");

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text.toString());
        // A plain-text ACTION_SEND lets any app that accepts shared text receive the message.
        sendIntent.setType("text/plain");

        // Verify that the intent will resolve to an activity
        if (sendIntent.resolveActivity(getActivity().getPackageManager()) != null) {

            // Reached only when some activity can handle the intent. Otherwise the menu tap starts
            // nothing.
            startActivity(Intent.createChooser(sendIntent, "Share Combinations"));
        }
    }

    /**
     * Stores both strings in the arguments Bundle under "param1" and "param2". The framework
     * restores arguments when it recreates the fragment through the empty constructor.
     */
    public static CombinationsFragment newInstance(String param1, String param2) {
        CombinationsFragment fragment = new CombinationsFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement this fragment's own TitleListener. Any other host makes
            // onAttach rethrow a ClassCastException that names the context.
            listener = (TitleListener) context;
        }
        catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            gameType = getArguments().getString("param1");
            variant = getArguments().getString("param2");
        }

        // Without this call the framework would not invoke onCreateOptionsMenu or
        // onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(MiscIds.combinationsMenu,menu);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(LayoutIds.combinationsLayout, container, false);

        if (listener != null) {

            // The title is the current size of the matching store, so 15 stored triples give "15
            // Combinations". The checks are separate ifs, but one value can match at most one of
            // them.
            if (gameType.equalsIgnoreCase("2")) {
                listener.onTitleChanged(PairResultStore.pairs.size() + " Combinations");
            }
            if (gameType.equalsIgnoreCase("3")) {
                listener.onTitleChanged(ThreeNumberCombinations.combinations.size() + " Combinations");
            }
            if (gameType.equalsIgnoreCase("4")) {
                listener.onTitleChanged(FourNumberCombinations.combinations.size() + " Combinations");
            }
            if (gameType.equalsIgnoreCase("5")) {
                listener.onTitleChanged(FiveNumberCombinations.combinations.size() + " Combinations");
            }

        }

        // Looked up before the setup call below, because every setup method writes directly to
        // both recyclers.
        numbersRecycler = (RecyclerView) v.findViewById(ViewIds.numbersRecycler);
        combinationsRecycler = (RecyclerView) v.findViewById(ViewIds.combinationsRecycler);

        // A gameType outside "2" to "5" leaves both recyclers without adapters.
        if (gameType.equalsIgnoreCase("2")) {
            setupTwoNumbers();
        }
        else if (gameType.equalsIgnoreCase("3")) {
            setupThreeNumbers();
        }
        else if (gameType.equalsIgnoreCase("4")) {
            setupFourNumbers();
        }
        else if (gameType.equalsIgnoreCase("5")) {
            setupFiveNumbers();
        }

        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the host reference makes the null check in onCreateView skip title calls once
        // the fragment is detached.
        listener = null;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        // Returning true marks the tap as handled. Ids that match neither item fall through to the
        // superclass.
        if (id == ViewIds.shareCombinationsItem) {
            shareCombinations();
            return true;
        }

        else if (id == ViewIds.explainCombinationsItem) {
            showExplainDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The host implements this to receive titles. Each fragment here declares its own
     * TitleListener, so a host must implement the interface of each fragment it shows.
     */
    public interface TitleListener {

        void onTitleChanged(String title);

    }

}

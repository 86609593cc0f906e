/*
 * Generates random lottery-style number tickets and shows them in two RecyclerViews: a one-row
 * header and the ticket list. Three spinners choose the pick size (2 to 6 numbers, or 1 to 5 plus
 * a banker), the ticket count and the banker number. Each choice is saved as a position in the
 * default SharedPreferences and triggers updateSelection, which reloads per-position high/low and
 * odd/even constraints and calls the matching generate method. That method fills the results list
 * of a store class, sorts it and binds adapters, and the share menu item later reads the same
 * list. The host activity must implement TitleListener.
 */
package net.zalriria.bongani.uklunchandtearesults;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.transition.Slide;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import model.ArrayItem;
import model.FiveImageSet;
import model.FourNumberCombo;
import model.Game3Result;
import app.model.Game6Result;
import app.lotto.LayoutIds;
import app.lotto.MiscIds;
import app.lotto.ViewIds;
import app.store.Game2Results;
import app.store.Game3Results;
import app.store.Game4Results;
import app.store.Game5Results;
import app.store.Game6Results;
import app.tiles.ImageRowAdapter;
import app.tiles.FiveImageRowAdapter;
import app.tiles.LineRowAdapter;
import app.tiles.NumberedLineAdapter;
import app.tiles.NumberedRowAdapter;
import app.tiles.PairListAdapter;
import app.tiles.QuadLineAdapter;
import app.tiles.SixImageRowAdapter;
import app.tiles.TripleAdapter;
import app.tiles.TripleLineAdapter;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link RandomFragment.TitleListener} interface
 * to handle interaction events.
 * Use the {@link RandomFragment#newInstance} factory method to
 * create an instance of this fragment.
 */

public class RandomFragment extends Fragment
        implements AdapterView.OnItemSelectedListener,
        View.OnClickListener
{

    /**
     * High/low and odd/even constraints for ticket positions 1 to 6. randomFor recognises only
     * any/high/low and any/odd/even, ignoring case. updateSelection reloads them from preferences
     * before each generation and nextNumber reads them, so they stay null until updateSelection
     * first runs.
     */
    String highLow1,oddEven1,
    highLow2,oddEven2,
    highLow3,oddEven3,
    highLow4,oddEven4,
    highLow5,oddEven5,
    highLow6,oddEven6;

    ImageButton settingsButton;
    /**
     * resultsView lists the generated tickets and headerView holds a single row built from fixed
     * values. Each generate method gives both a new adapter and LinearLayoutManager on every run.
     */
    private RecyclerView resultsView,
        headerView;

    /**
     * Assigned in onCreateView before any spinner listener is attached, so onItemSelected and
     * updateSelection can rely on it being set.
     */
    private SharedPreferences preferences;
    /**
     * Reassigned on every spinner selection; each put is applied straight away.
     */
    private SharedPreferences.Editor editor;


    private TitleListener listener;


    /**
     * pickCountSpinner's label text selects the generate method and the share format, while the
     * labels of ticketsSpinner and bankerSpinner are parsed as integers.
     */
    Spinner pickCountSpinner, ticketsSpinner,bankerSpinner;
    /**
     * Both are overwritten by every generate method before use, so the initial 16 and 1 matter
     * only until the first generation.
     */
    private Integer ticketCount=16,bankerNumber=1;

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Copied from the argument Bundle in onCreate when one is present; otherwise they stay null.
     */
    private String argument1;
    private String argument2;


    public RandomFragment() {
        // Required empty public constructor
    }

    /**
     * Returns a value from 1 to 49: nextInt(49) yields 0..48 and the +1 shifts it. The list serves
     * only as the loop's exit test, and since every draw is added, the loop body runs once.
     */
    private int randomAny() {
        int result =1;
        ArrayList<Integer> list = new ArrayList<>();
        do
        {
            Random randomGenerator = new Random();
            result = randomGenerator.nextInt(49) + 1;
            list.add(result);
        } while (list.size() < 1);
        return result;
    }

    /**
     * Redraws from 1..49 until the value is even, so the result lies in 2..48. The loop ends right
     * after the first accepted draw, so result holds that accepted value when returned.
     */
    private int randomEven() {
        int result =0;
        ArrayList <Integer> list = new ArrayList<>();
        do {
            Random randomGenerator = new Random();
            result = randomGenerator.nextInt(49) +1;
            if (result % 2 == 0)
                list.add(result);
        } while (list.size() < 1);
        return  result;
    }

    /**
     * Redraws from 1..49 until the value is above 24, giving 25..49; a draw of 24, for example, is
     * rejected and the loop repeats.
     */
    private int randomHigh() {
        int result =0;
        ArrayList <Integer> list = new ArrayList<>();
        do {
            Random randomGenerator = new Random();
            result = randomGenerator.nextInt(49) +1;
            if (result > 24)
                list.add(result);
        } while (list.size() < 1);
        return  result;
    }

    /**
     * Draws from 1..26 (nextInt(26)+1) and rejects 25 and 26, so the result lies in 1..24, the
     * values randomHigh never returns.
     */
    private int randomLow() {
        int result =0;
        ArrayList <Integer> list = new ArrayList<>();
        do {
            Random randomGenerator = new Random();
            result = randomGenerator.nextInt(26) +1;
            if (result < 25)
                list.add(result);
        } while (list.size() < 1);
        return  result;
    }

    /**
     * Draws from 1..24 and keeps only even values, giving 2..24.
     */
    private int randomLowEven() {
        int result =0;
        ArrayList <Integer> list = new ArrayList<>();
        do {
            Random randomGenerator = new Random();
            result = randomGenerator.nextInt(24) +1;
            if (result %2 ==0)
                list.add(result);
        } while (list.size() < 1);
        return  result;
    }

    /**
     * Draws from 1..23 and keeps only odd values, giving 1..23.
     */
    private int randomLowOdd() {
        int result =0;
        ArrayList <Integer> list = new ArrayList<>();
        do {
            Random randomGenerator = new Random();
            result = randomGenerator.nextInt(23) +1;
            if (result %2 !=0)
                list.add(result);
        } while (list.size() < 1);
        return  result;
    }

    /**
     * Draws from 1..49 and keeps only odd values, giving 1, 3, … 49.
     */
    private int randomOdd() {
        int result =0;
        ArrayList <Integer> list = new ArrayList<>();
        do {
            Random randomGenerator = new Random();
            result = randomGenerator.nextInt(49) +1;
            if (result % 2 != 0)
                list.add(result);
        } while (list.size() < 1);
        return  result;
    }

    /**
     * Keeps draws that are above 25 and even, giving 26..48. Since 25 is odd, this is the same
     * high range randomHigh uses, limited to even values.
     */
    private int randomHighEven() {
        int result =0;
        ArrayList <Integer> list = new ArrayList<>();
        do {
            Random randomGenerator = new Random();
            result = randomGenerator.nextInt(49) +1;
            if ((result > 25) && (result % 2 ==0))
                list.add(result);
        } while (list.size() < 1);
        return  result;
    }

    /**
     * Keeps draws that are above 24 and odd, giving 25..49.
     */
    private int randomHighOdd() {
        int result =0;
        ArrayList <Integer> list = new ArrayList<>();
        do {
            Random randomGenerator = new Random();
            result = randomGenerator.nextInt(49) +1;
            if ((result > 24) && (result % 2 !=0))
                list.add(result);
        } while (list.size() < 1);
        return  result;
    }

    // Picks the number for the given position using that position's high/low and odd/even settings
    private int nextNumber(int count) {
        // count is the number of values already accepted for the ticket, so it is the zero-based
        // position being filled. A rejected draw retries the same position with the same
        // constraint pair. A count outside 0..5 returns 0.
        int result = 0;

        if(count==0) {
            result = randomFor(highLow1, oddEven1);
        }
        else if(count==1) {
            result = randomFor(highLow2, oddEven2);
        }
        else if(count==2) {
            result = randomFor(highLow3, oddEven3);
        }
        else if(count==3) {
            result = randomFor(highLow4, oddEven4);
        }
        else if(count==4) {
            result = randomFor(highLow5, oddEven5);
        }
        else if(count==5) {
            result = randomFor(highLow6, oddEven6);
        }
        return result;
    }

    private int randomFor(String highLow, String oddEven) {
        // Maps a constraint pair to one helper; for example ("High", "Odd") matches only the
        // high/odd test and yields 25..49. The tests are separate ifs, but at most one can match
        // because each word pair is distinct. An unrecognised word leaves result at 0, and a null
        // string throws NullPointerException, which is why updateSelection must load the fields
        // first.
        int result = 0;

        if(highLow.equalsIgnoreCase("any") && (oddEven.equalsIgnoreCase("any"))) {
            result = randomAny();
        }

        if(highLow.equalsIgnoreCase("high") && (oddEven.equalsIgnoreCase("any"))) {
            result = randomHigh();
        }

        if(highLow.equalsIgnoreCase("low") && (oddEven.equalsIgnoreCase("any"))) {
            result = randomLow();
        }

        if(highLow.equalsIgnoreCase("any") && (oddEven.equalsIgnoreCase("even"))) {
            result = randomEven();
        }

        if(highLow.equalsIgnoreCase("any") && (oddEven.equalsIgnoreCase("odd"))) {
            result = randomOdd();
        }

        if(highLow.equalsIgnoreCase("low") && (oddEven.equalsIgnoreCase("odd"))) {
            result = randomLowOdd();
        }

        if(highLow.equalsIgnoreCase("high") && (oddEven.equalsIgnoreCase("odd"))) {
            result = randomHighOdd();
        }

        if(highLow.equalsIgnoreCase("low") && (oddEven.equalsIgnoreCase("even"))) {
            result = randomLowEven();
        }

        if(highLow.equalsIgnoreCase("high") && (oddEven.equalsIgnoreCase("even"))) {
            result = randomHighEven();
        }

        return result;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RandomFragment.
     */
    public static RandomFragment newInstance(String param1, String param2) {
        RandomFragment fragment = new RandomFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // The arguments are read back under the same keys in onCreate.
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Throws a RuntimeException when the host does not implement TitleListener, so listener is
     * non-null from here until onDetach clears it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TitleListener) {
            listener = (TitleListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment is built through newInstance; the plain
        // constructor leaves both fields null.
        if (getArguments() != null) {
            argument1 = getArguments().getString(ARG_PARAM1);
            argument2 = getArguments().getString(ARG_PARAM2);
        }

        // The fragment slides in from the left edge over 1000 ms. setHasOptionsMenu(true) is
        // needed for onCreateOptionsMenu and onOptionsItemSelected to be called.
        Slide transition=new Slide();
        transition.setSlideEdge(Gravity.LEFT);
        transition.setDuration(1000);
        setEnterTransition(transition);

        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds this fragment's menu items; their clicks arrive in onOptionsItemSelected.
        inflater.inflate(MiscIds.randomMenu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(LayoutIds.randomLayout, container, false);

        // onDetach clears the listener field, so it may be null here and the title is then left
        // unchanged.
        if (listener != null) {
            listener.onTitleChanged("Random Generator");
        }

        resultsView = view.findViewById(ViewIds.resultsView);
        headerView = view.findViewById(ViewIds.headerView);

        // Must come before the listeners are attached below, since onItemSelected writes through
        // preferences and updateSelection reads from it.
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

        pickCountSpinner = view.findViewById(ViewIds.pickCountSpinner);
        // Restores the saved position, defaulting to 1 here, 6 for tickets and 0 for banker. Each
        // tag equals its preference key, so onItemSelected uses the tag both to tell the spinners
        // apart and as the key for storing the new position.
        final int pickCountPosition = preferences.getInt("spinner_pick_n", 1);
        pickCountSpinner.setSelection(pickCountPosition);
        pickCountSpinner.setTag("spinner_pick_n");
        pickCountSpinner.setOnItemSelectedListener(this);

        ticketsSpinner = view.findViewById(ViewIds.ticketsSpinner);
        final int ticketsPosition = preferences.getInt("spinner_number_tickets", 6);
        ticketsSpinner.setSelection(ticketsPosition);
        ticketsSpinner.setTag("spinner_number_tickets");
        ticketsSpinner.setOnItemSelectedListener(this);

        bankerSpinner = view.findViewById(ViewIds.bankerSpinner);
        final int bankerPosition = preferences.getInt("spinner_banker", 0);
        bankerSpinner.setSelection(bankerPosition);
        bankerSpinner.setTag("spinner_banker");
        bankerSpinner.setOnItemSelectedListener(this);

        settingsButton = view.findViewById(ViewIds.settingsButton);
        // Clicks on this button go to onClick below, which opens the settings screen.
        settingsButton.setOnClickListener(this);

        FloatingActionButton fab = (FloatingActionButton) view.findViewById(ViewIds.fab);
        // Regenerates tickets for the current pick-count label. updateSelection rereads the
        // constraints and draws anew, so a fresh set appears even when no setting changed.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh();
            }
        });

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment keeps no reference to a detached activity; onCreateView checks
        // for null before using it.
        listener = null;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Returning true marks the share item as handled; any other item goes to the default
        // handling.
        if(id == ViewIds.shareMenuItem) {
            shareCombinations();
            return true;
        }
        else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds plain text from the store list that matches the pick-count label and offers it
     * through a share chooser. Banker labels read the list with one more number; for example "2 +
     * banker" reads Game3Results, because generateThreeNumbers fills that list for both labels.
     * Each list holds whatever the last generation stored, in its sorted order.
     */
    private void shareCombinations() {
        String selection = pickCountSpinner.getSelectedItem().toString();
        StringBuilder share=new StringBuilder();
        if(selection.equalsIgnoreCase("2 numbers") ||
                selection.equalsIgnoreCase("1 + banker")) {
            share.append("Here are random 2 number combinations.")
                    .append(System.getProperty("line.separator"))
                    .append(System.getProperty("line.separator"));
            // Each ticket becomes one line such as "7 - 23." followed by a blank line. Values come
            // out in drawn order, with the banker last when one is used.
            for(ArrayItem r : Game2Results.results) {
                share.append(r.first())
                        .append(" - ")
                        .append(r.second())
                        .append(".")
                        .append(System.getProperty("line.separator"))
                        .append(System.getProperty("line.separator"));
            }
        }
        else if(selection.equalsIgnoreCase("3 numbers") ||
                selection.equalsIgnoreCase("2 + banker")) {
            share.append("Here are random 3 number combinations.")
                    .append(System.getProperty("line.separator"))
                    .append(System.getProperty("line.separator"));
            for(Game3Result p : Game3Results.results) {
                share.append(p.first())
                        .append(" - ")
                        .append(p.second())
                        .append(" - ")
                        .append(p.third())
                        .append(".")
                        .append(System.getProperty("line.separator"))
                        .append(System.getProperty("line.separator"));
            }
        }
        else if(selection.equalsIgnoreCase("4 numbers") ||
                selection.equalsIgnoreCase("3 + banker")) {
            share.append("Here are random 4 number combinations.")
                    .append(System.getProperty("line.separator"))
                    .append(System.getProperty("line.separator"));
            for(FourNumberCombo d : Game4Results.results) {
                share.append(d.first())
                        .append(" - ")
                        .append(d.second())
                        .append(" - ")
                        .append(d.third())
                        .append(" - ")
                        .append(d.fourth())
                        .append(".")
                        .append(System.getProperty("line.separator"))
                        .append(System.getProperty("line.separator"));
            }
        }
        else if(selection.equalsIgnoreCase("5 numbers") ||
                selection.equalsIgnoreCase("4 + banker")) {
            share.append("Here are random 5 number combinations.")
                    .append(System.getProperty("line.separator"))
                    .append(System.getProperty("line.separator"));
            for(FiveImageSet j : Game5Results.results) {
                share.append(j.first())
                        .append(" - ")
                        .append(j.second())
                        .append(" - ")
                        .append(j.third())
                        .append(" - ")
                        .append(j.fourth())
                        .append(" - ")
                        .append(j.fifth())
                        .append(".")
                        .append(System.getProperty("line.separator"))
                        .append(System.getProperty("line.separator"));
            }
        }
        else if(selection.equalsIgnoreCase("6 numbers") ||
                selection.equalsIgnoreCase("5 + banker")) {
            share.append("Here are random 6 number combinations.")
                    .append(System.getProperty("line.separator"))
                    .append(System.getProperty("line.separator"));
            for(Game6Result k : Game6Results.results) {
                share.append(k.first())
                        .append(" - ")
                        .append(k.second())
                        .append(" - ")
                        .append(k.third())
                        .append(" - ")
                        .append(k.fourth())
                        .append(" - ")
                        .append(k.fifth())
                        .append(" - ")
                        .append(k.sixth())
                        .append(".")
                        .append(System.getProperty("line.separator"))
                        .append(System.getProperty("line.separator"));
            }
        }
        // Always appended, so an unmatched label or an empty list still shares this closing line
        // on its own.
        share.append("Random combinations generated by Lunch and Tea Lotto Results app.");
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, share.toString());
        sendIntent.setType("text/plain");

        // The chooser starts only when some activity can handle a plain-text ACTION_SEND;
        // otherwise the method ends silently.
        if (sendIntent.resolveActivity(getActivity().getPackageManager()) != null)
            startActivityForResult(Intent.createChooser(sendIntent,"Random combinations"), 15);
    }

    @Override
    public void onClick(View view) {
        // Replaces the whole fragment container with RandomSettingsFragment and records the step
        // on the back stack under "RandomSettings", so Back returns here. Constraint changes made
        // there take effect on the next updateSelection, because it rereads them every time.
        if(view.getId()==ViewIds.settingsButton)
        {
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(ViewIds.fragmentContainer, RandomSettingsFragment.newInstance("", ""),
                            "fragRandomSettings")
                    .addToBackStack("RandomSettings")
                    .commit();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The tag set in onCreateView identifies which spinner fired.
        String tag = parent.getTag().toString();
        if(tag.equalsIgnoreCase("spinner_pick_n")) {
            // For the pick spinner, the newly selected item's label is used directly, since that
            // is the value that changed.
            String selection = parent.getItemAtPosition(position).toString();
            editor=preferences.edit();
            editor.putInt("spinner_pick_n",position).apply();
            updateSelection(selection);
        }
        else if(tag.equalsIgnoreCase("spinner_number_tickets") ||
                                tag.equalsIgnoreCase("spinner_banker")){

            // Ticket and banker changes keep the current pick size, so the label is read from
            // pickCountSpinner; trim strips surrounding spaces before the case-insensitive matches
            // in updateSelection.
            String selection = pickCountSpinner.getSelectedItem().toString().trim();
            editor=preferences.edit();
            // Only the position is stored here; the generate methods read the label text straight
            // from the spinner.
            if(tag.equalsIgnoreCase("spinner_number_tickets"))
               editor.putInt("spinner_number_tickets", position).apply();
            else if(tag.equalsIgnoreCase("spinner_banker"))
                editor.putInt("spinner_banker", position).apply();

            updateSelection(selection);
        }
    }

    /**
     * Required by OnItemSelectedListener; an empty selection needs no handling here.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Called by the FAB; regenerates for whatever pick-count label is currently shown.
     */
    private void refresh() {
        updateSelection(pickCountSpinner.getSelectedItem().toString());
    }

    private void updateSelection(String selection) {
        // The twelve strings are reread on every call so that edits from the settings screen
        // apply. A missing key defaults to "Any", which randomFor maps to randomAny (1..49).
        highLow1 = preferences.getString("spinner_high_low_1", "Any");
        oddEven1 = preferences.getString("spinner_odd_even_1", "Any");

        highLow2 = preferences.getString("spinner_high_low_2", "Any");
        oddEven2 = preferences.getString("spinner_odd_even_2", "Any");

        highLow3 = preferences.getString("spinner_high_low_3", "Any");
        oddEven3 = preferences.getString("spinner_odd_even_3", "Any");

        highLow4 = preferences.getString("spinner_high_low_4", "Any");
        oddEven4 = preferences.getString("spinner_odd_even_4", "Any");

        highLow5 = preferences.getString("spinner_high_low_5", "Any");
        oddEven5 = preferences.getString("spinner_odd_even_5", "Any");

        highLow6 = preferences.getString("spinner_high_low_6", "Any");
        oddEven6 = preferences.getString("spinner_odd_even_6", "Any");

        // The enabled state of bankerSpinner set in each branch is the switch every generate
        // method checks, so it is set before the call. For example, "3 + banker" enables it and
        // calls generateFourNumbers, giving three drawn numbers plus the banker. A label matching
        // no branch leaves the spinner state and the views unchanged.
        if(selection.equalsIgnoreCase("2 numbers")) {
            bankerSpinner.setEnabled(false);
            generateTwoNumbers();
        }
        else if(selection.equalsIgnoreCase("3 numbers")) {
            bankerSpinner.setEnabled(false);
            generateThreeNumbers();
        }
        else if(selection.equalsIgnoreCase("4 numbers")) {
            bankerSpinner.setEnabled(false);
            generateFourNumbers();
        }
        else if(selection.equalsIgnoreCase("5 numbers")) {
            bankerSpinner.setEnabled(false);
            generateFiveNumbers();
        }
        else if(selection.equalsIgnoreCase("6 numbers")) {
            bankerSpinner.setEnabled(false);
            generateSixNumbers();
        }
        else if(selection.equalsIgnoreCase("1 + banker")) {
            bankerSpinner.setEnabled(true);
            generateTwoNumbers();
        }
        else if(selection.equalsIgnoreCase("2 + banker")){
            bankerSpinner.setEnabled(true);
            generateThreeNumbers();
        }
        else if(selection.equalsIgnoreCase("3 + banker")){
            bankerSpinner.setEnabled(true);
            generateFourNumbers();
        }
        else if(selection.equalsIgnoreCase("4 + banker")){
            bankerSpinner.setEnabled(true);
            generateFiveNumbers();
        }
        else if(selection.equalsIgnoreCase("5 + banker")){
            bankerSpinner.setEnabled(true);
            generateSixNumbers();
        }
    }

    private void generateTwoNumbers() {
        // The first two characters of the ticket label give the count; a label beginning "16"
        // gives 16, and one beginning "6 " gives 6 after trim. The label must therefore start with
        // the number and be at least two characters long.
        String ticketSelection = ticketsSpinner.getSelectedItem().toString();
        ticketCount = Integer.valueOf(ticketSelection.substring(0,2).trim());
        List<ArrayItem> keyset = new ArrayList<>();
        ArrayItem key;
        if(bankerSpinner.isEnabled())
            bankerNumber = Integer.valueOf(bankerSpinner.getSelectedItem().toString());
        // Cleared so the list holds only this run's tickets; the results adapter and the share
        // action both read it.
        Game2Results.results.clear();
        // Parsed from the banker label whether or not the spinner is enabled, but it affects
        // tickets only when enabled.
        bankerNumber = Integer.valueOf(bankerSpinner.getSelectedItem().toString());

        // i counts accepted tickets from 1 to ticketCount. A duplicate decrements i so the same
        // slot is drawn again, yielding exactly ticketCount distinct tickets.
        for (int i = 1; i < 1+ticketCount; i++) {
            int number=0;
            // result becomes the sorted key for duplicate checks, while r keeps the drawn order
            // for display and sharing.
            List<Integer> result = new ArrayList<>(2);
            List<Integer> r = new ArrayList<>(2);

            // Each pass draws for position result.size(). A repeat, or the banker value while a
            // banker is in use, is rejected and that position is redrawn, so the banker never
            // appears twice in a ticket.
            do {
                number = nextNumber(result.size());
                if (!result.contains(number) && (!(bankerSpinner.isEnabled() && number == bankerNumber))) {
                    result.add(number);
                    r.add(number);
                }
            } while (result.size() < 2);
            // With a banker, the last drawn number is overwritten by it, so the second position's
            // draw is discarded; draws 12, 30 with banker 7 become 12 - 7. Without one, result is
            // sorted, so 30, 12 and 12, 30 form the same key.
            if (bankerSpinner.isEnabled()) {
                result.set(1, bankerNumber);
                r.set(1, bankerNumber);
            }
            else if(!bankerSpinner.isEnabled())
                Collections.sort(result);
            key = new ArrayItem(result.get(0),result.get(1));
            ArrayItem z = new ArrayItem(r.get(0),r.get(1));
            // keyset.contains relies on the key type's equals to spot a repeat; in both branches
            // the stored ticket is r, not the sorted key.
            if (!bankerSpinner.isEnabled()) {
                if (!keyset.contains(key)) {
                    keyset.add(key);
                    Game2Results.results.add(z);
                }
                else
                    i--;
            }
            else if (bankerSpinner.isEnabled()) {
                if (!keyset.contains(key)) {
                    keyset.add(key);
                    Game2Results.results.add(z);
                }
                else
                    i--;
            }

        }

        // Sorted with PairComparator before binding, so the shown and shared order is that
        // comparator's rather than the draw order.
        Collections.sort(Game2Results.results, new PairComparator());

        NumberedLineAdapter adapter = new NumberedLineAdapter(getActivity(), Game2Results.results);
        ArrayItem arrayItem;
        // The header row is built from fixed values; only the last one changes, to 108, when a
        // banker is in use.
        if(!bankerSpinner.isEnabled())
            arrayItem = new ArrayItem(101, 102);
        else
            arrayItem = new ArrayItem(101,108);

        // Header and results each get a fresh adapter and layout manager on every run, replacing
        // the previous ones.
        ArrayList<ArrayItem> items = new ArrayList<>(Collections.singletonList(arrayItem));
        PairListAdapter pairListAdapter = new PairListAdapter(getActivity(), items);
        headerView.setAdapter(pairListAdapter);
        headerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        resultsView.setAdapter(adapter);
        resultsView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void generateThreeNumbers() {
        String ticketSelection = ticketsSpinner.getSelectedItem().toString();
        // Follows the same scheme as generateTwoNumbers for three numbers; it fills Game3Results
        // and serves both "3 numbers" and "2 + banker".
        ticketCount = Integer.valueOf(ticketSelection.substring(0,2).trim());
        List<Game3Result> keyset = new ArrayList<>();
        Game3Result key;
        Game3Results.results.clear();
        bankerNumber = Integer.valueOf(bankerSpinner.getSelectedItem().toString());

        for (int i = 1; i < 1+ticketCount; i++) {
            int number=0;
            List<Integer> result = new ArrayList<>(3);
            List<Integer> r = new ArrayList<>(3);

            do {
                number = nextNumber(result.size());
                // Position k draws from the k-th constraint pair; a repeat or the active banker
                // value redraws that same position.
                if (!result.contains(number) && (!(bankerSpinner.isEnabled() && number == bankerNumber))) {
                    result.add(number);
                    r.add(number);
                }
            } while (result.size() < 3);

            // With a banker, only the first two drawn numbers are sorted into the key and the
            // banker stays third. Draws 40, 9, x with banker 5 give key 9, 40, 5 and stored ticket
            // 40 - 9 - 5.
            if (bankerSpinner.isEnabled()) {

                result.set(2, bankerNumber);
                r.set(2, bankerNumber);
                // Sorting the subList view reorders those slots inside result itself, leaving slot
                // three untouched.
                Collections.sort(result.subList(0, 2));
            }
            else if(!bankerSpinner.isEnabled())
                Collections.sort(result);
            key = new Game3Result(result.get(0), result.get(1),
                    result.get(2));
            Game3Result z = new Game3Result(r.get(0), r.get(1),
                    r.get(2));
            // A repeated key sends the loop back to redraw this ticket by stepping i down.
            if (!keyset.contains(key)) {
                keyset.add(key);
                Game3Results.results.add(z);
            }
            else
                i--;
        }

        // TripleComparator sets the final order used by both the list and the share text.
        Collections.sort(Game3Results.results, new TripleComparator());

        TripleLineAdapter adapter = new TripleLineAdapter(getActivity(), Game3Results.results);
        Game3Result arrayItem;
        // Fixed header values as in the two-number case, with the third switched to 108 when a
        // banker is in use.
        if(!bankerSpinner.isEnabled())
            arrayItem = new Game3Result(101, 102, 103);
        else
            arrayItem = new Game3Result(101,102, 108);

        ArrayList<Game3Result> items = new ArrayList<Game3Result>(Collections.singletonList(arrayItem));
        TripleAdapter headerAdapter = new TripleAdapter(getActivity(), items);
        headerView.setAdapter(headerAdapter);
        headerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        resultsView.setAdapter(adapter);
        resultsView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void generateFourNumbers() {
        String ticketSelection = ticketsSpinner.getSelectedItem().toString();
        // Four-number variant of the same scheme, also used for "3 + banker"; its tickets go to
        // Game4Results.
        ticketCount = Integer.valueOf(ticketSelection.substring(0,2).trim());
        List<FourNumberCombo> keyset = new ArrayList<>();
        FourNumberCombo key;
        Game4Results.results.clear();
        bankerNumber = Integer.valueOf(bankerSpinner.getSelectedItem().toString());

        for (int i = 1; i < 1+ticketCount; i++) {
            int number=0;
            List<Integer> result = new ArrayList<>(4);
            List<Integer> r = new ArrayList<>(4);

            do {
                number = nextNumber(result.size());
                // Keeps drawing until four distinct values are held, each from its own position's
                // constraint, skipping the banker value when the spinner is enabled.
                if (!result.contains(number) && (!(bankerSpinner.isEnabled() && number == bankerNumber))) {
                    result.add(number);
                    r.add(number);
                }
            } while (result.size() < 4);
            // With a banker, the first three drawn numbers are sorted into the key and the banker
            // takes slot four; draws 30, 2, 17, x with banker 44 give key 2, 17, 30, 44 and stored
            // ticket 30 - 2 - 17 - 44.
            if (bankerSpinner.isEnabled()) {
                result.set(3, bankerNumber);
                r.set(3, bankerNumber);
                Collections.sort(result.subList(0, 3));
            }
            else if(!bankerSpinner.isEnabled())
                Collections.sort(result);
            key = new FourNumberCombo(result.get(0), result.get(1),
                    result.get(2), result.get(3));
            FourNumberCombo z = new FourNumberCombo(r.get(0), r.get(1),
                    r.get(2), r.get(3));
            // Distinct tickets only: a key already seen is discarded and the slot redrawn.
            if (!keyset.contains(key)) {
                keyset.add(key);
                Game4Results.results.add(z);
            }
            else
                i--;
        }

        // FourNumberComparator orders the stored tickets before they are bound.
        Collections.sort(Game4Results.results, new FourNumberComparator());

        QuadLineAdapter adapter = new QuadLineAdapter(getActivity(), Game4Results.results);
        FourNumberCombo arrayItem;
        // Header row of fixed values, with the fourth switched to 108 for banker mode.
        if(!bankerSpinner.isEnabled())
            arrayItem = new FourNumberCombo(101, 102, 103, 104);
        else
            arrayItem = new FourNumberCombo(101,102, 103, 108);

        ArrayList<FourNumberCombo> items = new ArrayList<>(Collections.singletonList(arrayItem));
        ImageRowAdapter headerAdapter = new ImageRowAdapter(getActivity(), items);
        headerView.setAdapter(headerAdapter);
        headerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        resultsView.setAdapter(adapter);
        resultsView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void generateFiveNumbers() {
        String ticketSelection = ticketsSpinner.getSelectedItem().toString();
        // Five-number variant for "5 numbers" and "4 + banker"; its tickets go to Game5Results.
        ticketCount = Integer.valueOf(ticketSelection.substring(0,2).trim());
        List<FiveImageSet> keyset = new ArrayList<>();
        FiveImageSet key;
        Game5Results.results.clear();
        bankerNumber = Integer.valueOf(bankerSpinner.getSelectedItem().toString());

        for (int i = 1; i < 1+ticketCount; i++) {
            int number=0;
            List<Integer> result = new ArrayList<>(5);
            List<Integer> r = new ArrayList<>(5);

            do {
                number = nextNumber(result.size());
                // The fifth position's constraint applies only without a banker, because with one
                // that slot is overwritten below.
                if (!result.contains(number) && (!(bankerSpinner.isEnabled() && number == bankerNumber))) {
                    result.add(number);
                    r.add(number);
                }
            } while (result.size() < 5);

            // The banker fills slot five after being excluded from the draws above, and only slots
            // one to four are sorted into the key.
            if (bankerSpinner.isEnabled()) {
                result.set(4, bankerNumber);
                r.set(4, bankerNumber);
                Collections.sort(result.subList(0, 4));
            }
            else if(!bankerSpinner.isEnabled())
                Collections.sort(result);
            key = new FiveImageSet(result.get(0), result.get(1),
                    result.get(2), result.get(3), result.get(4));
            FiveImageSet z = new FiveImageSet(r.get(0), r.get(1),
                                    r.get(2), r.get(3), r.get(4));
            // A duplicate key steps i back so this ticket number is drawn again.
            if (!keyset.contains(key)) {
                keyset.add(key);
                Game5Results.results.add(z);
            }
            else
                i--;
        }

        // QuintComparator orders the stored tickets before binding.
        Collections.sort(Game5Results.results, new QuintComparator());

        NumberedRowAdapter adapter = new NumberedRowAdapter(getActivity(), Game5Results.results);
        FiveImageSet arrayItem;
        // Header row of fixed values, with the fifth switched to 108 for banker mode.
        if(!bankerSpinner.isEnabled())
            arrayItem = new FiveImageSet(101, 102, 103, 104, 105);
        else
            arrayItem = new FiveImageSet(101,102, 103, 104,108);

        ArrayList<FiveImageSet> items = new ArrayList<>(Collections.singletonList(arrayItem));
        FiveImageRowAdapter headerAdapter = new FiveImageRowAdapter(getActivity(), items);
        headerView.setAdapter(headerAdapter);
        headerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        resultsView.setAdapter(adapter);
        resultsView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void generateSixNumbers() {
        String ticketSelection = ticketsSpinner.getSelectedItem().toString();
        // Six-number variant for "6 numbers" and "5 + banker"; its tickets go to Game6Results.
        ticketCount = Integer.valueOf(ticketSelection.substring(0,2).trim());
        List<Game6Result> keyset = new ArrayList<>();
        Game6Result key;
        Game6Results.results.clear();
        bankerNumber = Integer.valueOf(bankerSpinner.getSelectedItem().toString());

        for (int i = 1; i < 1+ticketCount; i++) {
            int number=0;
            List<Integer> result = new ArrayList<>(6);
            List<Integer> r = new ArrayList<>(6);

            // Without a banker all six constraint pairs shape the ticket; with one, the sixth
            // pair's draw is replaced by the banker.
            do {
                number = nextNumber(result.size());
                if (!result.contains(number) && (!(bankerSpinner.isEnabled() && number == bankerNumber))) {
                    result.add(number);
                    r.add(number);
                }
            } while (result.size() < 6);

            // Only the first five drawn numbers are sorted into the key, so with banker 3 the
            // draws 9, 1, 20, 14, 33, x give key 1, 9, 14, 20, 33, 3.
            if (bankerSpinner.isEnabled()) {
                result.set(5, bankerNumber);
                r.set(5, bankerNumber);
                Collections.sort(result.subList(0, 5));
            }
            else if(!bankerSpinner.isEnabled())
                Collections.sort(result);
            key = new Game6Result(result.get(0), result.get(1), result.get(2),
                    result.get(3), result.get(4), result.get(5));
            Game6Result z = new Game6Result(r.get(0), r.get(1), r.get(2),
                    r.get(3), r.get(4), r.get(5));
            // Repeated keys are rejected by stepping i back, keeping exactly ticketCount distinct
            // tickets in Game6Results.
            if (!keyset.contains(key)) {
                keyset.add(key);
                Game6Results.results.add(z);
            }
            else
                i--;
        }

        // ResultComparator decides the order shown in the list and used by the share text.
        Collections.sort(Game6Results.results, new ResultComparator());

        LineRowAdapter adapter = new LineRowAdapter(getActivity(), Game6Results.results);
        Game6Result arrayItem;
        // Header row of fixed values; the sixth becomes 108 when a banker is in use.
        if(!bankerSpinner.isEnabled())
            arrayItem = new Game6Result(101, 102, 103, 104, 105,106);
        else
            arrayItem = new Game6Result(101,102, 103, 104, 105,108);

        ArrayList<Game6Result> items = new ArrayList<Game6Result>(Collections.singletonList(arrayItem));
        SixImageRowAdapter headerAdapter = new SixImageRowAdapter(getActivity(), items);
        headerView.setAdapter(headerAdapter);
        headerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        resultsView.setAdapter(adapter);
        resultsView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }


    /**
     * Implemented by the host activity to receive the toolbar title; onAttach requires it and
     * onCreateView sends "Random Generator".
     */
    public interface TitleListener {
        void onTitleChanged(String toolbarTitle);
    }
}

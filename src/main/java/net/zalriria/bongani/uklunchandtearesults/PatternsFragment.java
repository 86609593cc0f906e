/*
 * Displays one chosen analysis of lunchtime or teatime draw results in a RecyclerView, driven by
 * two spinners and by the shared results LiveData. Selections from either spinner, and each
 * results update, all go through showPattern. It reads both spinners, stores them in selectedTime
 * and selectedPattern, and swaps in a fresh adapter over the lunch or tea list of the current
 * LotteryResults. The "Show Me" entry instead opens an image picker dialog, whose positive click
 * builds a HighlightAdapter from the stored time and SelectedImages.selected. The host must
 * implement OnFragmentInteractionListener, which receives the screen title once the view is
 * inflated, and creation records "patterns" as the active game in default shared preferences.
 */
package net.zalriria.bongani.uklunchandtearesults;

import android.content.Context;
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
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tiles.AdjacentDrawAdapter;
import app.tiles.EvenTileAdapter;
import app.tiles.GapPatternAdapter;
import app.tiles.GridAdapter;
import app.tiles.HighlightAdapter;
import app.tiles.HighlightIconAdapter;
import app.tiles.HighlightResultAdapter;
import app.tiles.NeighborAdapter;
import app.tiles.NeighborRowAdapter;
import app.tiles.NeighbourResultAdapter;
import app.tiles.NumericResultsAdapter;
import app.tiles.OddTileAdapter;
import app.tiles.ParityAdapter;
import app.tiles.ResultsAdapter;
import app.tiles.ShiftTileAdapter;
import app.tiles.ShortHighlightIconAdapter;
import app.tiles.SkipNeighborAdapter;
import app.tiles.OddNumbersAdapter;
import app.tiles.SkipRepeatAdapter;
import app.tiles.ConsecutiveOddAdapter;
import app.tiles.SumAdapter;
import selection.SelectedImages;
import app.dialog.ImagePickerDialogFragment;
import models.LotteryResults;
import app.lotto.LayoutIds;
import app.lotto.ViewIds;
import viewmodels.ResultsViewModel;

/**
 * Shows one pattern view of the results at a time, chosen by a pattern spinner and a time spinner.
 * Only the times "Lunchtime" and "Teatime" produce a view. Each pattern label maps to one adapter
 * class, built with getActivity() and either a() or c().
 */
public class PatternsFragment extends Fragment implements AdapterView.OnItemSelectedListener, ImagePickerDialogFragment.ImageSelectionListener {

    /**
     * Bundle key for the one real argument that newInstance stores; onCreate looks it up by the
     * literal "param1", so the constant and that literal must stay equal.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * Filled in onCreate from the arguments bundle; it stays null when the fragment was given no
     * arguments.
     */
    private String param1;

    /**
     * Host activity, held only between onAttach and onDetach; the cast in onAttach guarantees it
     * implements the title callback.
     */
    private OnFragmentInteractionListener listener;
    /**
     * Both spinners report to this fragment, and showPattern reads their current items directly
     * instead of relying only on the text passed to it.
     */
    Spinner patternSpinner;
    /**
     * showPattern compares this spinner's text case-insensitively against "Lunchtime" and
     * "Teatime", so entries differing only in letter case behave alike.
     */
    Spinner timeSpinner;

    /**
     * Bound in onCreateView; once results exist, each showPattern call may replace its adapter and
     * always replaces its layout manager.
     */
    private RecyclerView recyclerView;
    /**
     * Assigned in onViewCreated, so it is null before that; showPattern and onDialogPositiveClick
     * both read its current value rather than keeping their own copy of the results.
     */
    private ResultsViewModel viewModel;

    /**
     * The time last read by showPattern; onDialogPositiveClick relies on it to pick lunch or tea
     * results, and it is assigned before the picker dialog can be opened.
     */
    private String selectedTime;
    /**
     * The pattern last read by showPattern; the Lunchtime and Teatime branches use it to choose an
     * adapter when it is the time spinner that changed.
     */
    String selectedPattern;

    /**
     * A public no-argument constructor lets the framework recreate the fragment; values are passed
     * through newInstance and the arguments bundle instead.
     */
    public PatternsFragment() {}

    /**
     * Packs param1 under ARG_PARAM1 and an empty "param2" into the arguments, which survive
     * recreation unlike constructor fields; for example, newInstance("x") yields a bundle with
     * param1 "x" and param2 "".
     */
    public static PatternsFragment newInstance(String param1) {
        PatternsFragment fragment = new PatternsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString("param2", "");
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fails early: a host that does not implement OnFragmentInteractionListener gets a
     * ClassCastException naming the context at attach time, not later when the title is first
     * sent.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * param1 is read only when an arguments bundle exists, so a fragment made with the bare
     * constructor keeps param1 null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
        }
        // Builds a one-second slide from the left edge with an overshooting interpolator and hands
        // it to setEnterTransition.
        var slide = new Slide();
        slide.setSlideEdge(Gravity.LEFT);
        slide.setDuration(1000);
        slide.setInterpolator(new OvershootInterpolator());
        setEnterTransition(slide);
        // Marks "patterns" under "active_game_name" in the default shared preferences; apply()
        // updates the in-memory values at once and writes to disk in the background.
        SharedPreferences.Editor activeGameEditor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
        activeGameEditor.putString("active_game_name", "patterns");
        activeGameEditor.apply();
    }

    /**
     * Only defers to the superclass; this fragment contributes no menu items of its own.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Views and listeners are bound here, but no list is drawn yet; an adapter first appears only
     * after results exist and showPattern runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        var view = inflater.inflate(LayoutIds.patternsLayout, container, false);
        // listener is set to null in onDetach, so it is checked before the title is sent.
        if (listener != null) {
            listener.onTitleChanged("Patterns");
        }
        recyclerView = view.findViewById(ViewIds.recyclerView);
        patternSpinner = view.findViewById(ViewIds.patternSpinner);
        // Registering this fragment on both spinners sends every selection through onItemSelected
        // to showPattern, which tells the two spinners apart only by the selected text.
        patternSpinner.setOnItemSelectedListener(this);
        timeSpinner = view.findViewById(ViewIds.timeSpinner);
        timeSpinner.setOnItemSelectedListener(this);
        return view;
    }

    /**
     * Drops the host reference so the fragment keeps no activity after detaching.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Returns the superclass result unchanged, so no menu item is handled here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs after the image picker is confirmed and rebuilds the list as a HighlightAdapter over
     * SelectedImages.selected. selectedTime was stored by the showPattern call that opened the
     * dialog, and the layout manager that call set afterwards stays in place, so only the adapter
     * changes here.
     */
    @Override
    public void onDialogPositiveClick(androidx.fragment.app.DialogFragment dialog) {
        // The results are read again at click time, so an update that arrived while the dialog was
        // open is what gets shown.
        var lotteryResults = viewModel.getResults().getValue();
        RecyclerView.Adapter posAdapter = null;
        // Matched case-insensitively, as in showPattern, so "teatime" and "Teatime" choose the
        // same branch.
        if (selectedTime.equalsIgnoreCase("Lunchtime")) {
            // Whatever SelectedImages.selected holds at the moment of the click is handed to the
            // adapter together with the lunch list.
            posAdapter = new HighlightAdapter(getActivity(), lotteryResults.getLunchResults(), SelectedImages.selected);
        } else if (selectedTime.equalsIgnoreCase("Teatime")) {
            posAdapter = new HighlightAdapter(getActivity(), lotteryResults.getTeaResults(), SelectedImages.selected);
        } else {
            // Any other time returns early and leaves the current adapter in place.
            return;
        }
        recyclerView.setAdapter(posAdapter);
    }

    /**
     * Wiring happens here, after onCreateView, because the observer needs getViewLifecycleOwner()
     * and the pattern spinner already bound.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The owner is getActivity() rather than this fragment, so the same instance is returned to any
        // other caller using that owner.
        viewModel = new ViewModelProvider(getActivity()).get(ResultsViewModel.class);
        // Observed with getViewLifecycleOwner() as lifecycle owner. Every new result re-renders whatever the pattern
        // spinner currently shows. The time is read inside showPattern from the time spinner.
        viewModel.getResults().observe(getViewLifecycleOwner(), new Observer<LotteryResults>() {
            @Override
            public void onChanged(LotteryResults result) {
                // This local variable is separate from the selectedPattern field; showPattern
                // refreshes the field from the spinner itself.
                var selectedPattern = patternSpinner.getSelectedItem().toString();
                showPattern(selectedPattern);
            }
        });
    }

    // Called from both spinners: the selected item is either a pattern name or a draw time.
    private void showPattern(String selectedItem) {
        // Both spinners are read fresh on every call, so whichever one fired, the stored time and
        // pattern match what is on screen.
        selectedTime = timeSpinner.getSelectedItem().toString();
        selectedPattern = patternSpinner.getSelectedItem().toString();
        // a() or c() is called on this value below; until the first results load, the observer
        // shows the pattern when they arrive.
        var lotteryResults = viewModel.getResults().getValue();
        if (lotteryResults == null) return;
        // Each call sets at most one adapter: the pattern labels, "Show Me", "Lunchtime" and
        // "Teatime" are all distinct strings under equalsIgnoreCase, so at most one branch below
        // matches selectedItem.
        RecyclerView.Adapter patternAdapter = null;

        // This runs when the pattern spinner or the results observer fires. Labels are compared
        // with equalsIgnoreCase against spinner text, so renaming a spinner entry means renaming
        // it here and in both time branches. Adapter class names do not follow the labels; for
        // example, "Bonus 5" maps to ResultsAdapter. A time other than Lunchtime or
        // Teatime sets nothing.
        if (selectedItem.equalsIgnoreCase("Repeats"))
        {
            // Example: choosing "Repeats" in the pattern spinner while the time spinner shows
            // "Lunchtime" builds an AdjacentDrawAdapter over getLunchResults() and installs it at
            // once.
            if (selectedTime.equalsIgnoreCase("Lunchtime")) {
                patternAdapter = new AdjacentDrawAdapter(getActivity(), lotteryResults.getLunchResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedTime.equalsIgnoreCase("Teatime")) {
                patternAdapter = new AdjacentDrawAdapter(getActivity(), lotteryResults.getTeaResults());
                recyclerView.setAdapter(patternAdapter);
            }

        }
        else if (selectedItem.equalsIgnoreCase("Consecutive"))
        {
            // Full-string comparison keeps "Consecutive" apart from "Consecutive even" and
            // "Consecutive odd", so each of the three labels reaches only its own adapter.
            if (selectedTime.equalsIgnoreCase("Lunchtime")) {
                patternAdapter = new NumericResultsAdapter(getActivity(), lotteryResults.getLunchResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedTime.equalsIgnoreCase("Teatime")) {
                patternAdapter = new NumericResultsAdapter(getActivity(), lotteryResults.getTeaResults());
                recyclerView.setAdapter(patternAdapter);
            }
        }
        else if (selectedItem.equalsIgnoreCase("Consecutive even"))
        {
            if (selectedTime.equalsIgnoreCase("Lunchtime")) {
                patternAdapter = new EvenTileAdapter(getActivity(), lotteryResults.getLunchResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedTime.equalsIgnoreCase("Teatime")) {
                patternAdapter = new EvenTileAdapter(getActivity(), lotteryResults.getTeaResults());
                recyclerView.setAdapter(patternAdapter);
            }
        }
        else if (selectedItem.equalsIgnoreCase("Consecutive odd"))
        {
            if (selectedTime.equalsIgnoreCase("Lunchtime")) {
                patternAdapter = new ConsecutiveOddAdapter(getActivity(), lotteryResults.getLunchResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedTime.equalsIgnoreCase("Teatime")) {
                patternAdapter = new ConsecutiveOddAdapter(getActivity(), lotteryResults.getTeaResults());
                recyclerView.setAdapter(patternAdapter);
            }
        }
        else if (selectedItem.equalsIgnoreCase("How we move"))
        {
            if (selectedTime.equalsIgnoreCase("Lunchtime")) {
                patternAdapter = new ShiftTileAdapter(getActivity(), lotteryResults.getLunchResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedTime.equalsIgnoreCase("Teatime")) {
                patternAdapter = new ShiftTileAdapter(getActivity(), lotteryResults.getTeaResults());
                recyclerView.setAdapter(patternAdapter);
            }
        }

        // From here on the pattern blocks are separate if statements rather than else-if; because
        // the labels differ, only one can match, and their order has no effect on the result.
        if (selectedItem.equalsIgnoreCase("Skip and Repeat")) {
            if (selectedTime.equalsIgnoreCase("Lunchtime")) {
                patternAdapter = new SkipRepeatAdapter(getActivity(), lotteryResults.getLunchResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedTime.equalsIgnoreCase("Teatime")) {
                patternAdapter = new SkipRepeatAdapter(getActivity(), lotteryResults.getTeaResults());
                recyclerView.setAdapter(patternAdapter);
            }
        }

        if (selectedItem.equalsIgnoreCase("Skip and Consecutive")) {
            if (selectedTime.equalsIgnoreCase("Lunchtime")) {
                patternAdapter = new NeighborAdapter(getActivity(), lotteryResults.getLunchResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedTime.equalsIgnoreCase("Teatime")) {
                patternAdapter = new NeighborAdapter(getActivity(), lotteryResults.getTeaResults());
                recyclerView.setAdapter(patternAdapter);
            }
        }

        if (selectedItem.equalsIgnoreCase("Where they come from")) {
            if (selectedTime.equalsIgnoreCase("Lunchtime")) {
                patternAdapter = new HighlightResultAdapter(getActivity(), lotteryResults.getLunchResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedTime.equalsIgnoreCase("Teatime")) {
                patternAdapter = new HighlightResultAdapter(getActivity(), lotteryResults.getTeaResults());
                recyclerView.setAdapter(patternAdapter);
            }
        }

        // Example: choosing "Delta 1" with time "Teatime" skips the Lunchtime test, builds a
        // NeighborRowAdapter over getTeaResults() and sets it on the list.
        if (selectedItem.equalsIgnoreCase("Delta 1")) {
            if (selectedTime.equalsIgnoreCase("Lunchtime")) {
                patternAdapter = new NeighborRowAdapter(getActivity(), lotteryResults.getLunchResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedTime.equalsIgnoreCase("Teatime")) {
                patternAdapter = new NeighborRowAdapter(getActivity(), lotteryResults.getTeaResults());
                recyclerView.setAdapter(patternAdapter);
            }
        }

        if (selectedItem.equalsIgnoreCase("Deltas")) {
            if (selectedTime.equalsIgnoreCase("Lunchtime")) {
                patternAdapter = new GapPatternAdapter(getActivity(), lotteryResults.getLunchResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedTime.equalsIgnoreCase("Teatime")) {
                patternAdapter = new GapPatternAdapter(getActivity(), lotteryResults.getTeaResults());
                recyclerView.setAdapter(patternAdapter);
            }
        }

        if (selectedItem.equalsIgnoreCase("Flip Flop")) {
            if (selectedTime.equalsIgnoreCase("Lunchtime")) {
                patternAdapter = new NeighbourResultAdapter(getActivity(), lotteryResults.getLunchResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedTime.equalsIgnoreCase("Teatime")) {
                patternAdapter = new NeighbourResultAdapter(getActivity(), lotteryResults.getTeaResults());
                recyclerView.setAdapter(patternAdapter);
            }
        }

        if (selectedItem.equalsIgnoreCase("Palindromic")) {
            if (selectedTime.equalsIgnoreCase("Lunchtime")) {
                patternAdapter = new ShortHighlightIconAdapter(getActivity(), lotteryResults.getLunchResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedTime.equalsIgnoreCase("Teatime")) {
                patternAdapter = new ShortHighlightIconAdapter(getActivity(), lotteryResults.getTeaResults());
                recyclerView.setAdapter(patternAdapter);
            }
        }

        if (selectedItem.equalsIgnoreCase("1 5 9")) {
            if (selectedTime.equalsIgnoreCase("Lunchtime")) {
                patternAdapter = new HighlightIconAdapter(getActivity(), lotteryResults.getLunchResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedTime.equalsIgnoreCase("Teatime")) {
                patternAdapter = new HighlightIconAdapter(getActivity(), lotteryResults.getTeaResults());
                recyclerView.setAdapter(patternAdapter);
            }
        }

        if (selectedItem.equalsIgnoreCase("Consec 1 Odd Skip")) {
            if (selectedTime.equalsIgnoreCase("Lunchtime")) {
                patternAdapter = new OddTileAdapter(getActivity(), lotteryResults.getLunchResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedTime.equalsIgnoreCase("Teatime")) {
                patternAdapter = new OddTileAdapter(getActivity(), lotteryResults.getTeaResults());
                recyclerView.setAdapter(patternAdapter);
            }
        }

        if (selectedItem.equalsIgnoreCase("Consec 1 Even Skip")) {
            if (selectedTime.equalsIgnoreCase("Lunchtime")) {
                patternAdapter = new GridAdapter(getActivity(), lotteryResults.getLunchResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedTime.equalsIgnoreCase("Teatime")) {
                patternAdapter = new GridAdapter(getActivity(), lotteryResults.getTeaResults());
                recyclerView.setAdapter(patternAdapter);
            }
        }

        // Example: choosing "Delta 2" with time "Lunchtime" builds a SkipNeighborAdapter over
        // getLunchResults(); "Delta 1" and "Delta 2" are whole-string matches, so neither triggers
        // the other.
        if (selectedItem.equalsIgnoreCase("Delta 2")) {
            if (selectedTime.equalsIgnoreCase("Lunchtime")) {
                patternAdapter = new SkipNeighborAdapter(getActivity(), lotteryResults.getLunchResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedTime.equalsIgnoreCase("Teatime")) {
                patternAdapter = new SkipNeighborAdapter(getActivity(), lotteryResults.getTeaResults());
                recyclerView.setAdapter(patternAdapter);
            }
        }

        if (selectedItem.equalsIgnoreCase("Diagonal")) {
            if (selectedTime.equalsIgnoreCase("Lunchtime")) {
                patternAdapter = new SumAdapter(getActivity(), lotteryResults.getLunchResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedTime.equalsIgnoreCase("Teatime")) {
                patternAdapter = new SumAdapter(getActivity(), lotteryResults.getTeaResults());
                recyclerView.setAdapter(patternAdapter);
            }
        }

        if (selectedItem.equalsIgnoreCase("Odd numbers")) {
            if (selectedTime.equalsIgnoreCase("Lunchtime")) {
                patternAdapter = new OddNumbersAdapter(getActivity(), lotteryResults.getLunchResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedTime.equalsIgnoreCase("Teatime")) {
                patternAdapter = new OddNumbersAdapter(getActivity(), lotteryResults.getTeaResults());
                recyclerView.setAdapter(patternAdapter);
            }
        }

        if (selectedItem.equalsIgnoreCase("Even numbers")) {
            if (selectedTime.equalsIgnoreCase("Lunchtime")) {
                patternAdapter = new ParityAdapter(getActivity(), lotteryResults.getLunchResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedTime.equalsIgnoreCase("Teatime")) {
                patternAdapter = new ParityAdapter(getActivity(), lotteryResults.getTeaResults());
                recyclerView.setAdapter(patternAdapter);
            }
        }
        if (selectedItem.equalsIgnoreCase("Bonus 5")) {
            if (selectedTime.equalsIgnoreCase("Lunchtime")) {
                patternAdapter = new ResultsAdapter(getActivity(), lotteryResults.getLunchResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedTime.equalsIgnoreCase("Teatime")) {
                patternAdapter = new ResultsAdapter(getActivity(), lotteryResults.getTeaResults());
                recyclerView.setAdapter(patternAdapter);
            }
        }

        // Choosing "Show Me" sets no adapter here; it opens the picker, and the list changes only
        // when onDialogPositiveClick runs for that dialog.
        if (selectedItem.equalsIgnoreCase("Show Me"))
        {
            ImagePickerDialogFragment dialog = new ImagePickerDialogFragment();
            dialog.show(getParentFragmentManager(), "ShowMyNumbers");
            // Records this fragment and request code 1 on the dialog; show() commits its
            // transaction rather than running it at once, so this target is present by the time
            // the dialog starts.
            dialog.setTargetFragment(this, 1);

        }
        else if (selectedItem.equalsIgnoreCase("Lunchtime"))
        {
            // With "Show Me" as the pattern no case here matches, so changing the time keeps
            // whatever adapter is already shown.
            if (selectedPattern.equalsIgnoreCase("Repeats")){
                patternAdapter = new AdjacentDrawAdapter(getActivity(), lotteryResults.getLunchResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedPattern.equalsIgnoreCase("Consecutive")) {
                patternAdapter = new NumericResultsAdapter(getActivity(), lotteryResults.getLunchResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedPattern.equalsIgnoreCase("Consecutive even")) {
                patternAdapter = new EvenTileAdapter(getActivity(), lotteryResults.getLunchResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedPattern.equalsIgnoreCase("Consecutive odd")) {
                patternAdapter = new ConsecutiveOddAdapter(getActivity(), lotteryResults.getLunchResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedPattern.equalsIgnoreCase("How we move")) {
                patternAdapter = new ShiftTileAdapter(getActivity(), lotteryResults.getLunchResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedPattern.equalsIgnoreCase("Skip and Repeat")) {
                patternAdapter = new SkipRepeatAdapter(getActivity(), lotteryResults.getLunchResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedPattern.equalsIgnoreCase("Skip and Consecutive")) {
                patternAdapter = new NeighborAdapter(getActivity(), lotteryResults.getLunchResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedPattern.equalsIgnoreCase("Where they come from")) {
                patternAdapter = new HighlightResultAdapter(getActivity(), lotteryResults.getLunchResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedPattern.equalsIgnoreCase("Delta 1")) {
                patternAdapter = new NeighborRowAdapter(getActivity(), lotteryResults.getLunchResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedPattern.equalsIgnoreCase("Deltas")) {
                patternAdapter = new GapPatternAdapter(getActivity(), lotteryResults.getLunchResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedPattern.equalsIgnoreCase("Flip Flop")) {
                patternAdapter = new NeighbourResultAdapter(getActivity(), lotteryResults.getLunchResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedPattern.equalsIgnoreCase("Palindromic")) {
                patternAdapter = new ShortHighlightIconAdapter(getActivity(), lotteryResults.getLunchResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedPattern.equalsIgnoreCase("1 5 9")) {
                patternAdapter = new HighlightIconAdapter(getActivity(), lotteryResults.getLunchResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedPattern.equalsIgnoreCase("Consec 1 Odd Skip")) {
                patternAdapter = new OddTileAdapter(getActivity(), lotteryResults.getLunchResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedPattern.equalsIgnoreCase("Consec 1 Even Skip")) {
                patternAdapter = new GridAdapter(getActivity(), lotteryResults.getLunchResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedPattern.equalsIgnoreCase("Delta 2")) {
                patternAdapter = new SkipNeighborAdapter(getActivity(), lotteryResults.getLunchResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedPattern.equalsIgnoreCase("Diagonal")) {
                patternAdapter = new SumAdapter(getActivity(), lotteryResults.getLunchResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedPattern.equalsIgnoreCase("Odd numbers")) {
                patternAdapter = new OddNumbersAdapter(getActivity(), lotteryResults.getLunchResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedPattern.equalsIgnoreCase("Even numbers")) {
                patternAdapter = new ParityAdapter(getActivity(), lotteryResults.getLunchResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedPattern.equalsIgnoreCase("Bonus 5")) {
                patternAdapter = new ResultsAdapter(getActivity(), lotteryResults.getLunchResults());
                recyclerView.setAdapter(patternAdapter);
            }
        }
        else if (selectedItem.equalsIgnoreCase("Teatime"))
        {
            // Each pattern here must build the same adapter class as its Teatime case in the
            // pattern blocks above, or the view would differ depending on which spinner was
            // changed last.
            if (selectedPattern.equalsIgnoreCase("Repeats")){
                patternAdapter = new AdjacentDrawAdapter(getActivity(), lotteryResults.getTeaResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedPattern.equalsIgnoreCase("Consecutive")) {
                patternAdapter = new NumericResultsAdapter(getActivity(), lotteryResults.getTeaResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedPattern.equalsIgnoreCase("Consecutive even")) {
                patternAdapter = new EvenTileAdapter(getActivity(), lotteryResults.getTeaResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedPattern.equalsIgnoreCase("Consecutive odd")) {
                patternAdapter = new ConsecutiveOddAdapter(getActivity(), lotteryResults.getTeaResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedPattern.equalsIgnoreCase("How we move")) {
                patternAdapter = new ShiftTileAdapter(getActivity(), lotteryResults.getTeaResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedPattern.equalsIgnoreCase("Skip and Repeat")) {
                patternAdapter = new SkipRepeatAdapter(getActivity(), lotteryResults.getTeaResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedPattern.equalsIgnoreCase("Skip and Consecutive")) {
                patternAdapter = new NeighborAdapter(getActivity(), lotteryResults.getTeaResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedPattern.equalsIgnoreCase("Where they come from")) {
                patternAdapter = new HighlightResultAdapter(getActivity(), lotteryResults.getTeaResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedPattern.equalsIgnoreCase("Delta 1")) {
                patternAdapter = new NeighborRowAdapter(getActivity(), lotteryResults.getTeaResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedPattern.equalsIgnoreCase("Deltas")) {
                patternAdapter = new GapPatternAdapter(getActivity(), lotteryResults.getTeaResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedPattern.equalsIgnoreCase("Flip Flop")) {
                patternAdapter = new NeighbourResultAdapter(getActivity(), lotteryResults.getTeaResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedPattern.equalsIgnoreCase("Palindromic")) {
                patternAdapter = new ShortHighlightIconAdapter(getActivity(), lotteryResults.getTeaResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedPattern.equalsIgnoreCase("1 5 9")) {
                patternAdapter = new HighlightIconAdapter(getActivity(), lotteryResults.getTeaResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedPattern.equalsIgnoreCase("Consec 1 Odd Skip")) {
                patternAdapter = new OddTileAdapter(getActivity(), lotteryResults.getTeaResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedPattern.equalsIgnoreCase("Consec 1 Even Skip")) {
                patternAdapter = new GridAdapter(getActivity(), lotteryResults.getTeaResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedPattern.equalsIgnoreCase("Delta 2")) {
                patternAdapter = new SkipNeighborAdapter(getActivity(), lotteryResults.getTeaResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedPattern.equalsIgnoreCase("Diagonal")) {
                patternAdapter = new SumAdapter(getActivity(), lotteryResults.getTeaResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedPattern.equalsIgnoreCase("Odd numbers")) {
                patternAdapter = new OddNumbersAdapter(getActivity(), lotteryResults.getTeaResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedPattern.equalsIgnoreCase("Even numbers")) {
                patternAdapter = new ParityAdapter(getActivity(), lotteryResults.getTeaResults());
                recyclerView.setAdapter(patternAdapter);
            } else if (selectedPattern.equalsIgnoreCase("Bonus 5")) {
                patternAdapter = new ResultsAdapter(getActivity(), lotteryResults.getTeaResults());
                recyclerView.setAdapter(patternAdapter);
            }
        }

        // Runs after every branch, even when none matched, so each call that gets past the null
        // check installs a new LinearLayoutManager; before the first results arrive, the early
        // return means the list has no layout manager at all.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Shared by both spinners: the chosen entry's text is passed on, and showPattern decides from
     * that text whether a pattern or a time changed. Spinners also report their initial selection,
     * so showPattern can run before results exist and then simply returns.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        var selectedItem = parent.getItemAtPosition(position).toString();
        showPattern(selectedItem);
    }

    /**
     * Left empty: losing a selection keeps the current adapter and the stored time and pattern.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Contract the host activity must implement; onAttach enforces it, and onCreateView sends the
     * "Patterns" title through it while a host is attached.
     */
    public interface OnFragmentInteractionListener {
        void onTitleChanged(String title);
    }
}

/*
 * Lists the lunchtime draw results held in the activity-scoped ResultsViewModel, and can share up
 * to the first ten of them as plain text. onViewCreated subscribes to the view model's results,
 * and each change goes through onResultsChanged to showResults. showResults stores the current
 * value in results and builds a new DetailResultAdapter over its lunch list. The share menu item
 * reads that stored value, so sharing reflects the last displayed results. On creation the
 * fragment also records "lunch" as the active game name in default shared preferences. The host
 * activity must implement ResultsTitleListener.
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
import android.view.animation.OvershootInterpolator;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lotto.LayoutIds;
import app.lotto.MiscIds;
import app.lotto.ViewIds;
import app.tiles.DetailResultAdapter;
import model.DrawResult;
import models.LotteryResults;
import viewmodels.ResultsViewModel;

public class LunchResultsFragment extends Fragment {
    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;
    private ResultsTitleListener listener;
    /**
     * Copied from argument param1. shareResults only acts when this value equals "lunch".
     */
    private String resultType;

    private RecyclerView resultsList;
    private DetailResultAdapter resultsAdapter;
    /**
     * Snapshot of the view model value taken by the last showResults call; it is null until the
     * first change arrives.
     */
    private LotteryResults results;

    private ResultsViewModel resultsViewModel;

    // Called from the results observer to rebuild the list.
    static void onResultsChanged(LunchResultsFragment fragment) {
        fragment.showResults();
    }

    /**
     * Shares only when resultType equals "lunch", ignoring case, and at least one lunch result
     * has loaded. Otherwise nothing happens. It reads the results stored by the last showResults call.
     */
    private void shareResults() {
        String resultsText;

        StringBuilder resultsBuilder = new StringBuilder();
        if (resultType.equalsIgnoreCase("lunch")) {
            resultsBuilder.append("Here are the LUNCHTIME results");
            // The two separators leave a blank line between the heading and the first entry.
            resultsBuilder.append(System.getProperty("line.separator"));
            resultsBuilder.append(System.getProperty("line.separator"));

            if (results != null && results.getLunchResults().size() > 0) {
                // The loop always runs ten times, and the inner check skips indices past the end.
                // With 4 results the text holds 4 entries; with 25 it holds the first 10 in list
                // order.
                for (int index = 0; index < 10; index++) {
                    if (index < results.getLunchResults().size()) {
                        DrawResult result=results.getLunchResults().get(index);
                        resultsBuilder.append(result.getDrawDate());
                        resultsBuilder.append(".");
                        resultsBuilder.append(System.getProperty("line.separator"));
                        resultsBuilder.append(result.getBall1());
                        resultsBuilder.append(" - ");
                        resultsBuilder.append(result.getBall2());
                        resultsBuilder.append(" - ");
                        resultsBuilder.append(result.getBall3());
                        resultsBuilder.append(" - ");
                        resultsBuilder.append(result.getBall4());
                        resultsBuilder.append(" - ");
                        resultsBuilder.append(result.getBall5());
                        resultsBuilder.append(" - ");
                        resultsBuilder.append(result.getBall6());
                        resultsBuilder.append(System.getProperty("line.separator"));
                        resultsBuilder.append("Bonus ball - ");
                        resultsBuilder.append(result.getBonusBall());
                        resultsBuilder.append(".");
                        resultsBuilder.append(System.getProperty("line.separator"));
                        // The doubled separator leaves a blank line between entries.
                        resultsBuilder.append(System.getProperty("line.separator"));
                    }
                }

                // The footer and the send are both inside the non-empty check, so an empty list
                // produces no share at all.
                resultsBuilder.append("Sent from Lunch and Tea Lotto Results app.");
                resultsText = resultsBuilder.toString();

                final Intent emailIntent = new Intent();
                emailIntent.setAction(Intent.ACTION_SEND);
                emailIntent.setType("text/plain");
                emailIntent.putExtra(Intent.EXTRA_TEXT, resultsText);
                // resolveActivity returns null when no installed app handles a plain-text
                // ACTION_SEND. In that case nothing is shown, and no ActivityNotFoundException is
                // thrown.
                if (emailIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    // Wrapping the intent in a chooser titled "Share Results" lets the user pick
                    // the target app each time.
                    startActivityForResult(Intent.createChooser(emailIntent, "Share Results"), 15);
                }
            }
        }
    }

    private void showResults() {

        // Reads the value straight from the LiveData instead of taking it from the observer
        // callback's argument.
        results = resultsViewModel.getResults().getValue();

        // A fresh adapter and layout manager are built on every change; they replace the previous
        // ones instead of updating them in place.
        resultsAdapter = new DetailResultAdapter(getActivity(), results.getLunchResults());
        resultsList.setAdapter(resultsAdapter);
        resultsList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    public LunchResultsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment LunchResultsFragment.
     */
    public static LunchResultsFragment newInstance(String param1) {
        LunchResultsFragment fragment = new LunchResultsFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        // param2 is always stored as an empty string; onCreate reads only param1.
        args.putString("param2", "");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (ResultsTitleListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            resultType = getArguments().getString("param1");
        }

        Slide slideTransition = new Slide();
        // Enters from the left with a 700 ms slide that overshoots its end position before
        // settling.
        slideTransition.setSlideEdge(Gravity.LEFT);
        slideTransition.setDuration(700);
        slideTransition.setInterpolator(new OvershootInterpolator());
        setEnterTransition(slideTransition);

        // Required for this fragment to receive onCreateOptionsMenu and onOptionsItemSelected.
        setHasOptionsMenu(true);

        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        preferencesEditor = preferences.edit();
        // apply writes in the background, so onCreate is not blocked while active_game_name is
        // saved as "lunch".
        preferencesEditor.putString("active_game_name","lunch");
        preferencesEditor.apply();

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(MiscIds.menu_lunch_results, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View resultsView =
                inflater.inflate(LayoutIds.fragment_lunch_results, container, false);

        if (listener != null) {
            // Sends the activity title each time the view is built, including after the view is
            // recreated.
            listener.onTitleChanged("LUNCHTIME Results");
        }

        // Kept for showResults, which attaches each new adapter to this list.
        resultsList = (RecyclerView) resultsView.findViewById(ViewIds.recycler_view);

        return resultsView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Menu items with any other id go to the default handling, which returns false for items
        // it does not handle.
        if (item.getItemId() == ViewIds.action_share) {
            shareResults();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoping the provider to the activity gives every fragment of that activity the same
        // ResultsViewModel instance, so results loaded elsewhere appear here.
        resultsViewModel = new ViewModelProvider(getActivity()).get(ResultsViewModel.class);

        // Observing with the view's lifecycle owner stops updates after onDestroyView. If a value
        // is already set, LiveData delivers it when the view starts, so a recreated view is filled
        // without a new load.
        resultsViewModel.getResults().observe(getViewLifecycleOwner(), new Observer<LotteryResults>() {
            @Override
            public void onChanged(LotteryResults lotteryResults) {
                LunchResultsFragment.onResultsChanged(LunchResultsFragment.this);
            }
        });

    }

    /**
     * Implemented by the host activity; onAttach casts the context to this type.
     */
    public interface ResultsTitleListener {
        void onTitleChanged(String title);
    }
}

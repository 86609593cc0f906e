/*
 * Lists the combined lunchtime and teatime results from the activity-scoped ResultsViewModel, and
 * can share up to the first ten as plain text labelled by session. onViewCreated observes the view
 * model, and each change goes through onResultsChanged to showResults. showResults stores the
 * current value and sets a new LabelledResultAdapter over its combined list. The share item
 * formats that stored value. Creating the fragment records "lunch_tea" as the active game name in
 * default shared preferences, and the host must implement ResultsTitleListener.
 */
package net.zalriria.bongani.uklunchandtearesults;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.transition.Explode;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lotto.MiscIds;
import app.lotto.LayoutIds;
import app.lotto.ViewIds;
import app.tiles.LabelledResultAdapter;
import model.DetailedRoll;
import models.LotteryResults;
import viewmodels.ResultsViewModel;

public class LunchTeaResultsFragment extends Fragment {
    /**
     * Opened in onCreate to write active_game_name.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;

    private ResultsTitleListener listener;
    private String gameName;
    private String variant;

    private RecyclerView resultsList;
    /**
     * Snapshot taken by the last showResults call and read by shareResults; it is null until the
     * first change arrives.
     */
    private LotteryResults results;

    private ResultsViewModel resultsViewModel;

    // Called from the results observer to rebuild the list.
    static void onResultsChanged(LunchTeaResultsFragment fragment) {
        fragment.showResults();
    }

    /**
     * Shares whenever at least one combined result has loaded; there is no result-type check here.
     * Each entry carries its draw date and session.
     */
    private void shareResults() {
        String resultsText;

        StringBuilder resultsBuilder = new StringBuilder();


            // The two separators put a blank line after the heading.
            resultsBuilder.append("Lunchtime and teatime results");
            resultsBuilder.append(System.getProperty("line.separator"));
            resultsBuilder.append(System.getProperty("line.separator"));

            if (results != null && results.getLunchTeaResults().size() > 0) {
                // Ten passes that skip indices past the end. With 3 results the text has 3
                // entries; with 30 it has the first 10 in list order.
                for (int index = 0; index < 10; index++) {
                    if (index < results.getLunchTeaResults().size()) {
                        DetailedRoll result=results.getLunchTeaResults().get(index);
                        resultsBuilder.append(result.getDrawDate());
                        // Each entry heading joins the draw date and the session with a spaced
                        // dash.
                        resultsBuilder.append("  -  ");
                        resultsBuilder.append(result.getSession());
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

                // The footer and the send are both inside the non-empty check, so nothing is
                // shared when the combined list is empty.
                resultsBuilder.append("Sent from Lunch and Tea Lotto Results app.");
                resultsText = resultsBuilder.toString();

                final Intent emailIntent = new Intent();
                emailIntent.setAction(Intent.ACTION_SEND);
                emailIntent.setType("text/plain");
                emailIntent.putExtra(Intent.EXTRA_TEXT, resultsText);
                // Nothing is shown if no installed app can receive a plain-text ACTION_SEND, so no
                // ActivityNotFoundException is thrown.
                if (emailIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivityForResult(Intent.createChooser(emailIntent, "Share Results"), 15);
                }
            }
        }


    private void showResults() {

        // Reads the LiveData value directly; the observer's argument is not used.
        results = resultsViewModel.getResults().getValue();
        // The adapter is a local: every change builds a new one, which replaces the previous one
        // on the list.
        LabelledResultAdapter resultsAdapter = new LabelledResultAdapter(getActivity(), results.getLunchTeaResults());
        resultsList.setAdapter(resultsAdapter);
        resultsList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    public LunchTeaResultsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment LunchTeaResultsFragment.
     */
    public static LunchTeaResultsFragment newInstance(String param1, String param2) {
        LunchTeaResultsFragment fragment = new LunchTeaResultsFragment();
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
            gameName = getArguments().getString("param1");
            variant = getArguments().getString("param2");
        }

        // The enter animation is an explode effect over 500 ms.
        Transition explodeTransition = new Explode();
        explodeTransition.setDuration(500);
        setEnterTransition(explodeTransition);
        // Required for this fragment to add its share menu and receive its clicks.
        setHasOptionsMenu(true);

        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        preferencesEditor = preferences.edit();
        // apply saves in the background without blocking onCreate.
        preferencesEditor.putString("active_game_name","lunch_tea");
        preferencesEditor.apply();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(MiscIds.menu_lunch_tea_results, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View resultsView =
                inflater.inflate(LayoutIds.fragment_lunch_tea_results, container, false);

        if (listener != null) {
            // Sends the title each time the view is built, including after the view is recreated.
            listener.onTitleChanged("LUNCH and TEA Results");
        }

        // Stored for showResults, which sets the adapter and layout manager on it.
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
        // Menu items with any other id go to the default handler.
        if (item.getItemId() == ViewIds.action_share) {
            shareResults();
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

        // The activity-scoped provider returns the same ResultsViewModel to every fragment of this
        // activity, so results loaded for one screen appear here.
        resultsViewModel = new ViewModelProvider(getActivity()).get(ResultsViewModel.class);

        // Tied to the view lifecycle, this observer is removed when the view is destroyed. If a
        // value is already set, it is delivered when the view starts, filling the list at once.
        resultsViewModel.getResults().observe(getViewLifecycleOwner(), new Observer<LotteryResults>() {
            @Override
            public void onChanged(LotteryResults lotteryResults) {
                LunchTeaResultsFragment.onResultsChanged(LunchTeaResultsFragment.this);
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

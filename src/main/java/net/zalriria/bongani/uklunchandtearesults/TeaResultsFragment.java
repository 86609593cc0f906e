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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lotto.LayoutIds;
import app.lotto.MiscIds;
import app.lotto.ViewIds;
import model.DrawResult;
import models.LotteryResults;
import app.tiles.TotalResultAdapter;
import viewmodels.ResultsViewModel;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link TeaResultsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TeaResultsFragment extends Fragment {

    // The fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String firstParam;
    private String secondParam;
    private ResultsViewModel viewModel;
    private LotteryResults results;

    private TeaResultsTitleListener listener;

    private RecyclerView resultsList;

    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;

    public TeaResultsFragment() {
        // Required empty public constructor
    }

    /**
     * This method makes a share intent and activates a suitable application for sharing.
     * This is triggered when the user taps the Share action icon.
     */
    private void shareResults() {
        StringBuilder b = new StringBuilder();

        b.append("Here are the TEATIME results");
        b.append(System.getProperty("line.separator"));
        b.append(System.getProperty("line.separator"));

        // Nothing is shared before showResults() has set results from the view model, nor when
        // there are no draws, and at most the first 10 draws go into the text.
        if (results != null && results.getDraws().size() > 0) {
            // The loop always runs 10 times and skips indices past the end. With 4 draws, indices
            // 4 to 9 hit continue, so the text holds 4 entries.
            for (int i = 0; i < 10; i++) {
                if (i >= results.getDraws().size()) continue;

                // Each draw is written as "<drawDate>." on one line, then the six numbers joined
                // by " - ", then "Bonus ball - <bonus>.", then a blank line.
                DrawResult r = results.getDraws().get(i);
                b.append(r.getDrawDate());
                b.append(".");
                b.append(System.getProperty("line.separator"));
                b.append(r.getNumber1());
                b.append(" - ");
                b.append(r.getNumber2());
                b.append(" - ");
                b.append(r.getNumber3());
                b.append(" - ");
                b.append(r.getNumber4());
                b.append(" - ");
                b.append(r.getNumber5());
                b.append(" - ");
                b.append(r.getNumber6());
                b.append(System.getProperty("line.separator"));
                b.append("Bonus ball - ");
                b.append(r.getBonusBall());
                b.append(".");
                b.append(System.getProperty("line.separator"));
                b.append(System.getProperty("line.separator"));
            }
            b.append("Sent from Lunch and Tea Lotto Results app.");

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, b.toString());
            shareIntent.setType("text/plain");

            // resolveActivity returns null when no installed app accepts ACTION_SEND with
            // text/plain. Skipping startActivity in that case avoids an ActivityNotFoundException.
            if(shareIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(Intent.createChooser(shareIntent,"Share Results"));
            }
        }

    }

    /**
     * This method shows the results held by the view model. Called when the live data changes
     */
    private void showResults() {
        // A new adapter is built on every update. resultsList was assigned in onCreateView, which
        // runs before onViewCreated, so it is set by the time any update arrives.
        results = viewModel.getResults().getValue();
        TotalResultAdapter adapter = new TotalResultAdapter(getActivity(), results.getDraws());
        resultsList.setAdapter(adapter);
        resultsList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     *
     * @param param1 First parameter.
     * @param param2 Second parameter.
     * @return A new instance of fragment TeaResultsFragment.
     *
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     */
    public static TeaResultsFragment newInstance(String param1, String param2) {
        TeaResultsFragment fragment = new TeaResultsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // A host that does not implement TeaResultsTitleListener fails at attach time, with the
        // host named in the ClassCastException message.
        try {
            listener = (TeaResultsTitleListener) context;

        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            firstParam = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString(ARG_PARAM2);
        }

        Slide eTran = new Slide();
        eTran.setSlideEdge(Gravity.RIGHT);
        eTran.setDuration(700);
        // OvershootInterpolator makes the slide run past its end point and settle back.
        eTran.setInterpolator(new OvershootInterpolator());
        setEnterTransition(eTran);
        setHasOptionsMenu(true);

        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        preferencesEditor = preferences.edit();
        // Every fragment here writes the same "active_game_name" key. The one created last wins.
        // apply() updates the in-memory value at once and writes to disk in the background.
        preferencesEditor.putString("active_game_name", "tea");
        preferencesEditor.apply();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds the share action that onOptionsItemSelected handles through ViewIds.shareAction.
        inflater.inflate(MiscIds.shareMenu, menu);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(LayoutIds.teaResultsLayout, container, false);

        if (listener != null) {
            listener.onTitleChanged("TEATIME Results");
        }


        resultsList = (RecyclerView) rootView.findViewById(ViewIds.recyclerView);

        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Share results when user opts to do so
        if (item.getItemId() == ViewIds.shareAction) {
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
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Trigger showResults() whenever the live data changes.
        viewModel = new ViewModelProvider(this).get(ResultsViewModel.class);
        viewModel.getResults().observe(getViewLifecycleOwner(), ignored -> (TeaResultsFragment.this).showResults());

    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment
     */

    public interface TeaResultsTitleListener {
        // Update the title
        void onTitleChanged(String newTitle);
    }
}

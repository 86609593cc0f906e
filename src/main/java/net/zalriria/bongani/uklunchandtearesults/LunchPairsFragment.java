/*
 * Shows how often pairs of numbers were drawn together in the lunch draw, in a list whose contents
 * depend on a yes/no spinner about the bonus ball. Each spinner choice starts a PairHitsLoadTask
 * with a load key and builds a HitsAdapter over the static LunchPairHitStore.pairHits list.
 * refreshAdapter later attaches that adapter to the RecyclerView. The hosting activity must
 * implement PairsTitleListener, which receives the screen title whenever the view is built.
 */
package net.zalriria.bongani.uklunchandtearesults;

import android.content.Context;
import android.os.Bundle;
import android.transition.Slide;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lotto.LayoutIds;
import app.lotto.ViewIds;
import app.tasks.PairHitsLoadTask;
import stores.LunchPairHitStore;
import app.tiles.HitsAdapter;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link LunchPairsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LunchPairsFragment extends Fragment implements AdapterView.OnItemSelectedListener{

    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is not attached
     * to an activity.
     */
    private PairsTitleListener titleListener;

    private RecyclerView pairsList;
    private HitsAdapter pairsAdapter;
    Spinner excludeBonusSpinner;

    private String gameName;
    private String variant;

    public LunchPairsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment LunchPairsFragment.
     */
    public static LunchPairsFragment newInstance(String param1, String param2) {
        // param1 becomes gameName, which is the load key for the "Yes" spinner choice; param2
        // becomes variant.
        LunchPairsFragment fragment = new LunchPairsFragment();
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
            // A host that does not implement PairsTitleListener fails here, at attach time,
            // instead of later when the title is sent.
            titleListener = (PairsTitleListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, gameName stays null, and the "Yes" branch passes that null to the
        // load task.
        if (getArguments() != null) {
            gameName = getArguments().getString("param1");
            variant= getArguments().getString("param2");
        }

        Slide slideTransition = new Slide();
        slideTransition.setSlideEdge(Gravity.RIGHT);
        slideTransition.setDuration(1000);
        setEnterTransition(slideTransition);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View numbersView = inflater.inflate(LayoutIds.fragment_lunch_pairs, container, false);

        if (titleListener !=null) {
            titleListener.onTitleChanged("Lunch pairs. Last 50 draws");
        }

        pairsList=(RecyclerView) numbersView.findViewById(ViewIds.recycler_view);

        excludeBonusSpinner = (Spinner) numbersView.findViewById(ViewIds.pairs_bonus_spinner);
        // Registering this listener is what starts the first load, because a Spinner reports its
        // initial selection to its listener.
        excludeBonusSpinner.setOnItemSelectedListener(this);

        return numbersView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        titleListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Attaches the adapter built by the latest spinner choice and sets a new LinearLayoutManager
     * on each call. It returns without effect until both the adapter and the list view exist, so
     * it does nothing before onCreateView or before any selection.
     */
    public void refreshAdapter() {
        if (pairsAdapter == null) {
            return;
        }
        if (pairsList == null) {
            return;
        }
        pairsList.setAdapter(pairsAdapter);
        pairsList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long l) {
        String selection;
        // Items are compared by their toString text, ignoring case. Any value other than yes or no
        // leaves the current adapter unchanged.
        selection = adapterView.getItemAtPosition(position).toString();
        // "No" loads the pair hits without the bonus ball
        if (selection.equalsIgnoreCase("No")) {
            new PairHitsLoadTask(this).execute("lunchpairhitsexcludebonus");
            // The adapter is built right after the task starts, over whatever list object pairHits
            // refers to at that moment.
            pairsAdapter = new HitsAdapter(getActivity(), LunchPairHitStore.pairHits);
        }
        else if  (selection.equalsIgnoreCase("Yes")) {
            // Unlike the "No" branch, which uses a fixed string, this branch uses the gameName
            // argument as the key.
            new PairHitsLoadTask(this).execute(gameName);
            pairsAdapter = new HitsAdapter(getActivity(), LunchPairHitStore.pairHits);
        }
    }

    @Override
    public void onNothingSelected(final AdapterView<?> adapterView) {

    }

    /**
     * Implemented by the host activity; onAttach casts the context to this type.
     */
    public interface PairsTitleListener {
        void onTitleChanged(String title);
    }
}

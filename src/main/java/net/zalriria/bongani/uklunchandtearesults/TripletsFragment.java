/*
 * Shows lunch triple hits in a list that slides in from the right. onCreateView sets a fixed
 * title, starts TripleHitsLoadTask with this fragment and the "param1" game type, builds the
 * adapter over LunchTripleHitStore.hits and finds the RecyclerView. It leaves the adapter unbound.
 * attachAdapter later binds the adapter and a layout manager to the list.
 */
package net.zalriria.bongani.uklunchandtearesults;

import android.content.Context;
import android.os.Bundle;
import android.transition.Slide;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lotto.LayoutIds;
import app.lotto.ViewIds;
import stores.LunchTripleHitStore;
import app.tasks.TripleHitsLoadTask;
import app.tiles.TripleHitsAdapter;

public class TripletsFragment extends Fragment {

    /**
     * Passed as the only argument to TripleHitsLoadTask.execute in onCreateView.
     */
    private String gameType;
    private String secondParam;
    private TitleListener listener;
    private TripleHitsAdapter adapter;
    private RecyclerView recyclerView;

    public TripletsFragment() {
        // Required empty public constructor
    }

    public static TripletsFragment newInstance(String param1, String param2) {
        TripletsFragment fragment = new TripletsFragment();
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
            // The host must implement this fragment's TitleListener, or attach fails with a
            // rethrown ClassCastException.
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
            secondParam = getArguments().getString("param2");
        }

        // The enter transition slides the view in from the right edge over 1000 ms.
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.RIGHT);
        slide.setDuration(1000);
        setEnterTransition(slide);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(LayoutIds.tripletsLayout, container, false);

        if (listener != null) {
            listener.onTitleChanged("Lunch triplets. Last 100 draws");
        }

        // The task receives this fragment itself, so it can reach members such as attachAdapter.
        new TripleHitsLoadTask(TripletsFragment.this).execute(gameType);

        adapter = new TripleHitsAdapter(getActivity(), LunchTripleHitStore.hits);

        // The adapter is attached once the load task has finished
        recyclerView = (RecyclerView) v.findViewById(ViewIds.tripletsRecycler);

        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public interface TitleListener {
        void onTitleChanged(String title);
    }

    /**
     * Public so code holding this fragment can bind the list once data is ready. It does nothing
     * until onCreateView has set both adapter and recyclerView, and it installs a new
     * LinearLayoutManager on each call.
     */
    public void attachAdapter()
    {
        if (adapter == null) return;
        if (recyclerView == null) return;

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

}

/*
 * Shows tea triple hits in a RecyclerView and sets the screen title through the host activity. The
 * factory packs two strings into the arguments, and onCreate reads them back. onCreateView starts
 * TripleHitsLoadTask with the first string, builds a TripleHitsAdapter over the static
 * TeaTripleHitStore.hits list and looks up the recycler. setupRecycler binds the adapter only once
 * both the adapter and the recycler exist. The host activity must implement TitleListener.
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

import app.tiles.TripleHitsAdapter;
import stores.TeaTripleHitStore;
import app.lotto.LayoutIds;
import app.lotto.ViewIds;
import app.tasks.TripleHitsLoadTask;

public class TeaTripletsFragment extends Fragment {
    private String firstArg;
    private String secondArg;
    private RecyclerView recyclerView;
    private TripleHitsAdapter adapter;
    private TitleListener listener;

    public static TeaTripletsFragment newInstance(String param1, String param2) {
        TeaTripletsFragment fragment = new TeaTripletsFragment();
        final Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The cast makes attaching fail with a ClassCastException unless the host implements
     * TitleListener; the rethrown exception keeps that type and adds a message naming the context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (TitleListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstArg = getArguments().getString("param1");
            secondArg = getArguments().getString("param2");
        }
        // The enter transition slides the fragment in from the left edge over 1000 ms.
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.LEFT);
        slide.setDuration(1000);
        setEnterTransition(slide);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener drops the reference to the detached activity, which is why
        // onCreateView checks it for null.
        listener = null;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(LayoutIds.teaTripletsLayout, container, false);

        if (listener != null) {
            listener.onTitleChanged("Tea triplets. Last 100 draws");
        }

        // The task is started before adapter and recyclerView are assigned, so a setupRecycler
        // call that comes first returns without binding anything.
        new TripleHitsLoadTask(this).execute(firstArg);
        adapter = new TripleHitsAdapter(getActivity(), TeaTripleHitStore.hits);
        this.recyclerView = (RecyclerView) view.findViewById(ViewIds.tripletsRecycler);

        return view;
    }

    /**
     * Does nothing until onCreateView has set both fields; each later call installs the adapter
     * and a new vertical LinearLayoutManager.
     */
    public void setupRecycler() {
        if (adapter == null) {
            return;
        }

        if (recyclerView == null) {
            return;
        }

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager((new LinearLayoutManager(getActivity())));
    }

    public interface TitleListener {
        void onTitleChanged(String title);
    }
}

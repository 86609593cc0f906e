/*
 * Shows tea pair hits in a list, loaded according to a Yes/No spinner. Selecting "No" starts a
 * PairHitsLoadTask with "teapairhitsexcludebonus", and selecting "Yes" starts one with the first
 * argument. Either way, a new HitsAdapter over the shared TeaPairHitStore.items becomes the
 * adapter. bindList sets that adapter on the list and does nothing until both exist. The host must
 * implement TeaPairsTitleListener, which receives the title when the view is built.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lotto.LayoutIds;
import app.lotto.ViewIds;
import stores.TeaPairHitStore;
import app.tasks.PairHitsLoadTask;
import app.tiles.HitsAdapter;

public class TeaPairsFragment extends Fragment implements AdapterView.OnItemSelectedListener{


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private RecyclerView resultsList;

    private HitsAdapter adapter;
    private String firstParam;
    private String secondParam;
    Spinner bonusSpinner;

    private TeaPairsTitleListener listener;

    public TeaPairsFragment() {
    }


    /**
     * Both strings are kept under "param1" and "param2", and onCreate reads them back under the
     * same keys. The first one becomes the load key when "Yes" is selected.
     */
    public static TeaPairsFragment newInstance(String param1, String param2) {
        TeaPairsFragment fragment = new TeaPairsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast throws for a host that does not implement TeaPairsTitleListener; the catch
        // rethrows a ClassCastException that names the context.
        try {
            listener = (TeaPairsTitleListener) context;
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

        // The enter transition slides in from the right edge over 1000 ms.
        Slide eTran = new Slide();
        eTran.setSlideEdge(Gravity.RIGHT);
        eTran.setDuration(1000);
        setEnterTransition(eTran);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(LayoutIds.teaPairsLayout, container, false);

        if (listener != null) {
            listener.onTitleChanged("Tea pairs. Last 50 draws");
        }

        resultsList = (RecyclerView) rootView.findViewById(ViewIds.recyclerView);


        bonusSpinner = (Spinner) rootView.findViewById(ViewIds.bonusSpinner);
        // From here on, every spinner selection reaches onItemSelected, which starts a load and
        // replaces the adapter.
        bonusSpinner.setOnItemSelectedListener(this);

        return rootView;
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


    /**
     * Attaches the adapter to the list once both exist
     */
    public void bindList() {
        // Both checks are needed because adapter is set only after a spinner selection and
        // resultsList only after onCreateView. Until both exist, the call returns without effect.
        if (adapter == null) {
            return;
        }

        if (resultsList == null) {
            return;
        }
        resultsList.setAdapter(adapter);
        resultsList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Host callback for the screen title; onCreateView passes "Tea pairs. Last 50 draws".
     */
    public interface TeaPairsTitleListener {
        // Update the title
        void onTitleChanged(String newTitle);
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Matching ignores case, so "YES" loads with firstParam. Any value other than yes or no
        // starts no load and keeps the current adapter.
        String selected = adapterView.getItemAtPosition(i).toString();

        if (selected.equalsIgnoreCase("No")) {
            new PairHitsLoadTask(this).execute("teapairhitsexcludebonus");
            adapter = new HitsAdapter(getActivity(), TeaPairHitStore.items);
        } else if (selected.equalsIgnoreCase("Yes")) {
            new PairHitsLoadTask(TeaPairsFragment.this).execute(firstParam);
            adapter = new HitsAdapter(getActivity(), TeaPairHitStore.items);
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}

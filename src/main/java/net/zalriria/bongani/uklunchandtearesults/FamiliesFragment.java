/*
 * Shows lunch or tea results in a horizontal list, grouped by same endings, decade or octagon.
 * Three activity-scoped view models each hold one grouping's result list in LiveData. The grouping
 * spinner picks which list is shown and the draw spinner picks the adapter class. Every spinner
 * selection and every LiveData change goes through updateAdapter, which rebuilds the adapter from
 * the current spinner text and all three lists. On creation the fragment records "families" as the
 * active game in default shared preferences. The host activity must implement
 * OnTitleChangeListener, which receives the "Families" title when the view is built.
 */
package net.zalriria.bongani.uklunchandtearesults;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.transition.Slide;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lotto.LayoutIds;
import app.lotto.ViewIds;
import app.tiles.AlternateCategoryAdapter;
import app.tiles.CategoryAdapter;
import viewmodel.DecadeViewModel;
import viewmodel.OctagonViewModel;
import viewmodel.SameEndingsViewModel;

import java.util.List;

public class FamiliesFragment extends Fragment implements
        AdapterView.OnItemSelectedListener{

    private RecyclerView resultsList;
    /**
     * Both spinners report to this fragment through onItemSelected, and only the text of their
     * selected item is read, in updateAdapter.
     */
    private Spinner groupingSpinner, drawSpinner;
    private OnTitleChangeListener titleListener;
    private SameEndingsViewModel sameEndingsModel;
    private DecadeViewModel decadeModel;
    private OctagonViewModel octagonModel;

    public FamiliesFragment() {
        // Required empty public constructor
    }

    /**
     * Rebuilds the adapter from scratch on each call. The grouping text chooses the list, and the
     * draw text chooses CategoryAdapter for "Lunch only" or AlternateCategoryAdapter for "Tea
     * only", both matched ignoring case. For example, "Decade" with "Tea only" wraps the decade
     * list in an AlternateCategoryAdapter. If either text matches none of these, no adapter is set
     * and the list keeps whatever adapter it had.
     */
    private void updateAdapter(){
        String draw = drawSpinner.getSelectedItem().toString();
        String grouping = groupingSpinner.getSelectedItem().toString();

        List mSameEndings = sameEndingsModel.getResults().getValue();
        List mDecade = decadeModel.getResults().getValue();
        List mOctagon = octagonModel.getResults().getValue();
        // Until the three lists first load, there is nothing to show; their observers call again.
        if (mSameEndings == null || mDecade == null || mOctagon == null) return;


       RecyclerView.Adapter mAdapter;

        if (grouping.equalsIgnoreCase("Same Endings")) {
            if (draw.equalsIgnoreCase("Lunch only")) {
                mAdapter = new CategoryAdapter(mSameEndings, getActivity());
                resultsList.setAdapter(mAdapter);
            } else if (draw.equalsIgnoreCase("Tea only")){
                mAdapter = new AlternateCategoryAdapter(mSameEndings, getActivity());
                resultsList.setAdapter(mAdapter);
            }
        } else if (grouping.equalsIgnoreCase("Decade")){
            if (draw.equalsIgnoreCase("Lunch only")) {
                mAdapter = new CategoryAdapter(mDecade, getActivity());
                resultsList.setAdapter(mAdapter);
            } else if (draw.equalsIgnoreCase("Tea only")){
                mAdapter = new AlternateCategoryAdapter(mDecade, getActivity());
                resultsList.setAdapter(mAdapter);
            }
        } else if (grouping.equalsIgnoreCase("Octagon")){
            if (draw.equalsIgnoreCase("Lunch only")) {
                mAdapter = new CategoryAdapter(mOctagon, getActivity());
                resultsList.setAdapter(mAdapter);
            } else if (draw.equalsIgnoreCase("Tea only")){
                mAdapter = new AlternateCategoryAdapter(mOctagon, getActivity());
                resultsList.setAdapter(mAdapter);
            }
        }
        // A new horizontal, non-reversed LinearLayoutManager is installed on every call, even when
        // no branch above set an adapter.
        resultsList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

    }

    public static FamiliesFragment newInstance() {
        return new FamiliesFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host activity does not implement OnTitleChangeListener,
        // since onCreateView reports the title through it.
        try {
            titleListener = (OnTitleChangeListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enter animation: the view slides in from the start edge over 1000 ms, overshooting
        // before it settles.
        Slide slideTransition = new Slide();
        slideTransition.setSlideEdge(Gravity.START);
        slideTransition.setDuration(1000);
        slideTransition.setInterpolator(new OvershootInterpolator());
        setEnterTransition(slideTransition);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // Stores "families" under the key "active_game_name"; apply() writes asynchronously, so
        // onCreate does not wait on the disk.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("active_game_name", "families");
        editor.apply();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.FAMILIES_FRAGMENT, container, false);
        // titleListener is set in onAttach and cleared in onDetach, so it is checked before use.
        if (titleListener != null){
            titleListener.onTitleChanged("Families");
        }

        resultsList = rootView.findViewById(ViewIds.RESULTS_LIST);
        resultsList.setItemAnimator(new DefaultItemAnimator());

        drawSpinner = rootView.findViewById(ViewIds.DRAW_SPINNER);
        drawSpinner.setOnItemSelectedListener(this);

        groupingSpinner = rootView.findViewById(ViewIds.GROUPING_SPINNER);
        groupingSpinner.setOnItemSelectedListener(this);

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared here so the fragment keeps no reference to a detached activity; onAttach sets it
        // again on the next attach.
        titleListener = null;
    }

    /**
     * Implemented by the hosting activity to receive the screen title; onAttach casts the context
     * to this type.
     */
    public interface OnTitleChangeListener{
        public void onTitleChanged(String newTitle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The three models are obtained from getActivity() rather than from this fragment, unlike the
        // selection model in the wheels screen.
        sameEndingsModel = new ViewModelProvider(this.getActivity()).get(SameEndingsViewModel.class);
        decadeModel = new ViewModelProvider(this.getActivity()).get(DecadeViewModel.class);
        octagonModel = new ViewModelProvider(this.getActivity()).get(OctagonViewModel.class);
        // Each observer ignores the list it is given and calls updateAdapter, which re-reads all
        // three lists, so the adapter first appears once the last of the three has a value.
        // Observing with the view lifecycle owner removes these observers when the view is
        // destroyed.
        sameEndingsModel.getResults().observe(getViewLifecycleOwner(), new Observer<List>() {
            @Override
            public void onChanged(List list) {
                refresh(list);
            }

            public void refresh(List data) {
                updateAdapter();
            }
        });

        decadeModel.getResults().observe(getViewLifecycleOwner(), new Observer<List>() {
            @Override
            public void onChanged(List list) {
                refresh(list);
            }

            public void refresh(List data) {
                updateAdapter();
            }
        });

        octagonModel.getResults().observe(getViewLifecycleOwner(), new Observer<List>() {
            @Override
            public void onChanged(List list) {
                refresh(list);
            }

            public void refresh(List data) {
                updateAdapter();
            }
        });
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        updateAdapter();
    }


    /**
     * Nothing to do here: the list keeps its current adapter.
     */
    public void onNothingSelected(AdapterView<?> parent) {

    }
}

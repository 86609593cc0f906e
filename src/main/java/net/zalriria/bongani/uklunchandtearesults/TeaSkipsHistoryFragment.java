/*
 * Shows the multi-skip entries in the shared TeaMultiSkipStore.items list and lets the user
 * reorder them from a circular menu around the fab. Each time the view is built, a
 * MultiSkipsLoadTask starts with the first argument and a SkipsHistoryAdapter over the store list
 * is made. bindList sets that adapter on the list once both exist. The number and skip sub-buttons
 * sort the shared list in place, flip their own direction flags and notify the adapter. The
 * options menu's explain action opens a dialog.
 */
package net.zalriria.bongani.uklunchandtearesults;

import android.content.Context;
import android.os.Bundle;
import android.transition.Slide;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Collections;

import app.dialog.ChangelogDialogFragment;
import com.oguzdev.circularfloatingactionmenu.library.SubActionButton;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import app.lotto.LayoutIds;
import app.lotto.MiscIds;
import app.lotto.ResourceIds;
import app.lotto.ViewIds;
import models.HistorySortOrders;
import stores.TeaMultiSkipStore;
import app.tasks.MultiSkipsLoadTask;
import app.tiles.SkipsHistoryAdapter;

/**
 * Shows the skips in TeaMultiSkipStore.items with a sort menu around the fab. The host must
 * implement TeaSkipsHistoryTitleListener.
 */
public class TeaSkipsHistoryFragment extends Fragment implements View.OnClickListener {

    /**
     * Argument keys shared by newInstance and onCreate, so both sides always use the same names.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private RecyclerView resultsList;

    private SkipsHistoryAdapter adapter;
    private String firstParam;
    private String secondParam;
    FloatingActionMenu sortMenu;
    private TeaSkipsHistoryTitleListener listener;
    /**
     * Each flag holds the direction of its button's last sort; the next tap sorts the other way.
     */
    private boolean skipSortAscending;
    private boolean numberSortAscending;


    public TeaSkipsHistoryFragment() {
    }

    /**
     * Method to show DialogFragment for skips explanation
     */
    private void showSkipsExplanation() {
        // Shows ChangelogDialogFragment through the activity's fragment manager under the tag
        // "explain_skips_history_fragment"; getActivity() must be non-null, so this only works
        // while attached.
        ChangelogDialogFragment dialog = new ChangelogDialogFragment();
        dialog.show(getActivity().getSupportFragmentManager(), "explain_skips_history_fragment");
    }


    /**
     * firstParam, read back in onCreate, becomes the key passed to MultiSkipsLoadTask in
     * onCreateView.
     */
    public static TeaSkipsHistoryFragment newInstance(String param1, String param2) {
        TeaSkipsHistoryFragment fragment = new TeaSkipsHistoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast throws for a host that does not implement TeaSkipsHistoryTitleListener; the
        // catch rethrows a ClassCastException that names the context.
        try {
            listener = (TeaSkipsHistoryTitleListener) context;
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

        // The enter transition slides in from the top edge over 1000 ms. setHasOptionsMenu lets
        // onCreateOptionsMenu add skipsMenu.
        Slide eTran = new Slide();
        eTran.setSlideEdge(Gravity.TOP);
        eTran.setDuration(1000);
        setEnterTransition(eTran);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(MiscIds.skipsMenu, menu);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(LayoutIds.fragment_lunch_skips_history, container, false);

        // The title is sent only while a host is attached; onDetach clears listener.
        if (listener != null) {
            listener.onTitleChanged("Tea Skips History");
        }

        // Load the skips; bindList() attaches the adapter to the list.
        new MultiSkipsLoadTask(TeaSkipsHistoryFragment.this).execute(firstParam);

        // The adapter is made after the load task has started and is replaced on every view
        // creation. It reads the store list that the sort buttons reorder.
        adapter = new SkipsHistoryAdapter(getActivity(), TeaMultiSkipStore.items);
        resultsList = (RecyclerView) rootView.findViewById(ViewIds.skipsRecyclerView);


        // Starting true makes the first skip tap sort descending. numberSortAscending keeps its
        // default of false, so the first number tap sorts ascending.
        skipSortAscending = true;

        FloatingActionButton fab = (FloatingActionButton) rootView.findViewById(ViewIds.fabButton);

        SubActionButton.Builder buttonFactory = new SubActionButton.Builder(getActivity());
        ImageView btnImage = new ImageView(getActivity());
        btnImage.setImageResource(ResourceIds.sortByNumberIcon);

        ImageView btnImage2 = new ImageView(getActivity());
        btnImage2.setImageResource(ResourceIds.sortBySkipIcon);

        // One builder makes both buttons. setContentView is called before each build so each button gets
        // its own image.
        View btnNumber = buttonFactory.setContentView(btnImage).build();
        View btnSkip = buttonFactory.setContentView(btnImage2).build();

        btnNumber.setTag("tag_button_sort_by_number");
        btnNumber.setOnClickListener(this);

        btnSkip.setTag("tag_button_sort_by_skip");
        btnSkip.setOnClickListener(this);


        // Build the sort menu around the fab
        sortMenu = new FloatingActionMenu.Builder(getActivity())
                .addSubActionView(btnNumber)
                .addSubActionView(btnSkip)
                .attachTo(fab)
                .build();


        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Only the explain action is handled here; any other item falls through to the default
        // handling.
        if (item.getItemId() == ViewIds.explainSkipsAction) {
            showSkipsExplanation();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // sortMenu is built in onCreateView, so it exists by the time of pause. The sort
        // menu is collapsed whenever the fragment leaves the foreground.
        if (sortMenu.isOpen()) {
            sortMenu.close(false);
        }

        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Attaches the adapter to the list once both exist
     */
    public void bindList() {
        // Both checks keep the call from acting before onCreateView has made the adapter and found
        // the list.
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
     * Host callback for the screen title; onCreateView passes "Tea Skips History".
     */
    public interface TeaSkipsHistoryTitleListener {
        // Update the title
        void onTitleChanged(String newTitle);
    }

    /**
     * This method handles click events on the sort buttons
     * @param view the clicked button
     */
    @Override
    public void onClick(View view) {


        // Example: with skipSortAscending true, a tap sorts with skipsDescending and sets the flag
        // false; the next tap sorts with skipsAscending and sets it true.
        if (view.getTag().toString().equalsIgnoreCase("tag_button_sort_by_skip")) {

            if (skipSortAscending) {
                Collections.sort(TeaMultiSkipStore.items, HistorySortOrders.skipsDescending);
                skipSortAscending = false;
            } else {
                Collections.sort(TeaMultiSkipStore.items, HistorySortOrders.skipsAscending);
                skipSortAscending = true;
            }

            adapter.notifyDataSetChanged();
        }


        // This is a separate check rather than an else, but the two tags differ, so at most one
        // branch runs per click.
        if (view.getTag().toString().equalsIgnoreCase("tag_button_sort_by_number")) {

            if (numberSortAscending) {
                Collections.sort(TeaMultiSkipStore.items, HistorySortOrders.numbersDescending);
                numberSortAscending = false;
            } else {
                Collections.sort(TeaMultiSkipStore.items, HistorySortOrders.numbersAscending);
                numberSortAscending = true;
            }

            adapter.notifyDataSetChanged();
        }

    }
}

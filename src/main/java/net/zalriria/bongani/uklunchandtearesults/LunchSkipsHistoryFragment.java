/*
 * Shows the skip history for each lunch number and lets the user sort it by number or by skip from
 * a circular floating menu. Building the view starts a MultiSkipsLoadTask with the gameName
 * argument and immediately builds a SkipsHistoryAdapter over the static LunchMultiSkipStore.skips
 * list. refreshAdapter later attaches that adapter to the RecyclerView. Both sort buttons reorder
 * the static list in place and notify the adapter. An options item shows an explanation dialog,
 * and the host activity must implement this class's own SkipsTitleListener.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.lotto.LayoutIds;
import app.lotto.MiscIds;
import app.lotto.ResourceIds;
import app.lotto.ViewIds;
import com.oguzdev.circularfloatingactionmenu.library.SubActionButton;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import stores.LunchMultiSkipStore;
import app.tiles.SkipsHistoryAdapter;
import models.HistorySortOrders;
import app.tasks.MultiSkipsLoadTask;
import app.dialog.ChangelogDialogFragment;

import java.util.Collections;

public class LunchSkipsHistoryFragment extends Fragment implements View.OnClickListener{
    /**
     * Set in onAttach and cleared in onDetach, so it is null while the fragment is detached.
     */
    private SkipsTitleListener titleListener;

    private RecyclerView skipsList;
    private SkipsHistoryAdapter skipsAdapter;

    private boolean numberAscending;
    private boolean skipAscending;

    FloatingActionMenu sortBar;

    /**
     * Read from param1 in onCreate and used as the key for the history load.
     */
    private String gameName;


    /**
     * Shows a ChangelogDialogFragment under the tag explain_skips_history_fragment in the
     * activity's fragment manager.
     */
    private void showExplainDialog() {
        ChangelogDialogFragment dialog = new ChangelogDialogFragment();
        dialog.show(getActivity().getSupportFragmentManager(), "explain_skips_history_fragment");
    }

    public LunchSkipsHistoryFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment LunchSkipsHistoryFragment.
     */
    public static LunchSkipsHistoryFragment newInstance(String param1, String param2) {
        LunchSkipsHistoryFragment fragment = new LunchSkipsHistoryFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        // param1 becomes gameName, which keys the history load in onCreateView.
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            titleListener = (SkipsTitleListener) context;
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

        }

        Slide slideTransition = new Slide();
        // Enters by sliding down from the top over one second.
        slideTransition.setSlideEdge(Gravity.TOP);
        slideTransition.setDuration(1000);
        setEnterTransition(slideTransition);

        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(MiscIds.menu_skips_history, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View skipsView =
                inflater.inflate(LayoutIds.fragment_lunch_skips_history, container, false);

        if (titleListener !=null) {
            titleListener.onTitleChanged("Lunch Skips History");
        }

        // The load starts every time the view is built, so returning to this screen reloads the
        // history.
        new MultiSkipsLoadTask(this).execute(gameName);

        // The adapter exists before the load finishes, so refreshAdapter can attach it once the
        // list view is set. It wraps whatever list object the store holds at this moment.
        skipsAdapter = new SkipsHistoryAdapter(getActivity(), LunchMultiSkipStore.skips);
        skipsList=(RecyclerView) skipsView.findViewById(ViewIds.skips_recycler_view);

        // Reset on every view build, so the first skip tap sorts descending. numberAscending is
        // not reset; it starts false, so the first number tap sorts ascending.
        skipAscending=true;

        FloatingActionButton fab = (FloatingActionButton) skipsView.findViewById(ViewIds.sort_fab);
        // One builder serves both sub-buttons, and each has its own ImageView, because a view can
        // have only one parent.
        SubActionButton.Builder actionButtonBuilder = new SubActionButton.Builder(getActivity());
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageResource(ResourceIds.ic_sort_by_number);
        View subActionButton1 = actionButtonBuilder.setContentView(imageView).build();

        imageView = new ImageView(getActivity());
        imageView.setImageResource(ResourceIds.ic_sort_by_skip);
        View subActionButton2 = actionButtonBuilder.setContentView(imageView).build();

        // These tags must match the strings compared in onClick, since that is how the two buttons
        // are told apart.
        subActionButton1.setTag("tag_button_sort_by_number");
        subActionButton1.setOnClickListener(LunchSkipsHistoryFragment.this);

        subActionButton2.setTag("tag_button_sort_by_skip");
        subActionButton2.setOnClickListener(LunchSkipsHistoryFragment.this);

        FloatingActionMenu.Builder multiSubMenuBuilder = new FloatingActionMenu.Builder(getActivity());

        sortBar = multiSubMenuBuilder
                .addSubActionView(subActionButton1)
                .addSubActionView(subActionButton2)
                .attachTo(fab)
                .build();

        return skipsView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        titleListener = null;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == ViewIds.action_explain_skips_history) {
            showExplainDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Closing the open menu without animation keeps it from still being open over the list
        // when the screen comes back.
        if (sortBar.isOpen()) {
            sortBar.close(false);
        }
        super.onPause();
    }

    /**
     * Returns early until both the adapter from onCreateView and the list view exist; otherwise it
     * sets the adapter and a new layout manager.
     */
    public void refreshAdapter() {
        if (skipsAdapter == null) {
            return;
        }
        if (skipsList == null) {
            return;
        }
        skipsList.setAdapter(skipsAdapter);
        skipsList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onClick(final View view) {
        // Sorts LunchMultiSkipStore.skips in place with the HistorySortOrders comparators, then
        // redraws. For example, skipAscending starts true, so the first tap sorts descending and
        // sets the flag false; the second tap sorts ascending.
        if (view.getTag().toString().equalsIgnoreCase("tag_button_sort_by_skip")) {
            if (skipAscending) {
                Collections.sort(LunchMultiSkipStore.skips, HistorySortOrders.BY_SKIP_DESCENDING);
                skipAscending = false;
            }
            else {
                Collections.sort(LunchMultiSkipStore.skips, HistorySortOrders.BY_SKIP_ASCENDING);
                skipAscending = true;
            }
            skipsAdapter.notifyDataSetChanged();
        }
        // The number direction toggles separately from the skip direction, so each sort kind
        // remembers its own last order.
        if (view.getTag().toString().equalsIgnoreCase("tag_button_sort_by_number")) {
            if (numberAscending) {
                Collections.sort(LunchMultiSkipStore.skips, HistorySortOrders.BY_NUMBER_DESCENDING);
                numberAscending = false;
            }
            else {
                Collections.sort(LunchMultiSkipStore.skips, HistorySortOrders.BY_NUMBER_ASCENDING);
                numberAscending = true;
            }
            skipsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Implemented by the host activity; onAttach casts the context to this type.
     */
    public interface SkipsTitleListener {
        void onTitleChanged(String title);
    }
}

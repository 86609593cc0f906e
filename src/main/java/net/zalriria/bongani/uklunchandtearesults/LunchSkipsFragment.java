/*
 * Shows the current skip counts for the lunch draw. A yes/no spinner chooses whether the bonus
 * ball is counted, and a circular floating menu offers sorting. Each spinner choice starts a
 * SkipsLoadTask with a fixed key and builds a SkipsAdapter over the static CurrentSkipsStore.skips
 * list; refreshAdapter attaches that adapter to the RecyclerView. The two sort buttons reorder
 * that same static list in place and tell the adapter to redraw, each toggling its own direction
 * flag. An options menu item opens an explanation dialog, and the host activity must implement
 * SkipsTitleListener.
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
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;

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
import app.tasks.SkipsLoadTask;
import stores.CurrentSkipsStore;
import app.tiles.SkipsAdapter;
import model.CurrentSortOrders;
import app.dialog.MessageDialogFragment;

import java.util.Collections;

public class LunchSkipsFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener{
    private SkipsTitleListener titleListener;
    private RecyclerView skipsList;
    private SkipsAdapter skipsAdapter;

    /**
     * Direction of the last number sort. It starts false, so the first number tap sorts ascending.
     */
    private boolean numberAscending;
    /**
     * Direction of the last skip sort. onCreateView sets it true, so the first skip tap sorts
     * descending.
     */
    private boolean skipAscending;

    Spinner excludeBonusSpinner;

    /**
     * Built in onCreateView and closed in onPause; its sub-buttons send their clicks to onClick.
     */
    FloatingActionMenu sortBar;

    private String gameName;
    private String variant;

    /**
     * The tag identifies the dialog within the activity's fragment manager.
     */
    private void showExplainDialog() {
        MessageDialogFragment dialog = new MessageDialogFragment();
        dialog.show(getActivity().getSupportFragmentManager(), "explain_current_skips_fragment");
    }

    public LunchSkipsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment LunchSkipsFragment.
     */
    public static LunchSkipsFragment newInstance(String param1, String param2) {
        LunchSkipsFragment fragment = new LunchSkipsFragment();
        Bundle args = new Bundle();
        // param1 is stored as gameName and param2 as variant. The spinner loads in this class use
        // fixed keys, not these values.
        args.putString("param1", param1);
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
            variant = getArguments().getString("param2");
        }

        Slide slideTransition = new Slide();
        slideTransition.setSlideEdge(Gravity.RIGHT);
        // Over one second, the slide pulls back slightly before entering, then overshoots its end
        // before settling.
        slideTransition.setInterpolator(new AnticipateOvershootInterpolator());
        slideTransition.setDuration(1000);
        setEnterTransition(slideTransition);

        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(MiscIds.menu_current_skips, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View skipsView =
                inflater.inflate(LayoutIds.fragment_lunch_skips, container, false);

        if (titleListener !=null) {
            titleListener.onTitleChanged("Lunch Skips");
        }

        skipsList=(RecyclerView) skipsView.findViewById(ViewIds.skips_recycler_view);

        excludeBonusSpinner = (Spinner) skipsView.findViewById(ViewIds.skips_bonus_spinner);
        // Setting this listener starts the first load, because a Spinner reports its initial
        // selection to its listener.
        excludeBonusSpinner.setOnItemSelectedListener(this);

        // Reset each time the view is built, so a recreated view again sorts descending on the
        // first skip tap. numberAscending keeps its last value.
        skipAscending=true;

        FloatingActionButton fab = (FloatingActionButton)skipsView.findViewById(ViewIds.sort_fab);
        // One builder produces both sub-buttons. Each gets its own new ImageView, because a view
        // can have only one parent.
        SubActionButton.Builder actionButtonBuilder = new SubActionButton.Builder(getActivity());
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageResource(ResourceIds.ic_sort_by_number);
        View subActionButton1 = actionButtonBuilder.setContentView(imageView).build();

        imageView = new ImageView(getActivity());
        imageView.setImageResource(ResourceIds.ic_sort_by_skip);
        View subActionButton2 = actionButtonBuilder.setContentView(imageView).build();

        // onClick tells the buttons apart by these tag strings, so they must match the ones
        // compared there.
        subActionButton1.setTag("tag_button_sort_by_number");
        subActionButton1.setOnClickListener(LunchSkipsFragment.this);

        subActionButton2.setTag("tag_button_sort_by_skip");
        subActionButton2.setOnClickListener(LunchSkipsFragment.this);

        FloatingActionMenu.Builder multiSubMenuBuilder = new FloatingActionMenu.Builder(getActivity());

        // attachTo anchors the menu to the floating action button, which opens and closes it.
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
        if (item.getItemId() == ViewIds.action_explain_current_skips) {
            showExplainDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPause() {
        // Closing the menu without animation before pausing means it is shut when the user
        // returns.
        if (sortBar.isOpen()) {
            sortBar.close(false);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void refreshAdapter() {
        if (skipsAdapter == null) {
            return;
        }
        if (skipsList == null) {
            return;
        }
        // Does nothing until a spinner choice has built the adapter and the view has been created.
        skipsList.setAdapter(skipsAdapter);
        skipsList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onClick(final View view) {
        // Both checks run on each click, but a button carries only one tag, so only one branch
        // sorts.
        if (view.getTag().toString().equalsIgnoreCase("tag_button_sort_by_skip")) {
            if (skipAscending) {
                // Sorts the static list in place, then asks the adapter to redraw. For example,
                // the first skip tap finds skipAscending true, sorts descending and sets the flag
                // false; the next tap sorts ascending.
                Collections.sort(CurrentSkipsStore.skips, CurrentSortOrders.BY_SKIP_DESCENDING);
                skipAscending = false;
            }
            else {
                Collections.sort(CurrentSkipsStore.skips, CurrentSortOrders.BY_SKIP_ASCENDING);
                skipAscending = true;
            }
            skipsAdapter.notifyDataSetChanged();
        }
        if (view.getTag().toString().equalsIgnoreCase("tag_button_sort_by_number")) {
            // The number flag toggles the same way but separately from the skip flag. Switching
            // between the two sort kinds keeps each kind's last direction.
            if (numberAscending) {
                Collections.sort(CurrentSkipsStore.skips, CurrentSortOrders.BY_NUMBER_DESCENDING);
                numberAscending = false;
            }
            else {
                Collections.sort(CurrentSkipsStore.skips, CurrentSortOrders.BY_NUMBER_ASCENDING);
                numberAscending = true;
            }
            skipsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long l) {
        String selection;
        // Any selection text other than yes or no, compared ignoring case, leaves the adapter and
        // the data unchanged.
        selection = adapterView.getItemAtPosition(position).toString();
        // "No" loads the skips without the bonus ball
        if (selection.equalsIgnoreCase("No")) {
            new SkipsLoadTask(this).execute("lunchskipsexcludebonus");
            skipsAdapter = new SkipsAdapter(getActivity(), CurrentSkipsStore.skips);
        }
        else if  (selection.equalsIgnoreCase("Yes")) {
            new SkipsLoadTask(this).execute("lunchskips");
            // The adapter is built right after the task starts, over whatever list object
            // CurrentSkipsStore.skips refers to at that point.
            skipsAdapter = new SkipsAdapter(getActivity(), CurrentSkipsStore.skips);
        }
    }

    @Override
    public void onNothingSelected(final AdapterView<?> adapterView) {

    }

    /**
     * Implemented by the host activity; onAttach casts the context to this type.
     */
    public interface SkipsTitleListener {
        void onTitleChanged(String title);


    }
}

/*
 * Shows skip data from the shared SkipsData.skips list; a Yes/No spinner picks what is loaded and
 * a circular floating menu reorders it. Picking "No" or "Yes" starts a SkipsLoadTask with
 * "teaskipsexcludebonus" or "teaskips" and makes a SkipsAdapter over the list. setupRecycler sets
 * that adapter once both the adapter and the recycler exist. The two menu buttons sort the list in
 * place, switching between descending and ascending on every tap, then tell the adapter to redraw.
 * The host must implement TitleListener, and the options menu offers an explanation dialog.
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

import java.util.Collections;

import app.tiles.SkipsAdapter;
import stores.SkipsData;
import app.dialog.MessageDialogFragment;
import com.oguzdev.circularfloatingactionmenu.library.SubActionButton;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import model.CurrentSortOrders;
import app.lotto.LayoutIds;
import app.lotto.MiscIds;
import app.lotto.ResourceIds;
import app.lotto.ViewIds;
import app.tasks.SkipsLoadTask;

public class TeaSkipsFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    private String firstArg;
    private String secondArg;
    private RecyclerView recyclerView;
    private SkipsAdapter adapter;
    private TitleListener listener;
    FloatingActionMenu floatingMenu;
    /**
     * Each flag holds the direction of its button's last sort; the next tap sorts the other way
     * and stores the new direction.
     */
    private boolean skipAscending;
    private boolean numberAscending;
    Spinner spinner;

    /**
     * Arguments are stored under "param1" and "param2", and onCreate reads the same keys back, so both
     * places must change together.
     */
    public static TeaSkipsFragment newInstance(String param1, String param2) {
        TeaSkipsFragment fragment = new TeaSkipsFragment();
        final Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws for a host that does not implement TitleListener; the catch rethrows a
        // ClassCastException that names the context.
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
        // The enter transition slides in from the right over 1000 ms. The anticipate-overshoot
        // interpolator pulls back before moving and overshoots before settling.
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.RIGHT);
        slide.setInterpolator(new AnticipateOvershootInterpolator());
        slide.setDuration(1000);
        setEnterTransition(slide);
        // Needed so that onCreateOptionsMenu is called and adds skipsMenu.
        setHasOptionsMenu(true);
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
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(MiscIds.skipsMenu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Only the explain item is handled here; any other item falls through to the default
        // handling.
        if (item.getItemId() == ViewIds.explainItem) {
            showExplainDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(LayoutIds.teaSkipsLayout, container, false);

        // listener is cleared in onDetach, so the title is only sent while a host is attached.
        if (listener != null) {
            listener.onTitleChanged("Tea Skips");
        }

        this.recyclerView = (RecyclerView) view.findViewById(ViewIds.skipsRecycler);

        spinner = view.findViewById(ViewIds.spinner);
        // Every selection from now on reaches onItemSelected, which starts a load and replaces the
        // adapter.
        spinner.setOnItemSelectedListener(this);
        // Starting true means the first tap on the skip button sorts descending. numberAscending
        // starts false, so the first tap on the number button sorts ascending.
        skipAscending = true; // Set skips sort order field

        FloatingActionButton fab = view.findViewById(ViewIds.floatingButton);
        // One builder makes both sub-buttons. setContentView is called before each build so each
        // button gets its own icon. The tags set below are the strings onClick matches on.
        SubActionButton.Builder builder = new SubActionButton.Builder(getActivity());

        View number = builder.setContentView(makeImage(ResourceIds.sortByNumberIcon)).build();
        View skip = builder.setContentView(makeImage(ResourceIds.sortBySkipIcon)).build();

        number.setTag("tag_button_sort_by_number");
        number.setOnClickListener(this);

        skip.setTag("tag_button_sort_by_skip");
        skip.setOnClickListener(this);

        // The menu is built around the fab and kept in floatingMenu so that onPause can close it.
        floatingMenu = new FloatingActionMenu.Builder(getActivity())
                .addSubActionView(number)
                .addSubActionView(skip)
                .attachTo(fab)
                .build();

        return view;
    }

    /**
     * Wraps a drawable resource in a new ImageView, used as a sub-button's content.
     */
    private ImageView makeImage(final int imageResource) {
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageResource(imageResource);
        return imageView;
    }

    /**
     * Opens MessageDialogFragment through the activity's fragment manager under the tag
     * "explain_current_skips_fragment"; getActivity() must be non-null here.
     */
    private void showExplainDialog() {
        new MessageDialogFragment().show(getActivity().getSupportFragmentManager(), "explain_current_skips_fragment");
    }

    @Override
    public void onPause() {
        // floatingMenu comes from onCreateView. An open menu is closed before the fragment pauses,
        // so it is not left expanded.
        if (floatingMenu.isOpen()) {
            floatingMenu.close(false);
        }
        super.onPause();
    }

    /**
     * Returns without effect until a spinner selection has made the adapter and onCreateView has
     * found the recycler. After that, it sets the adapter and a vertical linear layout.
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

    @Override
    public void onClick(View v) {
        // Example: with skipAscending true, a tap sorts with skipDescending and sets the flag
        // false; the next tap sorts with skipAscending and sets it true.
        if (v.getTag().toString().equalsIgnoreCase("tag_button_sort_by_skip")) {
            if (skipAscending == true) { // descending
                Collections.sort(SkipsData.skips, CurrentSortOrders.skipDescending);
                skipAscending = false;
            } else {
                Collections.sort(SkipsData.skips, CurrentSortOrders.skipAscending);
                skipAscending = true;
            }
            adapter.notifyDataSetChanged();
        }
        // Works like the skip branch but with number comparators. It is a separate check, yet each
        // tag matches only one branch per click.
        if (v.getTag().toString().equalsIgnoreCase("tag_button_sort_by_number")) {
            if (numberAscending == true) {
                Collections.sort(SkipsData.skips, CurrentSortOrders.numberDescending);
                numberAscending = false;
            } else {
                Collections.sort(SkipsData.skips, CurrentSortOrders.numberAscending);
                numberAscending = true;
            }
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        String selectedItem = parent.getItemAtPosition(position).toString();

        // Any other spinner value returns without loading or replacing the adapter. In both
        // handled cases the adapter is made right after the task starts and reads SkipsData.skips.
        if (selectedItem.equalsIgnoreCase("No")) {// Excluding the bonus
            new SkipsLoadTask(this).execute("teaskipsexcludebonus");
            adapter = new SkipsAdapter(getActivity(), SkipsData.skips);
        } else if (selectedItem.equalsIgnoreCase("Yes")) {
            new SkipsLoadTask(this).execute("teaskips");
            adapter = new SkipsAdapter(getActivity(), SkipsData.skips);
        } else {
            return;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Host callback for the screen title; onCreateView passes "Tea Skips".
     */
    public interface TitleListener {
        void onTitleChanged(String title);
    }
}

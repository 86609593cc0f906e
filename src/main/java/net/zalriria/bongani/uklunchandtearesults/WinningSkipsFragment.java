/*
 * Shows and shares LUNCH winning skips held in LunchWinSkipStore, in a list that slides in from
 * the left. onCreate records "lunchwinskips" as the active game in the default SharedPreferences.
 * onCreateView sets the title, starts WinSkipsLoadTask, builds the adapter over the store list and
 * finds the RecyclerView, leaving the binding to attachAdapter. The sort menu items store an
 * ascending or descending choice and rerun the task, and the share item sends up to ten skips as
 * plain text.
 */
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

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.PrivacyDialogFragment;
import app.lotto.LayoutIds;
import app.lotto.MiscIds;
import app.lotto.ViewIds;
import model.DrawResult;
import stores.LunchWinSkipStore;
import app.tasks.WinSkipsLoadTask;
import app.tiles.PlainResultAdapter;

public class WinningSkipsFragment extends Fragment {

    /**
     * Read from "param1". It is the load task's argument in onCreateView, and sharing builds text
     * only when it equals "lunchwinskips", ignoring case.
     */
    private String gameType;
    private TitleListener listener;
    /**
     * Default shared preferences. onCreate sets this field and its editor, and each sort item sets
     * them again.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private PlainResultAdapter adapter;
    private RecyclerView recyclerView;

    public WinningSkipsFragment() {
        // Required empty public constructor
    }

    /**
     * Shows PrivacyDialogFragment for the explain item under a fixed tag. getActivity() is
     * dereferenced, so the fragment must be attached.
     */
    private void showExplainDialog() {
        DialogFragment dialog = new PrivacyDialogFragment();
        dialog.show(getActivity().getSupportFragmentManager(), "explain_lunch_win_skips_fragment");
    }

    /**
     * Builds and sends nothing when gameType differs or the store list is empty. No intent is
     * created in either case.
     */
    private void shareSkips() {
        StringBuilder text = new StringBuilder();

        if (gameType.equalsIgnoreCase("lunchwinskips")) {
            text.append("Here are the LUNCHTIME winning skips").append(System.getProperty("line.separator"));
            text.append(System.getProperty("line.separator"));

            if (LunchWinSkipStore.winSkips.size() > 0) {
                // Takes at most the first ten entries. With 4 skips all 4 are written, and with 25
                // only indexes 0 to 9. The inner check passes over indexes beyond the end of the
                // list.
                for (int i = 0; i < 10; i++) {
                    if (i < (LunchWinSkipStore.winSkips.size() )) {
                        DrawResult skip = LunchWinSkipStore.winSkips.get(i);

                        // Each entry is a draw date line, then the six numbers and the bonus
                        // joined by " - " and ended with a period, then a blank line.
                        text.append(skip.getDrawDate()).append(".").append(System.getProperty("line.separator"));

                        text.append(skip.getNumber1()).append(" - ").append(skip.getNumber2()).append(" - ").
                                append(skip.getNumber3()).append(" - ").append(skip.getNumber4()).append(" - ").
                                append(skip.getNumber5()).append(" - ").append(skip.getNumber6()).append(" - ").
                                append(skip.getBonusNumber()).append(".").
                                append(System.getProperty("line.separator")).append(System.getProperty("line.separator"));

                    }
                }

                text.append("Sent from Lunch and Tea Lotto Results app.");

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, text.toString());
                sendIntent.setType("text/plain");

                // Verify that the intent will resolve to an activity
                if (sendIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    // Request code 15 goes with the chooser launch, so any result is delivered to
                    // this fragment tagged with that code.
                    int REQUEST_CODE = 15;
                    startActivityForResult(Intent.createChooser(sendIntent, "Share Results"), REQUEST_CODE);
                }

            }

        }

    }

    public static WinningSkipsFragment newInstance(String param1, String param2) {
        WinningSkipsFragment fragment = new WinningSkipsFragment();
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
        }

        // Slides the view in from the left edge over 1000 ms.
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.LEFT);
        slide.setDuration(1000);
        setEnterTransition(slide);

        // Needed for the framework to call onCreateOptionsMenu and onOptionsItemSelected on this
        // fragment.
        setHasOptionsMenu(true);

        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        prefsEditor = prefs.edit();

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // other readers of the default preferences see "lunchwinskips" right away.
        prefsEditor.putString("active_game_name", "lunchwinskips");
        prefsEditor.apply();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(MiscIds.winSkipsMenu,menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(LayoutIds.winSkipsLayout, container, false);

        if (listener != null) {
            listener.onTitleChanged("LUNCH Winning Skips");
        }

        // The task receives this fragment and gameType. The adapter and recyclerView are assigned
        // only after this call.
        new WinSkipsLoadTask(WinningSkipsFragment.this).execute(gameType);

        adapter = new PlainResultAdapter(getActivity(), LunchWinSkipStore.winSkips);

        // The adapter is attached once the load task has finished
        recyclerView = (RecyclerView) v.findViewById(ViewIds.winSkipsRecycler);

        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that onCreateView's null check skips the title while the fragment is
        // detached.
        listener = null;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (id == ViewIds.shareSkipsItem) {
            shareSkips();
            return true;
        }
        else if (id == ViewIds.explainItem)  {
            showExplainDialog();
            return true;
        }


        else if (id == ViewIds.sortAscendingItem)  {

            prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
            prefsEditor = prefs.edit();
            // The sort choice is stored before the task starts. Because apply updates memory
            // immediately, the rerun can read the new order.
            prefsEditor.putString("sort_lunch_win_skips_asc_desc", "ascending");
            prefsEditor.apply();

            // Reruns the load with the fixed "lunchwinskips" key rather than gameType.
            new WinSkipsLoadTask(WinningSkipsFragment.this).execute("lunchwinskips");

            return true;
        }

        else if (id == ViewIds.sortDescendingItem)  {

            prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
            prefsEditor = prefs.edit();
            // Mirror of the ascending item, with "descending" as the stored value.
            prefsEditor.putString("sort_lunch_win_skips_asc_desc", "descending");
            prefsEditor.apply();

            new WinSkipsLoadTask(WinningSkipsFragment.this).execute("lunchwinskips");

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The host implements this to receive "LUNCH Winning Skips" as its title.
     */
    public interface TitleListener {
        void onTitleChanged(String title);
    }

    /**
     * Does nothing until onCreateView has set both adapter and recyclerView. Unlike setAdapter,
     * swapAdapter keeps the RecycledViewPool, and passing false leaves existing item views in
     * place instead of removing them first. Each call also installs a new LinearLayoutManager.
     */
    public void attachAdapter()
    {
        if (adapter == null) return;
        if (recyclerView == null) return;

        recyclerView.swapAdapter(adapter, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }
}

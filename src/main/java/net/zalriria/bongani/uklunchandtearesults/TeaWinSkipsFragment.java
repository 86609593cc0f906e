/*
 * Shows teatime winning skips in a RecyclerView and offers share, explain and sort actions from
 * its options menu. onCreate reads the first argument, sets an enter transition, turns on the menu
 * and records "teawinskips" as "active_game_name" in the default shared preferences. onCreateView
 * starts TeaWinSkipsLoader with that argument and wraps the static TeaWinSkipStore.skips list in a
 * PlainIconAdapter; setupRecycler binds it once both the adapter and the recycler exist. The sort
 * items store a direction in preferences and restart the loader, and sharing formats the stored
 * skips as plain text. The host activity must implement TitleListener.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tiles.PlainIconAdapter;
import data.TeaWinSkipStore;
import app.dialog.PrivacyDialogFragment;
import model.DrawResult;
import app.lotto.LayoutIds;
import app.lotto.MiscIds;
import app.lotto.ViewIds;
import app.tasks.TeaWinSkipsLoader;

public class TeaWinSkipsFragment extends Fragment {
    private String firstArg;
    private RecyclerView recyclerView;
    private PlainIconAdapter adapter;
    private TitleListener listener;

    /**
     * Both preference fields are reassigned in onCreate and again by each sort item, so the editor
     * always belongs to the most recently fetched preferences.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;

    public static TeaWinSkipsFragment newInstance(String param1, String param2) {
        TeaWinSkipsFragment fragment = new TeaWinSkipsFragment();
        final Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement this fragment's nested TitleListener; otherwise attaching
            // fails with a ClassCastException carrying the context's description.
            listener = (TeaWinSkipsFragment.TitleListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstArg = getArguments().getString("param1");
        }
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.LEFT);
        slide.setDuration(1000);
        setEnterTransition(slide);

        // Without this call, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // used for the activity's options menu.
        setHasOptionsMenu(true);

        prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(getActivity());
        prefsEditor = prefs.edit();
        // apply writes the value in the background and returns at once; the value is written again
        // each time the fragment is created.
        prefsEditor.putString("active_game_name", "teawinskips");
        prefsEditor.apply();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to the detached activity; onCreateView checks
        // for null before setting the title.
        listener = null;
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(MiscIds.winSkipsMenu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Each handled item returns true to mark the selection consumed; any other id falls
        // through to the superclass.
        if (item.getItemId() == ViewIds.shareItem) {
            shareResults();
            return true;
        }
        if (item.getItemId() == ViewIds.explainWinSkipsItem) {
            showExplainDialog();
            return true;
        }
        if (item.getItemId() == ViewIds.ascendingItem) {
            // The direction is saved before the loader starts, so a loader reading
            // "sort_tea_win_skips_asc_desc" from these preferences already sees the new value.
            // Both sort items reload with "teawinskips", whereas onCreateView passes firstArg.
            prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(getActivity());
            prefsEditor = prefs.edit();
            prefsEditor.putString("sort_tea_win_skips_asc_desc", "ascending");
            prefsEditor.apply();
            new TeaWinSkipsLoader(this).execute("teawinskips");
            return true;
        }
        if (item.getItemId() == ViewIds.descendingItem) {
            prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(getActivity());
            prefsEditor = prefs.edit();
            prefsEditor.putString("sort_tea_win_skips_asc_desc", "descending");
            prefsEditor.apply();
            new TeaWinSkipsLoader(this).execute("teawinskips");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(LayoutIds.teaWinSkipsLayout, container, false);
        if (listener != null) {
            listener.onTitleChanged("TEA Winning Skips");
        }

        // The loader is started before adapter and recyclerView are assigned, so a setupRecycler
        // call that comes first returns without binding anything.
        new TeaWinSkipsLoader(this).execute(firstArg);
        adapter = new PlainIconAdapter(getActivity(), TeaWinSkipStore.skips);
        this.recyclerView = (RecyclerView) view.findViewById(ViewIds.winSkipsRecycler);

        return view;
    }

    public void setupRecycler() {
        if (adapter == null) {
            return;
        }

        if (recyclerView == null) {
            return;
        }

        // Passing false to swapAdapter asks RecyclerView not to remove and recycle its current
        // item views while switching. A new LinearLayoutManager is set on every call that gets
        // this far, including after each sort reload.
        recyclerView.swapAdapter(adapter, false);
        recyclerView.setLayoutManager((new LinearLayoutManager(getActivity())));
    }

    private void showExplainDialog() {
        // The dialog is shown through the activity's support fragment manager under the tag
        // "explain_tea_win_skips_fragment".
        new PrivacyDialogFragment().show(getActivity().getSupportFragmentManager(), "explain_tea_win_skips_fragment");
    }

    private void shareResults() {
        StringBuilder builder = new StringBuilder();
        // Text is built only when the first argument equals "teawinskips", ignoring case, and
        // nothing is sent when the store holds no skips.
        if (firstArg.equalsIgnoreCase("teawinskips")) {
            builder.append("Here are the TEATIME winning skips");
            builder.append(System.getProperty("line.separator"));
            builder.append(System.getProperty("line.separator"));

            if (TeaWinSkipStore.skips.size() > 0) {
                // Writes at most the first ten skips; with three stored skips, i still runs to 9
                // but only indexes 0 to 2 pass the size check. Each skip becomes its header and a
                // period, then its seven numbers joined by " - " and a period, then a blank line.
                for (int i = 0; i < 10; i++) { // Iterate through the results
                    if (i < TeaWinSkipStore.skips.size()) {
                        DrawResult result = TeaWinSkipStore.skips.get(i);
                        builder.append(result.getHeader());
                        builder.append(".");
                        builder.append(System.getProperty("line.separator"));
                        builder.append(result.getNumber1());
                        builder.append(" - ");
                        builder.append(result.getNumber2());
                        builder.append(" - ");
                        builder.append(result.getNumber3());
                        builder.append(" - ");
                        builder.append(result.getNumber4());
                        builder.append(" - ");
                        builder.append(result.getNumber5());
                        builder.append(" - ");
                        builder.append(result.getNumber6());
                        builder.append(" - ");
                        builder.append(result.getNumber7());
                        builder.append(".");
                        builder.append(System.getProperty("line.separator"));
                        builder.append(System.getProperty("line.separator"));
                    }
                }
                builder.append("Sent from Lunch and Tea Lotto Results app.");

                // Create implicit intent
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, builder.toString());
                shareIntent.setType("text/plain");

                // The chooser starts only if some installed activity accepts a text/plain
                // ACTION_SEND, so on a device with none, sharing does nothing; 15 is the request
                // code passed with it.
                if (shareIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivityForResult(Intent.createChooser(shareIntent, "Share Results"), 15);
                }

            }
        }
    }

    public interface TitleListener {
        void onTitleChanged(String title);
    }
}

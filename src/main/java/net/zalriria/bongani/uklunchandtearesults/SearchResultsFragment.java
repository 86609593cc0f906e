/*
 * Shows the entries of GameResultStore.items in a list, or an empty message when the store has
 * none, and reports the title "Search Results" to its host. The host activity must implement
 * SearchResultsTitleListener, or attaching fails. onCreate gets a fragment-scoped GameViewModel,
 * sets an explode enter transition and enables the options menu. It also stores
 * "search_hit_result" as the active game name in the default shared preferences.
 */
package net.zalriria.bongani.uklunchandtearesults;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.transition.Explode;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lotto.LayoutIds;
import app.lotto.ViewIds;
import store.GameResultStore;
import app.tiles.LabelledResultAdapter;
import app.viewmodel.GameViewModel;

public class SearchResultsFragment extends Fragment{

    private RecyclerView resultsList;
    private RecyclerView recentList;
    private LabelledResultAdapter adapter;
    private GameViewModel viewModel;
    private SearchResultsTitleListener listener;

    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;


    public SearchResultsFragment() {
    }


    /**
     * No arguments are set, because the list's content comes only from GameResultStore.items when
     * the view is built.
     */
    public static SearchResultsFragment newInstance() {
        SearchResultsFragment fragment = new SearchResultsFragment();
        return fragment;
    }

    /**
     * Attaching throws a RuntimeException unless the host context implements
     * SearchResultsTitleListener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SearchResultsTitleListener) {
            listener = (SearchResultsTitleListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(GameViewModel.class);

        Transition tran = new Explode();
        tran.setDuration(1000);
        setEnterTransition(tran);
        setHasOptionsMenu(true);

        // apply() saves asynchronously; the new value replaces any active game name stored
        // earlier.
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        preferencesEditor = preferences.edit();
        preferencesEditor.putString("active_game_name", "search_hit_result");
        preferencesEditor.apply();

    }


    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(LayoutIds.searchResultsLayout, container, false);

        TextView textView = rootView.findViewById(ViewIds.emptyMessage);


        if (listener != null) {
            listener.onTitleChanged("Search Results");
        }


        // With entries, a LabelledResultAdapter over the store is swapped in without recycling
        // existing views, and the empty message is hidden. With none, the list is never looked up
        // and only the message is shown.
        if (GameResultStore.items.size() > 0) {
            adapter = new LabelledResultAdapter(getActivity(), GameResultStore.items);
            resultsList = (RecyclerView) rootView.findViewById(ViewIds.recyclerView);

            resultsList.swapAdapter(adapter, false);
            resultsList.setLayoutManager(new LinearLayoutManager(getActivity()));
            textView.setVisibility(View.GONE);

        } else {
            textView.setVisibility(View.VISIBLE);
        }


        recentList = (RecyclerView) rootView.findViewById(ViewIds.secondaryList);

        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }


    /**
     * Host callback for the screen title; onCreateView passes "Search Results".
     */
    public interface SearchResultsTitleListener {
        // Update the title
        void onTitleChanged(String newTitle);
    }
}

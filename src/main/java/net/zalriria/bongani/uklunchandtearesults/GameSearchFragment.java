/*
 * Shows search results in two lists. The main list is filled from AltGameResultStore.items when
 * that store has entries; otherwise an empty message is shown. The secondary list shows one row
 * built from the numbers passed to newInstance. Those numbers travel through the argument bundle
 * into a fragment-scoped GameViewModel in onCreate. onCreateView then finds the secondary list,
 * and onViewCreated uses the view model's game type to fill it, so the list must be found before
 * onViewCreated runs. The host must implement GameSearchTitleListener, and creating the fragment
 * stores "search_hit_result" as the active game name in the default shared preferences.
 */
package net.zalriria.bongani.uklunchandtearesults;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lotto.LayoutIds;
import app.lotto.ViewIds;
import model.ArrayItem;
import model.FiveImageSet;
import model.FourNumberCombo;
import model.Game3Result;
import app.model.Game6Result;
import store.AltGameResultStore;
import app.store.Game2Results;
import app.store.Game3Results;
import app.store.Game4Results;
import app.store.Game5Results;
import app.store.Game6Results;
import app.tiles.LineRowAdapter;
import app.tiles.NumberedLineAdapter;
import app.tiles.NumberedRowAdapter;
import app.tiles.QuadLineAdapter;
import app.tiles.LabelledResultAdapter;
import app.tiles.TripleLineAdapter;
import app.viewmodel.GameViewModel;

import java.util.ArrayList;
import java.util.List;

public class GameSearchFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";

    private RecyclerView resultsList;
    private RecyclerView gameList;
    private LabelledResultAdapter adapter;
    private GameViewModel viewModel;
    private ArrayList numbers;
    private GameSearchTitleListener listener;

    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;

    public GameSearchFragment() {
    }

    /**
     * Clears the shared Game2Results list and adds one entry made from the view model's first two
     * numbers, so the list holds exactly that one row afterwards. The row is shown through a
     * NumberedLineAdapter with a vertical linear layout.
     */
    private void showGame2Results() {
        Game2Results.items.clear();
        ArrayItem i = new ArrayItem(viewModel.getNumber(0), viewModel.getNumber(1));
        Game2Results.items.add(i);
        NumberedLineAdapter lineAdapter = new NumberedLineAdapter(getActivity(), Game2Results.items);
        gameList.setAdapter(lineAdapter);
        gameList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Same pattern as showGame2Results, using the first three numbers, the shared Game3Results
     * list and a TripleLineAdapter.
     */
    private void showGame3Results() {
        Game3Results.items.clear();
        Game3Result r = new Game3Result(viewModel.getNumber(0), viewModel.getNumber(1), viewModel.getNumber(2));
        Game3Results.items.add(r);
        TripleLineAdapter adapter = new TripleLineAdapter(getActivity(), Game3Results.items);
        gameList.setAdapter(adapter);
        gameList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Same pattern, using the first four numbers, the shared Game4Results list and a
     * QuadLineAdapter.
     */
    private void showGame4Results() {
        Game4Results.items.clear();
        FourNumberCombo r = new FourNumberCombo(viewModel.getNumber(0), viewModel.getNumber(1), viewModel.getNumber(2), viewModel.getNumber(3));
        Game4Results.items.add(r);
        QuadLineAdapter adapter = new QuadLineAdapter(getActivity(), Game4Results.items);
        gameList.setAdapter(adapter);
        gameList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Same pattern, using the first five numbers, the shared Game5Results list and a
     * NumberedRowAdapter.
     */
    private void showGame5Results() {
        Game5Results.items.clear();
        FiveImageSet r = new FiveImageSet(viewModel.getNumber(0), viewModel.getNumber(1), viewModel.getNumber(2), viewModel.getNumber(3), viewModel.getNumber(4));
        Game5Results.items.add(r);
        NumberedRowAdapter adapter = new NumberedRowAdapter(getActivity(), Game5Results.items);
        gameList.setAdapter(adapter);
        gameList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Same pattern, using the first six numbers, the shared Game6Results list and a
     * LineRowAdapter.
     */
    private void showGame6Results() {
        Game6Results.items.clear();
        Game6Result r = new Game6Result(viewModel.getNumber(0), viewModel.getNumber(1), viewModel.getNumber(2), viewModel.getNumber(3), viewModel.getNumber(4), viewModel.getNumber(5));
        Game6Results.items.add(r);
        LineRowAdapter adapter = new LineRowAdapter(getActivity(), Game6Results.items);
        gameList.setAdapter(adapter);
        gameList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }


    /**
     * param1 is cast to ArrayList before putIntegerArrayList, so it must be an ArrayList holding
     * Integer values; any other List type fails here with a ClassCastException. onCreate reads the
     * list back under the same "param1" key.
     */
    public static GameSearchFragment newInstance(List param1) {
        GameSearchFragment fragment = new GameSearchFragment();
        Bundle args = new Bundle();
        args.putIntegerArrayList(ARG_PARAM1, (ArrayList) param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Attaching throws a RuntimeException unless the host context implements
     * GameSearchTitleListener. The listener is needed so onCreateView can send the title.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof GameSearchTitleListener) {
            listener = (GameSearchTitleListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model is scoped to this fragment, so it is not shared with other fragments or
        // with the activity.
        viewModel = new ViewModelProvider(this).get(GameViewModel.class);

        // Without arguments no numbers are handed to the view model. The game type it then reports
        // decides what onViewCreated shows.
        if (getArguments() != null) {
            numbers = getArguments().getIntegerArrayList(ARG_PARAM1);
            viewModel.setNumbers(numbers);
        }

        Transition tran = new Explode();
        tran.setDuration(1000);
        setEnterTransition(tran);
        setHasOptionsMenu(true);

        // apply() saves the value asynchronously and overwrites any game name stored earlier under
        // "active_game_name".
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
        View rootView = inflater.inflate(LayoutIds.gameSearchLayout, container, false);

        TextView textView = rootView.findViewById(ViewIds.emptyMessage);


        // The title is sent only while a host is attached, because onDetach sets listener back to
        // null.
        if (listener != null) {
            listener.onTitleChanged("Search Results");
        }


        // With entries, a LabelledResultAdapter is swapped in (false keeps the existing views
        // rather than removing and recycling them) and the empty message is hidden. With none,
        // resultsList is never looked up and only the message shows.
        if (AltGameResultStore.items.size() > 0) {
            adapter = new LabelledResultAdapter(getActivity(), AltGameResultStore.items);
            resultsList = (RecyclerView) rootView.findViewById(ViewIds.recyclerView);

            resultsList.swapAdapter(adapter, false);
            resultsList.setLayoutManager(new LinearLayoutManager(getActivity()));
            textView.setVisibility(View.GONE);

        } else {
            textView.setVisibility(View.VISIBLE);
        }


        // This lookup must happen here, before onViewCreated, because every showGame method sets
        // its adapter on this list.
        gameList = (RecyclerView) rootView.findViewById(ViewIds.secondaryList);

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

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only game types 2 to 6 fill the secondary list; any other value leaves it without an
        // adapter. Example: type 4 builds one FourNumberCombo from numbers 0 to 3.
        int gameType = viewModel.getGameType();
        if (gameType == 2) {
            showGame2Results();
        } else if (gameType == 3) {
            showGame3Results();
        } else if (gameType == 4) {
            showGame4Results();
        } else if (gameType == 5) {
            showGame5Results();
        } else if (gameType == 6) {
            showGame6Results();
        }

    }

    /**
     * Host callback for the screen title; onCreateView passes "Search Results".
     */
    public interface GameSearchTitleListener {
        // Update the title
        void onTitleChanged(String newTitle);
    }
}
